/*
 * Builds CarPayRecordViewModel objects for Dagger. On each get it takes a GalaxyHttpRepository
 * from the stored provider and hands it to the constructor through newInstance.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarPayRecordViewModel_Factory implements Factory<CarPayRecordViewModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public CarPayRecordViewModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public CarPayRecordViewModel get() {
    // Every call returns a new view model. Whether the repository is shared depends on how its
    // provider is bound.
    return newInstance(httpRepositoryProvider.get());
  }

  public static CarPayRecordViewModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new CarPayRecordViewModel_Factory(httpRepositoryProvider);
  }

  public static CarPayRecordViewModel newInstance(GalaxyHttpRepository httpRepository) {
    return new CarPayRecordViewModel(httpRepository);
  }
}
