/*
 * Describes a versioned open-door response that Gson parses into three nested levels: the outer
 * bean, a Data payload, and a list of door-system records. The outer class adds one nullable data
 * field to what PropertyBaseBean declares, so callers must handle a missing payload.
 */
package com.elmemex.mvvm.ui.door.bean

import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.google.gson.annotations.SerializedName

data class OpenDoorV2Bean(
    @SerializedName("data")
    val data: Data?
):PropertyBaseBean() {


    /**
     * Pairs an openType code with the door systems it applies to; dorSystems is null when the
     * "dorSystems" key is absent.
     */
    data class Data(
        @SerializedName("dorSystems")
        val dorSystems: List<DorSystem>?,
        @SerializedName("openType")
        val openType: Int
    ) {
        /**
         * Maps one door-system record, keeping the JSON key spellings as they stand, such as
         * "enbaled".
         */
        data class DorSystem(
            @SerializedName("createTime")
            val createTime: String,
            @SerializedName("creatorId")
            val creatorId: Int,
            @SerializedName("deleted")
            val deleted: Int,
            @SerializedName("doorSystemId")
            val doorSystemId: Int,
            @SerializedName("enbaled")
            val enbaled: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("orgId")
            val orgId: Int,
            @SerializedName("updateTime")
            val updateTime: String,
            @SerializedName("updaterId")
            val updaterId: Int
        )
    }

}
