/*
 * Holds one push channel name as a value, with four shared constants for the known channels. Two
 * instances compare equal when their names match, so a type rebuilt from a stored string matches
 * the matching constant.
 */
package com.sytenia.neighborhood.xpush.config;

import java.util.Objects;

public class XPushType {

    public static final XPushType XIAOMI = new XPushType("xiaomi");
    public static final XPushType HUAWEI = new XPushType("huawei");
    public static final XPushType MEIZU = new XPushType("meizu");
    public static final XPushType MQTT = new XPushType("mqtt");

    private String val;
    public XPushType(String val){
        this.val = val;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        XPushType type = (XPushType) o;
        // Compares only the name, so new XPushType("xiaomi") equals XIAOMI even though it is a
        // different object.
        return Objects.equals(val, type.val);
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal types hash the same, and a null name hashes to
        // 0.
        return val != null ? val.hashCode() : 0;
    }
}
