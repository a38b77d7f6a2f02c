/*
 * Builds PropertyPayRecordViewModel instances, each from a GalaxyHttpRepository taken from the
 * stored Provider. create() wraps a provider in this factory. get() pulls a repository and passes
 * it to newInstance(), which is the only place the constructor is called.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyPayRecordViewModel_Factory implements Factory<PropertyPayRecordViewModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public PropertyPayRecordViewModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public PropertyPayRecordViewModel get() {
    // The provider is queried on every call, so each get() returns a new view model; whether the
    // repository is shared is up to that provider.
    return newInstance(httpRepositoryProvider.get());
  }

  public static PropertyPayRecordViewModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new PropertyPayRecordViewModel_Factory(httpRepositoryProvider);
  }

  public static PropertyPayRecordViewModel newInstance(GalaxyHttpRepository httpRepository) {
    return new PropertyPayRecordViewModel(httpRepository);
  }
}
