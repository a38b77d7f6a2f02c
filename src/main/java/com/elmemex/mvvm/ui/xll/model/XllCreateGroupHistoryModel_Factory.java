/*
 * Builds XllCreateGroupHistoryModel objects for Dagger. get() fetches a GalaxyHttpRepository from
 * the stored provider and passes it to newInstance(), which calls the constructor. create() wraps
 * a provider in a new factory.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllCreateGroupHistoryModel_Factory implements Factory<XllCreateGroupHistoryModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllCreateGroupHistoryModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllCreateGroupHistoryModel get() {
    // Every call makes a fresh model. Whether models share one repository depends on how the
    // provider is scoped, not on this class.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllCreateGroupHistoryModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllCreateGroupHistoryModel_Factory(httpRepositoryProvider);
  }

  public static XllCreateGroupHistoryModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllCreateGroupHistoryModel(httpRepository);
  }
}
