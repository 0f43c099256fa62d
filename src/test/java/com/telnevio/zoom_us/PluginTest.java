/*
 * Checks the plugin's answers on the zoom_us channel against the SDK classes and the meeting
 * screen they open. Each test gets a new Dart, and so a new engine and plugin. The ZoomSDK
 * singleton and its services can keep state between tests in one JVM, so some tests first log out
 * or leave a meeting to reach a known state. Answers are read from what call returns or, for
 * replies given when the screen closes, from dart.answer.
 */
package com.telnevio.zoom_us;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    final Dart dart = new Dart();

    @Test
    public void initSdkLoginIsLoginAndLogout() {
        // Full arguments initialize the SDK. The next bare initSdk still answers success once the
        // SDK is up.
        assertEquals("success", dart.initSdk());
        assertEquals("success", dart.call("initSdk"));
        assertEquals("success", dart.call("login", "email", "a@b.c", "password", "pw"));
        assertEquals("success", dart.call("isLogin"));
        // A login without arguments answers success while already logged in.
        assertEquals("success", dart.call("login"));
        assertEquals("success", dart.call("logout"));
        // After logout, isLogin answers fail, and a second logout still answers success.
        assertEquals("fail", dart.call("isLogin"));
        assertEquals("success", dart.call("logout"));
        // An empty password is refused with fail.
        assertEquals("fail", dart.call("login", "email", "a@b.c", "password", ""));
    }

    @Test
    public void createScheduleMeetingAnswersTheItemAndItsLinkOrFail() {
        dart.initSdk();
        dart.call("logout");
        // While logged out, scheduling answers fail.
        assertEquals("fail", dart.call("createScheduleMeeting", "time", "1", "duration", "1"));
        dart.call("login", "email", "a@b.c", "password", "pw");
        // The success answer is a single string split on &: a field starting with success#, then
        // the meeting number, password, start time, duration and join link. A value containing &
        // would shift every later field.
        String[] parts = ((String) dart.call("createScheduleMeeting", "time", "1800000000000", "topic", "Plan",
                "duration", "45", "pwd", "pw1")).split("&");
        assertTrue(parts[0].startsWith("success#"));
        assertEquals("pw1&1800000000000&45", parts[2] + "&" + parts[3] + "&" + parts[4]);
        // The link carries the same meeting number as the second field, with the password as its
        // pwd query.
        assertEquals("https://zoom.us/j/" + parts[1] + "?pwd=pw1", parts[5]);
    }

    @Test
    public void joinMeetingOpensTheScreenAndActionBackClosesIt() throws Exception {
        // The leave click sets the meeting status to idle and finishes that screen, so the next
        // join opens a new meeting.
        dart.join("x").findViewById(ViewIds.LEAVE).performClick(); // out of any meeting
        // Rename is switched on here so the assertion below can show that joining turns it off.
        ZoomSDK.getInstance().getInMeetingService().allowParticipantsToRename(true);
        TelnevioActivityTemp screen = dart.join("x");
        // A join that opens a new meeting answers success.
        assertEquals("success", dart.answer);
        assertFalse(ZoomSDK.getInstance().getInMeetingService().isParticipantsRenameAllowed());
        dart.join("x"); // in the meeting: the screen is reopened
        // Back answers success#interactive and closes the screen opened by the first join of this
        // test.
        assertEquals("success#interactive", dart.call("action", "type", "back"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startMeetingIsAnsweredByBack() throws Exception {
        dart.initSdk();
        dart.call("login", "email", "a@b.c", "password", "pw");
        // startMeeting gives no immediate reply; it stays pending until the screen closes.
        assertNull(dart.call("startMeeting"));
        TelnevioActivityTemp screen = dart.openMeetingScreen();
        screen.findViewById(ViewIds.BACK).performClick();
        // The back click sends action#back as the reply to the pending startMeeting.
        assertEquals("action#back", dart.answer);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void interactiveShowsForEmployeesOnlyAndAnswers() throws Exception {
        TelnevioActivityTemp guest = dart.join("guest");
        // Guests do not get the interactive button.
        assertEquals(GONE, guest.interactiveButton.getVisibility());
        guest.backButton.performClick(); // the join call is answered already
        // answer still holds the join reply, so no second reply reached it.
        assertEquals("success", dart.answer);
        TelnevioActivityTemp screen = dart.join("employee");
        assertEquals(VISIBLE, screen.interactiveButton.getVisibility());
        // The later interactive click leaves action#interactive in answer and closes the screen.
        dart.call("action", "type", "wait");
        screen.interactiveButton.performClick();
        assertEquals("action#interactive", dart.answer);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leaveHidesTheToolbarThatFollowsTheSdksAndLeaves() throws Exception {
        TelnevioActivityTemp screen = dart.join("x");
        // The toolbar starts shown; a tap on the content view toggles it through
        // onToolbarVisibilityChanged.
        assertEquals(VISIBLE, screen.toolbar.getVisibility());
        screen.findViewById(android.R.id.content).performClick();
        assertEquals(GONE, screen.toolbar.getVisibility());
        // The second tap shows the toolbar again, so the next assertion shows that leaving hides
        // it once more.
        screen.findViewById(android.R.id.content).performClick();
        screen.leaveButton.performClick();
        assertEquals(GONE, screen.toolbar.getVisibility());
        // Leaving sets the meeting status back to idle.
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().getMeetingService().getMeetingStatus());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cameraSwitchFollowsOwnVideoAndSwitches() throws Exception {
        for (String id : new String[] {"0", "1"}) {
            // Two cameras are registered so that canSwitchCamera can become true; with fewer than
            // two it stays false.
            shadowOf(dart.app.getSystemService(CameraManager.class)).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics());
        }
        TelnevioActivityTemp screen = dart.join("x");
        assertEquals(GONE, screen.cameraSwitchView.getVisibility());
        screen.cameraSwitchView.performClick(); // own video off: no switch
        // Turning own video on runs onMyVideoStatusChanged, after which the switch view is shown.
        screen.setVideoMuted(false);
        assertEquals(VISIBLE, screen.cameraSwitchView.getVisibility());
        screen.cameraSwitchView.performClick();
        // The earlier click did not switch, so this one moves from index 0 to 1; with two ids, a
        // further switch would wrap back to 0.
        assertEquals("1", screen.getCameraId());
    }

    @Test
    public void fullScreenIsClearedOnCreateAndAfterAConfigurationChange() throws Exception {
        TelnevioActivityTemp screen = dart.join("x");
        // The fullscreen flag is clear once the screen has been created.
        assertEquals(0, screen.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
        screen.getWindow().addFlags(FLAG_FULLSCREEN);
        // A configuration change clears the flag again after it was set by hand.
        screen.onConfigurationChanged(new Configuration());
        assertEquals(0, screen.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
    }

    @Test
    public void unknownMethodThenDetached() {
        // An unknown method is answered through notImplemented.
        assertEquals("notImplemented", dart.call("record"));
        dart.plugin.onDetachedFromEngine(dart.binding);
        // After detaching, the channel has no handler, so the call is dropped and answer stays
        // null.
        assertNull(dart.call("record"));
    }
}
