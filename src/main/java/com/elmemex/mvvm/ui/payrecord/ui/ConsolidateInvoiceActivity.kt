/*
 * Lists parking payment records passed in through the "list" intent extra and lets the user check
 * them singly or all at once before invoicing. The view model builds the adapter and reports
 * whether every item is checked, which keeps the select-all box in step, while that box in turn
 * drives checkedAll.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import android.util.SparseArray
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityConsolidateInvoiceBinding
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean
import com.elmemex.mvvm.ui.payrecord.model.ConsolidateInvoiceModel
import com.elmemex.mvvm.ui.payrecord.weight.PayRecordItemDecoration
import dagger.hilt.android.AndroidEntryPoint

/**
 * 合并开发票
 */
@AndroidEntryPoint
class ConsolidateInvoiceActivity :
    Hilt_ConsolidateInvoiceActivity(R.layout.activity_consolidate_invoice) {
    /**
     * Set by ARouter injection; a missing "list" extra leaves it null instead of the empty
     * default.
     */
    @JvmField
    @Autowired
    var list: java.util.ArrayList<ParkingPayHistoryBean>? = java.util.ArrayList()

    private lateinit var binding: ActivityConsolidateInvoiceBinding
    private lateinit var bindingAdapter: BindingAdapter

    override val vm: ConsolidateInvoiceModel by viewModels()

    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        // 点击事件的绑定变量 id
        bindings.put(5, Click())
    }

    override fun initView() {
        // Runs before super.initView, so list is filled before any later setup reads it.
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding()
        // The records arrive complete from the caller, so refresh and load-more are both off.
        binding.viewForRecycle.refresh.setEnableRefresh(false)
        binding.viewForRecycle.refresh.setEnableLoadMore(false)
        binding.viewForRecycle.ry.addItemDecoration(
            PayRecordItemDecoration(
                DensityUtil.dip2px(mContext, 10f)
            )
        )
        // Zero change duration stops the cross-fade when an item rebinds after its check state
        // flips.
        binding.viewForRecycle.ry.itemAnimator?.changeDuration = 0L
    }

    override fun initData() {
        super.initData()
        bindingAdapter = vm.getAdapter(binding.viewForRecycle.ry,
            object : ConsolidateInvoiceModel.SelectAllCallBack {
                override fun onSelectAll(allChecked: Boolean) {
                    binding.cbAll.isChecked = allChecked
                }
            })
        // Relies on binding having been assigned in initView.
        bindingAdapter.models = list
    }

    inner class Click {
        fun doSelectAll() {
            // Applies cbAll's state after the tap to every item.
            bindingAdapter.checkedAll(binding.cbAll.isChecked)
        }

        fun doConsolidateInvoice() {
            vm.openInvoiceForPark(this@ConsolidateInvoiceActivity)
        }
    }
}
