package com.elmemex.mvvm.ui.complain.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elmemex.mvvm.ext.toPx
import com.galvivik.xinghe.R
import com.luck.picture.lib.entity.LocalMedia

/**
 * The picked images, followed by an "add" cell while fewer than selectMax are picked; a tap on
 * that cell calls onAddPicClick. The list is the caller's own, so changing it and notifying
 * updates the grid.
 */
class ImageSelectGridAdapter(private val context: Context, private val onAddPicClick: () -> Unit) :
    RecyclerView.Adapter<ImageSelectGridAdapter.Holder>() {

    private var selectList: List<LocalMedia> = emptyList()
    private var selectMax = 9

    fun setSelectList(list: List<LocalMedia>) {
        selectList = list
    }

    fun setSelectMax(max: Int) {
        selectMax = max
    }

    override fun getItemCount(): Int =
        if (selectList.size < selectMax) selectList.size + 1 else selectMax

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(context)
        image.layoutParams = ViewGroup.MarginLayoutParams(80.toPx, 80.toPx).apply {
            setMargins(4.toPx, 4.toPx, 4.toPx, 4.toPx)
        }
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val image = holder.itemView as ImageView
        if (position < selectList.size) {
            val media = selectList[position]
            // The compressed file when there is one, as UploadUtils sends it.
            val path = if (!media.compressPath.isNullOrBlank()) media.compressPath else media.availablePath
            Glide.with(context).load(path).into(image)
            image.setOnClickListener(null)
        } else {
            Glide.with(context).clear(image)
            image.setImageResource(R.drawable.icon_addpic)
            image.setOnClickListener { onAddPicClick() }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
