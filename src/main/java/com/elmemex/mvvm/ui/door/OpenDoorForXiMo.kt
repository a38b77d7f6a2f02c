/*
 * Drives one Bluetooth door-open attempt for XiMo devices. The SDK scan calls onScanResult, which
 * takes the first reported sn, matches it against openDoorLocalList (or uses the preset
 * openDoorInfo), and passes the match to openDoor. openDoor builds a LibDevModel through
 * resolveData and starts the SDK open. The SDK's answer arrives on openDoorCallback and is handled
 * on the UI thread. currentOpenDoorBle carries the chosen device from the scan step to that
 * callback, so openDoor must run before the callback fires. Every outcome reports through
 * uploadData and then tells the host to end the attempt and show a dialog.
 */
package com.elmemex.mvvm.ui.door

import android.app.Activity
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.model.doormaster.OpenDoorBleBack
import com.sytenia.neighborhood.model.doormaster.OpenDoorBleBackData
import com.sytenia.neighborhood.model.doormaster.OpenDoorInfo
import com.sytenia.neighborhood.ubc.UBC
import com.sytenia.neighborhood.utils.AppUtils
import com.sytenia.neighborhood.utils.DateUtil
import com.sytenia.neighborhood.utils.DeviceUtils
import com.sytenia.neighborhood.utils.LogUtil
import com.intelligoo.sdk.LibDevModel
import com.intelligoo.sdk.LibInterface
import com.intelligoo.sdk.ScanCallBackSort
import java.util.Date

/**
 *描述：希模门禁蓝牙策略
 */
