/*
 * Lists the members of the club whose id ARouter injects into clubId, with the admin shown as a
 * header row. Pull-to-refresh is turned off, so pages come through load-more, which asks
 * XllGroupMemberModel for more. memberListBean then updates the rows and says whether more pages
 * exist.
 */
package com.elmemex.mvvm.ui.xll.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllGroupMemberBinding
import com.elmemex.mvvm.ui.xll.model.XllGroupMemberModel
import dagger.hilt.android.AndroidEntryPoint

@Route(path = ARouterPaths.XllGroupMemberActivity)
@AndroidEntryPoint
class XllGroupMemberActivity :
    Hilt_XllGroupMemberActivity(R.layout.activity_xll_group_member) {

    override val vm: XllGroupMemberModel by viewModels()

    private lateinit var bindingAdapter: BindingAdapter
    private lateinit var binding: ActivityXllGroupMemberBinding

    @JvmField
    @Autowired
    var clubId: String? = null

    override fun initView() {
        // Must run before clubId is read, since it fills the field from the intent extras.
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding()

        binding.viewForRecycle.refresh.onRefresh {
            getClubMemberListRefresh()
        }

        binding.viewForRecycle.refresh.onLoadMore {
            getClubMemberListLoadMore()
        }

        binding.viewForRecycle.refresh.setEnableRefresh(false)


        bindingAdapter = vm.getAdapter(binding.viewForRecycle.ry)
    }

    override fun initData() {
        super.initData()

        vm.adminMemberBean.observe(this) {
            // Clearing first keeps a single admin header across repeated emissions.
            bindingAdapter.clearHeader()

            bindingAdapter.addHeader(it)
        }


        vm.memberListBean.observe(this) {
            // An empty page still shows content when an admin header exists.
            if ((it.data.isNullOrEmpty()) && (vm.adminMemberBean.value == null)) {
                binding.viewForRecycle.refresh.showEmpty()
            } else {
                binding.viewForRecycle.refresh.showContent()
            }

            // The more flag decides whether load-more stays available.
            binding.viewForRecycle.refresh.setEnableLoadMore(it.more)

            bindingAdapter.setModels(it.data)
        }

        binding.viewForRecycle.refresh.showLoading()
    }

    private fun getClubMemberListRefresh() {
        // The refresh path passes true, and the load-more path passes false.
        vm.getClubMemberList(clubId, true)
    }

    private fun getClubMemberListLoadMore() {
        vm.getClubMemberList(clubId, false)
    }
}
