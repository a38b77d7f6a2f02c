package com.jalnelix.sdk.core.exception;

import java.io.IOException;

/**
 * Thrown by the response converter when the server answers 40426 (token expired), so the token
 * retry step can fetch a new open-auth token and repeat the request.
 */
public class TokenInvalidException extends IOException {
    public TokenInvalidException() {
        super("token invalid");
    }
}
