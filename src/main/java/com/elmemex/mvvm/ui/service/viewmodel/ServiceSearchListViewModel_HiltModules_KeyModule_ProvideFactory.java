/*
 * Exposes KeyModule's class-name string as a Dagger Factory. get() forwards to the static
 * provide(), which calls KeyModule.provide() and throws a NullPointerException through
 * checkNotNullFromProvides if the result is null.
 */
package com.elmemex.mvvm.ui.service.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceSearchListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceSearchListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ServiceSearchListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized by the JVM on the first create() call, giving all callers one
   * shared factory without locking.
   */
  private static final class InstanceHolder {
    private static final ServiceSearchListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceSearchListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
