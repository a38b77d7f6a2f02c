package com.elmemex.mvvm.ext

import android.content.res.Resources
import android.util.TypedValue

/** This many dp in pixels, by the system display density. */
val Int.toPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
