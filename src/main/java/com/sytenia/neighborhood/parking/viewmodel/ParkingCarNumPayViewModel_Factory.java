/*
 * Builds ParkingCarNumPayViewModel instances for Dagger. get pulls a GalaxyHttpRepository from the
 * provider on every call and hands it to newInstance, so the repository is resolved when each view
 * model is made, not when the factory is built. The static create and newInstance let a caller
 * build the factory or the view model directly without going through an injector.
 */
package com.sytenia.neighborhood.parking.viewmodel;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkingCarNumPayViewModel_Factory implements Factory<ParkingCarNumPayViewModel> {
  private final Provider<GalaxyHttpRepository> repositoryProvider;

  public ParkingCarNumPayViewModel_Factory(Provider<GalaxyHttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ParkingCarNumPayViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ParkingCarNumPayViewModel_Factory create(
      Provider<GalaxyHttpRepository> repositoryProvider) {
    return new ParkingCarNumPayViewModel_Factory(repositoryProvider);
  }

  public static ParkingCarNumPayViewModel newInstance(GalaxyHttpRepository repository) {
    return new ParkingCarNumPayViewModel(repository);
  }
}
