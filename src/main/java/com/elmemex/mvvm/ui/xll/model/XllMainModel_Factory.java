/*
 * Instantiates XllMainModel for Dagger. A GalaxyHttpRepository comes from the held provider on
 * each get() and goes through newInstance() to the constructor. create() simply wraps a provider.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllMainModel_Factory implements Factory<XllMainModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllMainModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllMainModel get() {
    // The result is never cached here, so two get() calls produce two separate models.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllMainModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllMainModel_Factory(httpRepositoryProvider);
  }

  public static XllMainModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllMainModel(httpRepository);
  }
}
