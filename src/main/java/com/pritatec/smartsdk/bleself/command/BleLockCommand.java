/*
 * Wraps one BleCommandSender per instance and offers five commands, each of which first points the
 * sender's callback at the caller's IBluetoothApiCallback and then sends, so those two steps must
 * stay in that order. Because the sender is shared, a second command issued before the first one's
 * outcome is posted replaces the callback, and the earlier outcome reaches the newer caller. With
 * bCallbackBool false, the caller's callback is never invoked.
 */
package com.pritatec.smartsdk.bleself.command;

import android.content.Context;

import com.pritatec.smartsdk.bleself.IBluetoothApiCallback;
import com.pritatec.smartsdk.bleself.comm.BleCommandSender;
import com.pritatec.smartsdk.bleself.comm.BleDataSendCallback;

/**
 * One lock command with its own callback: sent through a BleCommandSender of its own, whose
 * outcome goes to the caller's IBluetoothApiCallback (onSuccess with the lock's MAC address, or
 * onFailure with the error code and message) on the main thread.
 */
public class BleLockCommand {

    private final BleCommandSender sender;

    public BleLockCommand(Context context) {
        sender = new BleCommandSender(context);
    }

    public BleLockCommand(Context context, int userType) {
        sender = new BleCommandSender(context, userType);
    }

    public void unlock(String mac, String openCode, byte lockType, short operationId, byte unLockStatus,
                       boolean bObjCharBool, boolean bCallbackBool, IBluetoothApiCallback<Object> callback) {
        sender.setCallback(forward(callback));
        // openCode travels as the frame's lock code, and operationId and unLockStatus follow it.
        sender.sendUnlock(mac, openCode, lockType, operationId, unLockStatus, bObjCharBool, bCallbackBool);
    }

    public void setActionDur(String mac, String openCode, byte lockType, byte dur,
                             boolean bObjCharBool, boolean bCallbackBool, IBluetoothApiCallback<Object> callback) {
        sender.setCallback(forward(callback));
        sender.sendSetActionDur(mac, openCode, lockType, dur, bObjCharBool, bCallbackBool);
    }

    public void getVersion(String mac, String openCode, byte lockType,
                           boolean bObjCharBool, boolean bCallbackBool, IBluetoothApiCallback<Object> callback) {
        sender.setCallback(forward(callback));
        // Sends the lock-info query, command 0x04; success reports only that the frame was
        // written, not any version data.
        sender.sendQueryLockInfo(mac, openCode, lockType, bObjCharBool, bCallbackBool);
    }

    public void modifyPin(String mac, String oldPin, byte lockType, String newPin,
                          boolean bObjCharBool, boolean bCallbackBool, IBluetoothApiCallback<Object> callback) {
        sender.setCallback(forward(callback));
        // oldPin goes into the header as the lock code, and newPin becomes the command's text
        // field.
        sender.sendSetUserPin(mac, oldPin, lockType, newPin, bObjCharBool, bCallbackBool);
    }

    public void reset(String mac, String openCode, byte lockType,
                      boolean bObjCharBool, boolean bCallbackBool, IBluetoothApiCallback<Object> callback) {
        sender.setCallback(forward(callback));
        sender.sendReset(mac, openCode, lockType, bObjCharBool, bCallbackBool);
    }

    /**
     * The frame bytes are dropped, so onSuccess receives only the MAC string. A null callback is
     * not checked here and throws NullPointerException on the main thread when the outcome
     * arrives.
     */
    private static BleDataSendCallback forward(IBluetoothApiCallback<Object> callback) {
        return new BleDataSendCallback() {
            @Override
            public void onSendSuccess(String macAddress, byte[] frame) {
                callback.onSuccess(macAddress);
            }

            @Override
            public void onSendFailure(String macAddress, int code, String message) {
                callback.onFailure(code, message);
            }
        };
    }
}
