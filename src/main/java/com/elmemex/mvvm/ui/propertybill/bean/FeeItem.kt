package com.elmemex.mvvm.ui.propertybill.bean

import java.io.Serializable

/**
 * One fee of a month (the children of [MonthFeeItem]): its name and amount as the server sends them.
 */
class FeeItem : Serializable {
    var name: String? = null
    var amount: String? = null
}
