/*
 * Builds ComplaintDetailModel for Dagger. get asks the stored provider for a GalaxyHttpRepository
 * on every call and passes it to newInstance, which calls the constructor. create wraps a provider
 * in a new factory.
 */
package com.elmemex.mvvm.ui.myself.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintDetailModel_Factory implements Factory<ComplaintDetailModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public ComplaintDetailModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public ComplaintDetailModel get() {
    // The provider is asked at call time, not at construction, so no repository is obtained until
    // a model is actually requested.
    return newInstance(httpRepositoryProvider.get());
  }

  public static ComplaintDetailModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new ComplaintDetailModel_Factory(httpRepositoryProvider);
  }

  public static ComplaintDetailModel newInstance(GalaxyHttpRepository httpRepository) {
    return new ComplaintDetailModel(httpRepository);
  }
}
