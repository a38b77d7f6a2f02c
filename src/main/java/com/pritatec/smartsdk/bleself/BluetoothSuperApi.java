/*
 * Static entry point for a lock SDK. Scanning and adapter calls go to a_2, and each request method
 * forwards to one shared BleCommandSender that initBluetoothSDK creates, so the request methods
 * depend on that call having run. Scan events pass through the single static mtScanCallback, which
 * filters by device name and forwards to whichever IBluetoothScanCallback the latest
 * bleActionStartDiscovery stored. The data callback lives in a static field, so it survives a
 * later re-initialisation. Each request returns Error_Code_0 after a normal send and Error_Code_1
 * if anything in it throws.
 */
package com.pritatec.smartsdk.bleself;

import android.content.Context;

import com.pritatec.smartsdk.bleself.comm.BleCommandSender;
import com.pritatec.smartsdk.bleself.comm.BleDataSendCallback;
import com.pritatec.smartsdk.bleself.comm.ErrorCode;
import com.mt.sdk.ble.MTBLEDevice;
import com.mt.sdk.ble.a_2;
import com.mt.sdk.ble.model.b;

public class BluetoothSuperApi {


    private static Context context;

    /**
     * Same filter as BluetoothApiAction uses: a case-sensitive substring test on the device name.
     */
    private static final String scanNameFilter = "BLE_OPEN";

    public static boolean bleActionIsEnable(Context argContext) {
        // Gives false when a_2.a yields no helper; otherwise d() is returned unchanged.
        boolean isEnable = false;
        a_2 bleUtil = a_2.a(argContext);
        if (bleUtil != null) {
            isEnable = bleUtil.d();
        }
        return isEnable;
    }

    public static boolean bleActionSetEnable(Context argContext, boolean argIsOpen) {
        a_2 bleUtil = a_2.a(argContext);
        if (bleUtil != null) {
            bleUtil.a(argIsOpen);
            // Returns true once the helper is obtained and a(boolean) has been invoked, whatever
            // that call does.
            return true;
        }
        return false;
    }

    // 扫描回调
    private static IBluetoothScanCallback<Object> scanCallback;


    public static void bleActionStartDiscovery(Context argContext, int argScanModel,
                                               int argScanPeriod, int argScanRiod, IBluetoothScanCallback<Object> argCallback) {
        a_2 bleUtil = a_2.a(argContext);
        if (bleUtil != null) {
            // Stored only when a helper exists, and it replaces any earlier callback. Because
            // mtScanCallback is one static object, events from a scan started earlier are
            // delivered to the newest callback.
            scanCallback = argCallback;
            // The same mtScanCallback instance is passed on every start. Scan mode, period and the
            // third int go through untouched.
            bleUtil.a(a_2.e.FAST, null, mtScanCallback,
                    argScanModel, argScanPeriod, argScanRiod);
        }
    }

    /**
     * ble扫描的回调
     */
    public static a_2.c mtScanCallback = new a_2.c() {
        @Override
        public void onScan(MTBLEDevice device) {
            // Concatenating with "" turns a null name into the text "null", which lacks BLE_OPEN.
            // Unnamed devices are therefore dropped without an explicit null check, while
            // "BLE_OPEN_3" would pass.
            String strDevName = "" + device.getDevice().getName();
            if (strDevName.indexOf(scanNameFilter) != -1) {
                scanCallback.onScan(device);
            }
        }

        @Override
        public void onScanFail(int errorCode, String message) {
            scanCallback.onScanFail(errorCode,message);
        }

        @Override
        public void onScanOver(b result) {
            // The result argument is discarded; only the end of scanning is reported.
            scanCallback.onScanOver();
        }};

    public static void bleActionStopDiscovery(Context argContext) {
        a_2 bleUtil = a_2.a(argContext);
        if (bleUtil != null) {
            // Stopping does not clear scanCallback, so the last stored callback stays in the
            // field.
            bleUtil.f();
        }
    }


    /**
     * 实例化发送端的实例对象<br />
     * 应用增加一次性初始化方法<br />
     *
     * @param context Context 当前应用上下文环境<br />
     * @return 发送实例是否初始化成功
     */
    private static BleCommandSender commander ;
    /**
     * Each call builds a new BleCommandSender on the given context. The last registered callback,
     * if any, is set on the new sender. Always returns true. Until the first call, every request method returns
     * Error_Code_100.
     */
    public static boolean initBluetoothSDK(final Context context) {
        BluetoothSuperApi.context = context;
        // Re-initialising replaces the shared sender, so requests made afterwards go through the
        // new one built on the given context.
        if(commander!=null){
          commander = null;
        }
        commander = new BleCommandSender(context);
        if(dataSendCallback!=null)commander.setCallback(dataSendCallback);
        return true;
    }

    /**
     * Holds the latest registered callback apart from the sender. unRegisterBluetoothCallback
     * compares its argument against this field by identity.
     */
    private static BleDataSendCallback dataSendCallback;
    /**
     * 注册回调接口回调接口
     *
     * @param callback 注册回调接口
     */
    public static void registerBluetoothCallback(BleDataSendCallback callback) {
        // The callback is stored even when no sender exists yet. initBluetoothSDK sets it on
        // the sender it creates later.
        dataSendCallback = callback;
        // Registering again overwrites the previous callback in the field and on the current
        // sender.
        if(commander!=null)commander.setCallback(callback);
    }

