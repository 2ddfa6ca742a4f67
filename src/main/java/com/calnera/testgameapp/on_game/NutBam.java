/*
 * Answer button: a background bitmap chosen by click state and correctness, with the answer title
 * in white on top. updateAsk loads a new answer and clears the click, onTick hit-tests a touch and
 * toggles the click, and updateBg picks the image after each change.
 */
package com.calnera.testgameapp.on_game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.calnera.testgameapp.Datas;
import com.calnera.testgameapp.R;
import com.calnera.testgameapp.model.ChoseModel;

public class NutBam extends BaseOb{
    private String title;
    /**
     * The button is 30% of screen height wide and 15% high: 216 × 108 on a 720 px screen.
     */
    private float wOb = 2 * (Datas.sHeightScreen * 0.15f);
    private float hOb =  Datas.sHeightScreen* 0.15f;
    private float wOb2 = wOb/2;
    private float hOb2 = hOb/2;
    private Bitmap btmBg,btmBg1,btmBg2,btmBg3;
    private boolean isClick, isCorrect = false;

    /**
     * Each background is scaled to full screen size, then drawn shrunk into the button rectangle.
     */
    public NutBam(Context context, float x, float y, String title) {
        super(context, x, y);
        this.title = title;
        btmBg1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_nutbam);
        btmBg1 = Bitmap.createScaledBitmap(btmBg1, Datas.sWidthScreen, Datas.sHeightScreen, true);

        btmBg2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_nutbam_correct);
        btmBg2 = Bitmap.createScaledBitmap(btmBg2,Datas.sWidthScreen,Datas.sHeightScreen,true);

        btmBg3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_nutbam_worrong);
        btmBg3 = Bitmap.createScaledBitmap(btmBg3, Datas.sWidthScreen, Datas.sHeightScreen, true);
        updateBg();
    }

    public void updateAsk(ChoseModel ques) {
        isClick = false;
        this.title = ques.getTitle();
        isCorrect = ques.isAns();
        updateBg();
    }


    /**
     * Strict box test around the centre. On a 720 px screen, a touch 100 px right and 50 px down
     * hits, while one 108 px right misses. Without a listener nothing toggles, and a second tap
     * turns the button back to plain.
     */
    public void onTick(float x,float y){
        if(Math.abs(this.x - x)< wOb2 && Math.abs(this.y -y) < hOb2){
            if(tickItemListener!=null){
                isClick= !isClick;
                updateBg();
                tickItemListener.onTickItem();
            }
        }
    }

    private void updateBg(){
        if(isClick){
            if(isCorrect){
                btmBg = btmBg2;
            }else {
                btmBg = btmBg3;
            }
        }else {
            btmBg = btmBg1;
        }
    }

    public boolean isCorrect(){
        return isCorrect;
    }

    @Override
    protected void draw(Canvas canvas, Paint mPaint) {
        if (!isShow) return;
        canvas.drawBitmap(btmBg,null,new RectF(x-wOb2,y-hOb2,x+wOb2,y+hOb2),null);
        mPaint.setTextSize(Datas.textNut);
        mPaint.setColor(Color.WHITE);
        mPaint.setTypeface(Datas.font2);
        canvas.drawText(title,x-wOb2/2,y+hOb2/2,mPaint);
    }
}
