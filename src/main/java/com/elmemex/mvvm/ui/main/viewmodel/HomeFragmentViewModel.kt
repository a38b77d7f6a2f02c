/*
 * Loads the home screen's data: onRefresh sets the loading flag and then starts a series of
 * repository requests through launchAndCollect, nearly all keyed by the application's orgid. Each
 * successful request posts its payload into its own LiveData, so no request reads another's result
 * and the screen observes each field on its own. Most holders are private and exposed read-only
 * through getters, while the community fields are public MutableLiveData. The two unread counters
 * use a success-then-complete pair: the count is stored on success and posted on completion. The
 * application singleton is the shared source of orgid, login and user details.
 */
package com.elmemex.mvvm.ui.main.viewmodel

import android.os.Build

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.model.adv.PropertyADBean
import com.sytenia.neighborhood.model.notic.AnnounceInfo
import com.sytenia.neighborhood.model.user.UserCmtyInfo
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo
import com.sytenia.neighborhood.utils.DateUtil
import com.elmemex.mvvm.entity.HomeActivityEntity
import com.elmemex.mvvm.entity.HomeIconItemItem
import com.elmemex.mvvm.entity.HomeLiveItem
import com.elmemex.mvvm.entity.HomeServiceItemItem
import com.elmemex.mvvm.entity.HomeSurveyEntity
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Every network call in this class goes through the injected httpRepository; inputs such as orgid
 * and user come from the application singleton.
 */
class HomeFragmentViewModel @Inject constructor(private var httpRepository: GalaxyHttpRepository) : CommonViewModel() {

    private val _iconList = MutableLiveData<ArrayList<HomeIconItemItem>>()
    val iconList: LiveData<ArrayList<HomeIconItemItem>>
        get() = _iconList

    private val _xllIconList = MutableLiveData<ArrayList<HomeIconItemItem>>()
    val xllIconList: LiveData<ArrayList<HomeIconItemItem>>
        get() = _xllIconList

    private val _bannerList = MutableLiveData<ArrayList<PropertyADBean>>()
    val bannerList: LiveData<ArrayList<PropertyADBean>>
        get() = _bannerList
    private val _mainAdList = MutableLiveData<ArrayList<PropertyADBean>>()
    val mainAdList: LiveData<ArrayList<PropertyADBean>>
        get() = _mainAdList
    private val _openDoorAdList = MutableLiveData<ArrayList<PropertyADBean>>()
    val openDoorAdList: LiveData<ArrayList<PropertyADBean>>
        get() = _openDoorAdList
    /**
     * Starts at 0f so observers see a value before the cost request returns; a success with a null
     * body posts null over that zero.
     */
    private val _feeCost = MutableLiveData(0f)
    val feeCost: LiveData<Float>
        get() = _feeCost

    private val _liveList = MutableLiveData<ArrayList<HomeLiveItem>>()
    val liveList: LiveData<ArrayList<HomeLiveItem>>
        get() = _liveList

    private val _serviceList = MutableLiveData<ArrayList<HomeServiceItemItem>>()
    val serviceList: LiveData<ArrayList<HomeServiceItemItem>>
        get() = _serviceList

    private val _noticeList = MutableLiveData<List<AnnounceInfo>>()
    /**
     * Assigned directly instead of through a getter, so it refers to the same LiveData object as
     * _noticeList.
     */
    val noticeInfo: LiveData<List<AnnounceInfo>> = _noticeList

    private val _activityList = MutableLiveData<List<HomeActivityEntity>>()
    val activityList: LiveData<List<HomeActivityEntity>>
        get() = _activityList

    private val _goodHouseForeIndex = MutableLiveData<GoodHouseRefBean>()
    val goodHouseForeIndex: LiveData<GoodHouseRefBean>
        get() = _goodHouseForeIndex

    private val _surveyEntity = MutableLiveData<HomeSurveyEntity>()
    val surveyEntity: LiveData<HomeSurveyEntity>
        get() = _surveyEntity

