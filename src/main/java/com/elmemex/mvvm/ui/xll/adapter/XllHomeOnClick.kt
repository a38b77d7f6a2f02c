/*
 * On a home item click, opens the ARouter path "/xll/activity/main" with a bundle holding the
 * shared tab array and a page index.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter.BindingViewHolder

/**
 * description:星合楼主页On Click
 */
class XllHomeOnClick(private val tabArray: IntArray) : Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, position: Int) {
        val bundle = Bundle()
        bundle.putIntArray("tabArray", tabArray)
        // The +1 shifts the model position up by one, so model position 0 sends showWhichPage 1.
        bundle.putInt("showWhichPage", holder.modelPosition + 1)
        ARouter.getInstance().build("/xll/activity/main").with(bundle).navigation()
    }
}
