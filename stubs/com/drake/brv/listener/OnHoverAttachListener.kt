// Stand-in for BRV (com.drake.brv), which no registry serves: only the members this project calls.
package com.drake.brv.listener

import android.view.View

/** Told when a hovering row's view starts and stops hovering. */
interface OnHoverAttachListener {
    fun attachHover(v: View)
    fun detachHover(v: View)
}
