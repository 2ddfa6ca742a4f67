package com.calnera.testgameapp.grapfic;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands each tap on the game surface to its tickListener, at the tap's point in the surface's
 * drawing coordinates.
 */
public class TouchListener implements View.OnTouchListener {
    private final Perspective2 perspective;
    private tickListener tickListener;

    public TouchListener(Perspective2 perspective) {
        this.perspective = perspective;
    }

    public void setTickListener(tickListener tickListener) {
        this.tickListener = tickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && tickListener != null) {
            tickListener.tickListener(perspective.toSurface(view, event.getX(), event.getY()));
        }
        return true;
    }

    public interface tickListener {
        void tickListener(PointF pointF);
    }
}
