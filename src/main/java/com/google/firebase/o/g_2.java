package com.google.firebase.o;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Heartbeat storage in the app's SharedPreferences: the last SDK heartbeat of each key and the
 * last global one. One is due when none was recorded within 24 hours; a due answer records now.
 */
public class g_2 {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String GLOBAL = "global";
    private static g_2 a_4;
    private final SharedPreferences b;

    private g_2(SharedPreferences preferences) {
        this.b = preferences;
    }

    // The one instance for the app's heartbeat preferences.
    public static synchronized g_2 a(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("heartbeats", Context.MODE_PRIVATE);
        if (a_4 == null || a_4.b != preferences) {
            a_4 = new g_2(preferences);
        }
        return a_4;
    }

    synchronized boolean d(String key, long now) { return due(key, now); }
    synchronized boolean c(long now) { return due(GLOBAL, now); }

    private boolean due(String key, long now) {
        if (now - this.b.getLong(key, 0) < DAY) {
            return false;
        }
        this.b.edit().putLong(key, now).apply();
        return true;
    }
}
