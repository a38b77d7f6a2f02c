/*
 * Drives one Bluetooth unlock attempt through the UnlockHelper SDK and reports the outcome through
 * OpenDoorForAnJuBaoCallBack. openDoorBleInAnJuBao creates and wires the helper on first use and
 * starts a scan. It sends the stored key only when exactly one local door record exists, and
 * otherwise hands off to remote opening at once. The SDK later calls onUnlockResult, which maps
 * the result code to success or failure, builds an upload record through uploadData and falls back
 * to remote opening on failure. Both entry points end by telling the callback the attempt is over
 * and hiding the progress dialog.
 */
package com.elmemex.mvvm.ui.door

import android.app.Activity
import android.util.Log
import com.ajb.opendoor.UnLockCallBack
import com.ajb.opendoor.UnlockHelper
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
import com.sytenia.neighborhood.utils.ListUtils
import java.util.Date

/**
 * The activity goes to the SDK and to the app version lookup; mScanStartTime is the millisecond
 * start time that timeSpend is measured against.
 */
class OpenDoorForAnJuBao(activity: Activity, mScanStartTime: Long,
                         callBack: OpenDoorForAnJuBaoCallBack, openDoorLocalList: ArrayList<OpenDoorInfo>): UnLockCallBack{
    val activity = activity
    private val mScanStartTime: Long = mScanStartTime
    /**
     * Created lazily and then reused, so the unlock listener is registered only once per instance.
     */
    private var unlockHelper: UnlockHelper? = null
    private val callBack = callBack
    private val openDoorLocalList = openDoorLocalList

    fun openDoorBleInAnJuBao(){
        //锁体sdk对象
        if (null == unlockHelper) {
            unlockHelper = UnlockHelper(activity)
            unlockHelper!!.setOnUnlockListener(this)
        }
        // init and startBleScan run on every call, even when the helper already existed.
        unlockHelper!!.init()
        unlockHelper!!.startBleScan()
        // With a single record its eKey is the only key handed to unLock; no key is picked from a
        // longer list.
        if(ListUtils.getSize(openDoorLocalList) == 1) {
            unlockHelper!!.unLock(
                arrayOf<String>(
                    openDoorLocalList[0].geteKey()
                )
            )
        } else {
            // 个数为0（本地未存储）或大于1时，走远程开门
            callBack.openDoor2Remote()
            callBack.showOpenDoorDialog(false, R.string.open_door_dialog_fail)
        }
        // These run as soon as unLock has been requested, before the SDK answers; onUnlockResult
        // calls them again when the result arrives.
        callBack.overOpenDoor()
        callBack.hideOpenDoorProgressDialog()
    }

    /**
     * Codes 1 and 7 count as success; every other code is a failure that uploads the code with a
     * readable message and requests remote opening. Every branch reads openDoorLocalList[0], the
     * record whose key openDoorBleInAnJuBao sent.
     */
    override fun onUnlockResult(code: Int) {
        // Codes without a branch keep this numeric text, so code 4 uploads failMsg "AnJuBao 4"
        // with errorCode "4".
        var msg = "$code"
        when (code) {
            8 -> {
                msg = "开锁码错"
                uploadData(false, openDoorLocalList[0].geteKey(), "AnJuBao $msg", code.toString())
                callBack.openDoor2Remote()
                callBack.showOpenDoorDialog(false, R.string.open_door_dialog_fail)
            }
            3 -> {
                msg = "无开锁码"
                uploadData(false, openDoorLocalList[0].geteKey(), "AnJuBao $msg", code.toString())
                callBack.openDoor2Remote()
                callBack.showOpenDoorDialog(false, R.string.open_door_dialog_fail)
            }
            2 -> {
                msg = "开锁码过期"
                uploadData(false, openDoorLocalList[0].geteKey(), "AnJuBao $msg", code.toString())
                callBack.openDoor2Remote()
                callBack.showOpenDoorDialog(false, R.string.open_door_dialog_fail)
            }
            0 -> {
                msg = "开锁码错"
                uploadData(false, openDoorLocalList[0].geteKey(), "AnJuBao $msg", code.toString())
                callBack.openDoor2Remote()
                callBack.showOpenDoorDialog(false, R.string.open_door_dialog_fail)
            }
            5 -> {
                msg = "未扫描到门禁蓝牙"
                uploadData(false, openDoorLocalList[0].geteKey(), "AnJuBao $msg", code.toString())
                callBack.openDoor2Remote()
                callBack.showOpenDoorDialog(false, R.string.open_door_dialog_fail)
            }
            1, 7 -> {
                callBack.showOpenDoorDialog(true, R.string.open_door_dialog_success)
                uploadData(true, openDoorLocalList[0].geteKey())
            }
            else -> {
                uploadData(false, openDoorLocalList[0].geteKey(), "AnJuBao $msg", code.toString())
                callBack.openDoor2Remote()
                callBack.showOpenDoorDialog(false, R.string.open_door_dialog_fail)
            }
        }
        callBack.overOpenDoor()
        callBack.hideOpenDoorProgressDialog()
        Log.i("OpenDoorForAnJuBao", "蓝牙返回结果:$code")
    }
    /**
     * Builds a one-entry OpenDoorBleBack, serializes it with fastjson and passes both the string
     * and the object to syncBleOpenDoorResult. isSuccess maps to "1" or "2". timeSpend is the
     * elapsed milliseconds since mScanStartTime: a start of 1000 and a current time of 3500 give
     * "2500". Only failures set errorCode and faileMsg, and both default to empty.
     */
    private fun uploadData(isSuccess: Boolean, deviceId: String, failMsg: String = "", errorCode: String = "") {
        val data = OpenDoorBleBack()
        val dataList: ArrayList<OpenDoorBleBackData> = arrayListOf<OpenDoorBleBackData>()

        val openDoorData = OpenDoorBleBackData()

        openDoorData.userId = NeighborApplication.getInstance().userId_2
        openDoorData.openTime = DateUtil.fromat("yyyy-MM-dd HH:mm:ss", Date().time)
        openDoorData.openType = "1"
        openDoorData.deviceId = deviceId
        openDoorData.openSource = "1"
        openDoorData.remark = DeviceUtils.cellectPhoneInfo()+ " app: " + AppUtils.getAppVersionName(activity)
        openDoorData.appAccount = NeighborApplication.getInstance().user_2.username
        if(isSuccess == true) {
            openDoorData.isSuccess = "1"
            openDoorData.timeSpend = (System.currentTimeMillis() - mScanStartTime).toString()
        } else {
            openDoorData.isSuccess = "2"
            openDoorData.errorCode = errorCode
            openDoorData.faileMsg = failMsg
            openDoorData.timeSpend = (System.currentTimeMillis() - mScanStartTime).toString()
        }
        // The analytics event is sent for both outcomes, before the callback receives the record.
        UBC.trackUserEvent(activity, "onekey_opendoor_result", "type", "bluetooth", "result", if (isSuccess) "success" else "failure")

        dataList.add(openDoorData)
        data.data = dataList
        val strData = JSON.toJSONString(data)

        callBack.syncBleOpenDoorResult(strData, data)
    }
    interface OpenDoorForAnJuBaoCallBack {
        fun syncBleOpenDoorResult(res: String, data: OpenDoorBleBack)
        fun showOpenDoorDialog(isSuccess: Boolean, stringId: Int)
        fun overOpenDoor()
        fun openDoor2Remote()
        fun hideOpenDoorProgressDialog()
    }
}
