/*
 * Shows a paged list of car payment records filtered by a year and a type. The year picker and the
 * type popup write into the view model's yearData and typeData. Observers on those values update
 * the header labels and reload the list from the first page. The carPayRecordData observer then
 * switches between the empty and content states, turns load-more on or off, and feeds the list
 * adapter.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.home.bill.PayRecordActivity
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.car.weight.SelectStringPopup
import com.elmemex.mvvm.ui.payrecord.adapter.getCarPayRecord
import com.elmemex.mvvm.ui.payrecord.model.CarPayRecordViewModel
import com.elmemex.mvvm.ui.payrecord.weight.PayRecordItemDecoration
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class CarPayRecordFrg : Hilt_CarPayRecordFrg(R.layout.fragment_my_collection) {

    /**
     * The hosting activity. onAttach casts to it, so any other host throws ClassCastException. It
     * serves as the Context for the picker, popup, density conversion and record requests.
     */
    private lateinit var mContext: PayRecordActivity
    private lateinit var bindingAdapter: BindingAdapter
    private lateinit var tvYear: TextView
    private lateinit var tvType: TextView
    private var mDatePicker: TimePickerView? = null
    private val viewModel: CarPayRecordViewModel by viewModels()

    override fun getVm(): CarPayRecordViewModel {
        return viewModel
    }

    private var startCalendar: Calendar? = null
    /**
     * Captured when the fragment is created and used as the latest date the picker allows.
     */
    private val endCalendar: Calendar = Calendar.getInstance()
    private lateinit var ry: RecyclerView
    /**
     * Set to the current time in initData, so the first query uses the current year. The picker
     * callback overwrites it afterwards.
     */
    private lateinit var selectCalendar: Calendar
    private lateinit var refreshLayout: PageRefreshLayout
    private lateinit var clTop: ConstraintLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as PayRecordActivity
    }

    override fun initViewObserver(view: View) {
        super.initViewObserver(view)
        tvYear = view.findViewById(R.id.tv_year)
        tvType = view.findViewById(R.id.tv_type)
        ry = view.findViewById(R.id.ry)
        val spaceWidth = DensityUtil.dip2px(mContext, 10f)
        ry.addItemDecoration(PayRecordItemDecoration(spaceWidth, false))
        refreshLayout = view.findViewById(R.id.refresh)
        // Load-more stays off until a result reports more pages (see the carPayRecordData
        // observer).
        refreshLayout.setEnableLoadMore(false)

        //下拉刷新
        refreshLayout.onRefresh {
            getPayRecordRefresh()
        }
        //加载更多
        refreshLayout.onLoadMore {
            getPayRecordMore()
        }

        clTop = view.findViewById(R.id.cl_top)
        clTop.visibility = View.VISIBLE

        tvYear.setOnClickListener {
            doSelectTime()
        }

        tvType.setOnClickListener {
            doSelectType()
        }
    }

    override fun initData() {
        super.initData()

        viewModel.carPayRecordData.observe(this) {
            // Null or empty data shows the empty view, but setModels still receives that same
            // value.
            if (it.data.isNullOrEmpty()) {
                refreshLayout.showEmpty()
            } else {
                refreshLayout.showContent()
            }
            refreshLayout.setEnableLoadMore(it.more)
            // bindingAdapter is lateinit and assigned only after this observer is registered, so
            // it must exist before the first result arrives.
            bindingAdapter.setModels(it.data)
        }

        viewModel.yearData.observe(this) {
            tvYear.text = getString(R.string.year_, it)
            // Every year change refetches with true, the same flag that pull-down refresh passes.
            getPayRecordRefresh()
        }

        viewModel.typeData.observe(this) {
            tvType.text = it
            getPayRecordRefresh()
        }

        bindingAdapter = ry.getCarPayRecord(mContext)

        selectCalendar = Calendar.getInstance()

        // Publishing the initial year fires the yearData observer, which triggers the first load.
        doGetTimeString()

    }

    private fun getPayRecordRefresh() {
        viewModel.doPayRecord(true, mContext)
    }

    private fun getPayRecordMore() {
        viewModel.doPayRecord(false, mContext)
    }

    private fun doSelectTime() {
        // Each tap builds a new picker, so any open one is dismissed first.
        if (mDatePicker != null) {
            mDatePicker?.dismiss()
        }

        // earliest selectable year
        if (startCalendar == null) {
            // Created once; only YEAR is forced to 2019, and the other fields keep the time of
            // creation.
            startCalendar = Calendar.getInstance()
            startCalendar?.set(Calendar.YEAR, 2019)
        }

        // Only the first column is enabled in setType. The picked date goes into selectCalendar,
        // and only its year is published.
        mDatePicker = TimePickerBuilder(mContext) { date, _ ->
            selectCalendar.time = date
            doGetTimeString()
        }.setType(true, false, false, false, false, false)
            .setRangDate(startCalendar, endCalendar)
            .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_FF7A67))
            .setCancelColor(ContextCompat.getColor(mContext, R.color.color_666666))
            .setDecorView(mContext.window.decorView.findViewById(android.R.id.content))
            .setLabel("", "", "", "", "", "")
            .build()

        // Opens on the previously chosen date.
        mDatePicker?.setDate(selectCalendar)
        mDatePicker?.show()
    }

    private fun doGetTimeString() {
        // For example, a pick in 2021 sets yearData to 2021. The observer then sets the label and
        // reloads.
        viewModel.yearData.value = selectCalendar.get(Calendar.YEAR)
    }

    private var popup: SelectStringPopup? = null

    private fun doSelectType() {
        if (popup != null) {
            popup?.dismiss()
        }
        // The popup is built once and reused. The list comes from the parking_pay_history_values
        // array.
        if (popup == null) {
            popup = SelectStringPopup(
                mContext,
                mContext.resources.getStringArray(R.array.parking_pay_history_values).toList(),
                object : SelectStringPopup.OnClick {
                    override fun onClick(text: String) {
                        // postValue delivers on the main thread later. The typeData observer then
                        // updates the label and reloads.
                        viewModel.typeData.postValue(text)
                    }

                })
        }
        // The popup is anchored to the top filter bar.
        popup?.showPopupWindow(clTop)
    }

}
