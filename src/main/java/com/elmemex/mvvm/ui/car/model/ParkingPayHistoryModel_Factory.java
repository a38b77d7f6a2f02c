/*
 * Supplies ParkingPayHistoryModel instances for Dagger from a provider of GalaxyHttpRepository.
 * get asks the provider for a repository on every call and passes it to newInstance, so each call
 * gives a new model. create wraps a provider in a factory, and newInstance builds a model directly
 * from a repository.
 */
package com.elmemex.mvvm.ui.car.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkingPayHistoryModel_Factory implements Factory<ParkingPayHistoryModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public ParkingPayHistoryModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public ParkingPayHistoryModel get() {
    return newInstance(httpRepositoryProvider.get());
  }

  public static ParkingPayHistoryModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new ParkingPayHistoryModel_Factory(httpRepositoryProvider);
  }

  public static ParkingPayHistoryModel newInstance(GalaxyHttpRepository httpRepository) {
    return new ParkingPayHistoryModel(httpRepository);
  }
}
