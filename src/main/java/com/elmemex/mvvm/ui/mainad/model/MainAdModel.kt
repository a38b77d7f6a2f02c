package com.elmemex.mvvm.ui.mainad.model

import android.os.Handler
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.elmemex.mvvm.ui.base.CommonViewModel

class MainAdModel : CommonViewModel() {
    private var addAvdStayAndClickJsonThread: JsonThread? = null
    private var addAvdStayAndClickType: Int? = null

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
        // Stops an earlier request of the same type first, so a report of another type keeps
        // running, and the field always points at the latest one.
        if (addAvdStayAndClickType == type) activity.stopHttpThread(addAvdStayAndClickJsonThread)
        addAvdStayAndClickType = type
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
