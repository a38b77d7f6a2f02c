// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble;

public class EasyBLEBuilder {
    private ScanConfiguration scanConfiguration = new ScanConfiguration();

    public EasyBLEBuilder setScanConfiguration(ScanConfiguration configuration) {
        scanConfiguration = configuration;
        return this;
    }

    /** Makes the instance that EasyBLE.getInstance() returns from now on. */
    public EasyBLE build() {
        return EasyBLE.install(new EasyBLE(scanConfiguration));
    }
}
