/*
 * Registers ChangePwdModel with Dagger multibindings. BindsModule maps the fully qualified class
 * name to the model as a ViewModel. KeyModule puts the same class-name string into a set of
 * strings. Both classes have private constructors, so neither is ever instantiated.
 */
package com.elmemex.mvvm.ui.checkpwd.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePwdModel_HiltModules {
  private ChangePwdModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel")
    public abstract ViewModel binds(ChangePwdModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel";
    }
  }
}
