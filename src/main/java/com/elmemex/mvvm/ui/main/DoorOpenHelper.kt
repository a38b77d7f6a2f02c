package com.elmemex.mvvm.ui.main

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import com.galvivik.xinghe.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.doormaster.function.OpenDoorModel
import com.sytenia.neighborhood.utils.BluetoothUtils
import com.sytenia.neighborhood.utils.NetUtil

/**
 * Gets Bluetooth ready for [OpenDoorModel.tryOpenDoor]: without BLE the door is opened remotely,
 * otherwise the Bluetooth permissions are asked for and, when Bluetooth is off, the user is asked
 * to switch it on (the answer comes back to the activity as [REQUEST_ENABLE_BT]).
 */
class DoorOpenHelper(
    private val activity: BaseFragmentActivity,
    private val openDoorModel: OpenDoorModel
) {

    fun checkBlePermissionAndOpen() {
        if (!BluetoothUtils.isBleSupported()) {
            openRemoteOrFail()
            return
        }
        XXPermissions.with(activity)
            .permission(blePermissions())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) openWithBle()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    activity.hideOpenDoorProgressDialog()
                    activity.showOpenDoorDialog(
                        false,
                        R.string.open_door_dialog_fail,
                        R.string.open_door_dialog_fail_permission_msg
                    )
                }
            })
    }

    private fun openWithBle() {
        if (!BluetoothUtils.isBluetoothEnabled()) {
            activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
            return
        }
        openDoorModel.openDoor(1)
    }

    private fun openRemoteOrFail() {
        if (NetUtil.isConnected(activity)) {
            openDoorModel.openDoor(2)
        } else {
            activity.showOpenDoorDialog(false, R.string.open_door_dialog_fail, R.string.open_door_dialog_fail_msg)
        }
    }

    /** Scanning needs location before Android 12 and the Bluetooth scan/connect permissions from 12 on. */
    private fun blePermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    companion object {
        /** The request code MainActivity answers by trying to open again. */
        const val REQUEST_ENABLE_BT = 48
    }
}
