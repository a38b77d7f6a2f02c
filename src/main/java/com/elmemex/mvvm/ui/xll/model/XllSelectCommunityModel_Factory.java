/*
 * Constructs XllSelectCommunityModel objects for Dagger: the factory holds a Provider of
 * GalaxyHttpRepository supplied at construction, and get retrieves a repository from it and
 * forwards it through newInstance to the model's constructor.
 */
package com.elmemex.mvvm.ui.xll.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XllSelectCommunityModel_Factory implements Factory<XllSelectCommunityModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public XllSelectCommunityModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public XllSelectCommunityModel get() {
    // A fresh request goes to the provider on each call; sharing of one repository across models
    // is decided by that provider's scoping, not by this factory.
    return newInstance(httpRepositoryProvider.get());
  }

  public static XllSelectCommunityModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new XllSelectCommunityModel_Factory(httpRepositoryProvider);
  }

  public static XllSelectCommunityModel newInstance(GalaxyHttpRepository httpRepository) {
    return new XllSelectCommunityModel(httpRepository);
  }
}
