/*
 * Fills XllGroupMemberActivity.clubId from the intent's "clubId" string extra, and keeps the
 * current value when there are no extras or the key is missing.
 */
package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `XllGroupMemberActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other object type makes this cast throw ClassCastException.
        val target = `object` as XllGroupMemberActivity
        target.clubId =
            if (target.intent.extras == null) target.clubId else target.intent.extras!!
                .getString("clubId", target.clubId)
    }
}
