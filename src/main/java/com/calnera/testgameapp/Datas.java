package com.calnera.testgameapp;

import android.content.Context;
import android.graphics.Typeface;

public class Datas {
    /**
     * Filled from display metrics by MainActivity before setupDatas runs.
     */
    public static int sHeightScreen, sWidthScreen;
    public static float rBall;
    public static int textCauHoi, textNut;


    public static Typeface fontDefault;
    public static Typeface font2;

    /**
     * Needs sWidthScreen already set, otherwise every size comes out 0. Integer division truncates:
     * a width of 1080 gives rBall 27 and textNut 60.
     */
    public static void setupDatas(Context context) {

        rBall = sWidthScreen / 40;
        textNut = sWidthScreen / 18;

        textCauHoi = sWidthScreen / 20;


        fontDefault = Typeface.createFromAsset(context.getAssets(), "fonts/Chicle-Regular.ttf");
        font2 = Typeface.createFromAsset(context.getAssets(), "fonts/Comfortaa-Bold.ttf");


    }
}
