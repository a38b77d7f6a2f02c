package com.jalnelix.sdk.core.api;

/**
 * The name HttpManager2 and ApiServiceImpl use for the door-SDK REST interface. Its endpoints are
 * the ones declared in ApiService; Retrofit builds the proxy from this interface.
 */
public interface JalnelixApi extends ApiService {
}
