/*
 * Registers XllCreateActivityModel for Hilt's view-model lookup. BindsModule adds it to a
 * String-to-ViewModel map keyed by its fully qualified class name. KeyModule contributes the same
 * name to a string set, so the two literals must match.
 */
package com.elmemex.mvvm.ui.xll.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class XllCreateActivityModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel")
    public abstract ViewModel binds(XllCreateActivityModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel";
    }
  }

  /**
   * The private constructor blocks instantiation; the class only groups the nested modules.
   */
  private XllCreateActivityModel_HiltModules() {
  }
}
