/*
 * Builds PayDetailCarViewModel objects for Dagger. On each get it takes a GalaxyHttpRepository
 * from the stored provider and hands it to the constructor through newInstance.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayDetailCarViewModel_Factory implements Factory<PayDetailCarViewModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public PayDetailCarViewModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public PayDetailCarViewModel get() {
    // Every call returns a new view model. Whether the repository is shared depends on how its
    // provider is bound.
    return newInstance(httpRepositoryProvider.get());
  }

  public static PayDetailCarViewModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new PayDetailCarViewModel_Factory(httpRepositoryProvider);
  }

  public static PayDetailCarViewModel newInstance(GalaxyHttpRepository httpRepository) {
    return new PayDetailCarViewModel(httpRepository);
  }
}
