/*
 * Binds each OrdinaryBean's tag name into a text row and lets a tap toggle that row between
 * selected and unselected. The click writes the new state to both the view and the item, so the
 * adapter's data list always holds the current choices.
 */
package com.elmemex.mvvm.ui.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.model.home.OrdinaryBean

class HouseKeeperPraiseAdapter : BaseQuickAdapter<OrdinaryBean, BaseViewHolder>(R.layout.item_housekeeper_evaluate) {

    override fun convert(holder: BaseViewHolder, item: OrdinaryBean) {
        val tvContent: TextView = holder.itemView.findViewById(R.id.tv_content)
        tvContent.text = item.tagName
        // Every bind restores the view's selection from the item, so a rebound row keeps
        // its state.
        tvContent.isSelected = item.isSelect
        tvContent.setOnClickListener {
            // The view and the model flip together; changing only the view would be undone on the
            // next bind, which reads item.isSelect.
            if (item.isSelect) {
                tvContent.isSelected = false
                item.isSelect = false

            } else {
                tvContent.isSelected = true
                item.isSelect = true
            }
        }
    }
}
