/*
 * Serializable holder for a single openRecordId string, which stays null until it is set.
 */
package com.sytenia.neighborhood.model.doormaster;

import java.io.Serializable;

public class OpenDoorRemoteInfo implements Serializable{

    private String openRecordId;

    public String getOpenRecordId() {
        return openRecordId;
    }

    public void setOpenRecordId(String openRecordId) {
        this.openRecordId = openRecordId;
    }
}
