/*
 * Builds XllActivityFrgModel instances from a GalaxyHttpRepository provider. create() wraps the
 * provider, get() pulls a repository on every call and passes it to newInstance(), and
 * newInstance() constructs the model directly.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllActivityFrgModel_Factory implements Factory<XllActivityFrgModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllActivityFrgModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllActivityFrgModel get() {
    // The provider is queried per call, so each get() creates a separate model; the repository's
    // sharing depends on the provider.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllActivityFrgModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllActivityFrgModel_Factory(httpRepositoryProvider);
  }

  public static XllActivityFrgModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllActivityFrgModel(httpRepository);
  }
}
