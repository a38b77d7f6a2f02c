/*
 * Shows a club group's detail screen: a header, the group's clubs, and a single-choice tag row
 * that filters a paged list of activities. ARouter fills `content` from the intent, and `initView`
 * uses it to build the header, the club list and the tags. Choosing a tag posts a club to
 * `vm.clubBeanData`, whose observer reloads the list, and the `vm.activityListBean` observer puts
 * the result into the adapter. `initData` uses `binding` and `bindingAdapter`, which `initView`
 * assigns, so it must run after `initView`.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllGroupDetailBinding
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.xll.adapter.XllFlowTagAdapter
import com.elmemex.mvvm.ui.xll.adapter.getXllActivityAdapter
import com.elmemex.mvvm.ui.xll.adapter.getXllGroupChildAdapter
import com.elmemex.mvvm.ui.xll.bean.XllClubBean
import com.elmemex.mvvm.ui.xll.bus.XllJoinGroupSuccessBus
import com.elmemex.mvvm.ui.xll.bus.XllSignUpActivitySuccessBus
import com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel
import com.elmemex.mvvm.ui.xll.weight.XllActivityDecoration
import com.elmemex.mvvm.ui.xll.weight.XllGroupDetailDecoration
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class XllGroupDetailActivity :
    Hilt_XllGroupDetailActivity(
        R.layout.activity_xll_group_detail
    ) {
    override val vm: XllGroupDetailModel by viewModels()

    /**
     * Public JVM field so the generated ARouter injector can assign it directly; it stays null
     * when the intent carries no "content" extra.
     */
    @kotlin.jvm.JvmField
    var content: XllClubBean? = null
    override fun initView() {
        initEventBus()
        // Injection must come before `content` is read below, or the header and club tags stay
        // empty.
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding()
        val bb = binding
        val cList = ArrayList<String>()
        cList.add("全部")
        content?.let {
            vm.clubGroupId = it.clubGroupId
            bb.vTitleBar.titleTextView?.text = it.clubGroupName
            Glide.with(mContext).load(it.photoPath).into(bb.ivTop)
            // The first three characters, the label and its colon, get one color and the remark
            // text gets another, so the span ends are fixed at 0..3 and 3..length.
            val ssb = SpannableStringBuilder("介绍：${it.remark}")
            ssb.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_303030
                    )
                ), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext,
                        com.chinaums.pppay.R.color.color_666666
                    )
                ), 3, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            bb.tvGroupDetail.text = ssb
            // The club row only gets an adapter and decoration when the bean has a club list.
            it.clubList?.let {
                val adapter = bb.ryTop.getXllGroupChildAdapter(this)
                bb.ryTop.addItemDecoration(
                    XllGroupDetailDecoration(
                        DensityUtil.dip2px(
                            mContext,
                            10f
                        )
                    )
                )
                bb.ryTop.adapter = adapter
                adapter.models = it
            }

            it.clubList?.let {
                // `clubList` backs the tag-selection lookup, so it is filled in the same order as
                // the names added to `cList`.
                clubList.addAll(it)
                it.forEach {
                    it.clubName?.let { cList.add(it) }
                }
            }
        }
        val customFlowAdapter = XllFlowTagAdapter(mContext)
        bb.tf.adapter = customFlowAdapter
        bb.tf.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE)
        // Tag 0 is "all"; the other tags map to clubList shifted by one
        bb.tf.setOnTagSelectListener { parent, position, selectedList ->
            vm.clubBeanData.postValue(
                when (position) {
                    0 -> null
                    else -> clubList[position - 1]
                }
            )
        }
        customFlowAdapter.addTags(cList)
        customFlowAdapter.setSelectedPositions(0)
        bb.viewForRecycle.ry.addItemDecoration(
            XllActivityDecoration(
                DensityUtil.dip2px(mContext, 16f)
            )
        )
        bb.viewForRecycle.ry.itemAnimator?.let {
            // Setting the change animation to zero stops rebound items from cross-fading when the
            // list updates.
            it.changeDuration = 0
        }
        bindingAdapter = bb.viewForRecycle.ry.getXllActivityAdapter()
        // Pull-to-refresh is switched off, so `onRefresh` only runs when refresh is triggered from
        // code.
        bb.viewForRecycle.refresh.setEnableRefresh(false)
        bb.viewForRecycle.refresh.onRefresh {
            getActivityListByClubIdRefresh()
        }
        bb.viewForRecycle.refresh.onLoadMore {
            getActivityListByClubIdLoadMore()
        }
    }

    private val clubList = arrayListOf<XllClubBean.Club>()

    // Set after a successful sign-up so the list reloads on the next onStart
    private var autoRefresh = false

    private lateinit var binding: ActivityXllGroupDetailBinding

    private lateinit var bindingAdapter: BindingAdapter
    override fun initData() {
        super.initData()
        vm.activityListBean.observe(this) {
            // A null or empty page shows the empty state; otherwise the content view is shown.
            if (it.data.isNullOrEmpty()) {
                binding.viewForRecycle.refresh.showEmpty()
            } else {
                binding.viewForRecycle.refresh.showContent()
            }
            // The `more` flag from each response decides whether another page can be requested.
            binding.viewForRecycle.refresh.setEnableLoadMore(it.more)
            bindingAdapter.models = it.data
        }
        vm.clubBeanData.observe(this) {
            getActivityListByClubIdRefresh()
        }
        // The loading state stays until the first `activityListBean` value arrives.
        binding.viewForRecycle.refresh.showLoading()
    }

    override fun onStart() {
        if (autoRefresh) {
            // The flag is cleared before reloading, so one sign-up event causes only one reload.
            autoRefresh = false
            getActivityListByClubIdRefresh()
        }
        super.onStart()
    }

    private fun getActivityListByClubIdRefresh() {
        vm.getActivityListByClubId(true)
    }

    private fun getActivityListByClubIdLoadMore() {
        vm.getActivityListByClubId(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllJoinGroupSuccessBus) {
        // Closes this screen once a join succeeds elsewhere.
        AppManager.getAppManager().finishActivity(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllSignUpActivitySuccessBus) {
        autoRefresh = true
    }
}
