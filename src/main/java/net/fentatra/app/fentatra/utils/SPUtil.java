/*
 * Reads and writes string and boolean settings in one private preferences file, fetched from the
 * application object on every call. Writes use apply, so they reach disk asynchronously, while a
 * read made right afterwards already sees the new value.
 */
package net.fentatra.app.fentatra.utils;

import android.content.Context;
import android.content.SharedPreferences;

import net.fentatra.app.fentatra.global.MyApplication;

/**
 * Small settings kept in the "config" preferences of the application; MyApplication must have
 * been created first.
 */
public class SPUtil {

    private static SharedPreferences sp() {
        return MyApplication.getApp().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
