/*
 * Describes one attached file that feeds the XUI image preview through IPreviewInfo and can be
 * passed between Android components as a Parcelable. The preview reads url and bounds through the
 * overridden getters, while setBounds and setUrl change them in place after construction. The
 * parcel code copies all six fields.
 */
package com.elmemex.mvvm.entity

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo

data class ServiceEntrustItemThemeFile(
    val id: Int,
    val otype: Int,
    val thumb_1: String,
    val thumb_2: String,
    private var url: String,
    private var bounds: Rect? = null
) : IPreviewInfo, Parcelable {
    override fun getUrl(): String {
        return url
    }

    /**
     * A null bounds yields a new empty Rect instead of null.
     */
    override fun getBounds(): Rect {
        return bounds?: Rect()
    }

    fun setBounds(bounds: Rect) {
        this.bounds = bounds
    }

    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * Always returns an empty string; no video address is stored.
     */
    override fun getVideoUrl(): String {
        return ""
    }

    // Exposed as a static CREATOR field, as Parcelable requires
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceEntrustItemThemeFile> {
            override fun createFromParcel(parcel: Parcel): ServiceEntrustItemThemeFile {
                // Reads follow writeToParcel's order exactly: id, otype, thumb_1, thumb_2, url,
                // bounds. The strings are asserted non-null, so reading a null one throws.
                return ServiceEntrustItemThemeFile(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(ServiceEntrustItemThemeFile::class.java.classLoader)
                )
            }
            override fun newArray(size: Int): Array<ServiceEntrustItemThemeFile?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(otype)
        parcel.writeString(thumb_1)
        parcel.writeString(thumb_2)
        parcel.writeString(url)
        parcel.writeParcelable(bounds, flags)
    }
}