    /**
     * These are public MutableLiveData, so code outside this class can post to them as well as
     * observe them.
     */
    val communityList = MutableLiveData<List<MyCommunityInfo>>()
    val setDefaultCommunity = MutableLiveData<UserCmtyInfo>()
    val currentCommunityState = MutableLiveData<String>()
    val isLiveOpen = ObservableField(false)
    /**
     * Defaults to true, and only refreshCommunityState changes it here.
     */
    val isShowFee = ObservableField(true)
    val searchTextValue = MutableLiveData<String>()

    /**
     * Lazy, so the application instance is looked up on first use rather than at construction.
     */
    private val appInstance: NeighborApplication by lazy { NeighborApplication.getInstance() }

    /**
     * The base refresh runs first, then the loading flag is posted with postValue so it can be set
     * off the main thread. The fetches after it each write to separate fields.
     */
    override fun onRefresh() {
        super.onRefresh()
        uiState.isLoading.postValue(true)
        getHomeFunctions()
        getBannerListHttp()
        getMainAdListHttp()
        getOpenDoorAdListHttp()
        getHomePropertyCosts()
        getHomeLiveList()
        getHomeServiceEntrustList()
        getHomeNoticeList()
        getMySimpleCommunityList()
        getHomeSurveyList()
        getHomeActivityList()
        getHomeGoodHouse()
        getGalaxyNeiFunctions()
        checkCmtyOper()
        getNoticeList()
        getAnnouncementListForPage()
    }

    /**
     * The comparison with true treats a null login result as logged out. When logged out, only the
     * label changes and isShowFee keeps whatever value it had before.
     */
    fun refreshCommunityState() {
        if (appInstance.isLogin() == true) {
            currentCommunityState.postValue(appInstance.user_2.userCmtyInfo.communityName)
            isShowFee.set(!appInstance.isVisitor)
        } else {
            currentCommunityState.postValue("未登录")
        }
    }

    private fun getHomeFunctions() {
        launchAndCollect({ httpRepository.getHomeFunctions(appInstance.orgid) }) {
            // A null response posts null rather than an empty list, so observers of iconList must
            // handle null. The same holds for the other content-based fields below.
            onSuccess = { _iconList.postValue(it?.content) }
        }
    }

    private fun getBannerListHttp() {
        launchAndCollect({ httpRepository.getBannerList(appInstance.orgid) }) {
            onSuccess = { _bannerList.postValue(it) }
        }
    }

    private fun getMainAdListHttp() {
        launchAndCollect({ httpRepository.getMainAdList(appInstance.orgid) }) {
            onSuccess = { _mainAdList.postValue(it) }
        }
    }

    private fun getOpenDoorAdListHttp() {
        launchAndCollect({ httpRepository.getOpenDoorAdList(appInstance.orgid) }) {
            onSuccess = { _openDoorAdList.postValue(it) }
        }
    }

    private fun getHomePropertyCosts() {
        launchAndCollect({ httpRepository.getHomePropertyCosts(appInstance.orgid) }) {
            // Only the total is kept; the rest of the cost response is dropped.
            onSuccess = { _feeCost.postValue(it?.total) }
        }
    }

    private fun getHomeLiveList() {
        launchAndCollect({ httpRepository.getHomeLiveList(appInstance.orgid) }) {
            onSuccess = { _liveList.postValue(it?.content) }
        }
    }

    private fun getHomeServiceEntrustList() {
        launchAndCollect({ httpRepository.getHomeServiceEntrustList(appInstance.orgid) }) {
            onSuccess = { _serviceList.postValue(it?.content) }
        }
    }

    private fun getHomeNoticeList() {
        launchAndCollect({ httpRepository.getHomeNoticeList(appInstance.orgid) }) {
            onSuccess = { _noticeList.postValue(it) }
        }
    }

    private fun getMySimpleCommunityList() {
        launchAndCollect({ httpRepository.getMySimpleCommunityList() }) {
            onSuccess = { communityList.postValue(it) }
        }
    }

    /**
     * Unlike the home fetches, this uses launchWithLoadingAndCollect. The result goes to the
     * setDefaultCommunity LiveData, which shares this function's name.
     */
    fun setDefaultCommunity(communityId: Int) {
        launchWithLoadingAndCollect({ httpRepository.setDefaultCommunity(communityId) }) {
            onSuccess = { setDefaultCommunity.postValue(it) }
        }
    }

