/*
 * Same injector for the property detail activity: showInvoice and then billId are read from the
 * intent. Each keeps the field's current value, false or 0, when its extra is absent.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `PayDetailPropertyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PayDetailPropertyActivity

        substitute.showInvoice =
            substitute.intent.getBooleanExtra("showInvoice", substitute.showInvoice)
        substitute.billId = substitute.intent.getIntExtra("billId", substitute.billId)
    }
}
