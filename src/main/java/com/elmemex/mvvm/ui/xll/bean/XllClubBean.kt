/*
 * Holds a club group and its clubs as parsed by Gson, and flattens both into an Android Parcel by
 * hand so they can be passed between Android components. The group writes its own string fields,
 * then a presence flag and count for the club list, then each club's fields inline. The creators
 * read back in exactly the same order, so any field that is added or moved must change writer and
 * reader together.
 */
package com.elmemex.mvvm.ui.xll.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 社团分组，可通过 Parcel 传递。
 */
data class XllClubBean(
    @SerializedName("clubGroupId") val clubGroupId: String?,
    @SerializedName("clubGroupName") val clubGroupName: String?,
    @SerializedName("clubList") val clubList: List<Club>?,
    @SerializedName("photoPath") val photoPath: String?,
    @SerializedName("remark") val remark: String?,
) : Parcelable {

    data class Club(
        @SerializedName("clubId") val clubId: String?,
        @SerializedName("clubName") val clubName: String?,
        @SerializedName("joined") val joined: Boolean,
        @SerializedName("memberNum") val memberNum: Int,
        @SerializedName("photoPath") val photoPath: String?,
        @SerializedName("remark") val remark: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(clubId)
            parcel.writeString(clubName)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            parcel.writeInt(if (joined) 1 else 0)
            parcel.writeInt(memberNum)
            parcel.writeString(photoPath)
            parcel.writeString(remark)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Club> = object : Parcelable.Creator<Club> {
                // Reads the six fields in the same order writeToParcel wrote them, because Parcel
                // values carry no names.
                override fun createFromParcel(parcel: Parcel): Club = Club(
                    clubId = parcel.readString(),
                    clubName = parcel.readString(),
                    joined = parcel.readInt() != 0,
                    memberNum = parcel.readInt(),
                    photoPath = parcel.readString(),
                    remark = parcel.readString(),
                )

                override fun newArray(size: Int): Array<Club?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clubGroupId)
        parcel.writeString(clubGroupName)
        val list = clubList
        // A null list writes only a 0 flag, while an empty list writes 1 and then count 0, so null
        // and empty stay distinct after the round trip; two clubs give 1, 2, then each club's six
        // fields.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // Clubs go in inline with no per-item null marker, relying on the list's non-null
            // element type.
            list.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(photoPath)
        parcel.writeString(remark)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XllClubBean> = object : Parcelable.Creator<XllClubBean> {
            override fun createFromParcel(parcel: Parcel): XllClubBean {
                val clubGroupId = parcel.readString()
                val clubGroupName = parcel.readString()
                // A flag of 0 restores null; any other value reads the count and then that many
                // clubs.
                val clubList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val n = parcel.readInt()
                    ArrayList<Club>(n).apply {
                        repeat(n) { add(Club.CREATOR.createFromParcel(parcel)) }
                    }
                }
                // Read only after all club entries, matching where the writer put them.
                val photoPath = parcel.readString()
                val remark = parcel.readString()
                return XllClubBean(
                    clubGroupId = clubGroupId,
                    clubGroupName = clubGroupName,
                    clubList = clubList,
                    photoPath = photoPath,
                    remark = remark,
                )
            }

            override fun newArray(size: Int): Array<XllClubBean?> = arrayOfNulls(size)
        }
    }
}
