/*
 * Turns a Retrofit response body into an HttpResponse envelope. When the envelope's first generic
 * argument is String, code, msg and memo are read by hand and the object field is kept as JSON
 * text. Otherwise the Gson adapter parses the whole body, and if that throws, the object field is
 * swapped for an empty [] (list types) or {} (all other types) and parsing is retried once. After
 * parsing, a code of 40426 raises TokenInvalidException.
 */
package com.jalnelix.sdk.core.api.converter;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.core.exception.TokenInvalidException;
import com.jalnelix.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.log.Logger2;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /**
     * 响应的完整类型,比如HttpResponse<CallerListInfo>; 其中的范型类型CallerListInfo由getResponseType()取出
     */
    private final Type type;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    /**
     * 目的是解决服务端对object对象的类型不确定，有时候是JSONObject对象，有时候是JSONArray对象
     * 所以，先把JsonObject对象里面的object对象截取出来，再赋值给HttpResponse
     *
     * @param content               下行的数据
     */
    private HttpResponse<String> parseEnvelope(String content) {
        JSONObject json = Utils.toJSON(content);
        HttpResponse<String> response = new HttpResponse<>();

        // A null parse result is answered with code 1000 and a fixed error message instead of an
        // exception.
        if (null == json) {
            response.code = 1000;
            response.msg = "服务端返回值异常";
            response.memo = "服务端返回值异常";

            return response;
        }

        response.code = Utils.getJsonInt(json, "code");
        response.msg = Utils.getString(json, "msg");
        response.memo = Utils.getString(json, "memo");

        // String.valueOf turns a JSONObject or JSONArray into its JSON text, so either shape fits
        // the String payload; a null becomes the text null.
        String tmpObj = String.valueOf(Utils.getObject(json, "object"));
        response.object = tmpObj;

        return response;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        // Decoded as UTF-8 regardless of the content type the body declares.
        String response = new String(value.bytes(), "utf-8");
        HttpResponse<T> json;
        // For example, HttpResponse<CallerListInfo> gives CallerListInfo; a non-parameterized type
        // gives null, which leads to the adapter branch.
        Type tt = getResponseType();

        if (tt instanceof Class && String.class.isAssignableFrom((Class<?>) tt)) {
            json = (HttpResponse<T>) parseEnvelope(response);
        } else {
            try {
                json = (HttpResponse<T>) adapter.fromJson(response);
            } catch (Throwable e) {
                Logger2.error("Jalnelix", "convert: Throwable " + e.getMessage());
                // 有时候，服务器返回的是非Json对象：object字段里面不是{}，而是[]
                Object tmp = new JSONObject();

                // A raw List or a parameterized List<X> gets []. Everything else gets {}.
                Type rawTt = tt instanceof ParameterizedType ? ((ParameterizedType) tt).getRawType() : tt;
                if (rawTt instanceof Class && List.class.isAssignableFrom((Class<?>) rawTt)) {
                    tmp = new JSONArray();
                }

                // If the body is not a JSON object, the JSONException is swallowed and the second
                // fromJson below runs on the original text.
                try {
                    JSONObject tmpJson = new JSONObject(response);
                    tmpJson.remove("object");
                    tmpJson.putOpt("object", tmp);
                    response = tmpJson.toString();
                } catch (JSONException je) {
                }

                // Exceptions from this second attempt are not caught here and propagate to the
                // caller.
                json = (HttpResponse<T>) adapter.fromJson(response);
            }
        }

        try {
            if (40426 == json.getCode()) {
                throw new TokenInvalidException();
            }
        } finally {
            // The finally block closes the body even when TokenInvalidException is thrown.
            value.close();
        }

        return json;
    }

    private Type getResponseType() {
        if (type != null && type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type[] allType = parameterizedType.getActualTypeArguments();
            if (allType != null && allType.length != 0) {
                return allType[0];
            }
        }
        return null;
    }
}
