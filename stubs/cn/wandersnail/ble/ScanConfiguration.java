// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble;

public class ScanConfiguration {
    int scanPeriodMillis = 10000;

    /** How long one scan runs. */
    public ScanConfiguration setScanPeriodMillis(int millis) {
        scanPeriodMillis = millis;
        return this;
    }
}
