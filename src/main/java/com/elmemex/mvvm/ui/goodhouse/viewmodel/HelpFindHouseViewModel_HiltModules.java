package com.elmemex.mvvm.ui.goodhouse.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * BindsModule puts HelpFindHouseViewModel into the ViewModel map under its full class name.
 * KeyModule adds that same name to the key set, so both strings must match the class.
 */
public final class HelpFindHouseViewModel_HiltModules {
  private HelpFindHouseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel")
    public abstract ViewModel binds(HelpFindHouseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel";
    }
  }
}
