package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/**
 * A component declaration: the interface it provides (or adds to the set of), its dependencies
 * and the factory that makes its instance from the container the component runtime hands in.
 */
public final class m_2<T> {
    private final Class<T> a;
    private final boolean b;
    private final Set<t> c;
    private final Factory<T> d;

    public interface Container {
        <U> U get(Class<U> anInterface);
        <U> Set<U> b(Class<U> anInterface);
    }

    public interface Factory<T> {
        T create(Container container);
    }

    private m_2(b_2<T> builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
    }

    public static <T> b_2<T> a(Class<T> anInterface) { return new b_2<>(anInterface, false); }
    public static <T> b_2<T> h(Class<T> anInterface) { return new b_2<>(anInterface, true); }
    public static <T> m_2<T> g(T value, Class<T> anInterface) { return h(anInterface).e(container -> value).d(); }

    public T create(Container container) { return this.d.create(container); }

    public static class b_2<T> {
        private final Class<T> a;
        private final boolean b;
        private final Set<t> c = new HashSet<>();
        private Factory<T> d;

        private b_2(Class<T> anInterface, boolean setMember) {
            this.a = anInterface;
            this.b = setMember;
        }

        public b_2<T> b(t dependency) { this.c.add(dependency); return this; }
        public b_2<T> e(Factory<T> factory) { this.d = factory; return this; }
        public m_2<T> d() { return new m_2<>(this); }
    }
}
