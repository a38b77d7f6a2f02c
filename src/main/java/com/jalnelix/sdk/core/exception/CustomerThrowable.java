package com.jalnelix.sdk.core.exception;

/**
 * The one error type the SDK hands to callbacks: a numeric code (HTTP status, server code or an
 * ExceptionHandler.ERROR code) and a user-facing message.
 */
public class CustomerThrowable extends Exception {
    private int code;
    private String message;

    public CustomerThrowable(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public CustomerThrowable(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public CustomerThrowable(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "CustomerThrowable{code=" + code + ", message='" + message + "'}";
    }
}
