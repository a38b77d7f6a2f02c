/*
 * Runs when ARouter injects XllJoinGroupActivity and copies the clubId route extra into it. The
 * field keeps its current value when there are no extras or no clubId.
 */
package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `XllJoinGroupActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as XllJoinGroupActivity
        // getString returns the passed default when the key is absent, and the Elvis covers
        // missing extras.
        substitute.clubId = substitute.intent.extras?.getString("clubId", substitute.clubId) ?: substitute.clubId
    }
}
