/*
 * Copies the "list" extra from the launching intent into a CarInvoiceOrderActivity when ARouter
 * injection runs; the target must be that activity, or the cast fails.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the autowired intent extras into [CarInvoiceOrderActivity]. */
class `CarInvoiceOrderActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CarInvoiceOrderActivity
    // The nullable cast leaves list null when the intent carries no "list" extra.
    substitute.list = substitute.intent.getSerializableExtra("list") as java.util.ArrayList<com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean.Order>?
  }
}
