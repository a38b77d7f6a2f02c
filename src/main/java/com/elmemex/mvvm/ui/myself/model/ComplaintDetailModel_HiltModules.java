/*
 * Registers ComplaintDetailModel through Dagger multibindings. BindsModule binds the model into a
 * map of ViewModel entries keyed by its class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.elmemex.mvvm.ui.myself.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ComplaintDetailModel_HiltModules {
  private ComplaintDetailModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel")
    public abstract ViewModel binds(ComplaintDetailModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string has to match the StringKey on binds above, since both entries name the same
      // model.
      return "com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel";
    }
  }
}
