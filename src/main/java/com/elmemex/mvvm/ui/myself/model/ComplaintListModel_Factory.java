/*
 * Builds ComplaintListModel for Dagger. get asks the stored provider for a GalaxyHttpRepository on
 * each call and hands it to newInstance, which runs the constructor. create wraps a provider in a
 * fresh factory.
 */
package com.elmemex.mvvm.ui.myself.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintListModel_Factory implements Factory<ComplaintListModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public ComplaintListModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public ComplaintListModel get() {
    // The repository is requested only when get runs, never when the factory is built.
    return newInstance(httpRepositoryProvider.get());
  }

  public static ComplaintListModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new ComplaintListModel_Factory(httpRepositoryProvider);
  }

  public static ComplaintListModel newInstance(GalaxyHttpRepository httpRepository) {
    return new ComplaintListModel(httpRepository);
  }
}
