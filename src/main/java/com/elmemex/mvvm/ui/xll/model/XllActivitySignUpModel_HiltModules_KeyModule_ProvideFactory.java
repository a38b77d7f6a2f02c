/*
 * Exposes KeyModule's class-name string as a Dagger Factory. get() calls the static provide(),
 * which passes KeyModule.provide() through checkNotNullFromProvides, so a null result throws a
 * NullPointerException.
 */
package com.elmemex.mvvm.ui.xll.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XllActivitySignUpModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XllActivitySignUpModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(XllActivitySignUpModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call, so all callers share one factory
   * without locking.
   */
  private static final class InstanceHolder {
    private static final XllActivitySignUpModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XllActivitySignUpModel_HiltModules_KeyModule_ProvideFactory();
  }
}
