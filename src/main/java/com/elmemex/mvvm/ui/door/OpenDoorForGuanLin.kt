/*
 * Runs a Bluetooth scan-then-unlock flow through the BluetoothApiAction SDK and reports the
 * outcome through OpenDoorForGuanLinCallBack. As the scan callback, onScan collects each device
 * once by MAC. onScanOver picks the strongest signal, checks it against the stored door MACs and
 * calls openDoor. The unlock callback feeds doOpenDoorResult, which uploads a record, hides
 * progress, goes remote on failure and ends the flow. A scan failure or an empty scan goes
 * straight to doOpenDoorFail.
 */
package com.elmemex.mvvm.ui.door

import android.app.Activity
import android.util.Log
import com.alibaba.fastjson.JSON
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.model.doormaster.OpenDoorBleBack
import com.sytenia.neighborhood.model.doormaster.OpenDoorBleBackData
import com.sytenia.neighborhood.model.doormaster.OpenDoorInfo
import com.sytenia.neighborhood.ubc.UBC
import com.sytenia.neighborhood.utils.AppUtils
import com.sytenia.neighborhood.utils.DateUtil
import com.sytenia.neighborhood.utils.DeviceUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.pritatec.smartsdk.bleself.BluetoothApiAction
import com.pritatec.smartsdk.bleself.IBluetoothApiCallback
import com.pritatec.smartsdk.bleself.IBluetoothScanCallback
import com.mt.sdk.ble.MTBLEDevice
import java.util.Date

