/*
 * Wraps a list of XllTipsBean; data class equality compares lists element-wise.
 */
package com.elmemex.mvvm.ui.xll.bus

import androidx.annotation.Keep
import com.elmemex.mvvm.ui.xll.bean.XllTipsBean

@Keep
data class XllSelectTipsBus(val list: List<XllTipsBean>)
