/*
 * Shows the outcome of a share-space booking from the bean passed in by the router. The free flag
 * picks between a booking-result title and status and a payment-result title with a styled amount.
 * Both branches then fill the same name, time, person and phone fields, with start and end times
 * trimmed to hours and minutes by getHourMinTime.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllShareSpaceSignUpResultBinding
import com.sytenia.neighborhood.utils.ListUtils
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceSignUpResp
import com.elmemex.mvvm.ui.xll.model.XllShareSpaceSignUpResultModel

class XllShareSpaceSignUpResultActivity :
    BaseDataBindingActivity(
        R.layout.activity_xll_share_space_sign_up_result
    ) {
    private lateinit var binding: ActivityXllShareSpaceSignUpResultBinding

    /**
     * Defaults to true, so a launch without the free extra shows the booking-result layout.
     */
    @JvmField
    var free: Boolean = true

    @JvmField
    var bean: XllShareSpaceSignUpResp?= null

    @JvmField
    var payCode: String? = null

    override val vm: XllShareSpaceSignUpResultModel by viewModels()

    override fun initView() {
        // Runs before super.initView so free and bean are set before the views are filled.
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding() as ActivityXllShareSpaceSignUpResultBinding

        if(free){
            binding.titleBar.titleTextView.text = "预约结果"
            binding.tvSignUpStatus.text = "预约成功"
            binding.tvCharge.text = bean?.reserveName
            binding.tvTime.text = "${bean?.reserveDate} ${getHourMinTime(bean?.reserveTimeStart)}-${getHourMinTime(bean?.reserveTimeEnd)}"
            binding.tvPerson.text = bean?.userName
            binding.tvPhone.text = bean?.userPhone
        } else{
            binding.titleBar.titleTextView.text = "支付结果"

            val builder = SpannableStringBuilder()
            builder.append("支付成功 \uffe5" + bean?.payMoney)
            // Span indices assume a four-character status prefix at 0–4, then a space and one sign
            // character at 4–6, then the amount from 6 to the end, sized 18, 16 and 24 dp.
            builder.setSpan(AbsoluteSizeSpan(18, true), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(16, true), 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(24, true), 6, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvSignUpStatus.text = builder
            binding.tvCharge.text = bean?.reserveName
            binding.tvTime.text = "${bean?.reserveDate} ${getHourMinTime(bean?.reserveTimeStart)}-${getHourMinTime(bean?.reserveTimeEnd)}"
            binding.tvPerson.text = bean?.userName
            binding.tvPhone.text = bean?.userPhone
        }
    }

    override fun initData() {
        super.initData()
    }


    /**
     * Keeps the first two colon-separated parts, so "09:30:00" becomes "09:30"; a value without a
     * colon, such as "0930", is returned as is, and null or empty gives an empty string.
     */
    private fun getHourMinTime(time: String?): String{
        if(TextUtils.isEmpty(time)){
            return ""
        }

        val list = time!!.split(":")
        return if(ListUtils.isNotEmpty(list) && list.size > 1){
            "${list[0]}:${list[1]}"
        } else{
            time
        }
    }
}
