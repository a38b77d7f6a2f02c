/*
 * Handles each OkHttp request by swapping in the headers from HttpHeaderProvider, logging the
 * method and URL, and passing the request on down the chain.
 */
package com.elmemex.mvvm.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Log.d("addHeader", "Before");
            Headers headers = HttpHeaderProvider.getInstance().getHeaders();
            if (request.method().equals("get")) {
            }
            // headers(...) replaces the request's whole header set rather than adding to it.
            request = request.newBuilder().headers(headers).build();
        } catch (Exception e) {
            Log.d("addHeader", "Error");
            e.printStackTrace();
            return chain.proceed(request);
        }
        Log.i("galaxy", request.method() + " " + request.url());
        Log.d("addHeader", "after");
        return chain.proceed(request);
    }
}
