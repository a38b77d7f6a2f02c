/*
 * Shows strings as flow-layout tags, each with a text label and a delete icon. Tapping the icon
 * only reports the tag's position to the optional listener; the adapter itself removes nothing.
 */
package com.elmemex.mvvm.ui.car.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galvivik.xinghe.R
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter

class LicensePlateAdapter(context: Context, val listener: OnDelDataListener?) :
    BaseTagAdapter<String, LicensePlateAdapter.ViewHolder ?>(context) {

    /**
     * 创建ViewHolder
     */
    override fun newViewHolder(convertView: View): ViewHolder{
        return LicensePlateAdapter.ViewHolder(convertView)
    }

    /**
     * 处理绑定
     */
    override fun convert(holder: ViewHolder?, item: String?, position: Int){
        holder?.textView?.text = item
        // Position is the one given at bind time; with a null listener the tap does nothing.
        holder?.image?.setOnClickListener {
            listener?.onDel(position)
        }
    }

    /**
     * 返回标签的layout
     */
    override fun getLayoutId(): Int {
       return R.layout.view_license_plate_history;
    }

    /**
     * Both ids must exist in the tag layout.
     */
    class ViewHolder(view: View) {
        val textView: TextView = view.findViewById(R.id.tv_tag)
        val image: ImageView = view.findViewById(R.id.iv_del)
    }

    interface OnDelDataListener {
        fun onDel(position:Int)
    }
}
