/*
 * Identifies a selection by two positions and a name, with equality and hashing written by hand.
 */
package com.elmemex.mvvm.ui.goodhouse.bean

data class PoiSelectBean(
    val position: Int,
    /**
     * 在具体的列表中的位置
     */
    val position1: Int,
    val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) return true
        return if (other == null || other !is PoiSelectBean) false
        else {
            position == other.position && position1 == other.position1 && name == other.name
        }
    }

    /**
     * The hash uses only position and position1, so equal objects still share a hash. For example,
     * for position 1 and position1 2 the result is 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + position1
        return result
    }

}
