/*
 * Feeds strings to a XUI flow layout as tags: each item inflates item_find_house_area and shows
 * the string unchanged in its tv_tag TextView.
 */
package com.elmemex.mvvm.ui.goodhouse.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.galvivik.xinghe.R
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter

class FindHouseAreaAdapter(context: Context) :
    BaseTagAdapter<String, TextView>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_find_house_area
    }

    /**
     * The holder is that TextView itself, with no wrapper around it.
     */
    override fun newViewHolder(convertView: View): TextView {
        return convertView.findViewById(R.id.tv_tag)
    }

    override fun convert(holder: TextView, item: String, position: Int) {
        holder.text = item
    }
}
