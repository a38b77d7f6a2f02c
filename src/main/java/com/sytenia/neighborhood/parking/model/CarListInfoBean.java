/*
 * One car entry with its numeric id and plate string; being Serializable, it can be placed in an
 * Intent extra or a Bundle.
 */
package com.sytenia.neighborhood.parking.model;

import java.io.Serializable;

public class CarListInfoBean implements Serializable {
    private int appUserCarId;

    private String carNo;

    public int getAppUserCarId() {
        return appUserCarId;
    }

    public void setAppUserCarId(int appUserCarId) {
        this.appUserCarId = appUserCarId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }
}
