/*
 * Shows a checkable list of communities and returns the ones the user picks. A list of ids arrives
 * through ARouter injection, and fetched communities whose ids match it start out checked. The
 * view model's selectCommunityMap holds the current selection, keyed by adapter position. Row
 * clicks and checkbox taps go through the adapter's setChecked and onChecked, which update each
 * bean's checked flag and that map. Confirming posts the selected beans on EventBus and closes the
 * screen.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllSelectCommunityBinding
import com.sytenia.neighborhood.utils.ListUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.xll.bean.XllCommunityBean
import com.elmemex.mvvm.ui.xll.bus.XllSelectCommunityBus
import com.elmemex.mvvm.ui.xll.model.XllSelectCommunityModel
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class XllSelectCommunityActivity :
    Hilt_XllSelectCommunityActivity(R.layout.activity_xll_select_community) {

    @JvmField
    @Autowired
    var list: ArrayList<String>? = null

    override val vm: XllSelectCommunityModel by viewModels()

    private lateinit var binding: ActivityXllSelectCommunityBinding
    private lateinit var adapter: BindingAdapter

    override fun initView() {
        // Fills list from the intent extra before initData reads it.
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding()

        binding.titleBar.rightTextView?.apply {
            visibility = View.VISIBLE
            textSize = 14F
            text = "确定"
            setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6B54))
            setOnClickListener { doConfirm() }
        }
        // Pull-to-refresh and load-more are both switched off, so the user cannot re-run the
        // request through this handler.
        binding.viewForRecycle.refresh.setEnableRefresh(false)
        binding.viewForRecycle.refresh.setEnableLoadMore(false)
        binding.viewForRecycle.refresh.onRefresh{
            vm.getXllCommunityList()
        }
        var ry = binding.viewForRecycle.ry
        adapter = getAdapter(ry)

    }

    override fun initData() {
        super.initData()
        // An empty result shows the empty state. Otherwise matching rows are marked checked before
        // models are assigned, so their first bind already shows them ticked.
        vm.communityList.observe(this) {
            if (ListUtils.isEmpty(it)) {
                binding.viewForRecycle.refresh.showEmpty()
            } else {
                // Pre-check the communities whose ids were passed in
                if (ListUtils.isNotEmpty(list)) {
                    // Example: with list ["12"] and the community at index 2 having cmtyid "12",
                    // the map becomes {2: that bean}.
                    var map = HashMap<Int, XllCommunityBean>()
                    it.forEachIndexed { index, any ->
                        var community = any as XllCommunityBean
                        if (list!!.contains(community.cmtyid)) {
                            community.checked = true
                            map.put(index, community)
                        }
                    }
                    // This replaces the whole selection, so any earlier map contents are dropped.
                    vm.selectCommunityMap.postValue(map)
                }

                binding.viewForRecycle.refresh.showContent()
            }
            adapter.models = it
        }
        (binding.viewForRecycle.ry.itemAnimator)?.changeDuration = 0;
        binding.viewForRecycle.refresh.showLoading()
    }

    private fun doConfirm() {
        // With nothing selected, a toast is shown and the screen stays open.
        var map = vm.selectCommunityMap.value
        if (null == map || map.size <= 0) {
            ToastUtil.showShortToast("请选择小区")
            return
        }
        var result = ArrayList<XllCommunityBean>()
        // The beans come out in HashMap iteration order, not in list order.
        for (entry in map.entries){
            result.add(entry.value)
        }
        EventBus.getDefault()
            .post(XllSelectCommunityBus(result))
        AppManager.getAppManager().finishActivity(this)
    }


    /**
     * Clicks on a row and taps on its checkbox both go through setChecked, so onChecked is the
     * single place where the checked state and the selection map change.
     */
    fun getAdapter(ry: RecyclerView): BindingAdapter {
        return ry.linear().setup {
            addType<XllCommunityBean>(R.layout.item_xll_select_community)
            onBind {
                var model = getModel<XllCommunityBean>()
                findView<TextView>(R.id.tv_name).text = model.cmtyname
                findView<CheckBox>(R.id.cb).apply {
                    // The state is set before the listener is attached, so binding a row does not
                    // call setChecked.
                    isChecked = model.checked
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        setChecked(adapterPosition, isChecked)
                    }
                }
            }
            // Example: checking row 3 stores map[3] = model, and unchecking it removes key 3. The
            // existing map is changed in place and then posted again.
            onChecked { position, checked, allChecked ->
                var model = getModel<XllCommunityBean>(position)
                model.checked = checked
                notifyItemChanged(position)

                val map = if (vm.selectCommunityMap.value == null) {
                    HashMap<Int, XllCommunityBean>()
                } else {
                    vm.selectCommunityMap.value!!
                }
                if (checked) {
                    map[position] = model
                } else {
                    map.remove(position)
                }
                vm.selectCommunityMap.postValue(map)
            }
            onClick(R.id.item) {
                // Tapping anywhere on the row flips that row's current checked flag.
                setChecked(adapterPosition, !getModel<XllCommunityBean>().checked)
            }
        }
    }


}
