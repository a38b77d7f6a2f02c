/*
 * Supplies the OpenDoorFrgModel key string as a Dagger Factory. Every create call returns one
 * shared instance, and provide passes the module's string through a not-null check before
 * returning it.
 */
package com.elmemex.mvvm.ui.door.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenDoorFrgModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OpenDoorFrgModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of returning if the module method ever yields null.
    return Preconditions.checkNotNullFromProvides(OpenDoorFrgModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom builds INSTANCE when create first touches this class. Class initialization
   * runs once, so all callers share that single instance.
   */
  private static final class InstanceHolder {
    private static final OpenDoorFrgModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OpenDoorFrgModel_HiltModules_KeyModule_ProvideFactory();
  }
}
