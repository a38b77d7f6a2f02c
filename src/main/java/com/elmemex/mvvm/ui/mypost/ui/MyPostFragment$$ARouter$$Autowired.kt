/*
 * Copies the "pageName" argument into a MyPostFragment's pageName field, keeping the field's
 * current value when that key is absent.
 */
package com.elmemex.mvvm.ui.mypost.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyPostFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MyPostFragment
    // The arguments Bundle is asserted non-null, so the fragment must have arguments set before
    // inject runs.
    substitute.pageName = substitute.getArguments()!!.getString("pageName", substitute.pageName)
  }
}
