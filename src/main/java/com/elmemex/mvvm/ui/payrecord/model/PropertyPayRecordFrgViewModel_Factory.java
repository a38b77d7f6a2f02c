/*
 * Builds PropertyPayRecordFrgViewModel objects for Dagger. On each get it takes a
 * GalaxyHttpRepository from the stored provider and passes it to the constructor through
 * newInstance.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import com.elmemex.mvvm.http.GalaxyHttpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyPayRecordFrgViewModel_Factory implements Factory<PropertyPayRecordFrgViewModel> {
  private final Provider<GalaxyHttpRepository> httpRepositoryProvider;

  public PropertyPayRecordFrgViewModel_Factory(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    this.httpRepositoryProvider = httpRepositoryProvider;
  }

  @Override
  public PropertyPayRecordFrgViewModel get() {
    // Every call returns a new view model. Whether the repository is shared between those view
    // models depends on how its provider is bound.
    return newInstance(httpRepositoryProvider.get());
  }

  public static PropertyPayRecordFrgViewModel_Factory create(
      Provider<GalaxyHttpRepository> httpRepositoryProvider) {
    return new PropertyPayRecordFrgViewModel_Factory(httpRepositoryProvider);
  }

  public static PropertyPayRecordFrgViewModel newInstance(GalaxyHttpRepository httpRepository) {
    return new PropertyPayRecordFrgViewModel(httpRepository);
  }
}