class OpenDoorForGuanLin(activity: Activity, mScanStartTime: Long,
                         callback: OpenDoorForGuanLinCallBack, openDoorLocalList: ArrayList<OpenDoorInfo>): IBluetoothScanCallback<Any>{
    private val mScanStartTime: Long = mScanStartTime
    private val callback = callback
    /**
     * Holds the distinct devices seen by this instance; nothing clears it, so a reused instance
     * still holds devices from earlier scans.
     */
    private val guanLinScanDoorList: MutableList<MTBLEDevice> = arrayListOf()
    private val openDoorLocalList = openDoorLocalList
    val activity = activity

    /**
     * A scan error ends the attempt through doOpenDoorFail and shows the SDK code and message in a
     * toast.
     */
    override fun onScanFail(code: Int, msg: String) {
        Log.d("===========onScanFail", "")
        doOpenDoorFail()
        ToastUtil.showShortToast(activity, "冠林设备扫描失败i=$code" + "s=$msg");
        Log.d(
            "冠林门禁",
            "扫描失败，返回信息 i:" + code + "s:" + msg
        )
    }

    override fun onScan(mtbleDevice: MTBLEDevice) {
        Log.d(
            "冠林门禁 onScan",
            "mac: " + mtbleDevice.device.address
        )
        // A linear search by address keeps one entry per device; later callbacks for an address
        // already in the list are dropped.
        var isAdded = false
        for (scanDoor in guanLinScanDoorList) {
            if (scanDoor.device.address == mtbleDevice.device.address) {
                isAdded = true;
                break;
            }
        }
        if (!isAdded) {
            guanLinScanDoorList.add(mtbleDevice)
        }
    }

    override fun onScanOver() {
        Log.d(
            "冠林门禁",
            "onScanOver"
        )
        if (guanLinScanDoorList.isNotEmpty()) {
            var openDoorMac = ""
            var targetScanDoor: MTBLEDevice

            //获取信号最强的门
            targetScanDoor = guanLinScanDoorList[0];
            // A smaller absolute RSSI means a stronger signal: between -50 and -72, 50 < 72, so
            // -50 wins. On a tie the device listed earlier stays.
            for (scanDoor in guanLinScanDoorList) {
                if (Math.abs(scanDoor.getCurrentRssi()) < Math.abs(targetScanDoor.getCurrentRssi())) {
                    targetScanDoor = scanDoor;
                }
            }

            var isTargetExsit = false
            // Both MACs pass through the same regex removal before the string comparison, so
            // formatting characters matched by the pattern do not block a match.
            for (localDoorInfo in openDoorLocalList) {
                if ("[[\\s-:punct:]]".toRegex().replace(localDoorInfo.deviceMac, "")
                    .equals(
                        "[[\\s-:punct:]]".toRegex().replace(targetScanDoor.device.address, "")
                    )
                ) {
                    isTargetExsit = true;
                    break;
                }
            }
            if (isTargetExsit) {
                Log.d(
                    "冠林门禁",
                    "即将开门, mac: " + targetScanDoor.device.address
                )
                openDoorMac = targetScanDoor.device.address;
            }
            // openDoorMac stays empty unless the strongest device is one of the stored doors, and
            // it is passed to openDoor in both cases.
            openDoor(openDoorMac)
        } else {
            ToastUtil.showShortToast(activity, "附近无冠林门禁")
            //开门失败
            doOpenDoorFail();
        }
    }
    /**
     * The result arrives later in the callback object; both branches go through doOpenDoorResult
     * with the MAC that was requested.
     */
    fun  openDoor(doorMac: String) {
        BluetoothApiAction.bleActionUnlock(doorMac, "YOUR_UNLOCK_KEY", 3, activity,
            object : IBluetoothApiCallback<Any> {
                override fun onFailure(code: Int, msg: String) {
                    doOpenDoorResult(doorMac, false, msg)
                }

                override fun onSuccess(result: Any?) {
                    doOpenDoorResult(doorMac, true)
                }
            }
        )

    }

    /**
     * deviceId is taken from the first stored entry whose MAC matches once colons are removed, so
     * "AA:BB:CC" matches "AABBCC"; with no match it stays empty.
     */
    private fun doOpenDoorResult(doorMac: String,  isSuccess: Boolean, errorMsg: String = "") {
        if(isSuccess) {
            Log.d(
                "冠林门禁", "开门成功 doorMac:$doorMac")
        }
        else {
            Log.d(
                "冠林门禁", "开门失败，msg = $errorMsg")
        }
        val strData: String
        val data = OpenDoorBleBack()
        val dataList: ArrayList<OpenDoorBleBackData> = arrayListOf<OpenDoorBleBackData>()

        val openDoorData = OpenDoorBleBackData()
        openDoorData.userId = NeighborApplication.getInstance().userId_2
        openDoorData.openTime = DateUtil.fromat("yyyy-MM-dd HH:mm:ss", Date().time)
        var targetDeviceId = ""
        for (info in openDoorLocalList) {
            if (doorMac.replace(":", "")
                    .equals(info.deviceMac.replace(":", ""))
            ) {
                targetDeviceId = info.deviceId
                break
            }
        }
        openDoorData.openType = "1"
        openDoorData.deviceId = targetDeviceId
        openDoorData.openSource = "1"
        if(!isSuccess) {
            openDoorData.faileMsg = "" + errorMsg
        }
        openDoorData.remark = DeviceUtils.cellectPhoneInfo()+ " app: " + AppUtils.getAppVersionName(activity)
        openDoorData.appAccount = NeighborApplication.getInstance().user_2.username
        // Measured when the result arrives: a start of 1000 and a current time of 4200 give
        // "3200".
        openDoorData.timeSpend = (System.currentTimeMillis() - mScanStartTime).toString()
        openDoorData.isSuccess = if(isSuccess) "1" else "2"
        UBC.trackUserEvent(activity, "onekey_opendoor_result", "type", "bluetooth", "result", if (isSuccess) "success" else "failure")

        dataList.add(openDoorData)
        data.data = dataList
        strData = JSON.toJSONString(data)

        // Callbacks run in a fixed order: sync the record, hide progress, go remote on failure
        // only, update the dialog, then end the flow.
        callback.syncBleOpenDoorResult(strData, data)
        //开门成功/不成功，该流程结束，隐藏progress等待弹窗
        callback.hideOpenDoorProgressDialog()
        if(!isSuccess) {
            //失败情况下走远程开门
            callback.openDoor2Remote()
        }
        //切换弹窗状态
        callback.showOpenDoorDialog(isSuccess, 1)
        callback.overOpenDoor()
    }

    /**
     * Used when no unlock was attempted, so no record is uploaded; it only switches to remote
     * opening and closes the flow.
     */
    private fun doOpenDoorFail() {
        //蓝牙开门失败，转远程开门
        callback.openDoor2Remote();
        callback.showOpenDoorDialog(false, 1)
        callback.overOpenDoor()
        callback.hideOpenDoorProgressDialog()
    }

    interface OpenDoorForGuanLinCallBack {
        fun syncBleOpenDoorResult(res: String, data: OpenDoorBleBack)
        fun showOpenDoorDialog(isSuccess: Boolean, stringId: Int)
        fun overOpenDoor()
        fun openDoor2Remote()
        fun hideOpenDoorProgressDialog()
    }
}
