// Stand-in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: only the members this project calls.
package me.goldze.mvvmhabit.http;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/** Turns a request failure into a ResponseThrowable with a code and a message for the user. */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int SSL_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            // The HTTP status itself becomes the code here (a 404 gives code 404), whereas the
            // library reports HTTP_ERROR and picks the message by status.
            return new ResponseThrowable(e, ((HttpException) e).code(), "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "连接失败");
        } else if (e instanceof SSLException) {
            return new ResponseThrowable(e, SSL_ERROR, "证书验证失败");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponseThrowable extends Exception {
        public final int code;

        public ResponseThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
        }
    }
}
