/*
 * Base for on-screen game objects. It holds a position plus the start position that restart
 * restores, a show flag, two listener slots and the screen size taken when the object is built.
 * Subclasses supply draw and decide whether to honour the show flag.
 */
package com.calnera.testgameapp.on_game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.calnera.testgameapp.Datas;

public abstract class BaseOb {
    Context context;
    float x;
    float y;
    /**
     * Position at construction; restart copies it back into x and y.
     */
    float xGoc;
    float yGoc;
    /**
     * Screen size read once in the constructor, so later changes to Datas are not seen.
     */
    float width;
    float height;
    boolean isShow = true;
    GameEndListener gameEndListener;
    TickItemListener tickItemListener;

    public BaseOb(Context context, float x, float y) {
        this.x = x;
        this.y = y;
        xGoc = x;
        yGoc = y;
        width = Datas.sWidthScreen;
        height = Datas.sHeightScreen;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setTickItemListener(TickItemListener tickItemListener) {
        this.tickItemListener = tickItemListener;
    }

    public void setGameEndListener(GameEndListener gameEndListener) {
        this.gameEndListener = gameEndListener;
    }

    public void restart() {
        x = xGoc;
        y = yGoc;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    protected abstract void draw(Canvas canvas, Paint mPaint);

    public interface TickItemListener {
        void onTickItem();
    }

    public interface GameEndListener {
        void onGameEnd();
    }
}
