/*
 * Drives a screen where the user picks parking payment records to merge into one invoice.
 * getAdapter binds each ParkingPayHistoryBean row into a RecyclerView. Its check handler keeps
 * selectReqBeanMap in step with the checkboxes and reports the all-checked state through
 * SelectAllCallBack. openInvoiceForPark then reads that map, joins the chosen order numbers, area
 * codes and amounts into comma-separated strings and sends them in one request. On a usable reply
 * it opens the invoice page and finishes the activity, so rows must be checked through the adapter
 * before it has anything to send.
 */
package com.elmemex.mvvm.ui.payrecord.model

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryMonthBean
import com.elmemex.mvvm.ui.payrecord.util.GoPageUtil
import com.hjq.gson.factory.GsonFactory
import javax.inject.Inject
import me.goldze.mvvmhabit.base.AppManager

class ConsolidateInvoiceModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    // Checked items, keyed by adapter position
    private val selectReqBeanMap = HashMap<Int, ParkingPayHistoryBean>()

    fun openInvoiceForPark(activity: BaseDataBindingActivity) {
        // An empty selection stops here with a toast, which also ensures each builder below gets
        // at least one value before its last character is deleted.
        if (selectReqBeanMap.size <= 0) {
            ToastUtil.showShortToast(activity, R.string.consolidate_invoice_empty)
            return
        }
        val onlineOrderSnStr = StringBuilder()
        val areaCodeStr = StringBuilder()
        val totalAmtStr = StringBuilder()

        // All three strings are built in the same pass, so the nth value of each list belongs to
        // the same record; for two records the result looks like "A1,A2", "X,Y", "10,20" once the
        // trailing commas are removed. The order follows HashMap iteration, not the list order on
        // screen.
        selectReqBeanMap.entries.forEach {
            onlineOrderSnStr.append(it.value.onlineOrderSn).append(",")
            areaCodeStr.append(it.value.areaCode).append(",")
            totalAmtStr.append(it.value.payAmount).append(",")
        }
        // Drops the trailing comma left by the loop.
        onlineOrderSnStr.deleteCharAt(onlineOrderSnStr.length - 1)
        areaCodeStr.deleteCharAt(areaCodeStr.length - 1)
        totalAmtStr.deleteCharAt(totalAmtStr.length - 1)

        launchWithLoadingAndCollect({
            httpRepository.openInvoiceForPark(
                "1",
                onlineOrderSnStr.toString(),
                areaCodeStr.toString(),
                totalAmtStr.toString()
            )
        }) {
            setOnSuccess {
                // Both token and h5Url are needed to open the invoice page; if either is missing,
                // no navigation happens and the screen stays open.
                if (it.token.isNullOrBlank() || it.h5Url.isNullOrBlank()) {
                    ToastUtil.showShortToast(activity, R.string.text_data_error)
                    return@setOnSuccess
                }
                GoPageUtil.goInvoiceForCar(true, it.token, it.h5Url, activity)
                // Finishes this screen after starting the invoice page.
                AppManager.getAppManager().finishActivity(activity)
            }
            // On failure the server message is shown and the selection is kept, so the user can
            // retry.
            setOnFailed { errCode, errMsg ->
                ToastUtil.showShortToast(activity, errMsg)
            }
        }
    }

    fun getAdapter(
        ry: RecyclerView,
        selectAllCallBack: SelectAllCallBack
    ): BindingAdapter {
        return ry.linear().setup {
            addType<ParkingPayHistoryBean>(R.layout.item_parking_pay_history_for_consolidate_invoice)
            onBind {
                val item = getModel<ParkingPayHistoryBean>()
                findView<TextView>(R.id.tv_license_plate).text = item.carNo
                findView<TextView>(R.id.tv_address).text = item.area
                findView<TextView>(R.id.tv_pay_price).text = context.getString(R.string.money_, item.payAmount)
                // The pay type label shows only when payType is exactly "1"; null, blank or any
                // other value hides it.
                findView<TextView>(R.id.tv_pay_type).visibility = if (item.payType.isNullOrBlank()) View.GONE
                else if (item.payType == "1") View.VISIBLE
                else View.GONE
                val time = findView<TextView>(R.id.tv_time)
                val startTime = findView<TextView>(R.id.tv_start_time)
                val endTime = findView<TextView>(R.id.tv_end_time)
                // Rows with payType "1" read their period from a JSON string in month, parsed into
                // ParkingPayHistoryMonthBean. Other rows use serviceTime and their entry and leave
                // times.
                if (!item.payType.isNullOrBlank() && item.payType == "1") {
                    if (!item.month.isNullOrBlank()) {
                        val monthObj = GsonFactory.getSingletonGson().fromJson(
                            item.month, ParkingPayHistoryMonthBean::class.java
                        )
                        // The month count is shown only when it is positive; otherwise the text is
                        // empty.
                        time.text =
                            if (monthObj != null && monthObj.month > 0) context.getString(
                                R.string.month_, monthObj.month
                            )
                            else ""
                        startTime.text = if (monthObj?.beginTime.isNullOrBlank()) "" else monthObj?.beginTime
                        endTime.text = if (monthObj?.endTime.isNullOrBlank()) "" else monthObj?.endTime
                    } else {
                        time.text = ""
                        startTime.text = ""
                        endTime.text = ""
                    }
                } else {
                    // serviceTime is split with integer division into whole units of 3600 and of
                    // 60. For example, 5000 gives 1 and (5000 - 3600) / 60 = 23, and the remaining
                    // 20 are dropped.
                    time.text =
                        if (item.serviceTime > 0) context.getString(
                            R.string.parking_service_time,
                            (item.serviceTime / 3600).toString(),
                            ((item.serviceTime - (item.serviceTime / 3600) * 3600) / 60).toString()
                        )
                        else ""
                    startTime.text = if (item.inTime.isNullOrBlank()) "" else item.inTime
                    // When leaveTime is blank, the end time falls back to payTime, then to empty.
                    endTime.text = if (item.leaveTime.isNullOrBlank())
                        if (item.payTime.isNullOrBlank()) "" else item.payTime
                    else item.leaveTime
                }
                // Binding from item.check keeps recycled views showing each row's stored state.
                findView<CheckBox>(R.id.cb).isChecked = item.check
                // INVISIBLE hides these views but keeps their space in the layout.
                findView<TextView>(R.id.tv_pay_status).visibility = View.INVISIBLE
                findView<TextView>(R.id.tv_do_invoice).visibility = View.INVISIBLE
            }
            // Stores the new state on the item, rebinds the row and updates the map: it adds on
            // check and removes on uncheck. A repeated call with the same state leaves the map as
            // it was.
            onChecked { position, isChecked, isAllChecked ->
                val item = getModel<ParkingPayHistoryBean>(position)
                item.check = isChecked
                notifyItemChanged(position)
                if (selectReqBeanMap.containsKey(position)) {
                    if (!isChecked) {
                        selectReqBeanMap.remove(position)
                    }
                } else if (isChecked) {
                    selectReqBeanMap[position] = item
                }
                // The all-checked flag is forwarded on every change, so a select-all control can
                // follow it.
                selectAllCallBack.onSelectAll(isAllChecked)
            }
            // Tapping a row flips its state through setChecked, which runs the onChecked handler
            // above, so the map is updated in one place.
            R.id.item.onClick {
                setChecked(
                    modelPosition,
                    !getModel<ParkingPayHistoryBean>().check
                )
            }
        }
    }

    /**
     * Implemented by the caller to learn whether every row is now checked.
     */
    interface SelectAllCallBack {
        fun onSelectAll(allChecked: Boolean)
    }
}
