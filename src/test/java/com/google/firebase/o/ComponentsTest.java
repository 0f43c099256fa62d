package com.google.firebase.o;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.r.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    final ComponentsExample example = new ComponentsExample();
    final f_2 heartbeat = ComponentsExample.runtime(d_2.b()).get(f_2.class);

    @Test
    public void firstCallForAKeyIsCombinedThenNone() {
        assertEquals(f_2.a.COMBINED, heartbeat.a("k"));
        assertEquals(f_2.a.NONE, heartbeat.a("k"));
    }

    @Test
    public void recordedInstantsDecideTheCode() {
        long now = System.currentTimeMillis(), hour = 3600000;
        g_2 storage = g_2.a(RuntimeEnvironment.getApplication());
        storage.d("recent", now - 23 * hour);
        storage.d("old", now - 25 * hour);
        assertEquals(f_2.a.GLOBAL, heartbeat.a("recent"));
        assertEquals(f_2.a.SDK, heartbeat.a("old"));
        assertEquals(f_2.a.NONE, heartbeat.a("old"));
    }

    @Test
    public void libraryVersionsAreFixedOrReadTheContainersContext() {
        assertEquals("lib 1.0", example.version(h_2.a("lib", "1.0")));
        assertEquals("pkg com.telnevio.zoom_us", example.version(h_2.b("pkg", Context::getPackageName)));
    }
}
