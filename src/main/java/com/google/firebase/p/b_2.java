package com.google.firebase.p;

/**
 * Provides an instance when asked.
 */
public interface b_2<T> {
    T get();
}
