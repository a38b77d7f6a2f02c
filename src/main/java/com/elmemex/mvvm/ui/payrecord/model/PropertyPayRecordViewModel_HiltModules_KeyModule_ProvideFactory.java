/*
 * Exposes KeyModule's class-name string as a Dagger Factory. get() and the static provide() both
 * return KeyModule.provide(), and checkNotNullFromProvides throws a NullPointerException if that
 * method returns null.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertyPayRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PropertyPayRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PropertyPayRecordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call, so every caller receives the same
   * single factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PropertyPayRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PropertyPayRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
