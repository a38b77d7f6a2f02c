/*
 * Forwards the app's feature requests to the injected GalaxyHttpApiService through one suspend
 * method per call. These cover home page content, door access, housing search, payments,
 * complaints, invoices, clubs and activities, shared-space reservations, notices and passwords.
 * Most methods pass their arguments straight through and return the service result unchanged, so
 * each caller gets whatever type the matching service method declares. A few add values of their
 * own: the banner and ad calls append a timestamp from the private getTimeStamp helper, two list
 * calls fix the page size at 10, one comment call appends a constant flag, and the reservation
 * call swaps nulls for empty strings. The two upload methods first wrap a File into a multipart
 * part named file, and the class declares no mutable state, so calls need no set order but must
 * run inside a coroutine.
 */
package com.elmemex.mvvm.http

import com.elmemex.mvvm.entity.GalaxyApiResource
import com.elmemex.mvvm.ui.xll.bean.R2UploadImageBeanData
import com.elmemex.mvvm.util.ProgressListener
import com.elmemex.mvvm.util.ProgressRequestBody
import com.skydoves.sandwich.ApiResponse

import java.io.File
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class  GalaxyHttpRepository @Inject constructor(private val apiService: GalaxyHttpApiService,
             private val ioDispatcher: CoroutineContext) : BaseRepository() {


    /**
     * Plain pass-through with an inferred return type, so changing the service method's signature
     * silently changes this method's type for every caller.
     */
    suspend fun getHomeFunctions(orgId: String) = apiService.getHomeFunctions(orgId)

    /**
     * Unlike the home-function call, the banner request also sends the current local time in the
     * 14-digit form built by getTimeStamp, computed fresh on each call.
     */
    suspend fun getBannerList(orgId: String) = apiService.getBannerList(orgId, getTimeStamp())

    suspend fun getMainAdList(orgId: String) = apiService.getMainAdList(orgId, getTimeStamp())

    /**
     * Same timestamp rule as the banner and main ad lists. The value is read at call time, so two
     * calls within the same second send the same string.
     */
    suspend fun getOpenDoorAdList(orgId: String) = apiService.getOpenDoorAdList(orgId, getTimeStamp())

    /**
     * Builds the current device-local time as yyyyMMddHHmmss, fourteen digits with every field
     * zero-padded. It reads fields from a default Calendar set to the current moment, so the
     * result follows the device's time zone rather than UTC.
     */
    private fun getTimeStamp(): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so one is added: the third month is held as 2 and
        // written as 03.
        val month = calendar.get(Calendar.MONTH) + 1
        val mDay = calendar[Calendar.DAY_OF_MONTH]
        // HOUR_OF_DAY gives the 24-hour clock (0 to 23), so an afternoon hour of 15 stays 15
        // instead of becoming 3 as it would with Calendar.HOUR.
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val second = calendar[Calendar.SECOND]
        // The width flags pad each field to a fixed length: month 3, day 5, hour 9, minute 7 and
        // second 3 become 03, 05, 09, 07 and 03. The part after the four-digit year is therefore
        // always ten digits, and strings from the same time zone sort in time order.
        return String.format("%04d%02d%02d%02d%02d%02d", year, month, mDay, hour, minute, second)
    }

    /**
     * 首页物业费账单
     */
    suspend fun getHomePropertyCosts(orgId: String) = apiService.getHomePropertyCosts(orgId)

    suspend fun getHomeLiveList(orgId: String) = apiService.getHomeLiveList()

    suspend fun getHomeServiceEntrustList(orgId: String) = apiService.getHomeServiceEntrustList(orgId)


    suspend fun getHomeNoticeList(orgId: String) = apiService.getHomeNoticeList(orgId)

    /**
     * The page size is fixed at 10 here, so callers choose only the content type and the page
     * index.
     */
    suspend fun getLiveMainList(type:Int,pageIndex: Int) = apiService.getLiveMainList(type,pageIndex,10)

    /**
     * Page size is likewise fixed at 10. Because title defaults to an empty string, omitting it
     * still sends an empty string to the service rather than null.
     */
    suspend fun getServiceEntrust(orgId: String,title: String="",pageIndex: Int) = apiService.getServiceEntrust(orgId,title,pageIndex,10)

    suspend fun postEntrustLike(entrustId: Int) = apiService.postEntrustLike(entrustId)

    suspend fun setDefaultCommunity(communityId: Int) = apiService.setDefaultCommunity(communityId)

    suspend fun getMySimpleCommunityList() = apiService.getMySimpleCommunityList()

    suspend fun getPropertyAndUserListN(orgId: String) = apiService.getPropertyAndUserListN(orgId)

    suspend fun getStewardList(orgId: String) = apiService.getStewardList(orgId)

    suspend fun getStewardTagList() = apiService.getStewardTagList()

    /**
     * The tags travel as one String, so any list of tags must already be joined into the form the
     * service expects before this is called.
     */
    suspend fun postStewardPraise(meshStewardId:Int,appraise:Int,tags:String,content: String) = apiService.postStewardPraise(meshStewardId,appraise,tags,content)

    /**
     * Six values are passed through and the literal string false is appended as the final
     * argument. Callers cannot set that last field; changing it means editing this line.
     */
    suspend fun postPraiseCommentN(oid: String,otype: String,userid: String,comment: String,level: String,lable: String)
    = apiService.postPraiseCommentN(oid,otype,userid,comment,level,lable,"false")

    /**
     * The name differs from the service method it calls, getLiveMainInfo, which matters when
     * searching for callers of either.
     */
    suspend fun getLiveInfo(liveId: Int) = apiService.getLiveMainInfo(liveId)


    suspend fun getHomeSurveyList(orgId: String) = apiService.getHomeSurveyList(orgId)


    suspend fun getHomeActivityList(orgId: String) = apiService.getHomeActivityList(orgId)


    suspend fun getHomeGoodHouse(orgId: String) = apiService.getHomeGoodHouse(orgId)

    suspend fun getHomeFunctionsOld(orgId: String)=apiService.getHomeFunctionsOld(orgId)

    suspend fun getDoorSystemByOrgIdV2(orgId: String) = apiService.getDoorSystemByOrgIdV2(orgId)

    /**
     * doorName is nullable and is forwarded as null when absent, as in the door list lookups
     * below.
     */
    suspend fun bluetoothDoor(orgId: String, doorName: String?, appid: String) = apiService.bluetoothDoor(orgId, doorName, appid)

    suspend fun getBlueAndRemoteDoorList(orgId: String, doorName: String?) = apiService.getBlueAndRemoteDoorList(orgId, doorName)

    suspend fun remoteDoorV2(userId: String, deviceId: String, deviceSn: String, remark: String) = apiService.remoteDoorV2(userId, deviceId, deviceSn, remark)

    suspend fun getDoorListByOrgId(orgId: String, doorName: String?) = apiService.getDoorListByOrgId(orgId, doorName)
    /**
     * These three device calls share the pair deviceId and deviceType as the key of the device
     * they act on. deviceType is an Int code whose meanings are not set here.
     */
    suspend fun usedDevice(deviceId: String, deviceType: Int) = apiService.usedDevice(deviceId, deviceType)
    suspend fun cancelUserDevice(deviceId: String, deviceType: Int) = apiService.cancelUserDevice(deviceId, deviceType)
    suspend fun userDeviceName(deviceId: String, deviceType: Int, deviceName: String) = apiService.userDeviceName(deviceId, deviceType, deviceName)

    /**
     * content is nullable and is forwarded untouched; no encoding or validation happens at this
     * layer.
     */
    suspend fun backDoorV2(content: String?) = apiService.backDoorV2(content)

    /**
     * 搜索房源列表
     */
    suspend fun getHttpHouseList(cityId: String?,searchText: String?,pageIndex:Int,pageSize:Int,houseType:String?) =
        apiService.getHttpHouseList(cityId,searchText,pageIndex,pageSize,houseType)

    /**
     * 登记找房
     */
    suspend fun addHouseFindRoom(cityId: String?,cityName: String,budget:String?,doorModel:String,area: String,
                                 name: String?,phone:String?) =
        apiService.addHouseFindRoom(cityId,cityName,budget,doorModel,area,name,phone)

    /**
     * cityId defaults to null, so a call with only mapType sends no city and the service call
     * receives null for it.
     */
    suspend fun getHouseForMap(mapType: String?,cityId:String?=null) =
        apiService.getHouseForMap(mapType,cityId)

    suspend fun getHouseInfoForMap(houseId: String?) =
        apiService.getHouseInfoForMap(houseId)

    /**
     * 获取收银台支付方式
     */
    suspend fun getPayTpyeCashierList(orgId: String?) =
        apiService.getPayTpyeCashierList(orgId)

    /**
     * Only a bill id and an optional payCode are needed here. The pre-order call below instead
     * builds an order from room, amount and fee items.
     */
    suspend fun  createOrderForYszt(billId: String,payCode: String?)
    =  apiService.createOrderForYszt(billId, payCode)
    /**
     *生成订单
     * @param roomId RoomId String  房号
     * @param payType PayType String    付款方式
     * @param amount Amount String      金额
     * @param code Code String          订单编号
     * @param payCode String            支付类型参数
     */
    suspend fun createPreOrderForYszt(roomId : String,
                                      payType: String,
                                      amount: String,
                                      feeItems: String,
                                      activityId : String?,
                                      code : String?,
                                      payCode: String?)
    =  apiService.createPreOrderForYszt(roomId, payType,amount,feeItems,activityId,code,payCode)


    /**
     * 停车支付
     */
    suspend fun tempOrderForYszt(orderSn:String,
                                 payType: String,
                                 price: String,
                                 payCode: String?)
    =  apiService.tempOrderForYszt(orderSn, payType, price,payCode)

    /**
     * 停车支付
     */
    suspend fun monthOrderForYszt(orderSn:String,
                                  payType: String,
                                  price: String,
                                  month: String,
                                  endTime: String,
                                  payCode: String?)
    =  apiService.monthOrderForYszt(orderSn, payType, price,month,endTime,payCode)

    /**
     * 上传手机设备信息
     * @param appUserId String     app用户ID
     * @param phone String         手机号
     * @param appVersion String    app版本
     * @param osName String        手机系统名称
     * @param osVersion String     手机系统版本
     * @param phoneModel String    手机型号
     * @param imei String          手机iemi
     * @param mobileTime String    手机日期
     */
    suspend fun uploadMobileInfo(appUserId : String,
                                phone: String,
                                appVersion: String,
                                osName: String,
                                osVersion: String,
                                phoneModel: String,
                                imei: String,
                                mobileTime: String)
    =  apiService.uploadMobileInfo(appUserId,phone,appVersion,osName,osVersion,phoneModel,imei,mobileTime)

    /**
     * 获取报事类型
     */
    suspend fun getComplainTypeList() = apiService.getComplainTypeList()
    /**
     * 新增报事
     */
    suspend fun addComplain(complainType: String, remark: String?,photoUrlList: String?) =
        apiService.addComplain(complainType, remark, photoUrlList)

    /**
     * 报事列表
     */
    suspend fun getComplainList() = apiService.getComplainList()

    /**
     * 报事详情：
     * @param id：报事id
     */
   suspend fun getComplainInfo(id: String) = apiService.getComplainInfo(id)

    // 历史缴费记录
    suspend fun findHistoryOrder(pageIndex: Int,pageSize: Int,invoiceStatus: Int?=null,type: Int?=null)
    = apiService.findHistoryOrder(pageIndex,pageSize,invoiceStatus,type)

    // 获取所有车辆支付缴费记录
    suspend fun getCarOrderListAll(tel: String, payType: Int?,year: Int?,page: Int?,pages: Int?)
    = apiService.getCarOrderListAll(tel,payType,year,page,pages)

    // 获取车辆支付缴费记录
    suspend fun getCarOrderList(payType: String?, payTime: String?)
    = apiService.getCarOrderList(payType,payTime)


    // 开具发票
    suspend fun openReceipt(billId: Int?)
    = apiService.openReceipt(billId)

    // 缴费记录—获取订单详情
    suspend fun getPayOrderInfo(billId: Int?)
    = apiService.getPayOrderInfo(billId)

    // 从停车场开票
    suspend fun openInvoiceForPark(isUnion: String,
                                   onlineOrderSn: String?,
                                   areaCode: String?,
                                   payAmount: String?)
    = apiService.openInvoiceForPark(isUnion,onlineOrderSn,areaCode,payAmount)

    // 获取订单发票信息
    suspend fun getOrderInvoiceDetailForPark(onlineOrderSn: String?,
                                             payTime: String?)
    = apiService.getOrderInvoiceDetailForPark(onlineOrderSn,payTime)



    // 根据物业编号获取对应功能列表
    suspend fun getGalaxyNeiFunctions(orgId : String) =
        apiService.getGalaxyNeiFunctions(orgId)

    // 顶级板块列表
    suspend fun getAllClubTree(orgId : String) =
        apiService.getAllClubTree(orgId)

    // 社团（创建	活动）分类
    suspend fun getClubItems() = apiService.getClubItems()
    // 活动分类（活动社团下面）
    suspend fun getActivityOptions() = apiService.getActivityOptions()

    // 注册用户小区列表
    suspend fun getXllCommunityList() = apiService.getXllCommunityList()


    /**
     * clubType is the only nullable field. The other seven strings are non-null in Kotlin and must
     * be supplied, though empty strings are still accepted at this layer.
     */
    suspend fun addClub(clubType: Int?,
                        orgId: String,
                        clubGroupId: String,
                        photoId: String,
                        clubName: String,
                        adminName: String,
                        adminPhone: String,
                        remark: String)
    = apiService.addClub(clubType, orgId, clubGroupId, photoId, clubName, adminName, adminPhone, remark)



    /**
     * 上传图片
     */
    suspend fun uploadImg(file: File):ApiResponse<GalaxyApiResource<List<R2UploadImageBeanData>>> {
        // The same wildcard media type is used for every image file, whatever its extension.
        val meString = "image/*"
        // OkHttp's create(MediaType, File) makes a body that reads the file when the request is
        // written, not now. The file must therefore still exist and be readable when the service
        // sends it.
        val requestFile = RequestBody.create(MediaType.parse(meString), file)
        // The form field name is file and the part's filename is file.name, the last path segment.
        // The service request must accept a part under exactly that field name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return apiService.uploadImg(body)
    }
    /**
     * 上传视频
     */
    suspend fun uploadVideo(file: File,progress: ProgressListener? = null): ApiResponse<GalaxyApiResource<List<R2UploadImageBeanData>>> {
        val meString = "video/*"
        val requestFile = RequestBody.create(MediaType.parse(meString), file)
        // The raw file body is wrapped in ProgressRequestBody together with the optional listener,
        // which is null when the default is used. The wrapper, not the raw body, goes into the
        // multipart part below.
        val requestBody = ProgressRequestBody(requestFile,progress)
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // Returns the service response directly, with the same type as the image upload result.
        return apiService.uploadVideo(body)
    }
    /**
     * Count fields such as likeCountInit and favouriteCountInit are passed as optional Strings,
     * not numbers, so any formatting must be done by the caller.
     */
    suspend fun addNewsTopic(title: String,photoId: String,deptId: String?,
                             publishTime:String,likeCountInit: String?,favouriteCountInit: String?,
                             status: String,content:String?,photoList: String?)
    =  apiService.addNewsTopic(title, photoId, deptId, publishTime, likeCountInit,
        favouriteCountInit, status, content, photoList)

    /**
     * 新增视频
     */
    suspend fun addVideo(title: String,photoId: String,activityId:String,
                             videoId:String,status: String)
         = apiService.addVideo(title, photoId, activityId, videoId, status)

    /**
     * 获取预约支付记录
     */
    suspend fun getReservePayRecord(phone: String,pageIndex: Int,pageSize: Int)
            = apiService.getReservePayRecord(phone,pageIndex,pageSize)

    /**
     * 获取活动列表
     */
    suspend fun getActivityList(deptId: String,phone: String,clubId: String?,clubType: String?,pageIndex: Int,pageSize: Int)
            = apiService.getActivityList(deptId,phone,clubId,clubType,pageIndex,pageSize)

    /**
     * 获取活动详情
     */
    suspend fun getActivityDetails(activityId: String?)
            = apiService.getActivityDetails(activityId)

    /**
     * 获取报名状态
     */
    suspend fun getSignStatus(activityId: String?)
            = apiService.getSignStatus(activityId)

    /**
     * 同一社团内成员活动列表：
     */
    suspend fun getActivityListByClubId(activityId: String,clubType: String,pageIndex: Int,pageSize: Int)
            = apiService.getActivityListByClubId(activityId,clubType,pageIndex,pageSize)
    /**
     * 社团成员
     */
    suspend fun getClubMemberList(activityId: String?,pageIndex: Int,pageSize: Int)
            = apiService.getClubMemberList(activityId,pageIndex,pageSize)

    /**
     * 获取社团tips列表
     */
    suspend fun getAllLabelList()
            = apiService.getAllLabelList()
    /**
     * 加入社团
     */
    suspend fun joinClub(appUserId: String,clubId: String?,labelIdList: String?,joinRemark: String?)
            = apiService.joinClub(appUserId,clubId,labelIdList,joinRemark)

    /**
     * Lists clubs by their creator id with caller-chosen paging, unlike the fixed page size of 10
     * used by the live and entrust lists near the top.
     */
    suspend fun getMyCreatedClubList(createBy: String,pageIndex: Int,pageSize: Int)
            = apiService.getMyCreatedClubList(createBy,pageIndex,pageSize)

    suspend fun getHonorList(orgId: String)
            = apiService.getHonorList(orgId)

    /**
     * The video and news topic lists take the same orgId, pageIndex and pageSize trio and pass all
     * three unchanged.
     */
    suspend fun getVideoList(orgId: String,pageIndex: Int,pageSize: Int)
            = apiService.getVideoList(orgId,pageIndex,pageSize)

    suspend fun getNewsTopicList(orgId: String,pageIndex: Int,pageSize: Int)
            = apiService.getNewsTopicList(orgId,pageIndex,pageSize)

    /**
     * Takes no arguments, so any filtering of the returned options is left to the service or the
     * caller.
     */
    suspend fun getClubOptionList()
            = apiService.getClubOptionList()

    /**
     * 新增活动
     */
    suspend fun addActivity(
        photoId: String, name: String, clubId: String?, organizer: String, activityAddress: String,
        activityStartTime: String, activityEndTime: String, chargeType: String?, remark: String?, deptId: String,
        avgPrice: String?, adultPrice: String?, childPrice: String?, signDeadline: String,
        needPhone: Int?,
        totalLimitFlag: Int?,
        totalLimit: Int?,
        adultLimit: Int?,
        childLimit: Int?,
        acctSignLimitFlag: Int?,
        acctSignLimit: Int?,
        photoIdList: String)
            = apiService.addActivity( photoId,  name,  clubId,  organizer,  activityAddress,
         activityStartTime,   activityEndTime,  chargeType,  remark,  deptId,
    avgPrice,  adultPrice,  childPrice,  signDeadline,
       needPhone,
     totalLimitFlag,  totalLimit,
     adultLimit,  childLimit,
     acctSignLimitFlag,  acctSignLimit,
     photoIdList)
    /**
     * 报名活动
     */
    suspend fun signUpActivity(activityId: String?,phone: String,signPhone:String?,adultNum:String?,childNum:String?,orgId:String)
            = apiService.signUpActivity(activityId,phone,signPhone,adultNum,childNum,orgId)
    /**
     * 取消报名
     */
    suspend fun cancelSignupActivity(activityId: String?)
            = apiService.cancelSignupActivity(activityId)

    /**
     * 获取共享空间列表
     */
    suspend fun getAllReserveResList(orgId: String,pageIndex: Int,pageSize: Int)
            = apiService.getAllReserveResList(orgId,pageIndex,pageSize)

    /**
     * 获取共享空间详情
     */
    suspend fun getReserveDetail(reserveId: String?)
            = apiService.getReserveDetail(reserveId)

    /**
     * 获取共享空间详情日历
     */
    suspend fun getReserveCalendar(month: String?)
            = apiService.getReserveCalendar(month)

    /**
     * 共享空间申请
     */
    suspend fun applyReserve(reserveId:String?,userName: String?,userPhone: String?,orderPhone: String,reserveNum: String?,
                             reserveDate:String?,reserveChargeId:Int?,
                             payType:String?=null,payMoney:String?=null)
            = apiService.applyReserve( reserveId.orEmpty(), userName.orEmpty(), userPhone.orEmpty(), orderPhone, reserveNum.orEmpty(),
                                       reserveDate.orEmpty(), reserveChargeId, payType.orEmpty(), payMoney.orEmpty())

    /**
     * 取消预定
     */
    suspend fun cancelReserve(reserveId: String?,userPhone: String)
            = apiService.cancelReserve(reserveId,userPhone)

    /**
     * #退款取消预定
     * @param reserveId String  预约id
     * @param userPhone String  用户电话
     */
    suspend fun refundReserve(reserveId: String?,userPhone: String)
            = apiService.refundReserve(reserveId,userPhone)

    /**
     * #获取公告列表
     * @param orgId: 物业id
     * @param lastId: 上一页最后一条的id
     * @param pageSize: 每页请求多少条
     */
    suspend fun getAnnouncementListForPage(orgId: String,lastId: String?,pageSize: Int?)
            = apiService.getAnnouncementListForPage(orgId,lastId,pageSize)

    /**
     * #通知列表
     */
    suspend fun getNoticeList(userPhone: String,pageIndex: Int?,pageSize: Int?)
            = apiService.getNoticeList(userPhone,pageIndex,pageSize)

    /**
     * #通知详情
     * @param id String  通知id
     */
    suspend fun getNoticeDetail(id: String?)
            = apiService.getNoticeDetail(id)

    /**
     * #全部通知已读
     */
    suspend fun readAllNotice()
            = apiService.readAllNotice()

    /**
     * #全部公告已读
     */
    suspend fun readAllAnnouncement(orgId: String)
            = apiService.readAllAnnouncement(orgId)

    /**
     * Takes no parameters, so whatever identifies the user or community for this check is not
     * supplied by this method.
     */
    suspend fun checkCmtyOper()
            = apiService.checkCmtyOper()

    /**
     * #检查用户密码
     */
    suspend fun checkUserPassword()
            = apiService.checkUserPassword()

    /**
     * #设置密码
     */
    suspend fun setUserPassword(password: String)
            = apiService.setUserPassword(password)

    /**
     * #修改密码
     */
    suspend fun changePwd(oldPassword: String,password: String)
            = apiService.changePwd(oldPassword,password)



}
