/*
 * Exposes the class-name string from KeyModule as a Dagger Factory of String. create returns one
 * shared instance kept in a holder class that loads lazily. provide calls KeyModule.provide and
 * passes the result through checkNotNullFromProvides, which throws if the result is null.
 */
package com.elmemex.mvvm.ui.car.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkingPayHistoryModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParkingPayHistoryModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParkingPayHistoryModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ParkingPayHistoryModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkingPayHistoryModel_HiltModules_KeyModule_ProvideFactory();
  }
}
