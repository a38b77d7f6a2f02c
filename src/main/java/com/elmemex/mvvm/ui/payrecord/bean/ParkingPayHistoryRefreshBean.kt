/*
 * Parking history records with a more flag; both fields are declared non-null.
 */
package com.elmemex.mvvm.ui.payrecord.bean

import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean

data class ParkingPayHistoryRefreshBean(
    val data: List<ParkingPayHistoryBean>,
    val more: Boolean
)
