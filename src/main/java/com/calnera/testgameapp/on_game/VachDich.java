/*
 * Finish line bitmap, 70% of screen height tall and an eighth of that wide. It is drawn with its
 * right edge at x and its bottom at y, and moves left 4 px per move call.
 */
package com.calnera.testgameapp.on_game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.calnera.testgameapp.Datas;
import com.calnera.testgameapp.R;

public class VachDich extends BaseOb{
    private float speed = 2;
    private int step = 2;
    private float hOb;
    private float wOb;
    private float cach;
    private Bitmap btmBg;

    public VachDich(Context context, float x, float y) {
        super(context, x, y);
        hOb = Datas.sHeightScreen*0.7f;
        cach = Datas.sHeightScreen*0.15f;

        wOb = hOb/8;
        btmBg = BitmapFactory.decodeResource(context.getResources(),R.drawable.vachdich);
        btmBg = Bitmap.createScaledBitmap(btmBg,(int)wOb,(int)hOb,true);
    }
    /**
     * Wraps once fully past the left edge: on a 1080 × 720 screen wOb is 63, so x below -63 jumps
     * to 1143.
     */
    public void move(){
        x  -= step * speed;
        if(x+wOb<0){
            x = Datas.sWidthScreen+wOb;
        }
    }

    @Override
    protected void draw(Canvas canvas, Paint mPaint) {
        if(x>-wOb){
            canvas.drawBitmap(btmBg,null,new RectF(x-wOb,y-hOb,x,y),null);
        }
    }
}
