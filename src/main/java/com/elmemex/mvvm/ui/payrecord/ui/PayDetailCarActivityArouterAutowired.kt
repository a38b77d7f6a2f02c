/*
 * Injects the routed onlineOrderSn and payTime strings into PayDetailCarActivity from the intent
 * extras.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayDetailCarActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService?=null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java);
        var substitute = target as PayDetailCarActivity

        // With no extras bundle, or with the key absent or null, the field keeps its current
        // value, which is its null default.
        substitute.onlineOrderSn = if (substitute.getIntent().getExtras() == null) substitute.onlineOrderSn else substitute.getIntent().getExtras()!!.getString("onlineOrderSn", substitute.onlineOrderSn)

        substitute.payTime = if (substitute.getIntent().getExtras() == null) substitute.payTime else substitute.getIntent().getExtras()!!.getString("payTime", substitute.payTime)

    }
}
