/*
 * Builds GalaxyHttpRepository instances for Dagger from two providers: one for the API service and
 * one for the coroutine context used as the IO dispatcher. Each call to get resolves both
 * providers and passes their results to newInstance, so every call yields a new repository. The
 * static create method wraps the two providers in a factory, and the static newInstance method
 * builds a repository directly from ready values.
 */
package com.elmemex.mvvm.http;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class GalaxyHttpRepository_Factory implements Factory<GalaxyHttpRepository> {
  private final Provider<GalaxyHttpApiService> apiServiceProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  public GalaxyHttpRepository_Factory(Provider<GalaxyHttpApiService> apiServiceProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GalaxyHttpRepository get() {
    return newInstance(apiServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GalaxyHttpRepository_Factory create(
      Provider<GalaxyHttpApiService> apiServiceProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new GalaxyHttpRepository_Factory(apiServiceProvider, ioDispatcherProvider);
  }

  public static GalaxyHttpRepository newInstance(GalaxyHttpApiService apiService,
      CoroutineContext ioDispatcher) {
    return new GalaxyHttpRepository(apiService, ioDispatcher);
  }
}
