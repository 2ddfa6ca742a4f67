package com.calnera.testgameapp;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the app's screens: each builds its content in afterOnCreate.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        afterOnCreate(savedInstanceState);
    }

    protected abstract void afterOnCreate(Bundle savedInstanceState);
}
