package com.google.firebase.components;

import com.google.firebase.p.b_2;

/**
 * Asks its provider once, on the first get(), and keeps the value.
 */
public class y<T> implements b_2<T> {
    private b_2<T> a;
    private T b;

    public y(b_2<T> provider) {
        this.a = provider;
    }

    @Override
    public synchronized T get() {
        if (this.a != null) {
            this.b = this.a.get();
            this.a = null;
        }
        return this.b;
    }
}
