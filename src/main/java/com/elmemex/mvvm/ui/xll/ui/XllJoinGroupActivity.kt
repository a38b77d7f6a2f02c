/*
 * Lets the signed-in user apply to join a club. The screen shows the user's avatar, nickname and
 * username. The tip picker is opened by route with the tip ids chosen so far. The picker's result
 * comes back as an XllSelectTipsBus event, which is pushed into vm.selectTipData, and its observer
 * redraws the tip text and rebuilds the id list. Apply is allowed only with a non-blank remark and
 * then calls vm.joinClub. An XllJoinGroupSuccessBus event closes the screen.
 */
package com.elmemex.mvvm.ui.xll.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllJoinGroupBinding
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bus.XllJoinGroupSuccessBus
import com.elmemex.mvvm.ui.xll.bus.XllSelectTipsBus
import com.elmemex.mvvm.ui.xll.model.XllJoinGroupModel
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class XllJoinGroupActivity : Hilt_XllJoinGroupActivity(R.layout.activity_xll_join_group) {

    private lateinit var binding: ActivityXllJoinGroupBinding;

    override val vm: XllJoinGroupModel by viewModels()

    // Filled from the route extras by the ARouter injector
    @JvmField
    var clubId: String? = null

    /**
     * Ids of the tips currently shown. It is rebuilt on each selectTipData change and sent to the
     * picker route as selectIdList.
     */
    private val selectIdList: ArrayList<String> = arrayListOf()

    override fun initView() {
        // Subscription is set up first so both bus handlers below can receive events while the
        // screen is open.
        initEventBus()
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding()

        Glide.with(mContext)
                .load(NeighborApplication.getInstance().getUser_2().getIcon())
                .apply(GlideUtil.getRoundRe(mContext, 50))
                .circleCrop()
                .placeholder(R.drawable.icon_headimg_user60)
                .into(binding.ivHead)

        binding.tvName.setText(NeighborApplication.getInstance().getUser_2().getNickname());
        binding.tvPhone.setText(NeighborApplication.getInstance().getUser_2().getUsername());

        binding.tvTip.setOnClickListener {
            ARouter.getInstance()
                    .build("/xll/activity/selecttip")
                    .withStringArrayList("selectIdList", selectIdList)
                    .navigation();
        }

        binding.tvApplication.setOnClickListener {
            // A null or blank remark stops the request with a toast, and nothing is sent.
            if (vm.remark.value.isNullOrBlank()) {
                ToastUtil.showShortToast(mContext, R.string.xll_please_edit_application_result)
                return@setOnClickListener
            }
            doConfirm()
        }
    }

    override fun initData() {
        super.initData()
        vm.selectTipData.observe(this) {
            val sb = StringBuilder()
            // Clearing first makes the list match only the latest selection. Entries with a blank
            // id are skipped in both the text and the list, so names and ids stay in step. For
            // example, [(3,"A"), ("","B"), (7,"C")] gives the text "A,C" and the list [3,7].
            selectIdList.clear()
            if (!it.isNullOrEmpty()) {
                it.forEach { bean ->
                    if (bean.id.isNullOrBlank())
                        return@forEach
                    sb.append(bean.name)
                    sb.append(",")
                    selectIdList.add(bean.id!!)
                }
                // drop the trailing comma
                if (sb.isNotEmpty())
                    sb.deleteCharAt(sb.length - 1);
            }
            // An empty or null selection clears the tip text.
            binding.tvTip.setText(sb.toString())
        }
    }

    private fun doConfirm() {
        vm.joinClub(clubId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllSelectTipsBus) {
        // postValue queues the update, so the observer in initData redraws the text after this
        // handler returns.
        vm.selectTipData.postValue(bus.list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllJoinGroupSuccessBus) {
        // Closes the screen once the join is reported successful.
        AppManager.getAppManager().finishActivity(this)
    }
}
