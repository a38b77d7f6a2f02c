/*
 * Lets the user fill in and submit a complaint form with optional photos and a visit date.
 * initData registers the activity on EventBus and hands a fresh AddComplainForm to the view model.
 * It then wires the title bar, date picker, commit button and image grid, and finally asks the
 * view model to refresh. The current space item arrives either through the view model's
 * showRoomInfo or as a ComplainMainSpaceItem posted on EventBus. Both paths copy its ids into the
 * shared IncidentClientConfig object, which selectRoomEvent later reads to open the room picker.
 * Photos live in one list, shared by reference with the adapter, seeded into the picture selector
 * and passed to postForm. The EventBus registration made in initData is undone in onDestroy.
 */
package com.elmemex.mvvm.ui.complain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActComplainMainBinding
import com.elmemex.mvvm.entity.AddComplainForm
import com.elmemex.mvvm.entity.ComplainMainSpaceItem
import com.elmemex.mvvm.ext.toPx
import com.elmemex.mvvm.ext.toFormatStr
import com.elmemex.mvvm.framework.AppViewModelFactory
import com.elmemex.mvvm.framework.BaseVmActivity
import com.elmemex.mvvm.ui.complain.adapter.ImageSelectGridAdapter
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainMainViewModel
import com.elmemex.mvvm.util.Utils
import com.sytenia.neighborhood.utils.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xui.widget.picker.widget.configure.TimePickerType
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ComplainMainActivity : BaseVmActivity<ActComplainMainBinding, ComplainMainViewModel>() {

    companion object {
        /**
         * Starts the screen with no extras, so everything it shows comes from the view model and
         * IncidentClientConfig.
         */
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, ComplainMainActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * This single instance is shared with the adapter through setSelectList and mutated in place.
     * Replacing the reference instead of clearing and refilling it would leave the adapter showing
     * a stale list.
     */
    private val mSelectList = ArrayList<LocalMedia>()
    private var mAdapter: ImageSelectGridAdapter? = null
    /**
     * Built lazily on the first showDatePicker call and reused afterwards, so it is created only
     * once per activity.
     */
    private var mDatePicker: TimePickerView? = null

    /**
     * Both permissions are checked together by isGranted, so the picker opens directly only when
     * every one of them is already granted.
     */
    private val permissions = arrayListOf(
        Permission.CAMERA,
        Permission.MANAGE_EXTERNAL_STORAGE
    )

    /**
     * The one form instance for this screen, handed to the view model in initData.
     */
    private val entity = AddComplainForm()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.act_complain_main
    }

    override fun initVariableId(): Int {
        return 9
    }

    /**
     * Delivered on the main thread because it touches the view model. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(item: ComplainMainSpaceItem?) {
        if (null != item) {
            viewModel.updateSelectJzRoom(item)
            updateCurrentConfig(item)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.showRoomInfo.observe(this) {
            updateCurrentConfig(it)
        }

        // The list is cleared in place, so the adapter, which holds the same reference, only needs
        // a redraw.
        viewModel.resetEvent.observe(this) {
            mSelectList.clear()
            mAdapter?.notifyDataSetChanged()
        }

        viewModel.selectRoomEvent.observe(this) {
            // If no jzRoomID has been stored yet, the event is dropped and no screen opens.
            IncidentClientConfig.jzRoomID?.let { it1 ->
                ComplainSelectRoomActivity.start(this,
                    it1
                )
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Overwrites all six shared fields on every call. Whichever source, EventBus or showRoomInfo,
     * calls last wins.
     */
    private fun updateCurrentConfig(spaceItem: ComplainMainSpaceItem) {
        IncidentClientConfig.commID = spaceItem.commID
        IncidentClientConfig.roomID = spaceItem.roomID
        IncidentClientConfig.custID = spaceItem.custID
        IncidentClientConfig.custName = spaceItem.custName

        IncidentClientConfig.jzRoomID = spaceItem.jzRoomID
        IncidentClientConfig.jzCustID = spaceItem.jzCustID
    }

    override fun initData() {
        super.initData()
        // Registration here is paired with the unregister in onDestroy, which runs before super so
        // no events arrive during teardown.
        EventBus.getDefault().register(this)
        viewModel.setEntity1(entity)
        //抬头栏 历史记录TextView(含图标)的padding大小
        binding.vTitleBar.rightTextView.let {
            val drawable =
                ContextCompat.getDrawable(this, R.mipmap.ic_complain_history)
            it.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            it.compoundDrawablePadding = 5.toPx
        }

        binding.vTitleBar.setOnRightTextClickListener {
            ComplainRecordActivity.start(this)
        }

        binding.vPickTime.setOnClickListener {
            showDatePicker()
        }

        binding.btCommit.setOnClickListener {
            viewModel.postForm(mSelectList)
        }

        // The callback given to the adapter. It opens the picker immediately if the permissions
        // are held. Otherwise it first shows a non-cancelable explanation dialog and requests them
        // only after the user agrees.
        mAdapter = ImageSelectGridAdapter(this) {
            if (XXPermissions.isGranted(this, permissions)) {
                doGetPic()
            } else {
                MaterialDialog.Builder(this)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .title(R.string.text_splash_permission_title)
                    .content(R.string.text_permission_content_complain)
                    .positiveText(R.string.parking_agreed)
                    .positiveColor(
                        ContextCompat.getColor(
                            this,
                            R.color.custom_color_main_theme
                        )
                    )
                    .neutralText(R.string.text_splash_permission_disagree)
                    .neutralColor(
                        ContextCompat.getColor(this, R.color.color_999999)
                    )
                    .onPositive { _, _ ->
                        XXPermissions.with(this)
                            .permission(permissions)
                            .request(
                                object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>?,
                                        all: Boolean
                                    ) {
                                        // A partial grant (all == false) does nothing, so the
                                        // picker never opens without both permissions.
                                        if (all)
                                            doGetPic()
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>?,
                                        never: Boolean
                                    ) {
                                        super.onDenied(permissions, never)
                                        // Only a permanent denial sends the user to system
                                        // settings and shows the toast. An ordinary denial just
                                        // closes the request.
                                        if (never) {
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(this@ComplainMainActivity)
                                            ToastUtil.showShortToast(
                                                this@ComplainMainActivity,
                                                getString(R.string.text_permission_content_complain)
                                            )
                                        }
                                    }
                                }
                            )
                    }
                    .show()
            }
        }

        mAdapter!!.setSelectList(mSelectList)
        // Caps the grid at 9 images.
        mAdapter!!.setSelectMax(9)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.isNestedScrollingEnabled = false

        // Called last, after the form entity is set and EventBus is registered, so a refresh
        // result can reach both.
        viewModel.onRefresh()
    }

    fun doGetPic() {
        // The picker is seeded with the current selection, so its result stands for the complete
        // new selection.
        Utils.getPictureSelector(this)
            .setSelectedData(mSelectList)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    //结果回调
                    if (mSelectList.isNotEmpty()) {
                        mSelectList.clear()
                    }

                    if (!result.isNullOrEmpty()) {
                        mSelectList.addAll(result)
                        mAdapter?.setSelectList(mSelectList)
                        mAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onCancel() {

                }

            })
    }

    override fun initParam() {
        super.initParam()

    }

    override fun initViewModel(): ComplainMainViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(ComplainMainViewModel::class.java)
    }

    private fun showDatePicker() {
        if (mDatePicker == null) {
            // The selectable range runs from the moment the picker is first built to the same
            // moment two years later. Because the picker is cached, that range stays fixed until
            // the activity is recreated.
            val endDate = Calendar.getInstance()
            endDate.add(Calendar.YEAR, 2)
            // The chosen date is formatted with toFormatStr and stored through the view model. The
            // view argument is unused.
            mDatePicker = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
                viewModel.setVisitTime(date.toFormatStr())
            }).setTitleText("日期选择").setLayoutRes(R.layout.view_picker_view_time) {
                // The custom layout's buttons tag the clicked view and forward it to the picker's
                // own onClick handler instead of handling the click themselves.
                it.findViewById<View>(R.id.btnCancel).setOnClickListener { v ->
                    v.tag = "cancel"
                    mDatePicker?.onClick(v)
                }
                it.findViewById<View>(R.id.btnSubmit).setOnClickListener { v ->
                    v.tag = "submit"
                    mDatePicker?.onClick(v)
                }
            }.setRangDate(Calendar.getInstance(), endDate).setType(TimePickerType.DATE)
                .setLineSpacingMultiplier(1.6f).setOutSideCancelable(false).build()
        }
        // This is non-null here because the block above assigns it on the first call.
        mDatePicker!!.show()
    }
}
