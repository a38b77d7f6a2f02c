/*
 * Supplies SettingPwdModel instances for Dagger from a provider of GalaxyHttpRepository. get
 * requests a repository from the provider on every call and passes it to newInstance, which
 * constructs a new model. create wraps a provider in a factory.
 */
package com.elmemex.mvvm.ui.checkpwd.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPwdModel_Factory implements Factory<SettingPwdModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public SettingPwdModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public SettingPwdModel get() {
    return newInstance(httpRepositoryProvider.get());
  }

  public static SettingPwdModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new SettingPwdModel_Factory(httpRepositoryProvider);
  }

  public static SettingPwdModel newInstance(GalaxyHttpRepository httpRepository) {
    return new SettingPwdModel(httpRepository);
  }
}
