package com.google.firebase.components;

/**
 * A dependency on an interface: one required instance, or the set of all.
 */
public final class t {
    private final Class<?> a;
    private final boolean b;

    private t(Class<?> anInterface, boolean set) {
        this.a = anInterface;
        this.b = set;
    }

    public static t i(Class<?> anInterface) { return new t(anInterface, false); }
    public static t j(Class<?> anInterface) { return new t(anInterface, true); }
}
