/*
 * Fills XllActivityDetailWebActivity's content field from the Parcelable "content" extra of its
 * launch intent whenever ARouter's inject is called on that activity.
 */
package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elmemex.mvvm.ui.xll.bean.XllActivityBean

class `XllActivityDetailWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed any other kind of object.
        target as XllActivityDetailWebActivity
        target.content = target.intent.getParcelableExtra<XllActivityBean.Content>("content")
    }
}
