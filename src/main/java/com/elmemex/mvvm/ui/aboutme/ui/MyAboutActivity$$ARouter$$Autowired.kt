/*
 * Copies the "positionName" extra from a MyAboutActivity's intent into its positionName field.
 * When the intent has no extras, or the key is absent, the field keeps the value it already had.
 */
package com.elmemex.mvvm.ui.aboutme.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyAboutActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    // The cast throws ClassCastException if target is not a MyAboutActivity.
    target as MyAboutActivity
    target.positionName = if (target.getIntent().getExtras() == null) target.positionName else target.getIntent().getExtras()?.getString("positionName", target.positionName) ?: target.positionName
  }
}
