/*
 * Carries one Int count; data class gives value-based equality and copy.
 */
package com.elmemex.mvvm.ui.xll.bus

import androidx.annotation.Keep

@Keep
data class XllAnnouncementReadBus(val count: Int)
