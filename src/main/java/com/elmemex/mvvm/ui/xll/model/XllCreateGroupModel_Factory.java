/*
 * Creates XllCreateGroupModel objects for Dagger. It reads a GalaxyHttpRepository from its
 * provider on each get() and hands it to the static newInstance(). Callers that already hold a
 * repository can call newInstance() directly.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllCreateGroupModel_Factory implements Factory<XllCreateGroupModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllCreateGroupModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllCreateGroupModel get() {
    // The provider is consulted on every call, so the repository is resolved at construction time
    // rather than once per factory.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllCreateGroupModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllCreateGroupModel_Factory(httpRepositoryProvider);
  }

  public static XllCreateGroupModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllCreateGroupModel(httpRepository);
  }
}
