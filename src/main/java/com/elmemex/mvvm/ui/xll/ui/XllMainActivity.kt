/*
 * Hosts a single CommunityRevisionFragment inside frameLayout. The fragment is built through the
 * "/xll/frg/main" route, with showWhichPage and tabArray passed on in a Bundle. ARouter injection
 * must run before the Bundle is filled, or the fragment gets the field defaults instead of the
 * route values.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllMainBinding
import com.elmemex.mvvm.ui.community.ui.CommunityRevisionFragment
import com.elmemex.mvvm.ui.xll.model.XllMainModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class XllMainActivity : Hilt_XllMainActivity(R.layout.activity_xll_main) {
    override val vm: XllMainModel by viewModels()
    
    private lateinit var binding: ActivityXllMainBinding;

    // Filled from the route extras by the ARouter injector
    @JvmField
    var showWhichPage: Int = 1;

    @JvmField
    var tabArray: IntArray? = intArrayOf()

    override fun initView() {
        super.initView()
        ARouter.getInstance().inject(this)
        binding = getBinding()
        val b = Bundle()
        b.putIntArray("tabArray", this.tabArray)
        b.putInt("showWhichPage", this.showWhichPage)
        val frg = ARouter.getInstance()
                .build("/xll/frg/main")
                .with(b)
                .navigation()

        // The cast throws if the route resolves to anything other than a
        // CommunityRevisionFragment.
        this.frg = frg as CommunityRevisionFragment
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, this@XllMainActivity.frg).commit();
    }

    private lateinit var frg: CommunityRevisionFragment;
}
