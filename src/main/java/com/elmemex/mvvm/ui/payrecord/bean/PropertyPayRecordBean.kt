/*
 * Pairs property pay records with a refresh flag; both fields are declared non-null.
 */
package com.elmemex.mvvm.ui.payrecord.bean

import com.sytenia.neighborhood.model.bill.PayRecordItem

data class PropertyPayRecordBean(
    val refresh: Boolean,
    val list:List<PayRecordItem>
)
