/*
 * Supplies CheckOutViewModel instances for Dagger from a provider of GalaxyHttpRepository. get
 * pulls a repository from the provider on each call and passes it to newInstance, which constructs
 * a new view model. create only wraps the given provider in a new factory.
 */
package com.elmemex.mvvm.ui.checkout.viewmodel;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckOutViewModel_Factory implements Factory<CheckOutViewModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public CheckOutViewModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public CheckOutViewModel get() {
    return newInstance(httpRepositoryProvider.get());
  }

  public static CheckOutViewModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new CheckOutViewModel_Factory(httpRepositoryProvider);
  }

  public static CheckOutViewModel newInstance(GalaxyHttpRepository httpRepository) {
    return new CheckOutViewModel(httpRepository);
  }
}
