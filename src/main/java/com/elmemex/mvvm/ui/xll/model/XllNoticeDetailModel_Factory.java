/*
 * Creates XllNoticeDetailModel objects for Dagger: a Provider of GalaxyHttpRepository is stored at
 * construction, and get fetches a repository from it and hands it to newInstance, which calls the
 * model's constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllNoticeDetailModel_Factory implements Factory<XllNoticeDetailModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllNoticeDetailModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllNoticeDetailModel get() {
    // Each call fetches from the provider anew; whether the same repository object is shared
    // between models depends solely on how that provider is scoped.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllNoticeDetailModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllNoticeDetailModel_Factory(httpRepositoryProvider);
  }

  public static XllNoticeDetailModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllNoticeDetailModel(httpRepository);
  }
}
