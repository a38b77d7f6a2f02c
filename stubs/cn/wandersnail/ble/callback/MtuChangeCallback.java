// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble.callback;

import cn.wandersnail.ble.Request;

public interface MtuChangeCallback {
    void onMtuChanged(Request request, int mtu);

    void onRequestFailed(Request request, int failType, int gattStatus, Object value);
}
