/*
 * Wraps GlideRoundTransform in RequestOptions, so callers get rounded corners of the given dp
 * radius in one call.
 */
package com.elmemex.mvvm.ui.mycollection.util

import android.content.Context
import com.bumptech.glide.request.RequestOptions

object GlideUtil {
    fun getRoundRe(context: Context?, radius: Int): RequestOptions {
        return RequestOptions()
            .transform(GlideRoundTransform(context, radius))
        }
}
