/*
 * Copies the "position" argument into a MyActivityFrg's position field and keeps the current value
 * when the key is absent. ARouter's inject call in onViewCreated runs this.
 */
package com.elmemex.mvvm.ui.myactivity.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyActivityFrg$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as MyActivityFrg).position = target.arguments!!.getInt("position", target.position)
    }
}
