/*
 * Supplies the KanKanListFragmentViewModel key string from KeyModule through one shared, stateless
 * factory.
 */
package com.elmemex.mvvm.ui.kankan.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KanKanListFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KanKanListFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null; here provide returns a constant.
    return Preconditions.checkNotNullFromProvides(KanKanListFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final KanKanListFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KanKanListFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
