/*
 * Shows the invoice orders passed in through the intent as a list that cannot be refreshed or
 * paged. initView injects the intent extras and sets up the recycler view. initData then hands the
 * injected orders to the view model's adapter, so injection has to happen before initData runs.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityCarInvoiceOrderBinding
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean
import com.elmemex.mvvm.ui.payrecord.model.CarInvoiceOrderViewModel
import com.elmemex.mvvm.ui.payrecord.weight.CarInvoiceItemDecoration

class CarInvoiceOrderActivity :
    BaseDataBindingActivity(
        R.layout.activity_car_invoice_order
    ) {
    private val viewModel: CarInvoiceOrderViewModel by viewModels()

    private lateinit var binding: ActivityCarInvoiceOrderBinding
    @Autowired
    @JvmField
    var list: ArrayList<CarInvoiceRespBean.Order>? = null
    override val vm: CarInvoiceOrderViewModel get() {
        return viewModel
    }

    override fun initView() {
        // Has to run before initData reads list, or list stays null.
        ARouter.getInstance().inject(this)
        super.initView()
        // The binding is lateinit, so initData depends on this assignment having already run.
        binding = getBinding()
        binding.viewForRecycle.refresh.setEnableLoadMore(false)
        binding.viewForRecycle.refresh.setEnableRefresh(false)
        // Both spacing values are converted from dp to pixels for the current screen density.
        binding.viewForRecycle.ry.addItemDecoration(
            CarInvoiceItemDecoration(
                DensityUtil.dip2px(mContext, 10f),
                DensityUtil.dip2px(mContext, 2f)
            )
        )
    }

    override fun initData() {
        super.initData()
        // list is still null here if the launcher supplied no extra.
        vm.getAdapter(binding.viewForRecycle.ry).setModels(list)
    }


}
