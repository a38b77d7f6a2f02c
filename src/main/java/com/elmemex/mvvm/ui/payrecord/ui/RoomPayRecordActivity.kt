/*
 * Shows a room's payment records in a list with pull-to-refresh and paging. Refresh and load-more
 * both call the view model's getRoomPayRecord with the injected roomId, passing true for a refresh
 * and false for the next page. The view model then posts to roomPayRecordData. The observer on
 * that data switches between the empty and content states, enables or disables further loading,
 * and fills the adapter. initData relies on binding and bindingAdapter, which initView sets, so
 * initView must run first.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityRoomPayRecordBinding
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.payrecord.model.RoomPayRecordModel

class RoomPayRecordActivity : BaseDataBindingActivity(R.layout.activity_room_pay_record) {

    override val vm: RoomPayRecordModel by viewModels()
    private lateinit var binding: ActivityRoomPayRecordBinding
    private lateinit var bindingAdapter: BindingAdapter

    @JvmField
    var roomId: String? = null

    override fun initView() {
        // Runs before super.initView so that roomId is filled in from the intent extras before
        // anything uses it.
        ARouter.getInstance().inject(this);
        super.initView()
        binding = getBinding()
        vm.mHandler = vm.Handler(this)
        binding.viewForRecycle.refresh.onRefresh {
            refreshData()
        }

        binding.viewForRecycle.refresh.onLoadMore {
            moreData()
        }
        bindingAdapter = vm.getRoomPayRecordAdapter(binding.viewForRecycle.ry)
    }

    override fun initData() {
        super.initData()

        vm.roomPayRecordData.observe(this,{
            data->

            binding.viewForRecycle.refresh.setEnableLoadMore(data.more)
            if(data!!.data.isNullOrEmpty()){
                binding.viewForRecycle.refresh.showEmpty()
            }else{
                binding.viewForRecycle.refresh.showContent()
            }
            bindingAdapter.models = data.data
        })
        binding.viewForRecycle.refresh.showLoading()
    }

    private fun refreshData(){
        vm.getRoomPayRecord(roomId,true,this)
    }

    private fun moreData(){
        vm.getRoomPayRecord(roomId,false,this)
    }
}
