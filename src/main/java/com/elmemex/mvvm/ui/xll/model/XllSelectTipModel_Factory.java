/*
 * Supplies XllSelectTipModel instances to Dagger: the Provider of GalaxyHttpRepository kept from
 * construction is queried in get, and the repository goes through newInstance into the model's
 * constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllSelectTipModel_Factory implements Factory<XllSelectTipModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllSelectTipModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllSelectTipModel get() {
    // The provider is queried anew each time, so whether models share a repository follows from
    // the provider's scope.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllSelectTipModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllSelectTipModel_Factory(httpRepositoryProvider);
  }

  public static XllSelectTipModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllSelectTipModel(httpRepository);
  }
}
