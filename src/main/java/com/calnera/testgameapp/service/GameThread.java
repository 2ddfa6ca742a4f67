/*
 * Runs the frame loop on its own thread against one Grappic and its SurfaceHolder. Each pass
 * updates the game, draws it if lockCanvas returns a canvas, and then sleeps for whatever is left
 * of the frame. Other threads write the two volatile flags, and the loop checks both before each
 * pass.
 */
package com.calnera.testgameapp.service;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.calnera.testgameapp.on_game.Grappic;

/**
 * The game loop: about 60 times a second it updates the game, then draws it on the surface when
 * the surface gives a canvas. setRunning(false) or setIsRun(false) ends it.
 */
public class GameThread extends Thread {
    /**
     * This is integer division, so 1000 / 60 gives 16 ms and the loop aims at about 62 frames a
     * second.
     */
    private static final long FRAME_MS = 1000 / 60;
    private final Grappic grappic;
    private final SurfaceHolder surfaceHolder;
    private volatile boolean running = true;
    private volatile boolean isRun = true;

    public GameThread(Grappic grappic, SurfaceHolder surfaceHolder) {
        this.grappic = grappic;
        this.surfaceHolder = surfaceHolder;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }

    public void setIsRun(boolean isRun) {
        this.isRun = isRun;
    }

    @Override
    public void run() {
        while (running && isRun) {
            long start = System.currentTimeMillis();
            grappic.update();
            // lockCanvas returns null while the surface cannot be drawn on; that pass still
            // updates the game and skips drawing.
            Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                try {
                    grappic.draw(canvas);
                } finally {
                    // The canvas is posted in finally, so the surface is unlocked even when draw
                    // throws.
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            // A pass that took 5 ms waits 11 ms; one that took 20 ms gets a negative wait and the
            // next pass starts at once.
            long wait = FRAME_MS - (System.currentTimeMillis() - start);
            if (wait > 0) {
                try {
                    sleep(wait);
                } catch (InterruptedException e) {
                    // An interrupt ends run directly and leaves both flags as they were.
                    return;
                }
            }
        }
    }
}
