/*
 * Gson-mapped cashier payload: a nullable pay type code plus a nullable list of payment options,
 * each with id, pay URL, code, name and remark.
 */
package com.elmemex.mvvm.ui.checkout.bean

import com.google.gson.annotations.SerializedName

//代缴支付方式收银台
data class PayTypeCashierBean(
    @SerializedName("payType")
    val payType: Int?,
    @SerializedName("payTypeIdList")
    val payTypeIdList: List<PayTypeId>?
) {
    /**
     * Every field is nullable, so missing JSON keys give null.
     */
    data class PayTypeId(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("payUrl")
        val payUrl: String?,
        @SerializedName("remark")
        val remark: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("payCode")
        val payCode: String?
    )
}
