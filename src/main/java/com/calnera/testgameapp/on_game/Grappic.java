/*
 * Runs the race screen on a SurfaceView: surfaceCreated builds a GameThread from this view and its
 * holder, and startGame starts it. Each update adds 4 to the travelled distance and moves the lane
 * marks, plus the finish line once the distance passes 2000, then hands ActivityPlay an x for the
 * finish. draw paints a grey background, three lanes, their marks, the finish line and then every
 * object added through addOb, all with one shared Paint. gameOver and gameComplete end a race only
 * while the thread is still running.
 */
package com.calnera.testgameapp.on_game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.calnera.testgameapp.ActivityPlay;
import com.calnera.testgameapp.Datas;
import com.calnera.testgameapp.model.CGRect;
import com.calnera.testgameapp.service.GameThread;

import java.util.ArrayList;
import java.util.List;

public class Grappic extends SurfaceView implements SurfaceHolder.Callback {
    private GameThread mGameThread;
    private ActivityPlay mPlay;
    /**
     * Objects drawn after the background, in the order added; restart resets each of them.
     */
    private List<BaseOb> listObDraw = new ArrayList<>();
    private Paint mPaint;
    /**
     * Distance travelled, 4 per update; going over 2000 shows the finish line.
     */
    private float quangDuong =0;


