/*
 * Builds PayDetailPreModel objects for Dagger. On each get it takes a GalaxyHttpRepository from
 * the stored provider and passes it to the constructor through newInstance.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayDetailPreModel_Factory implements Factory<PayDetailPreModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public PayDetailPreModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public PayDetailPreModel get() {
    // Every call returns a new model object. Whether the repository is shared depends on how its
    // provider is bound.
    return newInstance(httpRepositoryProvider.get());
  }

  public static PayDetailPreModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new PayDetailPreModel_Factory(httpRepositoryProvider);
  }

  public static PayDetailPreModel newInstance(GalaxyHttpRepository httpRepository) {
    return new PayDetailPreModel(httpRepository);
  }
}
