/*
 * Keeps the personalized-recommendation switch, the main ad switch, the id of the last shown popup
 * ad and the date an ad was closed in the default MMKV store, with one lazily created instance
 * shared by all callers. The saved ad id and close date are read back only to test for an exact
 * string match.
 */
package com.elmemex.mvvm.util

import com.sytenia.neighborhood.utils.DateUtil
import com.tencent.mmkv.MMKV

class MMKVUtil {
    // 获取默认实例
    private val kv: MMKV = MMKV.defaultMMKV()

    // 个性化推荐开关，默认开启
    var personalizedRecommendation: Boolean
        get() = kv.getBoolean("personalized_recommendation", true)
        set(value) {
            kv.putBoolean("personalized_recommendation", value)
        }

    // 记录关闭广告的日期（当天）
    fun setCloseAdTime() {
        kv.putString("closeAdTime", DateUtil.getCurrentDay())
    }

    // MainAd开关，默认开启
    var mainAdShow: Boolean
        get() = kv.getBoolean("MainAdShow", true)
        set(value) {
            kv.putBoolean("MainAdShow", value)
        }

    fun getMainAdIdShow(id:String):Boolean{
        val adId = kv.getString("MainAdShowId", "")
        if(adId.equals(id)){
           //等于当前屏弹窗广告id
           return true
        }
        return false
    }

    fun setMainAdIdShow(id:String){
        kv.putString("MainAdShowId", id)
    }

    fun getCloseAdTimeIsNow():Boolean{
        val closeAdTime = kv.getString("closeAdTime", "")
        // The check is true only on the same day the close was saved, so a date saved on an
        // earlier day no longer matches.
        if(closeAdTime.equals(DateUtil.getCurrentDay())){
            return true
        }
        return false
    }

    companion object {
        /**
         * With SYNCHRONIZED, only one thread builds the instance even if several ask for it at
         * once.
         */
        val instance: MMKVUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            MMKVUtil()
        }
    }
}
