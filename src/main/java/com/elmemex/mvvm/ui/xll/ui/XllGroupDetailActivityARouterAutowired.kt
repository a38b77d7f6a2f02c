/*
 * Injects route parameters into `XllGroupDetailActivity`: `inject` copies the intent's "content"
 * Parcelable into the activity's `content` field.
 */
package com.elmemex.mvvm.ui.xll.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by name from the target class name
class `XllGroupDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java
        )
        // The cast throws if the target is not an `XllGroupDetailActivity`.
        val substitute = target as XllGroupDetailActivity
        // Yields null when the extra is missing.
        substitute.content = substitute.intent.getParcelableExtra("content")
    }
}
