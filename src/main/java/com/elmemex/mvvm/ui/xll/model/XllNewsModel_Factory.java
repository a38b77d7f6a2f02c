/*
 * Creates XllNewsModel objects for Dagger. Each get() resolves a GalaxyHttpRepository from the
 * stored provider and passes it to newInstance(), which calls the constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllNewsModel_Factory implements Factory<XllNewsModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllNewsModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllNewsModel get() {
    // Every call builds a new model. Repository sharing is governed entirely by the provider.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllNewsModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllNewsModel_Factory(httpRepositoryProvider);
  }

  public static XllNewsModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllNewsModel(httpRepository);
  }
}
