/*
 * Wraps one Int count in a data class with value equality.
 */
package com.elmemex.mvvm.ui.xll.bus

import androidx.annotation.Keep

@Keep
data class XllNoticeReadBus(val count: Int)
