/*
 * Shows a bottom popup where the user picks one day from a month calendar grid and one charge
 * slot, then hands both back through a callback. The constructor inflates the layout, wires the
 * buttons, builds the seven-column date grid and, when rules are given, the three-column charge
 * grid. Month paging is left to the OnClick implementer, which can push a new month's days through
 * setTimeList. The picked day and slot live in two fields that each grid's bind code reads to
 * color its cells. A tap on a cell redraws the whole grid.
 */
package com.elmemex.mvvm.ui.xll.weight

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ViewPopXllShareSpaceTimeBinding
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceDetailBean
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceMonthBean
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceSelectTimeChargeBean
import com.noober.background.drawable.DrawableCreator

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class SignUpShareSpaceTimePop(private val context: Context, chargeRuleList: List<XllShareSpaceDetailBean.ChargeRule>? = null, val onClick: OnClick? = null) :
    BasePopupWindow(context) {

    private lateinit var bindingAdapter: BindingAdapter
    private lateinit var binding: ViewPopXllShareSpaceTimeBinding
    /**
     * Date string of the picked day, compared with each model.date during binding. Empty means no
     * day is picked. It is set at the end of init and cleared by setTimeList.
     */
    private var tmpSelectCalendar: String
    /**
     * Charge rule chosen in the charge grid, matched by id when binding. It stays null until a
     * cell is tapped, and setTimeList does not reset it.
     */
    private var selectReserveCharge : XllShareSpaceDetailBean.ChargeRule? = null

    init {
        // Inflated against a temporary FrameLayout parent with attachToRoot false, so the root
        // gets layout params without being attached to that parent.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_pop_xll_share_space_time, FrameLayout(context),
            false
        )
        contentView = binding.root
        popupGravity = Gravity.BOTTOM

        bindingAdapter = getDateAdapter(binding.ry)

        // The month buttons only notify the listener. The grid changes only when setTimeList is
        // called with new data.
        binding.ivAdd.setOnClickListener {
            onClick?.addMonth()
        }
        binding.ivMinus.setOnClickListener {
            onClick?.minusMonth()
        }
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            // If either the day or the slot is missing, a toast is shown. Otherwise onSelect
            // receives both, and the popup itself is not dismissed here.
            if (selectReserveCharge == null || tmpSelectCalendar.isBlank()){
                ToastUtil.showShortToast("请选择预定场次")
            }else{
                onClick?.onSelect(XllShareSpaceSelectTimeChargeBean(tmpSelectCalendar, selectReserveCharge!!))
            }
        }

        // The charge adapter is not kept in a field, so the rule list can only be supplied here.
        if (!chargeRuleList.isNullOrEmpty()){
            getChargeAdapter(binding.ryCharge).models = chargeRuleList
        }

        tmpSelectCalendar = ""
    }

    /**
     * month is zero-based: 0 displays "1月" and 11 displays "12月". The picked date is cleared
     * because the new list may not contain it.
     */
    fun setTimeList(data: List<XllShareSpaceMonthBean>, month: Int) {
        binding.tvMonth.text = "${(month + 1)}月"
        bindingAdapter.models = data
        tmpSelectCalendar = ""
    }

    /**
     * Slides in from the bottom over 300 ms. The dismiss animation below slides out the same way.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig()
                .from(Direction.BOTTOM)
                .duration(300)
        ).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig()
                .to(Direction.BOTTOM)
                .duration(300)
        ).toDismiss()
    }

    private fun getDateAdapter(ry: RecyclerView): BindingAdapter {
        // Seven columns, one per weekday. Entries with a blank date render as empty, disabled,
        // white cells.
        return ry.grid(7).setup {
            addType<XllShareSpaceMonthBean>(R.layout.view_item_xll_share_space_time)
            onBind {
                val model = getModel<XllShareSpaceMonthBean>()
                val tv = findView<TextView>(R.id.tv)
                val date = model.date
                if (date.isNullOrBlank()) {
                    tv.text = ""
                    tv.isEnabled = false
                    tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.white))
                } else {
                    tv.text = model.day.toString()
                    tv.isEnabled = model.enable
                    tv.setTextColor(
                        ContextCompat.getColor(
                            tv.context,
                            when {
                                // The checks run in order: selected, then disabled, then today. A
                                // selected today cell therefore gets white text on an FF7A67
                                // background.
                                tmpSelectCalendar == model.date -> R.color.white
                                !model.enable -> R.color.color_BFBFBF
                                model.today -> R.color.color_FF7A67
                                else -> R.color.black
                            }
                        )
                    )
                    tv.background = DrawableCreator.Builder()
                        .setSolidColor(
                            ContextCompat.getColor(
                                tv.context,
                                if (tmpSelectCalendar == model.date) R.color.color_FF7A67 else R.color.white
                            )
                        )
                        .setCornersRadius(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 4f, Resources
                                    .getSystem().displayMetrics
                            )
                        )
                        .build()

                    // Tapping a disabled day does nothing. An enabled tap stores its date and
                    // rebinds every cell, which clears the previous highlight.
                    tv.setOnClickListener {
                        if (model.enable) {
                            tmpSelectCalendar = model.date
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun getChargeAdapter(ry: RecyclerView):BindingAdapter{
        // Three columns separated by white grid dividers of size 8.
        return ry.grid(3).divider {
            orientation = DividerOrientation.GRID
            setDivider(8, true)
            setColorRes(R.color.white)
        }.setup {
            addType<XllShareSpaceDetailBean.ChargeRule>(R.layout.view_item_xll_share_space_charge)
            onBind {
                val model = getModel<XllShareSpaceDetailBean.ChargeRule>()
                val tv = findView<TextView>(R.id.tv)
                val startTime = model.startTime
                val endTime = model.endTime
                // A rule missing either time gets no text, colors or click listener from this
                // bind, so it cannot be chosen through it.
                if (startTime.isNullOrBlank() || endTime.isNullOrBlank()){
                    return@onBind
                }
                // Drops the last three characters of each time. For example, "09:00:00" to
                // "11:30:00" at price 50 with chargeWay 1 shows "09:00-11:30" over "(50元/人)". Any
                // other chargeWay shows 场 instead of 人.
                tv.text = "${startTime.substring(0, startTime.length - 3)}-${endTime.substring(0, endTime.length - 3)}\n(${model.price}元/${if (model.chargeWay == 1) "人" else "场"})"
                // The selected rule, matched by id, gets FF7A67 text and border. All others get
                // black text with an E2E2E2 border.
                tv.setTextColor(ContextCompat.getColor(tv.context, if (selectReserveCharge?.id == model.id) R.color.color_FF7A67 else R.color.black))
                tv.background = DrawableCreator.Builder()
                    .setCornersRadius(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4f, Resources
                                .getSystem().displayMetrics
                        )
                    )
                    .setStrokeColor(ContextCompat.getColor(tv.context, if (selectReserveCharge?.id == model.id) R.color.color_FF7A67 else R.color.color_E2E2E2))
                    .setStrokeWidth(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 1f, Resources
                                .getSystem().displayMetrics
                        )
                    )
                    .build()
                // A tap always selects and never toggles off. The full rebind moves the highlight
                // to this cell.
                tv.setOnClickListener {
                    selectReserveCharge = model
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Implemented by the host. addMonth and minusMonth come from the arrow buttons, and onSelect
     * comes from submit once both a day and a slot are chosen.
     */
    interface OnClick {
        fun addMonth()
        fun minusMonth()
        fun onSelect(bean: XllShareSpaceSelectTimeChargeBean)
    }
}
