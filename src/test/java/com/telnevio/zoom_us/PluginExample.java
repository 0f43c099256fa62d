/*
 * Runs the plugin once through its main channel methods in a realistic order and prints each
 * answer: initialize, log in, check login, schedule a meeting, join it, open its screen, answer
 * with action back, then log out. The meeting number inside the schedule answer is drawn at
 * random, so that line differs from run to run.
 */
package com.telnevio.zoom_us;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginExample {

    @Test
    public void run() throws Exception {
        Dart dart = new Dart();
        System.out.println("initSdk: " + dart.initSdk());
        System.out.println("login: " + dart.call("login", "email", "ann@example.com", "password", "secret"));
        System.out.println("isLogin: " + dart.call("isLogin"));
        System.out.println("createScheduleMeeting: " + dart.call("createScheduleMeeting",
                "time", "1800000000000", "topic", "Weekly", "duration", "30", "pwd", "pw42"));
        System.out.println("joinMeeting: " + dart.call("joinMeeting", "displayName", "Ann", "meetingNo", "1234567890",
                "password", "pw42", "userType", "employee"));
        // Opens the screen that joinMeeting started, as Android would.
        TelnevioActivityTemp screen = dart.openMeetingScreen();
        System.out.println("interactive button visible: " + screen.interactiveButton.isShown());
        // In PluginTest, this action closes the open meeting screen, which the next line shows
        // through isFinishing.
        System.out.println("action back: " + dart.call("action", "type", "back"));
        System.out.println("meeting screen closed: " + screen.isFinishing());
        System.out.println("logout: " + dart.call("logout"));
    }
}
