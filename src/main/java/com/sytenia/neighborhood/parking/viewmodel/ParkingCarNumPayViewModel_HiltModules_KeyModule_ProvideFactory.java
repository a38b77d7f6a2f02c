/*
 * Dagger factory for KeyModule's string: get and provide both return the class-name key after
 * Preconditions checks it is non-null. create returns one shared instance, built by the holder
 * idiom when InstanceHolder is first loaded.
 */
package com.sytenia.neighborhood.parking.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkingCarNumPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParkingCarNumPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParkingCarNumPayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ParkingCarNumPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkingCarNumPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
