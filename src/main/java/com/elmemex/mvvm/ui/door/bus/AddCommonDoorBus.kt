package com.elmemex.mvvm.ui.door.bus

/**
 *   添加常用门禁
 *
 *   page：门禁列表页码
 *   deviceId：门禁id
 *   deviceType：门禁类型
 *   isAdd：是否是添加门禁  true:添加门禁，false：删除门禁
 *   orgName：单位名称
 */
data class AddCommonDoorBus(
    var page: Int, val deviceId: String, val deviceType: Int, val isAdd: Boolean, val orgName: String = ""
)
