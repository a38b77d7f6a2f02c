/*
 * Injects the "position" route argument into a GoodHouseChildFragment when ARouter's inject is
 * called on it.
 */
package com.elmemex.mvvm.ui.goodhouse.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GoodHouseChildFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as GoodHouseChildFragment
        // When the key is missing, the fragment's current position, -1 by default, is kept.
        substitute.position = substitute.arguments!!.getInt("position", substitute.position)
    }
}
