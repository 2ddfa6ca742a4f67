package com.calnera.testgameapp.grapfic;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * Maps a point on the surface's view to the surface's drawing coordinates, which differ from the
 * view's when the surface has a size of its own.
 */
public class Perspective2 {
    private final SurfaceHolder holder;

    public Perspective2(SurfaceHolder holder) {
        this.holder = holder;
    }

    public PointF toSurface(View view, float x, float y) {
        Rect frame = holder.getSurfaceFrame();
        // Until the surface has a frame, its coordinates are the view's.
        if (frame == null || frame.isEmpty()) {
            return new PointF(x, y);
        }
        return new PointF(x * frame.width() / view.getWidth(), y * frame.height() / view.getHeight());
    }
}
