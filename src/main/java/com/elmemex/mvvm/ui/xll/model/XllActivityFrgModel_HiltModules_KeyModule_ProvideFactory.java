/*
 * Exposes KeyModule's class-name string as a Dagger Factory. get() delegates to the static
 * provide(), which checks KeyModule.provide() with checkNotNullFromProvides and throws a
 * NullPointerException on null.
 */
package com.elmemex.mvvm.ui.xll.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XllActivityFrgModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XllActivityFrgModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(XllActivityFrgModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder is initialized by the JVM on the first create() call, so all callers get one
   * shared factory without locking.
   */
  private static final class InstanceHolder {
    private static final XllActivityFrgModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XllActivityFrgModel_HiltModules_KeyModule_ProvideFactory();
  }
}
