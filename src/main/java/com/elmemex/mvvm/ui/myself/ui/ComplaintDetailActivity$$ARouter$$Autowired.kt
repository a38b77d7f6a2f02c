package com.elmemex.mvvm.ui.myself.ui

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `ComplaintDetailActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any?) {
          val substitute = target as ComplaintDetailActivity
          // The complaint id the list row passes under "id"; it stays as it was when the extra is missing.
          substitute.id = substitute.intent.getStringExtra("id") ?: substitute.id
      }
}
