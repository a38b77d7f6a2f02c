/*
 * Supplies the HouseKeeperPraiseViewModel class-name key through Dagger's factory interface and
 * checks that it is not null. create returns one shared instance, which InstanceHolder holds.
 */
package com.elmemex.mvvm.ui.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HouseKeeperPraiseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HouseKeeperPraiseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HouseKeeperPraiseViewModel_HiltModules.KeyModule.provide());
  }

  // This holder class is loaded only when create first runs, so the shared instance is built once
  // and only when it is needed.
  private static final class InstanceHolder {
    private static final HouseKeeperPraiseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HouseKeeperPraiseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
