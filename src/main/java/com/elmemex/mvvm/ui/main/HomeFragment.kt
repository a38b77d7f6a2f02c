/*
 * Home screen that turns the LiveData streams of HomeFragmentViewModel into views: a notice
 * marquee, a community picker, good-house price cards, a grid of icons, ads, a live badge and an
 * unread badge. initData starts a background upload and a password check. initViewObserver wires
 * the binding, registers every observer, then calls doSetDefaultCommunity. That method retries
 * until the application user has a community id, then asks the view model to apply it. The
 * setDefaultCommunity observer saves the result, posts EventBus events and refreshes the community
 * state. ClickProxy is handed to data binding and handles taps. myCommunityInfoList,
 * mSelectCmtyDialog and tmpTextWatcher are shared by the picker dialog and the search path, which
 * runs through vm.searchTextValue into refreshCmtySelectDialog.
 */
package com.elmemex.mvvm.ui.main

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.FrgHomeMainBinding
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.dialog.SingleSelectDialog
import com.sytenia.neighborhood.event.UpdateOpenDoorEvent
import com.sytenia.neighborhood.home.adapter.HomeCommunitySelectAdapter
import com.sytenia.neighborhood.model.adv.PropertyADBean
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo
import com.sytenia.neighborhood.utils.DensityUtil
import com.sytenia.neighborhood.utils.DialogUtils
import com.sytenia.neighborhood.utils.ListUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.entity.HomeIconItemItem
import com.elmemex.mvvm.entity.HomeLiveItem
import com.elmemex.mvvm.entity.HomeSurveyEntity
import com.elmemex.mvvm.ext.shortToast
import com.elmemex.mvvm.ui.ARouterPagePath
import com.elmemex.mvvm.ui.community.ui.CommunityActivitiesInfoActivity
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean
import com.elmemex.mvvm.ui.kankan.KanKanLiveEnter
import com.elmemex.mvvm.ui.main.eventbus.ChangeCityEventBus
import com.elmemex.mvvm.ui.main.eventbus.ChangeCommFrgBus
import com.elmemex.mvvm.ui.main.eventbus.ChangeFragmentEventBus
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel
import com.elmemex.mvvm.ui.myhouse.bus.RefreshCommunity
import com.elmemex.mvvm.ui.xll.adapter.getXllHomeAdapter
import com.elmemex.mvvm.ui.xll.bean.XllHomeBean
import com.elmemex.mvvm.ui.xll.weight.XllHomeDecoration
import com.elmemex.mvvm.util.MMKVUtil
import com.elmemex.mvvm.util.TemValue
import com.kunminx.architecture.utils.BarUtils
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.widget.textview.marqueen.ComplexItemEntity
import com.xuexiang.xui.widget.textview.marqueen.ComplexViewMF
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

import org.greenrobot.eventbus.EventBus

/**
 * Hilt injects this fragment. The superclass receives the layout id, and the viewModels() delegate
 * below gives a view model scoped to this fragment.
 */
