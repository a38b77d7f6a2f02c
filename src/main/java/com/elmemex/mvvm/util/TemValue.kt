/*
 * Holds values for a single page in static fields that last until they are overwritten.
 */
package com.elmemex.mvvm.util

import com.sytenia.neighborhood.model.adv.PropertyADBean

/**
 * 当前页面不需要持久保存，只供当时页面使用的临时数据缓存。
 */
class TemValue {

    //检测时返回的支付宝
    companion object {
        @JvmField
        var checkZfbUrl: String? = null
        var adBean: PropertyADBean? = null
    }
}
