/*
 * Builds XllSharingSpaceModel instances for Dagger: the Provider of GalaxyHttpRepository held
 * since construction is called in get, and the returned repository is given to newInstance, which
 * invokes the model's constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllSharingSpaceModel_Factory implements Factory<XllSharingSpaceModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllSharingSpaceModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllSharingSpaceModel get() {
    // Calling the provider each time means repository sharing between models is governed entirely
    // by the provider's scope.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllSharingSpaceModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllSharingSpaceModel_Factory(httpRepositoryProvider);
  }

  public static XllSharingSpaceModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllSharingSpaceModel(httpRepository);
  }
}
