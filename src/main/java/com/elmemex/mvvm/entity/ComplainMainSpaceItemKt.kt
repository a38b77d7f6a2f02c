/*
 * Masks the item's phone via the String helper; a null item or number gives an empty string.
 */
@file:JvmName("ComplainMainSpaceItemKt")

package com.elmemex.mvvm.entity

import com.elmemex.mvvm.ext.phoneAsterisks

fun ComplainMainSpaceItem?.phoneAsterisks(): String {
    return if (this != null && this.MobilePhone != null) {
        MobilePhone.phoneAsterisks()
    } else {
        ""
    }
}
