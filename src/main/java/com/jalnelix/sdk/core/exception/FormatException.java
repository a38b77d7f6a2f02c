package com.jalnelix.sdk.core.exception;

/**
 * A reply that parsed but does not have the expected shape; ExceptionHandler copies code and
 * message as they are.
 */
class FormatException extends RuntimeException {
    final int code;
    final String message;

    FormatException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
