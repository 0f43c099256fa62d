package com.google.firebase.o;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides the heartbeat code for a key by checking, at one instant, whether the SDK-specific and
 * the global heartbeat are due.
 */
public class d_2 implements f_2 {
    private static final ThreadFactory b;
    private Provider<g_2> a_4;

    static {
        b = runnable -> new Thread(runnable, "heartbeat-information-executor");
    }

    private d_2(Context context, Set<e_2> set) {
        // Core size 0 with an unbounded queue means at most one worker thread, which ends after 30
        // seconds idle.
        this(new Lazy<>(() -> g_2.a(context)), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), b));
    }

    d_2(Provider<g_2> provider, Set<e_2> set, Executor executor) {
        this.a_4 = provider;
    }

    public static Component<f_2> b() {
        return Component.builder(f_2.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.setOf(e_2.class))
                .factory(container -> new d_2(container.get(Context.class), container.setOf(e_2.class)))
                .build();
    }

    @Override
    public f_2.a a(String key) {
        // One timestamp feeds both checks so they judge the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        boolean shouldSendSdk = this.a_4.get().d(key, currentTimeMillis);
        boolean shouldSendGlobal = this.a_4.get().c(currentTimeMillis);
        // Both due must be tested first, or COMBINED would never be returned.
        if (shouldSendSdk && shouldSendGlobal) {
            return f_2.a.COMBINED;
        }
        if (shouldSendGlobal) {
            return f_2.a.GLOBAL;
        }
        if (shouldSendSdk) {
            return f_2.a.SDK;
        }
        return f_2.a.NONE;
    }
}
