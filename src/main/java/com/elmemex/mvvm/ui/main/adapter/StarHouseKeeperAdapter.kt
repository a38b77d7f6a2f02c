/*
 * Shows each staff entry through data binding and, when its like area is tapped and the item
 * allows praise, opens a praise dialog for that staff member. Visitors get a toast instead. The
 * dialog uses the hosting activity as both its keyboard-close and commit callbacks, receives the
 * staff details in a Bundle, and a tracking event is logged after it is shown.
 */
package com.elmemex.mvvm.ui.main.adapter

import android.content.Context
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ItemPropertyPraiseMainGvItemBinding
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainUserList
import com.sytenia.neighborhood.ubc.UBC
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.main.praise.HouseKeeperPraiseActivity
import com.elmemex.mvvm.ui.main.praise.PropertyPraiseDialog

class StarHouseKeeperAdapter(var ct: HouseKeeperPraiseActivity) : BaseQuickAdapter<PropertyPraiseMainUserList, BaseDataBindingHolder<ItemPropertyPraiseMainGvItemBinding>>(R.layout.item_property_praise_main_gv_item) {
    override fun convert(holder: BaseDataBindingHolder<ItemPropertyPraiseMainGvItemBinding>, item: PropertyPraiseMainUserList) {
        val binding = holder.dataBinding
        binding?.entity = item
        // Applies the new entity at once, so a recycled row never briefly shows the previous
        // item's values.
        binding?.executePendingBindings()

        binding?.userZanLl?.setOnClickListener {
            // Taps on items whose ispraise() is false do nothing.
            if (item.ispraise()) {
                showPraiseDialog(item)
            }
        }
    }

    /**
     * 点赞弹框
     */
    private fun showPraiseDialog(userItem: PropertyPraiseMainUserList) {
        if (NeighborApplication.getInstance().isVisitor) { // 游客判断
            ToastUtil.showLongToast(ct as Context, R.string.visitor_no_permission)
            return
        }
        // Both casts require the activity to implement the two dialog interfaces; otherwise
        // opening the dialog throws ClassCastException.
        val dialog = PropertyPraiseDialog(ct as PropertyPraiseDialog.CloseKeybordInterface, ct as PropertyPraiseDialog.OnCommitListener)
        val bundle = Bundle()
        bundle.putInt("openType", 22) //管家点赞22
        bundle.putString("userId", userItem.id) //用户id
        // Gets the same item.id that was stored under userId.
        bundle.putString("oid", userItem.id) //员工id
        bundle.putString("headImage", userItem.headimgurl) //员工头像
        bundle.putString("userName", userItem.employeename) //员工名称
        bundle.putString("groupName", userItem.postname) //员工组别
        dialog.arguments = bundle
        dialog.show(ct.supportFragmentManager, "")
        UBC.trackUserEvent(ct as Context, "property_like_staff_like_click")
    }
}
