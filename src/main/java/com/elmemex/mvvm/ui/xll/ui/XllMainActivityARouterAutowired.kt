/*
 * Runs when ARouter injects XllMainActivity and copies showWhichPage and tabArray from the
 * launching intent.
 */
package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `XllMainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as XllMainActivity
        // When the extra is absent, the current value is kept, which is 1 by default.
        substitute.showWhichPage = substitute.intent.getIntExtra("showWhichPage", substitute.showWhichPage)
        // A missing extra writes null here, replacing the empty-array default.
        substitute.tabArray = substitute.intent.getSerializableExtra("tabArray") as IntArray?
    }
}
