package com.elmemex.mvvm.util.binding_adapter

import android.widget.BaseAdapter

/**
 * GridView adapter filled through the "adapter"/"dataList" binding of BindingAdapter.initGridView:
 * it holds the items, subclasses draw them in getView.
 */
abstract class BaseListAdapter : BaseAdapter() {

    protected val data = ArrayList<Any>()

    /**
     * Replaces the items and redraws; null leaves the grid empty, matching the click lookup that
     * indexes into the same list.
     */
    fun setData(list: List<Any>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Any = data[position]

    override fun getItemId(position: Int): Long = position.toLong()
}
