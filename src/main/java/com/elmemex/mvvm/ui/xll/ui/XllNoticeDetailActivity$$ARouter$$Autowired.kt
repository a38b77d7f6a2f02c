package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by ARouter through its class name; copies the "id" extra into the activity.
class `XllNoticeDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as XllNoticeDetailActivity
        // If there are no extras or no "id" key, the current id is kept rather than cleared to
        // null.
        substitute.id = substitute.intent.extras?.getString("id", substitute.id)?:substitute.id
    }
}
