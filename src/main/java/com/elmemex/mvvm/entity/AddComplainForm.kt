/*
 * Mutable complaint form whose values are all strings, each defaulting to empty. The capitalized
 * constructor properties hold the data. The lowercase properties and set* functions below are
 * aliases that read or write those same fields, so a change made under either name is seen under
 * the other. Equality, hashCode and copy come from the data class and cover only the ten
 * constructor fields.
 */
package com.elmemex.mvvm.entity

import androidx.databinding.BaseObservable

data class AddComplainForm(
    var CommID: String = "",//小区编号
    var CustID: String = "",//客户编号
    var RoomID: String = "",//住房编号
    var CorpTypeID: String = "",//企业类型
    var IncidentPlace: String = "",//初始地点
    var IncidentPlaceFinal: String = "",//最终地点
    var IncidentContent: String = "",//描述
    var ReserveDate: String = "",//预约时间
    var ReserveDateForm: String = "",//格式化预约时间
    var IncidentImgs: String = ""//图片列表

) : BaseObservable() {
    // Bean-style names for the fields above, as the complaint code uses them; they read the same
    // fields, and the JvmNames keep them apart from those fields' own accessors.
    var commID: String @JvmName("commID") get() = CommID; @JvmName("commID") set(value) { CommID = value }
    var custID: String @JvmName("custID") get() = CustID; @JvmName("custID") set(value) { CustID = value }
    var roomID: String @JvmName("roomID") get() = RoomID; @JvmName("roomID") set(value) { RoomID = value }
    var corpTypeID: String @JvmName("corpTypeID") get() = CorpTypeID; @JvmName("corpTypeID") set(value) { CorpTypeID = value }
    var incidentPlace: String @JvmName("incidentPlace") get() = IncidentPlace; @JvmName("incidentPlace") set(value) { IncidentPlace = value }
    var incidentContent: String @JvmName("incidentContent") get() = IncidentContent; @JvmName("incidentContent") set(value) { IncidentContent = value }
    var reserveDate: String @JvmName("reserveDate") get() = ReserveDate; @JvmName("reserveDate") set(value) { ReserveDate = value }
    var incidentImgs: String @JvmName("incidentImgs") get() = IncidentImgs; @JvmName("incidentImgs") set(value) { IncidentImgs = value }
    /**
     * These two are read-only here; write them through setIncidentPlaceFinal and
     * setReserveDateForm below.
     */
    val incidentPlaceFinal: String @JvmName("incidentPlaceFinal") get() = IncidentPlaceFinal
    val reserveDateForm: String @JvmName("reserveDateForm") get() = ReserveDateForm

    @JvmName("putCorpTypeID") fun setCorpTypeID(value: String) { CorpTypeID = value }
    @JvmName("putIncidentPlace") fun setIncidentPlace(value: String) { IncidentPlace = value }
    @JvmName("putIncidentPlaceFinal") fun setIncidentPlaceFinal(value: String) { IncidentPlaceFinal = value }
    @JvmName("putReserveDateForm") fun setReserveDateForm(value: String) { ReserveDateForm = value }
    @JvmName("putIncidentImgs") fun setIncidentImgs(value: String) { IncidentImgs = value }
}
