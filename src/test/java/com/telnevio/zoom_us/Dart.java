/*
 * Each instance is a fresh engine and plugin. A call is wrapped in a MethodCall and passed through
 * the executor to the handler the plugin registered. The plugin's reply reaches answer through
 * this object's success or notImplemented. A reply given later, such as one sent when a meeting
 * screen closes, also overwrites answer, so tests read it after the triggering action.
 */
package com.telnevio.zoom_us;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// Plays the host's and Dart's part: a ZoomPlugin on a new engine, calls sent on "zoom_us".
class Dart implements MethodChannel.Result {
    final Application app = RuntimeEnvironment.getApplication();
    final FlutterEngine engine = new FlutterEngine();
    final FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(app, engine);
    final ZoomPlugin plugin = new ZoomPlugin();
    /**
     * Reset to null by each call. It stays null when no handler is registered or when the plugin
     * has not replied yet.
     */
    Object answer;

    Dart() {
        plugin.onAttachedToEngine(binding);
    }

    Object call(String method, String... keysAndValues) {
        Map<String, String> arguments = new HashMap<>();
        // Pairs strings by position, even indices as keys and odd ones as values, so
        // call("isLogin") sends an empty map. An odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) arguments.put(keysAndValues[i], keysAndValues[i + 1]);
        answer = null;
        // The executor delivers on this thread, so an immediate reply is already in answer when
        // the next line returns it.
        engine.getDartExecutor().send("zoom_us", new MethodCall(method, arguments), this);
        return answer;
    }

    Object initSdk() {
        return call("initSdk", "domain", "zoom.us", "appKey", "key", "appSecret", "secret");
    }

    // opens, as Android does, the meeting screen that the SDK started last
    TelnevioActivityTemp openMeetingScreen() throws Exception {
        // Removes the most recent started intent from the shadow application's record; if none was
        // started this is null and the next line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Resolves the action-and-package intent to the activity class the manifest declares for
        // it.
        String screen = intent.resolveActivity(app.getPackageManager()).getClassName();
        // setup takes the activity through create, start and resume, so its onCreate work is done
        // before a test looks at the screen.
        return (TelnevioActivityTemp) Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Initializes the SDK first. The joinMeeting reply is left in answer for the caller to check.
     */
    TelnevioActivityTemp join(String userType) throws Exception {
        initSdk();
        call("joinMeeting", "meetingNo", "123", "userType", userType);
        return openMeetingScreen();
    }

    public void success(Object result) { answer = result; }
    /**
     * Gives unknown methods a string that tests can compare.
     */
    public void notImplemented() { answer = "notImplemented"; }
}
