/*
 * Shows a court reservation's payment details from a reservation object carried in the intent.
 * initView has ARouter fill that field, then writes its name, time range, payment method, order
 * and serial numbers and times into the bound views.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllReservePayDetailBinding
import com.sytenia.neighborhood.utils.ListUtils
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllReserveBean

/**
 * 订场支付详情
 */
class XllReservePayDetailActivity : BaseDataBindingActivity(R.layout.activity_xll_reserve_pay_detail) {
    override val vm: CommonViewModel by viewModels()

    // Filled from the intent extra "content" by the ARouter syringe
    @JvmField
    var content: XllReserveBean.Content? = null

    private lateinit var binding: ActivityXllReservePayDetailBinding

    override fun initView() {
        // Must run before content is read; without it content stays null and the views get no
        // reservation data.
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding<ActivityXllReservePayDetailBinding>()
        binding.tvRoomInfo.text = content?.reserveName
        binding.tvRealAmount.text =  "${content?.reserveDate} ${getHourMinTime(content?.reserveTimeStart)}" + "-" + getHourMinTime(content?.reserveTimeEnd)
        binding.viewPayRecordPayData.tvPayWay.text = content?.payTypeName
        binding.viewPayRecordPayData.tvOrderId.text = content?.orderNo
        binding.viewPayRecordPayData.tvSerialId.text = content?.payNo
        binding.viewPayRecordPayData.tvCreateTime.text = content?.createTime
        binding.viewPayRecordPayData.tvPayTime.text = content?.payTime

        val moneyTip = mContext.getString(R.string.community_price, content?.payMoney)
        val builder = SpannableStringBuilder(moneyTip)
        // Sets everything from index 1 to the end of the formatted amount to 24dp, so only the
        // leading character keeps the view's own size.
        builder.setSpan(AbsoluteSizeSpan(24, true), 1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.viewTop.tvPayPrice.text = builder
        binding.viewTop.tvPayType.text = "支付"
    }

    /**
     * 截取小时和分钟
     */
    private fun getHourMinTime(time: String?): String {
        // Null or empty input gives an empty string, which also means the !! below cannot throw.
        if (TextUtils.isEmpty(time)) {
            return ""
        }
        val split = time!!.split(":")
        // For example 09:30:00 gives 09:30, while a value without a colon, such as 0930, is
        // returned unchanged.
        return if (ListUtils.isNotEmpty(split) && split.size > 1) {
            split[0] + ":" + split[1]
        } else {
            time
        }
    }
}
