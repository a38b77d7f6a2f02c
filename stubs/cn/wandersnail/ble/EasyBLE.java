// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this
// project calls. There is no radio here: the devices "in range" are a small in-memory list that a
// test fills with addDevice(address, name, rssi). A scan finds them; connecting to one gives a
// Connection to a simulated door lock (see Connection); connecting to any other device times out.
// Listeners and observers are called on the main thread.
package cn.wandersnail.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import cn.wandersnail.ble.callback.ScanListener;

public class EasyBLE {
    private static final long CONNECT_STEP_MS = 100;
    private static final Map<String, Device> nearby = new ConcurrentHashMap<>();
    private static volatile EasyBLE instance;

    private final ScanConfiguration scanConfiguration;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventObserver> observers = new CopyOnWriteArrayList<>();
    private final List<ScanListener> scanListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    private boolean scanning;

    EasyBLE(ScanConfiguration scanConfiguration) {
        this.scanConfiguration = scanConfiguration;
    }

    static synchronized EasyBLE install(EasyBLE ble) {
        instance = ble;
        return ble;
    }

    public static synchronized EasyBLE getInstance() {
        if (instance == null) {
            instance = new EasyBLE(new ScanConfiguration());
        }
        return instance;
    }

    public static EasyBLEBuilder getBuilder() {
        return new EasyBLEBuilder();
    }

    /** For tests: put a simulated device in range (rssi in dBm, e.g. -60). */
    public static void addDevice(String address, String name, int rssi) {
        nearby.put(address, new Device(address, name == null ? "" : name, rssi));
    }

    /** For tests: no device in range any more. */
    public static void clearDevices() {
        nearby.clear();
    }

    /** Nothing to set up for the simulated radio. */
    public void initialize(Application application) {
    }

    public void setLogEnabled(boolean enabled) {
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothOn() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void registerObserver(EventObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(EventObserver observer) {
        observers.remove(observer);
    }

    public void addScanListener(ScanListener listener) {
        if (!scanListeners.contains(listener)) {
            scanListeners.add(listener);
        }
    }

    public void removeScanListener(ScanListener listener) {
        scanListeners.remove(listener);
    }

    /** Runs one scan of scanPeriodMillis: start, each device in range, stop. */
    public void startScan() {
        if (scanning) {
            return;
        }
        scanning = true;
        List<Device> found = new ArrayList<>();
        for (Device d : nearby.values()) {
            found.add(new Device(d.getAddress(), d.getName(), d.getRssi()));
        }
        post(() -> {
            for (ScanListener l : scanListeners) {
                l.onScanStart();
            }
            for (Device d : found) {
                for (ScanListener l : scanListeners) {
                    l.onScanResult(d, false);
                }
            }
        });
        main.postDelayed(() -> {
            scanning = false;
            for (ScanListener l : scanListeners) {
                l.onScanStop();
            }
        }, scanConfiguration.scanPeriodMillis);
    }

    /** Connects and discovers services; a device not in range times out after the configured time. */
    public Connection connect(Device device, ConnectionConfiguration configuration) {
        if (!nearby.containsKey(device.getAddress())) {
            main.postDelayed(() -> forEachObserver(o -> o.onConnectTimeout(device, 0)), configuration.connectTimeoutMillis);
            return null;
        }
        Connection connection = new Connection(this, device);
        connections.put(device.getAddress(), connection);
        changeState(device, connection, ConnectionState.CONNECTING, 0);
        changeState(device, connection, ConnectionState.CONNECTED, CONNECT_STEP_MS);
        changeState(device, connection, ConnectionState.SERVICE_DISCOVERED, 2 * CONNECT_STEP_MS);
        return connection;
    }

    private void changeState(Device device, Connection connection, ConnectionState state, long delay) {
        main.postDelayed(() -> {
            if (connections.get(device.getAddress()) == connection) {
                device.connectionState = state;
                forEachObserver(o -> o.onConnectionStateChanged(device));
            }
        }, delay);
    }

    public void disconnectConnection(Device device) {
        if (connections.remove(device.getAddress()) != null) {
            post(() -> {
                device.connectionState = ConnectionState.DISCONNECTED;
                forEachObserver(o -> o.onConnectionStateChanged(device));
            });
        }
    }

    public Connection getConnection(Device device) {
        return device == null ? null : connections.get(device.getAddress());
    }

    void post(Runnable r) {
        main.post(r);
    }

    void forEachObserver(Consumer<EventObserver> event) {
        for (EventObserver o : observers) {
            event.accept(o);
        }
    }
}
