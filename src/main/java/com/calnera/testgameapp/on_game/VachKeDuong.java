package com.calnera.testgameapp.on_game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.calnera.testgameapp.Datas;

public class VachKeDuong extends BaseOb {
    private float speed = 2;
    private int step = 2;
    private float wOb;
    private float hOb;
    private float quangDuong = 0;

    public VachKeDuong(Context context, float x, float y) {
        super(context, x, y);
        // h = 720 gives a 240 × 60 marker.
        wOb = Datas.sHeightScreen/3;
        hOb = wOb/4;
    }
    public void move(){
        // Moves left 4 px per call and wraps right only while total travel is under 2000, that is,
        // for the first 500 calls. After that it leaves for good, since restart does not reset
        // quangDuong.
        x  -= step * speed;
        if(x+wOb<0){
            if(quangDuong<2000){
                x = Datas.sWidthScreen+wOb;
            }
        }
        quangDuong+=speed*step;
    }

    @Override
    protected void draw(Canvas canvas, Paint mPaint) {
        // Drawn only while part of it is still on screen.
        if(x>-wOb){
            mPaint.setColor(Color.WHITE);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(new Rect((int)x,(int)(y-hOb),(int)(x+wOb),(int)y),mPaint);
        }
    }
}
