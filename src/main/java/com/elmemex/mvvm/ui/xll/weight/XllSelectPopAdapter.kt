/*
 * Adapter that shows each PopBean's name as one TextView row and forwards taps to the OnClick
 * passed in. Each tap carries the zero-based position and the bean. Rows are inflated from
 * item_xll_select_list, and the list is only read here, never changed.
 */
package com.elmemex.mvvm.ui.xll.weight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvivik.xinghe.R

class XllSelectPopAdapter(
    private val lists: List<PopBean>,
    val onClick: OnClick
) :
    RecyclerView.Adapter<XllSelectPopAdapter.ViewHolder>() {

    interface OnClick{
        fun onClick(position: Int,content: PopBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_xll_select_list, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            tv.text = lists[position].name

            // The listener keeps the position from bind time, so it matches the list only while
            // the list stays unchanged. Rebinding the row replaces the listener.
            tv.setOnClickListener {
                onClick.onClick(position,lists[position])
            }
        }

    }

    override fun getItemCount(): Int {
        return lists.size
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tv: TextView = v.findViewById(R.id.tv)

    }

}
