/*
 * Gson-mapped page of reservation records whose items implement Parcelable by hand so they can
 * travel through Android Parcels. writeToParcel and createFromParcel must stay in lockstep: each
 * string field is written and read in the same declared order, and the nullable payStatus uses a
 * marker int ahead of its value. Adding, removing or reordering a field means changing both sides
 * together, or every later field is read from the wrong slot.
 */
package com.elmemex.mvvm.ui.xll.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class XllReserveBean(
    @SerializedName("content")
    val content: List<Content>?,
    @SerializedName("total")
    val total: Int
){
    data class Content(
        @SerializedName("createTime")
        val createTime: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("orderNo")
        val orderNo: String?,
        @SerializedName("payMoney")
        val payMoney: String?,
        @SerializedName("payNo")
        val payNo: String?,
        @SerializedName("payStatus")
        val payStatus: Int?,
        @SerializedName("payTime")
        val payTime: String?,
        @SerializedName("payType")
        val payType: String?,
        @SerializedName("payTypeName")
        val payTypeName: String?,
        @SerializedName("reserveDate")
        val reserveDate: String?,
        @SerializedName("reserveName")
        val reserveName: String?,
        @SerializedName("reserveTimeEnd")
        val reserveTimeEnd: String?,
        @SerializedName("reserveTimeStart")
        val reserveTimeStart: String?
    ) : Parcelable {
        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order here must match the read order in createFromParcel.
            parcel.writeString(this.createTime)
            parcel.writeString(this.id)
            parcel.writeString(this.orderNo)
            parcel.writeString(this.payMoney)
            parcel.writeString(this.payNo)
            // 为空时只写 0；不为空时先写 1，再写入值
            parcel.writeInt(
                this.payStatus?.let {
                    // This runs before the outer writeInt, so a payStatus of 5 puts 1 then 5 into
                    // the parcel, while null makes the elvis yield a lone 0.
                    parcel.writeInt(1)
                    it
                } ?: 0
            )
            parcel.writeString(this.payTime)
            parcel.writeString(this.payType)
            parcel.writeString(this.payTypeName)
            parcel.writeString(this.reserveDate)
            parcel.writeString(this.reserveName)
            parcel.writeString(this.reserveTimeEnd)
            parcel.writeString(this.reserveTimeStart)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {
                override fun createFromParcel(parcel: Parcel): Content {
                    return parcel.run {
                        Content(
                            createTime = readString(),
                            id = readString(),
                            orderNo = readString(),
                            payMoney = readString(),
                            payNo = readString(),
                            payStatus = readInt().run {
                                // The marker decides whether a second int follows: 0 means null
                                // with nothing more to read, and any other value means the next
                                // int is the status.
                                when(this) {
                                    0 -> {
                                        null
                                    }
                                    else -> {
                                        readInt()
                                    }
                                }
                            },
                            payTime = readString(),
                            payType = readString(),
                            payTypeName = readString(),
                            reserveDate = readString(),
                            reserveName = readString(),
                            reserveTimeEnd = readString(),
                            reserveTimeStart = readString()
                        )
                    }
                }
                // Allocates a null-filled array of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<Content?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
