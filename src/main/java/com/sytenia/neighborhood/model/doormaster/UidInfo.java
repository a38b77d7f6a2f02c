/*
 * Serializable holder for a uuid string plus two primitive boolean flags, userFace and hasDevice,
 * both false until set.
 */
package com.sytenia.neighborhood.model.doormaster;

import java.io.Serializable;

public class UidInfo implements Serializable {

    private String uuid;
    private boolean userFace;
    private boolean hasDevice;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The is-prefixed getters follow JavaBeans naming, so bean introspection reports the
     * properties userFace and hasDevice.
     */
    public boolean isUserFace() {
        return userFace;
    }

    public void setUserFace(boolean userFace) {
        this.userFace = userFace;
    }

    public boolean isHasDevice() {
        return hasDevice;
    }

    public void setHasDevice(boolean hasDevice) {
        this.hasDevice = hasDevice;
    }
}
