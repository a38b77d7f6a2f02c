/*
 * Builds ServiceSearchListViewModel instances from a GalaxyHttpRepository provider. create() wraps
 * the provider, get() fetches a repository and delegates to newInstance(), and newInstance()
 * builds directly for callers that already hold a repository.
 */
package com.elmemex.mvvm.ui.service.viewmodel;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceSearchListViewModel_Factory implements Factory<ServiceSearchListViewModel> {
  private final Provider<GalaxyHttpRepository> repositoryProvider;

  public ServiceSearchListViewModel_Factory(
      Provider<GalaxyHttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServiceSearchListViewModel get() {
    // The provider is called on each get(), so every call constructs a fresh view model; sharing
    // of the repository depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static ServiceSearchListViewModel_Factory create(
      Provider<GalaxyHttpRepository> repositoryProvider) {
    return new ServiceSearchListViewModel_Factory(repositoryProvider);
  }

  public static ServiceSearchListViewModel newInstance(GalaxyHttpRepository repository) {
    return new ServiceSearchListViewModel(repository);
  }
}
