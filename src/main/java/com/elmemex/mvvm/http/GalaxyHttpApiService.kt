/*
 * Declares the Retrofit endpoint contract for the app's HTTP layer, with one suspend method per
 * server path. Each parameter is bound by its annotation as a URL query value, a form-encoded
 * field or a multipart part. Every response is decoded into a GalaxyApiResource envelope around a
 * payload type and wrapped in a sandwich ApiResponse, so one suspend call yields that wrapper for
 * the caller to inspect. The interface holds no state and imposes no call order. The base URL,
 * converter and call adapter come from whatever Retrofit instance creates it.
 */
package com.elmemex.mvvm.http

import com.sytenia.neighborhood.model.adv.PropertyADBean
import com.sytenia.neighborhood.model.bill.PayRecordItem
import com.sytenia.neighborhood.model.home.AppraiseInfoBean
import com.sytenia.neighborhood.model.home.HomeFunctionBean
import com.sytenia.neighborhood.model.home.HouseKeeper
import com.sytenia.neighborhood.model.notic.AnnounceInfo
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainData
import com.sytenia.neighborhood.model.user.UserCmtyInfo
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo
import com.elmemex.mvvm.entity.GalaxyApiResource
import com.elmemex.mvvm.entity.HomeActivityEntityContent
import com.elmemex.mvvm.entity.HomeIconItemContent
import com.elmemex.mvvm.entity.HomeLiveItemList
import com.elmemex.mvvm.entity.HomePropertyCostsData
import com.elmemex.mvvm.entity.HomeServiceItemList
import com.elmemex.mvvm.entity.HomeSurveyEntityContent
import com.elmemex.mvvm.entity.LiveMainInfo
import com.elmemex.mvvm.entity.LiveMainList
import com.elmemex.mvvm.entity.ServiceEntrustList
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean
import com.elmemex.mvvm.ui.checkout.bean.NewCreateOrderBean
import com.elmemex.mvvm.ui.checkout.bean.PayTypeCashierBean
import com.elmemex.mvvm.ui.door.bean.CommonDoorBean
import com.elmemex.mvvm.ui.door.bean.DoorBean
import com.elmemex.mvvm.ui.door.bean.OpenDoorV2Bean
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseDetailBean
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean
import com.elmemex.mvvm.ui.goodhouse.bean.HouseForMapBean
import com.elmemex.mvvm.ui.myself.bean.ComplaintDetailBean
import com.elmemex.mvvm.ui.myself.bean.ComplaintListBean
import com.elmemex.mvvm.ui.myself.bean.ComplaintTreeBean
import com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean
import com.elmemex.mvvm.ui.payrecord.bean.CarPayRecordAllBean
import com.elmemex.mvvm.ui.payrecord.bean.ParkOpenInvoiceRespBean
import com.elmemex.mvvm.ui.xll.bean.R2UploadImageBeanData
import com.elmemex.mvvm.ui.xll.bean.XllActivityBean
import com.elmemex.mvvm.ui.xll.bean.XllActivityDetailBean
import com.elmemex.mvvm.ui.xll.bean.XllActivityItem
import com.elmemex.mvvm.ui.xll.bean.XllAnnouncementBean
import com.elmemex.mvvm.ui.xll.bean.XllClubBean
import com.elmemex.mvvm.ui.xll.bean.XllClubItem
import com.elmemex.mvvm.ui.xll.bean.XllCommunityBean
import com.elmemex.mvvm.ui.xll.bean.XllCreateActivityGroupData
import com.elmemex.mvvm.ui.xll.bean.XllCreateGroupHistoryBean
import com.elmemex.mvvm.ui.xll.bean.XllGroupMemberBean
import com.elmemex.mvvm.ui.xll.bean.XllHonourBean
import com.elmemex.mvvm.ui.xll.bean.XllNewsBean
import com.elmemex.mvvm.ui.xll.bean.XllNoticeBean
import com.elmemex.mvvm.ui.xll.bean.XllNoticeDetailBean
import com.elmemex.mvvm.ui.xll.bean.XllReserveBean
import com.elmemex.mvvm.ui.xll.bean.XllReserveResList
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceDetailBean
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceMonthBean
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceSignUpResp
import com.elmemex.mvvm.ui.xll.bean.XllSignStatusBean
import com.elmemex.mvvm.ui.xll.bean.XllTipsBean
import com.elmemex.mvvm.ui.xll.bean.XllVideoBean
import com.google.gson.JsonObject
import com.skydoves.sandwich.ApiResponse

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime. The paths have no leading slash, so each is
 * resolved relative to the base URL's path instead of replacing it. Because every method is
 * suspend, each must be called from a coroutine, and Retrofit performs the network I/O off the
 * calling thread.
 */
