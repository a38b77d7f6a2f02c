/*
 * Offers the XllNoticeModel key string as a Dagger factory with one shared instance; get calls the
 * static provide, which takes KeyModule.provide's value and rejects null.
 */
package com.elmemex.mvvm.ui.xll.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XllNoticeModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XllNoticeModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returned null, checkNotNullFromProvides would throw
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(XllNoticeModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on first access through create; JVM class initialization makes that single
     * construction lazy and thread-safe.
     */
    private static final XllNoticeModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XllNoticeModel_HiltModules_KeyModule_ProvideFactory();
  }
}
