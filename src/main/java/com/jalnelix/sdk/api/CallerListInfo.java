/*
 * Gson model holding the callerList JSON array as strings.
 */
package com.jalnelix.sdk.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CallerListInfo {

    @SerializedName("callerList")
    public List<String> callerList;
}
