/*
 * Click handler for a club row that shows the bind tip dialog to users who are not community
 * residents and stops there. For residents it does nothing on a club that is already joined, and
 * otherwise it opens the join-group route with the club's clubId.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.DialogUtils
import com.elmemex.mvvm.ui.xll.bean.XllClubBean
import kotlin.jvm.internal.Lambda

internal class XllGroupChildOnClick(private val activity: Activity) : Lambda<Unit>(2), (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        //没绑定住宅 不继续
        if (!NeighborApplication.getInstance().isCommunityResident) {

            DialogUtils.showBindTip(activity)

            return
        }


        // Inside apply, joined and clubId refer to the clicked Club model, and the bare return
        // exits invoke itself.
        holder.getModel<XllClubBean.Club>().apply {
            //已加入 就不做任何跳转了
            if (joined) return

            ARouter.getInstance()
                .build("/xll/activity/joingroup")
                .withString("clubId", clubId).navigation()
        }
    }
}
