/*
 * A Dagger factory that builds a new HomeFragmentViewModel each time get is called, taking the
 * GalaxyHttpRepository the provider returns at that moment. create wraps a provider in a new
 * factory, and newInstance builds the view model directly from a repository.
 */
package com.elmemex.mvvm.ui.main.viewmodel;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public HomeFragmentViewModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    return newInstance(httpRepositoryProvider.get());
  }

  public static HomeFragmentViewModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new HomeFragmentViewModel_Factory(httpRepositoryProvider);
  }

  // Skips the provider, so a caller that already holds a repository can build the view model
  // without a factory.
  public static HomeFragmentViewModel newInstance(GalaxyHttpRepository httpRepository) {
    return new HomeFragmentViewModel(httpRepository);
  }
}
