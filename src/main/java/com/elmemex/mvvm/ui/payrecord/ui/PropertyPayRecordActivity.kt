/*
 * Shows a paged list of property payment records, filtered by a type and a status that the user
 * picks from popups. initView puts a default label into each filter and wires pull-to-refresh and
 * load-more. initData observes the page data and both filters, and builds the list adapter. Each
 * filter observer sets its init flag, and doRefresh asks for the first page only once both flags
 * are set, so the first load waits until both filters have emitted. Picking the "all" entry in a
 * popup puts back the filter's default label, and a RefreshPropertyBus event also reloads.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import android.util.SparseArray
import androidx.activity.viewModels
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityPropertyPayRecordBinding
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.car.weight.SelectStringPopup
import com.elmemex.mvvm.ui.payrecord.adapter.OnPayRecordListener
import com.elmemex.mvvm.ui.payrecord.adapter.getPropertyPayRecord
import com.elmemex.mvvm.ui.payrecord.bus.RefreshPropertyBus
import com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel
import com.elmemex.mvvm.ui.payrecord.weight.PayRecordItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class PropertyPayRecordActivity :
    Hilt_PropertyPayRecordActivity(R.layout.activity_property_pay_record) {

    /**
     * Holds both filter values and the page data; each request it makes is given this activity.
     */
    override val vm: PropertyPayRecordViewModel by viewModels()
    private lateinit var bindingAdapter: BindingAdapter
    private lateinit var binding: ActivityPropertyPayRecordBinding
    /**
     * Each popup is built on first use and then reused for later openings.
     */
    private var typePopup: SelectStringPopup? = null
    private var statusPopup: SelectStringPopup? = null
    /**
     * Becomes true on the first emission of its filter; doRefresh needs both flags, so no request
     * goes out before both filters have a value.
     */
    private var typeInit = false
    private var statusInit = false

    /**
     * Exposed to the layout through the bindings array so its buttons can open the popups.
     */
    inner class Click {
        fun goSelectType() {
            doSelectType()
        }

        fun goSelectStatus() {
            doSelectStatus()
        }
    }

    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        // variable id of the click handler in the layout
        bindings.put(5, Click())
    }

    override fun initView() {
        initEventBus()
        super.initView()
        binding = getBinding()
        // The default labels also stand for "no filter". Setting them here gives the observers in
        // initData their first emission, which starts the first load.
        vm.typeData.value = mContext.getString(R.string.property_type)
        vm.statusData.value = mContext.getString(R.string.invoice_status)
        binding.viewForRecycle.ry.addItemDecoration(
            PayRecordItemDecoration(
                DensityUtil.dip2px(mContext, 10f),
                false
            )
        )
        binding.viewForRecycle.refresh.onRefresh {
            doRefresh()
        }
        binding.viewForRecycle.refresh.onLoadMore {
            doLoadMore()
        }
    }

    override fun initData() {
        super.initData()
        vm.propertyPayRecordData.observe(this) {
            // The result's refresh flag decides whether load-more stays enabled.
            binding.viewForRecycle.refresh.setEnableLoadMore(it.refresh)
            // A null or empty list shows the empty state, but the list is still handed to the
            // adapter below.
            if (it.list.isNullOrEmpty()) {
                binding.viewForRecycle.refresh.showEmpty()
            } else {
                binding.viewForRecycle.refresh.showContent()
            }
            bindingAdapter.models = it.list
        }
        vm.typeData.observe(this) {
            typeInit = true
            doRefresh()
        }
        vm.statusData.observe(this) {
            statusInit = true
            doRefresh()
        }

        bindingAdapter = binding.viewForRecycle.ry.getPropertyPayRecord(this, true, object: OnPayRecordListener{
            override fun onReceiptClick(billId:Int?) {
                vm.doApplicationElectronicReceipt(billId, this@PropertyPayRecordActivity)
            }
        })
        // The loading state stays until the first data emission switches to either empty or
        // content.
        binding.viewForRecycle.refresh.showLoading()
    }

    private fun doRefresh() {
        if (statusInit && typeInit) {
            // The first argument is true for a refresh and false for load-more.
            vm.doPayRecord(true, this@PropertyPayRecordActivity)
        }
    }

    private fun doLoadMore() {
        // Load-more skips the init-flag check, since it only runs after the list has been shown.
        vm.doPayRecord(false, this@PropertyPayRecordActivity)
    }

    private fun doSelectType() {
        // Closes a popup that is already open before it is shown again.
        typePopup?.dismiss()
        if (typePopup == null) {
            val values =
                mContext.resources.getStringArray(R.array.property_type_pay_history_values).toList()
            val clickListener = object : SelectStringPopup.OnClick {
                override fun onClick(text: String) {
                    val selected: String =
                        if (text == mContext.getString(R.string.community_title_all)) {
                            mContext.getString(R.string.property_type)
                        } else {
                            text
                        }
                    // postValue delivers on the main thread, and the typeData observer then
                    // refreshes the list.
                    vm.typeData.postValue(selected)
                }

            }
            typePopup = SelectStringPopup(mContext, values, clickListener)
        }
        typePopup?.showPopupWindow(binding.tvType)

    }


    private fun doSelectStatus() {
        statusPopup?.dismiss()
        if (statusPopup == null) {
            val values =
                mContext.resources.getStringArray(R.array.property_status_pay_history_values)
                    .toList()
            val clickListener = object : SelectStringPopup.OnClick {
                override fun onClick(text: String) {
                    val selected: String =
                        if (text == mContext.getString(R.string.community_title_all)) {
                            mContext.getString(R.string.invoice_status)
                        } else {
                            text
                        }
                    vm.statusData.postValue(selected)
                }

            }
            statusPopup = SelectStringPopup(mContext, values, clickListener)
        }
        statusPopup?.showPopupWindow(binding.tvStatus)

    }


    /**
     * Any RefreshPropertyBus post reloads the first page, still gated by both init flags.
     */
    @Subscribe
    fun helloBus(bus: RefreshPropertyBus) {
        doRefresh()
    }
}
