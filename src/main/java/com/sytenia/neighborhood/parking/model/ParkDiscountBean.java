package com.sytenia.neighborhood.parking.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class ParkDiscountBean extends PropertyBaseBean {

}
