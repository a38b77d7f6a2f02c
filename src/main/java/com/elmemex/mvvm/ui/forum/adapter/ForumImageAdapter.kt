/*
 * Shows picked media as thumbnails, each loaded by Glide from its real path, with an optional
 * delete button. Callers assign mediaList to refresh the list, toggle isShowDelete, and set
 * onImageClick to get the tapped position for a delete or a preview.
 */
package com.elmemex.mvvm.ui.forum.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvivik.xinghe.R
import com.luck.picture.lib.entity.LocalMedia

class ForumImageAdapter : RecyclerView.Adapter<ForumImageAdapter.ViewHolder>() {

    var mediaList: List<LocalMedia> = listOf()
        set(value) {
            notifyDataSetChanged()
            field = value
        }
    var isShowDelete = true
    var onImageClick: OnImageClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_forum_image, parent, false)

        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView.context).load(mediaList[position].realPath)
            .into(holder.ivImage)

        // Visibility is set on every bind because holders are recycled, and a reused holder would
        // otherwise keep the state from its last item.
        holder.ivDelete.visibility = if (isShowDelete) View.VISIBLE else View.GONE

        holder.ivDelete.setOnClickListener {
            onImageClick?.onDelete(position)
        }
        holder.ivImage.setOnClickListener {
            onImageClick?.onClick(position)
        }
    }

    override fun getItemCount() = mediaList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        var ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)
    }

    /**
     * The host implements this to act on a tapped item. Both callbacks get the position captured
     * at bind time, which the host can use to index mediaList.
     */
    interface OnImageClick {
        fun onDelete(position: Int)
        fun onClick(position: Int)
    }
}
