/*
 * Holds a paged activity list parsed from JSON by Gson, with each entry carrying its own
 * Parcelable round trip. The outer bean pairs the entries with a total count. Content writes its
 * fields into a Parcel in one fixed sequence, and the CREATOR companion reads them back in that
 * same sequence to rebuild an equal Content.
 */
package com.elmemex.mvvm.ui.xll.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both properties are nullable, so callers must handle an absent list or count as well as an empty
 * one.
 */
data class XllActivityBean(
    @SerializedName("content")
    val content: List<Content>?,
    @SerializedName("total")
    val total: Int?
){
    data class Content(
        @SerializedName("activityAddress")
        val activityAddress: String?,
        @SerializedName("activityEndTime")
        val activityEndTime: String?,
        @SerializedName("activityStartTime")
        val activityStartTime: String?,
        @SerializedName("activityStatus")
        val activityStatus: Int,
        @SerializedName("deadLine")
        val deadLine: Int,
        @SerializedName("chargeType")
        val chargeType: String?,
        @SerializedName("clubId")
        val clubId: String?,
        @SerializedName("clubName")
        val clubName: String?,
        @SerializedName("createTime")
        val createTime: String?,
        @SerializedName("detailUrl")
        val detailUrl: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("organizer")
        val organizer: Int?,
        @SerializedName("photoPath")
        val photoPath: String?,
        @SerializedName("signAble")
        val signAble: Int
    ): Parcelable{
        /**
         * The write sequence must match the read sequence in createFromParcel exactly; adding or
         * reordering a field in only one place shifts every later value into the wrong property.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(activityAddress)
            parcel.writeString(activityEndTime)
            parcel.writeString(activityStartTime)
            parcel.writeInt(activityStatus)
            parcel.writeInt(deadLine)
            parcel.writeString(chargeType)
            parcel.writeString(clubId)
            parcel.writeString(clubName)
            parcel.writeString(createTime)
            parcel.writeString(detailUrl)
            parcel.writeString(id)
            parcel.writeString(name)
            // A presence flag precedes the nullable organizer value
            if (organizer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, organizer 5 writes 1 then 5, while null writes only 0, so the
                // reader consumes a second int only after seeing 1.
                parcel.writeInt(organizer)
            }
            parcel.writeString(photoPath)
            parcel.writeInt(signAble)
        }

        /**
         * Zero reports no special contents such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android's Parcelable machinery looks up the companion named CREATOR to rebuild Content
         * instances.
         */
        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                // Arguments are read positionally in constructor order, which mirrors
                // writeToParcel, and readString gives back null for a string that was written as
                // null.
                return Content(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            /**
             * Supplies a typed array of the requested size with every slot null, for unparcelling
             * arrays of Content.
             */
            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }

    }
}
