/*
 * Runs one arithmetic race: a question with three answer buttons is drawn over a game view, each
 * correct tap speeds up the middle runner, and the two rival runners gain speed on their own.
 * Settings arrive as intent extras, and questions come from BuildAsk. All game objects are
 * registered with mGrappic, which receives touches and is told to start after a three-step
 * countdown run by TaskDemNguoc. Taps are routed through a TouchListener to the buttons, whose
 * tick listeners move to the next question after one second. The game-over and completion panels
 * offer back and restart buttons; restart rebuilds the activity.
 */
package com.calnera.testgameapp;

import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnera.testgameapp.grapfic.Perspective2;
import com.calnera.testgameapp.grapfic.TouchListener;
import com.calnera.testgameapp.model.Ask;
import com.calnera.testgameapp.model.ChoseModel;
import com.calnera.testgameapp.on_game.BaseOb;
import com.calnera.testgameapp.on_game.ContenAsk;
import com.calnera.testgameapp.on_game.Grappic;
import com.calnera.testgameapp.on_game.NutBam;
import com.calnera.testgameapp.on_game.Player1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityPlay  extends BaseActivity  implements
        SensorEventListener
        , View.OnClickListener
{
    private PowerManager.WakeLock mWakeLock;
    private Grappic mGrappic;
    private Player1 player1,player2,player3;
    private int mLevel;
    private RelativeLayout layoutGameOver;
    private LinearLayout layoutGameComplete;
    private int idMap;
    private ImageView btnStart, demNguoc;
    private float width, height;
    /**
     * Question pool indexed by count; it is pre-filled to 50 entries, and nextQuestion appends to
     * it when count runs past its end.
     */
    private List<Ask> listAsk = new ArrayList<>();
    private BuildAsk buildAsk;
    private Ask currentAsk;
    /**
     * count is the index of the shown question, dau is the operation code passed to BuildAsk, and
     * khoangCach is the upper bound of the operand range.
     */
    private int count = 0, dau = 0,khoangCach = 10;
    private ContenAsk contenAsk;

    public NutBam nutBam1, nutBam2,nutBam3;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_play);


        Bundle extras = getIntent().getExtras();
        // When an extras bundle exists, a missing key reads as 0, so the field defaults of 0 and
        // 10 hold only when there are no extras at all.
        if (extras != null) {
            dau = extras.getInt("dau");
            khoangCach = extras.getInt("khoang_cach");
        }

        // width and height must be set here, before setThanhPhan, which sizes and places every
        // game object from them.
        width = Datas.sWidthScreen;
        height = Datas.sHeightScreen;
        buildAsk = new BuildAsk(dau,khoangCach);

        // Pre-builds 50 questions; the first one (count 0) is shown as soon as setThanhPhan calls
        // updateAsk.
        if(listAsk.size() < 50){
            while (listAsk.size() < 50) {
                listAsk.add(buildAsk.buildOne());
            }
        }
        currentAsk = listAsk.get(count);

        setThanhPhan();
        init();
    }




    /**
     * Creates and places the three answer buttons, the three runners and the question view,
     * registers them with mGrappic and wires taps to the buttons.
     */
    private void setThanhPhan() {

        int screenWidth = Datas.sWidthScreen;
        int screenHeight = Datas.sHeightScreen;

        idMap = R.drawable.map0;

        mGrappic = findViewById(R.id.grappic);
        mGrappic.createSomeThing(this);

        // hình vuông
        float huy = height / 3;
        // Buttons sit huy + canh apart around the screen centre. With height 1080 and width 1920,
        // huy is 360 and canh 120, so the buttons get x 480, 960 and 1440 at y 972 (90% of the
        // height).
        float canh = huy / 3f;


        //Chọn lựa
        float marginbottom = screenHeight - 0.1f * screenHeight;
        float leftCauTraLoi = screenWidth / 2f;

        // The labels passed here are only initial text; the updateAsk call at the end of this
        // method replaces them with the current question's choices.
        nutBam1 = new NutBam(this, leftCauTraLoi - huy  - canh, marginbottom, "890");
        nutBam1.setTickItemListener(new BaseOb.TickItemListener() {
            @Override
            public void onTickItem() {
                // Only a correct answer boosts player2, but every tick of this button, right or
                // wrong, moves on to the next question.
                if(nutBam1.isCorrect()){
                    player2.addSpeed(0.6f);
                }
                nextQuestion();
            }
        });
        nutBam2 = new NutBam(this, leftCauTraLoi, marginbottom, "80");
        nutBam2.setTickItemListener(new BaseOb.TickItemListener() {
            @Override
            public void onTickItem() {
                if(nutBam2.isCorrect()){
                    player2.addSpeed(0.6f);
                }
                nextQuestion();
            }
        });
        nutBam3 = new NutBam(this, leftCauTraLoi + huy + canh, marginbottom, "89");
        nutBam3.setTickItemListener(new BaseOb.TickItemListener() {
            @Override
            public void onTickItem() {
                if(nutBam3.isCorrect()){
                    player2.addSpeed(0.6f);
                }
                nextQuestion();
            }
        });


        //PlayPerson
        float dauPlayPerson = height / 4;
        // Runners start at x 0 and are stacked at a quarter, a half and three quarters of the
        // height, for example 270, 540 and 810 for a height of 1080; player2 is the one that
        // correct answers speed up.
        player1 = new Player1(this, 0,
                dauPlayPerson , R.drawable.player1);

        player2 = new Player1(this, 0,
                dauPlayPerson + dauPlayPerson, R.drawable.player3);

        player3 = new Player1(this, 0,
                dauPlayPerson + dauPlayPerson + dauPlayPerson, R.drawable.player2);


        // Either rival's end listener calls mGrappic.gameOver(), while player2's calls
        // mGrappic.gameComplete(1).
        player1.setGameEndListener(() -> mGrappic.gameOver());
        player3.setGameEndListener(() -> mGrappic.gameOver());
        player2.setGameEndListener(() -> mGrappic.gameComplete(1));

        //Question
        contenAsk = new ContenAsk(this, leftCauTraLoi, 0);

        mGrappic.addOb(nutBam1);
        mGrappic.addOb(nutBam2);
        mGrappic.addOb(nutBam3);

        mGrappic.addOb(player1);
        mGrappic.addOb(player2);
        mGrappic.addOb(player3);

        mGrappic.addOb(contenAsk);



        // Touches on the surface go through a TouchListener built on a Perspective2 of the holder;
        // each tap point it reports is passed to the onTick of all three buttons.
        Perspective2 perspective2 = new Perspective2(mGrappic.getHolder());
        TouchListener touchListener = new TouchListener(perspective2);
        mGrappic.setOnTouchListener(touchListener);

        touchListener.setTickListener(new TouchListener.tickListener() {
            @Override
            public void tickListener(PointF pointF) {
                MainApplication.getInstance().playSoundTouch();
                float x = pointF.x;
                float y = pointF.y;

                nutBam1.onTick(x,y);
                nutBam2.onTick(x,y);
                nutBam3.onTick(x,y);

            }
        });





        updateAsk();
    }

    /**
     * Waits one second on a Handler, then advances count. Past the end of listAsk, a fresh
     * question is built and appended, so count always indexes the shown question and questions
     * never run out.
     */
    private void nextQuestion(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                count++;
                if(count > listAsk.size() -1){
                    currentAsk = buildAsk.buildOne();
                    listAsk.add(currentAsk);
                }else{
                    currentAsk = listAsk.get(count);
                }
                updateAsk();

            }
        },1000);
    }

    /**
     * Needs at least three choices in the current Ask; choice i goes to button i+1, and the
     * question text goes to contenAsk.
     */
    private void updateAsk() {
        List<ChoseModel> listChose  = currentAsk.getListChoses();
        nutBam1.updateAsk(listChose.get(0));
        nutBam2.updateAsk(listChose.get(1));
        nutBam3.updateAsk(listChose.get(2));
        contenAsk.setContentAsk(currentAsk.getContent());
    }

    /**
     * Each call lowers player2's speed by 0.007 and raises both rivals' by 0.002, so player2 falls
     * back unless correct answers keep adding 0.6.
     */
    public void updateOb(float xDich) {

        player2.addSpeed(-0.007f);
        player1.addSpeed(0.002f);
        player3.addSpeed(0.002f);

        float speed2 = player2.getSpeed();
        // Once mGrappic.getQuangDuong() exceeds half the screen width, each runner moves by its
        // speed minus the largest speed, with xDich passed along. Speeds 2, 3 and 2.5 give offsets
        // -1, 0 and -0.5, so the leader gets zero and the others trail it. Before that point the
        // runners move with no arguments.
        if (mGrappic.getQuangDuong() > width / 2) {

                // move everyone relative to the fastest player
                float speed1 = player1.getSpeed();
                float speed3 = player3.getSpeed();

                float largest = Math.max(speed1,Math.max(speed2,speed3));
                player1.move2(speed1 - largest,xDich);
                player2.move(speed2 - largest,xDich);
                player3.move2(speed3 - largest,xDich);

        } else {

            player1.move2();
            player2.move();
            player3.move2();
        }

    }



    /**
     * Looks up the start button, the countdown image and both end panels; the game-over panel
     * starts hidden, and all four end-panel buttons share onClick.
     */
    private void init() {
        btnStart = findViewById(R.id.button_start);
        btnStart.setOnClickListener(this);
        demNguoc = findViewById(R.id.demnguoc);

        layoutGameOver = findViewById(R.id.layout_game_over);
        layoutGameOver.setVisibility(View.GONE);
        layoutGameComplete = findViewById(R.id.layout_game_complete);



        findViewById(R.id.btn_back_game_over).setOnClickListener(this);
        findViewById(R.id.btn_restart).setOnClickListener(this);

        findViewById(R.id.btn_back_game_complete).setOnClickListener(this);
        findViewById(R.id.btn_restart_complete).setOnClickListener(this);
    }




    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }



    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        float xAxis = sensorEvent.values[0];
        float yAxis = sensorEvent.values[1];
        float zAxis = sensorEvent.values[2];

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Hides the answer buttons and the question so they stay off screen behind the completion
     * panel.
     */
    private void hideChose(){
        nutBam1.setShow(false);
        nutBam2.setShow(false);
        nutBam3.setShow(false);
        contenAsk.setShow(false);
    }



    /**
     * Posted to the UI thread, so it can be called from any thread; plays the end sound and shows
     * the game-over panel in place of the completion panel.
     */
    public void gameOver() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainApplication.getInstance().playGameEnd();
                mGrappic.setVisibility(View.GONE);

                layoutGameComplete.setVisibility(View.GONE);

                layoutGameOver.setVisibility(View.VISIBLE);
                mGrappic.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Also posted to the UI thread; it hides the choices, restarts mGrappic, shows the completion
     * panel and passes count to updateStarDataBase.
     */
    public void gameComplete(final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainApplication.getInstance().playWin();
                hideChose();
                mGrappic.restart();
                mGrappic.setVisibility(View.GONE);
                layoutGameComplete.setVisibility(View.VISIBLE);
                layoutGameOver.setVisibility(View.GONE);

                mGrappic.setVisibility(View.VISIBLE);

                updateStarDataBase(count);

            }
        });
    }


    /**
     * The start button hides itself and runs the countdown on the thread pool; both back buttons
     * leave the activity, and both restart buttons rebuild it.
     */
    @Override
    public void onClick(View view) {
        MainApplication.getInstance().playSoundTouch();
        int id = view.getId();
        if(id == R.id.button_start){
            btnStart.setVisibility(View.GONE);

            new TaskDemNguoc(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else if(id == R.id.btn_back_game_over){
            back();
        }
        else if(id == R.id.btn_restart){
            restartLevels();
        }
        else if(id == R.id.btn_back_game_complete){
            back();
        }
        else if(id == R.id.btn_restart_complete){
            restartLevels();
        }
    }

    private void back(){
        super.onBackPressed();
    }
    /**
     * recreate() rebuilds the activity, so afterOnCreate runs again with a new question list and
     * new runners.
     */
    private void restartLevels() {
        recreate();
    }

    /**
     * Three-step countdown: the background loop publishes the 3, 2 and 1 images one second apart,
     * onProgressUpdate shows each one on the UI thread, and onPostExecute starts the game. The
     * constructor shows the countdown view on the calling thread, so it must be created on the UI
     * thread, as onClick does.
     */
    private static class TaskDemNguoc extends AsyncTask<Void, Integer, Void> {
        private WeakReference<ActivityPlay> mmWeak;
        private ActivityPlay mmPlay;

        private TaskDemNguoc(ActivityPlay play) {
            mmWeak = new WeakReference<ActivityPlay>(play);
            mmPlay = mmWeak.get();
            mmPlay.demNguoc.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // An interrupted sleep is only logged; the method still returns normally, so
            // onPostExecute starts the game early.
            try {
                for (int i = 0; i < 3; i++) {
                    this.publishProgress(mmPlay.getIdDemNguoc(i));
                    Thread.sleep(1000);
                }

            } catch (Exception e) {
                Utils.LOG(e.getMessage());
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            mmPlay.demNguoc.setImageResource(values[0]);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mmPlay.startPlay();
        }
    }

    private void startPlay() {
        demNguoc.setVisibility(View.GONE);
        mGrappic.startGame();
    }

    /**
     * Maps steps 0, 1 and 2 to the 3, 2 and 1 images; any other step returns 0.
     */
    private int getIdDemNguoc(int i) {
        int id = 0;
        switch (i) {
            case 0:
                id = R.drawable.ic_so3;
                break;
            case 1:
                id = R.drawable.ic_so2;
                break;
            case 2:
                id = R.drawable.ic_so1;
                break;
        }
        return id;
    }

    private void updateStarDataBase(final int correct){

    }
}
