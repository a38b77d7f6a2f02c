/*
 * Copies the "position" argument from the fragment's bundle into its position field, keeping the
 * current value when the key is absent; ARouter runs inject when the fragment calls inject on
 * itself.
 */
package com.elmemex.mvvm.ui.questionnaire.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QuestionnaireFrg$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as QuestionnaireFrg
        // Requires an arguments bundle, because the !! throws when none was set.
        substitute.position = substitute.arguments!!.getInt("position", substitute.position)
    }
}
