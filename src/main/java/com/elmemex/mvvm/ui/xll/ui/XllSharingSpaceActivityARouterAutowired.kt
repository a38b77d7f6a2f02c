/*
 * When ARouter's inject is called, copies the "id" string extra from the activity's intent into
 * its id field, keeping the current value if the extras or the key are missing.
 */
package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `XllSharingSpaceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as XllSharingSpaceActivity
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
    }
}
