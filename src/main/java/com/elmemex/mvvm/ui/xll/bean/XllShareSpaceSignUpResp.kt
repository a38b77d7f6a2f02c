package com.elmemex.mvvm.ui.xll.bean

import com.elmemex.mvvm.ui.checkout.bean.NewCreateOrderBean
import com.google.gson.annotations.SerializedName

/**
 * describe:共享空间预约支付成功的响应
 */
data class XllShareSpaceSignUpResp(
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("orderNo")
    val orderNo: String?,
    @SerializedName("payMoney")
    val payMoney: Double?,
    @SerializedName("payTime")
    val payTime: String?,
    @SerializedName("payNo")
    val payNo: String?,
    @SerializedName("payType")
    val payType: Int?,
    @SerializedName("res")
    val res: NewCreateOrderBean?,
    @SerializedName("reserveDate")
    val reserveDate: String?,
    @SerializedName("reserveName")
    val reserveName: String?,
    @SerializedName("reserveNum")
    val reserveNum: Int?,
    @SerializedName("reserveTimeEnd")
    val reserveTimeEnd: String?,
    @SerializedName("reserveTimeStart")
    val reserveTimeStart: String?,
    @SerializedName("result")
    val result: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("userPhone")
    val userPhone: String?
)
