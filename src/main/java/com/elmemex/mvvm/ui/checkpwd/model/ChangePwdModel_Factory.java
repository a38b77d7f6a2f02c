/*
 * Supplies ChangePwdModel instances for Dagger from a provider of GalaxyHttpRepository. get
 * obtains a repository from the provider each time and passes it to newInstance, so every call
 * returns a new model. create builds a factory around a provider.
 */
package com.elmemex.mvvm.ui.checkpwd.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwdModel_Factory implements Factory<ChangePwdModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public ChangePwdModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public ChangePwdModel get() {
    return newInstance(httpRepositoryProvider.get());
  }

  public static ChangePwdModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new ChangePwdModel_Factory(httpRepositoryProvider);
  }

  public static ChangePwdModel newInstance(GalaxyHttpRepository httpRepository) {
    return new ChangePwdModel(httpRepository);
  }
}
