/*
 * Holds an order-creation response that Gson reads, with the keys of several payment response
 * shapes gathered into one flat type and the nested AppPayRequest holding the parameters for an
 * in-app payment. Every property is nullable, so a key missing from a given response stays null,
 * and callers have to check which group of fields was filled. No methods are declared, so the only
 * behavior is what a data class generates: equality, copy and toString.
 */
package com.elmemex.mvvm.ui.checkout.bean

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations decide the mapping, not the property names, so nonce_str and
 * nonceStr are two distinct keys and both can be filled from the same response.
 */
data class NewCreateOrderBean(
    @SerializedName("appid")
    val appid: String?,
    @SerializedName("mch_id")
    val mchId: String?,
    @SerializedName("nonce_str")
    val nonce_str: String?,
    @SerializedName("nonceStr")
    val nonceStr: String?,
    @SerializedName("package")
    val packageX: String?,
    @SerializedName("partnerid")
    val partnerid: String?,
    @SerializedName("prepay_id")
    val prepayId: String?,
    @SerializedName("result_code")
    val resultCode: String?,
    @SerializedName("return_code")
    val returnCode: String?,
    @SerializedName("return_msg")
    val returnMsg: String?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("trade_type")
    val tradeType: String?,
    @SerializedName("payInfo")
    val payInfo: String?,
    @SerializedName("appPayRequest")
    val appPayRequest: AppPayRequest?,
    @SerializedName("errCode")
    val errCode: String?,
    @SerializedName("merName")
    val merName: String?,
    @SerializedName("merOrderId")
    val merOrderId: String?,
    @SerializedName("mid")
    val mid: String?,
    @SerializedName("responseTimestamp")
    val responseTimestamp: String?,
    @SerializedName("targetSys")
    val targetSys: String?,
    @SerializedName("tid")
    val tid: String?,
    @SerializedName("totalAmount")
    val totalAmount: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("goods_name")
    val goodsName: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("mchid")
    val mchid: String?,
    @SerializedName("mer_order_sn")
    val merOrderSn: String?,
    @SerializedName("pay_scene")
    val payScene: String?,
    @SerializedName("pay_type")
    val payType: String?,
    @SerializedName("system_id")
    val systemId: String?,
    @SerializedName("system_identify")
    val systemIdentify: String?,
    @SerializedName("trade_amount")
    val tradeAmount: Int?,
    @SerializedName("trade_order_sn")
    val tradeOrderSn: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
) {

    // Read from the appPayRequest key; its package key maps to packageX because package is a
    // reserved word in Kotlin.
    data class AppPayRequest(
        @SerializedName("appScheme")
        val appScheme: String?,
        @SerializedName("minipath")
        val minipath: String?,
        @SerializedName("miniuser")
        val miniuser: String?,
        @SerializedName("msgType")
        val msgType: String?,
        @SerializedName("noncestr")
        val noncestr: String?,
        @SerializedName("package")
        val packageX: String?,
        @SerializedName("prepayid")
        val prepayid: String?,
        @SerializedName("sign")
        val sign: String?,
        @SerializedName("timestamp")
        val timestamp: String?
    )
}
