/*
 * Prepares a complaint evaluation form and hands it to the view model. initData fills the
 * activity's single ComplainEvaluateForm with the incident id from the intent and the community id
 * from IncidentClientConfig. It then passes the form to setEntity1.
 */
package com.elmemex.mvvm.ui.complain

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActComplainValuateBinding
import com.elmemex.mvvm.entity.ComplainEvaluateForm
import com.elmemex.mvvm.framework.AppViewModelFactory
import com.elmemex.mvvm.framework.BaseVmActivity
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainEvaluateViewModel

class ComplainEvaluateActivity : BaseVmActivity<ActComplainValuateBinding, ComplainEvaluateViewModel>() {
    private val entity : ComplainEvaluateForm = ComplainEvaluateForm()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.act_complain_valuate

    override fun initVariableId(): Int = 9  //data binding variable id

    override fun initViewModel(): ComplainEvaluateViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this,factory).get(ComplainEvaluateViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // The id is read with the key that ComplainDetailActivity defines. Missing extras or a
        // missing key give an empty string.
        entity.incidentID = intent.extras?.getString(ComplainDetailActivity.EXTRA_INCIDENT_ID)?:""
        entity.commID = IncidentClientConfig.commID
        viewModel.setEntity1(entity)
    }
}
