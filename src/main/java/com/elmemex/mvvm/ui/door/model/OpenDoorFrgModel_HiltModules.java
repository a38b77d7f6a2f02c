/*
 * Registers OpenDoorFrgModel with Hilt's ViewModel lookup. KeyModule adds the model's class name
 * to a string set. BindsModule maps that same string to the model, typed as ViewModel.
 */
package com.elmemex.mvvm.ui.door.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OpenDoorFrgModel_HiltModules {
  private OpenDoorFrgModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.door.model.OpenDoorFrgModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.door.model.OpenDoorFrgModel")
    public abstract ViewModel binds(OpenDoorFrgModel vm);
  }
}
