package com.elmemex.mvvm.ui.door

import com.alibaba.android.arouter.facade.template.ISyringe
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `OpenDoorActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as OpenDoorActivity
        // A missing extra keeps the field's default (-1 brand, empty org, empty list).
        substitute.resultBrand = substitute.intent.getIntExtra("resultBrand", substitute.resultBrand)
        substitute.orgId = substitute.intent.getStringExtra("orgId") ?: substitute.orgId
        substitute.myCommunityInfoList =
            substitute.intent.getParcelableArrayListExtra<MyCommunityInfo>("myCommunityInfoList") ?: substitute.myCommunityInfoList
    }
}
