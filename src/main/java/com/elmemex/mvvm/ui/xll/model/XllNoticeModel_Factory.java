/*
 * Produces XllNoticeModel instances for Dagger: the stored Provider of GalaxyHttpRepository is
 * queried in get, and the repository it returns is passed through newInstance into the model's
 * constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllNoticeModel_Factory implements Factory<XllNoticeModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllNoticeModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllNoticeModel get() {
    // The provider is consulted on every call, so repeated gets may share or not share a
    // repository depending on that provider's scope.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllNoticeModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllNoticeModel_Factory(httpRepositoryProvider);
  }

  public static XllNoticeModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllNoticeModel(httpRepository);
  }
}
