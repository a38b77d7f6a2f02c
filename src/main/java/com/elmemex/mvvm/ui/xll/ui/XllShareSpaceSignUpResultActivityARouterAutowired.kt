/*
 * Fills XllShareSpaceSignUpResultActivity's router fields from its launching Intent. free and
 * payCode fall back to the field's current value when their extra is missing. bean arrives as a
 * string extra and becomes an XllShareSpaceSignUpResp only through a registered
 * SerializationService.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceSignUpResp

class `XllShareSpaceSignUpResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target: XllShareSpaceSignUpResultActivity = `object` as XllShareSpaceSignUpResultActivity
        target.free = target.intent.getBooleanExtra("free", target.free)
        // Without a registered SerializationService the bean is not parsed, an error is logged and
        // the field keeps its prior value, null by default.
        if (null != serializationService) {
            target.bean = serializationService!!.parseObject<XllShareSpaceSignUpResp>(
                target.intent.getStringExtra("bean"),
                object : TypeWrapper<XllShareSpaceSignUpResp>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'bean' in class 'XllShareSpaceSignUpResultActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        // Extras are checked for null first because getString with a default needs a Bundle; the
        // default keeps payCode unchanged when the key is absent.
        target.payCode =
            if (target.intent.extras == null) target.payCode else target.intent.extras!!
                .getString("payCode", target.payCode)
    }
}
