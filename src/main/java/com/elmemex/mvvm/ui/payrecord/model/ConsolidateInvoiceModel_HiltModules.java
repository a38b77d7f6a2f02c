/*
 * Registers ConsolidateInvoiceModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into a ViewModel map under its class name, and KeyModule adds that
 * same name to a set of keys.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConsolidateInvoiceModel_HiltModules {
  private ConsolidateInvoiceModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.payrecord.model.ConsolidateInvoiceModel")
    public abstract ViewModel binds(ConsolidateInvoiceModel vm);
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
      return "com.elmemex.mvvm.ui.payrecord.model." + "ConsolidateInvoiceModel";
    }
  }
}
