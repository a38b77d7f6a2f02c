/*
 * Copies the "cityId" string and the "cityList" serializable extra from the launching intent into
 * HelpFindHouseActivity's matching fields when ARouter injects the activity.
 */
package com.elmemex.mvvm.ui.goodhouse.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sytenia.neighborhood.model.user.CityInfo

class `HelpFindHouseActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as HelpFindHouseActivity
        // With no extras the current cityId stays; with extras but no "cityId" key, getString
        // falls back to the current value.
        substitute.cityId = if (substitute.intent.extras == null) substitute.cityId
            else substitute.intent.extras!!.getString("cityId", substitute.cityId)
        substitute.cityList = substitute.intent.getSerializableExtra("cityList") as java.util.ArrayList<CityInfo>?
    }
}
