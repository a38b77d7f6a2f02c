package com.elmemex.mvvm.ui.xll.bus

import androidx.annotation.Keep

/**
 * describe: 活动报名成功
 */
@Keep
class XllSignUpActivitySuccessBus
