/*
 * Injects the routed activity's roomId from its intent extras. When extras exist, it reads the
 * "roomId" string and keeps the field's current value if the key is absent. Without extras, the
 * field stays as it was.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<activity>$$ARouter$$Autowired"
public class `RoomPayRecordActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val target = `object` as RoomPayRecordActivity
        if(target.intent.getExtras() == null) {
            target.roomId = target.roomId
        } else {
            target.roomId = target.intent.getExtras()!!.getString("roomId", target.roomId)
        }

    }
}
