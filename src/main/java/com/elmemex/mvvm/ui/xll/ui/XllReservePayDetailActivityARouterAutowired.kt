/*
 * Fills the activity's content field from the parcelable intent extra named content when ARouter
 * injects it.
 */
package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elmemex.mvvm.ui.xll.bean.XllReserveBean

class `XllReservePayDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not this activity makes the cast throw ClassCastException.
        val substitute = target as XllReservePayDetailActivity
        substitute.content = substitute.intent.getParcelableExtra<XllReserveBean.Content>("content")
    }
}
