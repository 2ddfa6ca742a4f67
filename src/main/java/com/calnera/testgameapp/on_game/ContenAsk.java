/*
 * Draws the current question text in blue, with the baseline hOb2 below y. hOb is a sixth of
 * screen width, so a 1080 px screen puts the text 90 px lower.
 */
package com.calnera.testgameapp.on_game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.calnera.testgameapp.Datas;
import com.calnera.testgameapp.Utils;

public class ContenAsk extends BaseOb {
    private String contentAsk = "";
    private float wOb = Datas.sWidthScreen / 2f;
    private float hOb = wOb / 3;
    private float wOb2 = wOb / 2;
    private float hOb2 = hOb / 2;
    public ContenAsk(Context context, float x, float y) {
        super(context, x, y);
    }

    public void setContentAsk(String contentAsk) {
        Utils.LOG("setContentAsk: " + contentAsk);
        this.contentAsk = contentAsk;
    }

    /**
     * Sets text size, colour and typeface on the shared paint, and these stay set for whatever
     * draws next.
     */
    @Override
    protected void draw(Canvas canvas, Paint mPaint) {
        if (!isShow) return;

        mPaint.setTextSize(Datas.textCauHoi);
        mPaint.setColor(Color.BLUE);
        mPaint.setTypeface(Datas.font2);
        canvas.drawText(contentAsk, x, y + hOb2, mPaint);
    }

}