    /**
     * 解注册回调接口回调接口
     *
     * @param callback 注册回调接口
     */
    public static void unRegisterBluetoothCallback(BleDataSendCallback callback) {
        // Clears the stored and the sender's callback only when this exact object was the last
        // one registered. Any other argument is ignored.
        if(dataSendCallback==callback){
            dataSendCallback = null;
            if(commander!=null)commander.setCallback(null);
        }
    }

    /**
     * @return 错误码
     */
    public static int requestAuthUnlock(String macAddress, String lockCode, byte lockType,  short operationId, byte encryptionType, boolean bObjCharBool, boolean bCallbackBool){
        // Shared by every request method below: no sender gives Error_Code_100, a send that
        // returns normally gives Error_Code_0, and any exception gives Error_Code_1. That includes
        // the NullPointerException from a null macAddress. Error_Code_0 only reports that the send
        // call returned, not any answer from the lock.
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // operationId and encryptionType pass through unchanged. The address is
                // upper-cased as in every request, so "aa:bb" reaches the sender as "AA:BB".
                commander.sendAuthUnlock(macAddress.toUpperCase(), lockCode, lockType, operationId, encryptionType,  bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            // The exception itself is dropped, so callers see only Error_Code_1 with no message or
            // cause.
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static int requestGetUersPin(String macAddress, String lockCode, byte lockType,  boolean bObjCharBool, boolean bCallbackBool){

        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // Uses the bare five-argument form, as do requestQryLockInfo,
                // requestGetRecordInfo, requestSetTime, requestSyncFunctionData and one overload
                // each of requestSetUersPin and requestSetLockParam.
                commander.sendGetUserPin(macAddress.toUpperCase(), lockCode, lockType, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static int requestQryLockInfo(String macAddress, String lockCode, byte lockType,  boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // Nothing checks lockCode or lockType here; whatever the caller passes reaches
                // sendQueryLockInfo as given.
                commander.sendQueryLockInfo(macAddress.toUpperCase(), lockCode, lockType, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }

        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static int requestSetUersPin(String macAddress, String lockCode, byte lockType,  boolean bObjCharBool, boolean bCallbackBool){

        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // This overload carries no new code and calls sendSetUserPinRequest. The overload
                // with newLockCode calls sendSetUserPin instead, so the parameter list decides
                // which sender method runs.
                commander.sendSetUserPinRequest(macAddress.toUpperCase(), lockCode, lockType, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static int requestCancelDoorOpen(String macAddress, String lockCode, byte lockType,  short type, byte onOffSwich, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // Same parameter shape (type, onOffSwich) as requestSetDoorOpen and
                // requestFingerManagement. The three differ only in the sender method they reach.
                commander.sendCancelDoorOpen(macAddress.toUpperCase(), lockCode, lockType, type, onOffSwich, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static int requestFingerManagement(String macAddress, String lockCode, byte lockType,  short type, byte onOffSwich, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // type and onOffSwich are forwarded without range checks, so any short and byte
                // value is accepted here.
                commander.sendFingerManagement(macAddress.toUpperCase(), lockCode, lockType, type, onOffSwich, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestEchoData(String macAddress, String lockCode, byte lockType,  byte onOffSwich, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // Takes onOffSwich but no type, unlike the door and finger requests.
                commander.sendEchoData(macAddress.toUpperCase(), lockCode, lockType, onOffSwich, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestFaceManagement(String macAddress, String lockCode, byte lockType,  short type, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // Takes only a short type, the same shape as requestSetTimePwd and
                // requestCardManagement.
                commander.sendFaceManagement(macAddress.toUpperCase(), lockCode, lockType, type, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestSetTimePwd(String macAddress, String lockCode, byte lockType,  short type, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                commander.sendSetTimePwd(macAddress.toUpperCase(), lockCode, lockType, type, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestSetLockParam(String macAddress, String lockCode, byte lockType,  boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // This overload sends no parameter values and calls sendLockParamRequest. The
                // overload with cmd1 to cmd4 calls sendSetLockParam instead.
                commander.sendLockParamRequest(macAddress.toUpperCase(), lockCode, lockType,bObjCharBool, bCallbackBool);

                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestSetLockParam(String macAddress, String lockCode, byte lockType,  byte cmd1, short cmd2, byte cmd3, byte cmd4, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // cmd1 to cmd4 reach sendSetLockParam in the same order, with their mixed types
                // byte, short, byte and byte.
                commander.sendSetLockParam(macAddress.toUpperCase(), lockCode, lockType, cmd1, cmd2, cmd3, cmd4, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestGetRecordInfo(String macAddress, String lockCode, byte lockType,  boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // Unlike requestGetRecords, no cmd1/cmd2 values are sent; this calls
                // sendGetRecordInfo.
                commander.sendGetRecordInfo(macAddress.toUpperCase(), lockCode, lockType, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestUnlock(String macAddress, String lockCode, byte lockType,  short operationId, byte unLockStatus, short unLockMSec, short unLockTimer, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // The overload with unLockMSec and unLockTimer calls sendUnlockWithTiming, while
                // the shorter overload below calls sendUnlock. Choosing the overload therefore
                // picks the sender method.
                commander.sendUnlockWithTiming(macAddress.toUpperCase(), lockCode, lockType, operationId, unLockStatus, unLockMSec, unLockTimer, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestUnlock(String macAddress, String lockCode, byte lockType,  short operationId, byte unLockStatus, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                commander.sendUnlock(macAddress.toUpperCase(), lockCode, lockType, operationId, unLockStatus, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestSetUersPin(String macAddress, String lockCode, byte lockType,  String newLockCode, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // Only macAddress is upper-cased. lockCode and newLockCode reach the sender
                // exactly as the caller wrote them.
                commander.sendSetUserPin(macAddress.toUpperCase(), lockCode, lockType,
                        newLockCode, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestSetDoorOpen(String macAddress, String lockCode, byte lockType,  short type, byte onOffSwich, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                commander.sendSetDoorOpen(macAddress.toUpperCase(), lockCode, lockType,type,onOffSwich, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestVoiceChoice(String macAddress, String lockCode, byte lockType,  byte voice,  boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // voice is a single byte, forwarded unchanged between lockType and the two flags.
                commander.sendVoiceChoice(macAddress.toUpperCase(), lockCode, lockType, voice, bObjCharBool,bCallbackBool);

                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestCardManagement(String macAddress, String lockCode, byte lockType,  short type, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                commander.sendCardManagement(macAddress.toUpperCase(), lockCode, lockType, type, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestSetTime(String macAddress, String lockCode, byte lockType,  boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // No time value is taken from the caller; only the five common arguments reach
                // sendSetTime.
                commander.sendSetTime(macAddress.toUpperCase(), lockCode, lockType, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestSetBroadcast(String macAddress, String lockCode, byte lockType, byte cmd,  boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {

                // cmd is one byte here, while requestGetRecords takes a short and a byte.
                commander.sendSetBroadcast(macAddress.toUpperCase(), lockCode, lockType,
                 cmd,  bObjCharBool, bCallbackBool);

                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestSetActionDur(String macAddress, String lockCode, byte lockType,  byte dur, boolean bObjCharBool, boolean bCallbackBool){
    int respStatus;
    try {
        if (commander == null) {
            respStatus = ErrorCode.Error_Code_100.getCode();
        } else {
            // dur is a byte, so positive values stop at 127. A larger int needs a cast that wraps:
            // (byte)200 becomes -56.
            commander.sendSetActionDur(macAddress.toUpperCase(), lockCode, lockType, dur, bObjCharBool, bCallbackBool);
            respStatus = ErrorCode.Error_Code_0.getCode();
        }
    } catch (Exception e) {
        respStatus = ErrorCode.Error_Code_1.getCode();
    }

    return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestSetMessyPwd(String macAddress, String lockCode, byte lockType,  byte messy, boolean bObjCharBool, boolean bCallbackBool){

        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                commander.sendSetMessyPwd(macAddress.toUpperCase(), lockCode, lockType, messy, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestSyncFunctionData(String macAddress, String lockCode, byte lockType,  boolean bObjCharBool, boolean bCallbackBool){

        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                commander.sendSyncFunctionData(macAddress.toUpperCase(), lockCode, lockType, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int requestGetRecords(String macAddress, String lockCode, byte lockType,  short cmd1, byte cmd2, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // cmd1 (short) and cmd2 (byte) go to sendGetRecords in that order.
                commander.sendGetRecords(macAddress.toUpperCase(), lockCode, lockType, cmd1, cmd2, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int request8DoorPwdManagement(String macAddress, String lockCode, byte lockType,  short type, String openCode, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;
        try {
            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // Both door-password requests take a type and an openCode string. They differ only
                // in the sender method: send8DoorPwdManagement here, send6DoorPwdManagement in the
                // next one. openCode is neither upper-cased nor length-checked.
                commander.send8DoorPwdManagement(macAddress.toUpperCase(), lockCode, lockType, type, openCode, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }
        return respStatus;
    }
    /**
     * @return 错误码
     */
    public static  int request6DoorPwdManagement(String macAddress, String lockCode, byte lockType,  short type, String openCode, boolean bObjCharBool, boolean bCallbackBool){
        int respStatus;

        try {

            if (commander == null) {
                respStatus = ErrorCode.Error_Code_100.getCode();
            } else {
                // Follows the same path and return codes as the 8 variant above. Nothing here
                // checks openCode's length.
                commander.send6DoorPwdManagement(macAddress.toUpperCase(), lockCode, lockType, type, openCode, bObjCharBool, bCallbackBool);
                respStatus = ErrorCode.Error_Code_0.getCode();
            }
        } catch (Exception e) {
            respStatus = ErrorCode.Error_Code_1.getCode();
        }

        return respStatus;
    }


}
