/*
 * Builds XllNewsVideoModel instances for Dagger: the factory keeps a provider of
 * GalaxyHttpRepository, and each get pulls a repository from it and passes it through newInstance
 * to the model's constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllNewsVideoModel_Factory implements Factory<XllNewsVideoModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllNewsVideoModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllNewsVideoModel get() {
    // The provider is asked again on every call, so each new model receives whatever repository
    // that provider yields at that moment.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllNewsVideoModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllNewsVideoModel_Factory(httpRepositoryProvider);
  }

  public static XllNewsVideoModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllNewsVideoModel(httpRepository);
  }
}
