// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.widget.picker.widget.configure;

/** Which columns a time picker shows: year, month, day, hour, minute, second. */
public enum TimePickerType {
    DATE(true, true, true, false, false, false);

    private final boolean[] type;

    TimePickerType(boolean... type) {
        this.type = type;
    }

    public boolean[] getType() {
        return type.clone();
    }
}
