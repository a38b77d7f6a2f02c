package com.pritatec.smartsdk.bleself.comm;

/**
 * Result codes of the request methods: 0 sent, 1 failed, 100 SDK not initialised.
 */
public enum ErrorCode {
    Error_Code_0(0),
    Error_Code_1(1),
    Error_Code_100(100);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
