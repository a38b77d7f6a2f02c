/*
 * Builds two list adapters for RecyclerView with the BRV library. The car list shows each plate
 * number. Tapping a row hands that plate back to the calling activity as its result. Tapping the
 * delete icon asks for confirmation and then starts a delete request whose outcome goes to the
 * caller's handler. The payment history list shows each record as either a monthly pass or a
 * single visit, and offers an invoice button depending on invoice status. All car adapters share
 * one file-level reference to the delete thread, so each new deletion first passes the previous
 * thread to stopHttpThread.
 */
package com.elmemex.mvvm.ui.car.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseActivity
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.parking.model.CarListInfoBean
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryMonthBean
import com.elmemex.mvvm.ui.car.ui.CarManageActivity
import com.elmemex.mvvm.ui.car.weight.CarManagerCustomDialog
import com.hjq.gson.factory.GsonFactory

/**
 * 车辆管理
 */
fun RecyclerView.getCarManager(
    activity: BaseActivity,
    mHandler: CarManageActivity.CarListHandler
): BindingAdapter {
    // linear() attaches a vertical linear layout manager, and setup returns the BindingAdapter
    // that the caller fills with CarListInfoBean models.
    return linear().setup {
        addType<CarListInfoBean>(R.layout.item_car_manager)
        onBind {
            val carListInfoBean = getModel<CarListInfoBean>()
            findView<TextView>(R.id.tv_license_plate).text = carListInfoBean.carNo
        }
        onClick(R.id.iv_car_del) {
            val carListInfoBean = getModel<CarListInfoBean>()
            // The car is deleted by appUserCarId, not by list position. The list is not updated
            // here, so any refresh must come from the handler that receives the response.
            deleteCarNo(carListInfoBean.appUserCarId, activity, mHandler)
        }
        onClick(R.id.item) {
            val carListInfoBean = getModel<CarListInfoBean>()
            val intent = Intent()
            // The plate is returned under the "data" extra with RESULT_OK and the activity then
            // finishes, so a row tap only makes sense when this screen was opened for a result.
            intent.putExtra("data", carListInfoBean.carNo)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}

//删除车辆的工作线程
private var delete: JsonThread? = null

private fun deleteCarNo(id: Int, activity: BaseActivity, mHandler: CarManageActivity.CarListHandler) {
    // The request starts only after the positive button is pressed. Cancel passes a null listener
    // and just closes the dialog.
    CarManagerCustomDialog.Builder(activity)
        .setMessage(activity.getString(R.string.car_manager_del))
        .setNegativeButton(R.string.personal_cancel, null)
        .setPositionButton(R.string.personal_sure) { _, _ ->
            activity.stopHttpThread(delete)
            // Reassigning the shared reference lets the next confirmation stop this thread before
            // starting its own.
            delete = JsonThreadFactory.getDeleteCarNo(activity.requestQueue, mHandler, id)
            activity.startHttpThread(delete)
        }.show()
}

/**
 * 停车支付历史
 */
fun RecyclerView.getPayHistory(onClick: OnClickInvoice): BindingAdapter {
    return linear().setup {
        addType<ParkingPayHistoryBean>(R.layout.item_parking_pay_history_for_pay_history)
        onBind {
            val data = getModel<ParkingPayHistoryBean>()
            findView<TextView>(R.id.tv_license_plate).text = data.carNo
            findView<TextView>(R.id.tv_address).text = data.area
            findView<TextView>(R.id.tv_pay_price).text = context.getString(R.string.money_, data.payAmount)
            findView<TextView>(R.id.tv_pay_type).run {
                // The paid-by-month tag uses the same payType "1" test that picks the monthly
                // branch below.
                visibility = if (!data.payType.isNullOrBlank() && data.payType == "1") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            val timeView = findView<TextView>(R.id.tv_time)
            val startTime = findView<TextView>(R.id.tv_start_time)
            val endTime = findView<TextView>(R.id.tv_end_time)

            //判断是否是包月支付
            if (!data.payType.isNullOrBlank() && data.payType == "1") {
                if (!data.month.isNullOrBlank()) {
                    //该订单是包月支付
                    val gson = GsonFactory.getSingletonGson()
                    // For monthly orders the month field is itself a JSON string, decoded into its
                    // own bean. The model may still be null, so its fields are read with safe
                    // calls.
                    val model = gson.fromJson(
                        data.month,
                        ParkingPayHistoryMonthBean::class.java
                    )

                    // The month count is shown only when positive. For example, 3 is formatted
                    // into the month_ string, while 0 leaves the field blank.
                    timeView.text = if (model != null && model.month > 0) {
                        context.getString(R.string.month_, model.month)
                    } else {
                        ""
                    }

                    val startTimeStr = model?.beginTime
                    startTime.text = if (startTimeStr.isNullOrBlank()) {
                        ""
                    } else {
                        startTimeStr
                    }

                    val endTimeStr = model?.endTime
                    endTime.text = if (endTimeStr.isNullOrBlank()) {
                        ""
                    } else {
                        endTimeStr
                    }
                } else {
                    // All three fields are cleared explicitly because recycled item views would
                    // otherwise keep a previous row's text.
                    timeView.text = ""
                    startTime.text = ""
                    endTime.text = ""
                }

            } else {
                //该订单是按次支付
                val serviceTime =if (data.serviceTime>0){
                    // serviceTime is counted in seconds. For example, 5430 gives hour 1 and m
                    // (5430 − 3600) / 60 = 30, and any leftover seconds are dropped.
                    val hour=data.serviceTime/3600
                    val m=(data.serviceTime-(hour*3600))/60
                    context.getString(R.string.parking_service_time,hour.toString(),m.toString())
                }else{
                    ""
                }
                timeView.text = serviceTime

                val start=if (data.inTime.isNullOrBlank()){
                    ""
                }else{
                    data.inTime
                }
                startTime.text = start

                // The end time falls back to payTime when leaveTime is blank, and is empty only
                // when both are blank.
                val end=if (data.leaveTime.isNullOrBlank()){
                    if (data.payTime.isNullOrBlank()){
                        ""
                    }else{
                        data.payTime
                    }
                }else{
                    data.leaveTime
                }

                endTime.text = end

            }

            findView<TextView>(R.id.tv_do_invoice).run {
                // invoiceStatus 0 shows "do invoice" and 3 shows "re-invoice". Any other status
                // hides the button with INVISIBLE, so the row keeps its layout space.
                visibility = if (data.invoiceStatus == 0 || data.invoiceStatus == 3) {
                    text = if (data.invoiceStatus == 0) {
                        context.getString(R.string.do_invoice)
                    } else {
                        context.getString(R.string.re_invoice)
                    }
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }
        onClick(R.id.tv_do_invoice) {
            // The bound record is handed to the caller's OnClickInvoice callback, which decides
            // how to invoice.
            onClick.onClick(getModel<ParkingPayHistoryBean>())
        }
        onClick(R.id.item) {
            // The row tap opens the invoice detail route through ARouter, passing order number,
            // pay time, area code and amount as string extras.
            val data = getModel<ParkingPayHistoryBean>()
            //详情
            ARouter.getInstance().build("/payrecord/carinvoicedetail")
                .withString("onlineOrderSn", data.onlineOrderSn)
                .withString("payTime", data.payTime)
                .withString("areaCode", data.areaCode)
                .withString("payAmount", data.payAmount)
                .navigation()
        }
    }
}
