package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elmemex.mvvm.ui.xll.bean.XllNewsHonourPageBean

// ARouter finds this injector by its class name
class `XllNewsHonourFrg$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as XllNewsHonourFrg
        // Keeps the current content when there are no arguments or the key is absent.
        substitute.content = substitute.arguments?.getParcelable<XllNewsHonourPageBean>("content") ?: substitute.content
    }
}
