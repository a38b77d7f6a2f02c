/*
 * Describes one organisation's group of doors, parsed by Gson, that an expandable list shows with
 * its doors as child rows; it starts expanded at group position 0.
 */
package com.elmemex.mvvm.ui.door.bean

import com.drake.brv.item.ItemExpand
import com.google.gson.annotations.SerializedName

data class CommonDoorBean(

    @SerializedName("doorList") val doorList: List<DoorBean>?,
    @SerializedName("orgName") val orgName: String,
    override var itemExpand: Boolean = true,
    override var itemGroupPosition: Int = 0
):ItemExpand{

    /**
     * Hands the parsed doors to the list as this group's children; this is null when the response
     * has no "doorList".
     */
    override fun getItemSublist(): List<Any?>? = doorList
}
