package com.jalnelix.sdk.sip2;

/**
 * 设备类型
 */
public enum DeviceType {

    UNKNOWN(0),
    // 门禁
    ACCESS_CONTROL(1),
    // 安卓终端
    ANDROID_TERMINAL(2),
    // iOS终端
    IOS_TERMINAL(3),
    // 室内机终端
    INDOOR_UNIT_TERMINAL(4),
    // 门禁卡
    ACCESS_CARD(5),
    // 围墙机
    VILLAS_MACHINE(6),
    // 物业管理机
    PROPERTY_MANAGEMENT_MACHINE(7),
    // 物业管理平台
    PROPERTY_MANAGEMENT_PLATFORM(8),
    // 86盒呼叫
    BOX_86(9);

    /**
     * Each code equals the constant's position, from UNKNOWN 0 to BOX_86 9.
     */
    private int code;

    DeviceType(int code) {
        this.code = code;
    }

}
