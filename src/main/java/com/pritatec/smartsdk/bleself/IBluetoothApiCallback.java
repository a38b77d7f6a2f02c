package com.pritatec.smartsdk.bleself;

/**
 * Outcome of one lock command (unlock, version, PIN change...). Called once, on the main thread.
 */
public interface IBluetoothApiCallback<T> {

    void onSuccess(T result);

    void onFailure(int code, String msg);
}
