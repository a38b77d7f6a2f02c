/*
 * Shows a pull-to-refresh, paged list of either property or reserve pay records, chosen by
 * isReserve. initViewObserver reads isReserve from the arguments, subscribes to EventBus and wires
 * refresh and load-more to the view model, passing true to refresh and false to load more.
 * initData observes both record streams, then builds the matching adapter and shows the loading
 * state. The adapter is chosen from isReserve in initData, so the flag has to be injected before
 * initData runs. A RefreshPropertyBus event reloads the property list.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.home.bill.PayRecordActivity
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.payrecord.adapter.getPropertyPayRecord
import com.elmemex.mvvm.ui.payrecord.adapter.getReservePayRecord
import com.elmemex.mvvm.ui.payrecord.bus.RefreshPropertyBus
import com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordFrgViewModel
import com.elmemex.mvvm.ui.payrecord.weight.PayRecordItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class PropertyPayRecordFrg : Hilt_PropertyPayRecordFrg<PropertyPayRecordFrgViewModel>(
    R.layout.fragment_my_collection
) {

    // Filled from the fragment arguments by the ARouter injector
    @JvmField
    var isReserve = false


    /**
     * Set only in onAttach; any host other than PayRecordActivity fails there with a
     * ClassCastException.
     */
    private lateinit var mContext: PayRecordActivity
    private lateinit var  bindingAdapter:BindingAdapter
    private val mViewModel:PropertyPayRecordFrgViewModel by viewModels()
    private lateinit var ry:RecyclerView
    private lateinit var refreshLayout:PageRefreshLayout
    override fun getVm(): PropertyPayRecordFrgViewModel  = mViewModel



    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as PayRecordActivity
    }

    override fun onDestroyView() {

        // The check keeps unregister from being called when registration never happened.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun initViewObserver(view: View) {
        // The injector dereferences arguments with !!, so it only runs when arguments exist;
        // otherwise isReserve stays false.
        if (arguments != null) {
            ARouter.getInstance().inject(this)
        }

        // EventBus throws if the same subscriber registers twice, which could happen if the view
        // is created again before onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        super.initViewObserver(view)
        ry=view.findViewById(R.id.ry)
        // The 10dp gap is converted to pixels for the current screen density.
        val itemSpacing = DensityUtil.dip2px(mContext, 10F)
        ry.addItemDecoration(PayRecordItemDecoration(itemSpacing))
        refreshLayout=view.findViewById(R.id.refresh)


        refreshLayout.onRefresh {
            if (!isReserve){
                getPayRecordRefresh()
            }else{
                getPayReserveRecordRefresh()
            }
        }


        refreshLayout.onLoadMore {
            if (!isReserve){
                getPayRecordMore()
            }else{
                getPayReserveRecordMore()
            }
        }

    }

    override fun initData() {
        super.initData()
        mViewModel.propertyPayRecordData.observe(this){
            // The model's refresh flag decides whether load-more stays enabled for the next page.
            refreshLayout.setEnableLoadMore(it.refresh)
            if (!it.list.isNullOrEmpty()){
                refreshLayout.showContent()
            }else{
                refreshLayout.showEmpty()
            }
            // The whole list replaces the adapter's models, so each emission must carry every
            // loaded record, not just the newest page.
            bindingAdapter.models=it.list
        }

        mViewModel.reservePayRecordData.observe(this){
            refreshLayout.setEnableLoadMore(it.refresh)
            if (!it.list.isNullOrEmpty()){
                refreshLayout.showContent()
            }else{
                refreshLayout.showEmpty()
            }
            bindingAdapter.models=it.list
        }




        // The adapter is picked once, so later changes to isReserve do not swap it.
        bindingAdapter= if (isReserve){
            ry.getReservePayRecord(mContext as AppCompatActivity)
        }else {
            ry.getPropertyPayRecord(mContext as AppCompatActivity)
        }
        // The loading state stays until the first emission switches to content or empty.
        refreshLayout.showLoading()
    }




    private fun getPayRecordRefresh(){
        mViewModel.doPayRecord(true)
    }

    private fun getPayRecordMore(){
        mViewModel.doPayRecord(false)
    }


    private fun getPayReserveRecordRefresh(){
        mViewModel.doPayReserveRecord(true)
    }

    private fun getPayReserveRecordMore(){
        mViewModel.doPayReserveRecord(false)
    }




    /**
     * Refreshes the property records; ignored when isReserve is true.
     */
    @Subscribe
    fun helloBus(bus: RefreshPropertyBus){
        if (!isReserve){
            getPayRecordRefresh()
        }
    }


}
