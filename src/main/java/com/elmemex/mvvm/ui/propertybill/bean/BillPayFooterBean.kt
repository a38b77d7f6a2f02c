/*
 * Immutable data class holding four strings, with generated equality, copy and toString.
 */
package com.elmemex.mvvm.ui.propertybill.bean

data class BillPayFooterBean(
    val amountFee: String,
    val amountLastFee: String,
    val preferential: String,
    val amount: String)
