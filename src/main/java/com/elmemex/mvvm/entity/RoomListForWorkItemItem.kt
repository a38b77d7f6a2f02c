/*
 * Immutable room record whose custype nests a RoomListForWorkCustype beside the plain Int
 * customertype, while all ids and updatetime stay Strings.
 */
package com.elmemex.mvvm.entity

data class RoomListForWorkItemItem(
        val customertype: Int,
        val custype: RoomListForWorkCustype,
        val jeezRoomId: String,
        val orgid: String,
        val roomid: String,
        val roomname: String,
        val updatetime: String
)
