/*
 * Wraps the app's private SharedPreferences file with typed save and get methods. Every write
 * opens its own editor and uses apply, so readers see the value at once while the disk write
 * happens later. Readers fall back to null, false, 0 and 0L for keys never saved, so contains is
 * the way to tell a stored zero or false from a missing key.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value settings, kept in one SharedPreferences file.
 */
public class PreferenceHelper {
    private static final String PREFS_NAME = "com.lanletia.PREFERENCES";
    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        // The application context keeps the helper from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The platform keeps one SharedPreferences per file, so each helper reads the same values. */
    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public void save(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void save(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** Null when the key was never saved. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clearPrefs() {
        prefs.edit().clear().apply();
    }
}
