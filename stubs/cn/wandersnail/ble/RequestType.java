// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble;

public enum RequestType {
    CHANGE_MTU, SET_NOTIFICATION, WRITE_CHARACTERISTIC
}
