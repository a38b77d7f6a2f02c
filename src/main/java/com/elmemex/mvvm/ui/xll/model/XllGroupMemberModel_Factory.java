/*
 * Produces XllGroupMemberModel objects for Dagger. The held provider yields a GalaxyHttpRepository
 * on each get(), and newInstance() passes it straight to the constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllGroupMemberModel_Factory implements Factory<XllGroupMemberModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllGroupMemberModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllGroupMemberModel get() {
    // Each invocation yields a distinct model. This factory neither stores nor reuses the result.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllGroupMemberModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllGroupMemberModel_Factory(httpRepositoryProvider);
  }

  public static XllGroupMemberModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllGroupMemberModel(httpRepository);
  }
}
