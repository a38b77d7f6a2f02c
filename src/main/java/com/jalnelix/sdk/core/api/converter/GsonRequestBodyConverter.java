package com.jalnelix.sdk.core.api.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.jalnelix.sdk.core.json.JsonRequestBody;

import java.io.IOException;

import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Writes a @Body value as JSON. The body is a JsonRequestBody, so the signing interceptor signs
 * exactly this text.
 */
final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return new JsonRequestBody(adapter.toJson(value));
    }
}
