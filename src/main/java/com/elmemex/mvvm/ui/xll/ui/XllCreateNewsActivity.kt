/*
 * Collects the fields for publishing either a news item or a video item, validates them, and hands
 * the upload to XllCreateNewsModel. Click handlers and result callbacks write picks (cover, detail
 * images, communities, activity, time, video) into the view model's LiveData, and the observers in
 * initData mirror those values back into the views. Community picks arrive from another screen as
 * an EventBus event, and a success event finishes this activity. doConfirm reads the same LiveData
 * the observers fill and then calls vm.uploadImg, so the pickers must have posted their values
 * before confirm is pressed.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllCreateNewsBinding
import com.sytenia.neighborhood.model.user.UserImage
import com.sytenia.neighborhood.selectorimage.SelectPicActivity
import com.sytenia.neighborhood.utils.ListUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllActivityItem
import com.elmemex.mvvm.ui.xll.bus.XllCreateNewsSuccessBus
import com.elmemex.mvvm.ui.xll.bus.XllSelectCommunityBus
import com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel
import com.elmemex.mvvm.ui.xll.weight.PopBean
import com.elmemex.mvvm.ui.xll.weight.XllSelectPop
import com.elmemex.mvvm.util.Utils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

@AndroidEntryPoint
class XllCreateNewsActivity : Hilt_XllCreateNewsActivity(R.layout.activity_xll_create_news) {


    companion object {
        // Request code for picking the cover image
        const val REQUEST_CREATE_GROUP = 1238
    }

    /**
     * Taken from the base class's binding in initView, so it can only be used after initView has
     * run.
     */
    private lateinit var binding: ActivityXllCreateNewsBinding
    override val vm: XllCreateNewsModel by viewModels()
    private var mDatePicker: TimePickerView? = null
    /**
     * Shows year, month, day and hour only, which matches the hour-level choice the time picker
     * allows.
     */
    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日HH时")
    private var activityPop: BasePopupView? = null
    /**
     * Both permissions must be granted before the video selector opens; a partial grant does not
     * open it.
     */
    private val permissions = arrayListOf(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)
    /**
     * The current video selection, passed back to the selector as preselected data and checked by
     * doConfirm for video items.
     */
    private val videoList = ArrayList<LocalMedia>()

    override fun initView() {
        initEventBus()
        super.initView()
        // The base class hands out a generic ViewDataBinding, so it is cast to this layout's
        // concrete binding type.
        binding = getBinding<ViewDataBinding>() as ActivityXllCreateNewsBinding
        binding.gvUploadimage.setImg_nu(4)
        // The news option shows the community picker and detail section and hides the activity
        // picker and video picker; any other checked id shows the reverse set.
        binding.rgCreateNewsType.setOnCheckedChangeListener { _, checkedId ->
            binding.llFromActivity.visibility =
                if (checkedId == binding.rbCreateNewsTypeNews.id) GONE else VISIBLE
            binding.clCreateNewsCommunity.visibility =
                if (checkedId == binding.rbCreateNewsTypeNews.id) VISIBLE else GONE
            binding.llCreateNewsDetail.visibility =
                if (checkedId == binding.rbCreateNewsTypeNews.id) VISIBLE else GONE
            binding.llCreateNewsVideo.visibility =
                if (checkedId == binding.rbCreateNewsTypeNews.id) GONE else VISIBLE
        }
        // Only asks the view model for options; the popup opens later, when communityListData is
        // observed in initData.
        binding.tvSelectFromActivity.setOnClickListener { vm.getActivityOptions() }
        binding.tvCreateNewsCommunity.setOnClickListener {
            // Sends the currently selected community ids under the key "list", or an empty list
            // when nothing is selected yet; the chosen communities come back through the
            // XllSelectCommunityBus handler.
            ARouter.getInstance().build("/xll/activity/selectcommunity")
                .withStringArrayList(
                    "list",
                    if (ListUtils.isEmpty(vm.selectCommunityIdList.value)) ArrayList() else vm.selectCommunityIdList.value!! as java.util.ArrayList<String>
                )
                .navigation()
        }
        binding.ivCreateNews.setOnClickListener {
            // Opens the picker for one image with REQUEST_CREATE_GROUP; the chosen path comes back
            // in onActivityResult under the "path" extra.
            SelectPicActivity.start(this, true, null, 1, REQUEST_CREATE_GROUP)
        }
        binding.tvCreateNewsSelectTime.setOnClickListener { doSelectTime() }
        binding.ivCreateNewsVideo.setOnClickListener { checkVideoPermissions() }
        binding.tvConfirm.setOnClickListener {
            doConfirm()
        }
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            vm.checkStatusData.value = isChecked
        }
    }

    override fun initData() {
        super.initData()
        // Despite its name, this LiveData carries activity items; each non-null emission rebuilds
        // and shows the activity selection popup.
        vm.communityListData.observe(this) {
            it?.let { showActivityPop(it) }
        }
        vm.selectImg.observe(this) {
            if (it != null) {
                Glide.with(mContext).load(it)
                    .apply(GlideUtil.getRoundRe(mContext, 8))
                    .into(binding.ivCreateNews)
            }
        }
        // Joins names with a full-width comma and drops the trailing one, so communities A and B
        // give "A，B". A community with a null id still adds its name but no id.
        vm.selectCommunityList.observe(this) {
            val temp = StringBuilder()
            val idTemp = ArrayList<String>()
            it.forEach {
                temp.append(it.cmtyname).append("，")
                idTemp.add(it.cmtyid ?: return@forEach)
            }
            if (temp.isNotEmpty()) temp.deleteCharAt(temp.length - 1)
            binding.tvCreateNewsCommunity.text = temp.toString()
            // These ids are what the community picker click sends back to the selection screen.
            vm.selectCommunityIdList.postValue(idTemp)
        }
        vm.selectTimeData.observe(this) {
            binding.tvCreateNewsSelectTime.text = dateFormat.format(it.time)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked here; only a non-empty path updates selectImg, which the
        // observer in initData then loads as a rounded cover.
        if (requestCode == REQUEST_CREATE_GROUP && data != null) {
            val path = data.getStringExtra("path")
            if (!TextUtils.isEmpty(path)) {
                vm.selectImg.postValue(path)
            }
        }
        // The grid view gets the result first so it can update itself, then the returned image
        // paths are copied in the same order into selectDetailImg.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            binding.gvUploadimage.onActivityResult(requestCode, resultCode, data)
            val list = data.getSerializableExtra("imagelist") as ArrayList<UserImage>
            val temp = ArrayList<String>()
            list.forEach {
                temp.add(it.path)
            }
            vm.selectDetailImg.postValue(temp)
        }
    }

    override fun onDestroy() {
        // The picker and popup are dismissed before the base teardown so neither outlives the
        // window they were attached to.
        mDatePicker?.dismiss()
        dismissActivityPop()
        super.onDestroy()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: activity (video
     * only), title, cover, then communities, time and detail length (news only), then a chosen
     * video (video only).
     */
    private fun doConfirm() {
        if (binding.rgCreateNewsType.checkedRadioButtonId == binding.rbCreateNewsTypeVideo.id) {
            if (vm.selectActivity.value == null) {
                ToastUtil.showShortToast("请选择所属活动")
                return
            }
        }
        if (TextUtils.isEmpty(vm.titleNameData.value)) {
            ToastUtil.showShortToast("请输入标题")
            return
        }
        if (TextUtils.isEmpty(vm.selectImg.value)) {
            ToastUtil.showShortToast("请选择封面图")
            return
        }
        if (binding.rgCreateNewsType.checkedRadioButtonId == binding.rbCreateNewsTypeNews.id) {
            if (ListUtils.isEmpty(vm.selectCommunityList.value)) {
                ToastUtil.showShortToast("请选择小区")
                return
            }
            if (vm.selectTimeData.value == null) {
                ToastUtil.showShortToast("请选择发布时间")
                return
            }
            // Detail text must have 10 to 1000 characters: 9 fails here, 1000 passes, and 1001
            // fails in the else branch.
            if (TextUtils.isEmpty(vm.newsDetailData.value) || vm.newsDetailData.value!!.length < 10) {
                ToastUtil.showShortToast("请正确填写咨询内容")
                return
            }else if(vm.newsDetailData.value!!.length > 1000){
                ToastUtil.showShortToast("请正确填写咨询内容")
                return
            }
        }
        if (binding.rgCreateNewsType.checkedRadioButtonId == binding.rbCreateNewsTypeVideo.id) {
            if (ListUtils.isEmpty(videoList)) {
                ToastUtil.showShortToast("请选择视频")
                return
            }
        }
        // The first argument is true for a news item and false otherwise, so the view model can
        // tell the two kinds apart.
        vm.uploadImg(
            binding.rgCreateNewsType.checkedRadioButtonId == binding.rbCreateNewsTypeNews.id,
            this
        )
    }

    private fun showActivityPop(list: List<XllActivityItem>) {
        // Closes any earlier popup first, so repeated option loads never stack popups.
        dismissActivityPop()
        val temp = ArrayList<PopBean>()
        // Labels are built in the same order as list, so the clicked position indexes straight
        // back into the original items; a null name becomes an empty label.
        list.forEach {
            temp.add(
                PopBean(
                    it.id,
                    if (TextUtils.isEmpty(it.name)) "" else it.name!!
                )
            )
        }
        activityPop =
            XPopup.Builder(mContext).asCustom(XllSelectPop(mContext, "选择所属活动", temp, object :
                XllSelectPop.OnClick {
                override fun onClick(position: Int, content: PopBean) {
                    vm.selectActivity.postValue(list[position])
                }
            })).show()
    }

    private fun dismissActivityPop() {
        activityPop?.dismiss()
        activityPop = null
    }

    private fun checkVideoPermissions() {
        if (XXPermissions.isGranted(this, permissions)) {
            doGetVideo()
        } else {
            // Without the permissions, a non-cancelable explanation dialog comes first, and the
            // system request happens only on the positive button.
            MaterialDialog.Builder(this)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .title(R.string.text_splash_permission_title)
                .content(R.string.text_permission_content_video)
                .positiveText(R.string.parking_agreed)
                .positiveColor(ContextCompat.getColor(this, R.color.custom_color_main_theme))
                .neutralText(R.string.text_splash_permission_disagree)
                .neutralColor(ContextCompat.getColor(this, R.color.color_999999))
                .onPositive { _, _ ->
                    XXPermissions.with(this)
                        .permission(permissions)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>?,
                                isAll: Boolean
                            ) {
                                // A partial grant leaves the selector closed, because both
                                // permissions are required.
                                if (isAll) {
                                    doGetVideo()
                                }
                            }

                            override fun onDenied(
                                permissions: MutableList<String>?,
                                never: Boolean
                            ) {
                                super.onDenied(permissions, never)
                                // When denial is permanent, the settings screen is opened and the
                                // reason is shown again as a toast.
                                if (never) {
                                    XXPermissions.startPermissionActivity(this@XllCreateNewsActivity)
                                    ToastUtil.showShortToast(
                                        this@XllCreateNewsActivity,
                                        getString(R.string.text_permission_content_video)
                                    )
                                }
                            }

                        })
                }
                .show()
        }
    }


    fun doGetVideo() {
        // Passing videoList as selected data lets the selector start from the previous choice.
        Utils.getVideoSelector(this).setSelectedData(videoList)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // The old selection is always cleared, so an empty result leaves no video
                    // chosen, while the preview and selectVideoData keep their last values.
                    if (videoList.isNotEmpty()) videoList.clear()
                    if (!result.isNullOrEmpty()) {
                        videoList.addAll(result as MutableList<LocalMedia>)
                        // Only the first returned item becomes the view model's video and the
                        // preview thumbnail.
                        vm.selectVideoData.postValue(result[0])
                        Glide.with(mContext).load(result[0]?.realPath)
                            .apply(GlideUtil.getRoundRe(mContext, 8))
                            .into(binding.ivCreateNewsVideo)
                    }

                }

                override fun onCancel() {}
            })
    }

    private fun doSelectTime() {
        // Any picker still open is dismissed so only one is live at a time.
        mDatePicker?.dismiss()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Allowed range runs from now to one year ahead.
        endDate.add(Calendar.YEAR, 1)
        // Reuses the view model's stored Calendar if one exists and sets its minutes and seconds
        // to 59 before it seeds the picker.
        val calendar = vm.selectTimeData.value ?: Calendar.getInstance()
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 59)
        mDatePicker =
            TimePickerBuilder(
                mContext
            ) { date, v ->
                val now = Calendar.getInstance()
                // A time earlier than now is rejected with a toast; because auto-dismiss is off,
                // the picker stays open for another choice.
                if (date.time < now.timeInMillis) {
                    ToastUtil.showShortToast("发布时间不能小于当前时间")
                    return@TimePickerBuilder
                }
                // The picked date replaces the calendar's whole time, then the calendar is posted
                // and the picker is closed by hand.
                calendar.time = date
                vm.selectTimeData.postValue(calendar)
                mDatePicker?.dismiss()
            }.setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    true,
                    false,
                    false
                )
            ).setRangDate(startDate, endDate)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_FF7A67))
                .setCancelColor(
                    ContextCompat.getColor(
                        mContext,
                        com.chinaums.pppay.R.color.color_666666
                    )
                )
                .setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                .setLabel("年", "月", "日", "时", "", "")
                .setAutoDismiss(false)
                .build()
        mDatePicker?.setDate(calendar)
        mDatePicker?.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllSelectCommunityBus) {
        // An empty community list is ignored, so the earlier selection and its text remain.
        if (ListUtils.isNotEmpty(bus.list))
            vm.selectCommunityList.postValue(bus.list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllCreateNewsSuccessBus) {
        // Closes this screen once the news item has been created.
        AppManager.getAppManager().finishActivity(this)
    }
}
