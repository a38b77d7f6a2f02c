package com.elmemex.mvvm.http;

import com.elmemex.mvvm.framework.HttpsUtils;
import com.galvivik.xinghe.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the complaints server (GalaxyApiService). Its base is the system property
 * tw.server.base when set (a test or a local server), else BuildConfig.BASE_URL_TW.
 */
public class RetrofitClient {
    private static final int DEFAULT_TIMEOUT = 20;

    private final Retrofit retrofit;

    private static class RetrofitClientHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return RetrofitClientHolder.INSTANCE;
    }

    private RetrofitClient() {
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestTokenInterceptor())
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        String base = System.getProperty("tw.server.base", BuildConfig.BASE_URL_TW);
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
