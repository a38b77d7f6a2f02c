/*
 * Shows one page of up to four honour entries from a bean that ARouter injects. Each entry fills
 * one of four slots: slot n is visible only when the list holds more than n−1 items. For example,
 * with two items, slots 1 and 2 are bound and slots 3 and 4 are hidden.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ViewItemXllHonour4Binding
import com.elmemex.mvvm.ui.base.BaseDataBindingFragment
import com.elmemex.mvvm.ui.xll.bean.XllNewsHonourPageBean
import com.elmemex.mvvm.ui.xll.model.XllNewsHonourModel

/**
 * 新闻-荣誉
 */
class XllNewsHonourFrg :
    BaseDataBindingFragment(R.layout.view_item_xll_honour_4) {
    @get:JvmName("vmByViewModels") private val vm: XllNewsHonourModel by viewModels()
    override fun getVm(): XllNewsHonourModel {
        return vm
    }

    private lateinit var binding: ViewItemXllHonour4Binding

    @JvmField
    @Autowired
    var content: XllNewsHonourPageBean? = null

    override fun initView() {
        // Injection has to come first so that content holds its value before it is read below.
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding() as ViewItemXllHonour4Binding
        // When content is null, nothing is bound and all four slots keep their layout defaults.
        content?.let {
            // The first slot is bound without a size check, so a page with an empty data list
            // throws here.
            binding.viewItemXllHonour1.setVariable(4,it.data[0])
            binding.viewItemXllHonour2.item.visibility = if(it.data.size > 1)View.VISIBLE else View.GONE
            if (it.data.size > 1){
                binding.viewItemXllHonour2.setVariable(4,it.data[1])
            }

            binding.viewItemXllHonour3.item.visibility = if(it.data.size > 2)View.VISIBLE else View.GONE
            if (it.data.size > 2){
                binding.viewItemXllHonour3.setVariable(4,it.data[2])
            }

            binding.viewItemXllHonour4.item.visibility = if(it.data.size > 3)View.VISIBLE else View.GONE
            if (it.data.size > 3){
                binding.viewItemXllHonour4.setVariable(4,it.data[3])
            }
        }

    }
}
