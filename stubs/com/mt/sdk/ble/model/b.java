// Stand-in for the MT BLE SDK (com.mt.sdk.ble, an obfuscated vendor jar no registry serves; the
// class names are the jar's own): only the members this project calls. b is the summary a scan
// ends with; this project reads nothing from it.
package com.mt.sdk.ble.model;

public class b {
}
