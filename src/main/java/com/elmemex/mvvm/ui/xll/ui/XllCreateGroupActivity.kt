/*
 * Runs the screen for creating a branch club: taps on the two selector fields ask the view model
 * for lists. Observers registered in initData turn each list into a popup, and a pick in that
 * popup is posted back into the view model. The main image comes from SelectPicActivity through
 * onActivityResult and is shown once the view model holds its path. Confirming checks each
 * required value in turn and hands off to vm.uploadImg only when all are present. A
 * XllCreateGroupSuccessBus event closes the screen.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllCreateGroupBinding
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo
import com.sytenia.neighborhood.selectorimage.SelectPicActivity
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllClubItem
import com.elmemex.mvvm.ui.xll.bus.XllCreateGroupSuccessBus
import com.elmemex.mvvm.ui.xll.model.XllCreateGroupModel
import com.elmemex.mvvm.ui.xll.weight.PopBean
import com.elmemex.mvvm.ui.xll.weight.XllSelectPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class XllCreateGroupActivity :
    Hilt_XllCreateGroupActivity(R.layout.activity_xll_create_group) {

    private lateinit var binding: ActivityXllCreateGroupBinding

    private var communityPop: BasePopupView? = null
    private var clubPop: BasePopupView? = null

    override val vm: XllCreateGroupModel by viewModels()

    companion object {
        // Used both to launch SelectPicActivity and to recognise its result in onActivityResult.
        const val REQUEST_CREATE_GROUP = 1237
    }

    override fun initView() {
        initEventBus()
        super.initView()
        // Must be assigned before the listeners below, which all reach views through binding.
        binding = getBinding()
        binding.tvSelectCommunity.setOnClickListener {
            vm.getMySimpleCommunityList()
        }

        binding.tvSelectGroup.setOnClickListener {
            vm.getClubItems()
        }

        binding.ivCreateGroup.setOnClickListener {
            SelectPicActivity.start(this, true, null, 1, REQUEST_CREATE_GROUP)
        }

        binding.tvConfirm.setOnClickListener {
            doConfirm()
        }

        binding.tvCreateHistory.setOnClickListener {
            ARouter.getInstance().build("/xll/activity/creategrouphistory").navigation()
        }
    }

    override fun initData() {
        super.initData()
        // Every new emission rebuilds the popup, so the popup appears when the view model
        // publishes the list requested by the click at tvSelectCommunity.
        vm.communityList.observe(this) {
            showCommunityPop(it)
        }
        vm.clubList.observe(this) {
            showClubPop(it)
        }
        // A null path is skipped. Otherwise the image is loaded with corner rounding of 8 into
        // ivCreateGroup, the same view the user taps to pick a picture.
        vm.createGroupImg.observe(this){
            it?.let {  Glide.with(mContext).load(it)
                .apply(GlideUtil.getRoundRe(mContext, 8)).into(binding.ivCreateGroup)}
        }
    }

    override fun onDestroy() {
        dismissCommunityPop()
        dismissClubPop()
        super.onDestroy()
    }

    /**
     * Checks run in a fixed order: community, club, group name, manager name, manager phone,
     * image, introduction. The first missing value shows its toast and stops the rest. For
     * example, with a community chosen but no club, only the club toast appears. Only when every
     * check passes does vm.uploadImg run.
     */
    private fun doConfirm() {
        if (vm.selectCommunity.value != null
        ) {
            if (vm.selectClub.value!= null
            ) {
                if (vm.createGroupName.value == null || TextUtils.isEmpty(vm.createGroupName.value)) {
                    ToastUtil.showShortToast(mContext, "请输入分支社团名称")
                } else {
                    if (vm.createPersonName.value == null || TextUtils.isEmpty(vm.createPersonName.value)) {
                        ToastUtil.showShortToast(mContext, "请输入主理人姓名")
                    } else {
                        if (vm.createPersonPhone.value == null || TextUtils.isEmpty(vm.createPersonPhone.value)) {
                            ToastUtil.showShortToast(mContext, "请输入主理人手机号")
                        } else {
                            if (vm.createGroupImg.value== null
                            ) {
                                ToastUtil.showShortToast(mContext, "请选择社团主图")
                            } else {
                                if (vm.createGroupDetail.value == null|| TextUtils.isEmpty(vm.createGroupDetail.value)) {
                                    ToastUtil.showShortToast(mContext, "请输入社团介绍")
                                } else {
                                    vm.uploadImg(this)
                                }
                            }
                        }
                    }
                }

            } else {
                ToastUtil.showShortToast(mContext, "请选择所属社团组织")

            }
        } else {
            ToastUtil.showShortToast(mContext, "请选择所属项目")

        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; any result for this request that carries data is read for its
        // "path" extra.
        if(requestCode==REQUEST_CREATE_GROUP && data!=null){
            val path = data.getStringExtra("path")
            if (!TextUtils.isEmpty(path)) {
                // Posting the path fires the createGroupImg observer, which shows the picked
                // image.
                vm.createGroupImg.postValue(path)
            }
        }
    }

    private fun showCommunityPop(list: List<MyCommunityInfo>) {
        // Any earlier popup is closed first, so repeated taps do not stack popups.
        dismissCommunityPop()
        val dataList = ArrayList<PopBean>()
        for (item in list) {
            // dataList is built in the same order as list, so a popup position maps straight back
            // to list.
            dataList.add(PopBean(item.cmtyid, item.cmtyname))
        }
        communityPop = XPopup.Builder(mContext).asCustom(
            XllSelectPop(
                mContext,
                "选择所属项目", dataList,
                object : XllSelectPop.OnClick {
                    override fun onClick(position: Int, content: PopBean) {
                        // The position indexes the original list, so the full MyCommunityInfo is
                        // stored rather than the PopBean.
                        vm.selectCommunity.postValue(list[position])
                    }
                }
            )
        ).show()
    }

    private fun dismissCommunityPop() {
        if (communityPop != null) {
            communityPop?.dismiss()
            communityPop = null
        }
    }

    private fun showClubPop(list: List<XllClubItem>) {
        dismissClubPop()
        val dataList = ArrayList<PopBean>()
        for (item in list) {
            // A null or empty club name is shown as an empty label.
            dataList.add(PopBean(item.id, if (TextUtils.isEmpty(item.clubName)) "" else item.clubName!!))
        }
        clubPop = XPopup.Builder(mContext).asCustom(
            XllSelectPop(
                mContext,
                "选择所属社团组织", dataList,
                object : XllSelectPop.OnClick {
                    override fun onClick(position: Int, content: PopBean) {
                        // As with communities, the full XllClubItem at the chosen position is
                        // stored as the selection.
                        vm.selectClub.postValue(list[position])
                    }
                }
            )
        ).show()
    }

    /**
     * Also called from onDestroy so no popup outlives the activity.
     */
    private fun dismissClubPop() {
        if (clubPop != null) {
            clubPop?.dismiss()
            clubPop = null
        }
    }

    /**
     * Delivered on the main thread, so closing the activity here runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllCreateGroupSuccessBus) {
        AppManager.getAppManager().finishActivity(this)
    }
}
