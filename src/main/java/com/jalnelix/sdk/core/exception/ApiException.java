package com.jalnelix.sdk.core.exception;

/**
 * A reply envelope whose code is not 0 (or that is missing): carries the server's msg and code.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(String message) {
        this(message, ExceptionHandler.ERROR.UNKNOWN);
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
