/*
 * Serves the class-name string from KeyModule as a Dagger Factory of String. create returns a
 * single shared instance from a holder class. provide calls KeyModule.provide and rejects a null
 * result through checkNotNullFromProvides.
 */
package com.elmemex.mvvm.ui.checkpwd.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePwdModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePwdModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangePwdModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangePwdModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePwdModel_HiltModules_KeyModule_ProvideFactory();
  }
}
