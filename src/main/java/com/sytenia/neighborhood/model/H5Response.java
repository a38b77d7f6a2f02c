/*
 * Generic reply wrapper that pairs a payload, params, with state and message strings, and turns
 * itself into JSON through getResJson. The one-argument constructor sets state and message to
 * empty strings instead of null. The three-argument constructor stores whatever it is given.
 */
package com.sytenia.neighborhood.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class H5Response<T> {
    public T params;
    public String state;
    public String message;

    public H5Response(T params) {
        this.params = params;
        this.state = "";
        this.message = "";
    }
    public T getParams() {
        return params;
    }
    public void setParams(T params) {
        this.params = params;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public H5Response(T params, String state, String message) {
        this.params = params;
        this.state = state;
        this.message = message;
    }
    /**
     * Leaves message out, so two responses that differ only in message print the same.
     */
    @Override
    public String toString() {
        return "H5Response{" +
                "params='" + params + '\'' +
                ", state='" + state + '\'' +
                '}';
    }

    /**
     * Builds a default Gson on every call and serializes the public fields. Default Gson skips
     * null fields, so a null params is left out of the JSON, while empty state and message strings
     * still appear as keys.
     */
    public String getResJson() {
        Gson gson = new GsonBuilder()
                .create();
        return gson.toJson(this);
    }
}
