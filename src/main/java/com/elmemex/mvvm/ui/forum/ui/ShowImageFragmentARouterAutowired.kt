/*
 * Copies the fragment's "count" and "data" arguments into its fields on injection. count keeps its
 * current value when its key is absent. The arguments bundle must be set, and "data" must hold an
 * ArrayList of LocalMedia.
 */
package com.elmemex.mvvm.ui.forum.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia

class `ShowImageFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ShowImageFragment
        substitute.count = substitute.arguments!!.getInt("count", substitute.count)
        substitute.data = substitute.arguments!!.getSerializable("data") as java.util.ArrayList<LocalMedia>
    }
}