@AndroidEntryPoint
open class HomeFragment :
    Hilt_HomeFragment<FrgHomeMainBinding, HomeFragmentViewModel>(R.layout.frg_home_main) {
    var matrix = Matrix()
    var bitmap: Bitmap? = null
    override val vm: HomeFragmentViewModel by viewModels()
    /**
     * Set only in onAttach, so anything that reads it must run after attach. A host that is not a
     * MainActivity makes that cast throw.
     */
    private lateinit var activity: MainActivity
    private lateinit var clickProxy: ClickProxy
    /**
     * Retry counter for doSetDefaultCommunity. With the reset to 0 before the first call, the id
     * is checked at counts 0, 1 and 2. The call made at count 3 returns at once.
     */
    private var communityIdEmptyCount = 0
    private lateinit var frgHomeMainBinding: FrgHomeMainBinding
    /**
     * Read only by ClickProxy.enlargeImg.
     */
    var isAmplification = false
    /**
     * Keeps the status-bar margin in changeLayout from being added again on every draw pass.
     */
    private var isChangeLayout = false

    private lateinit var ivZhiBo: ImageView
    /**
     * Holds the coroutine started in initData so that onDestroy can cancel it.
     */
    private var job: Job? = null
    /**
     * Created on first use in showCmtySelectDialog and reused after that; refreshCmtySelectDialog
     * only touches it while it is showing.
     */
    private var mSelectCmtyDialog: SingleSelectDialog? = null
    /**
     * Latest ad list not yet handled. checkAd sets it back to null, so each delivered list is
     * checked at most once.
     */
    private var mainAdBean: ArrayList<PropertyADBean>? = null

    //公告滚动
    private var mvHomeNotice: MarqueeView? = null
    /**
     * The watcher last attached to the dialog's search box. It is removed before a new one is
     * added, so reopening the dialog never stacks watchers.
     */
    private var tmpTextWatcher: TextWatcher? = null

    private var tvProperty: TextView? = null
    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        // The proxy must exist before it is put into the bindings, because initViewObserver passes
        // it to nested layouts.
        clickProxy = ClickProxy(this)
        // 绑定点击代理
        bindings.put(5, clickProxy)
    }


    override fun initData() {
        super.initData()
        // The upload runs on the IO dispatcher, and job lets onDestroy cancel it. GlobalScope is
        // not tied to the fragment's lifetime.
        NeighborApplication.getInstance().startJalneLixInit()
        job = GlobalScope.launch(Dispatchers.IO) {
            vm.uploadMobileInfo(activity)
        }
        // A false result shows the password tip. The application stores the flag whether it is
        // true or false.
        vm.checkUserPassword.observe(this) {
            if (!it) {
                DialogUtils.showCheckPwdTip(activity)
            }
            NeighborApplication.getInstance().setCheckPwd(it)
        }
        // Starts the check whose result the observer above handles.
        vm.checkUserPassword()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activity = mActivity as MainActivity
    }

    /**
     * When false, the mainAdList observer only stores the list; nothing is shown until something
     * calls checkAd.
     */
    var isSelect = true
    override fun onDestroy() {
        job?.cancel()
        super.onDestroy()
    }

    override fun initViewObserver(view: View) {
        super.initViewObserver(view)

        // Target for the live GIF loaded by the liveList observer.
        ivZhiBo = view.findViewById(R.id.iv_zhibo)

        frgHomeMainBinding = mBinding as FrgHomeMainBinding
        frgHomeMainBinding.apply {
            // Nested included layouts get their own vm and click variables, because they do not
            // inherit the parent binding's variables.
            partRoomTuijian.vm = vm
            partRoomTuijian.clGoodHouse2.vm = vm
            partRoomTuijian.clGoodHouse2.click = clickProxy
            partRoomTuijian.clGoodHouse3.vm = vm
        }

        tvProperty = view.findViewById(R.id.tv_property)
        // Must run after tvProperty is assigned, because changeLayout dereferences it with !!.
        changeLayout() //需要重新设置布局

        // Gap between xll grid items: 10 dp converted to pixels for this activity's density.
        frgHomeMainBinding.partXll.ry.addItemDecoration(
            XllHomeDecoration(
                DensityUtil.dip2px(
                    activity,
                    10f
                )
            )
        )

        mvHomeNotice = view.findViewById(R.id.mv_home_notice)
        // A null or empty list returns early and leaves the previous marquee running. Otherwise a
        // new factory is built from at most the first three notices.
        vm.noticeInfo.observe(this) {
            if (it == null || it.isEmpty()) {
                return@observe
            }
            val entities: MutableList<ComplexItemEntity> = ArrayList()
            for (bean in it) {
                if (entities.size >= 3) {
                    break
                }
                entities.add(ComplexItemEntity(bean.title1, bean.time1))
            }
            val marqueeFactory = ComplexViewMF(context)
            marqueeFactory.setOnItemClickListener { _, _ ->
                val b = NeighborApplication.getInstance().isCommunityResident
                if (b) {
                    ARouter.getInstance().build("/xll/activity/notice").navigation()
                } else {
                    DialogUtils.showBindTip(activity)
                }
            }
            marqueeFactory.setData(entities)
            mvHomeNotice?.setMarqueeFactory(marqueeFactory)
            mvHomeNotice?.startFlipping()
        }

        // 订阅选中小区列表信息
        vm.communityList.observe(this) { communityInfoList ->
            myCommunityInfoList.clear()
            // An empty result falls back to one entry built from the logged-in user's own
            // community. A logged-out user leaves the list empty.
            if (ListUtils.isEmpty(communityInfoList)) {
                val b = NeighborApplication.getInstance().isLogin
                if (b) {
                    val myCommunityInfo = MyCommunityInfo()
                    val userCmtyInfo =
                        NeighborApplication.getInstance().user.userCmtyInfo
                    myCommunityInfo.cmtyid = (userCmtyInfo.communityId)
                    myCommunityInfo.cmtyname = (userCmtyInfo.communityName)
                    myCommunityInfo.xsc_status = (userCmtyInfo.xscStatus)
                    myCommunityInfoList.add(myCommunityInfo)
                }
            } else {
                for (communityInfo in communityInfoList) {
                    // The entry matching the current community id posts its city as a sticky
                    // event, so subscribers that register later still receive it. Duplicate
                    // matches post once each.
                    if (NeighborApplication.getInstance().user.userCmtyInfo.communityId ==
                        communityInfo.cmtyid
                    ) {
                        EventBus.getDefault().postSticky(ChangeCityEventBus(communityInfo.cityId))
                    }
                }
                myCommunityInfoList.addAll(communityInfoList)
            }
            // The activity receives the same list object after every update.
            activity.myCommunityInfoList = (myCommunityInfoList)
        }

        // 设置首页获取的小区信息
        vm.setDefaultCommunity.observe(this) {
            NeighborApplication.getInstance().user.userCmtyInfo = it
            NeighborApplication.getInstance().updateUser()
            EventBus.getDefault().post(UpdateOpenDoorEvent())
            EventBus.getDefault().post(RefreshCommunity())
            vm.refreshCommunityState()
        }

        // Only the exact state string shown triggers the bind dialog; any other value does
        // nothing.
        vm.currentCommunityState.observe(this) { state ->
            if (state == "未认证") {
                // 是否需要显示认证对话框
                showCertificationDialog()
            }
        }

        // 从好房界面监听到好房界面各种类型
        vm.goodHouseForeIndex.observe(this) {
            // Size picks the card layout: 1 shows nothing, 2 goes to doGoodHouse2, 3 or more go to
            // doGoodHouse3, which reads only the first three items.
            if (it.content == null || it.content.isEmpty()) {
                return@observe
            }
            when (it.content.size) {
                1 -> {
                    //只有一个好房时不展示
                }
                2 -> {
                    doGoodHouse2(it)
                }
                else -> {
                    //展示三个好房列表
                    doGoodHouse3(it)
                }
            }
        }

        vm.xllIconList.observe(this) {
            getXllHome(it)
        }
        //初始化设置选中小区数据,最多尝试3次
        communityIdEmptyCount = 0
        // First attempt. Later attempts are rescheduled from inside doSetDefaultCommunity.
        doSetDefaultCommunity()

        //获取广告图片信息
        vm.mainAdList.observe(this) {
            mainAdBean = it
            // When isSelect is false the list stays in mainAdBean for a later checkAd call.
            if (isSelect) {
                checkAd()
            }
        }
        vm.openDoorAdList.observe(this) {
            if (it == null || it.isEmpty()) {
                return@observe
            }
            // Only the first open-door ad is kept, in the TemValue holder.
            TemValue.adBean = it[0]
        }

        vm.liveList.observe(this) {
            if (it == null || it.isEmpty()) {
                return@observe
            }
            // The GIF is loaded only if some item has liveStatus 2. If none does, ivZhiBo keeps
            // whatever it already shows.
            var openZhiBo = it.any {
                it.liveStatus == 2
            }
            if (openZhiBo) {
                Glide.with(activity).asGif().load(R.mipmap.icon_zhibo).into(ivZhiBo)
            }
        }

        // Both unread counts feed the same icon, so either change reevaluates both values.
        vm.unReadNoNotice.observe(this) {
            checkUnRead()
        }
        vm.unReadNoAnnouncement.observe(this) {
            checkUnRead()
        }

        vm.searchTextValue.observe(this) {
            // Each text change in the picker's search box arrives here through the TextWatcher set
            // in showCmtySelectDialog.
            refreshCmtySelectDialog(it)
        }



    }

    private fun checkUnRead() {
        // Shows the normal icon while either count is still null. Once both exist, the pressed
        // icon appears if either count is above 0.
        frgHomeMainBinding.iconMainNews.setImageResource(
            if (vm.unReadNoAnnouncement.value == null || vm.unReadNoNotice.value == null) R.drawable.ic_home_notice_normal else if (vm.unReadNoAnnouncement.value!!.toInt() > 0 || vm.unReadNoNotice.value!!.toInt() > 0) R.drawable.ic_home_notice_press else R.drawable.ic_home_notice_normal
        )
    }

    /**
     * Maps each icon's route path to a model plus a parallel string resource id; models[i] pairs
     * with the id at index i. Paths not listed are dropped. For example, paths [xll/news, other,
     * xll/bbs] give two models with ids [xll_news, community_forum].
     */
    private fun getXllHome(content: ArrayList<HomeIconItemItem>) {
        val models: MutableList<XllHomeBean> = ArrayList()
        val drawable: MutableList<Int> = ArrayList()
        content.forEach {
            when (it.action.route.path) {
                "xll/bbs" -> {
                    drawable.add(R.string.community_forum)
                    models.add(
                        XllHomeBean(
                            it.uiItem.title,
                            getDrawableRes(
                                activity,
                                it.uiItem.iconName,
                                R.drawable.ic_xll_home_forum
                            )
                        )
                    )
                }

                "xll/news" -> {
                    drawable.add(R.string.xll_news)
                    models.add(
                        XllHomeBean(
                            it.uiItem.title,
                            getDrawableRes(
                                activity,
                                it.uiItem.iconName,
                                R.drawable.ic_xll_home_news
                            )
                        )
                    )
                }

                "xll/group" -> {
                    drawable.add(R.string.xll_group)
                    models.add(
                        XllHomeBean(
                            it.uiItem.title,
                            getDrawableRes(
                                activity,
                                it.uiItem.iconName,
                                R.drawable.icon_group
                            )
                        )
                    )
                }

                "xll/share" -> {
                    drawable.add(R.string.xll_sharing_space)
                    models.add(
                        XllHomeBean(
                            it.uiItem.title,
                            getDrawableRes(
                                activity,
                                it.uiItem.iconName,
                                R.drawable.ic_xll_home_sharing_space
                            )
                        )
                    )
                }

                "xll/activity" -> {
                    drawable.add(R.string.xll_activity)
                    models.add(
                        XllHomeBean(
                            it.uiItem.title,
                            getDrawableRes(
                                activity,
                                it.uiItem.iconName,
                                R.drawable.ic_xll_home_activity
                            )
                        )
                    )
                }

                "xll/market" -> {
                    drawable.add(R.string.community_market)
                    models.add(
                        XllHomeBean(
                            it.uiItem.title,
                            getDrawableRes(
                                activity,
                                it.uiItem.iconName,
                                R.drawable.ic_xll_home_market
                            )
                        )
                    )
                }

                else -> {

                }
            }
        }
        // A new adapter model list replaces the previous one on each emission.
        frgHomeMainBinding.partXll.ry
            .getXllHomeAdapter(drawable.toIntArray())
            .models = models

        // The click listener is re-set on every emission, so it always scrolls to the last item of
        // the newest list.
        frgHomeMainBinding.partXll.llEnd.setOnClickListener {
            if (models.isNotEmpty()) {
                frgHomeMainBinding.partXll.ry.smoothScrollToPosition(models.size - 1)
            }
        }
    }

    /**
     * Resolves a drawable by resource name. An unknown name gives identifier 0, and getDrawable
     * then throws NotFoundException, which returns the fallback drawable instead.
     */
    private fun getDrawableRes(
        context: Context,
        code: String,
        default: Int
    ): Drawable? {
        try {
            return ContextCompat.getDrawable(
                context, context.resources.getIdentifier(
                    code, "drawable", context.packageName
                )
            )
        } catch (e1: Resources.NotFoundException) {
            return ContextCompat.getDrawable(context, default)
        }
    }

    /**
     * The ad page opens only when isShow is false. An empty list or a blank first id never opens
     * it. Otherwise it opens when frequency is 3, or when getMainAdIdShow(id) is false, or when
     * frequency is 1 and mainAdShow is true, or when frequency is 2 and either mainAdShow is true
     * or getCloseAdTimeIsNow is false. Example: frequency 3 with a non-blank id always opens.
     */
    fun checkAd() {
        if (mainAdBean != null) {
            val isShow = if (mainAdBean!!.isEmpty()) true else (mainAdBean!![0].id.isNullOrBlank() ||
                    (mainAdBean!![0].frequency != 3 &&
                    MMKVUtil.instance.getMainAdIdShow(mainAdBean!![0].id) &&
                    (mainAdBean!![0].frequency != 2 ||
                    (!MMKVUtil.instance.mainAdShow &&
                    MMKVUtil.instance.getCloseAdTimeIsNow())) &&
                    (mainAdBean!![0].frequency != 1 ||
                    !MMKVUtil.instance.mainAdShow)))

            if (!isShow) {
                ARouter.getInstance().build("/activity/adactivity")
                    .withParcelable("bean", mainAdBean!![0]).navigation()
            }
            // Cleared whether or not the ad opened, so the same list is never checked twice.
            mainAdBean = null
        }
    }

    /**
     * Checks for a community id. If there is none, it waits one second on an IO coroutine,
     * increments the counter and calls itself again. After three failed checks it stops silently.
     */
    private fun doSetDefaultCommunity() {
        if (communityIdEmptyCount > 2) {
            return
        }

        if (NeighborApplication.getInstance()?.user?.userCmtyInfo?.communityId == null) {
            CoroutineScope(Dispatchers.IO).launch {
                delay(1000)
                communityIdEmptyCount++
                doSetDefaultCommunity()
            }
        } else {
            NeighborApplication.getInstance().user.userCmtyInfo.communityId?.let {
                // The id is converted with toInt before being passed to the view model.
                vm.setDefaultCommunity(it.toInt())
            }
        }
    }

    /**
     * Fills the two-card layout. Each price line shows a grey 13sp label over [0, posW2), then a
     * space at posW2 with no span, then the value in red 14sp from posW2+1 to the end. For
     * example, a 6-character label gives grey 0–6, a space at 6 and red from 7.
     */
    private fun doGoodHouse2(bean: GoodHouseRefBean) {
        val posW = ContextCompat.getColor(activity, R.color.color_999999)
        val wSpan = ForegroundColorSpan(posW)
        val posRed = ContextCompat.getColor(activity, R.color.color_CE3D29)
        val redSpan = ForegroundColorSpan(posRed)
        val abW = AbsoluteSizeSpan(13, true)
        val abRed = AbsoluteSizeSpan(14, true)
        val abRed2 = AbsoluteSizeSpan(16, true)
        for (i in 0..1) {
            var avePriceStr: String
            var posW2: Int
            // houseType 3 uses the office label and a per-month unit. A blank or "0" price shows
            // the no-offer text for both kinds.
            if (bean.content[i].houseType == 3) {                  //写字楼
                posW2 =
                    activity.getString(R.string.text_reference_average_price_for_office_building).length
                val price: String = if (bean.content[i].avgPrice.isNullOrBlank() ||
                    "0" == bean.content[i].avgPrice
                ) activity.getString(R.string.text_no_offer) else
                    bean.content[i].avgPrice + "元/㎡/月"
                avePriceStr =
                    (activity.getString(R.string.text_reference_average_price_for_office_building) + ' ' + price)
            } else {
                posW2 = activity.getString(R.string.text_reference_average_price).length
                val price: String = if (bean.content[i].avgPrice.isNullOrBlank() ||
                    "0" == bean.content[i].avgPrice
                ) activity.getString(R.string.text_no_offer) else
                    bean.content[i].avgPrice + "元/m²"
                avePriceStr =
                    (activity.getString(R.string.text_reference_average_price) + ' ' + price)
            }
            val avePriceSpannableStr = SpannableStringBuilder(avePriceStr)
            avePriceSpannableStr.setSpan(wSpan, 0, posW2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            avePriceSpannableStr.setSpan(
                redSpan,
                posW2 + 1,
                avePriceSpannableStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            avePriceSpannableStr.setSpan(abW, 0, posW2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            avePriceSpannableStr.setSpan(
                abRed,
                posW2 + 1,
                avePriceSpannableStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            //设置面积
            val m = if (bean.content[i].houseType == 3) bean.content[i].referenceArea else bean.content[i].buildArea
            val area = activity.getString(if (bean.content[i].houseType == 3) R.string.text_reference_area else R.string.text_construction_area) +
                    ' ' + if (m.isNullOrBlank() || "0" == m
            ) activity.getString(R.string.text_no_area) else
                (m + "m\u00B2")
            val areaSpannable = SpannableStringBuilder(area)
            // Fixed offsets assume the area label is four characters with the space at index 4. A
            // label of another length would shift the colouring.
            areaSpannable.setSpan(wSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            areaSpannable.setSpan(
                redSpan,
                5,
                areaSpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            areaSpannable.setSpan(abW, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            areaSpannable.setSpan(abRed2, 5, areaSpannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // For offices the icon follows the rent and sell flags: both set, rent only, or else
            // sell. Other types show the open icon only when sellStatus is "1".
            val iconDraw = if (bean.content[i].houseType == 3) {
                if (bean.content[i].rent && bean.content[i].sell)
                    R.drawable.ic_office_building_sell_rent else if (
                    bean.content[i].rent
                ) R.drawable.ic_office_building_rent else R.drawable.ic_office_building_sell
            } else if (!bean.content[i].sellStatus.isNullOrBlank() &&
                "1" == bean.content[i].sellStatus
            ) {
                R.drawable.ic_property_open
            } else {
                R.drawable.ic_property_ready
            }

            if (i == 0) {
                frgHomeMainBinding.partRoomTuijian.clGoodHouse2.apply {
                    tvAveragePrice1.text = avePriceSpannableStr
                    tvArea1.text = areaSpannable
                    ivGoodHouseStatus1.setBackgroundResource(iconDraw)
                }
            } else {
                frgHomeMainBinding.partRoomTuijian.clGoodHouse2.apply {
                    tvAveragePrice2.text = avePriceSpannableStr
                    tvArea2.text = areaSpannable
                    ivGoodHouseStatus2.setBackgroundResource(iconDraw)
                }
            }
        }
    }

    /**
     * Fills the three-card layout. The observer guarantees at least three items, and only the
     * first three are read. The whole price line is white; the label is 11sp and the value after
     * the space is 12sp. Only price text is set here, not areas or icons.
     */
    private fun doGoodHouse3(bean: GoodHouseRefBean) {
        val posW = ContextCompat.getColor(activity, com.just.agentweb.R.color.white)
        val wSpan = ForegroundColorSpan(posW)
        val abW = AbsoluteSizeSpan(11, true)
        val abRed = AbsoluteSizeSpan(12, true)
        for (i in 0..2) {
            var avePriceStr: String
            var posW2: Int
            if (bean.content[i].houseType == 3) {                  //写字楼
                posW2 =
                    activity.getString(R.string.text_reference_average_price_for_office_building).length
                val price: String = if (bean.content[i].avgPrice.isNullOrBlank() ||
                    "0" == bean.content[i].avgPrice
                ) activity.getString(R.string.text_no_offer) else
                    bean.content[i].avgPrice + "元/㎡/月"
                avePriceStr =
                    (activity.getString(R.string.text_reference_average_price_for_office_building) + ' ' + price)
            } else {
                posW2 = activity.getString(R.string.text_reference_average_price).length
                val price: String = if (bean.content[i].avgPrice.isNullOrBlank() ||
                    "0" == bean.content[i].avgPrice
                ) activity.getString(R.string.text_no_offer) else
                    bean.content[i].avgPrice + "元/m²"
                avePriceStr = (activity.getString(R.string.text_reference_average_price) + " $price")
            }
            val avePriceSpannableStr = SpannableStringBuilder(avePriceStr)
            avePriceSpannableStr.setSpan(
                wSpan,
                0,
                avePriceSpannableStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            avePriceSpannableStr.setSpan(abW, 0, posW2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            avePriceSpannableStr.setSpan(
                abRed,
                posW2 + 1,
                avePriceSpannableStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            when (i) {
                0 -> frgHomeMainBinding.partRoomTuijian.clGoodHouse3.apply {
                    tvAveragePrice1.text = avePriceSpannableStr
                }
                1 -> frgHomeMainBinding.partRoomTuijian.clGoodHouse3.apply {
                    tvAveragePrice2.text = avePriceSpannableStr
                }
                else -> frgHomeMainBinding.partRoomTuijian.clGoodHouse3.apply {
                    tvAveragePrice3.text = avePriceSpannableStr
                }
            }
        }
    }


    /**
     * The margin is added on the first draw, when the layout params hold their real value. The
     * flag makes every later call of this listener do nothing, while the listener itself stays
     * registered.
     */
    private fun changeLayout() {
        tvProperty!!.viewTreeObserver.addOnDrawListener {
            if (!isChangeLayout) {
                val layoutParams =
                    tvProperty!!.layoutParams as ConstraintLayout.LayoutParams
                // Adds the status bar height to the existing margin, pushing the view below the
                // status bar.
                layoutParams.topMargin = layoutParams.topMargin + BarUtils.getStatusBarHeight()
                tvProperty!!.layoutParams = layoutParams
                isChangeLayout = true
            }
        }
    }

    /**
     * 展示绑定提示对话框
     */
    private fun showCertificationDialog() {
        DialogUtils.showBindTip(requireActivity())
    }

    /**
     * Layout bindings call these handlers. The proxy keeps a reference to the fragment to reach
     * its view model, activity and context.
     */
    open class ClickProxy(val home: HomeFragment) {

        /**
         * Re-applies the community already stored on the user. If the id is null, nothing happens.
         */
        val onRefreshAction: BindingAction = BindingAction {
            NeighborApplication.getInstance().user.userCmtyInfo.communityId?.let {
                home.vm.setDefaultCommunity(it.toInt())
            }
        }

        private fun isXscMiniProgramTarget(iconList: HomeIconItemItem) =
            iconList.uiItem.iconName in listOf("icon_wyjf", "icon_tsbx")

        /**
         * Checks run in order. The special icon switches tabs. Next, an icon that needs
         * certification sends a logged-out user to login. Then it prompts a non-resident to bind.
         * Then, for users with xscStatus 1, the listed icons open a mini program. Any other icon
         * goes through route navigation.
         */
        val onPageNav: BindingCommand<HomeIconItemItem> = BindingCommand { iconList ->
            if ("icon_xhhf" == iconList.uiItem.iconName) {
                EventBus.getDefault().post(ChangeFragmentEventBus(1))
                return@BindingCommand
            }
            val nb = NeighborApplication.getInstance()
            iconList.action.permission?.let {
                // The login check comes before the resident check, so a logged-out user is sent to
                // login instead of getting the bind prompt.
                if (it.needCertifation == 1 && !nb.isLogin) {
                    "请先登录~".shortToast()
                    ARouterPagePath.navToPage("/user/code_login")
                    return@BindingCommand
                }
            }
            iconList.action.permission?.let {
                if (it.needCertifation == 1 && !nb.isCommunityResident) {
                    DialogUtils.showBindTip(home.activity)
                    return@BindingCommand
                }
            }
            // A missing user or community info counts as status 0, which skips the mini-program
            // branch.
            if ((nb.user?.userCmtyInfo?.xscStatus ?: 0) == 1) {
                if (isXscMiniProgramTarget(iconList) || (iconList.action.route.path == "h5" && iconList.uiItem.iconName == "icon_tcjf")) {
                    StaticMethod.toMiniProgram(
                        home.requireContext(),
                        "YOUR_MINI_PROGRAM_ID",
                        "pages/index/index",
                        2
                    )
                    return@BindingCommand
                }
            }
            ARouterPagePath.navToPage(
                iconList.action.route.path,
                iconList.action.route.params,
                home.activity
            )
        }

        val onBannerClick = BindingCommand<PropertyADBean> {
            // BannerUtil.onBannerClick decides what a banner tap does.
            BannerUtil.onBannerClick(home.requireActivity(), it)
        }

        fun startSurveyPage() {
            EventBus.getDefault().post(ChangeCommFrgBus(3))
        }

        fun startLivePage() {
            ARouter.getInstance().build("/zhibo/zuokanyoukan").navigation()
        }

        fun startServicePage() {
            ARouter.getInstance().build("/galaxy/service/main").navigation()
        }

        fun enlargeImg() {
            val displayMetrics: DisplayMetrics = ResUtils.getResources().displayMetrics
            val screenHeight = displayMetrics.heightPixels
            val screenWidth = displayMetrics.widthPixels
            if (!home.isAmplification) {
            }
        }

        fun onSwitchCommunity() {
            // The dialog reads myCommunityInfoList, so taps before the communityList observer
            // fires show an empty picker.
            home.showCmtySelectDialog()
        }

        fun onNavAnnouncePage() {
            // Non-residents get the bind prompt instead of the notice page.
            if (!NeighborApplication.getInstance().isCommunityResident) {
                DialogUtils.showBindTip(home.activity)
                return
            }
            ARouter.getInstance().build("/xll/activity/notice").navigation()
        }

        fun onTelephoneClick() {
            val builder: AlertDialog.Builder = AlertDialog.Builder(home.activity)
            builder.setTitle("警告")
            builder.setMessage("手机太冷了")
            // The dialog can't be dismissed with back or an outside tap; both buttons only close
            // it.
            builder.setCancelable(false)
            builder.setPositiveButton(
                "ok",
                { dialog: DialogInterface?, which: Int -> })
            builder.setNegativeButton(
                "取消",
                { dialog: DialogInterface?, which: Int -> })
            builder.show()

        }


        fun onLiveClick(item: HomeLiveItem) {
            // Opens the live stream, then asks the view model for details about that live.
            KanKanLiveEnter.enterLive(home.requireActivity(), item.liveType.`val`, item.url)
            home.vm.getLiveInfo(item.liveId)
        }

        fun onNavBillPage() {
            ARouterPagePath.navToPage("/wuye/jiaoFei")
        }

        fun startActivityPage() {
            EventBus.getDefault().post(ChangeCommFrgBus(2))
        }

        fun goGoodHousePage() {
            EventBus.getDefault().post(ChangeFragmentEventBus(1))
        }


        /**
         * call 好房界面对应的经纪人
         */
        fun callPhone() {
            // Only the first good-house item's phone is used. ACTION_DIAL opens the dialer with
            // the number filled in and doesn't place the call.
            if (home.vm.goodHouseForeIndex.value == null ||
                home.vm.goodHouseForeIndex.value!!.content.size == 0
            ) {
                ToastUtil.showShortToast(home.requireContext(), "暂无联系电话")
            } else {
                val value = home.vm.goodHouseForeIndex.value ?: return
                if (value.content[0].phone.isNullOrBlank()) {
                    ToastUtil.showShortToast(home.requireContext(), "暂无联系电话")
                } else {
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:" + value.content[0].phone) //指定拨打电话的号码
                    intent.data = data
                    home.startActivity(intent)
                }
            }
        }

        /**
         * 公共拨打电话方法
         */
        fun callPhoneByString(phone: String?) {
            // Null or blank numbers show a toast instead of opening the dialer.
            if (phone.isNullOrBlank()) {
                ToastUtil.showShortToast(home.requireContext(), "暂无联系电话")
            } else {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$phone") //指定拨打电话的号码
                intent.data = data
                home.startActivity(intent)

            }

        }

        //进入到问卷详情
        fun onNavToSurveyDetail(entity: HomeSurveyEntity) {
            // State 2 shows the ended toast; any other state opens the detail URL in the web page
            // route.
            if (entity.surveyState == 2) {
                ToastUtil.showShortToast(home.requireContext(), "该问卷已结束")
                return
            }
            ARouterPagePath.navToPage("/h5/webpage", Pair("url", entity.detailUrl))

        }

        fun startActivityDetailPage(id: String) {
            val intent =
                Intent(home.requireActivity(), CommunityActivitiesInfoActivity::class.java)
            // The detail activity reads the id from the actid extra.
            intent.putExtra("actid", id)
            home.startActivity(intent)
        }
    }

    /**
     * 弹出小区选择对话框
     */
    open fun showCmtySelectDialog() {
        val commAdapter =
            HomeCommunitySelectAdapter(
                requireActivity() as Context,
                this@HomeFragment.myCommunityInfoList
            )
        commAdapter.setCurrentCmtyId(NeighborApplication.getInstance().user.userCmtyInfo.communityId)
        if (this.mSelectCmtyDialog == null) {
            this.mSelectCmtyDialog = SingleSelectDialog(requireActivity() as Context).apply {
                setAdapter(commAdapter)
            }
        } else {
            this.mSelectCmtyDialog!!.setAdapter(commAdapter)
        }

        this.mSelectCmtyDialog!!.edSearch.apply {
            // The old watcher is removed before the text is cleared, so clearing does not post an
            // empty search.
            removeTextChangedListener(tmpTextWatcher)
            setText("")
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Every edit goes through the view model and comes back through the
                        // searchTextValue observer into refreshCmtySelectDialog.
                        vm.searchTextValue.postValue(it.toString())
                    }
                }

            }
            addTextChangedListener(watcher)
            tmpTextWatcher = watcher
            this.clearFocus()
        }

        this.mSelectCmtyDialog!!.setOnItemClickListener { parent, view, position, id ->
            if (this@HomeFragment.myCommunityInfoList.size > 1) {
                this@HomeFragment.myCommunityInfoList[position].apply {
                    commAdapter.setCurrentCmtyId(this.cmtyid)
                    commAdapter.notifyDataSetChanged()
                    vm.setDefaultCommunity(this.cmtyid.toInt())
                }
            }
            this.mSelectCmtyDialog!!.dismiss()
        }
        this.mSelectCmtyDialog!!.show()
    }

    /**
     * Case-sensitive substring filter over myCommunityInfoList; an empty search matches every
     * entry. The result is applied only while the dialog is showing.
     */
    private fun refreshCmtySelectDialog(search: String) {
        val searchCommunityList: MutableList<MyCommunityInfo> = mutableListOf()

        this@HomeFragment.myCommunityInfoList.forEach {
            if (it.cmtyname.contains(search)) {
                searchCommunityList.add(it)
            }
        }

        val commAdapter =
            HomeCommunitySelectAdapter(
                mActivity as Context,
                searchCommunityList
            ).apply {
                setCurrentCmtyId(NeighborApplication.getInstance().user.userCmtyInfo.communityId)
            }
        this.mSelectCmtyDialog?.let {
            if (it.isShowing) {
                it.setAdapter(commAdapter)
                // The listener is replaced along with the adapter, because positions now index the
                // filtered list, not myCommunityInfoList. Unlike the first listener, this one has
                // no more-than-one check.
                this.mSelectCmtyDialog!!.setOnItemClickListener { parent, view, position, id ->
                        searchCommunityList[position].apply {
                            commAdapter.setCurrentCmtyId(this.cmtyid)
                            commAdapter.notifyDataSetChanged()
                            vm.setDefaultCommunity(this.cmtyid.toInt())
                        }
                        this.mSelectCmtyDialog!!.dismiss()
                    }
            }
        }
    }


    /**
     * Holds the communities for the picker. The communityList observer clears and refills it in
     * place on each emission.
     */
    private var myCommunityInfoList: ArrayList<MyCommunityInfo> = ArrayList()

    fun updateCommunityFunctions() {
        // Delegates a full refresh to the view model.
        vm.onRefresh()
    }

    fun doRefreshByBus() {
        // Re-applies the stored community id, with no null check before toInt.
        vm.setDefaultCommunity(
            NeighborApplication.getInstance().user.userCmtyInfo.communityId.toInt()
        )
    }
}
