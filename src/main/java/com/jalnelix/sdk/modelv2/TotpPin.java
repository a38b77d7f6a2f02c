/*
 * Holds a one-time PIN with its related values; unlike the read-only beans around it, it has
 * setters, so it can be filled in code as well as from JSON.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class TotpPin {
    /**
     * Primitive int, so a missing key leaves 0 rather than null.
     */
    private int expiresTime;
    private int lenght;
    private String totopKey;
    private String totpPin;

    public int getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(int expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setLenght(int lenght) {
        this.lenght = lenght;
    }

    public void setTotopKey(String totopKey) {
        this.totopKey = totopKey;
    }

    public String getTotpPin() {
        return totpPin;
    }

    public void setTotpPin(String totpPin) {
        this.totpPin = totpPin;
    }
}
