/*
 * Registers SettingPwdModel with Dagger multibindings. BindsModule binds it into a ViewModel map
 * under its fully qualified class name. KeyModule adds the same class-name string to a set.
 * Private constructors keep all three classes from being instantiated.
 */
package com.elmemex.mvvm.ui.checkpwd.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingPwdModel_HiltModules {
  private SettingPwdModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel")
    public abstract ViewModel binds(SettingPwdModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel";
    }
  }
}
