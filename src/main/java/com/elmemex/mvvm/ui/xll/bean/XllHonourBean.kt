/*
 * Holds a nullable honor and owner pair, filled from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package com.elmemex.mvvm.ui.xll.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class XllHonourBean(
    @SerializedName("honor")
    val honor: String?,
    @SerializedName("owner")
    val owner: String?
): Parcelable {
    /**
     * Reads both strings in the order writeToParcel writes them, so swapping either side would
     * swap honor and owner.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(honor)
        parcel.writeString(owner)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR name lets the framework rebuild instances from a Parcel.
     */
    companion object CREATOR: Parcelable.Creator<XllHonourBean> {
        override fun createFromParcel(parcel: Parcel): XllHonourBean {
            return XllHonourBean(parcel)
        }

        override fun newArray(size: Int): Array<XllHonourBean?> {
            return arrayOfNulls(size)
        }
    }
}
