/*
 * When ARouter injects the activity, this reads the serializable "list" extra from the intent and
 * assigns it to the activity's list field.
 */
package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `XllSelectCommunityActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as XllSelectCommunityActivity

    // If the extra is missing, list is set to null.
    substitute.list = substitute.getIntent().getSerializableExtra("list") as ArrayList<String>?
  }
}
