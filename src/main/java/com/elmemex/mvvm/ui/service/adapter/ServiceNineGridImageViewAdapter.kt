/*
 * Loads each nine-grid cell's image with Glide, showing a light-gray placeholder until the image
 * is ready. A null image view skips loading.
 */
package com.elmemex.mvvm.ui.service.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elmemex.mvvm.entity.ServiceEntrustItemThemeFile
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter

class ServiceNineGridImageViewAdapter : NineGridImageViewAdapter<ServiceEntrustItemThemeFile>() {

    override fun onDisplayImage(context: Context, imageView: ImageView?, t: ServiceEntrustItemThemeFile?) {
        imageView?.let {
            Glide.with(imageView.context)
                .load(t?.url ?: "")
                .placeholder(ColorDrawable(Color.LTGRAY))
                .into(imageView)
        }
    }



}
