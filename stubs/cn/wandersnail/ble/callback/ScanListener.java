// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble.callback;

import cn.wandersnail.ble.Device;

public interface ScanListener {
    void onScanStart();

    void onScanStop();

    void onScanResult(Device device, boolean isConnectedBySys);

    void onScanError(int errorCode, String errorMsg);
}
