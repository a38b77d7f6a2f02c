/*
 * Shows a small popup with two text rows, each working as a menu action. Each setter writes a
 * row's label and wires a click that runs the caller's callback and then dismisses the popup. The
 * rows are lateinit fields assigned in onViewCreated, so calling a setter before that throws
 * UninitializedPropertyAccessException. Showing and dismissing use scale animations of 300 ms, and
 * their direction pairs mirror each other. Setters return the popup, so they can chain before
 * showing.
 */
package com.elmemex.mvvm.ui.widght

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.galvivik.xinghe.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig

class OpenDoorPopup(context: Context) : BasePopupWindow(context) {
    /**
     * These are assigned in onViewCreated, not in init.
     */
    private lateinit var item1: TextView
    private lateinit var item2: TextView

    init {
        setContentView(createPopupById(R.layout.popup_open_door))
    }

    /**
     * The callback receives the same text that is displayed on the row.
     */
    fun setItem1(text: String, onClick: Item1Click): OpenDoorPopup {
        item1.text = text
        item1.setOnClickListener {
            onClick.onClick(text)
            dismiss()
        }
        return this
    }

    /**
     * Unlike item1, this callback receives no arguments.
     */
    fun setItem2(text: String, onClick: Item2Click): OpenDoorPopup {
        item2.text = text
        item2.setOnClickListener {
            onClick.onClick()
            dismiss()
        }
        return this
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        item1 = contentView.findViewById(R.id.tv_item_1)
        item2 = contentView.findViewById(R.id.tv_item_2)
    }

    /**
     * The scale goes from the RIGHT/TOP directions to LEFT/BOTTOM. onCreateDismissAnimation swaps
     * the two pairs so that closing reverses opening.
     */
    override fun onCreateShowAnimation(): Animation {
        val scaleConfig: ScaleConfig = ScaleConfig()
            .from(Direction.RIGHT, Direction.TOP)
            .to(
                Direction.LEFT,
                Direction.BOTTOM
            )
            .duration(300)
        return AnimationHelper.asAnimation()
            .withScale(scaleConfig)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        val scaleConfig: ScaleConfig = ScaleConfig()
            .from(Direction.LEFT, Direction.BOTTOM)
            .to(
                Direction.RIGHT,
                Direction.TOP
            )
            .duration(300)
        return AnimationHelper.asAnimation()
            .withScale(scaleConfig)
            .toDismiss()
    }

    /**
     * The two fun interfaces let callers pass plain Kotlin lambdas. Item1Click carries the row
     * text, and Item2Click carries nothing.
     */
    fun interface Item1Click {
        fun onClick(text: String)
    }

    fun interface Item2Click {
        fun onClick()
    }
}
