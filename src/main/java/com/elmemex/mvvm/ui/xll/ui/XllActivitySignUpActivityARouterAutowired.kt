package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `XllActivitySignUpActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as XllActivitySignUpActivity
        // Keeps the current activityId when there are no extras or the key is absent.
        substitute.activityId = substitute.intent.extras?.getString("activityId", substitute.activityId) ?: substitute.activityId
    }
}
