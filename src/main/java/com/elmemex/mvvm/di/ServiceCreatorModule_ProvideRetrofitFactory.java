package com.elmemex.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The OkHttpClient is fetched from the provider on every get(), so whether the instance is shared
 * depends on that provider's scoping.
 */
public final class ServiceCreatorModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ServiceCreatorModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(okHttpClientProvider.get());
  }

  public static ServiceCreatorModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ServiceCreatorModule_ProvideRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Throws if the module returns a null Retrofit.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ServiceCreatorModule.INSTANCE.provideRetrofit(okHttpClient));
  }
}
