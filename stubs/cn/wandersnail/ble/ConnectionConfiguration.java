// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble;

public class ConnectionConfiguration {
    int connectTimeoutMillis = 10000;

    public ConnectionConfiguration setConnectTimeoutMillis(int millis) {
        connectTimeoutMillis = millis;
        return this;
    }

    /** A simulated lock answers every request at once, so no request runs into this timeout. */
    public ConnectionConfiguration setRequestTimeoutMillis(int millis) {
        return this;
    }

    /** Link transport (e.g. BluetoothDevice.TRANSPORT_LE); there is one simulated link kind only. */
    public ConnectionConfiguration setTransport(int transport) {
        return this;
    }
}