    fun getLiveInfo(liveId: Int) {
        launchAndCollect({ httpRepository.getLiveInfo(liveId) }) { }
    }

    private fun getHomeSurveyList() {
        launchAndCollect({ httpRepository.getHomeSurveyList(appInstance.orgid) }) {
            // Only the first survey is published. An empty or null content list posts null, for
            // example when the survey list returns zero items.
            onSuccess = { _surveyEntity.postValue(it?.content?.firstOrNull()) }
        }
    }

    private fun getHomeActivityList() {
        launchAndCollect({ httpRepository.getHomeActivityList(appInstance.orgid) }) {
            onSuccess = { _activityList.postValue(it?.content) }
        }
    }

    private fun getHomeGoodHouse() {
        launchAndCollect({ httpRepository.getHomeGoodHouse(appInstance.orgid) }) {
            onSuccess = { _goodHouseForeIndex.postValue(it) }
        }
    }

    private fun getGalaxyNeiFunctions() {
        launchAndCollect({ httpRepository.getGalaxyNeiFunctions(appInstance.orgid) }) {
            onSuccess = { _xllIconList.postValue(it?.content) }
        }
    }

    /**
     * The device and user values are read inside the request block, so they reflect the moment
     * that block runs. The repository receives fixed labels "android" and "none" alongside them.
     */
    fun uploadMobileInfo(activity: BaseFragmentActivity) {
        launchAndCollect({
            val userId = NeighborApplication.getInstance().userId_2
            val userName = NeighborApplication.getInstance().user_2.username
            // versionName is looked up for the activity's own package with no flags.
            val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            val mREASE = Build.VERSION.RELEASE
            val mModel = Build.MODEL
            val createTime = DateUtil.getTimestamp()

            httpRepository.uploadMobileInfo(
                userId, userName, version, "android",
                mREASE, mModel, "none", createTime
            )
        }) { }
    }

    private fun checkCmtyOper() {
        launchAndCollect({ httpRepository.checkCmtyOper() }) {
            // The success handler is empty, so this request updates no LiveData in this class.
            onSuccess = { }
        }
    }

    private val _unReadNoNotice = MutableLiveData<Int>()
    val unReadNoNotice: LiveData<Int>
        get() = _unReadNoNotice

    private fun getNoticeList() {
        // Requests page 1 with a page size of 10 for the current username; the count comes from
        // the list total, not from the page contents.
        launchAndCollect({ httpRepository.getNoticeList(app.user_2.username, 1, 10) }) {
            // The unread count is gathered on success and published once the request completes
            val size = Ref.IntRef()
            // Ref.IntRef starts at 0, so if onSuccess never runs before onComplete, the posted
            // count is 0. For example, a response with list.total of 7 posts 7, and a null list
            // posts 0.
            onSuccess = { size.element = it?.list?.total ?: 0 }
            onComplete = { _unReadNoNotice.postValue(size.element) }
        }
    }

    private val _unReadNoAnnouncement = MutableLiveData<Int>()
    val unReadNoAnnouncement: LiveData<Int>
        get() = _unReadNoAnnouncement

    private fun getAnnouncementListForPage() {
        // Uses the same store-then-post pattern as getNoticeList, but reads unReadNo from the
        // response and passes null with a size of 10.
        launchAndCollect({ httpRepository.getAnnouncementListForPage(app.orgid, null, 10) }) {
            val size = Ref.IntRef()
            onSuccess = { size.element = it?.unReadNo ?: 0 }
            onComplete = { _unReadNoAnnouncement.postValue(size.element) }
        }

    }

    private val _checkUserPassword = MutableLiveData<Boolean>()
    val checkUserPassword: LiveData<Boolean>
        get() = _checkUserPassword

    /**
     * Not part of onRefresh; a caller must trigger it, and only a successful response posts to
     * checkUserPassword.
     */
    fun checkUserPassword() {
        launchAndCollect({ httpRepository.checkUserPassword() }) {
            onSuccess = { _checkUserPassword.postValue(it) }
        }
    }
}
