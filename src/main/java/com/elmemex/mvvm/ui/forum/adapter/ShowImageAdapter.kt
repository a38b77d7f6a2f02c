/*
 * Shows full-size previews of picked media in PhotoView items, loaded by Glide from each item's
 * available path. Assigning data refreshes the list, and a tap on any image calls onViewTap.doAnim
 * so the host can run its own animation.
 */
package com.elmemex.mvvm.ui.forum.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvivik.xinghe.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.utils.ActivityCompatHelper

class ShowImageAdapter : RecyclerView.Adapter<ShowImageAdapter.ViewHolder>() {

    var data: List<LocalMedia> = listOf()
        set(value) {
            notifyDataSetChanged()
            field = value
        }
    var onViewTap: OnViewTap? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_show_image, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When ActivityCompatHelper rejects the view's context, binding stops without loading, so
        // a recycled view keeps whatever image it last showed.
        if (!ActivityCompatHelper.assertValidRequest(holder.iv.context)) {
            return
        }
        Glide.with(holder.iv.context).load(data[position].availablePath).into(holder.iv)

        // Tap coordinates are ignored, so a tap anywhere on the image has the same effect.
        holder.iv.setOnViewTapListener { _, _, _ ->
            onViewTap?.doAnim()
        }
    }

    override fun getItemCount() = data.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: PhotoView = itemView.findViewById(R.id.preview_image)

    }

    interface OnViewTap {
        fun doAnim()
    }
}
