/*
 * Exposes the XllCreateNewsModel key string as a Factory of String. It delegates to
 * KeyModule.provide() with a null check. One shared instance serves every create() call, because
 * there are no fields.
 */
package com.elmemex.mvvm.ui.xll.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XllCreateNewsModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XllCreateNewsModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(XllCreateNewsModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Lazy holder: this object is built once, when InstanceHolder is first touched through
     * create().
     */
    private static final XllCreateNewsModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XllCreateNewsModel_HiltModules_KeyModule_ProvideFactory();
  }
}
