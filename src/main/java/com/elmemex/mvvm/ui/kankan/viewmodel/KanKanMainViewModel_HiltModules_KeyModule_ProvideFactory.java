/*
 * Supplies the KanKanMainViewModel key string from KeyModule through one shared, stateless
 * factory.
 */
package com.elmemex.mvvm.ui.kankan.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KanKanMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KanKanMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null; here provide returns a constant.
    return Preconditions.checkNotNullFromProvides(KanKanMainViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created once, the first time create touches this holder.
   */
  private static final class InstanceHolder {
    private static final KanKanMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KanKanMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
