/*
 * Reads and writes string settings in the app's default shared preferences. Every instance wraps
 * the same preferences, so a value set through one instance is seen through any other.
 */
package com.melsania.calculatorwithallunitconvertor.gcm_notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String values kept in the app's default shared preferences; a missing key reads as "".
 */
public class PreferencesUtils {

    private SharedPreferences sharedPreferences;

    private PreferencesUtils(Context context) {
        // The application context keeps the instance from holding on to an activity.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static PreferencesUtils getInstance(Context context) {
        return new PreferencesUtils(context);
    }

    public String getPrefString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void setPrefString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getPrefString already sees the value.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
