/*
 * Wraps the private "MyPref" SharedPreferences file with typed save and load calls. Every save
 * uses commit(), which writes synchronously and blocks the calling thread until the write
 * finishes.
 */
package com.example.myapplicatiion.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    SharedPreferences prefs;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public void saveInt(String key, int val) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt(key, val);
        prefsEditor.commit();
    }

    /**
     * val must not be null, because unboxing a null Boolean throws NullPointerException.
     */
    public void saveBoolean(String key, Boolean val) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(key, val);
        prefsEditor.commit();
    }

    public void saveString(String key, String val) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(key, val);
        prefsEditor.commit();
    }

    public boolean loadBoolean(String key) {
        // A missing key reads as false.
        return prefs.getBoolean(key, false);
    }

    public int loadInt(String key) {
        // A missing key reads as 1, not 0.
        return prefs.getInt(key, 1);
    }

    public String loadString(String key) {
        // A missing key reads as the string "latest", not null.
        return prefs.getString(key, "latest");
    }

}
