/*
 * Shows a float as blue text at size 70 with its baseline at (x, y); Java's float-to-string turns
 * 2 into "2.0".
 */
package com.calnera.testgameapp.on_game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Speed extends BaseOb {
    private float speed = 0;

    public Speed(Context context, float x, float y) {
        super(context, x, y);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Changes the shared paint's size and colour for later drawers.
     */
    @Override
    protected void draw(Canvas canvas, Paint mPaint) {
        mPaint.setTextSize(70);
        mPaint.setColor(Color.BLUE);
        canvas.drawText(speed + "", x, y, mPaint);
    }


}
