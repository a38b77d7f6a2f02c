/*
 * Builds XllJoinGroupModel for Dagger. get() pulls a GalaxyHttpRepository from the provider given
 * at construction and calls newInstance(), which invokes the model's constructor with it.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllJoinGroupModel_Factory implements Factory<XllJoinGroupModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllJoinGroupModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllJoinGroupModel get() {
    // The provider is queried on each call, so every model is built with whatever repository the
    // provider returns at that moment.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllJoinGroupModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllJoinGroupModel_Factory(httpRepositoryProvider);
  }

  public static XllJoinGroupModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllJoinGroupModel(httpRepository);
  }
}
