/*
 * Copies four string extras from the launching intent onto a CarInvoiceDetailActivity when ARouter
 * injects it. Each field keeps its existing value when the extras bundle is missing or the key is
 * absent.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `CarInvoiceDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a CarInvoiceDetailActivity; any other object makes this cast throw.
        val substitute = target as CarInvoiceDetailActivity
        // Extra keys must match the names used when the route is built.
        substitute.onlineOrderSn =
            substitute.intent.extras?.getString("onlineOrderSn", substitute.onlineOrderSn)
                ?: substitute.onlineOrderSn
        substitute.payTime =
            substitute.intent.extras?.getString("payTime", substitute.payTime) ?: substitute.payTime
        substitute.areaCode =
            substitute.intent.extras?.getString("areaCode", substitute.areaCode)
                ?: substitute.areaCode
        substitute.payAmount =
            substitute.intent.extras?.getString("payAmount", substitute.payAmount)
                ?: substitute.payAmount
    }
}
