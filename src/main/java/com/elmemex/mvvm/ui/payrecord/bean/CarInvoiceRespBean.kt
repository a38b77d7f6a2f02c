/*
 * Models a parking invoice response that Gson fills by matching each SerializedName key to a
 * constructor property, with a nested Order type for the individual parking orders. Only Order is
 * Parcelable, so single orders can be passed between Android components while the outer response
 * cannot. Order's writeToParcel and CREATOR.createFromParcel must use the same field order: twelve
 * strings, then one long.
 */
package com.elmemex.mvvm.ui.payrecord.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every text field is nullable, but invoiceStatus, month and serviceTime are non-null numbers.
 * createTime and createdTime map to two separate keys. orderList may be null itself and may also
 * contain null entries.
 */
data class CarInvoiceRespBean(
    @SerializedName("area") val area: String?, // 停车场
    @SerializedName("area_code") val areaCode: String?, // 停车场编号
    @SerializedName("begin_time") val beginTime: String?,
    @SerializedName("car_no") val carNo: String?, // 车牌
    @SerializedName("create_time") val createTime: String?,
    @SerializedName("created_time") val createdTime: String?,
    @SerializedName("end_time") val endTime: String?,
    @SerializedName("hi_type") val hiType: String?,
    @SerializedName("in_time") val inTime: String?, // 进场时间
    @SerializedName("leave_time") val leaveTime: String?, // 离场时间
    @SerializedName("invoice_amount") val invoiceAmount: String?, // 消费金额
    @SerializedName("invoice_amount_now") val invoiceAmountNow: String?, // 本次开票金额
    @SerializedName("invoice_content") val invoiceContent: String?,
    @SerializedName("invoice_title") val invoiceTitle: String?,
    @SerializedName("invoice_status") val invoiceStatus: Int,
    @SerializedName("invoice_time") val invoiceTime: String?, // 开票时间
    @SerializedName("invoice_type") val invoiceType: String?,
    @SerializedName("month") val month: Int,
    @SerializedName("online_order_sn") val onlineOrderSn: String?,
    @SerializedName("order_amount") val orderAmount: String?,
    @SerializedName("orderList") val orderList: List<Order?>?,
    @SerializedName("order_num") val orderNum: String?, // 订单号
    @SerializedName("pay_name") val payName: String?, // 支付方式
    @SerializedName("pay_time") val payTime: String?, // 支付时间
    @SerializedName("pay_type") val payType: String?,
    @SerializedName("pay_amount") val payAmount: String?,
    @SerializedName("service_time") val serviceTime: Long
)  {
    // Order repeats several of the outer keys, but its month is a String while the outer month is
    // an Int.
    data class Order(
        @SerializedName("area") val area: String?,
        @SerializedName("area_code") val areaCode: String?,
        @SerializedName("car_no") val carNo: String?,
        @SerializedName("in_time") val inTime: String?,
        @SerializedName("month") val month: String?,
        @SerializedName("online_order_sn") val onlineOrderSn: String?,
        @SerializedName("order_state") val orderState: String?,
        @SerializedName("pay_amount") val payAmount: String?,
        @SerializedName("pay_name") val payName: String?,
        @SerializedName("pay_time") val payTime: String?,
        @SerializedName("leave_time") val leaveTime: String?,

        @SerializedName("pay_type") val payType: String?,
        @SerializedName("service_time") val serviceTime: Long
    ) : Parcelable {
        /**
         * This write order is the parcel layout, and createFromParcel reads it back by position.
         * Reordering or adding a field here without the same change there shifts values into the
         * wrong properties, for example payType landing in leaveTime. writeString also accepts
         * null, so null fields survive the round trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(area)
            parcel.writeString(areaCode)
            parcel.writeString(carNo)
            parcel.writeString(inTime)
            parcel.writeString(month)
            parcel.writeString(onlineOrderSn)
            parcel.writeString(orderState)
            parcel.writeString(payAmount)
            parcel.writeString(payName)
            parcel.writeString(payTime)
            parcel.writeString(leaveTime)

            parcel.writeString(payType)
            parcel.writeLong(serviceTime)
        }

        /**
         * Returns 0 because the parcel carries only strings and a long and no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * readers look up.
         */
        companion object CREATOR : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                return Order(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong()
                )
            }

            /**
             * Slots start as null and are filled as elements are read, so the array type is
             * Order?.
             */
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }
}
