/*
 * Feeds image cells to an AdapterView. While no list is set it shows three loading placeholders.
 * Once setData gives a list, each cell loads its image with Glide. setData only swaps the
 * reference, so the caller must refresh the view.
 */
package com.elmemex.mvvm.ui.community.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.ViewHolder
import com.sytenia.neighborhood.model.property.PropertyImageBean
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil

class CommunityImageListAdapter(
    private val mContext: Context,
    private var mList: MutableList<out PropertyImageBean>?
) : BaseAdapter() {
    private val res_Ids = intArrayOf(
        R.drawable.widget_dpic_loading,
        R.drawable.widget_dpic_loading,
        R.drawable.widget_dpic_loading
    )

    fun setData(list: MutableList<out PropertyImageBean>?) {
        mList = list
    }

    override fun getCount(): Int {
        // A null list yields three placeholder cells, while an empty list yields none.
        return if (mList == null) res_Ids.size else mList!!.size
    }

    override fun getItem(i: Int): Any {
        // Works only after a list is set, because !! throws on a null mList.
        return mList!![i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {

// 得到viewholder
        val vh: ViewHolder = ViewHolder.getInstanceHolder(
            mContext, view, viewGroup,
            R.layout.image_list_item_for_community, i
        )
        val imageView: ImageView = vh.getView(R.id.img)
// 根据数据源的datalist分别修改组件的属性值


        if (mList == null) {
            imageView.setImageResource(res_Ids[i])
        } else {
            // The count equals the list size, so i % size leaves i unchanged, for example 2 % 3 =
            // 2.
            val tempRsId: PropertyImageBean = mList!![i % mList!!.size]
            if (tempRsId.isGif) {
                Glide.with(mContext).asGif()
                    .load(tempRsId.getResourceId())
                    .into(imageView)
            } else {
                // TextUtils.isEmpty is true for null or "", and in that case the full url is used
                // instead of the thumbnail.
                val imageLink: String = if(TextUtils.isEmpty(tempRsId.thumb_1)){
                    tempRsId.url
                }else{
                    tempRsId.thumb_1
                }
                // The loading drawable shows until the load finishes, with corners rounded by 4
                // through GlideUtil.
                Glide.with(mContext).load(imageLink)
                    .placeholder(R.drawable.widget_dpic_loading)
                    .apply(GlideUtil.getRoundRe(mContext, 4))
                    .into(imageView)
            }
        }
        return vh.convertView
    }
}
