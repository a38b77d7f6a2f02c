/*
 * Opens BindHouseChooseBuildActivity for the community bound to the clicked row. It passes that
 * row's cmtyid and cmtyname, along with the hosting activity's mMyCommunityIds list.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.sytenia.neighborhood.bind.BindHouseChooseBuildActivity
import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean

/**
 * 跳转选择楼宇
 */
class OtherHouseChooseBuildClick(private var activity: OtherHouseActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        var data = holder.getModel<MyHouseListBean.Data>()
        val intent = Intent(activity.mContext, BindHouseChooseBuildActivity::class.java)
        intent.putExtra("id", data.cmtyid)
        intent.putExtra("communityName", data.cmtyname)
        // The whole mMyCommunityIds list from the activity is forwarded, not only the clicked
        // row's id.
        intent.putStringArrayListExtra("mMyCommunityIds", activity.mMyCommunityIds)
        activity.mContext.startActivity(intent)
    }
}