class OpenDoorForXiMo(
    val activity: Activity,
    private val mScanStartTime: Long,//扫描开始时间，用于计算开门耗时
    val callback: OpenDoorForXiMoCallBack,
    private val openDoorLocalList: ArrayList<OpenDoorInfo>, private val openDoorInfo: OpenDoorInfo? = null)
    //openDoorInfo : 如果不为空，代表一键开门时指定开门的设备，不在乎最近蓝牙集合数据；否则为空。
    : ScanCallBackSort() {

    /**
     * Set by onScanResult or openDoor and read with !! by openDoorCallback and the failure paths,
     * so it must be non-null before any of them uploads a result.
     */
    private var currentOpenDoorBle: OpenDoorInfo? = null //当前开门信息

    /**
     * 扫描准备开门的结果
     */
    override fun onScanResult(arrayList: ArrayList<MutableMap<String, Int>>?) {
        // A null or empty scan list falls to the final else branch and counts as no device found.
        if (arrayList != null && arrayList.size > 0) {
            val sn: Map<String, Int> = arrayList.get(0)
            // Only the first key of the first map is taken as the device sn; its Int value is not
            // read.
            val firstEntry = sn.entries.iterator().next()
            val firstSn: String = firstEntry.key
            if (TextUtils.isEmpty(firstSn)) {
                LogUtil.i("门禁", "开门失败，最近的蓝牙设备sn为空")
                // Without a preset device there is no deviceId to report, so this failure is only
                // shown, not uploaded.
                openDoorInfo?.let {
                    uploadData(false, it.deviceId, "The nearest ximo device sn is null", "-999")
                }
                // Each failure path ends the attempt, closes progress, falls back to remote
                // opening and shows a fail dialog; only the call order differs slightly between
                // paths.
                callback.overOpenDoor()
                callback.hideOpenDoorProgressDialog()
                callback.openDoor2Remote()
                callback.showOpenDoorDialog(false, R.string.open_door_dialog_fail)
                return
            }
            // With no preset device, a linear search picks the first local entry whose deviceSn
            // equals the scanned sn, and later duplicates are ignored. If none match,
            // currentOpenDoorBle is not reset here.
            if (openDoorInfo == null) {
                run outLoop@{
                    openDoorLocalList.forEach {
                        if (firstSn == it.deviceSn) {
                            currentOpenDoorBle = it
                            // Leaves the run block, which stops forEach at the first match.
                            return@outLoop
                        }
                    }
                }
            } else {
                // A preset device is used even if its sn differs from the scanned one.
                currentOpenDoorBle = openDoorInfo
            }
            if (currentOpenDoorBle != null) {
                // The open goes ahead only when the matched entry has a non-empty deviceId;
                // otherwise the fail dialog adds the msg2 text.
                if (!TextUtils.isEmpty(currentOpenDoorBle?.deviceId)) {
                    openDoor(currentOpenDoorBle)
                } else {
                    LogUtil.i("门禁", "开门失败，匹配到设备sn，但是sn为空，可能原因为：无开门权限。")
                    uploadData(false, currentOpenDoorBle!!.deviceId, "The ximo deviceSn is null", "-999")
                    callback.overOpenDoor()
                    callback.openDoor2Remote()
                    callback.hideOpenDoorProgressDialog()
                    callback.showOpenDoorDialog(false, R.string.open_door_dialog_fail, R.string.open_door_dialog_fail_msg2)
                }
            } else {
                LogUtil.i("门禁", "开门失败，第一个蓝牙设备sn，与小区绑定列表匹配失败。")
                openDoorInfo?.let {
                    uploadData(false, it.deviceId, "The ximo first sn is unavailable", "-999")
                }
                callback.overOpenDoor()
                callback.hideOpenDoorProgressDialog()
                callback.openDoor2Remote()
                callback.showOpenDoorDialog(false, R.string.open_door_dialog_fail)
            }
        } else {
            LogUtil.i("门禁", "开门失败，附近蓝牙设备列表为空")
            openDoorInfo?.let {
                uploadData(false, it.deviceId, "The ximo device Not find", "-999")
            }
            callback.overOpenDoor()
            callback.hideOpenDoorProgressDialog()
            callback.openDoor2Remote()
            callback.showOpenDoorDialog(false, R.string.open_door_dialog_fail)
        }
    }

    /**
     * Can also be called directly; it stores the device so openDoorCallback can report it, and a
     * null argument fails at the !! below. On ret 0 nothing more happens here, and the final
     * outcome is handled when openDoorCallback runs.
     */
    fun openDoor(openDoorInfo: OpenDoorInfo?) {
        currentOpenDoorBle = openDoorInfo
        val model: LibDevModel = resolveData(openDoorInfo!!)
        val ret = LibDevModel.openDoor(activity, model, openDoorCallback)
        if (ret == 0) {
            LogUtil.i("门禁", "开门成功，LibDevModel.openDoor，ret = ${ret}")
        } else {
            LogUtil.i("门禁", "开门失败，LibDevModel.openDoor，ret = ${ret}")
            // The SDK return code becomes errorCode, and failMsg is left empty.
            uploadData(false, currentOpenDoorBle!!.deviceId, "", ret.toString())
            callback.openDoor2Remote()
            callback.showOpenDoorDialog(false, R.string.open_door_dialog_fail);
            callback.hideOpenDoorProgressDialog()
            callback.overOpenDoor()
        }
    }

    /**
     * Per-device scan results are ignored; only onScanResult acts.
     */
    override fun onScanResultAtOnce(sn: String, rssi: Int) {}

    /**
     * Host-side hooks for dialog control, ending the attempt, the remote fallback, and receiving
     * the payload built by uploadData.
     */
    interface OpenDoorForXiMoCallBack {
        fun showOpenDoorDialog(isSuccess: Boolean, failsMsg: Int)
        fun showOpenDoorDialog(isSuccess: Boolean, failsMsg: Int, msg: Int)
        fun hideOpenDoorProgressDialog()
        fun overOpenDoor()
        fun openDoor2Remote()
        fun syncBleOpenDoorResult(bleOpenDoorResult: String, openDoorBleBack: OpenDoorBleBack)
    }


    //开门回调
    private val openDoorCallback = LibInterface.ManagerCallback { ret, message ->
        activity.runOnUiThread {
            //开门结果
            val isSuccess = ret == 0
            // The ret string is passed as failMsg, so a failed open records the code in faileMsg
            // and leaves errorCode empty. On success it is not stored.
            uploadData(isSuccess, currentOpenDoorBle!!.deviceId, ret.toString())
            if (ret == 0) { //开门成功
                callback.showOpenDoorDialog(true, R.string.open_door_dialog_success);
            } else {
                callback.openDoor2Remote()
                callback.showOpenDoorDialog(false, R.string.open_door_dialog_fail);
            }
            callback.overOpenDoor()
            callback.hideOpenDoorProgressDialog()
        }
    }

    /**
     * 上传本地蓝牙开门结果
     */
    private fun uploadData(isSuccess: Boolean, deviceId: String, failMsg: String = "", errorCode: String = "") {
        // Builds one OpenDoorBleBack holding a single record, serializes it with fastjson, and
        // hands both the JSON and the object to syncBleOpenDoorResult.
        val hashMap = OpenDoorBleBack()
        val dataList = ArrayList<OpenDoorBleBackData>()
        val dataData = OpenDoorBleBackData()
        dataData.userId = NeighborApplication.getInstance().getUserId_2()  //用户ID
        dataData.openTime = DateUtil.fromat("yyyy-MM-dd HH:mm:ss", Date().time) //时间
        dataData.openType = "1" //开门标识
        dataData.deviceId = deviceId
        dataData.openSource = "1" //来源
        dataData.remark = DeviceUtils.cellectPhoneInfo() + " app: " + AppUtils.getAppVersionName(activity)
        dataData.appAccount = NeighborApplication.getInstance().getUser_2().username
        // Milliseconds since the scan start given to the constructor; for example, a start of 1000
        // and a current time of 3500 give "2500".
        dataData.timeSpend = ((System.currentTimeMillis() - mScanStartTime).toString())
        // isSuccess is "1" for success and "2" for failure. errorCode and faileMsg are filled only
        // on failure.
        if (isSuccess) {
            dataData.isSuccess = "1"
        } else {
            dataData.isSuccess = "2"
            dataData.errorCode = errorCode //失败时,参看成功与失败的错误码
            dataData.faileMsg = failMsg //失败时的错误原因
        }
        // Records an analytics event on every upload, tagged as a bluetooth success or failure.
        UBC.trackUserEvent(activity, "onekey_opendoor_result", "type", "bluetooth", "result", if (isSuccess) "success" else "failure")
        dataList.add(dataData)
        hashMap.data = dataList
        val jsonString: String = JSON.toJSONString(hashMap)
        callback.syncBleOpenDoorResult(jsonString, hashMap)
    }


    //设置设备门权限
    private fun resolveData(openDoorInfo: OpenDoorInfo): LibDevModel {
        // Copies the stored key and permission fields into the SDK model. A null sn, mac or eKey
        // becomes an empty string, and the start and end dates are always blank.
        val model = LibDevModel()
        model.privilege = openDoorInfo.privilege
        model.devSn = openDoorInfo.deviceSn ?: ""
        model.devMac = openDoorInfo.deviceMac ?: ""
        model.eKey = openDoorInfo.geteKey() ?: ""
        model.devType = openDoorInfo.devType
        model.startDate = ""
        model.endDate = ""
        model.useCount = openDoorInfo.useCount
        model.verified = openDoorInfo.verified
        model.openType = openDoorInfo.openType
        return model
    }
}
