/*
 * Supplies an OkHttpClient by handing SSLParams to the ServiceCreatorModule singleton. The
 * SSLParams dependency is held as a Provider and read only inside get(), so building this factory
 * does not build the SSL settings. The static provideOkHttpClient offers the same step to callers
 * that already have the params.
 */
package com.elmemex.mvvm.di;

import com.elmemex.mvvm.framework.HttpsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServiceCreatorModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpsUtils.SSLParams> sslParamsProvider;

  public ServiceCreatorModule_ProvideOkHttpClientFactory(
      Provider<HttpsUtils.SSLParams> sslParamsProvider) {
    this.sslParamsProvider = sslParamsProvider;
  }

  @Override
  public OkHttpClient get() {
    // A fresh SSLParams lookup happens on each get(), and it feeds straight into client
    // construction.
    return provideOkHttpClient(sslParamsProvider.get());
  }

  public static ServiceCreatorModule_ProvideOkHttpClientFactory create(
      Provider<HttpsUtils.SSLParams> sslParamsProvider) {
    return new ServiceCreatorModule_ProvideOkHttpClientFactory(sslParamsProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpsUtils.SSLParams sslParams) {
    // A null client from the module fails here with a NullPointerException rather than reaching
    // whatever builds requests on it.
    return Preconditions.checkNotNullFromProvides(ServiceCreatorModule.INSTANCE.provideOkHttpClient(sslParams));
  }
}
