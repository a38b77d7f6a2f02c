/*
 * Creates XllSharingSpaceFrgModel objects for Dagger: the factory stores a Provider of
 * GalaxyHttpRepository passed at construction, and get obtains a repository from it and passes it
 * through newInstance into the model's constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllSharingSpaceFrgModel_Factory implements Factory<XllSharingSpaceFrgModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllSharingSpaceFrgModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllSharingSpaceFrgModel get() {
    // Because the provider is called on every get, each model receives whatever repository the
    // provider currently returns, shared or new according to its scope.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllSharingSpaceFrgModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllSharingSpaceFrgModel_Factory(httpRepositoryProvider);
  }

  public static XllSharingSpaceFrgModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllSharingSpaceFrgModel(httpRepository);
  }
}
