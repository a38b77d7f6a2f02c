/*
 * When ARouter injects XllSelectTipActivity, copies the serializable selectIdList extra from its
 * Intent into the field, keeping the field's current value, an empty list by default, when the
 * extra is absent.
 */
package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `XllSelectTipActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target: XllSelectTipActivity = `object` as XllSelectTipActivity
        target.selectIdList = target.intent.getSerializableExtra("selectIdList") as ArrayList<String>?
            ?: target.selectIdList
    }
}
