/*
 * Shows a bottom-anchored popup that lists the given strings, highlights the current choice,
 * reports a tap through OnClick and then closes. initView runs from init and binds the list to a
 * RecyclerView adapter. Each row compares its text with select to set its selected state.
 */
package com.elmemex.mvvm.ui.car.weight

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class SelectStringPopup(val context: Context, val list: List<String>, val onClick: OnClick) :
    BasePopupWindow(context) {
    init {
        initView()
    }

    /**
     * Slides in from the top over 300 ms, and the dismiss animation slides back out the same way.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.TOP).duration(300)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().to(Direction.TOP).duration(300)).toDismiss()
    }

    internal lateinit var select: String
    private fun initView() {
        setContentView(R.layout.view_parking_type_pop)
        setPopupGravity(Gravity.BOTTOM)
        setAlignBackground(true)
        // The list must hold at least one entry, because the first one becomes the initial
        // selection.
        select = list[0]
        bindingAdapter = findViewById<RecyclerView>(R.id.ry).linear().setup {
            addType<String>(R.layout.item_parking_pay_history_type)
            onBind {
                val tvItem = findView<TextView>(R.id.tv_item)
                tvItem.text = getModel()
                // Rows are matched by text, so duplicate strings are highlighted together.
                tvItem.isSelected = tvItem.text == select
            }
          onClick(R.id.tv_item) {
              select = getModel()
              // The callback runs before the refresh and dismiss and receives the new selection.
              onClick.onClick(select)
              notifyDataSetChanged()
              dismiss()
          }
        }
        bindingAdapter.setModels(list)
    }

    /**
     * The value set by initView survives even though this declaration comes after the init block,
     * because a lateinit property has no initializer to run afterwards.
     */
    private lateinit var bindingAdapter: BindingAdapter

    public interface OnClick {
        public fun onClick(text: String)
    }
}
