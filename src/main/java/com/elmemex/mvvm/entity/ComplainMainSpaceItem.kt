/*
 * Carries one room's location and customer identifiers plus a mutable selection flag, and lets
 * Android pass it between components as a Parcel. writeToParcel flattens the fields in declaration
 * order, the Parcel constructor reads them back in that same order, and CREATOR hands that
 * constructor to the framework, so all three must change together.
 */
package com.elmemex.mvvm.entity

import android.os.Parcel
import android.os.Parcelable

data class ComplainMainSpaceItem(
    // 建物S№
    val BuildSNum: Int,
    // 区画ID
    val CommID: String,
    // 区画名称
    val CommName: String,
    // 顧客ID
    val CustID: String,
    // 顧客名称
    val CustName: String,
    // 階S№
    val FloorSNum: String,
    // 建物顧客ID
    val JzCustID: String,
    // 建物室ID
    val JzRoomID: String,
    // 携帯番号
    val MobilePhone: String?,
    // ランク
    val RN: String,
    // リージョンS№
    val RegionSNum: Int,
    // 区画室ID
    val RoomID: String,
    // 室番号
    val RoomSign: String,
    // 部屋番号
    val RoomName: String,
    // 前回選択
    val isLastSelect: String,
    // ライフタイプ
    val LiveTypeName: String,
    //是否选中
    var isChecked: Boolean,
    // 部屋S№
    val UnitSNum: String
) : Parcelable {
    // Bean-style names for the fields above, as the complaint code uses them; they read the same
    // fields, and the JvmNames keep them apart from those fields' own accessors.
    val commID: String @JvmName("commID") get() = CommID
    val roomID: String @JvmName("roomID") get() = RoomID
    val custID: String @JvmName("custID") get() = CustID
    val custName: String @JvmName("custName") get() = CustName
    val jzRoomID: String @JvmName("jzRoomID") get() = JzRoomID
    val jzCustID: String @JvmName("jzCustID") get() = JzCustID

    /**
     * Reads values in exactly the order and types writeToParcel writes them; reordering one side
     * without the other shifts every later field. Each !! throws if a non-null field comes back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(BuildSNum)
        parcel.writeString(CommID)
        parcel.writeString(CommName)
        parcel.writeString(CustID)
        parcel.writeString(CustName)
        parcel.writeString(FloorSNum)
        parcel.writeString(JzCustID)
        parcel.writeString(JzRoomID)
        // MobilePhone is the only nullable string, so it is written as-is and read back without
        // !!.
        parcel.writeString(MobilePhone)
        parcel.writeString(RN)
        parcel.writeInt(RegionSNum)
        parcel.writeString(RoomID)
        parcel.writeString(RoomSign)
        parcel.writeString(RoomName)
        parcel.writeString(isLastSelect)
        parcel.writeString(LiveTypeName)
        // isChecked travels as 1 or 0 and is read back as true for any nonzero value.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(UnitSNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static CREATOR field; naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<ComplainMainSpaceItem> {
        override fun createFromParcel(parcel: Parcel): ComplainMainSpaceItem {
            return ComplainMainSpaceItem(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ComplainMainSpaceItem?> {
            return arrayOfNulls(size)
        }
    }
}
