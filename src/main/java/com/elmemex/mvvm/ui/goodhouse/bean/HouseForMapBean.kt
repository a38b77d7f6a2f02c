/*
 * Describes one housing entry for map display. Gson can read it from JSON through the serialized
 * field names, and it can be passed between Android components as a Parcelable. The secondary
 * constructor and writeToParcel must handle the same eight fields in the same order and with the
 * same types, because a Parcel is read back in sequence. CREATOR lets the framework rebuild single
 * instances and arrays.
 */
package com.elmemex.mvvm.ui.goodhouse.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HouseForMapBean(
    @SerializedName("avgPrice")
    val avgPrice: String?,
    @SerializedName("houseId")
    val houseId: Int,
    @SerializedName("latitudeLongitude")
    val latitudeLongitude: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("num")
    val num: Int,
    @SerializedName("cityId")
    val cityId: String?,
    @SerializedName("cityName")
    val cityName: String?,
    // 推荐楼盘类型
    @SerializedName("houseType")
    val houseType: Int,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * would shift every later value onto the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(avgPrice)
        dest?.writeInt(houseId)
        dest?.writeString(latitudeLongitude)
        dest?.writeString(name)
        dest?.writeInt(num)
        dest?.writeString(cityId)
        dest?.writeString(cityName)
        dest?.writeInt(houseType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseForMapBean> {
        override fun createFromParcel(parcel: Parcel): HouseForMapBean {
            return HouseForMapBean(parcel)
        }

        override fun newArray(size: Int): Array<HouseForMapBean?> {
            return arrayOfNulls(size)
        }
    }
}
