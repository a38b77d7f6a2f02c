/*
 * Runs the sign-up screen for one activity. It loads the activity's details by the routed
 * activityId, shows or hides the phone field and price hints from the sign rule and charge type,
 * and lets the user set adult and child counts with +/- buttons or by typing. Every count change
 * goes through checkPersonNum, which clamps the edited count against the limits and hands it to
 * changeAdultEdText or changeChildEdText; those write it back and redraw the styled total through
 * setPriceText. The allPrice field is written there and read by doSubmit before it calls the view
 * model. A success event received over EventBus closes the screen.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllSignUpActivityBinding
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.StringUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.xll.bus.XllSignUpActivitySuccessBus
import com.elmemex.mvvm.ui.xll.model.XllActivitySignUpModel
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.util.KeyboardUtils

/**
 * The generic base class takes the repository, view model and binding types, and the layout
 * resource is passed to its constructor.
 */
@AndroidEntryPoint
class XllActivitySignUpActivity :
    Hilt_XllActivitySignUpActivity<XllActivityPartnerRepository, XllActivitySignUpModel, ActivityXllSignUpActivityBinding>(
        R.layout.activity_xll_sign_up_activity
    ) {

    /**
     * Filled by ARouter.inject in initView from the route's extras; initData passes it to
     * getActivityDetails.
     */
    @Autowired
    @JvmField
    var activityId: String = ""

    private lateinit var binding: ActivityXllSignUpActivityBinding
    override val vm: XllActivitySignUpModel by viewModels()


    /**
     * Created once in initView and reused by every setPriceText call, so setPriceText must not run
     * before initView.
     */
    private lateinit var colorSpan1: ForegroundColorSpan
    private lateinit var colorSpan2: ForegroundColorSpan
    private lateinit var sizeSpan1: AbsoluteSizeSpan
    private lateinit var sizeSpan2: AbsoluteSizeSpan
    private lateinit var sizeSpan3: AbsoluteSizeSpan


    /**
     * The last total drawn by setPriceText. For free activities (chargeType 0) nothing sets it,
     * which is why doSubmit checks isInitialized before reading it.
     */
    private lateinit var allPrice: BigDecimal

    /**
     * The whole activity's quota, replaced on each detail emission by totalLimit (or 9999999 when
     * absent); checkPersonNum subtracts signUpTotal from it to get the places left.
     */
    private var personAllMax: Int = 999999

    /**
     * The per-account limit; null from the rule means checkPersonNum applies no account limit.
     */
    private var signUpMax: Int? = 0

    /**
     * These prices stay null until a charged activity's details arrive, and while a price is null
     * its change method skips the price update.
     */
    private var personAdultPrice: BigDecimal? = null
    private var personAdultMax: Int? = 0

    private var personChildPrice: BigDecimal? = null
    private var personChildMax: Int? = 0

    override fun initView() {
        // Registers for EventBus so helloBus can receive the success event, then lets ARouter fill
        // activityId.
        initEventBus()
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding()
        colorSpan1 =
            ForegroundColorSpan(ContextCompat.getColor(mContext, com.chinaums.pppay.R.color.black))
        colorSpan2 =
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_F25829))
        sizeSpan1 = AbsoluteSizeSpan(14, true)
        sizeSpan2 = AbsoluteSizeSpan(16, true)
        sizeSpan3 = AbsoluteSizeSpan(28, true)
        // Pre-fills the phone field with the logged-in user's username.
        binding.edPhone.setText(NeighborApplication.getInstance().user_2.username)
        binding.tvSubmit.setOnClickListener {
            doSubmit()
        }
    }

    override fun initData() {
        super.initData()
        vm.activityDetailData.observe(this) {
            personAllMax = it.activitySignRule?.totalLimit ?: 9999999
            signUpMax = it.activitySignRule?.acctSignLimit
            personAdultMax = it.activitySignRule?.adultLimit
            personChildMax = it.activitySignRule?.childLimit
            // When needPhone is not 1, the phone views are hidden and the field is cleared, so
            // doSubmit sends an empty phone.
            it.activitySignRule?.let { sign ->
                binding.tvPhoneTip.visibility = if (sign.needPhone == 1) View.VISIBLE else View.GONE
                binding.tvPhoneTitle.visibility =
                    if (sign.needPhone == 1) View.VISIBLE else View.GONE
                binding.edPhone.visibility = if (sign.needPhone == 1) View.VISIBLE else {
                    binding.edPhone.setText("")
                    View.GONE
                }
            }
            binding.tvSubmitTips.visibility = if (it.chargeType != 0) View.VISIBLE else View.GONE
            binding.tvPriceTips.visibility = if (it.chargeType != 0) {
                // chargeType 1 uses the single average price for adults and children alike, and
                // any other nonzero type uses separate prices; a missing price becomes 0. With an
                // average price of 50, two adults and one child total 150.
                binding.tvPriceTips.text = when (it.chargeType) {
                    1 -> {
                        personAdultPrice = it.activityCharge?.avgPrice?.let { d -> BigDecimal(d) }
                            ?: BigDecimal(0)
                        personChildPrice = it.activityCharge?.avgPrice?.let { d -> BigDecimal(d) }
                            ?: BigDecimal(0)
                        "收费标准：${it.activityCharge?.avgPrice}元/人"
                    }
                    else -> {
                        personAdultPrice = it.activityCharge?.adultPrice?.let { d -> BigDecimal(d) }
                            ?: BigDecimal(0)
                        personChildPrice = it.activityCharge?.childPrice?.let { d -> BigDecimal(d) }
                            ?: BigDecimal(0)
                        "收费标准：大人${it.activityCharge?.adultPrice}元/人|儿童${it.activityCharge?.childPrice}元/人"
                    }
                }
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tvPrice.visibility = if (it.chargeType != 0) {
                // Draws 0.00 as the starting total, which also initializes allPrice for charged
                // activities.
                setPriceText(BigDecimal("0.00"))
                View.VISIBLE
            } else {
                View.GONE
            }
            // When the field loses focus while blank it is set to "0"; that non-blank text fires
            // the watcher, which re-checks the count and the price.
            binding.edPersonAdultNum.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && (binding.edPersonAdultNum.editableText.isNullOrBlank())) {
                    binding.edPersonAdultNum.setText("0")
                }
            }
            binding.edPersonAdultNum.addTextChangedListener(personAdultTextWatcher)
            binding.ivPersonAdultAdd.setOnClickListener {
                onPersonAdultChange(true)
            }
            binding.ivPersonAdultMinus.setOnClickListener {
                onPersonAdultChange(false)
            }
            binding.edPersonChildNum.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && (binding.edPersonChildNum.editableText.isNullOrBlank())) {
                    binding.edPersonChildNum.setText("0")
                }
            }
            binding.edPersonChildNum.addTextChangedListener(personChildTextWatcher)
            binding.ivPersonChildAdd.setOnClickListener {
                onPersonChildChange(true)
            }
            binding.ivPersonChildMinus.setOnClickListener {
                onPersonChildChange(false)
            }
        }
        // Requested after the observer is attached, so the result reaches the handler above.
        vm.getActivityDetails(activityId)
    }

    private fun doSubmit() {
        // The phone number is validated only when the sign rule asks for it.
        if (vm.activityDetailData.value?.activitySignRule?.needPhone == 1) {
            if (!StringUtil.isMobileNO(binding.edPhone.editableText.toString())) {
                ToastUtil.showShortToast("联系电话格式不正确,请重新输入!")
                return
            }
        }
        if (vm.activityDetailData.value?.chargeType == 0) {

        } else {
            // For charged activities, submission needs a positive total, so at least one counted
            // person at a nonzero price.
            if (!::allPrice.isInitialized || allPrice <= BigDecimal.ZERO) {
                ToastUtil.showShortToast("人数有误,请最少报名一人!")
                return
            }
        }
        // The counts are sent as the raw field text, which can still be blank if a field never
        // lost focus.
        vm.signUpActivity(
            vm.activityDetailData.value?.id,
            binding.edPhone.editableText.toString(),
            binding.edPersonAdultNum.editableText.toString(),
            binding.edPersonChildNum.editableText.toString()
        )
    }

    /**
     * The six-character label before the currency sign is styled black at 14sp. The sign at index
     * 6 is 16sp, and from index 7 onward the amount is 28sp; the sign and amount are both orange.
     * For a price of 150, indices 7 to 9 are large. The offsets depend on the label's length.
     */
    private fun setPriceText(price: BigDecimal) {
        allPrice = price
        val spannableString = SpannableStringBuilder("线下需缴费：￥$price")
        spannableString.setSpan(
            colorSpan1,
            0,
            6,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            sizeSpan1,
            0,
            6,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            colorSpan2,
            6,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            sizeSpan2,
            6,
            7,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            sizeSpan3,
            7,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvPrice.text = spannableString
    }

    private fun onPersonAdultChange(isAdd: Boolean) {
        // Closing the keyboard and clearing focus lets the focus handlers turn a blank field into
        // "0" before it is read.
        KeyboardUtils.close(this@XllActivitySignUpActivity)
        binding.edPersonAdultNum.clearFocus()
        binding.edPersonChildNum.clearFocus()
        val personAdult = if (binding.edPersonAdultNum.editableText.isNullOrBlank()) {
            0
        } else {
            binding.edPersonAdultNum.editableText.toString().toInt()
        }
        if (isAdd) {
            // Minus can yield -1 here. The text change fires the watcher, and the following
            // checkPersonNum clamps the value back to 0 with a toast.
            binding.edPersonAdultNum.setText("${personAdult + 1}")
        } else {
            binding.edPersonAdultNum.setText("${personAdult - 1}")
        }
        checkPersonNum(true)
    }

    private fun onPersonChildChange(isAdd: Boolean) {
        KeyboardUtils.close(this)
        binding.edPersonAdultNum.clearFocus()
        binding.edPersonChildNum.clearFocus()
        val personChild = if (binding.edPersonChildNum.editableText.isNullOrBlank()) {
            0
        } else {
            binding.edPersonChildNum.editableText.toString().toInt()
        }
        if (isAdd) {
            binding.edPersonChildNum.setText("${personChild + 1}")
        } else {
            binding.edPersonChildNum.setText("${personChild - 1}")
        }
        checkPersonNum(false)
    }

    // Clamps the edited count to the account limit, the remaining quota and the per-type limit
    private fun checkPersonNum(isAdult: Boolean) {
        // A blank field counts as zero.
        val personAdult = if (binding.edPersonAdultNum.editableText.isNullOrBlank()) {
            0
        } else {
            binding.edPersonAdultNum.editableText.toString().toInt()
        }
        val personChild = if (binding.edPersonChildNum.editableText.isNullOrBlank()) {
            0
        } else {
            binding.edPersonChildNum.editableText.toString().toInt()
        }
        var showFlag = false
        var content = ""
        var realAdultPerson = personAdult
        var realChildPerson = personChild
        // Only the count being edited is reduced. With a limit of 5, two children and four adults
        // typed, adults become 3.
        if (signUpMax != null) {
            if (realChildPerson + realAdultPerson > signUpMax!!) {
                showFlag = true
                content = "账号报名人数最多${signUpMax}人"
                if (isAdult) {
                    realAdultPerson = signUpMax!! - realChildPerson
                } else {
                    realChildPerson = signUpMax!! - realAdultPerson
                }
            }
        }
        // The places left, e.g. a total limit of 20 with 18 already signed up leaves 2.
        val thanNum =
            personAllMax - (vm.activityDetailData.value?.signUpTotal ?: 0)
        // Again only the edited count gives way. Example: with 2 places left and 3 children, the
        // adult count drops to -1 here and is raised to 0 below.
        if (realChildPerson + realAdultPerson > thanNum) {
            showFlag = true
            content = "可报名额最多${thanNum}人"
            if (isAdult) {
                realAdultPerson = thanNum - realChildPerson
            } else {
                realChildPerson = thanNum - realAdultPerson
            }
        }
        // The per-type cap takes priority over the floor of zero; each check that fires overwrites
        // content, so only the last message is toasted.
        if (isAdult) {
            if (personAdultMax != null && realAdultPerson > personAdultMax!!) {
                showFlag = true
                content = "大人人数最多${personAdultMax}人"
                realAdultPerson = personAdultMax!!
            } else if (realAdultPerson < 0) {
                showFlag = true
                content = "人数不能小于0！"
                realAdultPerson = 0
            }
        } else {
            if (personChildMax != null && realChildPerson > personChildMax!!) {
                showFlag = true
                content = "儿童人数最多${personChildMax}人"
                realChildPerson = personChildMax!!
            } else if (realChildPerson < 0) {
                showFlag = true
                content = "人数不能小于0！"
                realChildPerson = 0
            }
        }
        if (showFlag && content.isNotBlank()) {
            ToastUtil.showShortToast(content)
        }
        // Only the edited field is rewritten; the other keeps its text.
        if (isAdult) {
            changeAdultEdText(realAdultPerson.toString())
        } else {
            changeChildEdText(realChildPerson.toString())
        }
    }

    private val personAdultTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Blank text is ignored so the user can clear the field while typing; the focus
            // handler later fills in "0".
            if (!s.isNullOrBlank()) {
                checkPersonNum(true)
            }
        }
    }

    private val personChildTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (!s.isNullOrBlank()){
                checkPersonNum(false)
            }
        }
    }

    private fun changeAdultEdText(s: String) {
        // The watcher is detached while writing so setText does not re-enter checkPersonNum, and
        // it is reattached after the cursor moves to the end.
        binding.edPersonAdultNum.removeTextChangedListener(personAdultTextWatcher)
        binding.edPersonAdultNum.setText(s)
        binding.edPersonAdultNum.setSelection(binding.edPersonAdultNum.length())
        binding.edPersonAdultNum.addTextChangedListener(personAdultTextWatcher)
        if (personAdultPrice != null) {
            // Total is adults times adult price plus children times child price. A blank child
            // field adds nothing. For adult price 30 with "2" and child price 20 with "1", the
            // total is 80.
            var price = personAdultPrice!!.multiply(BigDecimal(s))
            if (!binding.edPersonChildNum.editableText.isNullOrBlank() && personChildPrice != null) {
                price = price.add(
                    personChildPrice!!.multiply(
                        BigDecimal(binding.edPersonChildNum.editableText.toString())
                    )
                )
            }
            setPriceText(price)
        }
    }

    private fun changeChildEdText(s: String) {
        binding.edPersonChildNum.removeTextChangedListener(personChildTextWatcher)
        binding.edPersonChildNum.setText(s)
        binding.edPersonChildNum.setSelection(binding.edPersonChildNum.length())
        binding.edPersonChildNum.addTextChangedListener(personChildTextWatcher)
        // Mirrors changeAdultEdText with the roles of the two fields swapped.
        if (personChildPrice != null) {
            var price = personChildPrice!!.multiply(BigDecimal(s))
            if (!binding.edPersonAdultNum.editableText.isNullOrBlank() && personAdultPrice != null) {
                price = price.add(
                    personAdultPrice!!.multiply(
                        BigDecimal(binding.edPersonAdultNum.editableText.toString())
                    )
                )
            }
            setPriceText(price)
        }
    }

    /**
     * Closes this screen on the main thread when a sign-up success event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllSignUpActivitySuccessBus) {
        AppManager.getAppManager().finishActivity(this)
    }
}
