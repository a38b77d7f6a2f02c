package com.sytenia.neighborhood.model.parking;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class AgreementBean extends PropertyBaseBean {

}
