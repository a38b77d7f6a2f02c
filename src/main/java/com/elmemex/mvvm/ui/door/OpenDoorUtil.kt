/*
 * Sends a Bluetooth door-open request to one of several brand-specific handlers, chosen by a
 * numeric brand code, and passes their events back to a single OpenDoorUtilCallBack. openBtDoor
 * stores the door list and callback on the instance and then dispatches. Four brands get a private
 * adapter object that forwards the handler's events to whatever callback is stored at that moment.
 * The JalneLix branch instead calls the SDK directly and finishes the flow itself. When Bluetooth
 * cannot be used or the brand code has no branch, control falls back to openDoor2Remote.
 */
package com.elmemex.mvvm.ui.door

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.galvivik.xinghe.R
import com.sytenia.lib_door_duodu.JalnelixSdkHelper
import com.sytenia.neighborhood.model.doormaster.OpenDoorBleBack
import com.sytenia.neighborhood.model.doormaster.OpenDoorInfo
import com.sytenia.neighborhood.utils.ListUtils
import com.sytenia.neighborhood.utils.LogUtil
import com.intelligoo.sdk.LibDevModel
import com.pritatec.smartsdk.bleself.BluetoothApiAction

class OpenDoorUtil {

    /**
     * Replaced on every openBtDoor call and read only when an event fires, so events from an
     * earlier attempt that is still running reach the callback stored most recently.
     */
    private var callBack: OpenDoorUtilCallBack? = null

    //蓝牙开门结果的路径
    var openDoorBleBackPath: String? = null

    /**
     * 海清
     */
    private val callBackInHaiQing = object : OpenDoorForHaiQing.OpenDoorForHaiQingCallBack {


        override fun openDoor2Remote() {
            callBack?.openDoor2Remote()
        }

        // The this@OpenDoorUtil qualifier is required; without it the call would resolve to this
        // override and recurse forever.
        override fun syncBleOpenDoorResult(content: String, openDoorBleBack: OpenDoorBleBack) {
            this@OpenDoorUtil.syncBleOpenDoorResult(content, openDoorBleBack)
        }

        override fun overOpenDoor() {
            callBack?.overOpenDoor()
        }

        override fun hideOpenDoorProgressDialog() {
            callBack?.hideOpenDoorProgressDialog()
        }

        override fun showOpenDoorDialog(success: Boolean, status: Int) {
            callBack?.showOpenDoorDialog(success, status)
        }
    }

    /**
     * 西墨
     */
    private val openDoorForXiMoCallBack = object : OpenDoorForXiMo.OpenDoorForXiMoCallBack {
        override fun openDoor2Remote() {
            callBack?.openDoor2Remote()
        }

        override fun syncBleOpenDoorResult(text: String, openDoorBleBack: OpenDoorBleBack) {
            this@OpenDoorUtil.syncBleOpenDoorResult(text, openDoorBleBack)
        }

        override fun overOpenDoor() {
            callBack?.overOpenDoor()
        }

        override fun hideOpenDoorProgressDialog() {
            callBack?.hideOpenDoorProgressDialog()
        }

        override fun showOpenDoorDialog(success: Boolean, status: Int) {
            callBack?.showOpenDoorDialog(success, status)
        }

        // Only the XiMo adapter forwards the three-argument dialog variant, which also carries a
        // message resource id.
        override fun showOpenDoorDialog(success: Boolean, status: Int, message: Int) {
            callBack?.showOpenDoorDialog(success, status, message)
        }
    }


    /**
     * 冠林
     */
    private var openDoorForGuanLinCallBack = object : OpenDoorForGuanLin.OpenDoorForGuanLinCallBack {
        override fun openDoor2Remote() {
            callBack?.openDoor2Remote()
        }

        override fun syncBleOpenDoorResult(text: String, openDoorBleBack: OpenDoorBleBack) {
            this@OpenDoorUtil.syncBleOpenDoorResult(text, openDoorBleBack)
        }

        override fun overOpenDoor() {
            callBack?.overOpenDoor()
        }

        override fun hideOpenDoorProgressDialog() {
            callBack?.hideOpenDoorProgressDialog()
        }

        override fun showOpenDoorDialog(success: Boolean, status: Int) {
            callBack?.showOpenDoorDialog(success, status)
        }
    }

