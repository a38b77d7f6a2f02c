/*
 * Supplies the string that HelpFindHouseViewModel_HiltModules.KeyModule contributes to Dagger.
 * Both get() and the static provide() call that module method and throw at once if it returns
 * null. create() hands out one shared factory instance.
 */
package com.elmemex.mvvm.ui.goodhouse.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpFindHouseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelpFindHouseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HelpFindHouseViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is loaded only on the first create() call, so the shared instance is built
  // then and reused afterwards.
  private static final class InstanceHolder {
    private static final HelpFindHouseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpFindHouseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
