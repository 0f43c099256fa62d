/*
 * Checks the heartbeat codes and library versions through the same runtime that ComponentsExample
 * builds. Robolectric starts each test with empty preferences, so the first heartbeat call of a
 * test finds nothing recorded.
 */
package com.google.firebase.heartbeatinfo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own runtime and
     * HeartBeatInfo.
     */
    final HeartBeatInfo heartbeat = ComponentsExample.runtime(DefaultHeartBeatInfo.component()).get(HeartBeatInfo.class);

    @Test
    public void firstCallForAKeyIsCombinedThenNone() {
        assertEquals(HeartBeat.COMBINED, heartbeat.getHeartBeatCode("k"));
        assertEquals(HeartBeat.NONE, heartbeat.getHeartBeatCode("k"));
    }

    @Test
    public void recordedInstantsDecideTheCode() {
        long now = System.currentTimeMillis(), hour = 3600000;
        HeartBeatInfoStorage storage = HeartBeatInfoStorage.getInstance(RuntimeEnvironment.getApplication());
        // These calls find nothing stored, so both are due and record the shifted times: recent 23
        // hours ago and old 25 hours ago. The global key stays unset.
        storage.shouldSendSdkHeartBeat("recent", now - 23 * hour);
        storage.shouldSendSdkHeartBeat("old", now - 25 * hour);
        // For recent, 23 hours is under 24, so it is not due. Global is unset and therefore due,
        // so the answer is GLOBAL and the global time is now recorded.
        assertEquals(HeartBeat.GLOBAL, heartbeat.getHeartBeatCode("recent"));
        // For old, 25 hours is at least 24, so it is due, while global was just recorded, giving
        // SDK. The next call finds old stored at now, so it gives NONE.
        assertEquals(HeartBeat.SDK, heartbeat.getHeartBeatCode("old"));
        assertEquals(HeartBeat.NONE, heartbeat.getHeartBeatCode("old"));
    }

    @Test
    public void libraryVersionsAreFixedOrReadTheContainersContext() {
        assertEquals("lib 1.0", ComponentsExample.version(LibraryVersionComponent.create("lib", "1.0")));
        // The package name is that of the app under Robolectric, com.telnevio.zoom_us.
        assertEquals("pkg com.telnevio.zoom_us", ComponentsExample.version(LibraryVersionComponent.fromContext("pkg", Context::getPackageName)));
    }
}
