/*
 * Builds container components, each adding one LibraryVersion to the container's set of them.
 * create takes both strings when the component is declared. fromContext instead works out the
 * version from the container's Context when the factory runs. Any number of such components can be
 * registered, and each contributes its own entry.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

  /**
   * Turns a dependency into the version string; the tests pass Context::getPackageName.
   */
  public interface VersionExtractor<T> {
    String extract(T value);
  }

  /**
   * The value is fixed when the component is declared.
   */
  public static Component<?> create(String name, String value) {
    return Component.intoSet(LibraryVersion.create(name, value), LibraryVersion.class);
  }

  /**
   * The converter runs inside the factory, so it reads the Context supplied by the container.
   */
  public static Component<?> fromContext(String name, VersionExtractor<Context> converter) {
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(container -> LibraryVersion.create(name, converter.extract(container.get(Context.class))))
        .build();
  }
}
