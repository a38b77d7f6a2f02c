/*
 * Turns any Throwable from a network call into a CustomerThrowable carrying a numeric code and a
 * user-facing message, so callers deal with one error type. handleException logs the throwable and
 * its cause, then passes an existing CustomerThrowable through unchanged. Every other input is
 * split on whether it is a retrofit HttpException. HTTP failures keep the response status as the
 * code and get one message per status, and a 400 body is parsed for the server's own code and
 * message. All other throwables are matched by exception type against the codes in ERROR.
 */
package com.jalnelix.sdk.core.exception;

import app.log.Logger2;

import android.net.ParseException;
import android.text.TextUtils;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.utils.Utils;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {
    /**
     * These are HTTP status values, used as switch labels on HttpException codes. NOT_FOUND is
     * also reused as the code for an unknown host.
     */
    private static final int ACCESS_DENIED = 302;
    private static final int BAD_GATEWAY = 502;
    private static final int FORBIDDEN = 403;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int HANDEL_ERRROR = 417;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int NOT_FOUND = 404;
    private static final int PARAM_ERROR = 400;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int RE_LOGIN = 426;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final String TAG = "ExceptionHandler";
    private static final int UNAUTHORIZED = 401;

    /**
     * Client-side codes. handleException assigns PARSE_ERROR, NETWORD_ERROR, SSL_ERROR,
     * SSL_NOT_FOUND, TIMEOUT_ERROR, FORMAT_ERROR, NULL and UNKNOWN. Codes copied from
     * ApiException, FormatException or a 400 body can be any value.
     */
    public class ERROR {
        public static final int CLIENT_API_ERROR = 1012;
        public static final int ELEVATOR_NO_FOUND = 40119;
        public static final int ELEVATOR_TAKE_PERMISSION_DENIED = 40048;
        public static final int FORMAT_ERROR = 1008;
        public static final int HTTP_ERROR = 1003;
        public static final int IMAGE_AUTHENTICATE_ERROR = 1014;
        public static final int IMAGE_DETECT_ERROR = 1016;
        public static final int IMAGE_DOWNLOAD_ERROR = 1010;
        public static final int IMAGE_OCR_API_ERROR = 1018;
        public static final int IMAGE_UPLOAD_ERROR = 1011;
        public static final int IMAGE_UPLOAD_LIMIT_ERROR = 1013;
        public static final int NETWORD_ERROR = 1002;
        public static final int NULL = 1009;
        public static final int OCR_CARD_ERROR = 1017;
        public static final int PARSE_ERROR = 1001;
        public static final int SSL_ERROR = 1005;
        public static final int SSL_NOT_FOUND = 1007;
        public static final int TIMEOUT_ERROR = 1006;
        public static final int TOKEN_EXPIRED = 40426;
        public static final int UNKNOWN = 1000;
        public static final int USER_NO_LOGIN = 1019;
    }

    /**
     * Expects a non-null throwable, since its message is read before any check. Every branch
     * returns a CustomerThrowable, which is a new object unless the input already is one.
     */
    public static CustomerThrowable handleException(Throwable throwable) {
        CustomerThrowable customerThrowable;
        String TAG = ExceptionHandler.TAG;
        // Logging happens before the pass-through check, so a CustomerThrowable handed back in is
        // logged again on every call. When there is no cause, an empty string is logged.
        Logger2.error(TAG, throwable.getMessage());
        Logger2.error(TAG, throwable.getCause() != null ? throwable.getCause().getMessage() : "");
        // The input is already converted, so returning it keeps its code and message and makes
        // repeated handling harmless.
        if (throwable instanceof CustomerThrowable) {
            return (CustomerThrowable) throwable;
        }
        // Anything that is an ApiException, or is not an HttpException at all, goes to the type
        // checks below. Only an HttpException that is not an ApiException reaches the status
        // switch.
        if ((throwable instanceof ApiException) || !(throwable instanceof HttpException)) {
            // The exception's own code and message are copied, so codes defined by the server pass
            // through untouched.
            if ((throwable instanceof ApiException)) {
                ApiException exception = (ApiException) throwable;
                customerThrowable = new CustomerThrowable(exception, exception.getCode());
                customerThrowable.setMessage(exception.getMessage());
                return customerThrowable;
            } else if (!((throwable instanceof JsonParseException))
                    && !((throwable instanceof JsonSyntaxException))
                    && !((throwable instanceof JSONException))
                    && !((throwable instanceof ParseException))) {
                // Reached only when none of the four JSON or parse exception types matched, since
                // those all go to the final else below.
                if ((throwable instanceof ConnectException)) {
                    customerThrowable = new CustomerThrowable(throwable, ERROR.NETWORD_ERROR);
                    customerThrowable.setMessage("网络连接异常，请检查后重试");
                    return customerThrowable;
                } else if ((throwable instanceof SSLHandshakeException)) {
                    customerThrowable = new CustomerThrowable(throwable, ERROR.SSL_ERROR);
                    customerThrowable.setMessage("证书验证失败");
                    return customerThrowable;
                } else if ((throwable instanceof CertPathValidatorException)) {
                    Logger2.error(TAG, throwable.getMessage());
                    customerThrowable = new CustomerThrowable(throwable, ERROR.SSL_NOT_FOUND);
                    customerThrowable.setMessage("证书路径没找到");
                    return customerThrowable;
                } else if ((throwable instanceof SSLPeerUnverifiedException)) {
                    Logger2.error(TAG, throwable.getMessage());
                    customerThrowable = new CustomerThrowable(throwable, ERROR.SSL_NOT_FOUND);
                    customerThrowable.setMessage("无有效的SSL证书");
                    return customerThrowable;
                } else if ((throwable instanceof ConnectTimeoutException)) {
                    customerThrowable = new CustomerThrowable(throwable, ERROR.TIMEOUT_ERROR);
                    customerThrowable.setMessage("连接超时");
                    return customerThrowable;
                } else if ((throwable instanceof SocketTimeoutException)) {
                    customerThrowable = new CustomerThrowable(throwable, ERROR.TIMEOUT_ERROR);
                    customerThrowable.setMessage("连接超时");
                    return customerThrowable;
                } else if ((throwable instanceof ClassCastException)) {
                    customerThrowable = new CustomerThrowable(throwable, ERROR.FORMAT_ERROR);
                    customerThrowable.setMessage("类型转换出错");
                    return customerThrowable;
                } else if ((throwable instanceof NullPointerException)) {
                    customerThrowable = new CustomerThrowable(throwable, ERROR.NULL);
                    customerThrowable.setMessage("数据有空");
                    return customerThrowable;
                } else if ((throwable instanceof FormatException)) {
                    FormatException exception2 = (FormatException) throwable;
                    customerThrowable = new CustomerThrowable(throwable, exception2.code);
                    customerThrowable.setMessage(exception2.message);
                    return customerThrowable;
                } else if ((throwable instanceof UnknownHostException)) {
                    Logger2.error(TAG, throwable.getMessage());
                    customerThrowable = new CustomerThrowable(throwable, NOT_FOUND);
                    customerThrowable.setMessage("网络连接异常，请检查后重试");
                    return customerThrowable;
                } else {
                    Logger2.error(TAG, throwable.getMessage());
                    customerThrowable = new CustomerThrowable(throwable, ERROR.UNKNOWN);
                    customerThrowable.setMessage(throwable.getMessage());
                    return customerThrowable;
                }
            } else {
                // Any JsonParseException, JsonSyntaxException, JSONException or android
                // ParseException lands here as PARSE_ERROR (1001).
                customerThrowable = new CustomerThrowable(throwable, ERROR.PARSE_ERROR);
                customerThrowable.setMessage("解析错误");
                return customerThrowable;
            }
        } else {
            // The HTTP status becomes the initial code. For example, a 503 yields code 503 with
            // the service-unavailable message.
            customerThrowable = new CustomerThrowable(throwable, ((HttpException) throwable).code());
            switch (customerThrowable.getCode()) {
                case RE_LOGIN:
                    customerThrowable.setMessage("重新登录");
                    break;
                case ACCESS_DENIED:
                    customerThrowable.setMessage("网络错误");
                    break;
                case HANDEL_ERRROR:
                    customerThrowable.setMessage("接口处理失败");
                    break;
                case REQUEST_TIMEOUT:
                    customerThrowable.setMessage("请求超时");
                    break;
                case INTERNAL_SERVER_ERROR:
                    customerThrowable.setMessage("服务器出错");
                    break;
                case BAD_GATEWAY:
                    customerThrowable.setMessage("无效的请求");
                    break;
                case SERVICE_UNAVAILABLE:
                    customerThrowable.setMessage("服务器不可用");
                    break;
                case GATEWAY_TIMEOUT:
                    customerThrowable.setMessage("网关响应超时");
                    break;
                // 400 is the only status whose code may be replaced, by the one in the server's
                // JSON body, and this case returns directly instead of breaking.
                case PARAM_ERROR:
                    // The error body carries the server's own code and message as JSON
                    try {
                        // Any failure in reading the error body, parsing it or reading the fields
                        // below is caught, and the code then stays 400.
                        String result = ((HttpException) throwable).response().errorBody().string();
                        Logger2.error(new StringBuilder().append("request param error. detail:").append(result).toString());
                        // An empty body makes Gson return null, so getCode throws
                        // NullPointerException. The catch then sets the generic server-error
                        // message and keeps code 400.
                        HttpResponse response = Utils.getGSON().fromJson(result, HttpResponse.class);
                        customerThrowable.setCode(response.getCode());
                        customerThrowable.setMessage(response.getMsg());
                        return customerThrowable;
                    } catch (Exception e) {
                        e.printStackTrace();
                        customerThrowable.setMessage("服务器错误");
                        return customerThrowable;
                    }
                case UNAUTHORIZED:
                    customerThrowable.setMessage("未授权的请求");
                    break;
                case FORBIDDEN:
                    customerThrowable.setMessage("禁止访问");
                    break;
                case NOT_FOUND:
                    customerThrowable.setMessage("服务器地址未找到");
                    break;
                // For statuses not listed, the message is taken from the throwable only if the new
                // CustomerThrowable has none yet. Otherwise the message it already holds stays.
                default:
                    if (TextUtils.isEmpty(customerThrowable.getMessage())) {
                        customerThrowable.setMessage(throwable.getMessage());
                        break;
                    } else if (TextUtils.isEmpty(customerThrowable.getMessage())
                            && throwable.getLocalizedMessage() != null) {
                        customerThrowable.setMessage(throwable.getLocalizedMessage());
                        break;
                    } else if (TextUtils.isEmpty(customerThrowable.getMessage())) {
                        customerThrowable.setMessage("未知错误");
                        break;
                    }
                    break;
            }
            return customerThrowable;
        }
    }
}
