/*
 * Registers CarInvoiceDetailViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into a ViewModel map keyed by its class name, and KeyModule adds
 * that same name to a set of keys.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CarInvoiceDetailViewModel_HiltModules {
  private CarInvoiceDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.payrecord.model.CarInvoiceDetailViewModel")
    public abstract ViewModel binds(CarInvoiceDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("StringFormatInvalid")
    public static String provide() {
      // Returns the same name used as the map key in BindsModule, so the set entry and the map
      // entry match.
      return "com.elmemex.mvvm.ui.payrecord.model." + "CarInvoiceDetailViewModel";
    }
  }
}
