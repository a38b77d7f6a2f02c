/*
 * Wraps KeyModule.provide as a Dagger Factory of String. get and the static provide both return
 * the model key, checked to be non-null.
 */
package com.elmemex.mvvm.ui.myself.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComplaintDetailModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComplaintDetailModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so every caller shares one instance, which InstanceHolder creates
    // on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ComplaintDetailModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ComplaintDetailModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComplaintDetailModel_HiltModules_KeyModule_ProvideFactory();
  }
}
