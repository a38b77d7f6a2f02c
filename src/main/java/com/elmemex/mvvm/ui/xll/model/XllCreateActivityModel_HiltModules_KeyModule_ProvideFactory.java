/*
 * Exposes KeyModule's class-name string as a Dagger Factory. get() delegates to the static
 * provide(), which wraps KeyModule.provide() in checkNotNullFromProvides and throws a
 * NullPointerException if it returns null.
 */
package com.elmemex.mvvm.ui.xll.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XllCreateActivityModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XllCreateActivityModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(XllCreateActivityModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder is initialized by the JVM on the first create() call, so every caller receives the
   * same factory without locking.
   */
  private static final class InstanceHolder {
    private static final XllCreateActivityModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XllCreateActivityModel_HiltModules_KeyModule_ProvideFactory();
  }
}
