/*
 * Both checks go through due. It compares now with the millisecond time stored under the key, and
 * when 24 hours or more have passed it stores now and answers true. The SDK check uses the
 * caller's key and the global check uses the fixed key global, both in the same preferences file.
 * The check methods are synchronized on the instance, so within one instance two callers cannot
 * both see the same key as due.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Heartbeat storage in the app's SharedPreferences: the last SDK heartbeat of each key and the
 * last global one. One is due when none was recorded within 24 hours; a due answer records now.
 */
public class HeartBeatInfoStorage {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String GLOBAL = "global";
    private static HeartBeatInfoStorage instance;
    private final SharedPreferences preferences;

    private HeartBeatInfoStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // The one instance for the app's heartbeat preferences.
    public static synchronized HeartBeatInfoStorage getInstance(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("heartbeats", Context.MODE_PRIVATE);
        // A new instance is made when the Context gives a different preferences object, so the one
        // returned always wraps the preferences of the latest Context passed.
        if (instance == null || instance.preferences != preferences) {
            instance = new HeartBeatInfoStorage(preferences);
        }
        return instance;
    }

    synchronized boolean shouldSendSdkHeartBeat(String key, long now) { return due(key, now); }
    synchronized boolean shouldSendGlobalHeartBeat(long now) { return due(GLOBAL, now); }

    private boolean due(String key, long now) {
        // A missing key reads as 0, so the first check is always due. A stored time later than now
        // gives a negative difference and so false. Example: a time stored 23 hours before now
        // gives false; one stored 25 hours before gives true and is replaced by now.
        if (now - this.preferences.getLong(key, 0) < DAY) {
            return false;
        }
        this.preferences.edit().putLong(key, now).apply();
        return true;
    }
}
