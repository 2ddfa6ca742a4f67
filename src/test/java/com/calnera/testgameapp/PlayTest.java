/*
 * Robolectric tests, with native graphics, of a game opened from the menu. They cover the intent
 * extras and the first question, the countdown and the GameThread race, answer taps and their
 * timing, and the end panels, restart and back. Helpers open the game through the menu's play
 * buttons, fire the fake SurfaceHolder's callbacks by hand and read private fields by reflection.
 * Other helpers advance the main looper's clock and check colours by drawing Grappic into a bitmap
 * the size of the screen. Races are mostly driven by calling Grappic.update frame by frame on the
 * test thread rather than waiting on the loop thread.
 */
package com.calnera.testgameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.calnera.testgameapp.model.Ask;
import com.calnera.testgameapp.on_game.BaseOb;
import com.calnera.testgameapp.on_game.Grappic;
import com.calnera.testgameapp.on_game.NutBam;
import com.calnera.testgameapp.on_game.Player1;
import com.calnera.testgameapp.preferen.PreferenceApp;
import com.calnera.testgameapp.service.GameThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A game opened from the menu, its countdown, race, answers, result and after. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {
    /**
     * These are the button colours read back from the drawn frame: neutral before an answer, then
     * right or wrong after a tap.
     */
    private static final int NEUTRAL = Color.parseColor("#1565C0");
    private static final int RIGHT = Color.parseColor("#2E7D32");
    private static final int WRONG = Color.parseColor("#C62828");

    private MainApplication app;
    private MainActivity menu;
    private ActivityController<ActivityPlay> game;
    private Grappic grappic;

    @Before
    public void openMenu() {
        app = StartApp.startApplication();
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks a menu play button, takes the intent it started and builds ActivityPlay from that
     * intent. The controller is kept for the restart check and the Grappic view for drawing and
     * taps.
     */
    private ActivityPlay play(int playButton) {
        menu.findViewById(playButton).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        game = Robolectric.buildActivity(ActivityPlay.class, intent).setup();
        grappic = game.get().findViewById(R.id.grappic);
        return game.get();
    }

    /**
     * Calls surfaceCreated on every callback registered on Grappic's fake holder, then returns
     * that holder so destroySurface can be given the same one.
     */
    private SurfaceHolder createSurface() {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(grappic).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return holder;
    }

    private void destroySurface(SurfaceHolder holder) {
        for (SurfaceHolder.Callback callback : shadowOf(grappic).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
    }

    private static <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }

    /**
     * Moves the main looper's clock forward by the given time and runs every task due by then,
     * which lets tests stop exactly short of or on the one-second mark.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int pixel(float x, float y) {
        // Draws Grappic into a new ARGB bitmap sized from Datas and returns the colour at (x, y),
        // with both coordinates truncated to whole pixels.
        Bitmap screen = Bitmap.createBitmap(Datas.sWidthScreen, Datas.sHeightScreen, Bitmap.Config.ARGB_8888);
        grappic.draw(new Canvas(screen));
        return screen.getPixel((int) x, (int) y);
    }

    /** A button's colour, read beside its text. */
    private int colourOf(NutBam button) {
        // On a screen 720 px high, the sample point is 93.6 px left of and 43.2 px above the
        // button's x and y.
        return pixel(button.getX() - Datas.sHeightScreen * 0.13f, button.getY() - Datas.sHeightScreen * 0.06f);
    }

    private void tap(NutBam button) {
        // Sends a single ACTION_DOWN at the button's own point, with no ACTION_UP, through the
        // view's normal touch dispatch.
        grappic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, button.getX(), button.getY(), 0));
    }

    private static String question(ActivityPlay play) {
        // Reads the private contentAsk string held by the activity's contenAsk field.
        return field(field(play, "contenAsk"), "contentAsk");
    }

    private static NutBam[] buttons(ActivityPlay play) {
        return new NutBam[] {play.nutBam1, play.nutBam2, play.nutBam3};
    }

    /**
     * Returns the first of the three buttons whose isCorrect matches, and fails the test when none
     * does.
     */
    private static NutBam button(ActivityPlay play, boolean correct) {
        for (NutBam button : buttons(play)) {
            if (button.isCorrect() == correct) return button;
        }
        throw new AssertionError("no such button");
    }

    @Test
    public void playButtonOpensTheGameWithItsOperationAndRange() {
        menu.findViewById(R.id.btn_khoang_cach_nhan).performClick();
        ListView ranges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_menu);
        // Picks the second multiplication range; the test expects its value, 5, in both the intent
        // and storage.
        ranges.performItemClick(null, 1, 1);
        ActivityPlay play = play(R.id.play_nhan);

        Intent intent = play.getIntent();
        // dau 2 goes with the × sign the question must show below.
        assertEquals(2, intent.getIntExtra("dau", -1));
        assertEquals(5, intent.getIntExtra("khoang_cach", -1));
        assertEquals(5, PreferenceApp.getInstance().getInteger("khoang_nhan", 0));

        // The question must read "a × b = ?", with a inside the picked range 1-5 and b between 1
        // and 10.
        Matcher m = Pattern.compile("(\\d+) \u00D7 (\\d+) = \\?").matcher(question(play));
        assertTrue(question(play), m.matches());
        int a = Integer.parseInt(m.group(1)), b = Integer.parseInt(m.group(2));
        assertTrue(a >= 1 && a <= 5 && b >= 1 && b <= 10);
        int right = 0;
        for (NutBam button : buttons(play)) {
            String title = field(button, "title");
            if (button.isCorrect()) {
                right++;
                assertEquals(String.valueOf(a * b), title);
            }
            assertEquals(NEUTRAL, colourOf(button));
        }
        // Exactly one of the three buttons must hold the product, and all three must start
        // neutral.
        assertEquals(1, right);

        // Checks x 10 at a quarter, half and three quarters of the screen height, each against a
        // fixed colour.
        float lane = Datas.sHeightScreen / 4f;
        assertEquals(Color.parseColor("#EF6C00"), pixel(10, lane));
        assertEquals(Color.parseColor("#00838F"), pixel(10, 2 * lane));
        assertEquals(Color.parseColor("#6A1B9A"), pixel(10, 3 * lane));
        assertEquals(View.VISIBLE, play.findViewById(R.id.button_start).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.layout_game_over).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.layout_game_complete).getVisibility());
    }

    @Test
    public void startCountsDownThenTheLoopRunsTheRace() throws Exception {
        ActivityPlay play = play(R.id.play_add);
        SurfaceHolder holder = createSurface();
        ImageView start = play.findViewById(R.id.button_start);
        ImageView countdown = play.findViewById(R.id.demnguoc);

        start.performClick();
        assertEquals(View.GONE, start.getVisibility());
        assertEquals(View.VISIBLE, countdown.getVisibility());
        List<Integer> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 10_000;
        // Each pass idles the main looper and sleeps 10 ms of real time, for at most 10 s. An
        // image is recorded only when it differs from the last one, so the expected sequence is
        // ic_so3, ic_so2, ic_so1.
        while (countdown.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (countdown.getDrawable() != null) {
                int image = shadowOf(countdown.getDrawable()).getCreatedFromResId();
                if (shown.isEmpty() || shown.get(shown.size() - 1) != image) shown.add(image);
            }
            Thread.sleep(10);
        }
        assertEquals(List.of(R.drawable.ic_so3, R.drawable.ic_so2, R.drawable.ic_so1), shown);

        // Once the countdown ends, the loop thread must be alive. Within 300 ms of real time the
        // distance must grow by at least 40, and the fourth marker must move left.
        GameThread loop = field(grappic, "mGameThread");
        assertTrue(loop.isAlive());
        List<?> markers = field(grappic, "listVachke");
        float distance = grappic.getQuangDuong();
        float marker = ((BaseOb) markers.get(3)).getX();
        Thread.sleep(300);
        assertTrue(grappic.getQuangDuong() >= distance + 40);
        assertTrue(((BaseOb) markers.get(3)).getX() < marker);

        // Destroying the surface must end the loop thread. The surface is then recreated, and
        // pauseGame and a second destroy are called before update is driven by hand.
        destroySurface(holder);
        assertFalse(loop.isAlive());
        createSurface();
        grappic.pauseGame();
        destroySurface(holder);
        boolean finishShown = field(grappic, "showDich");
        assertFalse(finishShown);
        // The finish line must stay hidden until the distance passes 2000; after that showDich is
        // true, and one more update moves the line left.
        while (grappic.getQuangDuong() <= 2000) {
            grappic.update();
        }
        finishShown = field(grappic, "showDich");
        assertTrue(finishShown);
        BaseOb finish = field(grappic, "vachDich");
        float line = finish.getX();
        grappic.update();
        assertTrue(finish.getX() < line);
    }

    @Test
    public void answersShowRightOrWrongAndTheNextQuestionComesASecondLater() {
        ActivityPlay play = play(R.id.play_add);
        // player2 is the racer that taps speed up, and listAsk holds the questions in the order
        // they are shown.
        Player1 player = field(play, "player2");
        List<Ask> asks = field(play, "listAsk");
        String first = question(play);
        float speed = player.getSpeed();

        NutBam right = button(play, true);
        // A right tap turns that button green and adds 0.6 to the racer's speed.
        tap(right);
        assertEquals(RIGHT, colourOf(right));
        assertEquals(speed + 0.6f, player.getSpeed(), 1e-5f);
        // At 999 ms the first question is still shown; the next 1 ms brings question 2 and the
        // neutral colour back.
        idle(999);
        assertEquals(first, question(play));
        idle(1);
        assertEquals(asks.get(1).getContent(), question(play));
        assertEquals(NEUTRAL, colourOf(right));

        NutBam wrong = button(play, false);
        speed = player.getSpeed();
        // A wrong tap turns the button red and leaves speed unchanged, yet the next question still
        // comes after 1000 ms.
        tap(wrong);
        assertEquals(WRONG, colourOf(wrong));
        assertEquals(speed, player.getSpeed(), 0f);
        idle(1000);
        assertEquals(asks.get(2).getContent(), question(play));

        // After the two answers above, 49 more right answers reach index 51, the last of the 52
        // questions the list must hold.
        for (int i = 0; i < 49; i++) {
            tap(button(play, true));
            idle(1000);
        }
        assertEquals(52, asks.size());
        assertEquals(asks.get(51).getContent(), question(play));
    }

    /**
     * Opens a game with the player's racer sped up (or slowed down), then drives the race frame
     * by frame with the game's own update, as its loop would, and on past its end.
     */
    private ActivityPlay race(int playButton, float speedUp, int frames) {
        // Creating the surface before racing is needed so that the callbacks have run before
        // update is driven.
        ActivityPlay play = play(playButton);
        createSurface();
        ((Player1) field(play, "player2")).addSpeed(speedUp);
        race(frames);
        return play;
    }

    /**
     * Each frame calls update and then idles the main looper, so anything update posts to the main
     * thread runs before the next frame.
     */
    private void race(int frames) {
        for (int i = 0; i < frames; i++) {
            grappic.update();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int played(int sound) {
        // Counts how many times the SoundPool shadow recorded a raw sound being played.
        return shadowOf(app.mSoundPool).getResourcePlaybacks(sound).size();
    }

    /** The race ended once: its panel shows, the other is hidden, the loop stopped, one sound. */
    private void assertEndedOnce(ActivityPlay play, int panel, int otherPanel, int sound, int otherSound) {
        assertEquals(View.VISIBLE, play.findViewById(panel).getVisibility());
        assertEquals(View.GONE, play.findViewById(otherPanel).getVisibility());
        // isRunning reads the running flag, so this checks that the loop was told to stop, not
        // whether its thread has ended.
        assertFalse(((GameThread) field(grappic, "mGameThread")).isRunning());
        assertEquals(1, played(sound));
        assertEquals(0, played(otherSound));
    }

    @Test
    public void playersRacerFirstPastTheLineWinsAndTheRaceStops() {
        // 1500 frames with the racer sped up by 20 must end in the win panel, with win played once
        // and game_end never.
        ActivityPlay play = race(R.id.play_add, 20, 1500);
        assertEndedOnce(play, R.id.layout_game_complete, R.id.layout_game_over, R.raw.win, R.raw.game_end);
    }

    @Test
    public void rivalFirstPastTheLineEndsTheGameAndTheRaceStops() {
        ActivityPlay play = race(R.id.play_sub, -20, 1500);
        // A right tap after the end, followed by 100 more frames, must not change the outcome:
        // game_end still plays once and win never does.
        tap(button(play, true));
        race(100);
        assertEndedOnce(play, R.id.layout_game_over, R.id.layout_game_complete, R.raw.game_end, R.raw.win);
    }

    @Test
    public void afterTheRaceRestartPlaysAgainAndBackReturnsToTheMenu() {
        // 700 frames with -20 are expected to be enough for the rival to finish a division race.
        ActivityPlay play = race(R.id.play_chia, -20, 700);
        assertEquals(View.VISIBLE, play.findViewById(R.id.layout_game_over).getVisibility());
        List<Ask> asks = field(play, "listAsk");

        // Restart must build a new ActivityPlay through the same controller, with dau 3 and a
        // different question list whose first question uses ÷.
        play.findViewById(R.id.btn_restart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityPlay again = game.get();
        assertNotSame(play, again);
        assertEquals(3, again.getIntent().getIntExtra("dau", -1));
        assertEquals(View.GONE, again.findViewById(R.id.layout_game_over).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.button_start).getVisibility());
        List<String> before = new ArrayList<>(), after = new ArrayList<>();
        for (Ask ask : asks) before.add(ask.getContent());
        for (Ask ask : (List<Ask>) field(again, "listAsk")) after.add(ask.getContent());
        assertTrue(!before.equals(after) && after.get(0).contains("\u00F7"));

        // The music is paused first, so a menu built after back finishes the game must set it
        // playing again.
        app.pauseBg();
        again.findViewById(R.id.btn_back_game_over).performClick();
        assertTrue(again.isFinishing());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(((android.media.MediaPlayer) field(app, "mPlayer2")).isPlaying());
    }
}
