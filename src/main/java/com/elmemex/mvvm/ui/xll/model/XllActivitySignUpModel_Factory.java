/*
 * Builds XllActivitySignUpModel instances from a GalaxyHttpRepository provider. create() wraps the
 * provider, get() obtains a repository per call and forwards it to newInstance(), and
 * newInstance() alone calls the constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllActivitySignUpModel_Factory implements Factory<XllActivitySignUpModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllActivitySignUpModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllActivitySignUpModel get() {
    // Each get() asks the provider again, so a new model is built every time; whether the
    // repository is reused depends on the provider.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllActivitySignUpModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllActivitySignUpModel_Factory(httpRepositoryProvider);
  }

  public static XllActivitySignUpModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllActivitySignUpModel(httpRepository);
  }
}
