/*
 * Fills an AboutMeFragment's position and positionName fields from its arguments bundle when
 * ARouter injects it.
 */
package com.elmemex.mvvm.ui.aboutme.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AboutMeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as AboutMeFragment
        // Each field's current value is the fallback, so a missing key leaves the field unchanged;
        // the arguments bundle must be non-null.
        target.position = target.getArguments()!!.getInt("position", target.position)
        target.positionName = target.getArguments()!!.getString("positionName", target.positionName)
    }
}
