/*
 * Hosts a two-page pager of live-list fragments. The activity builds two KanKanListFragment
 * instances, constructed with 1 and 2, and passes them through data binding as the layout's
 * adapter variable.
 */
package com.elmemex.mvvm.ui.kankan

import android.util.SparseArray
import androidx.activity.viewModels
import com.galvivik.xinghe.BR
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.base.CommonGalaxyViewPagerAdapter
import com.elmemex.mvvm.ui.kankan.viewmodel.KanKanMainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KanKanMainActivity : Hilt_KanKanMainActivity(R.layout.act_live_kankan) {
    override val vm by viewModels<KanKanMainViewModel>()

    /**
     * Being lazy, the list is built once per activity, so every binding pass gets the same
     * fragment instances.
     */
    val fragments by lazy { arrayListOf(
            KanKanListFragment(1),
            KanKanListFragment(2)
    ) }

    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        bindings.put(BR.adapter, CommonGalaxyViewPagerAdapter(this, fragments))
    }
}
