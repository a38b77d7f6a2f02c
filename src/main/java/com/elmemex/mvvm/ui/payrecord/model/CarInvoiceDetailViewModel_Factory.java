/*
 * Builds CarInvoiceDetailViewModel objects for Dagger. On each get it takes a GalaxyHttpRepository
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarInvoiceDetailViewModel_Factory implements Factory<CarInvoiceDetailViewModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public CarInvoiceDetailViewModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public CarInvoiceDetailViewModel get() {
    // Every call returns a new view model. Whether the repository is shared between those view
    // models depends on how its provider is bound.
    return newInstance(httpRepositoryProvider.get());
  }

  public static CarInvoiceDetailViewModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new CarInvoiceDetailViewModel_Factory(httpRepositoryProvider);
  }

  public static CarInvoiceDetailViewModel newInstance(GalaxyHttpRepository httpRepository) {
    return new CarInvoiceDetailViewModel(httpRepository);
  }
}
