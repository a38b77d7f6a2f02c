/*
 * Builds the singleton network stack for Dagger as a chain. The SSL params feed the OkHttpClient,
 * the client feeds Retrofit, and Retrofit creates GalaxyHttpApiService. Because each provider is
 * @Singleton, one client, one connection pool and one base URL are shared by every injected
 * service.
 */
package com.elmemex.mvvm.di

import com.elmemex.mvvm.framework.HttpsUtils
import com.elmemex.mvvm.http.GalaxyHttpApiService
import com.elmemex.mvvm.http.GalaxySignInterceptor
import com.elmemex.mvvm.http.RequestTokenInterceptor
import com.elmemex.mvvm.http.adapter.MyKotlinJsonAdapterFactory
import com.elmemex.mvvm.http.adapter.MyStandardJsonAdapters
import com.sytenia.neighborhood.jsonthread.HttpConstants
import com.skydoves.sandwich.coroutines.CoroutinesResponseCallAdapterFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求服务
 */
@Module
object ServiceCreatorModule {

    /**
     * Seconds; applied to connect and write only, so the read timeout stays at OkHttp's 10-second
     * default.
     */
    private const val DEFAULT_TIMEOUT = 20L //默认超时时长
    /**
     * Evaluates to 5 × 1024 × 2048 = 10,485,760, stored as a Float.
     */
    const val CACHE_TIMEOUT = (5 * 1024 * 2048).toFloat() //缓存时长

    @Provides
    @Singleton
    fun priorityServices(
    ): HttpsUtils.SSLParams {
        return HttpsUtils.getSslSocketFactory()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        sslParams: HttpsUtils.SSLParams
    ): OkHttpClient {
        // Application interceptors run in the order added, so RequestTokenInterceptor sees each
        // request before GalaxySignInterceptor does. The pool keeps at most 8 idle connections and
        // evicts each after 15 idle seconds.
        return OkHttpClient.Builder()
            .addInterceptor(RequestTokenInterceptor())
            .addInterceptor(GalaxySignInterceptor())
            .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)  //设置链接超时
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)    //设置写入超时
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The Sandwich call adapter wraps responses as ApiResponse and Gson handles JSON. Retrofit
        // rejects a base URL whose path does not end in '/'. The URL is read once, when this
        // singleton is built.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
           .addCallAdapterFactory(CoroutinesResponseCallAdapterFactory.create())
            .baseUrl(HttpConstants.getBaseUrl())
            .build()
    }

    private fun getMoshi(): Moshi {
        return Moshi.Builder()
            .add(MyKotlinJsonAdapterFactory())
            .add(MyStandardJsonAdapters.FACTORY)
            .build()
    }

    @Provides
    @Singleton
    fun provideGalaxyApi(retrofit: Retrofit): GalaxyHttpApiService {
        // Returns a dynamic proxy; each interface method call becomes a request through the
        // Retrofit above.
        return retrofit.create(GalaxyHttpApiService::class.java)
    }

}
