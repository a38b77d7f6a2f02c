/*
 * Monthly fee items with a more flag; both fields are declared non-null.
 */
package com.elmemex.mvvm.ui.payrecord.bean

import com.elmemex.mvvm.ui.propertybill.bean.MonthFeeItem

data class RoomPayRecordRefreshData(
    val data: List<MonthFeeItem>,
    val more: Boolean
)
