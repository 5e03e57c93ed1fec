/*
 * Wraps one app-private SharedPreferences file, named after the package, behind static typed read
 * and write calls. init must run before any of them, or mSharedPref is still null and they throw;
 * only the first init call opens the file, and later contexts are ignored.
 */
package com.elnoren.textrepeater;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private static SharedPreferences mSharedPref;
    /**
     * Key names for stored values; reading a key with a different type than the one written throws
     * ClassCastException.
     */
    public static final String clicked_number = "click_number";
    public static final String change = "Normal_change";
    public static final String start_brack = "start_brack";
    public static final String end_brack = "end_brack";
    public static final String star = "star";
    public static final String Default_normal  = "DEFAULT_NORMAL";
    public static final String Default_style  = "DEFAULT_STYLE";

    private SharedPref() {
    }

    public static void init(Context context) {
        if(mSharedPref == null)
            mSharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static Integer read(String key, int defValue) {
        return mSharedPref.getInt(key, defValue);
    }

    public static String read(String key, String defValue) {
        return mSharedPref.getString(key, defValue);
    }

    public static boolean read(String key, boolean defValue) {
        return mSharedPref.getBoolean(key, defValue);
    }

    /**
     * A null Integer is unboxed for putInt and throws NullPointerException.
     */
    public static void write(String key, Integer value) {
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.putInt(key, value);
        // apply updates the in-memory values at once, so a following read sees them, and writes to
        // disk in the background.
        prefsEditor.apply();
    }

    public static void write(String key, String value) {
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }

    public static void write(String key, boolean value) {
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.apply();
    }
}
