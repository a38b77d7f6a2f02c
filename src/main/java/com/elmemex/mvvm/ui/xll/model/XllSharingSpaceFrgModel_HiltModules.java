/*
 * Wires XllSharingSpaceFrgModel into Hilt's ViewModel lookup: BindsModule inserts the injected
 * instance into a ViewModel map keyed by its full class name, and KeyModule adds that identical
 * name to a string set.
 */
package com.elmemex.mvvm.ui.xll.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class XllSharingSpaceFrgModel_HiltModules {
  private XllSharingSpaceFrgModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.xll.model.XllSharingSpaceFrgModel")
    public abstract ViewModel binds(XllSharingSpaceFrgModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds exactly; a mismatch would leave the set naming a key
      // absent from the map.
      return "com.elmemex.mvvm.ui.xll.model.XllSharingSpaceFrgModel";
    }
  }
}
