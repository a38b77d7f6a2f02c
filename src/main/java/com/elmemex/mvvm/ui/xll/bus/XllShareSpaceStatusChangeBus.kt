/*
 * Field-free marker type kept by @Keep; its class alone carries meaning.
 */
package com.elmemex.mvvm.ui.xll.bus

import androidx.annotation.Keep

@Keep
class XllShareSpaceStatusChangeBus
