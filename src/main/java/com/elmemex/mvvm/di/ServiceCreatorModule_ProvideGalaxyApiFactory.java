/*
 * Supplies the GalaxyHttpApiService by passing a Retrofit instance to the ServiceCreatorModule
 * singleton. The Retrofit dependency is held as a Provider rather than a value, so it is only
 * resolved when get() runs, and the static provideGalaxyApi lets callers that already hold a
 * Retrofit skip the provider.
 */
package com.elmemex.mvvm.di;

import com.elmemex.mvvm.http.GalaxyHttpApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceCreatorModule_ProvideGalaxyApiFactory implements Factory<GalaxyHttpApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceCreatorModule_ProvideGalaxyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GalaxyHttpApiService get() {
    // The provider is asked on every call, so whether the same Retrofit comes back depends on that
    // provider, not on this class.
    return provideGalaxyApi(retrofitProvider.get());
  }

  public static ServiceCreatorModule_ProvideGalaxyApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceCreatorModule_ProvideGalaxyApiFactory(retrofitProvider);
  }

  public static GalaxyHttpApiService provideGalaxyApi(Retrofit retrofit) {
    // A null service from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceCreatorModule.INSTANCE.provideGalaxyApi(retrofit));
  }
}
