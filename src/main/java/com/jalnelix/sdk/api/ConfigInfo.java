/*
 * Gson model for a JSON object with the sipProtocol, ossEndpoint and ossBucket string fields.
 */
package com.jalnelix.sdk.api;

import com.google.gson.annotations.SerializedName;

public class ConfigInfo {

    @SerializedName("sipProtocol")
    public String sipProtocol;

    @SerializedName("ossEndpoint")
    public String ossEndpoint;

    @SerializedName("ossBucket")
    public String ossBucket;
}
