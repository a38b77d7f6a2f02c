/*
 * Registers XllActivityDetailWebModel for Hilt's view-model lookup. BindsModule places it in a
 * String-to-ViewModel map under its fully qualified class name. KeyModule adds the same name to a
 * string set, so the two literals must be kept identical.
 */
package com.elmemex.mvvm.ui.xll.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class XllActivityDetailWebModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.xll.model.XllActivityDetailWebModel")
    public abstract ViewModel binds(XllActivityDetailWebModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.xll.model.XllActivityDetailWebModel";
    }
  }

  /**
   * The private constructor prevents instantiation, since the class only groups the two nested
   * modules.
   */
  private XllActivityDetailWebModel_HiltModules() {
  }
}
