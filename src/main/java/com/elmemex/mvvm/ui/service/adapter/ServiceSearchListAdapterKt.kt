/*
 * Writes the on-screen rectangle of each nine-grid image cell onto the theme file at the same
 * index. Child i must match list[i].
 */
package com.elmemex.mvvm.ui.service.adapter

import android.graphics.Rect
import android.widget.ImageView
import com.elmemex.mvvm.entity.ServiceEntrustItemThemeFile
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView

fun computeBoundsBackward(
        mNglContent: NineGridImageView<ServiceEntrustItemThemeFile>,
        list: List<ServiceEntrustItemThemeFile>
) {
    val childCount = mNglContent.childCount
    if (childCount > 0) {
        var i = 0
        // The do-while runs only when childCount > 0, so an empty grid leaves the list untouched.
        do {
            val childAt = mNglContent.getChildAt(i)
            val bounds = Rect()
            (childAt as ImageView).getGlobalVisibleRect(bounds)
            list[i].bounds = bounds
            list[i].url = list[i].url
        } while (++i < childCount)
    }
}
