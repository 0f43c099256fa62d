/*
 * Checks that initSdk with an empty secret answers fail, and that joinMeeting then also answers
 * fail while the SDK is not initialized.
 */
package com.telnevio.zoom_us;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A class, and so a JVM, of its own: once a key is accepted the SDK stays initialized.
@RunWith(RobolectricTestRunner.class)
public class UninitializedSdkTest {

    @Test
    public void refusedKeyFailsAndJoinMeetingThenFails() {
        Dart dart = new Dart();
        assertEquals("fail", dart.call("initSdk", "appKey", "key", "appSecret", ""));
        assertEquals("fail", dart.call("joinMeeting", "meetingNo", "123"));
    }
}
