/*
 * Registers ParkingPayHistoryModel with Dagger multibindings. BindsModule places the model into a
 * map of ViewModel values keyed by its fully qualified class name. KeyModule adds that same
 * class-name string to a set of strings. The private constructors keep all three classes from
 * being instantiated.
 */
package com.elmemex.mvvm.ui.car.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParkingPayHistoryModel_HiltModules {
  private ParkingPayHistoryModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel")
    public abstract ViewModel binds(ParkingPayHistoryModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel";
    }
  }
}
