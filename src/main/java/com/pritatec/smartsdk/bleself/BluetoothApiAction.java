/*
 * Static wrappers over the a_2 helper and BleLockCommand. The enable and discovery methods obtain
 * a_2 from the Context and do nothing, or return false, when it yields null. Each lock method
 * builds a fresh BleLockCommand, upper-cases the address and forwards the call with fixed extra
 * arguments. Scan events flow from a_2 through MTScanCallbackImpl, which passes on only devices
 * whose name contains BLE_OPEN, to the caller's IBluetoothScanCallback.
 */
package com.pritatec.smartsdk.bleself;

import android.content.Context;

import com.pritatec.smartsdk.bleself.command.BleLockCommand;
import com.mt.sdk.ble.MTBLEDevice;
import com.mt.sdk.ble.a_2;
import com.mt.sdk.ble.model.b;

public class BluetoothApiAction {

	/**
	 * Case-sensitive substring test: a device named "BLE_OPEN_7A" is passed on, while one named
	 * "ble_open" is not.
	 */
	private static final String scanNameFilter = "BLE_OPEN";

	public static boolean bleActionIsEnable(Context argContext) {
		// Defaults to false, so a null a_2 gives false rather than throwing.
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
			// True only means that a helper was obtained and its a(boolean) was called, whatever
			// that call did.
			return true;
		}
		return false;
	}

	public static void bleActionStartDiscovery(Context argContext, int argScanModel,
			int argScanPeriod, int argScanRiod, IBluetoothScanCallback<Object> argCallback) {
		a_2 bleUtil = a_2.a(argContext);
		if (bleUtil != null) {
			// Each start wraps the caller's callback in its own MTScanCallbackImpl, so separate
			// starts keep separate callbacks. The three int arguments are passed on unchanged.
			bleUtil.a(a_2.e.FAST, null, new MTScanCallbackImpl(argCallback),
					argScanModel, argScanPeriod, argScanRiod);
		}
	}

	public static void bleActionStopDiscovery(Context argContext) {
		a_2 bleUtil = a_2.a(argContext);
		if (bleUtil != null) {
			bleUtil.f();
		}
	}

	public static void bleActionUnlock(String argBleAddress, String argOpenCode, int userType,
                                       Context argContext, IBluetoothApiCallback<Object> argCallback) {
		BleLockCommand lockCmd = new BleLockCommand(argContext,userType);
		// The address is upper-cased first, so a null address throws NullPointerException before
		// any command is sent. (short)0001 is an octal literal equal to 1.
		lockCmd.unlock(argBleAddress.toUpperCase(),
                argOpenCode, (byte) 1, (short)0001,(byte)8, true, true, argCallback);
	}

	public static void bleActionUnlock(String argBleAddress, String argOpenCode,
                                       Context argContext, IBluetoothApiCallback<Object> argCallback) {
		// Uses the same fixed arguments as the overload above. Only userType is absent from the
		// BleLockCommand constructor.
		BleLockCommand lockCmd = new BleLockCommand(argContext);
		lockCmd.unlock(argBleAddress.toUpperCase(), argOpenCode,
				(byte) 1,(short)0001,(byte)8, true, true, argCallback);
	}

	public static void bluetoothActionDur(String argBleAddress, String argOpenCode, byte argUnlockDur,
                                          Context argContext, IBluetoothApiCallback<Object> argCallback) {
		BleLockCommand lockCmd = new BleLockCommand(argContext);
		lockCmd.setActionDur(argBleAddress.toUpperCase(), argOpenCode, (byte) 1, argUnlockDur,
				true, true, argCallback);
	}

	public static void bluetoothActionGetVersion(String argBleAddress, String argOpenCode,
                                                 Context argContext, IBluetoothApiCallback<Object> argCallback) {
		BleLockCommand lockCmd = new BleLockCommand(argContext);
		lockCmd.getVersion(argBleAddress.toUpperCase(), argOpenCode, (byte) 1,
				true, true, argCallback);
	}

	public static void bluetoothActionModifyPin(String argBleAddress, String argOldPin,
                                                String argNewPin, Context argContext, IBluetoothApiCallback<Object> argCallback) {
		BleLockCommand lockCmd = new BleLockCommand(argContext);
		lockCmd.modifyPin(argBleAddress.toUpperCase(), argOldPin, (byte) 1,
				argNewPin, true, true, argCallback);
	}

	public static void bluetoothActionReset(String argNBleAddress, String argOpenCode,
                                            Context argContext, IBluetoothApiCallback<Object> argCallback) {
		BleLockCommand lockCmd = new BleLockCommand(argContext);
		lockCmd.reset(argNBleAddress.toUpperCase(), argOpenCode, (byte) 1,
				true, true, argCallback);
	}


	public static class MTScanCallbackImpl implements a_2.c {
		// 扫描回调
		private IBluetoothScanCallback<Object> scanCallback;

		public MTScanCallbackImpl(IBluetoothScanCallback<Object> argCallback) {
			scanCallback = argCallback;
		}

		@Override
		public void onScan(MTBLEDevice device) {
			String strDevName = device.getDevice().getName();
			// The null check must come first because BluetoothDevice.getName() can return null.
			// Unnamed devices are dropped.
			if (null != strDevName && strDevName.contains(scanNameFilter)) {
				scanCallback.onScan(device);
			}
		}

		@Override
		public void onScanFail(int errorCode, String message) {
			scanCallback.onScanFail(errorCode, message);
		}

		@Override
		public void onScanOver(b result) {
			// The scan result object is not passed on, so the caller only learns that scanning
			// ended.
			scanCallback.onScanOver();
		}
	}
}
