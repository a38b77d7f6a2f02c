/*
 * Registers PropertyPayRecordViewModel for Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts it into a String-to-ViewModel map under its fully qualified class name.
 * KeyModule adds that same name to a set of strings, so the two literals must stay identical.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PropertyPayRecordViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel")
    public abstract ViewModel binds(PropertyPayRecordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel";
    }
  }

  /**
   * The outer class only groups the two modules, and its private constructor keeps it from being
   * instantiated.
   */
  private PropertyPayRecordViewModel_HiltModules() {
  }
}
