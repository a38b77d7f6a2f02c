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

) : BaseObservable()
