/*
 * Supplies XllCreateNewsModel instances to Dagger. get() resolves a GalaxyHttpRepository from the
 * held provider, then builds the model via newInstance(), which simply invokes the constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllCreateNewsModel_Factory implements Factory<XllCreateNewsModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllCreateNewsModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllCreateNewsModel get() {
    // No caching happens in this class. Each get() returns a newly constructed XllCreateNewsModel.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllCreateNewsModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllCreateNewsModel_Factory(httpRepositoryProvider);
  }

  public static XllCreateNewsModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllCreateNewsModel(httpRepository);
  }
}
