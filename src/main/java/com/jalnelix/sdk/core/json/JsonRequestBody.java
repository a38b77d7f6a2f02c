/*
 * Wraps a JSON string as an OkHttp request body, encoding it to UTF-8 once in the constructor so
 * the reported length and the written bytes always agree.
 */
package com.jalnelix.sdk.core.json;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

/**
 * json的请求体
 */
public class JsonRequestBody extends RequestBody {
    private String content;
    private byte[] bytes;

    public JsonRequestBody(String content) {
        this.content = content;
        // A null content throws NullPointerException here.
        this.bytes = content.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    @Override
    public long contentLength() throws IOException {
        // This is a byte count, not a character count: a string of two Chinese characters gives 6.
        return bytes.length;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json;charset=UTF-8");
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        bufferedSink.write(bytes, 0, bytes.length);
    }
}
