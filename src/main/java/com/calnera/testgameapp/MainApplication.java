/*
 * Keeps the running Application in a static field and owns the game audio: a SoundPool for four
 * short effects and a looping MediaPlayer for background music. onCreate stores the instance and
 * context, then initSound derives one shared effect volume from the saved "sound" preference and
 * the music stream level. soundOn and soundOff switch music and effect volume together, and
 * getInstance throws until onCreate has run.
 */
package com.calnera.testgameapp;

import android.app.Application;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.calnera.testgameapp.preferen.PreferenceApp;

public class MainApplication extends Application {


    public static MainApplication instance;
    public static Context applicationContext;

    public AudioManager audioManager;
    public SoundPool mSoundPool;
    /**
     * volume is the gain passed to every SoundPool play call, in the range 0 to 1; actVolume and
     * maxVolume are stream levels captured once at startup.
     */
    public float volume, actVolume, maxVolume;
    public boolean loaded = false;
    public boolean isSoundOn = true;
    private int touchSound;
    private int touchStar;
    private int gameEnd;
    private int win;
    private MediaPlayer mPlayer2;
    /**
     * Tracks whether the background player was started, so playbg and pauseBg act only on a change
     * of state.
     */
    private boolean isPlay = false;


    public Context getContext() {
        return applicationContext;
    }

    public static MainApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException("nullponter exception");
        }
        return instance;
    }
    private void initSound() {
        isSoundOn = PreferenceApp.getInstance().getBoolean("sound", true);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        actVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Converts the stream level to a 0 to 1 gain, e.g. level 6 of max 15 gives 0.4; with sound
        // off in preferences, effects play silent.
        volume = isSoundOn ? actVolume / maxVolume : 0;

        // Load the sounds
        int maxStreams = 20;
        AudioAttributes attributes= new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        SoundPool.Builder sp = new SoundPool.Builder();
        sp.setAudioAttributes(attributes).setMaxStreams(maxStreams);
        mSoundPool = sp.build();
        // Loading is asynchronous; this flag turns true once any sample completes, whatever its
        // status.
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded = true;
            }
        });
        initmedia();
        touchSound = mSoundPool.load(this, R.raw.drop, 1);
        touchStar = mSoundPool.load(this, R.raw.touch_star, 1);
        gameEnd = mSoundPool.load(this, R.raw.game_end, 1);
        win = mSoundPool.load(this, R.raw.win, 1);
    }
    private void initmedia() {
        mPlayer2 = MediaPlayer.create(this, R.raw.background_game);
        mPlayer2.setLooping(true); // Set looping
    }

    public void playSoundTouch() {
        // Plays once (loop 0) at normal rate with priority 1 at the shared volume, so a zero
        // volume from soundOff mutes it.
        mSoundPool.play(touchSound, volume, volume, 1, 0, 1f);
    }

    public void playTouchStar() {
        mSoundPool.play(touchStar, volume, volume, 1, 0, 1f);
    }

    public void playGameEnd() {
        mSoundPool.play(gameEnd, volume, volume, 1, 0, 1f);
    }

    public void playWin() {
        mSoundPool.play(win, volume, volume, 1, 0, 1f);
    }

    public void soundOff() {
        pauseBg();
        volume = 0;
    }

    public void soundOn() {
        playbg();
        volume = actVolume / maxVolume;
    }

    public void playbg() {
        if (!isPlay && isSoundOn) {
            isPlay = true;
            mPlayer2.start();
        }
    }
    public void pauseBg() {
        if (isPlay) {
            isPlay = false;
            mPlayer2.pause();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
        initSound();
    }
}
