package com.jalnelix.sdk.model.smartdevice;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class BrandListData {

}
