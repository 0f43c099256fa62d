/*
 * Keeps one process-wide list of listeners and passes each event name to all of them, in the order
 * they were added. Listeners are never removed, so each one added keeps getting events for the
 * life of the process.
 */
package com.telnevio.zoom_us;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands event names from the plugin to the meeting screen.
 */
public final class ZoomHub {
    private static final ZoomHub instance = new ZoomHub();
    private final List<EventListener> listeners = new ArrayList<>();

    public static ZoomHub getInstance() {
        return instance;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Listeners run on the caller's thread before this returns; with none added, nothing happens.
     */
    public void dispatchEvent(String type) {
        for (EventListener listener : listeners) {
            listener.onEvent(type);
        }
    }
}
