/*
 * Shows a property bill's payment detail as a list built by the getPropertyDetail extension on the
 * binding's recycler view, with a head bean and a foot bean made from the same record. The ARouter
 * injector fills billId and showInvoice in initView, and a billId of 0 backs the screen out. The
 * bill is requested once in initData and again on every RefreshPropertyBus event, and each
 * non-null response sets up the list again from that record.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityPayDetailPropertyBinding
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.payrecord.adapter.getPropertyDetail
import com.elmemex.mvvm.ui.payrecord.bean.PayFootBean
import com.elmemex.mvvm.ui.payrecord.bean.PayHeadBean
import com.elmemex.mvvm.ui.payrecord.bus.RefreshPropertyBus
import com.elmemex.mvvm.ui.payrecord.model.PayDetailPropertyModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * @Description:物业账单支付详情
 */
@AndroidEntryPoint
class PayDetailPropertyActivity :
    Hilt_PayDetailPropertyActivity(R.layout.activity_pay_detail_property) {

    // Filled from the intent extras by the ARouter injector
    @JvmField
    var billId = 0

    @JvmField
    var showInvoice = false

    private lateinit var binding: ActivityPayDetailPropertyBinding

    override val vm: PayDetailPropertyModel by viewModels()

    override fun initView() {
        initEventBus()
        ARouter.getInstance().inject(this)
        super.initView()
        if (billId == 0) {
            onBackPressed()
        }
        // Assigned here so that initData's observer can read it; reading a lateinit field before
        // assignment throws.
        binding = getBinding()

    }


    override fun initData() {
        super.initData()
        vm.payRecordData.observe(this) { payRecord ->
            payRecord?.let {
                val adapter = binding.ry.getPropertyDetail(this, showInvoice)
                adapter.addHeader(PayHeadBean(it))
                adapter.addFooter(PayFootBean(it))
                adapter.models = it.content
            }
        }

        doRefresh()
    }

    private fun doRefresh() {
        vm.getPayOrderInfo(billId)
    }

    //申请电子收据
    fun doApplicationElectronicReceipt(billId: Int?) {
        // Passes this activity along with the id, which may be null, to the view model's receipt
        // request.
        vm.doApplicationElectronicReceipt(billId, this)
    }

    /**
     * EventBus calls this for each posted RefreshPropertyBus. Requesting the bill again causes the
     * observer to rebuild the list.
     */
    @Subscribe
    fun helloBus(bus: RefreshPropertyBus) {
        doRefresh()
    }

}
