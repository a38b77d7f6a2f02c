/*
 * Builds XllCreateActivityModel instances from a GalaxyHttpRepository provider. create() wraps the
 * provider, get() takes a repository on every call and passes it to newInstance(), and
 * newInstance() constructs the model directly.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllCreateActivityModel_Factory implements Factory<XllCreateActivityModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllCreateActivityModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllCreateActivityModel get() {
    // The provider runs on each get(), so each call returns a new model; any sharing of the
    // repository is up to the provider.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllCreateActivityModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllCreateActivityModel_Factory(httpRepositoryProvider);
  }

  public static XllCreateActivityModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllCreateActivityModel(httpRepository);
  }
}