    /**
     * 安居宝
     */
    private var openDoorForAnJuBao: OpenDoorForAnJuBao? = null
    /**
     * Unlike the other brands, the AnJuBao handler is also kept in the openDoorForAnJuBao field,
     * which is overwritten on each AnJuBao attempt.
     */
    private val openDoorForAnJuBaoCallBack = object : OpenDoorForAnJuBao.OpenDoorForAnJuBaoCallBack {
        override fun openDoor2Remote() {
            callBack?.openDoor2Remote()
        }

        override fun overOpenDoor() {
            callBack?.overOpenDoor()
        }

        override fun hideOpenDoorProgressDialog() {
            callBack?.hideOpenDoorProgressDialog()
        }

        override fun showOpenDoorDialog(success: Boolean, status: Int) {
            callBack?.showOpenDoorDialog(success, status)
        }

        override fun syncBleOpenDoorResult(text: String, openDoorBleBack: OpenDoorBleBack) {
            this@OpenDoorUtil.syncBleOpenDoorResult(text, openDoorBleBack)
        }

    }


    //用来表示当前区域都有哪些门禁
    private var openDoorLocalList = ArrayList<OpenDoorInfo>()


    /**
     * 当前小区蓝牙开门方法
     */
    fun openBtDoor(resultBrand: Int, activity: Activity, openDoorLocalList: ArrayList<OpenDoorInfo>, callBack: OpenDoorUtilCallBack) {
        // Stores the caller's list reference itself, not a copy, so the caller's later changes to
        // that list are seen by handlers that read it.
        this.openDoorLocalList = openDoorLocalList
        this.callBack = callBack
        // For example, resultBrand 6 goes to the JalneLix branch, while 3 matches no branch and
        // goes straight to remote opening.
        when (resultBrand) {
            1 -> openDoorBleInXiMo(activity)
            5 -> openDoorBleInAnJuBao(activity)
            6 -> openDoorBleInJalneLix(activity)
            9 -> openDoorBleInHaiQing(activity)
            7 -> openDoorBleInGuanLin(activity)
            else -> {
                LogUtil.i("门禁", "当前小区有多种门禁系统，无法用蓝牙开门，走远程开门逻辑。")
                openDoor2Remote()
            }
        }
    }

    /**
     * 海清蓝牙开门
     */
    private fun openDoorBleInHaiQing(mContext: Activity) {
        // The current time is handed to the handler as this attempt's start stamp.
        val id = System.currentTimeMillis()
        val openDoorForHaiQing = OpenDoorForHaiQing(mContext, id, openDoorLocalList, callBackInHaiQing)
        openDoorForHaiQing.init()
    }

    /**
     * 西墨蓝牙开门
     */
    private fun openDoorBleInXiMo(activity: Activity) {
        LogUtil.i("门禁", "准备用西墨的蓝牙开门。。。")
        // On OpenDoorActivity the first list entry is the target and is opened directly, so that
        // path needs a non-empty list; elsewhere the target is null and a device scan decides.
        val openDoorForXiMo = OpenDoorForXiMo(activity, System.currentTimeMillis(), openDoorForXiMoCallBack, openDoorLocalList, if (activity is OpenDoorActivity) openDoorLocalList[0] else null)
        if (activity is OpenDoorActivity) {
            openDoorForXiMo.openDoor(openDoorLocalList[0])
        } else {
            // The XiMo handler is passed as the scan listener, and any nonzero code returned when
            // the scan starts sends the request to remote opening.
            val scanDeviceSort = LibDevModel.scanDeviceSort(activity, false, 2000, openDoorForXiMo)
            Log.i("门禁", "scanDeviceSort code =$scanDeviceSort")
            if (scanDeviceSort != 0) {
                openDoor2Remote()
            }
        }
    }

    /**
     * 冠林门禁开门方法
     */
    private fun openDoorBleInGuanLin(activity: Activity) {
        val startTime = System.currentTimeMillis()
        LogUtil.i("冠林门禁", "准备开门")

        // The MACs are gathered only to check that at least one device is usable; the handler
        // still receives the full openDoorLocalList.
        val macList = ArrayList<String>()
        openDoorLocalList.forEach {
            if (!TextUtils.isEmpty(it.deviceMac)) {
                macList.add(it.deviceMac)

            }
        }

        if (macList.isEmpty()) {
            LogUtil.i("冠林门禁", "无可用设备")
            openDoor2Remote()
            return
        }


        val openDoorForGuanLin = OpenDoorForGuanLin(activity, startTime, openDoorForGuanLinCallBack, openDoorLocalList)

        if (activity is OpenDoorActivity) {
            LogUtil.i("冠林门禁", "指定设备开门")
            openDoorForGuanLin.openDoor(openDoorLocalList[0].deviceMac)
        } else {
            //准备搜索设备
            LogUtil.i("冠林门禁", "准备搜索门禁")
            // The GuanLin handler is the discovery listener, so results come back through
            // openDoorForGuanLinCallBack.
            BluetoothApiAction.bleActionStartDiscovery(activity, 4, 0, 1, openDoorForGuanLin)
        }
    }

