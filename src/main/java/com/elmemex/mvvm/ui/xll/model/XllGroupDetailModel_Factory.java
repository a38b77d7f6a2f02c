/*
 * Constructs XllGroupDetailModel for Dagger, from a GalaxyHttpRepository obtained through the
 * stored provider. get() and newInstance() differ only in where the repository comes from: the
 * provider or the caller.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllGroupDetailModel_Factory implements Factory<XllGroupDetailModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllGroupDetailModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllGroupDetailModel get() {
    // The repository is fetched anew from the provider each time. Any sharing between models
    // depends on that provider's scoping.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllGroupDetailModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllGroupDetailModel_Factory(httpRepositoryProvider);
  }

  public static XllGroupDetailModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllGroupDetailModel(httpRepository);
  }
}
