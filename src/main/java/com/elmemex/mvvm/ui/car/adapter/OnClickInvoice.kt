/*
 * Callback that hands a chosen parking payment history entry to its receiver.
 */
package com.elmemex.mvvm.ui.car.adapter

import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean

interface OnClickInvoice {
    fun onClick(bean: ParkingPayHistoryBean)
}
