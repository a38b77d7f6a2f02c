/*
 * Copies the billId and showInvoice intent extras into the presale activity's fields when ARouter
 * injects it. Each read falls back to the field's current value, so a missing billId stays 0 and
 * the activity closes.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `PayDetailPreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other target is passed in.
        val substitute = target as PayDetailPreActivity

        substitute.billId = substitute.intent.getIntExtra("billId", substitute.billId)
        substitute.showInvoice =
            substitute.intent.getBooleanExtra("showInvoice", substitute.showInvoice)
    }
}
