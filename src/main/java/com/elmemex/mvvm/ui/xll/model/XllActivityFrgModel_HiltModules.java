/*
 * Registers XllActivityFrgModel for Hilt's view-model lookup. BindsModule puts it in a
 * String-to-ViewModel map keyed by its fully qualified class name. KeyModule adds that same name
 * to a string set, so the two literals must match.
 */
package com.elmemex.mvvm.ui.xll.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class XllActivityFrgModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.xll.model.XllActivityFrgModel")
    public abstract ViewModel binds(XllActivityFrgModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.xll.model.XllActivityFrgModel";
    }
  }

  /**
   * The private constructor blocks instantiation; only the nested modules are meant to be used.
   */
  private XllActivityFrgModel_HiltModules() {
  }
}
