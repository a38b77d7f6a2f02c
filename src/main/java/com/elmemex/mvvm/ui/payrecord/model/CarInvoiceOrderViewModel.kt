/*
 * Builds the RecyclerView adapter that lists parking payment orders for invoicing, one row per
 * CarInvoiceRespBean.Order. getAdapter applies a linear layout and registers a single item layout,
 * and onBind fills each row from its model. A payType of exactly "1" marks a monthly payment,
 * whose duration and dates are parsed from JSON in the month field. Any other payType shows the
 * service duration plus entry and exit or payment times. The status and invoice views are always
 * hidden.
 */
package com.elmemex.mvvm.ui.payrecord.model

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryMonthBean
import com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean
import com.hjq.gson.factory.GsonFactory

class CarInvoiceOrderViewModel: CommonViewModel() {

    fun getAdapter(ry: RecyclerView): BindingAdapter = ry
        .linear()
        .setup {
            addType<CarInvoiceRespBean.Order>(R.layout.item_parking_pay_history_for_invoice)
            onBind {
                val model = getModel<CarInvoiceRespBean.Order>()
                findView<TextView>(R.id.tv_license_plate).text = model.carNo
                findView<TextView>(R.id.tv_address).text = model.area
                findView<TextView>(R.id.tv_pay_price).text = context.getString(R.string.money_, model.payAmount)

                // Only payType "1" shows the pay-type label; null, blank or any other value hides
                // it.
                findView<TextView>(R.id.tv_pay_type).visibility =
                    if (model.payType.isNullOrBlank() || model.payType != "1")
                        View.GONE
                    else
                        View.VISIBLE

                val tvTime = findView<TextView>(R.id.tv_time)
                val tvStartTime = findView<TextView>(R.id.tv_start_time)
                val tvEndTime = findView<TextView>(R.id.tv_end_time)

                // Uses the same test as the label above, so the label shows only for rows that
                // take the monthly branch.
                if (model.payType.isNullOrBlank() || model.payType != "1") {
                    // Service duration shown as hours and minutes
                    var text = ""
                    if (model.serviceTime > 0)
                        // Integer division splits serviceTime into whole hours and leftover
                        // minutes, e.g. 3725 gives 1 and 2, and the remaining 5 is dropped. A
                        // value of zero or below leaves the text empty.
                        text = context.getString(R.string.parking_service_time, (model.serviceTime / 3600).toString(), ((model.serviceTime - (model.serviceTime / 3600) * 3600) / 60).toString())
                    tvTime.text = text

                    text = "" //出入时间
                    if (!model.inTime.isNullOrBlank())
                        text = model.inTime!!
                    tvStartTime.text = text

                    text = "" //出入时间
                    if (!model.leaveTime.isNullOrBlank())
                        text = model.leaveTime!!
                    else if (!model.payTime.isNullOrBlank())
                        text = model.payTime!!
                    tvEndTime.text = text
                } else {
                    // Monthly payment: details are stored as JSON in the month field
                    if (model.month.isNullOrBlank()) {
                        // All three fields are cleared because rows are recycled, and otherwise
                        // text from an earlier item would remain.
                        tvTime.text = ""

                        tvStartTime.text = ""

                        tvEndTime.text = ""
                    } else {
                        // fromJson may return null, so monthData is read null-safely below;
                        // malformed JSON throws out of onBind.
                        val monthData = GsonFactory.getSingletonGson().fromJson(model.month, ParkingPayHistoryMonthBean::class.java)
                        var text: String? = ""
                        if (null != monthData && monthData.month > 0) {
                            text = context.getString(R.string.month_, monthData.month)
                        } else {
                            text = ""
                        }
                        tvTime.text = text

                        if (monthData?.beginTime.isNullOrBlank()) {
                            text = ""
                        } else {
                            text = monthData?.beginTime
                        }
                        tvStartTime.text = text

                        if (monthData?.endTime.isNullOrBlank()) {
                            text = ""
                        } else {
                            text = monthData?.endTime
                        }
                        tvEndTime.text = text
                    }
                }

                // INVISIBLE keeps the space these views take in the row layout, unlike GONE.
                findView<TextView>(R.id.tv_pay_status).visibility = View.INVISIBLE
                findView<TextView>(R.id.tv_do_invoice).visibility = View.INVISIBLE
            }
        }

}
