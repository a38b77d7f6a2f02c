/*
 * Turns KeyModule.provide() for XllGroupDetailModel into a Dagger Factory of String. get()
 * forwards to the static provide(), which null-checks the result. create() returns a single lazily
 * built instance.
 */
package com.elmemex.mvvm.ui.xll.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XllGroupDetailModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XllGroupDetailModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null return from the @Provides method by throwing.
    return Preconditions.checkNotNullFromProvides(XllGroupDetailModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final XllGroupDetailModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XllGroupDetailModel_HiltModules_KeyModule_ProvideFactory();
  }
}
