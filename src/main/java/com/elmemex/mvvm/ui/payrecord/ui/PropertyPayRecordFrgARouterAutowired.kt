/*
 * Copies the boolean stored under "isReserve" in the fragment arguments into
 * PropertyPayRecordFrg.isReserve, keeping its current value when the key is absent.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `PropertyPayRecordFrg$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PropertyPayRecordFrg
        // The !! throws without arguments, which is why the fragment calls inject only when
        // arguments are present.
        substitute.isReserve = substitute.getArguments()!!.getBoolean("isReserve", substitute.isReserve)
    }
}
