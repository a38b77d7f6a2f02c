/*
 * Fills MainAdActivity's bean from the "bean" Parcelable extra of the Intent that launched it,
 * when ARouter injects the activity.
 */
package com.elmemex.mvvm.ui.mainad.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sytenia.neighborhood.model.adv.PropertyADBean

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `MainAdActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
      
  override fun inject(target: Any?) {
            // Fetched on every injection; the lookup goes through ARouter navigation before any
            // field is set.
            serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
            
          // The target must be a MainAdActivity, or this cast throws ClassCastException.
          val substitute = target as MainAdActivity
          
          substitute.bean = substitute.intent.getParcelableExtra<com.sytenia.neighborhood.model.adv.PropertyADBean>("bean")
      }
}
