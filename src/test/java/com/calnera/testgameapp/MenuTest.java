/*
 * Robolectric tests of the menu activity: the labels the range buttons get from saved settings,
 * the range popups and what picking from them does, and the sound icon with its music and volume.
 * Each test first starts the application with media info set, then builds MainActivity through
 * setup. Views, popups and the MediaPlayer are inspected through Robolectric shadows and, for
 * private fields, reflection.
 */
package com.calnera.testgameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calnera.testgameapp.preferen.PreferenceApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The menu, its range popups and the sound switch. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MenuTest {
    private MainApplication app;

    @Before
    public void startApp() {
        // This runs before each test so that the media info provider is set before the lazily
        // loaded application is first fetched.
        app = StartApp.startApplication();
    }

    private MainActivity openMenu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the resource id that the ImageView's drawable was created from, so an icon can be
     * compared with R.drawable values.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the application's private mPlayer2 by reflection and returns the player state its
     * shadow records.
     */
    private State music() {
        MediaPlayer player = ReflectionHelpers.getField(app, "mPlayer2");
        return shadowOf(player).getState();
    }

    @Test
    public void menuOpensWithSavedRangesAndSoundIcon() {
        // The value is saved before the menu opens, so 5 must label the chia button "0-5", while
        // the three ranges left unsaved read "0-10".
        PreferenceApp.getInstance().putValue("khoang_chia", 5);
        MainActivity menu = openMenu();

        assertEquals("0-10", ((Button) menu.findViewById(R.id.btn_khoang_cach_add)).getText().toString());
        assertEquals("0-10", ((Button) menu.findViewById(R.id.btn_khoang_cach_sub)).getText().toString());
        assertEquals("0-10", ((Button) menu.findViewById(R.id.btn_khoang_cach_nhan)).getText().toString());
        assertEquals("0-5", ((Button) menu.findViewById(R.id.btn_khoang_cach_chia)).getText().toString());
        assertEquals(R.drawable.sound_on, imageOf(menu.findViewById(R.id.sound)));
        assertEquals(State.STARTED, music());
    }

    private List<String> openRanges(MainActivity menu, int rangeButton) {
        menu.findViewById(rangeButton).performClick();
        // The popup opened by the click is taken as the latest one the application shadow
        // recorded, and its list items are copied out in adapter order.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.lv_menu);
        List<String> ranges = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ranges.add((String) list.getAdapter().getItem(i));
        }
        return ranges;
    }

    @Test
    public void pickingARangeRelabelsItsButton() {
        MainActivity menu = openMenu();
        // Each operation has its own four ranges; nhan's differ from add's.
        assertEquals(List.of("1-3", "1-5", "1-8", "1-10"), openRanges(menu, R.id.btn_khoang_cach_nhan));
        assertEquals(List.of("1-10", "1-20", "1-50", "1-100"), openRanges(menu, R.id.btn_khoang_cach_add));

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_menu);
        // Clicking position 2 of the add popup picks "1-50"; the button must then read "1-50" and
        // the popup must close.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);

        assertEquals("1-50", ((Button) menu.findViewById(R.id.btn_khoang_cach_add)).getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void soundIconSwitchesMusicAndHoldsAfterRestart() {
        // Stream volume 6 is set before onCreate runs again; the test later expects the volume,
        // once sound is back on, to be 6 / maxVolume.
        app.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        app.onCreate();
        MainActivity menu = openMenu();
        ImageView sound = menu.findViewById(R.id.sound);

        sound.performClick();
        // The first click turns sound off: the icon becomes sound_of, the music pauses, the volume
        // drops to 0 and "sound" is saved as false.
        assertEquals(R.drawable.sound_of, imageOf(sound));
        assertEquals(State.PAUSED, music());
        assertEquals(0f, app.volume, 0f);
        assertFalse(PreferenceApp.getInstance().getBoolean("sound", true));

        sound.performClick();
        assertEquals(R.drawable.sound_on, imageOf(sound));
        assertEquals(State.STARTED, music());
        assertEquals(6 / app.maxVolume, app.volume, 1e-6f);

        // A third click turns sound off again. Rerunning onCreate must then load that saved state:
        // isSoundOn false and volume 0. A new menu must show sound_of, with the music left
        // PREPARED and not started.
        sound.performClick();
        app.onCreate();
        assertFalse(app.isSoundOn);
        assertEquals(0f, app.volume, 0f);
        MainActivity again = openMenu();
        assertEquals(R.drawable.sound_of, imageOf(again.findViewById(R.id.sound)));
        assertEquals(State.PREPARED, music());
    }
}
