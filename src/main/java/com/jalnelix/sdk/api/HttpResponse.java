/*
 * Generic response wrapper with a numeric code, a message, a memo and a typed payload. isSuccess
 * accepts only code 0, so a code that was never set also counts as success, because an int
 * defaults to 0.
 */
package com.jalnelix.sdk.api;

public class HttpResponse<T> {
    public int code;

    public String msg;

    public String memo;

    public T object;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getObject() {
        return object;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "DDHttpResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", memo='" + memo + '\'' +
                ", object=" + object +
                '}';
    }
}
