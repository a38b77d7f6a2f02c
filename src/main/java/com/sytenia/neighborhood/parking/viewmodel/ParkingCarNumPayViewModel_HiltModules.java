/*
 * Registers ParkingCarNumPayViewModel through two Dagger modules. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same
 * class-name string to a set of strings. Private constructors keep the outer holder and both
 * module classes from being instantiated.
 */
package com.sytenia.neighborhood.parking.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParkingCarNumPayViewModel_HiltModules {
  private ParkingCarNumPayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sytenia.neighborhood.parking.viewmodel.ParkingCarNumPayViewModel")
    public abstract ViewModel binds(ParkingCarNumPayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public static String provide() {
      return "com.sytenia.neighborhood.parking.viewmodel.ParkingCarNumPayViewModel";
    }
  }
}
