/*
 * Runs a form screen for creating an event. It collects a cover image, detail images, start, end
 * and sign-up deadline times, a charge type with amounts, participant counts, a club and a set of
 * communities. Each choice is posted into XllCreateActivityModel LiveData, and the observers
 * registered in initData redraw the matching views from it. Times go through showTimePicker, which
 * checks each picked date against the current time and the other stored dates before storing it.
 * Communities come back through an EventBus event after a routed selection screen, and a success
 * event finishes the screen.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllCreateActivityBinding
import com.sytenia.neighborhood.model.user.UserImage
import com.sytenia.neighborhood.selectorimage.SelectPicActivity
import com.sytenia.neighborhood.utils.ListUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.sytenia.neighborhood.view.MoneyInputFilter
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllCreateActivityGroupData
import com.elmemex.mvvm.ui.xll.bus.XllCreateActivitySuccessBus
import com.elmemex.mvvm.ui.xll.bus.XllSelectCommunityBus
import com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel
import com.elmemex.mvvm.ui.xll.weight.PopBean
import com.elmemex.mvvm.ui.xll.weight.XllSelectPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xutil.data.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.util.KeyboardUtils

@AndroidEntryPoint
class XllCreateActivityActivity :
    Hilt_XllCreateActivityActivity(R.layout.activity_xll_create_activity) {

    /**
     * Assigned in initView by casting the base class's getBinding() result; the observers in
     * initData and the result handlers all write through it, so touching it before initView throws
     * because it is lateinit.
     */
    lateinit var binding: ActivityXllCreateActivityBinding

    /**
     * Holds all form state; click handlers and pickers write into it, and the observers in
     * initData read from it to update the views.
     */
    override val vm: XllCreateActivityModel by viewModels()

    companion object {
        // Request code passed to SelectPicActivity for the cover image; onActivityResult matches
        // it to read the "path" extra.
        const val REQUEST_CREATE_ACTIVITY = 1238
    }

    /**
     * At most one picker is kept here; showTimePicker dismisses the previous one before building a
     * new one, and onDestroy dismisses whatever is left.
     */
    private var mDatePicker: TimePickerView? = null

    //选择社团弹窗
    private var groupPop: BasePopupView? = null

    /**
     * Calls initEventBus before the base setup and takes the binding right after it, so the
     * listeners below can use binding; results of these clicks mostly return through the LiveData
     * observers in initData.
     */
    override fun initView() {
        initEventBus()
        super.initView()
        binding = getBinding() as ActivityXllCreateActivityBinding
        binding.ivCreateActivity.setOnClickListener {
            // The chosen image returns in onActivityResult under REQUEST_CREATE_ACTIVITY.
            SelectPicActivity.start(this@XllCreateActivityActivity, true, null, 1, REQUEST_CREATE_ACTIVITY)
        }
        binding.tvActivityTimeStart.setOnClickListener {
            //开始时间
            showTimePicker(1)
        }
        binding.tvActivityTimeEnd.setOnClickListener {
            //结束时间
            showTimePicker(2)
        }
        binding.tvCreateActivitySignUpTime.setOnClickListener {
            //报名截止时间
            showTimePicker(3)
        }
        binding.tvCreateNewsCommunity.setOnClickListener {
            val path = ARouter.getInstance().build("/xll/activity/selectcommunity")
            // The current community ids are passed to the selection screen under "list"; an empty
            // ArrayList is sent when nothing is chosen yet, so the extra is never null.
            val list = vm.selectCommunityIdList.value
            if (ListUtils.isEmpty(list)) {
                path.withStringArrayList("list", ArrayList())
            } else {
                path.withStringArrayList("list", list as ArrayList<String?>)
            }
            path.navigation()
        }

        // Maps the checked button to the code posted to chargeTypeData: the first button gives "0"
        // and hides every amount row, the second gives "1" and shows the single amount row, any
        // other button gives "2" and shows the adult and child rows.
        binding.rgCreateActivityType.setOnCheckedChangeListener { _, checkedId ->
            vm.chargeTypeData.postValue(
                when (checkedId) {
                    binding.rbCreateActivityType1.id -> {
                        binding.llAmount.visibility = View.GONE
                        binding.llAmountAdult.visibility = View.GONE
                        binding.llAmountChild.visibility = View.GONE
                        "0"
                    }

                    binding.rbCreateActivityType2.id -> {
                        binding.llAmount.visibility = View.VISIBLE
                        binding.llAmountAdult.visibility = View.GONE
                        binding.llAmountChild.visibility = View.GONE
                        "1"
                    }

                    else -> {
                        binding.llAmount.visibility = View.GONE
                        binding.llAmountAdult.visibility = View.VISIBLE
                        binding.llAmountChild.visibility = View.VISIBLE
                        "2"
                    }
                }
            )
        }

        //报名人数
        binding.rgCreateActivitySignUpPerson.setOnCheckedChangeListener { _, checkedId ->
            binding.llCreateActivitySignUpPerson.visibility =
                if (checkedId == binding.rbCreateActivitySignUpPersonYes.id) View.VISIBLE else View.GONE
        }

        //选择社团
        binding.tvSelectGroup.setOnClickListener {
            // The club list arrives later through activityGroupListData, whose observer opens
            // showGroupPop.
            vm.getClubOptionList()
        }

        //确认创建活动
        binding.tvConfirm.setOnClickListener {
            // The whole binding and this activity are handed to the view model, which reads the
            // field values from them to submit.
            vm.doConfirm(binding, this)
        }

        //设置最大输入框
        val moneyInputFilter = MoneyInputFilter()
        // One filter instance, set to two decimal places and a maximum value of 100000.0, is
        // shared by all three amount fields.
        moneyInputFilter.setDecimalLength(2)
        moneyInputFilter.setMaxValue(100000.0)
        val arrayOf = arrayOf<InputFilter>(moneyInputFilter)
        binding.edAmount.filters = arrayOf
        binding.edAmountAdult.filters = arrayOf
        binding.edAmountChild.filters = arrayOf
    }

    override fun initData() {
        super.initData()
        // Ignores a null path; a non-null one is loaded with corners rounded by
        // GlideUtil.getRoundRe using 8.
        vm.selectImg.observe(this){
            it?.run {
                Glide.with(mContext)
                    .load(it)
                    .apply(GlideUtil.getRoundRe(mContext, 8))
                    .into(binding.ivCreateActivity)
            }
        }
        // All three time labels use the DateUtils yyyyMMddHHmm pattern, so a stored Calendar
        // always shows the same way regardless of which picker set it.
        vm.selectStartTimeData.observe(this) {
            binding.tvActivityTimeStart.text =
                DateUtils.date2String(it.time, DateUtils.yyyyMMddHHmm.get())
        }
        vm.selectEndTimeData.observe(this) {
            binding.tvActivityTimeEnd.text =
                DateUtils.date2String(it.time, DateUtils.yyyyMMddHHmm.get())
        }
        vm.selectSignUpTimeData.observe(this) {
            binding.tvCreateActivitySignUpTime.text =
                DateUtils.date2String(it.time, DateUtils.yyyyMMddHHmm.get())
        }
        vm.selectGroupData.observe(this) {
            binding.tvSelectGroup.text = it.name
        }

        // Joins names with the full-width comma "，" and then drops the trailing one, so names A
        // and B show as "A，B". The name is appended before the id check, so an entry with a null
        // cmtyid shows in the text but is skipped from the id list. The ids are posted to
        // selectCommunityIdList, which is what the selector receives when reopened.
        vm.selectCommunityList.observe(this) {
            var builder = StringBuilder()
            val list = ArrayList<String>()
            for (regItemEntity in it) {
                builder.append(regItemEntity.cmtyname).append("，")
                list.add(regItemEntity.cmtyid ?: continue)
            }
            if (builder.isNotEmpty()) {
                builder = builder.deleteCharAt(builder.length - 1)
            }
            binding.tvCreateNewsCommunity.text = builder.toString()
            vm.selectCommunityIdList.postValue(list)
        }
        vm.activityGroupListData.observe(this) { showGroupPop(it) }

        // Recomputes the total as adult plus child, treating blank as 0: adult "3" with child "2"
        // posts "5". A non-blank value of zero or less returns early and leaves the total
        // unchanged.
        vm.personNumberAdultData.observe(this) {
            if (!it.isNullOrBlank() && it.toInt() <= 0) return@observe
            vm.personNumberData.postValue(
                ((if (it.isNullOrBlank()) 0 else it.toInt())
                        + (if (vm.personNumberChildData.value.isNullOrBlank()) 0 else vm.personNumberChildData.value!!.toInt())).toString()
            )
        }

        // Same total as the adult observer with the roles swapped, so editing either count keeps
        // personNumberData current.
        vm.personNumberChildData.observe(this) {
            if (!it.isNullOrBlank() && it.toInt() <= 0) return@observe
            vm.personNumberData.postValue(
                ((if (it.isNullOrBlank()) 0 else it.toInt())
                        + (if (vm.personNumberAdultData.value.isNullOrBlank()) 0 else vm.personNumberAdultData.value!!.toInt())).toString()
            )
        }
    }


    /**
     * Dismisses any open picker before the base class tears the screen down.
     */
    override fun onDestroy() {
        dismissTimePicker()
        super.onDestroy()
    }

    //社团选择
    private fun showGroupPop(list: List<XllCreateActivityGroupData>) {
        // Closes any earlier club popup so only one exists. Rows are built in the same order as
        // list, so the clicked position indexes list directly and the full club object is posted
        // to selectGroupData.
        dismissGroupPop()
        val popList: MutableList<PopBean> = ArrayList()
        for (regBean in list) {
            popList.add(PopBean(regBean.id, regBean.name))
        }
        groupPop = XPopup.Builder(mContext).asCustom(
            XllSelectPop(mContext, "选择发起社团", popList, object : XllSelectPop.OnClick{
                override fun onClick(position: Int, content: PopBean) {
                    vm.selectGroupData.postValue(list[position])
                }
            })
        ).show()
    }

    /**
     * Does nothing when no popup is open; otherwise dismisses it and drops the reference.
     */
    private fun dismissGroupPop() {
        groupPop?.run {
            dismiss()
            groupPop = null
        }
    }


    /**
     * The cover image is read whenever data is present, without checking resultCode, and an empty
     * path is ignored. Request 111 is handled only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CREATE_ACTIVITY) {
            data?.run {
                val img = getStringExtra("path")
                if (!TextUtils.isEmpty(img)) {
                    vm.selectImg.postValue(img)
                }
            }
        }

        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                data?.run {
                    // The upload grid gets the raw result first; the image list is then read again
                    // here so only the path strings are posted to selectDetailImg.
                    binding.gvUploadimage.onActivityResult(requestCode, resultCode, data)
                    val list = getSerializableExtra("imagelist") as ArrayList<UserImage>
                    val paths = arrayListOf<String>()
                    list.forEach {
                        paths.add(it.path)
                    }
                    vm.selectDetailImg.postValue(paths)
                }
            }
        }
    }

    /**
     * 选择时间
     */
    private fun showTimePicker(timeType: Int) {
        // Closes the keyboard and any earlier picker before opening a new one. The selectable
        // range runs from now to ten years ahead, and the wheel starts at the stored value for
        // this field, or now if none is stored.
        KeyboardUtils.close(this)
        dismissTimePicker()
        val nowCalendar = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 10)
        val title: Int
        var date: Calendar
        // Type 1 is the start time, 2 the end time, and any other value the sign-up deadline.
        when (timeType) {
            1 -> {
                title = R.string.activities_start_time
                //这是开始时间
                date = vm.selectStartTimeData.value ?: Calendar.getInstance()
            }

            2 -> {
                title = R.string.activities_end_time
                //这是结束时间
                date = vm.selectEndTimeData.value ?: Calendar.getInstance()
            }

            else -> {
                title = R.string.activities_apply_end_time
                date = vm.selectSignUpTimeData.value ?: Calendar.getInstance()
            }
        }

        // Every pick must not be earlier than now. Start must not be after end. End must not be
        // before start or the deadline. The deadline must not be after end. Start and deadline are
        // never compared with each other. On a failed check a toast is shown and the picker stays
        // open, because auto-dismiss is off. Example: with start at 10:00, picking an end of 9:00
        // shows the end-before-start toast and stores nothing.
        val builder = TimePickerBuilder(
            mContext
        ) { pickerDate, _ ->
            when (timeType) {
                1 -> {
                    if (pickerDate.time < Calendar.getInstance().timeInMillis) {
                        ToastUtil.showShortToast(
                            mContext,
                            mContext.getString(R.string.create_activity_start_time_now_time)
                        )
                        return@TimePickerBuilder
                    }
                    if ((vm.selectEndTimeData.value != null) && (vm.selectEndTimeData.value!!.timeInMillis < pickerDate.time)) {
                        ToastUtil.showShortToast(
                            mContext,
                            mContext.getString(R.string.create_activity_start_time_end_time)
                        )
                        return@TimePickerBuilder
                    }

                    // Only this branch writes the label directly; the other two rely on their
                    // observers, and the start observer later rewrites the same text.
                    binding.tvActivityTimeStart.text = DateUtils.date2String(
                        pickerDate,
                        DateUtils.yyyyMMddHHmm.get()
                    )
                    val calendar = Calendar.getInstance()
                    calendar.time = pickerDate
                    vm.selectStartTimeData.postValue(calendar)
                    dismissTimePicker()
                }

                2 -> {
                    if (pickerDate.time < Calendar.getInstance().timeInMillis) {
                        ToastUtil.showShortToast(
                            mContext,
                            mContext.getString(R.string.create_activity_end_time_now_time)
                        )
                        return@TimePickerBuilder
                    }
                    if (vm.selectStartTimeData.value != null && pickerDate.time < vm.selectStartTimeData.value!!.timeInMillis
                    ) {
                        ToastUtil.showShortToast(
                            mContext,
                            mContext.getString(R.string.create_activity_end_time_start_time)
                        )
                        return@TimePickerBuilder
                    }
                    if (vm.selectSignUpTimeData.value != null && pickerDate.time < vm.selectSignUpTimeData.value!!.timeInMillis
                    ) {
                        ToastUtil.showShortToast(
                            mContext,
                            mContext.getString(R.string.create_activity_end_time_sign_up_time)
                        )
                        return@TimePickerBuilder
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = pickerDate
                    vm.selectEndTimeData.postValue(calendar)
                    dismissTimePicker()
                }

                else -> {
                    if (pickerDate.time < Calendar.getInstance().timeInMillis) {
                        ToastUtil.showShortToast(
                            mContext,
                            mContext.getString(R.string.create_activity_sign_up_time_now_time)
                        )
                        return@TimePickerBuilder
                    }
                    if (vm.selectEndTimeData.value != null && vm.selectEndTimeData.value!!.timeInMillis < pickerDate.time
                    ) {
                        ToastUtil.showShortToast(
                            mContext,
                            mContext.getString(R.string.create_activity_sign_up_time_end_time)
                        )
                        return@TimePickerBuilder
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = pickerDate
                    vm.selectSignUpTimeData.postValue(calendar)
                    dismissTimePicker()
                }
            }
        }

            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    true,
                    true,
                    false
                )
            )
            .setRangDate(nowCalendar, endDate)
            .setTitleText(mContext.getString(title))
            .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_F46344))
            .setCancelColor(ContextCompat.getColor(mContext, com.chinaums.pppay.R.color.color_666666))
            .setAutoDismiss(false)
        // The picker is attached to the window's content view. Because auto-dismiss is off, only
        // the success paths of the callback or dismissTimePicker close it.
        mDatePicker = builder.setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .build()
        //选择时间
        mDatePicker?.setDate(date)
        mDatePicker?.show()
    }

    /**
     * Does nothing when no picker exists; otherwise dismisses it and clears the field so the next
     * showTimePicker builds a fresh one.
     */
    private fun dismissTimePicker() {
        if (mDatePicker != null) {
            mDatePicker?.dismiss()
            if (mDatePicker != null) {
                mDatePicker = null
            }
        }
    }

    /**
     * Runs on the main thread. A null or empty list is ignored, so an earlier community selection
     * stays in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllSelectCommunityBus) {
        if (ListUtils.isNotEmpty(bus.list)) {
            vm.selectCommunityList.postValue(bus.list)
        }
    }

    /**
     * On the creation success event, this screen is finished through AppManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllCreateActivitySuccessBus) {
        AppManager.getAppManager().finishActivity(this)
    }
}
