/*
 * Shows a property listing screen with a search box, a city picker and one tab per house type, and
 * tracks the selected city in cityId. getCity sends a city-list request; the reply reaches
 * GoodHouseRefHandler, which stores cityList, sets readyGetCity, posts the matching city name and
 * runs any navigation a click queued before the list arrived. City changes arrive as sticky
 * ChangeCityEventBus events, and each one posts refreshData with the current search text.
 * initViewObserver must run first, because mainActivity and mHandler are lateinit and every later
 * path uses them.
 */
package com.elmemex.mvvm.ui.goodhouse.ui

import android.content.Intent
import android.os.Build
import android.os.Message
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.sytenia.neighborhood.jsonthread.HttpConstants
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.longan.hideKeyboard
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.bind.BindHouseChooseCityActivity
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.user.CityInfo
import com.sytenia.neighborhood.model.usercommunity.CitysBean
import com.sytenia.neighborhood.utils.StringUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.base.BaseGalaxyFragment
import com.elmemex.mvvm.ui.goodhouse.adapter.GoodHouseChildAdapter
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefreshChildBean
import com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseFrgViewModel
import com.elmemex.mvvm.ui.main.MainActivity
import com.elmemex.mvvm.ui.main.eventbus.ChangeCityEventBus
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kunminx.architecture.utils.BarUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodHouseRefFragment : BaseGalaxyFragment(R.layout.good_house_ref) {
    override val vm: GoodHouseFrgViewModel by viewModels()

    /**
     * String resource ids for the tab titles, in tab order; the array size also sets the pager's
     * page count, so tab position N uses entry N.
     */
    private val HOUSE_TYPE_ID = intArrayOf(
        R.string.good_house_type_all,
        R.string.good_house_type_house,
        R.string.good_house_type_flats,
        R.string.good_house_type_shop,
        R.string.good_house_type_office_building)

    /**
     * Stays null until setCityId runs; it is sent with search refreshes, the policy URL and the
     * find-house route.
     */
    private var cityId: String? = null

    /**
     * Set after the first pre-draw pass so the status-bar height is applied only once, even though
     * the listener stays attached.
     */
    private var isChangeSize = false

    private lateinit var lineGoodHouseTop: LinearLayout
    private lateinit var etSearch: EditText

    private var cityList: List<CityInfo>? = null
    private var mGetCityThread: JsonThread? = null
    /**
     * toCityPage and toFindCityPage remember a navigation that was asked for before the city list
     * loaded; readyGetCity turns true only after a non-empty list arrives.
     */
    private var toCityPage = false
    private var toFindCityPage = false
    private var readyGetCity = false

    private lateinit var mHandler: GoodHouseRefHandler
    private lateinit var mainActivity : MainActivity
    override fun initViewObserver(view: View) {
        super.initViewObserver(view)
        mainActivity = activity as MainActivity
        // The isRegistered check prevents a second registration when the view is created again.
        // Because the subscriber is sticky, registering can deliver the last ChangeCityEventBus at
        // once, before the views below are found.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        mHandler = GoodHouseRefHandler(this)
        lineGoodHouseTop = view.findViewById(R.id.line_good_house_top)
        changeSize()
        etSearch = view.findViewById(R.id.et_search)
        // Only the search action posts a refresh, but the keyboard is hidden for any editor
        // action. Returning false leaves default handling in place.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                vm.refreshData.postValue(GoodHouseRefreshChildBean(vm.searchText.value,cityId))
            }
            etSearch.hideKeyboard()
            false
        }
        val tabGoodHouse = view.findViewById<TabLayout>(R.id.tab_good_house)
        val vpGoodHouse = view.findViewById<ViewPager2>(R.id.vp_good_house)
        val goodHouseAdapter = GoodHouseChildAdapter(this, HOUSE_TYPE_ID.size)
        vpGoodHouse.adapter = goodHouseAdapter
        // Swiping is turned off, so pages change only when a tab is selected.
        vpGoodHouse.isUserInputEnabled = false
        // autoRefresh true rebuilds the tabs when the adapter changes; smoothScroll false makes a
        // tab switch jump without animating.
        TabLayoutMediator(tabGoodHouse, vpGoodHouse, true, false) { tab, position ->
            initTab(tab, position)
        }.attach()
        // Loads the city list up front so the picker buttons can usually open without waiting.
        getCity()
    }

    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        // Adds the Click handler to the bindings supplied by the base class.
        bindings.put(5, Click(this))
    }

    /**
     * Sets the title from HOUSE_TYPE_ID and turns off long-press and the tooltip; tooltipText
     * exists only from API 26.
     */
    private fun initTab(tab: TabLayout.Tab, position: Int){
        tab.text = mainActivity.getString(HOUSE_TYPE_ID[position])
        tab.view.isLongClickable = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.tooltipText = null
        }
    }

    override fun onDestroy() {
        // Unregistering in onDestroy matches the isRegistered guard, which lets a recreated view
        // reuse the existing registration.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object{
        /**
         * Request code sent with the city chooser intent in goCityPage.
         */
        private const val REQUEST_CITY = 66
    }

    /**
     * Every city change triggers a refresh. For example, a switch to city "12" with the search
     * text "abc" posts ("abc", "12").
     */
    private fun setCityId(cityId: String?){
        this.cityId = cityId
        vm.refreshData.postValue(GoodHouseRefreshChildBean(vm.searchText.value,cityId))
    }

    //调整在状态栏下面
    private fun changeSize() {
        lineGoodHouseTop.viewTreeObserver.addOnPreDrawListener {
            if (!isChangeSize) {
                val params = lineGoodHouseTop.layoutParams as LinearLayout.LayoutParams
                params.height = BarUtils.getStatusBarHeight()
                lineGoodHouseTop.layoutParams = params
                isChangeSize = true
            }
            true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun eventBus(bus: ChangeCityEventBus?) {
        if(bus != null) {
            setCityId(bus.cityId)
            cityList?.let {
                for(i in it){
                    if(StringUtils.equals(i.cityid, cityId)){
                        vm.cityNameData.postValue(i.cityname)
                        break
                    }
                }
            }
        }
    }

    private class GoodHouseRefHandler internal constructor(fragment: GoodHouseRefFragment) :
        StaticHandler<GoodHouseRefFragment?>(fragment) {
        override fun handleMessage(msg: Message?, f: GoodHouseRefFragment?) {
            if (msg == null || f == null) {
                return
            }
            // The cast runs before msg.what is checked, so every message this handler receives
            // must carry an HttpReturnData.
            val httpReturnData = msg.obj as HttpReturnData<*>
            when (msg.what) {
                100700010 -> {
                    if (httpReturnData.isSuccess) {
                        val root = httpReturnData.obg as CitysBean
                        if (root.isResult) {
                            root.data?.let {
                                if (it.isNotEmpty()) {
                                    // If the list is empty, readyGetCity stays false and any
                                    // queued navigation stays pending until a later non-empty
                                    // reply.
                                    f.readyGetCity = true
                                    f.cityList = root.data
                                    for(i in root.data){
                                        if(StringUtils.equals(i.cityid, f.cityId)){
                                            f.vm.cityNameData.postValue(i.cityname)
                                            break
                                        }
                                    }
                                    // Each pending flag is cleared after use, so a queued
                                    // navigation runs once per click.
                                    if (f.toCityPage) {
                                        f.goCityPage()
                                        f.toCityPage = false
                                    }
                                    if (f.toFindCityPage) {
                                        f.goFindCityPage()
                                        f.toFindCityPage = false
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtil.showShortToast(f.mainActivity, R.string.get_citys_fail)
                    }
                    // Runs on both the success and the failure branch, closing the dialog opened
                    // by a click that had to wait for the list.
                    f.mainActivity.hideProgressDialog()
                }
            }
        }

    }

    /**
     * Inside Click, f.goCityPage calls the fragment's private method, because Click's own
     * goCityPage would otherwise call itself.
     */
    inner class Click(val f: GoodHouseRefFragment) {
        fun goFindCityPage(){
            doFindCityPage()
        }

        fun goBuyPolicy(){
            StaticMethod.startBuyHousePolicyActivity(
                mainActivity,
                "${HttpConstants.getBaseUrl()}/html/houserecommend/index.html#/policyDetail?cityid=$cityId&session=${NeighborApplication.getInstance().userToken}"
            )
        }
        fun goMortgageCalculation(){
            ARouter.getInstance().build("/goodhouse/mortgagecalculation").navigation()
        }
        fun goCityPage(){
            // Navigates at once if the list is ready; otherwise it shows progress, queues the page
            // and asks for the list again.
            if(readyGetCity){
                f.goCityPage()
            }else {
                mainActivity.showProgressDialog()
                toCityPage = true
                getCity()
            }
        }
    }

    private fun getCity(){
        // The previous request thread is handed to stopHttpThread before the new one replaces it,
        // so repeated clicks do not stack requests on this field.
        mainActivity.stopHttpThread(mGetCityThread)
        mGetCityThread = JsonThreadFactory.getCitysList(
            mainActivity.requestQueue, mHandler
        )
        mainActivity.startHttpThread(mGetCityThread)
    }

    private fun goCityPage(){
        val intent = Intent(activity, BindHouseChooseCityActivity::class.java)
        // The list is passed under the "citys" key. The chosen city is expected to come back under
        // REQUEST_CITY.
        intent.putParcelableArrayListExtra("citys", cityList as ArrayList)
        StaticMethod.startActivityForResult(
            mainActivity,
            intent,
            REQUEST_CITY
        )
    }

    private fun goFindCityPage(){
        // The route receives both the current cityId and the full city list, so the target screen
        // does not need to fetch them again.
        val build = ARouter.getInstance().build("/goodhouse/findhouse")
        build.withString("cityId", cityId)
        build.withParcelableArrayList("cityList", cityList as ArrayList)
        build.navigation()
    }

    /**
     * Uses the same ready-or-queue logic as Click.goCityPage, but sets toFindCityPage.
     */
    private fun doFindCityPage(){
        if(readyGetCity){
            goFindCityPage()
        }else {
            mainActivity.showProgressDialog()
            toFindCityPage = true
            getCity()
        }
    }
}
