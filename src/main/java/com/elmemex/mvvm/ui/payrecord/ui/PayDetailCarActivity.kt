/*
 * Shows the detail of one parking payment: it reads onlineOrderSn and payTime from the route, asks
 * the view model for the order, and fills the screen whenever detailData emits. One layout serves
 * two kinds of order; a positive month count switches titles and values to a monthly renewal view
 * and hides the end-time row, while zero or less shows a single stay with entry time, leave time
 * and duration.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityPayDetailCarBinding
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 停车缴费详情页面
 */
@AndroidEntryPoint
class PayDetailCarActivity :
    Hilt_PayDetailCarActivity(R.layout.activity_pay_detail_car) {

    @JvmField
    @Autowired
    var onlineOrderSn: String? = null

    @JvmField
    @Autowired
    var payTime: String? = null

    private lateinit var binding: ActivityPayDetailCarBinding

    override val vm: PayDetailCarViewModel by viewModels()

    override fun initView() {
        // Runs before super.initView so both route fields are set before initData passes them on.
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding()
    }

    override fun initData() {
        super.initData()
        vm.detailData.observe(this) {
            binding.viewPayDetailTop.tvPayType.text = it.payType
            binding.viewPayDetailTop.tvPayPrice.text =
                SpannableStringBuilder(mContext.getString(R.string.community_price, it.orderAmount))
                    .apply {
                        // From index 1 to the end the text is 18dp (the true flag selects
                        // density-independent units), so only the first character keeps the
                        // default size; a six-character price gets the span over characters 1 to
                        // 5.
                        setSpan(
                            // 添加大小跨度
                            AbsoluteSizeSpan(18, true),
                            1,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
            binding.tvTimeTitle.text =
                if (it.month > 0) mContext.getString(R.string.park_renew_months) else mContext.getString(
                    R.string.pay_detail_parking_time_title
                )
            binding.tvTime.text = if (it.month > 0) {
                mContext.getString(R.string.month_, it.month)
            } else {
                // serviceTime is split as seconds: 5000 gives 5000/3600 = 1 hour and (5000 -
                // 3600)/60 = 23 minutes, and leftover seconds are dropped.
                mContext.getString(
                    R.string.parking_service_time,
                    "${it.serviceTime / 3600}",
                    "${(it.serviceTime - 3600 * (it.serviceTime / 3600)) / 60}"
                )
            }
            binding.tvStartTimeTitle.text =
                if (it.month > 0) mContext.getString(R.string.pay_car_pay_for_month) else mContext.getString(
                    R.string.pay_detail_parking_start_time_title
                )
            binding.tvStartTime.text =
                if (it.month > 0) mContext.getString(
                    R.string.pay_car_pay_for_month_to,
                    it.beginTime,
                    it.endTime
                ) else it.inTime
            // For monthly orders the row is hidden and tvEndTime is left untouched.
            binding.llEndTime.visibility = if (it.month > 0) View.GONE else {
                binding.tvEndTime.text = it.leaveTime
                View.VISIBLE
            }

            //订单信息
            binding.viewPayRecordPayData.tvPayWay.text = it.payName
            binding.viewPayRecordPayData.tvOrderId.text = it.onlineOrderSn
            binding.viewPayRecordPayData.tvSerialId.text = it.orderNum
            binding.viewPayRecordPayData.tvCreateTime.text = it.createTime
            binding.viewPayRecordPayData.tvPayTime.text = it.payTime
        }
        // Called after the observer is registered, so the loaded detail reaches it.
        vm.getOrderInvoiceDetailForPark(onlineOrderSn, payTime)
    }
}
