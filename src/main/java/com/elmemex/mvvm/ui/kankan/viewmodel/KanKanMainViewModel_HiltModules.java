/*
 * Registers KanKanMainViewModel with Hilt through two Dagger modules: one binds it into the
 * ViewModel map, and the other adds its class name to a set of keys.
 */
package com.elmemex.mvvm.ui.kankan.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KanKanMainViewModel_HiltModules {
  private KanKanMainViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string that KeyModule adds to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.kankan.viewmodel.KanKanMainViewModel")
    public abstract ViewModel binds(KanKanMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.kankan.viewmodel.KanKanMainViewModel";
    }
  }
}
