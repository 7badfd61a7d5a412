/*
 * Reads and writes single typed values in one private SharedPreferences file, one key per call.
 * Each getter returns the caller's value when the key is missing. Each setter opens an editor,
 * puts one entry and commits before it returns, so a read made straight after a write sees the new
 * value.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over the SharedPreferences file "data", opened with MODE_PRIVATE.
 * All keys used by callers share this one file.
 */
public class SettingsValus {
    /**
     * The third argument is the default, returned only when no entry exists for key. An entry
     * stored under the same key with another type makes the SharedPreferences getter throw
     * ClassCastException instead.
     */
    public static String getValusString(Context ctx, String key, String valus) {
        SharedPreferences preferences = ctx.getSharedPreferences("data", Context.MODE_PRIVATE);
        return preferences.getString(key, valus);
    }

    public static long getValusLong(Context ctx, String key, long valus) {
        SharedPreferences preferences = ctx.getSharedPreferences("data", Context.MODE_PRIVATE);
        return preferences.getLong(key, valus);
    }

    public static int getValusInt(Context ctx, String key, int valus) {
        SharedPreferences preferences = ctx.getSharedPreferences("data", Context.MODE_PRIVATE);
        return preferences.getInt(key, valus);
    }

    public static boolean getValusBoolean(Context ctx, String key, boolean valus) {
        SharedPreferences preferences = ctx.getSharedPreferences("data", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, valus);
    }

    /**
     * commit() writes to disk synchronously on the calling thread, and its boolean success result
     * is dropped here; the other setters do the same.
     */
    public static void setValusString(Context ctx, String key, String valus) {
        SharedPreferences preferences = ctx.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, valus);
        editor.commit();
    }

    public static void setValusLong(Context ctx, String key, long valus) {
        SharedPreferences preferences = ctx.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, valus);
        editor.commit();
    }

    public static void setValusInt(Context ctx, String key, int valus) {
        SharedPreferences preferences = ctx.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, valus);
        editor.commit();
    }

    public static void setValusBoolean(Context ctx, String key, boolean valus) {
        SharedPreferences preferences = ctx.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, valus);
        editor.commit();
    }
}
