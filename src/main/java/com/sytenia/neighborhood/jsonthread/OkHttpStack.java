/*
 * Plugs OkHttp into Volley as its HTTP transport. executeRequest turns a Volley request into an
 * OkHttp call, runs it synchronously, and wraps the status, headers and body stream in a Volley
 * HttpResponse. The base client is copied per call with that request's timeout, so its own
 * settings stay unchanged. Headers come from the request and from Volley's additional map. The
 * body is attached according to the HTTP method, and methodName names the methods that have no
 * builder call of their own.
 */
package com.sytenia.neighborhood.jsonthread;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Runs Volley's requests on OkHttp, with each request's own timeout. */
public class OkHttpStack extends BaseHttpStack {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeout = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool and dispatcher, so only the timeouts
        // differ; a getTimeoutMs of 2500 gives 2500 ms for connect, read and write alike.
        OkHttpClient c = client.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(request.getUrl());
        // Copied first so putAll neither touches the request's own map nor fails if getHeaders
        // returns an unmodifiable one.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // Additional headers go in last, so on a duplicate key their value wins.
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // Null keys or values are skipped, since OkHttp's addHeader rejects null.
            if (e.getKey() != null && e.getValue() != null) b.addHeader(e.getKey(), e.getValue());
        }
        // A null body leaves rb null, and each case below decides what to send in its place.
        byte[] body = request.getBody();
        okhttp3.RequestBody rb = body == null ? null
                : okhttp3.RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
        switch (request.getMethod()) {
            case Request.Method.GET:
            // The old GET-or-POST code goes out as GET when there is no body and as POST when
            // there is one.
            case Request.Method.DEPRECATED_GET_OR_POST:
                if (rb == null) b.get();
                else b.post(rb);
                break;
            case Request.Method.POST:
                // OkHttp requires a body for POST, PUT and PATCH, so a zero-byte body with no
                // media type is sent when the request has none.
                b.post(rb != null ? rb : okhttp3.RequestBody.create(null, new byte[0]));
                break;
            case Request.Method.PUT:
                b.put(rb != null ? rb : okhttp3.RequestBody.create(null, new byte[0]));
                break;
            case Request.Method.DELETE:
                // DELETE may go with or without a body, so rb is passed as is, null included.
                b.delete(rb);
                break;
            case Request.Method.HEAD:
                // HEAD carries no body, so any rb is dropped here.
                b.head();
                break;
            case Request.Method.PATCH:
                b.patch(rb != null ? rb : okhttp3.RequestBody.create(null, new byte[0]));
                break;
            default:
                // Every method code not matched above ends up here, named by methodName.
                b.method(methodName(request.getMethod()), rb);
        }
        // execute blocks until the reply arrives; the response is not closed here because Volley
        // reads its body stream afterwards.
        Response response = c.newCall(b.build()).execute();
        List<Header> out = new ArrayList<>();
        // Copied by index so that repeated header names, such as several Set-Cookie lines, each
        // keep their own entry.
        for (int i = 0; i < response.headers().size(); i++) {
            out.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody rbody = response.body();
        if (rbody == null) return new HttpResponse(response.code(), out);
        // contentLength is -1 when the length is unknown, and Volley then receives -1.
        return new HttpResponse(response.code(), out, (int) rbody.contentLength(), rbody.byteStream());
    }

    /**
     * Reached only from the default case: OPTIONS gives "OPTIONS", and any other code, TRACE
     * included, gives "TRACE".
     */
    private static String methodName(int method) {
        return method == Request.Method.OPTIONS ? "OPTIONS" : "TRACE";
    }
}
