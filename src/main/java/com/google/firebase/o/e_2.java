package com.google.firebase.o;

/**
 * A consumer of heartbeats; d_2 asks the container for the set of them.
 */
public interface e_2 {
}
