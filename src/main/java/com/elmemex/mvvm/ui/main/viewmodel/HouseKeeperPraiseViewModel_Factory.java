/*
 * A Dagger factory that builds a new HouseKeeperPraiseViewModel each time get is called, taking
 * the GalaxyHttpRepository the provider returns at that moment. create wraps a provider in a new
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
public final class HouseKeeperPraiseViewModel_Factory implements Factory<HouseKeeperPraiseViewModel> {
  private final Provider<GalaxyHttpRepository> repositoryProvider;

  public HouseKeeperPraiseViewModel_Factory(
      Provider<GalaxyHttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HouseKeeperPraiseViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HouseKeeperPraiseViewModel_Factory create(
      Provider<GalaxyHttpRepository> repositoryProvider) {
    return new HouseKeeperPraiseViewModel_Factory(repositoryProvider);
  }

  // Skips the provider, so a caller that already holds a repository can build the view model
  // without a factory.
  public static HouseKeeperPraiseViewModel newInstance(GalaxyHttpRepository repository) {
    return new HouseKeeperPraiseViewModel(repository);
  }
}
