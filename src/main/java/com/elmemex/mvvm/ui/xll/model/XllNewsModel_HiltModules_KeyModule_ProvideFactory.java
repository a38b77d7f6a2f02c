/*
 * Provides the XllNewsModel key string as a Dagger Factory of String. The static provide()
 * null-checks KeyModule.provide(), get() forwards to it, and create() returns one lazily created
 * instance.
 */
package com.elmemex.mvvm.ui.xll.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XllNewsModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XllNewsModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(XllNewsModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, on first access to InstanceHolder, which the JVM's class initialisation makes
     * thread-safe.
     */
    private static final XllNewsModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XllNewsModel_HiltModules_KeyModule_ProvideFactory();
  }
}
