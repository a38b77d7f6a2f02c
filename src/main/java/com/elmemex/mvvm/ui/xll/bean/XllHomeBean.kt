/*
 * Holds a display name paired with an optional drawable image.
 */
package com.elmemex.mvvm.ui.xll.bean

import android.graphics.drawable.Drawable

data class XllHomeBean(
    val name: String,
    val src: Drawable?,
)
