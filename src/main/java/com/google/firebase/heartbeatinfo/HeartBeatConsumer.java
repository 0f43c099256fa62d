package com.google.firebase.heartbeatinfo;

/**
 * A consumer of heartbeats; DefaultHeartBeatInfo asks the container for the set of them.
 */
public interface HeartBeatConsumer {
}
