/*
 * Models one month's fees as an expandable BRV group whose children are its FeeItem entries.
 */
package com.elmemex.mvvm.ui.propertybill.bean

import com.drake.brv.item.ItemExpand
import java.io.Serializable

class MonthFeeItem : Serializable, ItemExpand {
    var month: String? = null
    var baseAmount: String? = null
    var lateFee: String? = null
    var amount: String? = null
    var content: List<FeeItem>? = null
    override var itemExpand: Boolean = false
    override var itemGroupPosition: Int = 0

    /**
     * A null content yields no child rows.
     */
    override fun getItemSublist(): List<Any?>? {
        return content
    }
}
