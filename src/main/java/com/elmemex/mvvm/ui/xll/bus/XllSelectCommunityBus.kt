/*
 * Wraps a list of XllCommunityBean; equality compares list contents element-wise.
 */
package com.elmemex.mvvm.ui.xll.bus

import androidx.annotation.Keep
import com.elmemex.mvvm.ui.xll.bean.XllCommunityBean

@Keep
data class XllSelectCommunityBus(val list: List<XllCommunityBean>)
