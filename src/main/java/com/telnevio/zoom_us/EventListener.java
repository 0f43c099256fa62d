/*
 * Contract for receiving events, each given as a plain type string.
 */
package com.telnevio.zoom_us;

public interface EventListener {
    void onEvent(String type);
}
