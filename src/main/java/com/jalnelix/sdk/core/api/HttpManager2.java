/*
 * Builds the SDK's Retrofit API and its OkHttp client against the server URL chosen by
 * ServerConfig. getApi lazily creates the client, and two interceptors wrap every call through it.
 * RequestSignInterceptor rewrites non-GET requests into signed JSON POSTs carrying timestamp,
 * device, token and openId headers. ResponseInterceptor passes bodies from the base URL that do
 * not start with "{" through StringUtils.decode. The Retrofit proxy is wrapped in ApiServiceImpl
 * together with this manager, and getOkHttpClient plus the URL getters expose the same client and
 * base URL to other callers.
 */
package com.jalnelix.sdk.core.api;

import android.content.Context;
import android.text.TextUtils;

import com.jalnelix.sdk.LoginInfoStore;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.api.converter.GsonConverterFactory2;
import com.jalnelix.sdk.core.api2.ApiServiceImpl;
import com.jalnelix.sdk.core.json.JsonRequestBody;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.modelv2.TokenInfoData;
import com.jalnelix.utils.DeviceInfo;
import com.jalnelix.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.lib.codec.StringUtils;
import app.log.Logger2;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpManager2 {
    /**
     * Resolved once in the constructor; it is both the Retrofit base URL and the prefix
     * ResponseInterceptor uses to pick which responses to rewrite.
     */
    private String baseUrl;
    private JalnelixApi api;
    /**
     * Stays null until getApi first runs, so getOkHttpClient returns null before that.
     */
    private OkHttpClient okHttpClient;

    public HttpManager2(Context context) {
        baseUrl = new ServerConfig(context).url;
    }

    private void createHttpClient() {
        // Builds the client only once; later calls keep the existing instance and its timeouts.
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // A network interceptor runs after application interceptors on the way out, so it
            // signs the final request. Responses pass back through it first, so its 426 rewrite is
            // already in place when ResponseInterceptor reads the body.
            builder.addNetworkInterceptor(new RequestSignInterceptor());
            Logger2.verbose("------createHttpClient-------");
            builder.addInterceptor(new ResponseInterceptor(baseUrl));
            builder.sslSocketFactory(SslSocketFactoryProvider.get()).hostnameVerifier(new SystemHostnameVerifier(this));

            // Non-positive SDK values fall back to TimeoutDefaults; for example, a configured
            // connect timeout of 0 becomes 30 seconds.
            int connectTimeout = JalnelixSDKManager.getConnectTimeout();
            if (connectTimeout <= 0) {
                connectTimeout = TimeoutDefaults.connectTimeout;
            }
            int readTimeout = JalnelixSDKManager.getReadTimeout();
            if (readTimeout <= 0) {
                readTimeout = TimeoutDefaults.readTimeout;
            }
            int writeTimeout = JalnelixSDKManager.getWriteTimeout();
            if (writeTimeout <= 0) {
                writeTimeout = TimeoutDefaults.writeTimeout;
            }

            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            builder.readTimeout(readTimeout, TimeUnit.SECONDS);
            builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
            // Lets OkHttp retry once a connection fails, so a signed request may be sent more than
            // once with the same timestamp.
            builder.retryOnConnectionFailure(true);
            okHttpClient = builder.build();
        }
    }

    public String getFaceDetectUrl() {
        return baseUrl + "/appsdk/dd/comm-service/detect/face/plusplus";
    }

    public String getOcrUrl() {
        return baseUrl + "/appsdk/dd/comm-service/detect/ocr/idcard/plusplus";
    }

    public JalnelixApi getApi() {
        // Creates the client and Retrofit proxy on first use under a lock on the class; later
        // calls return the cached instance.
        if (api == null) {
            synchronized (HttpManager2.class) {
                createHttpClient();
                api = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory2.create(Utils.getGSON()))
                        .client(okHttpClient)
                        .build()
                        .create(JalnelixApi.class);
                // The raw Retrofit proxy is replaced by ApiServiceImpl, which receives it together
                // with this manager, so callers always get the wrapper.
                api = new ApiServiceImpl(api, this);
            }
        }
        return api;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    static class ResponseInterceptor implements Interceptor {
        static final Charset utf8Charset = Charset.forName("utf-8");
        String baseUrl;

        public ResponseInterceptor(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            // Only responses from this SDK's own server are rewritten; all others are returned as
            // received.
            if (request.url().toString().startsWith(baseUrl)) {
                ResponseBody src = response.body();
                if (src != null) {
                    BufferedSource source = src.source();
                    // Buffers the whole body; reading it as a string consumes the buffer, so the
                    // body must be rebuilt from the text afterwards.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    Charset charset = utf8Charset;
                    MediaType contentType = src.contentType();
                    if (contentType != null) {
                        // The declared charset wins when present; without one the text is read as
                        // UTF-8.
                        charset = contentType.charset(utf8Charset);
                    }
                    // Only an explicit length of 0 is skipped; an unknown length (-1) is still
                    // read and rebuilt.
                    if (src.contentLength() != 0) {
                        String text = buffer.readString(charset);
                        if (!TextUtils.isEmpty(text)) {
                            // Bodies that are not plain JSON arrive encoded
                            if (!text.startsWith("{")) {
                                try {
                                    text = String.valueOf(StringUtils.decode(text)).trim();
                                } catch (Exception e) {
                                    Logger2.error("HttpManager", "decode Failed: " + e.getMessage());
                                }
                            }
                            response = response.newBuilder().body(ResponseBody.create(contentType, text)).build();
                        } else response = response.newBuilder().body(ResponseBody.create(contentType, text)).build();
                    }
                }
            }
            return response;
        }
    }

    static class RequestSignInterceptor implements Interceptor {
        MediaType jsonType = MediaType.parse("application/json");
        private Gson gson = Utils.getGSON();

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Requests to this fixed external host bypass signing and header rewriting entirely.
            if (request.url().toString().startsWith("https://api-cn.faceplusplus.com/")) {
                return chain.proceed(request);
            }
            TokenInfoData tokenInfo = null;
            Map<String, String> param = new HashMap<>();
            TokenStore tokenDB = TokenStore.getInstance();
            tokenInfo = tokenDB.getToken();
            // GET requests go out unsigned and unchanged; the token is read before this check but
            // is not used for them.
            if ("GET".equals(request.method())) {
                return chain.proceed(request);
            }
            RequestBody body = request.body();
            String content = "{}";
            // Form fields become one flat JSON object; with a duplicate name the last value wins
            // in the HashMap, and field order follows the map. Any other body type is signed and
            // sent as "{}".
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                for (int i = 0; i < formBody.size(); i++) {
                    param.put(formBody.name(i), formBody.value(i));
                }
                content = gson.toJson(param);
            } else if (body instanceof JsonRequestBody) {
                content = ((JsonRequestBody) body).getContent();
            }
            String timestamp = String.valueOf(System.currentTimeMillis());
            LoginInfo loginInfo = LoginInfoStore.getInstance().getLoginInfo();
            // Every request that reaches here is resent as a JSON POST, whatever its original
            // method.
            RequestBody requestBody = RequestBody.create(jsonType, TextUtils.isEmpty(content) ? "{}" : content);
            // The sign header is a HashUtil digest of the timestamp, the device GUID, this exact
            // content and the secret key, so the body must not change after signing.
            Request newRequest = request.newBuilder()
                    .removeHeader("Content-Type")
                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                    .removeHeader("Content-Length")
                    .addHeader("timestamp", timestamp)
                    .addHeader("Content-Length", String.valueOf(content.getBytes().length))
                    .addHeader("appSystem", DeviceInfo.buildDeviceInfoJson())
                    .addHeader("token", tokenInfo == null ? "" : tokenInfo.getToken())
                    .addHeader("openId", loginInfo != null ? loginInfo.getSdkInfo() != null ? loginInfo.sdkInfo.getOpenId() : "" : "")
                    .addHeader("sign", SignHelper.digest(SignHelper.sign(content, timestamp)))
                    .post(requestBody)
                    .build();
            Response response = chain.proceed(newRequest);
            if (Logger2.debugEnabled) {
                String path = String.format("path:[%s] code:[%d]", newRequest.url(), response.code());
                Logger2.info("HttpManager", path);
            }
            // An HTTP 426 is turned into a 200 whose JSON body carries code 40426, so the
            // expired-login case reaches the converter as an ordinary API error instead of a
            // transport failure.
            return response.code() == 426 ? response
                    .newBuilder()
                    .code(200)
                    .message("token is expire.")
                    .body(ResponseBody.create(response.body().contentType(), "{\"code\":\"" + 40426 + "\",\"message\":\"用户登录状态过期\"}"))
                    .build() : response;
        }
    }
}
