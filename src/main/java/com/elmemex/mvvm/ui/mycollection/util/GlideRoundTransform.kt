/*
 * A Glide bitmap transformation that center-crops an image to the requested size, then redraws it
 * with rounded corners into a pooled bitmap.
 */
package com.elmemex.mvvm.ui.mycollection.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 图片圆角变换，圆角半径以 dp 为单位
 */
class GlideRoundTransform @JvmOverloads constructor(context: Context?, dp: Int = 4) : BitmapTransformation() {
    /**
     * Corner radius in pixels, set once by init.
     */
    private var radius: Float = 0f
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight))!!
    }

    private fun roundCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null
        // The result bitmap comes from Glide's pool at the cropped size; ARGB_8888 has an alpha
        // channel, so the corners left undrawn can be transparent.
        val result = pool[source.width, source.height, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(result)
        val paint = Paint()
        // The CLAMP shader paints the source's own pixels inside the rounded rect, one to one,
        // since both bitmaps share a size.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}

    init {
        // Converts dp using the system display density: dp 4 at density 2.0 gives a radius of 8f.
        radius = dp * Resources.getSystem().displayMetrics.density
    }
}
