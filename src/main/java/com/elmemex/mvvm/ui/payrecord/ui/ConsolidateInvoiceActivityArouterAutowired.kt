/*
 * Injects the routed extras into ConsolidateInvoiceActivity by reading the "list" serializable
 * extra and casting it to an ArrayList of payment records.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean

class `ConsolidateInvoiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService?=null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java);
        var substitute = target as ConsolidateInvoiceActivity

        // An absent extra yields null, overwriting the field's empty default; an extra of another
        // type fails the cast.
        substitute.list = substitute.getIntent().getSerializableExtra("list") as java.util.ArrayList<ParkingPayHistoryBean>?

    }
}
