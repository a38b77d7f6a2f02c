/*
 * Shows one complaint incident in detail: the incident id arrives in the launching intent,
 * initData passes it to the view model, and the observers fill three lists from what the view
 * model publishes. The entity drives the progress and fee lists. A separate stream of image URLs
 * feeds the image grid. The activity keeps no other state besides the id and the shared image
 * adapter.
 */
package com.elmemex.mvvm.ui.complain

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActComplainDetailBinding
import com.sytenia.neighborhood.utils.ListUtils
import com.elmemex.mvvm.framework.AppViewModelFactory
import com.elmemex.mvvm.framework.BaseVmActivity
import com.elmemex.mvvm.ui.complain.adapter.ComplainDynamicAdapter
import com.elmemex.mvvm.ui.complain.adapter.ComplainFeeDetailAdapter
import com.elmemex.mvvm.ui.complain.adapter.ComplainImageAdapter
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainDetailViewModel

class ComplainDetailActivity : BaseVmActivity<ActComplainDetailBinding, ComplainDetailViewModel>() {
    companion object{
        const val EXTRA_INCIDENT_ID="extra_incident_id"

        @JvmStatic
        fun start(activity: Activity, incidentID : String){
            val intent = Intent(activity,ComplainDetailActivity::class.java)
            // The id is stored under EXTRA_INCIDENT_ID, the same key initData reads back and
            // ComplainEvaluateActivity also reads.
            intent.putExtra(EXTRA_INCIDENT_ID, incidentID)
            activity.startActivity(intent)
        }
    }
    private var incidentId = ""
    /**
     * The adapter is created once and reused, so every image emission lands in the same grid
     * adapter.
     */
    private val imageAdapter : ComplainImageAdapter by lazy { ComplainImageAdapter() }
/******************************************* 生命周期分隔线 **************************************************************/
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.act_complain_detail

    override fun initVariableId(): Int = 9  //data binding variable id

    override fun initViewModel(): ComplainDetailViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this,factory).get(ComplainDetailViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emission with a non-empty list builds a fresh adapter for that list. An empty or
        // missing list leaves whatever adapter the view already had.
        viewModel.entity.observe(this){
            if(!ListUtils.isEmpty(it.flowData)){
                binding.rvDynamic.adapter = ComplainDynamicAdapter().apply{
                    this.setList(it.flowData)
                }
            }
            if(!ListUtils.isEmpty(it.feesData)){
                binding.rvFees.adapter = ComplainFeeDetailAdapter().also{adapter->
                    adapter.setList(it.feesData)
                }
            }
        }
        viewModel.imagesUrl.observe(this){
            // addData appends, so several emissions accumulate in the grid instead of replacing
            // earlier images.
            imageAdapter.addData(it)
        }
    }

    override fun initData() {
        super.initData()
        binding.rvFees.isNestedScrollingEnabled  = false
        binding.rvDynamic.isNestedScrollingEnabled  = false
        binding.ivImageGrid.adapter = imageAdapter
        // A missing intent or extra becomes an empty string, and that empty id is still sent to
        // getCusIncidentDetail.
        incidentId = intent?.getStringExtra(EXTRA_INCIDENT_ID)?:""
        viewModel.getCusIncidentDetail(incidentId)
    }
}
