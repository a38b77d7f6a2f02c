/*
 * Registers ComplaintModel through Dagger multibindings. BindsModule enters the model into a
 * ViewModel map keyed by its class name, and KeyModule puts that same name into a set of strings.
 */
package com.elmemex.mvvm.ui.myself.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ComplaintModel_HiltModules {
  private ComplaintModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.myself.model.ComplaintModel")
    public abstract ViewModel binds(ComplaintModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on binds above, because both entries refer to one model.
      return "com.elmemex.mvvm.ui.myself.model.ComplaintModel";
    }
  }
}
