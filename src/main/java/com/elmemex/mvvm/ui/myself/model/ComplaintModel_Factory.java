/*
 * Builds ComplaintModel for Dagger. get takes a GalaxyHttpRepository from the stored provider on
 * every call and passes it to newInstance, which calls the constructor. create wraps a provider in
 * a new factory.
 */
package com.elmemex.mvvm.ui.myself.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintModel_Factory implements Factory<ComplaintModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public ComplaintModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public ComplaintModel get() {
    // Asking the provider here, rather than in the constructor, delays getting the repository
    // until a model is needed.
    return newInstance(httpRepositoryProvider.get());
  }

  public static ComplaintModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new ComplaintModel_Factory(httpRepositoryProvider);
  }

  public static ComplaintModel newInstance(GalaxyHttpRepository httpRepository) {
    return new ComplaintModel(httpRepository);
  }
}
