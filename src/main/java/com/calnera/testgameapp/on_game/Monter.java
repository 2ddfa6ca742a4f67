/*
 * Bitmap sprite drawn centred on (x, y) that moves left 2 px on each move call.
 */
package com.calnera.testgameapp.on_game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.calnera.testgameapp.MainApplication;
import com.calnera.testgameapp.R;

public class Monter extends BaseOb{
    private int step = 2;
    private Bitmap bitmap;
    private float wOb,hOb;

    /**
     * Loads through the application context, not the one passed in, and keeps the bitmap's own
     * size for centring.
     */
    public Monter(Context context, float x, float y) {
        super(context, x, y);
        bitmap = BitmapFactory.decodeResource(MainApplication.applicationContext.getResources(), R.drawable.count_shape18);
        wOb = bitmap.getWidth();
        hOb = bitmap.getHeight();
    }

    /**
     * There is no wrap or bound, so x keeps falling.
     */
    public void move(){
        x = x - step;
    }
    @Override
    protected void draw(Canvas canvas, Paint mPaint) {
        canvas.drawBitmap(bitmap, x - wOb/2, y - hOb/2, null);

    }
}
