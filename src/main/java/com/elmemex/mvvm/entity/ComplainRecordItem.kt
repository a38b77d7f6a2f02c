/*
 * Carries one complaint or incident record, fifteen values with CommID the only integer, and lets
 * it cross Android component boundaries as a Parcelable. writeToParcel lays the fields out in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. The two sequences must stay in step, or each later value lands in the wrong field.
 */
package com.elmemex.mvvm.entity

import android.os.Parcel
import android.os.Parcelable

data class ComplainRecordItem(
    val BigTypeName: String,
    val CommID: Int,
    val DealMan: String,
    val FirstConfirm: String,
    val IncidentContent: String,
    val IncidentDate: String,
    val IncidentDealStateName: String,
    val IncidentFeesTotal: String,
    val IncidentID: String,
    val IncidentImgURL: String,
    val IncidentNum: String,
    val IncidentPlace: String,
    val RN: String,
    val ReserveDate: String,
    val SecondConfirm: String
) : Parcelable {
    // Bean-style names for the fields above, as the complaint code uses them; they read the same
    // fields, and the JvmNames keep them apart from those fields' own accessors.
    val bigTypeName: String @JvmName("bigTypeName") get() = BigTypeName
    val incidentDealStateName: String @JvmName("incidentDealStateName") get() = IncidentDealStateName
    val incidentFeesTotal: String @JvmName("incidentFeesTotal") get() = IncidentFeesTotal
    val incidentID: String @JvmName("incidentID") get() = IncidentID


    /**
     * Reads one string, then an int, then thirteen strings. Because every property is non-null, a
     * null string in the parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Any field that is added, removed or reordered must change here and in the Parcel constructor
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BigTypeName)
        parcel.writeInt(CommID)
        parcel.writeString(DealMan)
        parcel.writeString(FirstConfirm)
        parcel.writeString(IncidentContent)
        parcel.writeString(IncidentDate)
        parcel.writeString(IncidentDealStateName)
        parcel.writeString(IncidentFeesTotal)
        parcel.writeString(IncidentID)
        parcel.writeString(IncidentImgURL)
        parcel.writeString(IncidentNum)
        parcel.writeString(IncidentPlace)
        parcel.writeString(RN)
        parcel.writeString(ReserveDate)
        parcel.writeString(SecondConfirm)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ComplainRecordItem> {
        override fun createFromParcel(parcel: Parcel): ComplainRecordItem {
            return ComplainRecordItem(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills in.
         */
        override fun newArray(size: Int): Array<ComplainRecordItem?> {
            return arrayOfNulls(size)
        }
    }
}
