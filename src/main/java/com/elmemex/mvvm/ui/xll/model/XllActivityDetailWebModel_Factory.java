/*
 * Builds XllActivityDetailWebModel instances from a GalaxyHttpRepository provider. create() wraps
 * the provider, get() fetches one repository per call and hands it to newInstance(), and
 * newInstance() is the single place that calls the constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllActivityDetailWebModel_Factory implements Factory<XllActivityDetailWebModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllActivityDetailWebModel_Factory(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllActivityDetailWebModel get() {
    // Because the provider is invoked each time, every get() yields a new view model; any reuse of
    // the repository is decided by the provider.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllActivityDetailWebModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllActivityDetailWebModel_Factory(httpRepositoryProvider);
  }

  public static XllActivityDetailWebModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllActivityDetailWebModel(httpRepository);
  }
}
