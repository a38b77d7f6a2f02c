/*
 * Exposes the XllMainModel key string through a stateless Dagger Factory of String. get()
 * delegates to the null-checked static provide(), and create() returns a shared instance.
 */
package com.elmemex.mvvm.ui.xll.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XllMainModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XllMainModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() yields null, so only non-null names reach the set.
    return Preconditions.checkNotNullFromProvides(XllMainModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final XllMainModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XllMainModel_HiltModules_KeyModule_ProvideFactory();
  }
}
