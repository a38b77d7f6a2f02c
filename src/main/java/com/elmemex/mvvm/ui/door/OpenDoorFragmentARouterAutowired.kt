/*
 * Copies the "orgId" and "position" fragment arguments into OpenDoorFragment when ARouter inject
 * is called, keeping each field's current value when its key is missing.
 */
package com.elmemex.mvvm.ui.door

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `OpenDoorFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val openDoorFragment = o as OpenDoorFragment
        // Throws NullPointerException if the fragment has no arguments bundle.
        openDoorFragment.orgId = openDoorFragment.arguments!!
            .getString("orgId", openDoorFragment.orgId)
        openDoorFragment.position = openDoorFragment.arguments!!
            .getInt("position", openDoorFragment.position)
    }
}
