/*
 * Hooks XllSelectCommunityModel into Hilt's ViewModel lookup: BindsModule places the injected
 * instance in a ViewModel map keyed by its full class name, and KeyModule contributes that same
 * name to a string set.
 */
package com.elmemex.mvvm.ui.xll.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class XllSelectCommunityModel_HiltModules {
  private XllSelectCommunityModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.xll.model.XllSelectCommunityModel")
    public abstract ViewModel binds(XllSelectCommunityModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on binds so that the name in the set finds the corresponding
      // map entry.
      return "com.elmemex.mvvm.ui.xll.model.XllSelectCommunityModel";
    }
  }
}
