/*
 * Builds OpenDoorMainModel objects for Dagger. get takes a GalaxyHttpRepository from the stored
 * provider and hands it to newInstance, so each call returns a new model. create and newInstance
 * give static access to the same two steps.
 */
package com.elmemex.mvvm.ui.door.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenDoorMainModel_Factory implements Factory<OpenDoorMainModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public OpenDoorMainModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public OpenDoorMainModel get() {
    // The repository is fetched on each call, not at construction, so the provider's scoping
    // decides whether models share one repository.
    return newInstance(httpRepositoryProvider.get());
  }

  public static OpenDoorMainModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new OpenDoorMainModel_Factory(httpRepositoryProvider);
  }

  public static OpenDoorMainModel newInstance(GalaxyHttpRepository httpRepository) {
    return new OpenDoorMainModel(httpRepository);
  }
}
