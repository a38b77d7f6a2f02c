/*
 * Shows a user's parking payment history for one chosen month and type, and lets them ask for an
 * invoice for one record or for all uninvoiced records together. In initData, observers on the
 * view model's timeData and typeData each set a flag and call doGetCarOrderList, which starts a
 * load only once both flags are set. The month picker, the type popup, pull-to-refresh and the
 * event bus all lead back to that same load. The observed list fills the adapter and switches the
 * refresh layout between its empty and content states.
 */
package com.elmemex.mvvm.ui.car.ui

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityPayHistoryBinding
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.utils.DateUtil
import com.sytenia.neighborhood.utils.DensityUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.car.adapter.OnClickInvoice
import com.elmemex.mvvm.ui.car.adapter.getPayHistory
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean
import com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel
import com.elmemex.mvvm.ui.car.weight.CarManagerItemDecoration
import com.elmemex.mvvm.ui.car.weight.SelectStringPopup
import com.elmemex.mvvm.ui.payrecord.bus.RefreshConsolidateInvoiceBus
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

@AndroidEntryPoint
class ParkingPayHistoryActivity : Hilt_ParkingPayHistoryActivity(
    R.layout.activity_pay_history
) {

    companion object {
        @JvmStatic
        fun startActivity(
            activity: Activity,
            cardId: Int = 0
        ) {
            val intent = Intent(activity, ParkingPayHistoryActivity::class.java)
            // When the caller omits cardId, the extra is still written, with 0.
            intent.putExtra("cardId", cardId)
            StaticMethod.startActivity(activity, intent)
        }
    }

    override val vm: ParkingPayHistoryModel by viewModels()

    private lateinit var bindingAdapter: BindingAdapter

    private lateinit var binding: ActivityPayHistoryBinding

    private lateinit var calendar: Calendar
    private lateinit var startCalendar: Calendar
    private val endCalendar: Calendar = Calendar.getInstance()

    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        // The Click handler is stored at key 5 after whatever super.binding already put in the
        // array.
        bindings.put(5, Click(this))
    }

    inner class Click(val a: ParkingPayHistoryActivity) {
        fun doSelectTime() {
            a.doSelectTime()
        }

        fun doSelectType() {
            a.doSelectType()
        }

        /**
         * Gathers the currently loaded records whose invoiceStatus is 0. For example, with
         * statuses 0, 1 and 0, two records go to the consolidate invoice route; with none, a toast
         * is shown instead.
         */
        fun doConsolidatedInvoice() {
            val list: MutableList<ParkingPayHistoryBean> = ArrayList()
            if (!vm.parkingPayHistoryData.value.isNullOrEmpty()) {
                for (value in vm.parkingPayHistoryData.value!!) {
                    if (value.invoiceStatus == 0) {
                        list.add(value)
                    }
                }
            }
            if (list.isNotEmpty()) {
                // The cast holds because list was created as an ArrayList.
                ARouter.getInstance().build("/payrecord/consolidateinvoice")
                    .withParcelableArrayList("list", list as ArrayList<ParkingPayHistoryBean>)
                    .navigation()
            } else {
                ToastUtil.showShortToast(
                    mContext,
                    R.string.consolidate_invoice_empty
                )
            }
        }
    }

    private var mDatePicker: TimePickerView? = null
    private var popup: SelectStringPopup? = null

    override fun initView() {
        initEventBus()
        super.initView()
        binding = getBinding()
        binding.viewForRecycle.ry.addItemDecoration(
            CarManagerItemDecoration(
                DensityUtil.dip2px(mContext, 12f),
                DensityUtil.dip2px(mContext, 15f)
            )
        )
        // Load-more is turned off, so only pull-to-refresh reloads, and it reloads the whole list.
        binding.viewForRecycle.refresh.setEnableLoadMore(false)
        binding.viewForRecycle.refresh.onRefresh {
            doGetCarOrderList()
        }
    }

    /**
     * Both flags must be true before any load runs, so no request goes out until a month and a
     * type have each been delivered.
     */
    private var dateInit = false
    private var typeInit = false

    override fun initData() {
        super.initData()
        // The adapter's models are set on every emission, even when it is null or empty, so stale
        // rows are replaced.
        vm.parkingPayHistoryData.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.viewForRecycle.refresh.showEmpty()
            } else {
                binding.viewForRecycle.refresh.showContent()
            }
            bindingAdapter.models = it
        }
        vm.timeData.observe(this) {
            dateInit = true
            doGetCarOrderList()
        }
        vm.typeData.observe(this) {
            typeInit = true
            doGetCarOrderList()
        }
        // Tapping the invoice action on a row sends that row's order number, area code and paid
        // amount to openInvoiceForPark.
        bindingAdapter = binding.viewForRecycle.ry.getPayHistory(object : OnClickInvoice {
            override fun onClick(bean: ParkingPayHistoryBean) {
                vm.openInvoiceForPark(
                    bean.onlineOrderSn,
                    bean.areaCode,
                    bean.payAmount,
                    this@ParkingPayHistoryActivity
                )
            }
        })
        // calendar holds the selected month and starts at now. startCalendar is three years
        // earlier, so the picker's range runs from three years ago up to endCalendar.
        calendar = Calendar.getInstance()
        startCalendar = Calendar.getInstance()
        startCalendar.add(Calendar.YEAR, -3)
        // Posting the current month, together with setting the default type label below, satisfies
        // both flags, so the first load runs without user input.
        doGetTimeString()
        vm.typeData.value = mContext.getString(R.string.type)
        // Show the loading state without triggering a refresh
        binding.viewForRecycle.refresh.showLoading(null, false)
    }

    override fun onDestroy() {
        // Both windows are dismissed before the activity goes away so they don't outlive it.
        popup?.dismiss()
        mDatePicker?.dismiss()
        super.onDestroy()
    }

    private fun doGetCarOrderList() {
        if (dateInit && typeInit) {
            vm.getCarOrderList(mContext)
        }
    }

    private fun doGetTimeString() {
        vm.timeData.postValue(DateUtil.getYearMonthTime(calendar))
    }

    private fun doSelectTime() {
        mDatePicker?.dismiss()
        // A new picker is built on every call, with only the year and month columns enabled. On
        // confirm, the picked date goes into calendar and is posted as the new month, which
        // triggers a reload.
        mDatePicker = TimePickerBuilder(mContext) { date, v ->
            calendar.time = date
            doGetTimeString()
        }.setType(
            booleanArrayOf(
                true,
                true,
                false,
                false,
                false,
                false
            )
        )
            .setRangDate(startCalendar, endCalendar)
            .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_FF7A67))
            .setCancelColor(ContextCompat.getColor(mContext, com.chinaums.pppay.R.color.color_666666))
            .setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .setLabel("", "", "", "", "", "")
            .build()
        // The picker opens on the month that is currently selected.
        mDatePicker?.setDate(calendar)
        mDatePicker?.show()
    }

    private fun doSelectType() {
        // The popup is built only once and then reused; any visible instance is dismissed before
        // it is shown again under tvType.
        popup?.dismiss()
        if (popup == null) {
            popup =
                SelectStringPopup(
                    mContext,
                    mContext.resources.getStringArray(R.array.parking_pay_history_values)
                        .toList(),
                    object : SelectStringPopup.OnClick {
                        override fun onClick(text: String) {
                            // The chosen label becomes typeData, whose observer reloads the list.
                            vm.typeData.postValue(text)
                        }
                    })
        }
        popup?.showPopupWindow(binding.tvType)
    }

    @Subscribe
    fun helloBus(bus: RefreshConsolidateInvoiceBus) {
        // Reloads the list whenever a RefreshConsolidateInvoiceBus event arrives, subject to the
        // same two-flag gate.
        doGetCarOrderList()
    }
}
