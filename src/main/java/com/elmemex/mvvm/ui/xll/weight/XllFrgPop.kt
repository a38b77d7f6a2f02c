/*
 * Shows a three-row popup menu on BasePopupWindow and reports which row was tapped. The
 * constructor sets the content layout, and the library's onViewCreated then binds the three text
 * rows. Each tap passes a fixed number from 1 to 3 to the optional callback and then closes the
 * popup. The show and dismiss animations each run a 300 ms scale between the same two corners, in
 * opposite order.
 */
package com.elmemex.mvvm.ui.xll.weight

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import com.galvivik.xinghe.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig

/**
 * A null onClick is allowed, and a tapped row then only dismisses the popup.
 */
class XllFrgPop(context: Context, val onClick: ItemClick?) : BasePopupWindow(context) {

    private lateinit var item1: TextView
    private lateinit var item2: TextView
    private lateinit var item3: TextView
    interface ItemClick {
        fun onClick(position: Int)
    }

    init {
            setContentView(createPopupById(R.layout.popup_xll_frg))
        setBackground(0) // 去除默认的背景

    }



    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        item1 = contentView.findViewById(R.id.tv_item_1)
        item2 = contentView.findViewById(R.id.tv_item_2)
        item3 = contentView.findViewById(R.id.tv_item_3)

        // Rows report 1, 2 and 3, counting from one, unlike the zero-based positions that
        // XllSelectPopAdapter passes on.
        item1.setOnClickListener{
            onClick?.onClick(1)
            dismiss()
        }
        item2.setOnClickListener{
            onClick?.onClick(2)
            dismiss()
        }
        item3.setOnClickListener{
            onClick?.onClick(3)
            dismiss()
        }


    }


    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().from(Direction.RIGHT, Direction.TOP)
                .to(Direction.LEFT, Direction.BOTTOM)
                .duration(300))
            .toShow()
    }

    /**
     * Swaps the show animation's from and to corners, so dismissing plays the show scale in
     * reverse.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().from(Direction.LEFT, Direction.BOTTOM)
                .to(Direction.RIGHT, Direction.TOP)
                .duration(300))
            .toDismiss()
    }


}
