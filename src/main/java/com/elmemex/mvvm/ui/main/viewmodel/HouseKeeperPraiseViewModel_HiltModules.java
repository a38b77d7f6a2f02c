/*
 * Registers HouseKeeperPraiseViewModel for Hilt's view model lookup. One module binds the class
 * into a map of ViewModel keyed by its full class name, and the other adds that same name to a set
 * of strings.
 */
package com.elmemex.mvvm.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HouseKeeperPraiseViewModel_HiltModules {
  private HouseKeeperPraiseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same key string that KeyModule provides below.
     */
    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel")
    public abstract ViewModel binds(HouseKeeperPraiseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel";
    }
  }
}
