/*
 * Registers XllActivitySignUpModel for Hilt's view-model lookup. BindsModule inserts it into a
 * String-to-ViewModel map under its fully qualified class name. KeyModule adds the identical name
 * to a string set, so both literals must stay in step.
 */
package com.elmemex.mvvm.ui.xll.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class XllActivitySignUpModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.xll.model.XllActivitySignUpModel")
    public abstract ViewModel binds(XllActivitySignUpModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.xll.model.XllActivitySignUpModel";
    }
  }

  /**
   * The private constructor prevents instantiation, since the class exists only to hold the two
   * modules.
   */
  private XllActivitySignUpModel_HiltModules() {
  }
}
