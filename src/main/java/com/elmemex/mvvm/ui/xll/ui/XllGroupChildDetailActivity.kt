/*
 * Shows one club's detail page, built from a club object that ARouter injects into `content`. The
 * header shows the image, name, member count, intro and a join button. The view model's member
 * list then updates the count, the admin name, avatar and labels. Its paged activity list fills a
 * refresh layout with empty, content and load-more states. Event-bus messages either close the
 * page after a join or mark the member list for reload on the next onStart.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllGroupChildDetailBinding
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.DensityUtil
import com.sytenia.neighborhood.utils.DialogUtils
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.adapter.getXllActivityAdapter
import com.elmemex.mvvm.ui.xll.bean.XllClubBean
import com.elmemex.mvvm.ui.xll.bus.XllJoinGroupSuccessBus
import com.elmemex.mvvm.ui.xll.bus.XllSignUpActivitySuccessBus
import com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel
import com.elmemex.mvvm.ui.xll.weight.XllActivityDecoration
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class XllGroupChildDetailActivity :
    Hilt_XllGroupChildDetailActivity(R.layout.activity_xll_group_child_detail) {

    /**
     * Filled by ARouter.inject in initView; if the extra is absent it stays null, so the header
     * block is skipped and every request passes a null clubId.
     */
    @JvmField
    @Autowired(name = "content")
    var content: XllClubBean.Club? = null

    override val vm: XllGroupDetailModel by viewModels()

    private lateinit var binding: ActivityXllGroupChildDetailBinding
    private lateinit var bindingAdapter: BindingAdapter

    // Set after signing up for an activity; the member list is reloaded on the next onStart
    private var autoRefresh = false

    override fun initView() {
        initEventBus()
        // Must run before `content` is read below, otherwise the header is never filled.
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding()

        content?.let { it ->
            Glide.with(mContext).load(it.photoPath).into(binding.ivTop)
            binding.vTitleBar.titleTextView?.text = it.clubName

            setMemberNum(it.memberNum)

            val builder = SpannableStringBuilder("介绍：${it.remark}")
            // Indices 0..3 cover the three-character label before the remark, so the label and the
            // remark get different colors.
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_303030)),
                0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, com.chinaums.pppay.R.color.color_666666)),
                3, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvGroupDetail.text = builder

            // INVISIBLE rather than GONE keeps the button's space in the layout for members who
            // already joined.
            binding.tvJoin.visibility = if (!it.joined) View.VISIBLE else View.INVISIBLE
        }

        binding.tvMemberNum.setOnClickListener {
            ARouter.getInstance().build("/xll/activity/groupmember").withString("clubId", content?.clubId).navigation()
        }

        binding.tvJoin.setOnClickListener {
            // Non-residents get the bind prompt instead of the join route.
            if (!NeighborApplication.getInstance().isCommunityResident) {
                DialogUtils.showBindTip(this)
            } else {
                ARouter.getInstance().build("/xll/activity/joingroup").withString("clubId", content?.clubId).navigation()
            }
        }

        // 16 dp is converted to pixels for the current screen density before being handed to the
        // decoration.
        binding.viewForRecycle.ry.addItemDecoration(XllActivityDecoration(DensityUtil.dip2px(mContext, 16.0f)))
        // Zero change duration lets rebound items update in place without the change fade.
        binding.viewForRecycle.ry.itemAnimator?.changeDuration = 0
        bindingAdapter = binding.viewForRecycle.ry.getXllActivityAdapter()
        // The pull gesture is off, but the onRefresh handler stays registered and requests page
        // one with the refresh flag true.
        binding.viewForRecycle.refresh.setEnableRefresh(false)
        binding.viewForRecycle.refresh.onRefresh {
            getActivityListByClubIdRefresh()
        }

        binding.viewForRecycle.refresh.onLoadMore {
            getActivityListByClubIdLoadMore()
        }

    }

    override fun initData() {
        super.initData()
        // A null or empty page shows the empty state; `more` decides whether load-more stays
        // enabled, and the adapter's models are replaced with the page's data.
        vm.activityListBean.observe(this) { content ->
            if (content.data.isNullOrEmpty()) {
                binding.viewForRecycle.refresh.showEmpty()
            } else {
                binding.viewForRecycle.refresh.showContent()
            }
            binding.viewForRecycle.refresh.setEnableLoadMore(content.more)
            bindingAdapter.models = content.data
        }
        // Null or empty results are ignored, so the header keeps its injected count; otherwise
        // `total` replaces that count.
        vm.memberBean.observe(this) {
            if (it != null && !it.content.isNullOrEmpty()) {
                setMemberNum(it.total)

                // The first entry is shown as the admin.
                val content = it.content!![0]
                binding.tvAdminName.text = content.nickName
                Glide.with(mContext).load(content.avatar).apply(GlideUtil.getRoundRe(mContext, 50)).into(binding.ivAdminHead)

                if (!content.labelList.isNullOrEmpty()) {
                    // For labels A and B the builder becomes "#A B " and the trailing space is
                    // then dropped, giving "#A B".
                    val builder = StringBuilder("#")
                    content.labelList.forEach { label ->
                        builder.append(label.name).append(" ")
                    }
                    if (builder.length > 1) {
                        builder.deleteCharAt(builder.length - 1)
                    }
                    binding.tvTips.text = builder.toString()
                } else {
                    // Once hidden, nothing in this class shows the tips view again, even if later
                    // data has labels.
                    binding.tvTips.visibility = View.GONE
                }
            }
        }

        getClubMemberListRefresh()
        binding.viewForRecycle.refresh.showLoading()
    }

    override fun onStart() {
        // The flag is cleared before reloading, so each sign-up causes exactly one member reload
        // on the next onStart.
        if (autoRefresh) {
            autoRefresh = false
            getClubMemberListRefresh()
        }
        super.onStart()
    }

    private fun getClubMemberListRefresh() {
        vm.getClubMemberList(content?.clubId)
    }

    private fun getActivityListByClubIdRefresh() {
        vm.getActivityListByClubId(true, content?.clubId)
    }

    private fun getActivityListByClubIdLoadMore() {
        vm.getActivityListByClubId(false, content?.clubId)
    }

    private fun setMemberNum(memberNum: Int) {
        // For 12 members the text is eight characters long: 0..4 colors the four-character label,
        // index 4 (the colon) keeps the default color, and 5..8 colors and underlines "12人".
        val builder = SpannableStringBuilder("社团成员：${memberNum}人")
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_303030)),
            0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_F45F43)),
            5, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            UnderlineSpan(),
            5, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvMemberNum.text = builder
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllJoinGroupSuccessBus) {
        // A successful join closes this page instead of refreshing it.
        AppManager.getAppManager().finishActivity(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllSignUpActivitySuccessBus) {
        // Only sets the flag; the reload waits for onStart, when this page is visible again.
        autoRefresh = true
    }
}
