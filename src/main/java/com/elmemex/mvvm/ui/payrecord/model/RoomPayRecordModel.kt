/*
 * Loads a room's paid bill records in date windows and exposes the month list as LiveData.
 * getRoomPayRecord sets the window from the refresh flag and the previous start, replaces any
 * running request and starts one that reports to whatever mHandler holds at that moment. Handler
 * then builds the new list and posts it to roomPayRecordData. isRefresh and startMillis are shared
 * by request and handler, so each page depends on the window of the call before it.
 * getRoomPayRecordAdapter shows that list as expandable months with fee rows.
 */
package com.elmemex.mvvm.ui.payrecord.model

import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.bill.PropertyFeeBean
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.payrecord.bean.RoomPayRecordRefreshData
import com.elmemex.mvvm.ui.payrecord.ui.RoomPayRecordActivity
import com.elmemex.mvvm.ui.propertybill.bean.FeeItem
import com.elmemex.mvvm.ui.propertybill.bean.MonthFeeItem
import android.widget.ImageView
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RoomPayRecordModel : CommonViewModel() {
    val roomPayRecordData = MutableLiveData<RoomPayRecordRefreshData>()

    var mHandler: Handler? = null

    private var jsonThread: JsonThread? = null

    private val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * Start of the last requested window in epoch milliseconds; zero until the first request.
     */
    private var startMillis = 0L

    private var isRefresh = true

    fun getRoomPayRecord(roomId: String?, isRefresh: Boolean, activity: RoomPayRecordActivity) {
        this.isRefresh = isRefresh
        val calendar = Calendar.getInstance()
        val endTime: String
        val startTime: String
        // A refresh covers twelve months up to next month; paging loads the twelve months before the last start
        if (isRefresh) {
            // Traced for a refresh at time T: end is T plus one month, then start is T minus
            // twelve months.
            calendar.add(Calendar.MONTH, 1)
            endTime = formatter.format(calendar.timeInMillis)
            calendar.add(Calendar.MONTH, -13)
        } else {
            // With no earlier window, paging counts back from the current time.
            if (startMillis > 0L) {
                calendar.timeInMillis = startMillis
            }
            // For a previous start S, end becomes one second before S and start becomes S-12, so the
            // windows never overlap.
            calendar.add(Calendar.SECOND, -1)
            endTime = formatter.format(calendar.timeInMillis)
            calendar.add(Calendar.SECOND, 1)
            calendar.add(Calendar.MONTH, -12)
        }
        // Stored so the next paging call continues directly below this window.
        startMillis = calendar.timeInMillis
        startTime = formatter.format(startMillis)

        // jsonThread keeps only the latest request, so the previous one is stopped before its
        // reference is replaced.
        activity.stopHttpThread(jsonThread)
        jsonThread = JsonThreadFactory.getPaidupBill(
            activity.requestQueue,
            mHandler,
            roomId,
            startTime,
            endTime
        )
        activity.startHttpThread(jsonThread)
    }

    /**
     * Months use the parent layout and fee items the child layout; the arrow icon follows
     * itemExpand, and tapping R.id.item toggles the month's children through the library's expand
     * support.
     */
    fun getRoomPayRecordAdapter(ry: RecyclerView): BindingAdapter {
        return ry.linear().setup {
            addType<MonthFeeItem>(R.layout.item_room_pay_record_parent)
            addType<FeeItem>(R.layout.view_bill_child)
            onBind {
                when (itemViewType) {
                    R.layout.item_room_pay_record_parent -> {
                        val item = getModel<MonthFeeItem>()
                        findView<TextView>(R.id.tv_date).text = item.month
                        findView<TextView>(R.id.tv_price).text = item.amount
                        findView<ImageView>(R.id.iv_end).setImageResource(if (item.itemExpand) R.drawable.ic_bill_list_press else R.drawable.ic_bill_list_normal)
                    }

                    R.layout.view_bill_child -> {
                        val item = getModel<FeeItem>()
                        findView<TextView>(R.id.tv_date).text = item.name
                        findView<TextView>(R.id.tv_price).text = item.amount
                    }
                }
            }

            onClick(R.id.item) {
                expandOrCollapse()
            }
        }
    }

    inner class Handler(activity: RoomPayRecordActivity) :
        StaticHandler<RoomPayRecordActivity>(activity) {
        override fun handleMessage(msg: Message?, activity: RoomPayRecordActivity) {
            super.handleMessage(msg, activity)
            if (msg == null) {
                return
            }

            when (msg.what) {
                104107 -> {
                    val data = ArrayList<MonthFeeItem>()

                    val obj = msg.obj as HttpReturnData<*>
                    // Paging keeps the rows already shown and appends the new months after them; a
                    // refresh starts from an empty list.
                    if (!isRefresh) {
                        roomPayRecordData.value?.data?.let { data.addAll(it) }
                    }

                    // Stays false when the request fails, the result flag is false or months is
                    // null or empty; the kept rows are still posted, flagged as having no new
                    // data.
                    var hasData = false
                    if (obj.isSuccess) {
                        val bill = obj.obg as PropertyFeeBean
                        hasData = bill.isResult && bill.data?.months?.isNotEmpty() == true
                        if (hasData) {
                            data.addAll(bill.data.months)
                        }
                    }
                    // postValue hands the list to observers on the main thread later, not during
                    // this call.
                    roomPayRecordData.postValue(RoomPayRecordRefreshData(data, hasData))
                }
            }
        }
    }
}
