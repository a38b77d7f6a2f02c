package com.elmemex.mvvm.ui.complain

/**
 * Process-wide mutable state shared by every screen. jzRoomID is the only field that may be null.
 */
object IncidentClientConfig {
    /**
     * 用户的手机号
     */
     var phoneNum = ""

    /**
     * 当前企业id
     */
     var orgId = ""

    /**
     * 当前小区id
     */
     var commID = ""

    /**
     * 当前房屋id
     */
     var roomID = ""

    /**
     * 当前用户
     */
     var custID = ""

     var custName = ""

    /**
     * 当前房屋关联的房间id
     */
     var jzRoomID: String? = ""

    /**
     * 当前房屋关联的客户id
     */
     var jzCustID = ""
}
