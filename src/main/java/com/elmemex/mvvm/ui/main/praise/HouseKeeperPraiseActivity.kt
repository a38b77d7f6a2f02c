/*
 * Shows a housekeeper praise screen backed by HouseKeeperPraiseViewModel, whose LiveData fills
 * three list adapters. The adapters and a click handler are put into a keyed SparseArray for the
 * layout, and data is refreshed once at start. The nested click handler reads the view model's
 * current values to open a praise dialog, a detail screen or a contact sheet. The dialog reports
 * back through onCommit, which forwards to the view model, and a successful post clears the star
 * radio group.
 */
package com.elmemex.mvvm.ui.main.praise

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.dialog.BottomSheetActionDialog
import com.sytenia.neighborhood.home.ShowWXQrCodeActivity
import com.sytenia.neighborhood.home.praise.PropertyPraiseInfoNewActivity
import com.sytenia.neighborhood.model.propertyPraise.Organization
import com.sytenia.neighborhood.ubc.UBC
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ext.hideSoftInput
import com.elmemex.mvvm.ui.main.adapter.HouseKeeperPraiseAdapter
import com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperAdapter
import com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperGroupAdapter
import com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description 管家评价
 */
@AndroidEntryPoint
class HouseKeeperPraiseActivity : Hilt_HouseKeeperPraiseActivity(R.layout.act_housekeeper_valuate),
    PropertyPraiseDialog.CloseKeybordInterface, PropertyPraiseDialog.OnCommitListener {

    /**
     * Shared with InnerClickHandler through context.vm, so the handler reads the same LiveData
     * values the observers display.
     */
    override val vm: HouseKeeperPraiseViewModel by viewModels()

    /**
     * Lazy, so the observers and binding get one instance per activity, created on first access.
     */
    private val adapter: StarHouseKeeperAdapter by lazy { StarHouseKeeperAdapter(this) }

    private val adapterGroup: StarHouseKeeperGroupAdapter by lazy { StarHouseKeeperGroupAdapter(this) }

    private val adapterTags: HouseKeeperPraiseAdapter by lazy { HouseKeeperPraiseAdapter() }

    override fun initViewObserver() {
        super.initViewObserver()
        // Each emission replaces the whole tag list through setList rather than appending.
        vm.selectTagsList.observe(this) {
            adapterTags.setList(it)
        }
        // One praiseData emission fills both the star-user list and the group list, keeping them
        // in step.
        vm.praiseData.observe(this) {
            adapter.setList(it.startUserList)
            adapterGroup.setList(it.groupList)
        }
    }

    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        // Whatever reads this SparseArray looks objects up by these integer keys (1, 2, 3, 5), so
        // a key changed here must change there too.
        bindings.put(1, adapter)
        bindings.put(2, adapterGroup)
        bindings.put(3, adapterTags)
        bindings.put(5, InnerClickHandler(this))
    }

    override fun initData() {
        super.initData()
        // Loads data first; the tags adapter is handed to the view model after the refresh call.
        vm.onRefresh()
        vm.setAdapter(adapterTags)
        // Only a true result clears the selection; false leaves the chosen star in place.
        vm.postFormSuccess.observe(this) { isSuccess ->
            if (isSuccess) {
                // The safe call means nothing happens if the layout lacks this id.
                binding.root.findViewById<RadioGroup>(R.id.rg_start_state)?.clearCheck()
            }
        }
    }

    /**
     * Holds the activity in a mutable var and reaches the view model and fragment manager through
     * it.
     */
    class InnerClickHandler(var context: HouseKeeperPraiseActivity) {

        /**
         * 主动给管家评论
         */
        fun showPropertyPraiseDialog() {
            // Visitors are turned away before any data check.
            if (NeighborApplication.getInstance().isVisitor) {
                ToastUtil.showLongToast(context, R.string.visitor_no_permission)
                return
            }
            // The value is checked for null here and then read again with !! below.
            if (context.vm.praiseData.value == null) {
                ToastUtil.showLongToast(context, "您所在单元暂无管家\n或管家已更换，请刷新重试")
                return
            }
            val value = context.vm.praiseData.value!!
            val mOrg = value.org
            // The activity is passed for both dialog callbacks, so keyboard hiding and commits
            // come back to closeKeybord and onCommit.
            val propertyPraiseDialog = PropertyPraiseDialog(context, context)
            val bun = Bundle()
            bun.putInt("openType", 11)
            bun.putString("oid", mOrg.id)
            bun.putString("headImage", mOrg.imageUrl)
            // The display name is the organization name with a fixed suffix appended, so "X"
            // becomes "X物管处".
            bun.putString("userName", mOrg.name + "物管处")
            bun.putString("groupName", "")
            propertyPraiseDialog.arguments = bun
            propertyPraiseDialog.show(context.supportFragmentManager, "infoDialog")
        }

        /*
         * 跳转到物管处评价详情
         */
        fun toZanDetailActivity(mOrg: Organization) {
            val intent = Intent(context, PropertyPraiseInfoNewActivity::class.java)
            // Uses the same extras as the dialog but a different openType and adds the comment
            // count and the ispraise() flag.
            intent.putExtra("openType", 33)
            intent.putExtra("oid", mOrg.id)
            intent.putExtra("headImage", mOrg.imageUrl)
            intent.putExtra("userName", mOrg.name + "物管处")
            intent.putExtra("groupName", "")
            intent.putExtra("praiseCount", mOrg.commentcount)
            intent.putExtra("isComment", mOrg.ispraise())
            StaticMethod.startActivity(context, intent)
        }

        /**
         * 显示管家联系
         */
        fun showHouseKeeperContactDialog() {
            // Returns silently when no housekeeper is loaded, so no event is tracked.
            val value = context.vm.houseKeeper.value ?: return
            UBC.trackUserEvent(context, "home_butler_help_click")
            BottomSheetActionDialog.showActionsDialog(
                context, value.phone, value.qrCodeFile,
                object : BottomSheetActionDialog.OnActionsClickListener {
                    override fun onShowQr() {
                        ShowWXQrCodeActivity.start(context, value.qrCodeFile)
                    }

                    override fun onCallTel() {
                        // TextUtils.isEmpty treats null and "" alike, and both show a toast
                        // instead of dialing.
                        if (!TextUtils.isEmpty(value.phone)) {
                            StaticMethod.dialPhone(context, value.phone)
                        } else {
                            ToastUtil.showShortToast(context, "没有电话号码")
                        }
                    }
                })
        }
    }

    override fun closeKeybord() {
        hideSoftInput()
    }

    override fun onCommit(
        dialog: PropertyPraiseDialog,
        oid: String,
        otype: String,
        userid: String,
        comment: String,
        level: String,
        lable: String
    ) {
        // Every argument, the dialog included, is forwarded unchanged to the view model.
        vm.postPraiseCommentN(dialog, oid, otype, userid, comment, level, lable)
    }
}
