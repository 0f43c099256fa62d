/*
 * Prints what the heartbeat and library-version components produce inside a component runtime
 * under Robolectric. runtime builds the container for one component, version reads the
 * LibraryVersion entry it adds, and run asks for four heartbeat codes, two per key, before
 * printing two library versions.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Joins the components in a component runtime with the application Context and no heartbeat consumers.
@RunWith(RobolectricTestRunner.class)
public class ComponentsExample {
    static ComponentRuntime runtime(Component<?> component) {
        // With Runnable::run as the executor, its tasks run at once on the calling thread.
        return ComponentRuntime.builder(Runnable::run).addComponent(component)
                .addComponent(Component.of(RuntimeEnvironment.getApplication(), Context.class)).build();
    }

    static String version(Component<?> component) {
        // Takes the first entry only. Each runtime here holds one LibraryVersion component, so the
        // set has exactly one entry; an empty set would throw NoSuchElementException.
        LibraryVersion version = runtime(component).setOf(LibraryVersion.class).iterator().next();
        return version.getName() + " " + version.getVersion();
    }

    @Test
    public void run() {
        HeartBeatInfo heartbeat = runtime(DefaultHeartBeatInfo.component()).get(HeartBeatInfo.class);
        // Each key is asked twice in a row. On empty preferences this prints COMBINED, NONE, SDK,
        // NONE, because the first fire-auth call also records the global heartbeat.
        for (String key : new String[] {"fire-auth", "fire-auth", "fire-db", "fire-db"}) {
            System.out.println("heartbeat code for " + key + ": " + heartbeat.getHeartBeatCode(key));
        }
        System.out.println("library " + version(LibraryVersionComponent.create("example-lib", "1.2.0")));
        System.out.println("library " + version(LibraryVersionComponent.fromContext("app-package", Context::getPackageName)));
    }
}
