/*
 * Builds PayDetailPropertyModel objects for Dagger. On each get it takes a GalaxyHttpRepository
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayDetailPropertyModel_Factory implements Factory<PayDetailPropertyModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public PayDetailPropertyModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public PayDetailPropertyModel get() {
    // Every call returns a new model object. Whether the repository is shared depends on how its
    // provider is bound.
    return newInstance(httpRepositoryProvider.get());
  }

  public static PayDetailPropertyModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new PayDetailPropertyModel_Factory(httpRepositoryProvider);
  }

  public static PayDetailPropertyModel newInstance(GalaxyHttpRepository httpRepository) {
    return new PayDetailPropertyModel(httpRepository);
  }
}
