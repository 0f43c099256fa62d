/*
 * Answers, for a key, which heartbeats are due now, as one of four codes. The component factory
 * builds an instance from the container's Context and HeartBeatConsumer set. The private
 * constructor wraps HeartBeatInfoStorage.getInstance in a Lazy, so the SharedPreferences-backed
 * storage is looked up on first use. Each getHeartBeatCode call asks the storage twice with one
 * timestamp. Every due answer is recorded there at once, so an immediate second call for the same
 * key gives NONE.
 */
package com.google.firebase.heartbeatinfo;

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
public class DefaultHeartBeatInfo implements HeartBeatInfo {
    private static final ThreadFactory THREAD_FACTORY;
    /**
     * Both checks in getHeartBeatCode read through this provider; the Lazy keeps the storage it
     * first obtained.
     */
    private Provider<HeartBeatInfoStorage> storageProvider;

    static {
        THREAD_FACTORY = runnable -> new Thread(runnable, "heartbeat-information-executor");
    }

    /**
     * Used only by the component factory below; the storage is found from the Context when first
     * needed.
     */
    private DefaultHeartBeatInfo(Context context, Set<HeartBeatConsumer> set) {
        // Core size 0 with an unbounded queue means at most one worker thread, which ends after 30
        // seconds idle.
        this(new Lazy<>(() -> HeartBeatInfoStorage.getInstance(context)), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), THREAD_FACTORY));
    }

    DefaultHeartBeatInfo(Provider<HeartBeatInfoStorage> provider, Set<HeartBeatConsumer> set, Executor executor) {
        this.storageProvider = provider;
    }

    /**
     * Declares HeartBeatInfo for the container: a Context is required, and HeartBeatConsumer
     * entries are gathered as a set, which is empty when none are registered, as in
     * ComponentsExample.
     */
    public static Component<HeartBeatInfo> component() {
        return Component.builder(HeartBeatInfo.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.setOf(HeartBeatConsumer.class))
                .factory(container -> new DefaultHeartBeatInfo(container.get(Context.class), container.setOf(HeartBeatConsumer.class)))
                .build();
    }

    @Override
    public HeartBeat getHeartBeatCode(String key) {
        // One timestamp feeds both checks so they judge the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        // Both checks always run, because each one records now when it answers true; skipping
        // either would leave its time unwritten. Example: the first call for fire-auth on empty
        // preferences finds neither fire-auth nor global stored, so both are due, both now hold
        // this timestamp, and the result is COMBINED.
        boolean shouldSendSdk = this.storageProvider.get().shouldSendSdkHeartBeat(key, currentTimeMillis);
        boolean shouldSendGlobal = this.storageProvider.get().shouldSendGlobalHeartBeat(currentTimeMillis);
        // Both due must be tested first, or COMBINED would never be returned.
        if (shouldSendSdk && shouldSendGlobal) {
            return HeartBeat.COMBINED;
        }
        // Global due but this key not: in ComponentsTest, the key recent was stored 23 hours ago
        // while global was unset, giving GLOBAL.
        if (shouldSendGlobal) {
            return HeartBeat.GLOBAL;
        }
        // Only this key is due, because global was sent within 24 hours. In ComponentsExample,
        // fire-db gives SDK right after fire-auth gave COMBINED.
        if (shouldSendSdk) {
            return HeartBeat.SDK;
        }
        return HeartBeat.NONE;
    }
}