interface GalaxyHttpApiService {
    @GET("auth/checkCmtyOper")
    suspend fun checkCmtyOper():
            ApiResponse<GalaxyApiResource<String>>

    /**
     * Posts to the same path as getMySimpleCommunityList, but decodes the payload list into
     * XllCommunityBean instead of MyCommunityInfo. A change in the server's JSON therefore reaches
     * both models.
     */
    @POST("appusercmty/mySimpleCommunityList")
    suspend fun getXllCommunityList():
            ApiResponse<GalaxyApiResource<List<XllCommunityBean>>>

    /**
     * The file part must already carry its own form name and filename, because a
     * MultipartBody.Part is passed with no name in the annotation. The platform part defaults to
     * the text Android as text/plain. The default expression is evaluated on each call, so every
     * upload builds a fresh RequestBody.
     */
    @POST("file/uploadthumb")
    @Multipart
    suspend fun uploadImg(
        @Part file: MultipartBody.Part,
        @Part("platform") platform: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "Android")
    ): ApiResponse<GalaxyApiResource<List<R2UploadImageBeanData>>>

    /**
     * The query key here is lowercase orgid, while other endpoints use orgId. Query names are
     * matched as written, so each method must keep its own spelling.
     */
    @GET("notice/getNoticeListForHomePageV2")
    suspend fun getHomeNoticeList(
        @Query("orgid") orgId: String
    ): ApiResponse<GalaxyApiResource<List<AnnounceInfo>>>

    @GET("notice/getGalaxyNoticeListForPage")
    suspend fun getAnnouncementListForPage(
        @Query("orgid") orgId: String,
        @Query("lastid") lastId: String?,
        @Query("pageSize") pageSize: Int?
    ): ApiResponse<GalaxyApiResource<XllAnnouncementBean>>

    /**
     * Only the organisation id is sent, and the payload is a bare String rather than a model.
     */
    @GET("notice/readAll")
    suspend fun readAllAnnouncement(
        @Query("orgid") orgId: String
    ): ApiResponse<GalaxyApiResource<String>>

    /**
     * Both filters are optional, and a null one is simply dropped from the query string. Passing
     * null for both requests the list with orgless, unfiltered parameters.
     */
    @GET("parking/park/getCarOrderList")
    suspend fun getCarOrderList(
        @Query("pay_type") payType: String?,
        @Query("pay_time") payTime: String?
    ): ApiResponse<GalaxyApiResource<ArrayList<ParkingPayHistoryBean>>>

    @FormUrlEncoded
    @POST("appuser/changepwd")
    suspend fun changePwd(
        @Field("old_password") old_password: String,
        @Field("password") password: String
    ): ApiResponse<GalaxyApiResource<String>>

    /**
     * This is the only advertisement getter on the V2 path. When a Kotlin caller omits location,
     * its default is filled in before the generated proxy sees the call, so the server always
     * receives a location value.
     */
    @GET("advertise/getAdvAdvertiseListForPageV2")
    suspend fun getMainAdList(
        @Query("orgid") orgId: String,
        @Query("timestamp") timestamp: String,
        @Query("location") location: String = "8"
    ): ApiResponse<GalaxyApiResource<ArrayList<PropertyADBean>>>

    /**
     * Shares its path with getBannerList and differs only in the default location. An explicit
     * location argument overrides the default, so either method can request any location.
     */
    @GET("advertise/getAdvAdvertiseListForPage")
    suspend fun getOpenDoorAdList(
        @Query("orgid") orgId: String,
        @Query("timestamp") timestamp: String,
        @Query("location") location: String = "7"
    ): ApiResponse<GalaxyApiResource<ArrayList<PropertyADBean>>>

    @GET("advertise/getAdvAdvertiseListForPage")
    suspend fun getBannerList(
        @Query("orgid") orgId: String,
        @Query("timestamp") timestamp: String,
        @Query("location") location: String = "3"
    ): ApiResponse<GalaxyApiResource<ArrayList<PropertyADBean>>>

    /**
     * Decodes into the nested HomeFunctionWrap type, not the HomeIconItemContent used by the icon
     * endpoints.
     */
    @GET("power/functions/v1.1")
    suspend fun getHomeFunctionsOld(
        @Query("orgId") orgId: String
    ): ApiResponse<GalaxyApiResource<HomeFunctionBean.HomeFunctionWrap>>

    @POST("icon/getGalaxyNeiFunctions")
    suspend fun getGalaxyNeiFunctions(
        @Query("orgId") orgId: String
    ): ApiResponse<GalaxyApiResource<HomeIconItemContent>>

    @GET("icon/getfunctions")
    suspend fun getHomeFunctions(
        @Query("orgId") orgId: String
    ): ApiResponse<GalaxyApiResource<HomeIconItemContent>>

    /**
     * This method and the next four icon getters each take only orgId and return one separate
     * model. They do not depend on each other's results, so callers may run them in any order or
     * concurrently.
     */
    @GET("icon/getActivityList")
    suspend fun getHomeActivityList(
        @Query("orgId") orgId: String
    ): ApiResponse<GalaxyApiResource<HomeActivityEntityContent>>

    @GET("icon/getPropertyCosts")
    suspend fun getHomePropertyCosts(
        @Query("orgId") orgId: String
    ): ApiResponse<GalaxyApiResource<HomePropertyCostsData>>

    @GET("icon/getServiceEntrustList")
    suspend fun getHomeServiceEntrustList(
        @Query("orgId") orgId: String
    ): ApiResponse<GalaxyApiResource<HomeServiceItemList>>

    @GET("icon/getSurveyList")
    suspend fun getHomeSurveyList(
        @Query("orgId") orgId: String
    ): ApiResponse<GalaxyApiResource<HomeSurveyEntityContent>>

    /**
     * Unlike the other icon getters, it sends no organisation id.
     */
    @GET("icon/getLiveList")
    suspend fun getHomeLiveList(): ApiResponse<GalaxyApiResource<HomeLiveItemList>>

    @POST("appusercmty/mySimpleCommunityList")
    suspend fun getMySimpleCommunityList(): ApiResponse<GalaxyApiResource<List<MyCommunityInfo>>>

    /**
     * The trailing comma after the single parameter is legal Kotlin and changes nothing in the
     * request.
     */
    @GET("deviceDoor/getDoorSystemByOrgIdV2")
    suspend fun getDoorSystemByOrgIdV2(
        @Query("orgId") orgId: String,
    ): ApiResponse<GalaxyApiResource<OpenDoorV2Bean>>

    /**
     * Mixes the lowercase orgid key with appid. A null doorName drops that filter from the URL,
     * while orgId and appid are always sent.
     */
    @POST("openDoor/bluetoothDoor")
    suspend fun bluetoothDoor(
        @Query("orgid") orgId: String,
        @Query("doorName") doorName: String?,
        @Query("appid") appid: String
    ): ApiResponse<GalaxyApiResource<ArrayList<DoorBean>>>


    /**
     * Has the same parameters and result type as getDoorListByOrgId and differs only in path. Both
     * return ArrayList<CommonDoorBean>, so either result fits the same list handling.
     */
    @GET("deviceDoor/getBlueAndRemoteDoorList")
    suspend fun getBlueAndRemoteDoorList(
        @Query("orgId") orgId: String,
        @Query("doorName") doorName: String?
    ): ApiResponse<GalaxyApiResource<ArrayList<CommonDoorBean>>>

    @GET("deviceDoor/getDoorListByOrgId")
    suspend fun getDoorListByOrgId(
        @Query("orgId") orgId: String,
        @Query("doorName") doorName: String?
    ): ApiResponse<GalaxyApiResource<ArrayList<CommonDoorBean>>>

    /**
     * The Kotlin parameter userId is sent under the key appid. All four values are non-null; an
     * empty String is still sent as a key with an empty value rather than being omitted.
     */
    @POST("openDoor/remoteDoorV2")
    suspend fun remoteDoorV2(
        @Query("appid") userId: String,
        @Query("deviceId") deviceId: String,
        @Query("deviceSn") deviceSn: String,
        @Query("remark") remark: String
    ): ApiResponse<GalaxyApiResource<String>>

    /**
     * The only argument is optional. With null the POST carries no parameters at all.
     */
    @POST("openDoor/backDoorV2")
    suspend fun backDoorV2(
        @Query("content") content: String?
    ): ApiResponse<GalaxyApiResource<String>>


    /**
     * The tel value is required and travels in the query string. The four Int filters are
     * optional, and each null one is left out of the URL.
     */
    @GET("parking/park/getCarOrderListAll")
    suspend fun getCarOrderListAll(
        @Query("tel") tel: String,
        @Query("pay_type") payType: Int?,
        @Query("year") year: Int?,
        @Query("page") page: Int?,
        @Query("pages") pages: Int?
    ): ApiResponse<GalaxyApiResource<CarPayRecordAllBean>>

    @GET("parking/getOrderInvoiceDetailForPark")
    suspend fun getOrderInvoiceDetailForPark(
        @Query("online_order_sn") onlineOrderSn: String?,
        @Query("pay_time") payTime: String?
    ): ApiResponse<GalaxyApiResource<CarInvoiceRespBean>>

    /**
     * isUnion is the only required value. The order number, area code and amount are optional
     * Strings, so an amount is sent exactly as the caller formats it.
     */
    @POST("parking/openInvoiceForPark")
    suspend fun openInvoiceForPark(
        @Query("is_union") isUnion: String,
        @Query("online_order_sn") onlineOrderSn: String?,
        @Query("area_code") areaCode: String?,
        @Query("pay_amount") payAmount: String?,
    ): ApiResponse<GalaxyApiResource<ParkOpenInvoiceRespBean>>


    /**
     * This method and the two after it identify a device by a required deviceId and an optional
     * deviceType. A null deviceType is omitted from the URL instead of being sent as zero.
     */
    @POST("deviceDoor/cancelUserDevice")
    suspend fun cancelUserDevice(
        @Query("deviceId") deviceId: String,
        @Query("deviceType") deviceType: Int?
    ): ApiResponse<GalaxyApiResource<String>>

    @POST("deviceDoor/userDeviceName")
    suspend fun userDeviceName(
        @Query("deviceId") deviceId: String,
        @Query("deviceType") deviceType: Int?,
        @Query("deviceName") deviceName: String
    ): ApiResponse<GalaxyApiResource<String>>

    @POST("deviceDoor/usedDevice")
    suspend fun usedDevice(
        @Query("deviceId") deviceId: String,
        @Query("deviceType") deviceType: Int?
    ): ApiResponse<GalaxyApiResource<String>>

    /**
     * Paged by pageIndex and pageSize, with invoiceStatus and type as optional filters. Any null
     * argument is left out of the query.
     */
    @GET("estatecore/findHistoryOrder")
    suspend fun findHistoryOrder(
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("invoiceStatus") invoiceStatus: Int?,
        @Query("type") type: Int?
    ): ApiResponse<GalaxyApiResource<ArrayList<PayRecordItem>>>

    /**
     * billId is an Int here and in getPayOrderInfo, but a String in createOrderForYszt. The same
     * bill id must therefore be converted between forms by the caller.
     */
    @POST("estatecore/openReceipt")
    suspend fun openReceipt(@Query("billId") billId: Int?): ApiResponse<GalaxyApiResource<String>>

    @GET("estatecore/getPayOrderInfo")
    suspend fun getPayOrderInfo(@Query("billId") billId: Int?): ApiResponse<GalaxyApiResource<PayRecordItem>>

    @POST("estatecoreForYszt/createOrderForYszt")
    suspend fun createOrderForYszt(
        @Query("billId") billId: String,
        @Query("payCode") payCode: String?,
    ): ApiResponse<GalaxyApiResource<NewCreateOrderBean>>

    /**
     * feeItems is a single String, so any list of items has to be serialised by the caller before
     * the call. amount is also a String and is sent verbatim, for example 12.50 stays 12.50 with
     * no numeric reformatting.
     */
    @POST("estatecoreForYszt/createPreOrderForYszt")
    suspend fun createPreOrderForYszt(
        @Query("roomId") roomId: String,
        @Query("payType") payType: String,
        @Query("amount") amount: String,
        @Query("feeItems") feeItems: String,
        @Query("activityId") activityId: String?,
        @Query("code") code: String?,
        @Query("payCode") payCode: String?,
    ): ApiResponse<GalaxyApiResource<NewCreateOrderBean>>

    /**
     * payPlatform defaults to 2 when a Kotlin caller omits it. An explicit value overrides it.
     */
    @POST("estatecoreForYszt/tempOrderForYszt")
    suspend fun tempOrderForYszt(
        @Query("orderSn") orderSn: String,
        @Query("payType") payType: String,
        @Query("price") price: String,
        @Query("payCode") payCode: String?,
        @Query("payPlatform") payPlatform: String = "2",
    ): ApiResponse<GalaxyApiResource<NewCreateOrderBean>>

    /**
     * Takes the same inputs as tempOrderForYszt plus month and endTime, with the same payPlatform
     * default, and returns the same NewCreateOrderBean.
     */
    @POST("estatecoreForYszt/monthOrderForYszt")
    suspend fun monthOrderForYszt(
        @Query("orderSn") orderSn: String,
        @Query("payType") payType: String,
        @Query("price") price: String,
        @Query("month") month: String,
        @Query("endTime") endTime: String,
        @Query("payCode") payCode: String?,
        @Query("payPlatform") payPlatform: String = "2",
    ): ApiResponse<GalaxyApiResource<NewCreateOrderBean>>

    /**
     * The path is sent exactly as spelled, so changing the spelling would change the requested
     * URL. A null orgId is omitted.
     */
    @GET("estatecoreForYszt/getPayTpyeCashierList")
    suspend fun getPayTpyeCashierList(
        @Query("orgId") orgId: String?,
    ): ApiResponse<GalaxyApiResource<PayTypeCashierBean>>


    /**
     * userPhone is required and travels in the query string. Paging values are optional.
     */
    @GET("galaxyNeiNotice/getNoticeList")
    suspend fun getNoticeList(
        @Query("userPhone") userPhone: String,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResponse<GalaxyApiResource<XllNoticeBean>>

    @GET("galaxyNeiNotice/getNoticeDetail")
    suspend fun getNoticeDetail(
        @Query("id") id: String?
    ): ApiResponse<GalaxyApiResource<XllNoticeDetailBean>>

    @GET("galaxyNeiNotice/readAllNotice")
    suspend fun readAllNotice(): ApiResponse<GalaxyApiResource<String>>

    /**
     * Declared as MutableList so callers can add or remove labels in the returned list without
     * copying it first.
     */
    @GET("label/getAllLabelList")
    suspend fun getAllLabelList(): ApiResponse<GalaxyApiResource<MutableList<XllTipsBean>>>

    @GET("activities/getActivityOptions")
    suspend fun getActivityOptions(): ApiResponse<GalaxyApiResource<List<XllActivityItem>>>

    @GET("club/getAllClubTree")
    suspend fun getAllClubTree(
        @Query("orgId") orgId: String
    ): ApiResponse<GalaxyApiResource<List<XllClubBean>>>

    @GET("club/getClubItems")
    suspend fun getClubItems(): ApiResponse<GalaxyApiResource<List<XllClubItem>>>

    /**
     * labelIdList is one String, so several label ids must be joined by the caller before the
     * call. Only appUserId is required; the other three may be null and are then omitted.
     */
    @POST("club/joinClub")
    suspend fun joinClub(
        @Query("appUserId") appUserId: String,
        @Query("clubId") clubId: String?,
        @Query("labelIdList") labelIdList: String?,
        @Query("joinRemark") joinRemark: String?
    ): ApiResponse<GalaxyApiResource<String>>

    @GET("club/getClubOptionList")
    suspend fun getClubOptionList(): ApiResponse<GalaxyApiResource<MutableList<XllCreateActivityGroupData>>>

    @GET("activities/getActivityDetails")
    suspend fun getActivityDetails(
        @Query("activityId") activityId: String?
    ): ApiResponse<GalaxyApiResource<XllActivityDetailBean>>

    /**
     * deptId and phone are always sent. clubId and clubType narrow the list only when non-null,
     * because Retrofit drops null query values.
     */
    @GET("activities/getActivityList")
    suspend fun getActivityList(
        @Query("deptId") deptId: String,
        @Query("phone") phone: String,
        @Query("clubId") clubId: String?,
        @Query("clubType") clubType: String?,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
    ): ApiResponse<GalaxyApiResource<XllActivityBean>>

    /**
     * Adult and child counts are passed as Strings and sent as given. phone and orgId are
     * required, while signPhone may be left out.
     */
    @POST("activities/signUp")
    suspend fun signUpActivity(
        @Query("activityId") activityId: String?,
        @Query("phone") phone: String,
        @Query("signPhone") signPhone: String?,
        @Query("adultNum") adultNum: String?,
        @Query("childNum") childNum: String?,
        @Query("orgId") orgId: String,
    ): ApiResponse<GalaxyApiResource<String>>

    @GET("activities/cancelSignup")
    suspend fun cancelSignupActivity(
        @Query("activityId") activityId: String?,
    ): ApiResponse<GalaxyApiResource<String>>

    @GET("newsTopic/getNewsTopicList")
    suspend fun getNewsTopicList(
        @Query("deptId") deptId: String,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
    ): ApiResponse<GalaxyApiResource<XllNewsBean>>

    /**
     * Every argument, including the article content and photo list, travels URL-encoded in the
     * query string rather than in a request body. Optional values drop out of the URL when null.
     */
    @POST("newsTopic/add")
    suspend fun addNewsTopic(
        @Query("title") title: String,
        @Query("photoId") photoId: String,
        @Query("deptId") deptId: String?,
        @Query("publishTime") publishTime: String,
        @Query("likeCountInit") likeCountInit: String?,
        @Query("favouriteCountInit") favouriteCountInit: String?,
        @Query("status") status: String,
        @Query("content") content: String?,
        @Query("photoList") photoList: String?,
    ): ApiResponse<GalaxyApiResource<String>>

    @GET("video/getVideoList")
    suspend fun getVideoList(
        @Query("orgId") orgId: String,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
    ): ApiResponse<GalaxyApiResource<XllVideoBean>>

    /**
     * All five values are required Strings, so a missing id must be supplied by the caller as an
     * explicit value.
     */
    @POST("video/add")
    suspend fun addVideo(
        @Query("title") title: String,
        @Query("photoId") photoId: String,
        @Query("activityId") activityId: String,
        @Query("videoId") videoId: String,
        @Query("status") status: String,
    ): ApiResponse<GalaxyApiResource<String>>

    @GET("activities/getSignStatus")
    suspend fun getSignStatus(
        @Query("activityId") activityId: String?,
    ): ApiResponse<GalaxyApiResource<XllSignStatusBean>>

    @Multipart
    @POST("file/uploadVideo")
    suspend fun uploadVideo(
        @Part file: MultipartBody.Part,
        @Part("platform") platform: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "Android")
    ): ApiResponse<GalaxyApiResource<List<R2UploadImageBeanData>>>

    @GET("reserve/getAllReserveResList")
    suspend fun getAllReserveResList(
        @Query("orgId") orgId: String,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
    ): ApiResponse<GalaxyApiResource<XllReserveResList>>

    @GET("reserve/getReserveCalendar")
    suspend fun getReserveCalendar(
        @Query("month") month: String?,
    ): ApiResponse<GalaxyApiResource<List<XllShareSpaceMonthBean>>>

    @GET("reserve/getReserveDetail")
    suspend fun getReserveDetail(
        @Query("reserveId") reserveId: String?,
    ): ApiResponse<GalaxyApiResource<XllShareSpaceDetailBean>>

    /**
     * Only reserveChargeId may be null, and it is omitted when null. payMoney and reserveNum are
     * Strings sent exactly as the caller formats them.
     */
    @POST("reserve/applyReserve")
    suspend fun applyReserve(
        @Query("reserveId") reserveId: String,
        @Query("userName") userName: String,
        @Query("userPhone") userPhone: String,
        @Query("orderPhone") orderPhone: String,
        @Query("reserveNum") reserveNum: String,
        @Query("reserveDate") reserveDate: String,
        @Query("reserveChargeId") reserveChargeId: Int?,
        @Query("payType") payType: String,
        @Query("payMoney") payMoney: String,
    ): ApiResponse<GalaxyApiResource<XllShareSpaceSignUpResp>>

    @GET("reserve/getReservePayRecord")
    suspend fun getReservePayRecord(
        @Query("phone") phone: String,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
    ): ApiResponse<GalaxyApiResource<XllReserveBean>>

    /**
     * cancelReserve and refundReserve take the same two parameters and differ only in path.
     * Choosing between them changes only the URL.
     */
    @POST("reserve/cancelReserve")
    suspend fun cancelReserve(
        @Query("reserveId") reserveId: String?,
        @Query("userPhone") userPhone: String,
    ): ApiResponse<GalaxyApiResource<String>>

    @POST("reserve/refundReserve")
    suspend fun refundReserve(
        @Query("reserveId") reserveId: String?,
        @Query("userPhone") userPhone: String,
    ): ApiResponse<GalaxyApiResource<String>>

    @GET("club/getClubMemberList")
    suspend fun getClubMemberList(
        @Query("clubId") clubId: String?,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
    ): ApiResponse<GalaxyApiResource<XllGroupMemberBean>>

    @GET("club/getMyCreatedClubList")
    suspend fun getMyCreatedClubList(
        @Query("createBy") createBy: String,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
    ): ApiResponse<GalaxyApiResource<XllCreateGroupHistoryBean>>

    /**
     * clubType is a required String here, while addClub takes it as an optional Int.
     */
    @GET("club/getActivityListByClubId")
    suspend fun getActivityListByClubId(
        @Query("clubId") clubId: String,
        @Query("clubType") clubType: String,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
    ): ApiResponse<GalaxyApiResource<XllActivityBean>>

    @POST("club/addClub")
    suspend fun addClub(
        @Query("clubType") clubType: Int?,
        @Query("orgId") orgId: String,
        @Query("clubGroupId") clubGroupId: String,
        @Query("photoId") photoId: String,
        @Query("clubName") clubName: String,
        @Query("adminName") adminName: String,
        @Query("adminPhone") adminPhone: String,
        @Query("remark") remark: String,
    ): ApiResponse<GalaxyApiResource<String>>

    /**
     * Every argument goes into the query string. Nullable ones such as clubId, prices, limits and
     * flags are omitted when null, while the non-null Strings are always present even if empty.
     */
    @POST("activities/add")
    suspend fun addActivity(
        @Query("photoId") photoId: String,
        @Query("name") name: String,
        @Query("clubId") clubId: String?,
        @Query("organizer") organizer: String,
        @Query("activityAddress") activityAddress: String,
        @Query("activityStartTime") activityStartTime: String,
        @Query("activityEndTime") activityEndTime: String,
        @Query("chargeType") chargeType: String?,
        @Query("remark") remark: String?,
        @Query("deptId") deptId: String,
        @Query("avgPrice") avgPrice: String?,
        @Query("adultPrice") adultPrice: String?,
        @Query("childPrice") childPrice: String?,
        @Query("signDeadline") signDeadline: String,
        @Query("needPhone") needPhone: Int?,
        @Query("totalLimitFlag") totalLimitFlag: Int?,
        @Query("totalLimit") totalLimit: Int?,
        @Query("adultLimit") adultLimit: Int?,
        @Query("childLimit") childLimit: Int?,
        @Query("acctSignLimitFlag") acctSignLimitFlag: Int?,
        @Query("acctSignLimit") acctSignLimit: Int?,
        @Query("photoIdList") photoIdList: String,
    ): ApiResponse<GalaxyApiResource<String>>

    @GET("userComplain/getComplainTypeList")
    suspend fun getComplainTypeList(): ApiResponse<GalaxyApiResource<List<ComplaintTreeBean>>>

    @GET("userComplain/getComplainList")
    suspend fun getComplainList(): ApiResponse<GalaxyApiResource<List<ComplaintListBean>>>

    /**
     * Unlike most detail getters in this interface, the id is non-null and so is always sent.
     */
    @GET("userComplain/getComplainInfo")
    suspend fun getComplainInfo(@Query("id") id: String): ApiResponse<GalaxyApiResource<ComplaintDetailBean>>

    /**
     * photoUrlList is a single String, so several URLs must be combined by the caller. remark and
     * photoUrlList drop out when null.
     */
    @POST("userComplain/addComplain")
    suspend fun addComplain(
        @Query("complainType") complainType: String,
        @Query("remark") remark: String?,
        @Query("photoUrlList") photoUrlList: String?,
    ): ApiResponse<GalaxyApiResource<String>>

    @GET("mesh/steward/list")
    suspend fun getStewardList(
        @Query("orgid") orgId: String
    ): ApiResponse<GalaxyApiResource<List<HouseKeeper>>>

    @GET("mesh/comment/tag/list")
    suspend fun getStewardTagList(): ApiResponse<GalaxyApiResource<AppraiseInfoBean>>

    /**
     * The Int fields are written into the form body through their text form. Every field is
     * non-null, so all four are always sent.
     */
    @FormUrlEncoded
    @POST("mesh/comment/add")
    suspend fun postStewardPraise(
        @Field("meshStewardId") meshStewardId: Int,
        @Field("appraise") appraise: Int,
        @Field("tags") tags: String,
        @Field("content") content: String,
    ): ApiResponse<GalaxyApiResource<String>>

    /**
     * The payload is a Boolean rather than a String or model.
     */
    @FormUrlEncoded
    @POST("serviceEntrust/entrustLike")
    suspend fun postEntrustLike(
        @Field("entrustId") entrustId: Int
    ): ApiResponse<GalaxyApiResource<Boolean>>

    /**
     * pageIndex and pageSize are non-null Ints here, so both are always sent. Only title is
     * optional.
     */
    @GET("serviceEntrust/getList")
    suspend fun getServiceEntrust(
        @Query("orgId") orgId: String,
        @Query("title") title: String?,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<GalaxyApiResource<ServiceEntrustList>>

    @GET("neipropertyreply/getPropertyAndUserListN")
    suspend fun getPropertyAndUserListN(
        @Query("orgid") orgId: String
    ): ApiResponse<GalaxyApiResource<PropertyPraiseMainData>>

    /**
     * Every field is a required String, including lable, which is sent under exactly that key. The
     * payload is a raw Gson JsonObject, so callers read its keys themselves instead of getting a
     * typed model.
     */
    @FormUrlEncoded
    @POST("neipropertyreply/releaseCommentN")
    suspend fun postPraiseCommentN(
        @Field("oid") oid: String,
        @Field("otype") otype: String,
        @Field("userid") userid: String,
        @Field("comment") comment: String,
        @Field("level") level: String,
        @Field("lable") lable: String,
        @Field("anonymity") anonymity: String
    ): ApiResponse<GalaxyApiResource<JsonObject>>

    @GET("houseRed/getHttpHouseListForeIndex")
    suspend fun getHomeGoodHouse(
        @Query("orgId") orgId: String
    ): ApiResponse<GalaxyApiResource<GoodHouseRefBean>>

    /**
     * The Kotlin parameter searchText is sent under the key title. All five values are optional
     * and vanish from the URL when null.
     */
    @GET("houseRed/getHttpHouseList")
    suspend fun getHttpHouseList(
        @Query("cityId") cityId: String?,
        @Query("title") searchText: String?,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("houseType") houseType: String?,
    ): ApiResponse<GalaxyApiResource<GoodHouseRefBean>>

    @GET("houseRed/getHouseInfoForMap")
    suspend fun getHouseInfoForMap(
        @Query("houseId") houseId: String?,
    ): ApiResponse<GalaxyApiResource<GoodHouseDetailBean>>

    /**
     * Returns a plain list for the map, while the other house list endpoints return a
     * GoodHouseRefBean wrapper.
     */
    @GET("houseRed/getHouseForMap")
    suspend fun getHouseForMap(
        @Query("mapType") mapType: String?,
        @Query("cityId") cityId: String?,
    ): ApiResponse<GalaxyApiResource<List<HouseForMapBean>>>

    /**
     * cityName, doorModel and area are required. The remaining values, including name and phone,
     * are omitted when null.
     */
    @POST("houseRed/addHouseFindRoom")
    suspend fun addHouseFindRoom(
        @Query("cityId") cityId: String?,
        @Query("cityName") cityName: String,
        @Query("budget") budget: String?,
        @Query("doorModel") doorModel: String,
        @Query("area") area: String,
        @Query("name") name: String?,
        @Query("phone") phone: String?,
    ): ApiResponse<GalaxyApiResource<String>>

    /**
     * A POST with no parameters whose payload is a Boolean.
     */
    @POST("appuser/checkUserPassword")
    suspend fun checkUserPassword(): ApiResponse<GalaxyApiResource<Boolean>>

    /**
     * The new password goes in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST("appuser/setUserPassword")
    suspend fun setUserPassword(
        @Field("password") password: String,
    ): ApiResponse<GalaxyApiResource<String>>

    /**
     * All eight values are required and sent in the query string. The payload type is
     * NewCreateOrderBean, the same one the order-creation calls decode.
     */
    @POST("appuser/uploadMobileInfo")
    suspend fun uploadMobileInfo(
        @Query("appUserId") appUserId: String,
        @Query("phone") phone: String,
        @Query("appVersion") appVersion: String,
        @Query("osName") osName: String,
        @Query("osVersion") osVersion: String,
        @Query("phoneModel") phoneModel: String,
        @Query("imei") imei: String,
        @Query("mobileTime") mobileTime: String,
    ): ApiResponse<GalaxyApiResource<NewCreateOrderBean>>

    /**
     * All three arguments are non-null Ints, so liveType and both paging values are always
     * present.
     */
    @GET("live/getLiveList")
    suspend fun getLiveMainList(
        @Query("liveType") liveType: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<GalaxyApiResource<LiveMainList>>

    @GET("live/liveInfo")
    suspend fun getLiveMainInfo(
        @Query("liveId") liveId: Int
    ): ApiResponse<GalaxyApiResource<LiveMainInfo>>

    @GET("honor/getHonorList")
    suspend fun getHonorList(@Query("orgId") orgId: String): ApiResponse<GalaxyApiResource<List<XllHonourBean>>>

    /**
     * The form key is the lowercase communityid. The response is decoded into UserCmtyInfo rather
     * than a bare String.
     */
    @FormUrlEncoded
    @POST("appusercmty/setDefault")
    suspend fun setDefaultCommunity(
        @Field("communityid") communityId: Int
    ): ApiResponse<GalaxyApiResource<UserCmtyInfo>>

}
