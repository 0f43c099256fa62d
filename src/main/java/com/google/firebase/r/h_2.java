package com.google.firebase.r;

import android.content.Context;

import com.google.firebase.components.m_2;
import com.google.firebase.components.t;

public class h_2 {

  public interface a<T> {
    String a(T value);
  }

  /**
   * The value is fixed when the component is declared.
   */
  public static m_2<?> a(String name, String value) {
    return m_2.g(g_2.a(name, value), g_2.class);
  }

  /**
   * The converter runs inside the factory, so it reads the Context supplied by the container.
   */
  public static m_2<?> b(String name, a<Context> converter) {
    m_2.b_2 builder = m_2.h(g_2.class);
    builder.b(t.i(Context.class));
    builder.e(container -> g_2.a(name, converter.a(container.get(Context.class))));
    return builder.d();
  }
}
