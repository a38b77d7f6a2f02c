/*
 * Carries an optional search text and an optional city id as one immutable value.
 */
package com.elmemex.mvvm.ui.goodhouse.bean

data class GoodHouseRefreshChildBean(val searchText:String?,val cityId:String?)
