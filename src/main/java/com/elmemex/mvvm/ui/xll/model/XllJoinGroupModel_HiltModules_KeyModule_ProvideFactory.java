/*
 * Presents the XllJoinGroupModel key string as a Dagger Factory of String. The static provide()
 * null-checks KeyModule.provide(), get() returns the same value, and create() reuses one holder
 * instance.
 */
package com.elmemex.mvvm.ui.xll.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XllJoinGroupModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XllJoinGroupModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the @Provides method fails here, at provision time.
    return Preconditions.checkNotNullFromProvides(XllJoinGroupModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final XllJoinGroupModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XllJoinGroupModel_HiltModules_KeyModule_ProvideFactory();
  }
}
