/*
 * Shows one shared space's details and runs its booking flow. The id extra loads detail data, and
 * its observer fills the page and sets the submit button to book, cancel or unavailable. Booking
 * opens an info popup. Asking it for a time fetches a month calendar for the month cursor
 * mCalendar, and the month observer lays the days out in a Monday-first grid inside the time
 * popup. A picked time goes through reserveTimeData back to the info popup. Submitting either
 * routes to checkout for a positive price or books directly. Cancelling goes through a
 * confirmation dialog, and a status-change bus event closes the screen.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllShareSpaceBinding
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.DateUtil
import com.sytenia.neighborhood.utils.DialogUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.myhouse.weight.MyHouseCustomDialog
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceMonthBean
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceSelectTimeChargeBean
import com.elmemex.mvvm.ui.xll.bus.XllShareSpaceStatusChangeBus
import com.elmemex.mvvm.ui.xll.model.XllSharingSpaceModel
import com.elmemex.mvvm.ui.xll.weight.SignUpShareSpaceInfoPop
import com.elmemex.mvvm.ui.xll.weight.SignUpShareSpaceTimePop
import com.noober.background.drawable.DrawableCreator
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class XllSharingSpaceActivity :
    Hilt_XllSharingSpaceActivity(R.layout.activity_xll_share_space) {
    @JvmField
    var id: String = ""
    /**
     * Each popup and dialog is rebuilt on every show and nulled on dismiss, so a non-null
     * reference means one was built since the last dismiss.
     */
    private var timePop: SignUpShareSpaceTimePop? = null
    private var signUpPop: SignUpShareSpaceInfoPop? = null
    private var cancelDialog: MyHouseCustomDialog? = null
    /**
     * Month cursor for the calendar popup; addMonth and minusMonth move it, and it resets to now
     * whenever the sign-up popup is dismissed.
     */
    private lateinit var mCalendar: Calendar
    override val vm: XllSharingSpaceModel by viewModels()
    private val binding: ActivityXllShareSpaceBinding get() = getBinding()
    /**
     * Turns the cursor into the yyyyMM month key sent to getReserveCalendar.
     */
    private val sdf = SimpleDateFormat("yyyyMM")
    override fun initView() {
        // Registers for the event handled by helloBus, then lets ARouter fill id before the base
        // initView runs.
        initEventBus()
        ARouter.getInstance().inject(this)
        super.initView()
        mCalendar = Calendar.getInstance()
    }

    override fun initData() {
        super.initData()
        // Each time slot chosen in the time popup is forwarded to the sign-up popup, if one
        // exists.
        vm.reserveTimeData.observe(this) {
            signUpPop?.setTimeCharge(it)
        }
        // A null or empty month list is ignored, so no calendar popup opens for it.
        vm.monthListData.observe(this) {
            if (!it.isNullOrEmpty()) {
                val monthInfo = it.first()
                val today = Calendar.getInstance()
                val calendar = Calendar.getInstance()
                val time = DateUtil.fromat(DateUtil.DATE_FORMAT, monthInfo.date)
                calendar.timeInMillis = time
                // month is 0-based and is passed to the time popup along with the grid.
                val month = calendar.get(Calendar.MONTH)
                // Leading blanks give a Monday-first grid: Sunday (1) gets 6, and any other day
                // gets DAY_OF_WEEK minus 2, so a month starting on Wednesday (4) gets 2 empty
                // cells.
                var start = if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                    6
                } else {
                    calendar.get(Calendar.DAY_OF_WEEK) - 2//0-6
                }
                val timeList = mutableListOf<XllShareSpaceMonthBean>()
                for (i in 1..start) {
                    timeList.add(XllShareSpaceMonthBean(null, 0, 0, 0))
                }
                // servTimeSpecial holds comma-separated dates that are bookable whatever the
                // day-type switches say; blank means there are none.
                val specialList = if (vm.detailData.value?.servTimeSpecial.isNullOrBlank()) {
                    emptyList()
                } else {
                    vm.detailData.value!!.servTimeSpecial!!.split(",")
                }
                it.forEach {
                    val calendarInner = Calendar.getInstance()
                    val timeInner = DateUtil.fromat(DateUtil.DATE_FORMAT, it.date)
                    calendarInner.timeInMillis = timeInner
                    // today marks the cell that matches the device's current date.
                    it.today = (calendarInner.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                            calendarInner.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                            calendarInner.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH))
                    it.enable = (calendarInner.get(Calendar.YEAR) > today.get(Calendar.YEAR) ||
                            calendarInner.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
                            calendarInner.get(Calendar.DAY_OF_MONTH) >= today.get(Calendar.DAY_OF_MONTH))
                    it.day = calendarInner.get(Calendar.DATE)

                    // A day that passed the date check is turned off if it carries any day-type
                    // flag whose service switch is not 1; a day can carry several flags.
                    if (it.enable) {
                        if (vm.detailData.value?.servTimeHoliday != 1 && it.holidayRecess == 1) {
                            it.enable = false
                        }
                        if (vm.detailData.value?.servTimeWeekday != 1 && it.workday == 1) {
                            it.enable = false
                        }
                        if (vm.detailData.value?.servTimeWeekend != 1 && it.weekend == 1) {
                            it.enable = false
                        }
                    }
                    // A date found in servTimeSpecial, matched as an exact string, is switched
                    // back on even if the checks above turned it off.
                    if (!it.enable && specialList.isNotEmpty() && specialList.contains(it.date)) {
                        it.enable = true
                    }
                }
                timeList.addAll(it)
                // Trailing blanks pad the grid to 36 cells. A longer month is left unpadded, e.g.
                // 6 leading blanks plus 31 days gives 37 cells.
                if (timeList.size < 36) {
                    for (i in 1..(36 - timeList.size)) {
                        timeList.add(XllShareSpaceMonthBean(null, 0, 0, 0))
                    }
                }
                // A time popup that is already showing is kept, so month paging updates it in
                // place; otherwise a new one is built and shown before the list is set.
                if (timePop != null) {
                    if (!timePop!!.isShowing)
                        showTimePop()
                } else {
                    showTimePop()
                }
                timePop?.setTimeList(timeList, month)
            }
        }
        // Rebuilds the page and the submit button on each detail emission; the click listener
        // captures this emission's orderStatus.
        vm.detailData.observe(this) {
            binding.titleBar.titleTextView.text = it.name
            Glide.with(mContext).load(it.photoPath).into(binding.ivTop)
            binding.tvContent1.text = it.remark
            binding.tvContent2.text = it.srcManageRule
            // The submit bar is shown only when reserveFlag is 1.
            binding.clSubmit.visibility = if (it.reserveFlag != 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (it.reserveFlag == 1) {
                //0 已预定，1 可预定，2 不可预定
                with(binding.tvSubmit) {
                    when (it.orderStatus) {
                        0 -> {
                            this.text = "取消预定";
                            this.isEnabled = true
                            // Every status gets an 8dp rounded vertical gradient; only the
                            // colours, the label and the enabled state differ.
                            background = DrawableCreator.Builder().setCornersRadius(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    8f, Resources.getSystem().displayMetrics
                                )
                            ).setGradientColor(
                                ContextCompat.getColor(mContext, R.color.color_3DCCCC),
                                ContextCompat.getColor(mContext, R.color.color_00B6B6)
                            ).setGradientAngle(270).build()
                        }
                        2 -> {
                            this.text = "不可预定";
                            this.isEnabled = false
                            background = DrawableCreator.Builder().setCornersRadius(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    8f, Resources.getSystem().displayMetrics
                                )
                            ).setGradientColor(
                                ContextCompat.getColor(mContext, R.color.color_C1B1AC),
                                ContextCompat.getColor(mContext, R.color.color_C1B1AC)
                            ).setGradientAngle(270).build()
                        }
                        else -> {
                            this.text = "立即预定";
                            this.isEnabled = true
                            background = DrawableCreator.Builder().setCornersRadius(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    8f, Resources.getSystem().displayMetrics
                                )
                            ).setGradientColor(
                                ContextCompat.getColor(mContext, R.color.color_F56850),
                                ContextCompat.getColor(mContext, R.color.color_F1531A)
                            ).setGradientAngle(270).build()
                        }
                    }

                    binding.tvSubmit.setOnClickListener { _ ->
                        if (!NeighborApplication.getInstance().isCommunityResident) {
                            DialogUtils.showBindTip(this@XllSharingSpaceActivity)
                            return@setOnClickListener
                        }
                        when (it.orderStatus) {
                            0 -> {
                                showCancelDialog()
                            }
                            1 -> {
                                showSignUpDialog()
                            }
                        }
                    }
                }
            }
        }
        // Starts the chain whose response feeds the detail observer above; it relies on id having
        // been set by the inject call in initView.
        vm.getReserveDetail(id)
    }


    override fun onDestroy() {
        // Dismissing every popup and dialog first keeps none of them attached to the window being
        // destroyed.
        dismissTimePop()
        dismissCancelDialog()
        dismissSignUpDialog()
        super.onDestroy()
    }

    private fun showSignUpDialog() {
        // Always dismisses first, so the null check passes and the popup is built from the latest
        // detailData; this also resets the month cursor to now.
        dismissSignUpDialog()
        if (signUpPop == null) {
            signUpPop = SignUpShareSpaceInfoPop(
                mContext,
                vm.detailData.value,
                object : SignUpShareSpaceInfoPop.OnClick {
                    // Asking for a time fetches the cursor's month; the month observer then opens
                    // the time popup.
                    override fun doShowTimePop() {
                        getMonthData()
                    }

                    override fun doSubmit(
                        name: String,
                        phone: String,
                        personNum: String,
                        chargeBean: XllShareSpaceSelectTimeChargeBean,
                        priceDecimal: BigDecimal?
                    ) {
                        // A positive price goes to the checkout page with the booking fields; a
                        // zero or null price books directly through applyReserve.
                        if (priceDecimal != null && priceDecimal > BigDecimal.ZERO) {
                            ARouter.getInstance().build("/checkout/main")
                                .withString("reserveId", this@XllSharingSpaceActivity.id)
                                .withString("name", name)
                                .withString("userPhone", phone)
                                .withString("personNum", personNum)
                                .withString("date", chargeBean.date)
                                .withInt("reserveChargeId", chargeBean.chargeRule.id)
                                .withString("price", priceDecimal.toPlainString())
                                .withBoolean("byShareSpace", true)
                                .navigation()
                        } else {
                            vm.applyReserve(
                                this@XllSharingSpaceActivity.id, name, phone, personNum,
                                chargeBean.date, chargeBean.chargeRule.id
                            )
                        }
                    }

                })
        }
        signUpPop?.showPopupWindow()
    }

    private fun dismissSignUpDialog() {
        signUpPop?.dismiss()
        signUpPop = null
        // Resetting here makes the calendar start at the current month the next time the sign-up
        // popup opens.
        mCalendar = Calendar.getInstance()
    }

    private fun getMonthData() {
        vm.getReserveCalendar(sdf.format(mCalendar.time))
    }

    private fun showTimePop() {
        // Drops any existing popup so the new one is built with the current chargeRuleList.
        dismissTimePop()
        if (timePop == null) {
            timePop = SignUpShareSpaceTimePop(mContext, vm.detailData.value?.chargeRuleList,
                object : SignUpShareSpaceTimePop.OnClick {
                    override fun addMonth() {
                        // Paging forward stops at December (MONTH 11) of the cursor's year.
                        if (mCalendar.get(Calendar.MONTH) < 11) {
                            mCalendar.add(Calendar.MONTH, 1)
                            getMonthData()
                        } else {
                            ToastUtil.showShortToast("只能预定当年的月份哦")
                        }
                    }

                    override fun minusMonth() {
                        val calendar = Calendar.getInstance()
                        // Paging back stops at the current month; only the month numbers are
                        // compared, not the years.
                        if (mCalendar.get(Calendar.MONTH) > calendar.get(Calendar.MONTH)) {
                            mCalendar.add(Calendar.MONTH, -1)
                            getMonthData()
                        } else {
                            ToastUtil.showShortToast("不能选择之前的月份哦")
                        }
                    }

                    override fun onSelect(bean: XllShareSpaceSelectTimeChargeBean) {
                        // postValue hands the slot to the reserveTimeData observer, which passes
                        // it to the sign-up popup.
                        vm.reserveTimeData.postValue(bean)
                        dismissTimePop()
                    }

                })
        }
        timePop?.showPopupWindow()
    }

    private fun dismissTimePop() {
        timePop?.dismiss()
        timePop = null
    }

    private fun showCancelDialog() {
        dismissCancelDialog()
        if (cancelDialog == null) {
            //取消预定
            val s = "确定要取消预定的${vm.detailData.value?.orderedVenue}?"
            // The refund note is added, on a new line, only when chargeFlag is 1.
            val s2 = if (vm.detailData.value?.chargeFlag == 1) {
                "\n取消预定后，24小时内完成退款"
            } else {
                ""
            }

            val str = SpannableStringBuilder(s + s2)
            // The question, from 0 up to s.length, is drawn dark at 14dp; the note, from s.length
            // to the end, is drawn grey at 14dp.
            str.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_181818)),
                0,
                s.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            str.setSpan(
                AbsoluteSizeSpan(14, true),
                0,
                s.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (vm.detailData.value?.chargeFlag == 1) {
                str.setSpan(
                    AbsoluteSizeSpan(14, true),
                    s.length,
                    s.length + s2.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                str.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            com.chinaums.pppay.R.color.color_666666
                        )
                    ),
                    s.length,
                    s.length + s2.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // Confirming calls cancelReserve with true as its second argument when chargeFlag is
            // not 1. The dialog is only reachable from the button set up by the detail observer.
            cancelDialog =
                MyHouseCustomDialog.Builder(mContext).setTitle("提示")
                    .setMessage(str)
                    .setPositionButton(
                        "确定"
                    ) { dialog, which ->
                        vm.cancelReserve(id, vm.detailData.value!!.chargeFlag != 1)
                    }
                    .setNegativeButton("取消", null).create()
        }
        cancelDialog?.show()
    }

    private fun dismissCancelDialog() {
        cancelDialog?.dismiss()
        cancelDialog = null
    }

    /**
     * Any status-change event closes this screen through AppManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllShareSpaceStatusChangeBus) {
        AppManager.getAppManager().finishActivity(this@XllSharingSpaceActivity)
    }
}
