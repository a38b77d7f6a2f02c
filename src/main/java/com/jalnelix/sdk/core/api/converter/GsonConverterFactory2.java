/*
 * Plugs Gson into Retrofit: for each declared type it looks up a Gson TypeAdapter and wraps it in
 * a request-body or response-body converter, and every converter shares this factory's single Gson
 * instance.
 */
package com.jalnelix.sdk.core.api.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson的转换工厂
 */
public final class GsonConverterFactory2 extends Converter.Factory {
    private final Gson gson;

    /**
     * Private, so instances come only from create; a null Gson fails at once with a
     * NullPointerException.
     */
    private GsonConverterFactory2(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    public static GsonConverterFactory2 create(Gson gson) {
        return new GsonConverterFactory2(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The full type goes along too, so the response converter can read its first generic
        // argument.
        return new GsonResponseBodyConverter<>(gson, adapter, type);
    }
}