    private SurfaceHolder surfaceHolder;
    public Grappic(Context context) {
        super(context);
        setFocusable(true);
        init(context);
    }
    public Grappic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public Grappic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        initPaint(context);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        initVachKe(context);
    }

    private List<VachKeDuong> listVachke = new ArrayList<>();
    public void createSomeThing(Context context){
        initVachKe(context);
    }


    /**
     * Lays out three lanes, each 26.7% of screen height with 5% gaps, and 1.2 screen widths long.
     * Mark columns sit at multiples of the screen height: on a 720 px high screen x is 0, 720,
     * 1440, 2160 and 2880, giving 15 marks, one per lane per column. Each mark's baseline is the
     * lane centre plus height/24. The finish line starts at the right edge, 85% of the way down.
     */
    private void initVachKe(Context context){
        float wLine = Datas.sWidthScreen*1.2f;
        float hDuong= Datas.sHeightScreen;
        float cach = 0.05f*hDuong;
        float hLine1 = 0.267f*hDuong;
        line1 = new CGRect(0,cach,wLine,hLine1);
        float line2top=cach+hLine1+cach;
        line2 = new CGRect(0,line2top,wLine,hLine1);
        float line3top=line2top+hLine1+cach;
        line3 = new CGRect(0,line3top,wLine,hLine1);

        float cach4 = (float) Datas.sHeightScreen/3;
        float xVach1 = cach4+cach4*2;
        float xVach2 = xVach1+cach4+cach4*2;
        float xVach3 = xVach2+cach4+cach4*2;
        float xVach4 = xVach3+cach4+cach4*2;
        float y1 = cach+hLine1/2+Datas.sHeightScreen/24f;
        float y2 = line2top+hLine1/2+Datas.sHeightScreen/24f;
        float y3 = line3top+hLine1/2+Datas.sHeightScreen/24f;
        listVachke = new ArrayList<>();
        listVachke.add(new VachKeDuong(context,0,y1));
        listVachke.add(new VachKeDuong(context,0,y2));
        listVachke.add(new VachKeDuong(context,0,y3));
        listVachke.add(new VachKeDuong(context,xVach1,y1));
        listVachke.add(new VachKeDuong(context,xVach1,y2));
        listVachke.add(new VachKeDuong(context,xVach1,y3));
        listVachke.add(new VachKeDuong(context,xVach2,y1));
        listVachke.add(new VachKeDuong(context,xVach2,y2));
        listVachke.add(new VachKeDuong(context,xVach2,y3));
        listVachke.add(new VachKeDuong(context,xVach3,y1));
        listVachke.add(new VachKeDuong(context,xVach3,y2));
        listVachke.add(new VachKeDuong(context,xVach3,y3));
        listVachke.add(new VachKeDuong(context,xVach4,y1));
        listVachke.add(new VachKeDuong(context,xVach4,y2));
        listVachke.add(new VachKeDuong(context,xVach4,y3));
        vachDich = new VachDich(context,Datas.sWidthScreen,Datas.sHeightScreen*0.85f);
    }

    public void addOb(BaseOb baseOb){
        listObDraw.add(baseOb);
    }



    /**
     * Order matters: updateFollowTime may turn on showDich, and the finish line then moves in that
     * same update.
     */
    public void update() {
        updateFollowTime();
        if(showDich){
            vachDich.move();
        }
        for (VachKeDuong v : listVachke){
            v.move();
        }
    }
    private boolean showDich = false;
    /**
     * Resets only the distance, the finish visibility and the objects in listObDraw.
     */
    public void restart(){
        quangDuong =0;
        showDich = false;
        for (BaseOb ob : listObDraw)
            ob.restart();
    }
    public  float getQuangDuong(){
        return quangDuong;
    }

    private VachDich vachDich;
    private CGRect line1,line2,line3;
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawBg(canvas);
        if(showDich){
            vachDich.draw(canvas,mPaint);
        }
        for(BaseOb ob : listObDraw){
            ob.draw(canvas,mPaint);
        }
    }
    /**
     * The paint colour is set on each call because objects drawn later change the shared Paint.
     */
    private void drawBg(Canvas canvas){
        canvas.drawColor(Color.parseColor("#D9D9D9"));
        mPaint.setColor(Color.parseColor("#BFC8E6"));

        canvas.drawRect(line1.getX(),line1.getY(),line1.getRight(),line1.getBottom(), mPaint);
        canvas.drawRect(line2.getX(),line2.getY(),line2.getRight(),line2.getBottom(), mPaint);
        canvas.drawRect(line3.getX(),line3.getY(),line3.getRight(),line3.getBottom(), mPaint);

        for (VachKeDuong v : listVachke){
            v.draw(canvas,mPaint);
        }
    }
    /**
     * The update that first pushes the distance past 2000 (the 501st, at 2004) still reports 3 ×
     * screen width. After that, ActivityPlay gets the finish line's x.
     */
    private void updateFollowTime() {
        quangDuong += 4f;
        if(showDich){
            mPlay.updateOb(vachDich.getX());
        }else {
            if(quangDuong>2000){
                showDich = true;
            }
            mPlay.updateOb(3 * Datas.sWidthScreen);
        }
    }


    /**
     * The context must be an ActivityPlay, or the cast throws ClassCastException. The transparent
     * format and top Z-order let views behind the surface show through.
     */
    private void initPaint(Context context){
        setBackgroundColor(Color.TRANSPARENT);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        getHolder().addCallback(this);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLUE);
        mPaint.setStrokeWidth(30f);
        mPlay = (ActivityPlay) context;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mGameThread = new GameThread(this,holder);
    }

    /**
     * Needs a thread from surfaceCreated. Starting an already started thread throws
     * IllegalThreadStateException.
     */
    public void startGame(){
        mGameThread.start();
        mGameThread.setRunning(true);
        mGameThread.setIsRun(true);
    }

    /**
     * Waits for the thread to end and drops it, so a later startGame needs a new surfaceCreated
     * first.
     */
    public void pauseGame(){
        mGameThread.setIsRun(false);
        try {
            mGameThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mGameThread = null;
    }

    /**
     * Only the race's first end counts: it stops the loop, and later ends find it stopped.
     */
    public void gameOver(){
        if (!mGameThread.isRunning()) return;
        mGameThread.setRunning(false);
        mPlay.gameOver();
    }

    /**
     * Same single-end rule as gameOver, passing the index on to ActivityPlay.
     */
    public void gameComplete(int index){
        if (!mGameThread.isRunning()) return;
        mGameThread.setRunning(false);
        mPlay.gameComplete(index);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clears the running flag and blocks until the thread ends, so no frame is drawn after the
        // surface goes away. After pauseGame there is no thread left to stop.
        if (mGameThread == null) return;
        boolean retry = true;
        while (retry) {
            retry = false;
            try {
                mGameThread.setRunning(false);
                mGameThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
