/*
 * Registers ServiceSearchListViewModel for Hilt's view-model lookup. BindsModule adds it to a
 * String-to-ViewModel map keyed by its fully qualified class name. KeyModule contributes the same
 * name to a string set, so the two literals must match exactly.
 */
package com.elmemex.mvvm.ui.service.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServiceSearchListViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel")
    public abstract ViewModel binds(ServiceSearchListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel";
    }
  }

  /**
   * The private constructor keeps this grouping class from being instantiated; only its nested
   * modules are used.
   */
  private ServiceSearchListViewModel_HiltModules() {
  }
}
