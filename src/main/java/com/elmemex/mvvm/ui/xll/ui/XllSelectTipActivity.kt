/*
 * Lets the user pick several tags from a flow layout and hands the chosen ones back through
 * EventBus. The injector fills selectIdList from the Intent. initData then observes the view
 * model's tag list, drops entries with a blank id or name, and pre-selects those whose id is in
 * selectIdList. Checked positions index into notEmptyList, which is kept parallel to the displayed
 * names, and the apply button maps them back to beans, posts XllSelectTipsBus and finishes the
 * activity.
 */
package com.elmemex.mvvm.ui.xll.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllSelectTipBinding
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.xll.adapter.XllTipsFlowTagAdapter
import com.elmemex.mvvm.ui.xll.bean.XllTipsBean
import com.elmemex.mvvm.ui.xll.bus.XllSelectTipsBus
import com.elmemex.mvvm.ui.xll.model.XllSelectTipModel
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class XllSelectTipActivity :
    Hilt_XllSelectTipActivity(R.layout.activity_xll_select_tip) {

    /**
     * Assigned in initView and read by the observer in initData, so it must be set before any tag
     * list arrives.
     */
    private lateinit var binding: ActivityXllSelectTipBinding

    /**
     * Written directly by the Autowired injector from the selectIdList extra; it stays an empty
     * list when the extra is absent.
     */
    @JvmField
    var selectIdList:ArrayList<String> = ArrayList()

    override val vm: XllSelectTipModel by viewModels()

    /**
     * Positions of checked tags in notEmptyList, replaced wholesale by the view's select listener
     * and by each list refresh.
     */
    private val selectedList = mutableListOf<Int>()
    private val notEmptyList = mutableListOf<XllTipsBean>()

    override fun initView() {
        // Must run before super.initView so selectIdList holds the caller's ids before any list is
        // observed.
        ARouter.getInstance().inject(this)
        super.initView()

        binding = getBinding() as ActivityXllSelectTipBinding

        binding.tvApplication.setOnClickListener {
            if(selectedList.isNotEmpty()){
                val list = mutableListOf<XllTipsBean>()
                selectedList.forEach {
                    if(notEmptyList.isNotEmpty()){
                        // Guards against positions left over from an earlier, longer list;
                        // out-of-range positions are silently dropped.
                        if(notEmptyList.size > it){
                            list.add(notEmptyList[it])
                        }
                    }
                }
                EventBus.getDefault().post(XllSelectTipsBus(list))
                AppManager.getAppManager().finishActivity(this@XllSelectTipActivity)
            } else{
                ToastUtil.showShortToast("请选择标签")
            }
        }
    }

    override fun initData() {
        super.initData()
        vm.tipListData.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.tvApplication.text = "暂无标签"
                // With no tags the apply button is disabled, so its click handler cannot run on an
                // empty list.
                binding.tvApplication.isEnabled = false
            } else {
                val adapter = XllTipsFlowTagAdapter(mContext)
                binding.tf.setAdapter(adapter)
                // multi-select mode
                binding.tf.setTagCheckedMode(2)
                binding.tf.setOnTagSelectListener { _, _, selectPosSet ->
                    selectedList.clear()
                    selectedList.addAll(selectPosSet)
                }

                val tipList = mutableListOf<String>()
                notEmptyList.clear()
                val selected = mutableListOf<Int>()
                // Example: [A(id 1), B(blank name), C(id 3)] with selectIdList ["3"] gives names
                // [A, C], notEmptyList [A, C] and selected [1].
                it.forEach { listBean ->
                    if (!listBean.id.isNullOrBlank() && !listBean.name.isNullOrBlank()) {
                        if (selectIdList.contains(listBean.id)) {
                            // Taken before the name is appended, so it is the index this tag is
                            // about to get.
                            selected.add(tipList.size)
                        }
                        notEmptyList.add(listBean)
                        tipList.add(listBean.name!!)
                    }
                }
                adapter.addTags(tipList)
                selectedList.clear()
                selectedList.addAll(selected)
                adapter.setSelectedPositions(selected)
            }
        }
        // Requested after the observer is attached so the result is not missed.
        vm.getAllLabelList()
    }
}
