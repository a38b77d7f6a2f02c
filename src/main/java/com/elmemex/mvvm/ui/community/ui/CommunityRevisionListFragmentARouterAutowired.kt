/*
 * When ARouter injects the fragment, copies the "type" int from its arguments into the type field
 * and keeps the current value if the key is absent; !! throws when arguments is null.
 */
package com.elmemex.mvvm.ui.community.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityRevisionListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommunityRevisionListFragment
        substitute.type = substitute.arguments!!.getInt("type", substitute.type)
    }
}
