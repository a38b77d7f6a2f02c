/*
 * Fills MyCollectionFragment's pageName from its arguments bundle when ARouter's inject is called
 * on it.
 */
package com.elmemex.mvvm.ui.mycollection.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the fragment's class name plus "$$ARouter$$Autowired"
class `MyCollectionFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(
                SerializationService::class.java
            )
        // Needs a non-null target with an arguments bundle; with no "pageName" key the current
        // value is kept.
        val substitute = target as MyCollectionFragment?
        substitute!!.pageName = substitute.arguments!!.getString("pageName", substitute.pageName)
    }
}
