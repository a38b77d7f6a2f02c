package com.elmemex.mvvm.ui.mainad.model

import android.os.Handler
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.elmemex.mvvm.ui.base.CommonViewModel

class MainAdModel : CommonViewModel() {
    private var addAvdStayAndClickJsonThread: JsonThread? = null

    /**
     * The activity passes type 1 with the stay time in seconds, and type 2 for a click with
     * stayTime left at 0.
     */
    fun doAddAvdStayAndClick(
        activity: BaseFragmentActivity,
        mHandler: Handler,
        orgId: String?,
        advertiseId: String?,
        type: Int,
        stayTime: Int = 0,
    ) {
        // Stops any earlier request first, so at most one upload thread is held and the field
        // always points at the running one.
        activity.stopHttpThread(addAvdStayAndClickJsonThread)
        addAvdStayAndClickJsonThread = JsonThreadFactory.addAvdStayAndClick(
            activity.requestQueue,
            mHandler,
            orgId,
            advertiseId,
            type,
            stayTime
        )
        activity.startHttpThread(addAvdStayAndClickJsonThread)
    }
}
