package com.pritatec.smartsdk.bleself.comm;

/**
 * What became of a command sent by BleCommandSender. Called on the main thread.
 */
public interface BleDataSendCallback {

    /** The lock at macAddress received the command frame. */
    void onSendSuccess(String macAddress, byte[] frame);

    /** The command did not reach the lock (code: an ErrorCode value). */
    void onSendFailure(String macAddress, int code, String message);
}
