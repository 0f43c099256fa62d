package com.google.firebase.o;

import android.content.Context;

import com.google.firebase.components.m_2;
import com.google.firebase.r.g_2;
import com.google.firebase.r.h_2;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Plays the component runtime's part: a container with the application Context and no heartbeat consumers.
@RunWith(RobolectricTestRunner.class)
public class ComponentsExample {
    final m_2.Container container = new m_2.Container() {
        public <U> U get(Class<U> anInterface) { return anInterface.cast(RuntimeEnvironment.getApplication()); }
        public <U> Set<U> b(Class<U> anInterface) { return Collections.emptySet(); }
    };

    String version(m_2<?> component) {
        g_2 version = (g_2) component.create(container);
        return version.getName() + " " + version.getVersion();
    }

    @Test
    public void run() {
        f_2 heartbeat = d_2.b().create(container);
        for (String key : new String[] {"fire-auth", "fire-auth", "fire-db", "fire-db"}) {
            System.out.println("heartbeat code for " + key + ": " + heartbeat.a(key));
        }
        System.out.println("library " + version(h_2.a("example-lib", "1.2.0")));
        System.out.println("library " + version(h_2.b("app-package", Context::getPackageName)));
    }
}
