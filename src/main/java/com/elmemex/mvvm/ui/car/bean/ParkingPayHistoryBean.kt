/*
 * Holds one parking payment record. Gson fills it from JSON using the serialized keys, and it can
 * be passed between Android components as a Parcelable. writeToParcel writes all fourteen fields
 * in constructor order, and CREATOR reads them back in the same order, so the two must always be
 * edited together. check is the only mutable field, and it crosses the parcel as an int.
 */
package com.elmemex.mvvm.ui.car.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

/**
 * check has no SerializedName, so Gson maps it by its own field name.
 */
data class ParkingPayHistoryBean(@SerializedName("area") val area: String?,
                                 @SerializedName("area_code") val areaCode: String?,
                                 @SerializedName("car_no") val carNo: String?,
                                 @SerializedName("in_time") val inTime: String?,
                                 @SerializedName("invoice_msg") val invoiceMsg: String?,
                                 @SerializedName("invoice_status") val invoiceStatus: Int,
                                 @SerializedName("month") val month: String?,
                                 @SerializedName("online_order_sn") val onlineOrderSn: String?,
                                 @SerializedName("pay_amount") val payAmount: String?,
                                 @SerializedName("pay_type") val payType: String?,
                                 @SerializedName("leave_time") val leaveTime: String?,
                                 @SerializedName("pay_time") val payTime: String?,
                                 @SerializedName("service_time") val serviceTime: Long,
                                 var check: Boolean) : BaseObservable(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area)
        parcel.writeString(areaCode)
        parcel.writeString(carNo)
        parcel.writeString(inTime)
        parcel.writeString(invoiceMsg)
        // invoiceStatus is the one int among the leading strings, so createFromParcel must call
        // readInt at this same position.
        parcel.writeInt(invoiceStatus)
        parcel.writeString(month)
        parcel.writeString(onlineOrderSn)
        parcel.writeString(payAmount)
        parcel.writeString(payType)
        parcel.writeString(leaveTime)
        parcel.writeString(payTime)
        // serviceTime is written as a long, and the reader must use readLong here to stay aligned.
        parcel.writeLong(serviceTime)
        // The Boolean is stored as 1 or 0, and the reader turns any non-zero value back into true.
        parcel.writeInt(if (check) 1 else 0)
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR gives it the static CREATOR field that Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ParkingPayHistoryBean> {
        override fun createFromParcel(parcel: Parcel): ParkingPayHistoryBean {
            // Values are read strictly in write order, and a single swapped read would shift every
            // later field.
            return ParkingPayHistoryBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to populate.
         */
        override fun newArray(size: Int): Array<ParkingPayHistoryBean?> {
            return arrayOfNulls(size)
        }
    }

}
