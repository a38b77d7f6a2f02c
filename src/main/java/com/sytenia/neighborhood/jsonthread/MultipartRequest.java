/*
 * Sends a Volley POST whose body is multipart/form-data built from the given parts, and hands the
 * reply text to a listener. Volley takes the Content-Type from getBodyContentType and the bytes
 * from getBody, and both use the one boundary field, so the header names the same delimiter the
 * body is written with. parseNetworkResponse decodes the reply and deliverResponse passes it on.
 */
package com.sytenia.neighborhood.jsonthread;

import com.android.internal.http.multipart.Part;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** A multipart/form-data POST (text fields and an image file) whose reply is text. */
public class MultipartRequest extends Request<String> {
    private final Part[] parts;
    private final Response.Listener<String> listener;
    /**
     * Set once per instance from the clock, so the header and every getBody call agree; under
     * multipart rules it must not occur inside any part's data.
     */
    private final String boundary = "----NeighborBoundary" + System.currentTimeMillis();

    public MultipartRequest(String url, Part[] parts, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.parts = parts;
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Part part : parts) part.write(out, boundary);
            // The boundary followed by two dashes is the closing delimiter; it ends the body after
            // the last part.
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // getBody declares no IOException, so a failure while a part writes itself is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Reply bytes are always decoded as UTF-8, whatever charset the response headers name.
        String text = new String(response.data, StandardCharsets.UTF_8);
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
