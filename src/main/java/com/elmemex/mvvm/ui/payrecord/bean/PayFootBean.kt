package com.elmemex.mvvm.ui.payrecord.bean

import com.sytenia.neighborhood.model.bill.PayRecordItem

/**
 * 缴费记录
 */
data class PayFootBean(
    val payRecordItem: PayRecordItem
)
