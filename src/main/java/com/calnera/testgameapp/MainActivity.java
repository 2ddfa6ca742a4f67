/*
 * Home screen: records the screen size into Datas, lets the user pick a number range for each
 * operation from a popup, toggles sound, and launches ActivityPlay. Each operation has a play
 * button and a range button. Tapping play reads the upper bound back from the range button's text,
 * saves it in PreferenceApp and passes it with the operation code as intent extras. Saved bounds
 * are shown on the range buttons at start-up, and the sound choice is kept both in MainApplication
 * and in preferences.
 */
package com.calnera.testgameapp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.calnera.testgameapp.adapter.AdapterListChose;
import com.calnera.testgameapp.preferen.PreferenceApp;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {


    private Button tvKhoangCachAdd, tvKhoangCachSub, tvKhoangCachNhan,tvKhoangCachChia;
    private ImageView sound;
    private ViewGroup viewParent;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_main2);
        viewParent = findViewById(R.id.parent_view);
        // Makes the hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen size must be stored before Datas.setupDatas, which derives the ball radius
        // and text sizes from the width; ActivityPlay later reads the same values.
        Datas.sHeightScreen = displayMetrics.heightPixels;
        Datas.sWidthScreen = displayMetrics.widthPixels;

        Datas.setupDatas(this);

        findViewById(R.id.play_add).setOnClickListener(this);
        findViewById(R.id.play_sub).setOnClickListener(this);
        findViewById(R.id.play_nhan).setOnClickListener(this);
        findViewById(R.id.play_chia).setOnClickListener(this);

        tvKhoangCachAdd = findViewById(R.id.btn_khoang_cach_add);
        tvKhoangCachSub = findViewById(R.id.btn_khoang_cach_sub);
        tvKhoangCachNhan = findViewById(R.id.btn_khoang_cach_nhan);
        tvKhoangCachChia = findViewById(R.id.btn_khoang_cach_chia);

        tvKhoangCachAdd.setOnClickListener(this);
        tvKhoangCachSub.setOnClickListener(this);
        tvKhoangCachNhan.setOnClickListener(this);
        tvKhoangCachChia.setOnClickListener(this);


        // Each range button shows the last saved bound, 10 by default, after a "0-" prefix; getEnd
        // reads only the part after the dash, so the prefix does not affect play.
        tvKhoangCachAdd.setText("0-" + PreferenceApp.getInstance().getInteger("khoang_add",10));

        tvKhoangCachSub.setText("0-" + PreferenceApp.getInstance().getInteger("khoang_sub",10));

        tvKhoangCachNhan.setText("0-" + PreferenceApp.getInstance().getInteger("khoang_nhan",10));

        tvKhoangCachChia.setText("0-" + PreferenceApp.getInstance().getInteger("khoang_chia",10));

        sound = findViewById(R.id.sound);


        if (MainApplication.getInstance().isSoundOn) {
            sound.setImageResource(R.drawable.sound_on);
        } else {
            sound.setImageResource(R.drawable.sound_of);
        }

        // Flips the shared sound flag, saves it under "sound", and switches the icon and playback
        // to match.
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (MainApplication.getInstance().isSoundOn) {
                    MainApplication.getInstance().isSoundOn = false;
                    PreferenceApp.getInstance().putValue("sound", false);
                    sound.setImageResource(R.drawable.sound_of);
                    MainApplication.getInstance().soundOff();


                } else {
                    MainApplication.getInstance().isSoundOn = true;
                    PreferenceApp.getInstance().putValue("sound", true);
                    sound.setImageResource(R.drawable.sound_on);
                    MainApplication.getInstance().soundOn();


                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // playbg is called each time this screen resumes, including on return from ActivityPlay.
        MainApplication.getInstance().playbg();
    }

    @Override
    public void onClick(View view) {
        MainApplication.getInstance().playSoundTouch();
        int id = view.getId();
        Intent intent;
        // All four play branches work the same way: save the bound under the operation's own key,
        // then start ActivityPlay with dau 0 for add, 1 for subtract, 2 for multiply or 3 for
        // divide, and with khoang_cach set to the bound.
        if(id == R.id.play_add){

            int end = getEnd(tvKhoangCachAdd);
            PreferenceApp.getInstance().putValue("khoang_add",end);
            intent = new Intent(this, ActivityPlay.class);
            intent.putExtra("dau", 0);
            intent.putExtra("khoang_cach", end);
            startActivity(intent);
        }

        else if(id == R.id.play_sub){
            int end = getEnd(tvKhoangCachSub);
            PreferenceApp.getInstance().putValue("khoang_sub",end);
            intent = new Intent(this, ActivityPlay.class);
            intent.putExtra("dau", 1);
            intent.putExtra("khoang_cach", end);
            startActivity(intent);
        }
        else if(id == R.id.play_nhan){
            int end = getEnd(tvKhoangCachNhan);
            PreferenceApp.getInstance().putValue("khoang_nhan",end);
            intent = new Intent(this, ActivityPlay.class);
            intent.putExtra("dau", 2);
            intent.putExtra("khoang_cach", end);
            startActivity(intent);
        }
        else if(id == R.id.play_chia){
            int end = getEnd(tvKhoangCachChia);
            PreferenceApp.getInstance().putValue("khoang_chia",end);
            intent = new Intent(this, ActivityPlay.class);
            intent.putExtra("dau", 3);
            intent.putExtra("khoang_cach", end);
            startActivity(intent);
        }

        else if(id == R.id.btn_khoang_cach_add){
            clickKhoangCach(tvKhoangCachAdd,viewParent,listBiens1());
        }
        else if(id == R.id.btn_khoang_cach_sub){
            clickKhoangCach(tvKhoangCachSub,viewParent,listBiens1());
        }
        else if(id == R.id.btn_khoang_cach_nhan){
            clickKhoangCach(tvKhoangCachNhan,viewParent,listBiens2());
        }
        else if(id == R.id.btn_khoang_cach_chia){
            clickKhoangCach(tvKhoangCachChia,viewParent,listBiens2());
        }

    }
    /**
     * Parses everything after the first dash, so "1-50" gives 50. With no dash, indexOf returns
     * -1, so the whole text is parsed; text that is not a number falls back to 10.
     */
    private int getEnd(Button button){
        String text = String.valueOf(button.getText());
        int index = text.indexOf("-") +1;
        try{
            return Integer.parseInt(text.substring(index));
        }catch (Exception e){
            return 10;
        }

    }

    /**
     * Shows a focusable dropdown under the button, a fifth of the screen wide, listing the given
     * ranges. Picking one writes it into the button's text, which getEnd reads later, and then
     * closes the popup.
     */
    private void clickKhoangCach(Button tvVe, ViewGroup parent_view, List<String> list) {

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View mView = layoutInflater.inflate(R.layout.layout_menu_sub, parent_view, false);
        PopupWindow popup = new PopupWindow(mView, (int) (Datas.sWidthScreen * .2),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView mListView = mView.findViewById(R.id.lv_menu);
        mListView.setDivider(new ColorDrawable(Color.parseColor("#1A000000")));
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            tvVe.setText(list.get(i));

            popup.dismiss();
        });

        AdapterListChose adapter = new AdapterListChose(this, list);
        mListView.setAdapter(adapter);

        popup.setElevation(20);

        popup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_dialog));


        popup.showAsDropDown(tvVe);


    }


    /**
     * Range choices for addition and subtraction.
     */
    private List<String> listBiens1() {
        List<String> list = new ArrayList<>();
        list.add("1-10");
        list.add("1-20");
        list.add("1-50");
        list.add("1-100");

        return list;
    }
    /**
     * Smaller range choices for multiplication and division, whose second factor has its own fixed
     * bounds in BuildAsk.
     */
    private List<String> listBiens2() {
        List<String> list = new ArrayList<>();
        list.add("1-3");
        list.add("1-5");
        list.add("1-8");
        list.add("1-10");

        return list;
    }

}
