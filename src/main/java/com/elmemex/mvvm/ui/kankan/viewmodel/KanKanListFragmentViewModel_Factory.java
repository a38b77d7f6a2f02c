/*
 * Creates KanKanListFragmentViewModel instances for Dagger, taking the GalaxyHttpRepository from a
 * Provider that is held from construction.
 */
package com.elmemex.mvvm.ui.kankan.viewmodel;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KanKanListFragmentViewModel_Factory implements Factory<KanKanListFragmentViewModel> {
  private final Provider<GalaxyHttpRepository> repositoryProvider;

  public KanKanListFragmentViewModel_Factory(Provider<GalaxyHttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KanKanListFragmentViewModel get() {
    // Asks the provider on every call, so each ViewModel gets whatever repository instance the
    // provider's binding yields.
    return newInstance(repositoryProvider.get());
  }

  public static KanKanListFragmentViewModel_Factory create(
      Provider<GalaxyHttpRepository> repositoryProvider) {
    return new KanKanListFragmentViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the ViewModel directly from a repository, without going through a provider.
   */
  public static KanKanListFragmentViewModel newInstance(GalaxyHttpRepository repository) {
    return new KanKanListFragmentViewModel(repository);
  }
}
