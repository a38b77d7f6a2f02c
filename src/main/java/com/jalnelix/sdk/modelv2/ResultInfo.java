package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class ResultInfo {
    public Object body;
    public int stateCode;
}