    /**
     * 安居宝门禁开门方法
     *
     */
    private fun openDoorBleInAnJuBao(activity: Activity) {
        val startTime = System.currentTimeMillis()
        openDoorForAnJuBao = OpenDoorForAnJuBao(activity, startTime, openDoorForAnJuBaoCallBack, openDoorLocalList)
        // The !! cannot fail, because the field was assigned on the line above.
        openDoorForAnJuBao!!.openDoorBleInAnJuBao()
    }


    /**
     * 多端蓝牙开门的方法。
     */
    private fun openDoorBleInJalneLix(mContext: Activity) {
        // With an empty list this branch does not fall back to remote opening; it closes the flow
        // and shows an error dialog.
        if (ListUtils.isEmpty(openDoorLocalList)) {
            //门禁列表为空的极端情况
            callBack?.hideOpenDoorProgressDialog()
            callBack?.overOpenDoor()
            callBack?.showOpenDoorDialogError(R.string.open_door_not_list)
            return
        }
        // Only the first entry's department id is sent, and overOpenDoor runs right away without
        // waiting for an outcome, so this path never reports through syncBleOpenDoorResult.
        if (checkBluetoothStatus(mContext)) {
            val sdk = JalnelixSdkHelper.getInstance()
            sdk.jalnelixAPIManager
                .startSendBluetoothOpenDoor(openDoorLocalList[0].getDuoDuDepId())
            callBack?.overOpenDoor()
            //延迟隐藏开门动画
            Handler(Looper.getMainLooper()).postDelayed({
                callBack?.hideOpenDoorProgressDialog()
            }, 1500L)

        } else {
            //走远程开门逻辑
            openDoor2Remote()
        }
    }

    /**
     * Returns true only when an adapter exists, is enabled and supports multiple advertisement. If
     * Bluetooth is off, it starts the system enable request and still returns false, so the
     * current attempt falls back to remote opening even if the user then turns Bluetooth on.
     */
    private fun checkBluetoothStatus(activity: Activity): Boolean {
        val mBtAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBtAdapter == null) {
            Toast.makeText(activity, "~~~BluetoothAdapter 对象为空~~~", Toast.LENGTH_LONG)
                .show()
            return false
        } else {
            if (!mBtAdapter.isEnabled) {
                val i = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // FLAG_ACTIVITY_NEW_TASK is set on the enable request intent before it is started.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(i)
                return false
                // 判断是否支持BLE广播
            } else if (!mBtAdapter.isMultipleAdvertisementSupported) {
                Toast.makeText(activity, "手机不支持BLE", Toast.LENGTH_LONG).show()
                return false
            }
            return true
        }
    }

    /**
     * Ends the flow and hides the dialog before asking for remote opening. The brand adapters call
     * callBack.openDoor2Remote directly, so they skip the first two steps.
     */
    fun openDoor2Remote() {
        callBack?.overOpenDoor()
        callBack?.hideOpenDoorProgressDialog()
        callBack?.openDoor2Remote()
    }

    /**
     * The content parameter is nullable here, although every adapter passes a non-null string.
     */
    private fun syncBleOpenDoorResult(content: String?, openDoorBleBack: OpenDoorBleBack) {
        //交给回调上报结果
        callBack?.syncBleOpenDoorResult(content, openDoorBleBack)
    }


    interface OpenDoorUtilCallBack {

        //蓝牙开门结果上报
        fun syncBleOpenDoorResult(content: String?, openDoorBleBack: OpenDoorBleBack)

        //结束开门相关操作
        fun overOpenDoor()

        //隐藏蓝牙开门的动画。
        fun hideOpenDoorProgressDialog()

        //用远程开门
        fun openDoor2Remote()

        //显示开门结果
        fun showOpenDoorDialog(success: Boolean, status: Int)

        /**
         * Reached only through the XiMo adapter.
         */
        fun showOpenDoorDialog(success: Boolean, status: Int, message: Int)
        /**
         * In this class it is only called when the JalneLix list is empty.
         */
        fun showOpenDoorDialogError(message: Int)


    }

    companion object {

        /**
         * The lazily built shared instance is created once under synchronization. Because callBack
         * and openDoorLocalList live on it, every caller using it shares and overwrites that
         * state.
         */
        val instance: OpenDoorUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OpenDoorUtil()
        }

    }


}
