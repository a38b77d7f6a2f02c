/*
 * Opens a door over Bluetooth LE by scanning for nearby devices whose names start with ZMMZ, then
 * connecting to the strongest one if it matches a door the user may open locally. After services
 * are discovered, the code raises the MTU, enables notifications and writes an AES-encrypted
 * verification frame; on the expected reply it writes the open command, and isSendVerify tells the
 * notification handler which of the two replies has arrived. Every ending, success or failure,
 * goes through openDoorSuccess or doRemote, which report to the callback and call destroy to
 * disconnect and unregister the listeners. init must be called first, because scanning starts only
 * after permissions are granted.
 */
package com.elmemex.mvvm.ui.door

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Build
import cn.wandersnail.ble.Connection
import cn.wandersnail.ble.ConnectionConfiguration
import cn.wandersnail.ble.ConnectionState
import cn.wandersnail.ble.Device
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.ble.EventObserver
import cn.wandersnail.ble.Request
import cn.wandersnail.ble.RequestBuilderFactory
import cn.wandersnail.ble.RequestType
import cn.wandersnail.ble.WriteOptions
import cn.wandersnail.ble.callback.MtuChangeCallback
import cn.wandersnail.ble.callback.ScanListener
import cn.wandersnail.commons.observer.Observe
import cn.wandersnail.commons.poster.RunOn
import cn.wandersnail.commons.poster.Tag
import cn.wandersnail.commons.poster.ThreadMode
import cn.wandersnail.commons.util.StringUtils
import com.alibaba.fastjson.JSON
import com.dylanc.longan.logInfo
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.model.doormaster.OpenDoorBleBack
import com.sytenia.neighborhood.model.doormaster.OpenDoorBleBackData
import com.sytenia.neighborhood.model.doormaster.OpenDoorInfo
import com.sytenia.neighborhood.ubc.UBC
import com.sytenia.neighborhood.utils.AppUtils
import com.sytenia.neighborhood.utils.DateUtil
import com.sytenia.neighborhood.utils.DeviceUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.nio.charset.Charset
import java.util.Date
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs

/**
 * One instance drives one open attempt, since its retry flag is never reset; the caller supplies
 * the scan start time used for timeSpend, the doors the user may open locally, and the callback
 * that receives every outcome.
 */
