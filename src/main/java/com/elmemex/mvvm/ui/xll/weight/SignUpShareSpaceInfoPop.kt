/*
 * A centered popup form for booking a shared space: it pre-fills name and phone from the current
 * user and collects a person count. Tapping the date field closes the three keyboards and asks the
 * OnClick host to show a time picker. The host must then call setTimeCharge, which stores the
 * chosen charge bean and recomputes the total. Each accepted person-count edit also recomputes the
 * total through changePrice, which updates priceDecimal and the price label. Confirm checks the
 * fields in order and hands the values, the charge bean and the price to doSubmit.
 */
package com.elmemex.mvvm.ui.xll.weight

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.chinaums.pppay.R
import com.galvivik.xinghe.databinding.ViewPopSignUpShareSpaceBinding
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.StringUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceDetailBean
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceSelectTimeChargeBean
import java.math.BigDecimal
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * bean supplies the title name and the person limit; onClick receives the time-picker request and
 * the submission, and both may be null.
 */
class SignUpShareSpaceInfoPop(
    val popContext: Context,
    val bean: XllShareSpaceDetailBean?,
    val onClick: OnClick?
) : BasePopupWindow(popContext) {
    private lateinit var binding: ViewPopSignUpShareSpaceBinding
    /**
     * Stays null until setTimeCharge runs, and confirm refuses to submit while it is null.
     */
    private var chargeBean: XllShareSpaceSelectTimeChargeBean? = null
    /**
     * Written only by changePrice. Submitting needs a charge bean, and setTimeCharge always runs
     * changePrice, so this is set by the time doSubmit receives it.
     */
    private var priceDecimal: BigDecimal? = null

    init {
        // Used only as the parent for layout params, because attachToRoot is false and the view is
        // never added to it.
        val container = FrameLayout(popContext)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(popContext),
            com.galvivik.xinghe.R.layout.view_pop_sign_up_share_space, container, false
        )
        setContentView(binding.root)
        popupGravity = Gravity.CENTER
        binding!!.let {
            it.edName.setText(NeighborApplication.getInstance().user.nickname)
            it.edPhone.setText(NeighborApplication.getInstance().user.username)
            it.tvTitle.text = "${bean?.name}预定"
            it.tvDate.setOnClickListener {
                KeyboardUtils.close(binding.edName)
                KeyboardUtils.close(binding.edPhone)
                KeyboardUtils.close(binding.edPersonNum)
                onClick?.doShowTimePop()
            }
            it.tvCancel.setOnClickListener { dismiss() }

            it.tvConfirm.setOnClickListener {
                val name: String = binding.edName.editableText.toString()
                val phone: String = binding.edPhone.editableText.toString()
                val personNum: String = binding.edPersonNum.editableText.toString()
                // The first failing check shows its toast and stops the submit. The date is
                // checked last, so the text fields are validated before the missing-date prompt
                // appears.
                when {
                    name.isBlank() -> ToastUtil.showShortToast("请填写姓名")
                    phone.isBlank() || !StringUtil.isMobileNO(phone) -> ToastUtil.showShortToast("联系电话格式不正确,请重新输入")
                    personNum.isBlank() -> ToastUtil.showShortToast("请填写人数")
                    chargeBean == null -> ToastUtil.showShortToast("请选择预约日期")
                    else -> onClick?.doSubmit(
                        name,
                        phone,
                        personNum,
                        chargeBean!!,
                        priceDecimal
                    )
                }

            }
            // Without a reserve limit the person count is effectively unlimited
            val maxPersonNum = bean?.reserveLimit ?: 999999
            it.edPersonNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // A blank field is ignored. A zero is cleared, and a count above the limit is
                // clamped with the cursor moved to the end. setText fires this watcher again. For
                // example, with a limit of 20, typing 25 becomes "20", and the second pass falls
                // through to changePrice.
                override fun afterTextChanged(p0: Editable?) {
                    if (!p0.isNullOrBlank()) {
                        when {
                            p0.toString().toInt() == 0 -> {
                                binding.edPersonNum.setText("")
                            }
                            p0.toString().toInt() > maxPersonNum -> {
                                ToastUtil.showShortToast("为确保现场体验感，每次宴请不超过${maxPersonNum}人")
                                binding.edPersonNum.setText(maxPersonNum.toString())
                                binding.edPersonNum.setSelection(binding.edPersonNum.editableText.toString().length)
                            }
                            else -> {
                                changePrice()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * These spans are built once and reused on every changePrice call. Setting an already attached
     * span again just moves it to the new range.
     */
    private val colorSpan1 = ForegroundColorSpan(ContextCompat.getColor(popContext, R.color.black))
    private val colorSpan2 =
        ForegroundColorSpan(ContextCompat.getColor(popContext, com.galvivik.xinghe.R.color.color_F25829))
    private val sizeSpan1 = AbsoluteSizeSpan(14, true)
    private val sizeSpan2 = AbsoluteSizeSpan(16, true)
    private val sizeSpan3 = AbsoluteSizeSpan(28, true)

    /**
     * The label drops the first five characters of date and the last three characters of each
     * time. For example, a start time of "09:30:00" shows as "09:30".
     */
    fun setTimeCharge(bean: XllShareSpaceSelectTimeChargeBean) {
        chargeBean = bean
        changePrice()
        binding.tvDate.text = "${bean.date.substring(5)} ${
            bean.chargeRule.startTime!!.substring(
                0,
                bean.chargeRule.startTime.length - 3
            )
        }-${bean.chargeRule.endTime!!.substring(0, bean.chargeRule.endTime.length - 3)}"
    }

    /**
     * Does nothing until a charge bean exists. The total stays "0" when the price is blank or
     * zero, or when the person count is empty or zero. chargeWay 1 multiplies the price by the
     * person count; any other value uses the flat price. For example, price "12.50" with 4 people
     * and way 1 gives 50.00, which is stripped to "50". A price of "0.00" is not equal to ZERO,
     * but it still yields "0".
     */
    private fun changePrice() {
        if (chargeBean != null) {
            binding.tvPrice.visibility = View.VISIBLE
            var priceTemp = "0"
            if (!chargeBean!!.chargeRule.price.isNullOrBlank()) {
                val price = BigDecimal(chargeBean!!.chargeRule.price)
                if (price != BigDecimal.ZERO) {
                    val personNum =
                        if (binding.edPersonNum.editableText.isNullOrBlank()) {
                            0
                        } else binding.edPersonNum.editableText.toString().toInt()

                    if (personNum != 0) {
                        priceTemp = when (chargeBean!!.chargeRule.chargeWay) {
                            1 -> price.multiply(BigDecimal(personNum)).stripTrailingZeros()
                                .toPlainString()
                            else -> price.stripTrailingZeros().toPlainString()
                        }
                    }
                }
            }


            // Built from the same text that is displayed, so the submitted amount matches the
            // label.
            priceDecimal = BigDecimal(priceTemp).stripTrailingZeros()
            // Indexes 0 to 3 cover the three-character prefix in black at 14sp. From index 3 on,
            // the text is orange. The currency sign at index 3 is 16sp, and the amount from index
            // 4 onward is 28sp.
            binding.tvPrice.text = SpannableStringBuilder("共计：￥$priceTemp").apply {
                setSpan(colorSpan1, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(sizeSpan1, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(colorSpan2, 3, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(sizeSpan2, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(sizeSpan3, 4, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    /**
     * The popup fades in when shown.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    /**
     * The popup fades out when dismissed.
     */
    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }

    /**
     * Implemented by the host. doShowTimePop should lead to a setTimeCharge call, and doSubmit
     * receives already validated fields.
     */
    interface OnClick {
        fun doSubmit(
            name: String,
            phone: String,
            personNum: String,
            chargeBean: XllShareSpaceSelectTimeChargeBean,
            priceDecimal: BigDecimal?
        )

        fun doShowTimePop()
    }
}
