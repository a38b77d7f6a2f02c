/*
 * Empty marker type kept by @Keep, so shrinking never renames it.
 */
package com.elmemex.mvvm.ui.xll.bus

import androidx.annotation.Keep

@Keep
class RefreshUnReadBus
