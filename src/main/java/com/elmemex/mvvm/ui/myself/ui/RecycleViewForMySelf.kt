/*
 * Builds the four-column grid for the self page. Each MySelfBean becomes one item whose icon is
 * drawn above its text, and a tap routes by the item's text to the matching screen. The extension
 * returns the adapter that BRV's setup configures, and mActivity is the context used to start most
 * of the screens.
 */
package com.elmemex.mvvm.ui.myself.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.home.bill.PayRecordActivity
import com.sytenia.neighborhood.myself.advicefeedback.AdviceFeedbackListActivity
import com.sytenia.neighborhood.myself.setting.SettingActivity
import com.sytenia.neighborhood.myself.vipmonth.VipMainListActivity
import com.sytenia.neighborhood.redpacket.MyRedPacketActivity
import com.elmemex.mvvm.ui.main.MainActivity
import com.elmemex.mvvm.ui.mycollection.ui.MyCollectionActivity
import com.elmemex.mvvm.ui.mypost.ui.MyPostActivity
import com.elmemex.mvvm.ui.myself.bean.MySelfBean

/**
 * 存放RecycleView 的适配器
 */
fun RecyclerView.getMySelfAdapter(mActivity: MainActivity) = grid(4).setup {
    // Every model must be a MySelfBean, the only type given a layout here.
    addType<MySelfBean>(R.layout.item_myself)
    onBind {
        val model = getModel<MySelfBean>()
        val drawable = model.drawable
        // The icon is set as the top compound drawable at its intrinsic size, so it sits above the
        // label.
        val text = findView<TextView>(R.id.item)

        //设置图片
        text.setCompoundDrawablesWithIntrinsicBounds(
            null, drawable, null, null
        )
    }
    onClick(R.id.item) {
        // Routing compares the item's text with string resources resolved at click time, so each
        // bean's text must come from the same resources and locale. Text that matches no branch
        // does nothing, and if two resources resolve to the same string only the first branch
        // runs.
        val text = getModel<MySelfBean>().text
        when (text) {
            //账单记录
            context.getString(R.string.myself_info_bill) -> {
                PayRecordActivity.startActivity(mActivity)
            }
            //我的发布
            context.getString(R.string.myself_info_release) -> {
                MyPostActivity.start(mActivity)
            }
            //我的收藏
            context.getString(R.string.myself_info_collect) -> {
                MyCollectionActivity.start(mActivity)
            }
            context.getString(R.string.myself_info_red_envelope) -> {
                MyRedPacketActivity.start(mActivity)
            }

            context.getString(R.string.myself_info_activity) -> {
                // This screen and the complaint screen below are opened through ARouter paths
                // rather than classes, and these calls do not pass mActivity.
                ARouter.getInstance().build("/activity/myactivity").navigation()
            }

            context.getString(R.string.myself_info_feedback) -> {
                AdviceFeedbackListActivity.start(mActivity)
            }

            context.getString(R.string.myself_info_parking_space_application) -> {
                VipMainListActivity.start(mActivity)
            }

            //跳转到Setting
            context.getString(R.string.myself_setting) -> {
                StaticMethod.startActivity(
                    mActivity,
                    Intent(
                        mActivity, SettingActivity::class.java
                    )
                )
            }

            //投诉
            context.getString(R.string.complaint) -> {
                ARouter.getInstance().build("/complaint/activity").navigation()
            }
        }
    }
}
