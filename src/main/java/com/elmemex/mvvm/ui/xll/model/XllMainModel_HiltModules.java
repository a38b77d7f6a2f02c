/*
 * Registers XllMainModel with Dagger multibindings. It goes into a ViewModel map keyed by its
 * fully qualified name, and that name is added to a set of String.
 */
package com.elmemex.mvvm.ui.xll.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class XllMainModel_HiltModules {
  private XllMainModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.xll.model.XllMainModel")
    public abstract ViewModel binds(XllMainModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Mirrors the StringKey above. Editing one without the other desynchronises the set from the
      // map.
      return "com.elmemex.mvvm.ui.xll.model.XllMainModel";
    }
  }
}
