/*
 * Reads and writes boolean and integer settings in one private SharedPreferences file. Callers
 * reach it through a single instance that is created on first use. Each call looks the file up
 * again through the application object.
 */
package com.calnera.testgameapp.preferen;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnera.testgameapp.MainApplication;

/**
 * The app's saved settings (sound, ranges), kept in its SharedPreferences.
 */
public class PreferenceApp {
    private static final String NAME = "preference_app";
    private static PreferenceApp instance;

    private PreferenceApp() {
    }

    /**
     * It is synchronized so that two threads asking at the same moment cannot each create their
     * own instance.
     */
    public static synchronized PreferenceApp getInstance() {
        if (instance == null) {
            instance = new PreferenceApp();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return MainApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public int getInteger(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    /**
     * apply writes to disk in the background, but later reads in the same process see the new
     * value at once.
     */
    public void putValue(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void putValue(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
