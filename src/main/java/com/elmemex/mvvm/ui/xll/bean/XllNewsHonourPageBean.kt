/*
 * Wraps a list of XllHonourBean so the whole page can travel in a Parcel. writeToParcel writes the
 * list size and then lets each element write itself. CREATOR reads the size and rebuilds that many
 * elements in the same order, so both sides must keep this layout.
 */
package com.elmemex.mvvm.ui.xll.bean

import android.os.Parcel
import android.os.Parcelable

data class XllNewsHonourPageBean(
    val data: List<XllHonourBean>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<XllNewsHonourPageBean> {
            override fun createFromParcel(parcel: Parcel): XllNewsHonourPageBean {
                // Element count followed by each element, without per-item null markers
                val size = parcel.readInt()
                val list = ArrayList<XllHonourBean>(size)
                var i = 0
                // An empty list was written as size 0, so the loop runs zero times.
                while (i != size) {
                    list.add(XllHonourBean.CREATOR.createFromParcel(parcel))
                    i++
                }
                return XllNewsHonourPageBean(list)
            }

            override fun newArray(size: Int): Array<XllNewsHonourPageBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (bean in data) {
            bean.writeToParcel(parcel, flags)
        }
    }
}
