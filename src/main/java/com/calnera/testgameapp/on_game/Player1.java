/*
 * Racer sprite drawn centred on (x, y), 20% of screen height tall and 1.7 times that wide. Each
 * move variant adds step × speed to x, and move2 variants may draw a new speed from
 * RanDomSigletone first. The two-argument forms call the game end listener, if one is set, when x
 * passes the finish x.
 */
package com.calnera.testgameapp.on_game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.calnera.testgameapp.Datas;
import com.calnera.testgameapp.MainApplication;
import com.calnera.testgameapp.RanDomSigletone;

public class Player1 extends BaseOb {
    private Bitmap bitmap;
    private int step = 2;
    private float wOb,hOb;
    private float speed = 2;
    private float wOb2,hOb2;
    private boolean isUser = false;

    public Player1(Context context, float x, float y, int resBitmap) {
        super(context, x, y);
        bitmap = BitmapFactory.decodeResource(MainApplication.applicationContext.getResources(), resBitmap);
        hOb = Datas.sHeightScreen * 0.2f;
        wOb = 1.7f * hOb;
        wOb2 = wOb / 2;
        hOb2 = hOb / 2;
    }

    /**
     * Also puts speed back to 2, which addSpeed and move2 change.
     */
    @Override
    public void restart() {
        super.restart();
        speed = 2;
    }

    /**
     * No clamp: with speed 2, x grows by 4 per call.
     */
    public void move(){
        x += step*speed;
    }

    /**
     * When speedDiff ≥ 0, the racer advances and x is held between -width/2 and width*2/3 (integer
     * maths: 1080 gives 720). When speedDiff < 0, it moves by 2 × speedDiff with no clamp. Passing
     * xDich fires game end on every such call.
     */
    public void move(float speedDiff,float xDich){
        if(speedDiff>=0){
            this.x += step*speed ;
            if(this.x>width*2/3){
                this.x = width*2/3;
            }else if(this.x  < -width/2){
                this.x = -width/2;
            }
        }else {
            this.x += step*speedDiff;
        }
        if(this.x > xDich){
            gameEnd();
        }
    }





    public float getSpeed() {
        return speed;
    }

    /**
     * Stores the value only while isUser is false.
     */
    public void setSpeed(float speed) {
        if(!isUser){
            this.speed = speed;
        }

    }

    /**
     * Clamps to ±width/2 with int division: a 1080 px screen gives 540 and -540.
     */
    public void move2(){
        speed = RanDomSigletone.getInstance().randomAns(1,4);
        x += step*speed;
        if(this.x>width/2){
            this.x = width/2;
        }else if(this.x  < -width/2){
            this.x = -width/2;
        }
    }

    /**
     * Same rules as the two-argument move, but a fresh random speed is drawn only on the forward
     * branch. A negative speedDiff leaves speed unchanged.
     */
    public void move2(float speedDiff,float xDich){
        if(speedDiff>=0){
            speed = RanDomSigletone.getInstance().randomAns(1,4);
            this.x += step*speed ;
            if(this.x>width*2/3){
                this.x = width*2/3;
            }else if(this.x  < -width/2){
                this.x = -width/2;
            }
        }else {
            this.x += step*speedDiff;
        }
        if(this.x > xDich){
            gameEnd();
        }
    }

    private void gameEnd(){
        if(gameEndListener!=null){
            gameEndListener.onGameEnd();
        }
    }


    /**
     * No bound, so speed can go to zero or below.
     */
    public void addSpeed(float s){
        speed += s;
    }


    @Override
    protected void draw(Canvas canvas, Paint mPaint) {
        canvas.drawBitmap(bitmap,null,new RectF(x-wOb2,y-hOb2,x+wOb2,y+hOb2),null);
    }


}
