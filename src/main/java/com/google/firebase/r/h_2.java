package com.google.firebase.r;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class h_2 {

  public interface a<T> {
    String a(T value);
  }

  /**
   * The value is fixed when the component is declared.
   */
  public static Component<?> a(String name, String value) {
    return Component.intoSet(g_2.a(name, value), g_2.class);
  }

  /**
   * The converter runs inside the factory, so it reads the Context supplied by the container.
   */
  public static Component<?> b(String name, a<Context> converter) {
    return Component.intoSetBuilder(g_2.class)
        .add(Dependency.required(Context.class))
        .factory(container -> g_2.a(name, converter.a(container.get(Context.class))))
        .build();
  }
}
