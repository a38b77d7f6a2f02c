/*
 * Creates UserLoginMainViewModel instances for Dagger, taking the GalaxyHttpRepository from a
 * Provider that is held from construction.
 */
package com.elmemex.mvvm.ui.login;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLoginMainViewModel_Factory implements Factory<UserLoginMainViewModel> {
  private final Provider<GalaxyHttpRepository> repositoryProvider;

  public UserLoginMainViewModel_Factory(Provider<GalaxyHttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserLoginMainViewModel get() {
    // Calls the provider each time, so the ViewModel gets whatever repository instance that
    // binding yields.
    return newInstance(repositoryProvider.get());
  }

  public static UserLoginMainViewModel_Factory create(
      Provider<GalaxyHttpRepository> repositoryProvider) {
    return new UserLoginMainViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the ViewModel straight from a repository, without a provider.
   */
  public static UserLoginMainViewModel newInstance(GalaxyHttpRepository repository) {
    return new UserLoginMainViewModel(repository);
  }
}
