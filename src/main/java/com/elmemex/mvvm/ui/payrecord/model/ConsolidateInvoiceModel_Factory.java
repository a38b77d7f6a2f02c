/*
 * Builds ConsolidateInvoiceModel objects for Dagger. On each get it takes a GalaxyHttpRepository
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsolidateInvoiceModel_Factory implements Factory<ConsolidateInvoiceModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public ConsolidateInvoiceModel_Factory(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public ConsolidateInvoiceModel get() {
    // Every call returns a new model object. Whether the repository is shared depends on how its
    // provider is bound.
    return newInstance(httpRepositoryProvider.get());
  }

  public static ConsolidateInvoiceModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new ConsolidateInvoiceModel_Factory(httpRepositoryProvider);
  }

  public static ConsolidateInvoiceModel newInstance(GalaxyHttpRepository httpRepository) {
    return new ConsolidateInvoiceModel(httpRepository);
  }
}
