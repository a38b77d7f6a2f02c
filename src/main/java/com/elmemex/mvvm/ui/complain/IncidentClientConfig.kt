package com.elmemex.mvvm.ui.complain

/**
 * Process-wide mutable state shared by every screen. JzRoomID is the only field that may be null.
 */
object IncidentClientConfig {
    /**
     * 用户的手机号
     */
     var PhoneNum = ""

    /**
     * 当前企业id
     */
     var OrgId = ""

    /**
     * 当前小区id
     */
     var CommID = ""

    /**
     * 当前房屋id
     */
     var RoomID = ""

    /**
     * 当前用户
     */
     var CustID = ""

     var CustName = ""

    /**
     * 当前房屋关联的房间id
     */
     var JzRoomID: String? = ""

    /**
     * 当前房屋关联的客户id
     */
     var JzCustID = ""
}
