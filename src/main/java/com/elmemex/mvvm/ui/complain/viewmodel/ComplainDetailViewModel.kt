/*
 * Loads one complaint incident for the configured customer, publishes it through LiveData and
 * turns its state name into an action code in opBtn that steers the next-step button. The
 * next-step and cancel listeners either call incidentFeesConfirm or open the evaluation screen.
 * Both rely on incidentId, which only getCusIncidentDetail sets, so the detail must be loaded
 * first. The view model also listens on EventBus and closes itself when an evaluation-finished
 * event arrives.
 */
package com.elmemex.mvvm.ui.complain.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.entity.AddComplainResponse
import com.elmemex.mvvm.entity.ComplainDetail
import com.elmemex.mvvm.entity.ComplainEventObj
import com.elmemex.mvvm.ext.shortToast
import com.elmemex.mvvm.framework.BaseGViewModel
import com.elmemex.mvvm.framework.HttpCallback
import com.elmemex.mvvm.http.DataRepository
import com.elmemex.mvvm.ui.complain.ComplainEvaluateActivity
import com.elmemex.mvvm.ui.complain.IncidentClientConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ComplainDetailViewModel(application: Application, model: DataRepository) : BaseGViewModel<DataRepository>(application, model){
    val entity = MutableLiveData<ComplainDetail>()
    val imagesUrl = MutableLiveData<ArrayList<String>>()
    /**
     * Starts at 0, so a next-step click before the detail arrives falls through to the evaluation
     * branch.
     */
    val opBtn = MutableLiveData<Int>(0)
    var incidentId = ""

    fun getCusIncidentDetail(incidentId : String){
        // Kept for the later confirm request and the evaluation navigation; before this runs they
        // send an empty id.
        this.incidentId = incidentId
        sendHttp(model.getCustIncidentAcceptDetail(IncidentClientConfig.custID, incidentId), object :HttpCallback<ComplainDetail>{
            override fun onSuccess(res: ComplainDetail, code: String?, msg: String?) {
                entity.postValue(res)
                // 1: quote to confirm, 2: fees to confirm, 3: to evaluate
                opBtn.postValue(
                        when (res.incidentDealStateName) {
                            "费用待确认" -> 2
                            "报价待确认" -> 1
                            "待评价" -> 3
                            else -> {
                                0
                            }
                        }
                )
                // The URLs come as one comma-separated string, e.g. "a.jpg,b.jpg" becomes two
                // entries; an empty string posts nothing, so imagesUrl keeps its previous value.
                if (!TextUtils.isEmpty(res.incidentImgURL)){
                    imagesUrl.postValue(ArrayList(res.incidentImgURL.split(",")))
                }
            }
        })
    }

    /**
     * Codes 1 and 2 both confirm with state 1, passing the code itself as type; every other value,
     * including 0 and 3, opens the evaluation screen.
     */
    val onNextStep = View.OnClickListener { v ->
        when (opBtn.value) {
            2->{
                incidentFeesConfirm(opBtn.value!!,1)
            }
            1->{
                incidentFeesConfirm(opBtn.value!!,1)
            }
            else ->{
                naviToEvaluateActivity()
            }
        }
    }
    /**
     * Always type 1 with state 2, the pair that onSuccess treats as a cancellation.
     */
    val onCancelService = View.OnClickListener {
        incidentFeesConfirm(1,2)
    }

    /**
     * ComplainEvaluateViewModel posts this event after an evaluation is saved, so this detail
     * screen closes as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateChanged(event: ComplainEventObj.ComplainEventEvaluate) {
        finish()
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Matched by unregister in removeRxBus; registering requires the @Subscribe method above.
        EventBus.getDefault().register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        EventBus.getDefault().unregister(this)
    }

    private fun incidentFeesConfirm(type : Int, state : Int){

        showDialog()
        sendHttp(model.incidentFeesConfirm(IncidentClientConfig.commID,IncidentClientConfig.roomID,IncidentClientConfig.custID,incidentId,type,state),object : HttpCallback<ArrayList<AddComplainResponse>>{
            override fun onSuccess(res: ArrayList<AddComplainResponse>, code: String?, msg: String?) {
                // Posted on every successful confirm or cancel, before the branch below.
                EventBus.getDefault().post(ComplainEventObj.ComplainEventPrice())
                // Only the cancel pair opens the evaluation screen before finishing; other results
                // show the server message, if any, and finish.
                if (type == 1 && state == 2){
                    "已取消".shortToast()
                    naviToEvaluateActivity()
                    finish()
                }else{
                    msg?.let {
                        it.shortToast()
                    }
                    finish()
                }
            }
        })
    }


    internal fun naviToEvaluateActivity() {
        val bundle = Bundle().apply {
            // The incident id is passed under this key to the evaluation screen.
            putString("extra_incident_id", incidentId)
        }
        startActivity(ComplainEvaluateActivity::class.java, bundle)
    }
}
