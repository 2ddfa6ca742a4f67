/*
 * Keeps a green ball that starts at the right edge, halfway down, and steps left 10 px per update
 * until its left coordinate is no longer positive. Each update also scales the input pair into
 * mAddX and mAddY and recomputes heartX and heartY from the position. draw paints the ball, a
 * green ring at the end location and every star in the shared list. setEndLocation must run before
 * draw, because draw reads endLocation's fields.
 */
package com.calnera.testgameapp.on_game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.calnera.testgameapp.Datas;
import com.calnera.testgameapp.MainApplication;
import com.calnera.testgameapp.R;

import java.util.ArrayList;
import java.util.List;

public class Ball {
    private float mLeft = 40;
    private float mTop = 40;
    private Point startLocation;
    Bitmap star;
    private Point endLocation;
    private List<Point> listStar = new ArrayList<>();
    private float mAddX;
    private float mAddY;
    private Paint mPaint;
    private Paint mPaintEnd;
    private int width;
    private int height;
    private int stepMove = 10;
    private Bitmap mBall;
    private Grappic mGrappic;
    private Bitmap mBackground;


    /**
     * Overwrites the 40,40 defaults. height/2 uses int division, so a 721 px screen gives mTop
     * 360, and mLeft equals the screen width. startLocation keeps this spot for restartGame.
     */
    public Ball(Grappic mGrappic, Bitmap mBackground) {
        width = Datas.sWidthScreen;
        height = Datas.sHeightScreen;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.GREEN);
        mTop = height/2;
        mLeft = width;
        startLocation = new Point((int) mLeft, (int) mTop);

        mPaintEnd = new Paint();
        mPaintEnd.setColor(Color.GREEN);
        mPaintEnd.setStyle(Paint.Style.STROKE);
        this.mBackground = mBackground;
        this.mGrappic = mGrappic;
        star = BitmapFactory.decodeResource(MainApplication.applicationContext.getResources(), R.drawable.star);
    }

    public void update(float x, float y) {
        calculateSpeed(x, y);
        tinhtoan();
    }

    /**
     * Null is ignored, so restartGame always has a point to read.
     */
    public void setStartLocation(Point startLocation) {
        if (startLocation != null) {
            this.startLocation = startLocation;
        }
    }

    public void setEndLocation(Point endLocation) {
        this.endLocation = endLocation;
    }

    /**
     * Stores the caller's list itself, and drawStar draws from this same list.
     */
    public void setListSta(List<Point> listStar) {
        this.listStar = listStar;
    }

    /**
     * Flips the sign of x and scales both values by 5: (2, 1) gives mAddX -10 and mAddY 5.
     */
    private void calculateSpeed(float x, float y) {
        mAddX = (-x) * 5;
        mAddY = y * 5;
    }

    /**
     * The left step stops only once mLeft ≤ 0, so it can overshoot: from 5, one step gives -5, and
     * then it stays there.
     */
    private void tinhtoan() {
        calculateHeart();
        if (mLeft > 0) {
            mLeft = mLeft - stepMove;
        }
    }

    /**
     * Square test, not a circle: both axis gaps must be under rBall + 3.
     */
    private boolean isEndLocation(float x, float y) {
        float deltaX = Math.abs(endLocation.x - x);
        float deltaY = Math.abs(endLocation.y - y);

        return deltaX < Datas.rBall + 3 && deltaY < Datas.rBall + 3;
    }

    private void isStar(int x, int y) {
        for (Point p : listStar) {
            float deltaX = Math.abs(p.x - x);
            float deltaY = Math.abs(p.y - y);
            if (deltaX < star.getWidth() / 2 + 3 && deltaY < star.getHeight() / 2 + 3) {
                listStar.remove(p);
                MainApplication.getInstance().playTouchStar();
            }
        }
    }

    private boolean sosach(float x, float y) {
        return Math.abs(getPixel(x, y)) > 10000000;
    }

    private float heartX, heartY;

    private void calculateHeart() {
        heartX = getHeartX();
        heartY = getHeartY();

    }

    /**
     * Scales (mLeft, mTop) to length rBall and subtracts the position. With rBall 25 at (300, 400)
     * the length is 500, so heartX is 15 - 300 = -285 and heartY is 20 - 400 = -380.
     */
    private float getHeartX() {
        return (float) (Datas.rBall / Math.sqrt(mLeft * mLeft + mTop * mTop) * mLeft - mLeft);
    }

    private float getHeartY() {
        return (float) (Datas.rBall / Math.sqrt(mLeft * mLeft + mTop * mTop) * mTop - mTop);

    }

    /**
     * Sum clamped at zero: (3, -5) gives 0, and (3, 5) gives 8.
     */
    private float calculateBien(float x, float y) {
        float sec = x + y;
        if (sec > 0) {
            return sec ;
        } else {
            return  0;
        }
    }

    /**
     * True only when y is at or above x by less than 50: (10, 40) gives true, while (10, 60) and
     * (40, 10) give false.
     */
    private boolean checkNgang(int x, int y) {
        if(y < x){
            return false;
        }
        float a = y - x;
        return a < 50;
    }

    /**
     * Truncates to int; Bitmap.getPixel throws IllegalArgumentException for points outside the
     * background.
     */
    private int getPixel(float x, float y) {
        return mBackground.getPixel((int) x, (int) y);
    }

    public void restartGame() {
        mLeft = startLocation.x;
        mTop = startLocation.y;
    }

    public void draw(Canvas canvas) {
        canvas.drawCircle(mLeft, mTop, Datas.rBall, mPaint);
        canvas.drawCircle(endLocation.x, endLocation.y, Datas.rBall, mPaintEnd);
        drawStar(canvas);
    }

    private void drawStar(Canvas canvas) {
        if (listStar != null && listStar.size() > 0) {
            for (Point p : listStar) {
                canvas.drawBitmap(star, p.x - star.getWidth() / 2, p.y - star.getHeight() / 2, null);

            }
        }
    }
}
