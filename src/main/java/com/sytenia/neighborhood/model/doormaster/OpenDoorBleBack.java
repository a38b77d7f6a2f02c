/*
 * Holds a list of OpenDoorBleBackData records and defines equality and hashing purely by that
 * list.
 */
package com.sytenia.neighborhood.model.doormaster;

import java.util.List;
import java.util.Objects;

public class OpenDoorBleBack {

    private List<OpenDoorBleBackData> data;

    public List<OpenDoorBleBackData> getData() {
        return data;
    }

    public void setData(List<OpenDoorBleBackData> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test returns false for null and lets subclass instances compare equal.
        if (!(o instanceof OpenDoorBleBack)) return false;
        OpenDoorBleBack that = (OpenDoorBleBack) o;
        // Objects.equals counts two null lists as equal; for non-null lists, List.equals compares
        // elements in order using OpenDoorBleBackData.equals.
        return Objects.equals(getData(), that.getData());
    }

    @Override
    public int hashCode() {
        // Hashes the same list that equals compares, so equal objects get equal hash codes.
        return Objects.hash(getData());
    }

}
