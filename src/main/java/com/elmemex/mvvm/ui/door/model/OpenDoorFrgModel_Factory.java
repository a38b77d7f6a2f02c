/*
 * Builds OpenDoorFrgModel objects for Dagger. get takes a GalaxyHttpRepository from the stored
 * provider and passes it to newInstance, so each call returns a new model. create and newInstance
 * give static access to the same two steps.
 */
package com.elmemex.mvvm.ui.door.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenDoorFrgModel_Factory implements Factory<OpenDoorFrgModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public OpenDoorFrgModel_Factory(Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public OpenDoorFrgModel get() {
    // The repository is fetched on each call, not in the constructor, so the provider's own
    // scoping decides whether models share one repository.
    return newInstance(httpRepositoryProvider.get());
  }

  public static OpenDoorFrgModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new OpenDoorFrgModel_Factory(httpRepositoryProvider);
  }

  public static OpenDoorFrgModel newInstance(GalaxyHttpRepository httpRepository) {
    return new OpenDoorFrgModel(httpRepository);
  }
}
