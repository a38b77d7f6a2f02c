/*
 * Copies intent extras onto CheckOutActivity's @JvmField fields when the activity calls ARouter's
 * inject. A field keeps its current value when its key is missing.
 */
package com.elmemex.mvvm.ui.checkout.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CheckOutActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
    val substitute = target as CheckOutActivity
    // The elvis fallback also keeps the current value when extras are null.
    substitute.reserveId = substitute.intent.extras?.getString("reserveId",substitute.reserveId)?: substitute.reserveId ;
    substitute.name = substitute.intent.extras?.getString("name",substitute.name)?: substitute.name ;
    substitute.userPhone = substitute.intent.extras?.getString("userPhone",substitute.userPhone)?: substitute.userPhone ;
    substitute.personNum = substitute.intent.extras?.getString("personNum",substitute.personNum)?: substitute.personNum ;
    substitute.date = substitute.intent.extras?.getString("date",substitute.date)?: substitute.date ;
    // Int and boolean extras are read straight from the intent, with the current value as the
    // default; reserveChargeId must be non-null here.
    substitute.reserveChargeId = substitute.intent.getIntExtra("reserveChargeId",substitute.reserveChargeId!!) ;
    substitute.price = substitute.intent.extras?.getString("price",substitute.price)?: substitute.price ;
    substitute.byShareSpace = substitute.intent.getBooleanExtra("byShareSpace",substitute.byShareSpace) ;
  }
}
