/*
 * Pairs a text label with an optional drawable, with no Gson mapping.
 */
package com.elmemex.mvvm.ui.myself.bean

import android.graphics.drawable.Drawable

data class MySelfBean (
    val text:String,
    val drawable: Drawable?
        )