class OpenDoorForHaiQing(
    val context: Context,
    private val mScanStartTime: Long,
    val openDoorLocalList: ArrayList<OpenDoorInfo>,
    val callBack: OpenDoorForHaiQingCallBack
) {

    /**
     * Set only when services are discovered; while it is non-null, a disconnect counts as a
     * failure rather than a quiet cleanup.
     */
    var connDevice: Device? = null
    /**
     * True only between a completed permission setup and destroy; it gates scanning and listener
     * removal, so destroy does nothing harmful when init never finished.
     */
    private var init = false
    private var event: Event? = null
    private var config: ConnectionConfiguration? = null

    private var connection: Connection? = null
    /**
     * Allows exactly one reconnect per instance; nothing resets it, so a second connection failure
     * ends the attempt.
     */
    private var isReConnection = false
    private val phone = "10000000000"
    private val sKey = "YOUR_16_BYTE_KEY"
    /**
     * True from the moment the verification frame is queued until its reply arrives, so
     * onCharacteristicChanged can tell the verification reply from the open reply.
     */
    private var isSendVerify = false
    /**
     * Filled from the matching OpenDoorInfo when the scan stops and copied into the reported
     * result; it stays empty when no door matched.
     */
    private var deviceId = ""

    /**
     * Checks for an adapter and requests the three Bluetooth permissions; only when all are
     * granted does it register the observer and scan listener and start scanning.
     */
    fun init() {
        if (null == EasyBLE.getInstance().bluetoothAdapter) {
            ToastUtil.showShortToast(context, "设备不支持蓝牙!")
            return
        }

        //权限检查
        XXPermissions.with(context)
            .permission(Manifest.permission.BLUETOOTH_SCAN)
            .permission(Manifest.permission.BLUETOOTH_ADVERTISE)
            .permission(Manifest.permission.BLUETOOTH_CONNECT)
            .request(object : OnPermissionCallback {
                /**
                 * 全部授权
                 */
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    // A partial grant does nothing here, so the attempt stays idle and no callback
                    // runs.
                    if (all) {
                        if (!EasyBLE.getInstance().isBluetoothOn) {
                            // If the adapter refuses to turn on, setup stops before anything is
                            // registered, and init stays false.
                            if (!EasyBLE.getInstance().bluetoothAdapter!!.enable()) {
                                ToastUtil.showShortToast(context, "请打开蓝牙")
                                return
                            }
                        }
                        event = Event()
                        EasyBLE.getInstance().registerObserver(event!!)
                        EasyBLE.getInstance().addScanListener(scanListener)
                        init = true
                        startScan()
                    }
                }

                /**
                 * 部分授权
                 */
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // Only a permanent denial opens the system settings page; an ordinary denial
                    // shows nothing.
                    if (never) {
                        XXPermissions.startPermissionActivity(context, permissions)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            ToastUtil.showShortToast(context, "请授予蓝牙和定位权限")
                        } else {
                            ToastUtil.showShortToast(context, "请授予蓝牙权限")
                        }
                    }
                }
            })
    }

    private fun startScan() {
        if (init) {
            EasyBLE.getInstance().startScan()
        }
    }

    /**
     * Disconnects first, then unregisters; a second call is harmless because init gates the
     * unregistering.
     */
    private fun destroy() {
        clearDevice()
        if (init) {
            if (event != null) {
                EasyBLE.getInstance().unregisterObserver(event!!)
            }
            EasyBLE.getInstance().removeScanListener(scanListener)
            init = false
        }
    }

    /**
     * The configuration is built on the first call and reused for the reconnect, with a 3 s
     * connect timeout and a 1 s request timeout; failures and timeouts come back through Event.
     */
    private fun connectDevice(device: Device) {
        if (config == null) {
            config = ConnectionConfiguration()
            config?.let {
                it.setConnectTimeoutMillis(3000)
                it.setRequestTimeoutMillis(1000)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    it.setTransport(BluetoothDevice.TRANSPORT_LE)
                }
            }
        }
        logInfo("connectDevice: " + device.name)
        connection = EasyBLE.getInstance().connect(device, config!!)
    }

    private fun disConnectDevice(device: Device) {
        EasyBLE.getInstance().disconnectConnection(device)
    }

    /**
     * The first call clears state and connects the same device again; any later call ends the
     * attempt with a failure record.
     */
    private fun doReConnectDevice(device: Device) {
        if (!isReConnection) {
            isReConnection = true
            clearDevice()
            connectDevice(device)
        } else {
            doRemote(device, "重连失败")
        }
    }

    /**
     * Encrypts sSrc with AES/ECB/PKCS5Padding under a 16-character key and returns the ciphertext
     * length in hex followed by the ciphertext as hex; returns null when the key is null or not 16
     * characters long.
     */
    @Throws(Exception::class)
    fun bleDataEncrypt(sSrc: String, sKey: String?): String? {
        if (sKey == null) {
            print("Key为空null");
            return null;
        }
        // 判断Key是否为16位
        if (sKey.length != 16) {
            print("Key长度不是16位");
            return null;
        }
        val raw: ByteArray = sKey.toByteArray(Charset.forName("utf-8"));
        val skeySpec: SecretKeySpec = SecretKeySpec(raw, "AES");
        val cipher:Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        val encrypted:ByteArray  = cipher.doFinal(sSrc.toByteArray(Charset.forName("utf-8")));
        // Worked example: an 11-character source pads to one 16-byte block, so a size of 16 gives
        // the prefix "10" and the result is 2 + 32 = 34 hex characters; AES output is a multiple
        // of 16, so the prefix has two digits for any output up to 255 bytes.
        val length:String  = encrypted.size.toString(16);
        val hexStr:String  = StringUtils.toHex(encrypted, "")
        return length+hexStr;
    }

    /**
     * Writes to the first characteristic, in service order, that has the WRITE property, and
     * returns after that single request; if the connection or GATT is missing, nothing is sent.
     */
    private fun sendWriteCharacteristicBuilder(byteArray: ByteArray) {
        val connection = EasyBLE.getInstance().getConnection(connDevice) ?: return
        val services = connection.gatt?.services ?: return
        for (service in services) {
            for (characteristic in service.characteristics) {
                if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                    val requestBuilderFactory = RequestBuilderFactory()
                    val builder = requestBuilderFactory.getWriteCharacteristicBuilder(
                        service.uuid, characteristic.uuid, byteArray
                    )
                    builder.setTag(phone)
                    // Uses write-without-response whenever the characteristic also supports it,
                    // and the acknowledged default type otherwise.
                    var writeType = if (connection.hasProperty(
                                service.uuid, characteristic.uuid, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                            )
                    ) {
                        BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                    } else {
                        BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    }
                    // Each packet is the MTU minus the 3-byte ATT header, so an MTU of 255 gives
                    // 252-byte packets and the short frames here go out in one packet.
                    builder.setWriteOptions(WriteOptions.Builder()
                        .setPackageSize(connection.mtu - 3)
                        .setPackageWriteDelayMillis(5).setRequestWriteDelayMillis(10)
                        .setWaitWriteResult(true).setWriteType(writeType).build())
                    builder.build().execute(connection)
                    return
                }
            }
        }
    }

    /**
     * Collects candidate devices during a scan and makes the single connect-or-give-up decision
     * when the scan stops.
     */
    private val scanListener: ScanListener = object : ScanListener {
        // Cleared on each scan start and deduplicated by address, so it holds only devices from
        // the current scan.
        private val list = ArrayList<Device>()
        override fun onScanError(errorCode: Int, errorMsg: String) {}
        override fun onScanStart() {
            logInfo("onScanStart")
            list.clear()
        }

        override fun onScanStop() {
            logInfo("onScanStop")
            // No ZMMZ device was seen, so doRemote runs without a device and no failure record is
            // sent.
            if (list.isEmpty()) {
                doRemote()
                return
            }
            if (list.size > 1) {
                // RSSI is negative dBm, so sorting by absolute value puts the strongest signal
                // first: readings of -72 and -45 sort as 45, 72, and the -45 device is chosen.
                list.sortBy { abs(it.rssi) }
            }
            val device: Device = list.first()
            val s = "rssi first : " + "name: " + device.name + "  rssi:" + device.rssi;
            logInfo(s)
            var isOpenLocal = false
            for (info in openDoorLocalList) {
                // Only the strongest device is checked; if it is not a known door, the attempt
                // ends even when a weaker device would match.
                if (device.name == ("ZMMZ_"+info.deviceMac)) {
                    deviceId = info.deviceId
                    isOpenLocal = true
                    break
                }
            }
            if (!isOpenLocal) {
                doRemote()
                return
            }

            connectDevice(device)
        }

        // Keeps only devices whose names start with ZMMZ; the first one is added directly, and
        // later ones only when no stored device has the same address.
        override fun onScanResult(device: Device, isConnectedBySys: Boolean) {
            if (device.name.isNotEmpty()) {
                if (device.name.startsWith("ZMMZ")) {
                    if (list.isEmpty()) {
                        list.add(device)
                        var s = "onScanResult: " + "name: " + device.name + "  rssi:" + device.rssi;
                        logInfo(s)
                        return
                    }
                    val finds = list.filter { it.address == device.address }
                    if (finds.isEmpty()) {
                        list.add(device)
                        var s = "onScanResult: " + "name: " + device.name + "  rssi:" + device.rssi;
                        logInfo(s)
                    }
                }
            }
        }
    }

    /**
     * Ends the attempt without a local open. A failure record is sent only when a device is
     * passed, which happens for failures after connecting; scan-stage endings pass none. The
     * callbacks run either way, and destroy then releases the connection and listeners.
     */
    fun doRemote(device: Device? = null, msg: String = "") {
        if (device != null) {
            doOpenDoorResult(false, msg)
        }

        callBack.overOpenDoor()
        callBack.hideOpenDoorProgressDialog()
        callBack.openDoor2Remote()
        callBack.showOpenDoorDialog(false, R.string.open_door_dialog_success)
        destroy()
    }

    /**
     * Reached only from the reply to the open command; it records success, notifies the callback
     * and releases everything.
     */
    private fun openDoorSuccess() {
        doOpenDoorResult(true)
        callBack.overOpenDoor()
        callBack.hideOpenDoorProgressDialog()
        callBack.showOpenDoorDialog(
            true, R.string.open_door_dialog_success
        )

        destroy()
    }

    /**
     * connDevice is nulled after the disconnect is requested, so a disconnect event handled
     * afterwards takes the cleanup branch instead of reporting a failure.
     */
    private fun clearDevice() {
        if (connDevice != null) {
            disConnectDevice(connDevice!!)
        }
        isSendVerify = false
        connDevice = null
    }

    /**
     * An inner class, so the handlers can read and change the outer connection state; it is
     * registered in init and unregistered in destroy.
     */
    inner class Event : EventObserver {
    /**
     * 连接状态变化，会回调该次事件
     */
    @Observe
    @RunOn(ThreadMode.MAIN)
    @Tag("onConnectionStateChanged")
    override fun onConnectionStateChanged(device: Device) {
        logInfo("onConnectionStateChanged: " + device.connectionState)
        when (device.connectionState) {
            ConnectionState.CONNECTED -> {}
            // A drop after services were found counts as a failure; a drop before that only clears
            // state.
            ConnectionState.DISCONNECTED -> if (connDevice != null) doRemote(connDevice, "门禁连接断开") else clearDevice()
            ConnectionState.RELEASED ->
                clearDevice()

            ConnectionState.SERVICE_DISCOVERED -> {
                connDevice = device
                val connection = EasyBLE.getInstance().getConnection(device) ?: return
                // Requests an MTU of 0xFF, which is 255; notification setup waits for the MTU
                // result so that later writes use the negotiated size.
                val mtuBuilder = RequestBuilderFactory().getChangeMtuBuilder(0xFF)
                mtuBuilder.setCallback(object : MtuChangeCallback {
                    override fun onMtuChanged(request: Request, mtu: Int) {
                        val s = "mtu: $mtu"
                        logInfo(s)

                        val services = connection.gatt?.services ?: return
                        for (service in services) {
                            var s = "server:" + service.uuid
                            logInfo(s)
                            for (characteristic in service.characteristics) {
                                s = "characteristics:" + characteristic.uuid
                                logInfo(s)
                                // Enables notification on every notifying characteristic of every
                                // service; each result arrives in onNotificationChanged.
                                if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                    val builder = RequestBuilderFactory().getSetNotificationBuilder(
                                        service.uuid, characteristic.uuid, true
                                    )
                                    builder.build().execute(connection)
                                }
                            }
                        }
                    }

                    override fun onRequestFailed(
                        request: Request, failType: Int, gattStatus: Int, value: Any?
                    ) {
                        // A failed MTU change ends the attempt with a failure record.
                        doRemote(connDevice, "门禁MTU错误")
                    }
                })
                mtuBuilder.build().execute(connection)
            }

            else -> {}
        }
    }

    /**
     * 连接异常回调
     */
    override fun onConnectFailed(device: Device, failType: Int) {
        val s = "onConnectFailed: " + device.name + "  fail: " + failType
        logInfo(s)
        // Connect failure, connect timeout and connection error all share the single-retry path in
        // doReConnectDevice.
        doReConnectDevice(device)
    }

    /**
     * 连接异常回调
     */
    override fun onConnectTimeout(device: Device, failType: Int) {
        val s = "onConnectTimeout: " + device.name + "  fail: " + failType
        logInfo(s)
        doReConnectDevice(device)
    }

    /**
     * 连接异常回调
     */
    override fun onConnectionError(device: Device, failType: Int) {
        val s = "onConnectionError: " + device.name + "  fail: " + failType
        logInfo(s)
        doReConnectDevice(device)
    }

    /**
     * 通知或者指示被打开或关闭时回调该事件
     */
    @Observe
    override fun onNotificationChanged(request: Request, isEnabled: Boolean) {
        // Each enabled-notification result sends the verification frame, which is the fixed prefix
        // followed by the output of bleDataEncrypt for phone; if the hex conversion returns null,
        // nothing is sent and isSendVerify is left unchanged.
        if (request.type == RequestType.SET_NOTIFICATION) {
            if (isEnabled) {
                // 门禁验证 开始
                val byteArray = StringUtils.toByteArray("0013FF00"
                        + bleDataEncrypt(phone, sKey), "") ?: return
                // Set before the write, so a reply arriving right after it is read as the
                // verification answer.
                isSendVerify = true
                sendWriteCharacteristicBuilder(byteArray)
            } else {
                doRemote(connDevice, "门禁订阅失败")
            }
        }
    }

    /**
     * 特征值写入结果事件
     */
    override fun onCharacteristicWrite(request: Request, value: ByteArray) {
        logInfo("成功写入：" + StringUtils.toHex(value, ""))
    }

    /**
     * 特征值通知返回时回调该事件
     */
    override fun onCharacteristicChanged(
        device: Device, service: UUID, characteristic: UUID, value: ByteArray
    ) {
        super.onCharacteristicChanged(device, service, characteristic, value)
        logInfo("成功读取：" + StringUtils.toHex(value, ""))

        // isSendVerify is cleared at once, so exactly one reply is treated as verification and
        // every later reply as the open result.
        if (isSendVerify) {
            // 门禁验证的返回
            isSendVerify = false
            // Replies are compared as hex text with no separator; only the exact value 0000 leads
            // on to the open command, and anything else ends as an authentication failure.
            if (StringUtils.toHex(value, "") == "0000") {
                // 开门 开始
                val byteArray = StringUtils.toByteArray("0104FF000101", "") ?: return
                sendWriteCharacteristicBuilder(byteArray)
            } else {
                doRemote(device, "门禁认证失败")
            }
        } else {
            // 开门的返回
            if (StringUtils.toHex(value, "") == "0100") {
                // 门禁开闸成功
                openDoorSuccess()
            } else {
                // Any reply to the open command other than 0100 counts as a failed open.
                doRemote(device, "门禁开门失败")
            }
        }
    }
    }

    /**
     * Builds a one-entry OpenDoorBleBack for this attempt and passes both its fastjson text and
     * the object to the callback; the analytics event is sent for success and failure alike.
     */
    private fun doOpenDoorResult(isSuccess: Boolean, s: String = "") {
        val back: OpenDoorBleBack = OpenDoorBleBack()
        val data = ArrayList<OpenDoorBleBackData>()
        val openBleData = OpenDoorBleBackData()
        openBleData.userId = NeighborApplication.getInstance().userId_2
        openBleData.openTime = DateUtil.fromat(
            "yyyy-MM-dd HH:mm:ss", Date().time
        )
        openBleData.openType = "1"
        openBleData.deviceId = deviceId
        openBleData.openSource = "1"
        if (!isSuccess) {
            openBleData.faileMsg = s
        }
        openBleData.remark = DeviceUtils.cellectPhoneInfo() + " app: " + AppUtils.getAppVersionName(context)
        openBleData.appAccount = NeighborApplication.getInstance().user_2.username

        // Milliseconds since the caller's scan start; for example, a start 2,350 ms earlier gives
        // "2350".
        openBleData.timeSpend = (System.currentTimeMillis() - mScanStartTime).toString()
        // Success is stored as "1" and failure as "2"; faileMsg is set only on failure.
        openBleData.isSuccess =
            if (isSuccess) {
                "1"
            } else {
                "2"
            }

        UBC.trackUserEvent(
            context, "onekey_opendoor_result", "type", "bluetooth", "result", if (isSuccess) "success" else "failure"
        )

        data.add(
            openBleData
        )
        back.data = data
        val toJSONString: String = JSON.toJSONString(back)
        callBack.syncBleOpenDoorResult(toJSONString, back)
    }

    /**
     * Receives every outcome: overOpenDoor and hideOpenDoorProgressDialog are called on both the
     * success and failure paths, while openDoor2Remote is called only from doRemote.
     */
    interface OpenDoorForHaiQingCallBack {
        fun syncBleOpenDoorResult(content: String, openDoorBleBack: OpenDoorBleBack)

        fun showOpenDoorDialog(success: Boolean, status: Int)

        fun hideOpenDoorProgressDialog()

        fun openDoor2Remote()

        fun overOpenDoor()

    }
}
