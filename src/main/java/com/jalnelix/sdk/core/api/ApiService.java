/*
 * Declares the Retrofit contract for the SDK's backend calls: every method is one POST to a path
 * relative to the base URL and returns an RxJava Observable of HttpResponse, usually typed with
 * the payload model and sometimes raw. Most methods are @FormUrlEncoded, so their @Field
 * parameters become named form fields in declaration order. A few take a @FieldMap for a
 * caller-built set of fields, the door-opening calls take a ready RequestBody, and several take no
 * parameters and post an empty body. The interface holds no state, and nothing in it enforces an
 * order between calls; pairing such as sending an SMS code before using it is left to callers.
 */
package com.jalnelix.sdk.core.api;

import com.jalnelix.sdk.api.CallerListInfo;
import com.jalnelix.sdk.api.DepartmentList;
import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.model.CallRecordInfo;
import com.jalnelix.sdk.model.DepMessage;
import com.jalnelix.sdk.model.ElevatorData;
import com.jalnelix.sdk.model.FaceUploadResult;
import com.jalnelix.sdk.model.IdCardVerifyInfo;
import com.jalnelix.sdk.model.NearestRoomList;
import com.jalnelix.sdk.model.NotReadCallRecordInfo;
import com.jalnelix.sdk.model.OpenDoorPermissionData;
import com.jalnelix.sdk.model.OpenTypeData;
import com.jalnelix.sdk.model.PasswordOpenDetailData;
import com.jalnelix.sdk.model.PasswordOpenInfo;
import com.jalnelix.sdk.model.SmsCodeInfo;
import com.jalnelix.sdk.model.UserIdentifyInfo;
import com.jalnelix.sdk.model.smartdevice.BrandListData;
import com.jalnelix.sdk.model.smartdevice.CategoryTreeData;
import com.jalnelix.sdk.model.smartdevice.FamilyListData;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberInviteData;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberListData;
import com.jalnelix.sdk.model.smartdevice.FamilyMsgListData;
import com.jalnelix.sdk.model.smartdevice.FamilyRoomListData;
import com.jalnelix.sdk.model.smartdevice.InfraredCodeListData;
import com.jalnelix.sdk.model.smartdevice.SmartDeviceListData;
import com.jalnelix.sdk.model.smartdevice.WeatherInfoData;
import com.jalnelix.sdk.modelv2.AllDisturbData;
import com.jalnelix.sdk.modelv2.AnswerRecordInfo;
import com.jalnelix.sdk.modelv2.AuthApplyRecordInfo;
import com.jalnelix.sdk.modelv2.AuthRoomCheckInfo;
import com.jalnelix.sdk.modelv2.BuildingInfo;
import com.jalnelix.sdk.modelv2.CallTransferData;
import com.jalnelix.sdk.modelv2.CallTransferNumberData;
import com.jalnelix.sdk.modelv2.CardInfo;
import com.jalnelix.sdk.modelv2.CityInfo;
import com.jalnelix.sdk.modelv2.DepartmentInfo;
import com.jalnelix.sdk.modelv2.DisturbData;
import com.jalnelix.sdk.modelv2.FaceSupportRoomInfo;
import com.jalnelix.sdk.modelv2.KeyListInfo;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.modelv2.MobilePhoneInfo;
import com.jalnelix.sdk.modelv2.NoticeDetailData;
import com.jalnelix.sdk.modelv2.NoticeInfo;
import com.jalnelix.sdk.modelv2.OssTokenData;
import com.jalnelix.sdk.modelv2.OtherAuthAdd;
import com.jalnelix.sdk.modelv2.OtherAuthApplicationDetail;
import com.jalnelix.sdk.modelv2.OtherAuthBindDetail;
import com.jalnelix.sdk.modelv2.OtherAuthCountInfo;
import com.jalnelix.sdk.modelv2.OtherAuthInfo;
import com.jalnelix.sdk.modelv2.OwnerRoom;
import com.jalnelix.sdk.modelv2.PasswordOpenData;
import com.jalnelix.sdk.modelv2.RoomDisturbData;
import com.jalnelix.sdk.modelv2.RoomInfo;
import com.jalnelix.sdk.modelv2.SearchDepartment;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;
import com.jalnelix.sdk.modelv2.SearchRoom;
import com.jalnelix.sdk.modelv2.SelfAuthInfo;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;
import com.jalnelix.sdk.modelv2.TokenInfoData;
import com.jalnelix.sdk.modelv2.TopicAndRoomList;
import com.jalnelix.sdk.modelv2.UnitInfo;
import com.jalnelix.sdk.modelv2.UserFaceInfo;
import com.jalnelix.sdk.modelv2.UserRoom;
import com.jalnelix.sdk.modelv2.VisitorsInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    // ==================== 用户登录 ====================

    @FormUrlEncoded
    @POST("appsdk/user/login/v1")
    Observable<HttpResponse<LoginInfo>> login(
            @Field("nationCode") String nationCode,
            @Field("mobileNo") String mobileNo,
            @Field("passWord") String passWord);

    // ==================== 短信验证码 ====================

    @FormUrlEncoded
    @POST("appsdk/user-auth/self-auth/sms-vcode/send/v1")
    Observable<HttpResponse<SmsCodeInfo>> sendSelfAuthSmsCode(
            @Field("nationCode") String nationCode,
            @Field("mobileNo") String mobileNo,
            @Field("captchaVcode") String captchaVcode);

    /**
     * The raw HttpResponse leaves the payload type unbound, so only the wrapper's own fields are
     * usable. A null code drops that field from the form instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/self-auth/sms-vcode/verify/v1")
    Observable<HttpResponse> verifySelfAuthSmsCode(
            @Field("nationCode") String nationCode,
            @Field("mobileNo") String mobileNo,
            @Field("code") String code);

    // ==================== 自认证（证件） ====================

    @FormUrlEncoded
    @POST("appsdk/user-auth/self-auth/application/get/v1")
    Observable<HttpResponse<PageResult<AuthApplyRecordInfo>>> getSelfAuthApplications(
            @Field("limit") int limit,
            @Field("page") int page,
            @Field("status") int status);

    /**
     * This takes page before limit, while getSelfAuthApplications just above takes limit first.
     * Swapping the two int arguments between these calls still compiles and silently requests the
     * wrong page.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/self-auth/application/list/v1")
    Observable<HttpResponse<PageResult<SelfAuthInfo>>> getSelfAuthApplicationList(
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * keyword and unitId may be null, and each null omits its field. page and limit are primitives
     * and are always posted.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/self-auth/room/list/v1")
    Observable<HttpResponse<PageResult<SelfAuthRoom>>> getSelfAuthRooms(
            @Field("keyword") String keyword,
            @Field("unitId") String unitId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Sends only roomId and maps the reply to AuthRoomCheckInfo.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/self-auth/room/check/v1")
    Observable<HttpResponse<AuthRoomCheckInfo>> checkSelfAuthRoom(
            @Field("roomId") String roomId);

    @FormUrlEncoded
    @POST("appsdk/user-auth/self-auth/application-by-passport/v1")
    Observable<HttpResponse> addSelfAuthByPassport(
            @FieldMap Map<String, Object> params);

    /**
     * The map rules match addSelfAuthByPassport. Only the path differs, so the caller chooses the
     * submission kind by choosing the method.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/self-auth/application-by-icard/add/v1")
    Observable<HttpResponse> addSelfAuthByIdCard(
            @FieldMap Map<String, Object> params);

    // ==================== 用户信息 ====================

    @FormUrlEncoded
    @POST("appsdk/user/identity-card-number/get/v1")
    Observable<HttpResponse<UserIdentifyInfo>> getUserIdentity(
            @Field("nationCode") String nationCode,
            @Field("mobileNo") String mobileNo);

    /**
     * Only cardNo is posted, and the result is typed as IdCardVerifyInfo.
     */
    @FormUrlEncoded
    @POST("appsdk/user/identity-card-number/verify/v1")
    Observable<HttpResponse<IdCardVerifyInfo>> verifyIdCard(
            @Field("cardNo") String cardNo);

    /**
     * The reply is a PageResult, but no page or limit fields are sent, so this call cannot ask for
     * a particular page.
     */
    @FormUrlEncoded
    @POST("appsdk/user/room/owner-mobile/get/v1")
    Observable<HttpResponse<PageResult<MobilePhoneInfo>>> getOwnerMobile(
            @Field("roomId") String roomId);

    /**
     * Posts one roomId and returns OpenDoorPermissionData for it.
     */
    @FormUrlEncoded
    @POST("appsdk/user/open-door-settings/get/v1")
    Observable<HttpResponse<OpenDoorPermissionData>> getOpenDoorSettings(
            @Field("roomId") String roomId);

    @POST("appsdk/user-auth/config/disturb/info/v1")
    Observable<HttpResponse<DisturbData>> getDisturbInfo();

    /**
     * getNearestRooms uses this same path. This variant posts an empty body and decodes the reply
     * as TopicAndRoomList. getNearestRooms sends latitude and longitude and decodes
     * NearestRoomList, so the one endpoint is read as two types depending on the method called.
     */
    @POST("appsdk/user/room/list/v1")
    Observable<HttpResponse<TopicAndRoomList>> getTopicAndRooms();

    /**
     * limit comes before page here, the reverse of getAuthRooms below.
     */
    @FormUrlEncoded
    @POST("appsdk/user/room/owner-room/list/v1")
    Observable<HttpResponse<PageResult<OwnerRoom>>> getOwnerRooms(
            @Field("limit") int limit,
            @Field("page") int page);

    /**
     * page comes first, then limit. Both are always sent.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/room/list/v1")
    Observable<HttpResponse<PageResult<UserRoom>>> getAuthRooms(
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Fetches face data for one roomId.
     */
    @FormUrlEncoded
    @POST("appsdk/user/face/get/v1")
    Observable<HttpResponse<UserFaceInfo>> getUserFace(
            @Field("roomId") String roomId);

    /**
     * Only the image's URL string and the detection result text are posted; no image bytes travel
     * in this call. faceAgreement is a primitive, so it is always sent, including 0.
     */
    @FormUrlEncoded
    @POST("appsdk/user/face/add/v1")
    Observable<HttpResponse<FaceUploadResult>> addUserFace(
            @Field("faceimgUrl") String faceimgUrl,
            @Field("faceppDetectResult") String faceppDetectResult,
            @Field("roomId") String roomId,
            @Field("faceAgreement") int faceAgreement);

    /**
     * The payload is typed as a plain String, so the converter must decode the data field as text.
     * Any of the three ids may be null, and a null one is omitted.
     */
    @FormUrlEncoded
    @POST("appsdk/user/face/promotion/get/v1")
    Observable<HttpResponse<String>> getFacePromotion(
            @Field("sid") String sid,
            @Field("depId") String depId,
            @Field("roomNumberId") String roomNumberId);

    /**
     * roomId comes first here, followed by disturbStatus and callStatus.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/room-disturb/set/v1")
    Observable<HttpResponse<RoomDisturbData>> setRoomDisturb(
            @Field("roomId") String roomId,
            @Field("disturbStatus") int disturbStatus,
            @Field("callStatus") int callStatus);

    /**
     * This takes the same two status ints as setRoomDisturb, but roomId is last, so positional
     * calls are not interchangeable. Both ints are always sent, so a status cannot be left
     * unchanged by omitting it.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/onekey-disturb/set/v1")
    Observable<HttpResponse<AllDisturbData>> setAllDisturb(
            @Field("disturbStatus") int disturbStatus,
            @Field("callStatus") int callStatus,
            @Field("roomId") String roomId);

    /**
     * Posts transactionId with answerType. The raw response carries no typed payload.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/answer/set/v1")
    Observable<HttpResponse> setCallAnswerType(
            @Field("transactionId") String transactionId,
            @Field("answerType") int answerType);

    /**
     * Reads the call-transfer setting for one roomId.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/calltransfer-number/get/v1")
    Observable<HttpResponse<CallTransferData>> getCallTransfer(
            @Field("roomId") String roomId);

    /**
     * isMobileNo is a String and is sent as given, not as a boolean. smsVerificationCode travels
     * with the same roomId, mobileNo and nationCode fields that sendCallTransferSmsCode posts.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/calltransfer-number/set/v1")
    Observable<HttpResponse<CallerListInfo>> setCallTransferNumber(
            @Field("roomId") String roomId,
            @Field("mobileNo") String mobileNo,
            @Field("nationCode") String nationCode,
            @Field("isMobileNo") String isMobileNo,
            @Field("smsVerificationCode") String smsVerificationCode);

    /**
     * Like sendSelfAuthSmsCode, this carries captchaVcode, and it adds roomId to scope the code to
     * a room.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/calltransfer-number/sms-vcode/send/v1")
    Observable<HttpResponse<SmsCodeInfo>> sendCallTransferSmsCode(
            @Field("roomId") String roomId,
            @Field("mobileNo") String mobileNo,
            @Field("nationCode") String nationCode,
            @Field("captchaVcode") String captchaVcode);

    /**
     * Sends the same three identifying fields as sendCallTransferSmsCode, without the captcha.
     * Only the raw wrapper comes back.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/calltransfer-number/auth/exists/v1")
    Observable<HttpResponse> checkCallTransferAuthExists(
            @Field("roomId") String roomId,
            @Field("mobileNo") String mobileNo,
            @Field("nationCode") String nationCode);

    /**
     * Only roomId is posted. A null roomId omits the field entirely.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/calltransfer-number/clear/v1")
    Observable<HttpResponse> clearCallTransferNumber(
            @Field("roomId") String roomId);

    /**
     * Takes no roomId, unlike getCallTransfer, and posts an empty body.
     */
    @POST("appsdk/user/room/calltransfer-number/list/v1")
    Observable<HttpResponse<CallTransferNumberData>> getCallTransferNumbers();

    /**
     * This shares its path with getAnswerRecords. This one filters with the int day and decodes
     * CallRecordInfo pages; the other sends startTime and decodes AnswerRecordInfo. The choice of
     * method decides both the filter field and the result type.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/answer/list/v1")
    Observable<HttpResponse<PageResult<CallRecordInfo>>> getCallAnswerRecords(
            @Field("day") int day,
            @Field("roomNumberId") String roomNumberId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * startTime is a String, so null leaves the filter out, while page and limit are always sent.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/answer/list/v1")
    Observable<HttpResponse<PageResult<AnswerRecordInfo>>> getAnswerRecords(
            @Field("roomNumberId") String roomNumberId,
            @Field("startTime") String startTime,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Sends the same four fields as getCallAnswerRecords to a different path and gets back a
     * single NotReadCallRecordInfo, not a page.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/unread/count/v1")
    Observable<HttpResponse<NotReadCallRecordInfo>> getUnreadCallRecords(
            @Field("day") int day,
            @Field("roomNumberId") String roomNumberId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Registers deviceToken. The raw response has no typed payload.
     */
    @FormUrlEncoded
    @POST("appsdk/device/push-id/create/v1")
    Observable<HttpResponse> createPushId(
            @Field("deviceToken") String deviceToken);

    /**
     * Requests OssTokenData for the named bucket.
     */
    @FormUrlEncoded
    @POST("appsdk/device/aliyun-oss/sts/get/v1")
    Observable<HttpResponse<OssTokenData>> getOssToken(
            @Field("bucketName") String bucketName);

    /**
     * Posts an empty body to the quit path.
     */
    @POST("appsdk/user/quit/v1")
    Observable<HttpResponse> logout();

    /**
     * Posts an empty body; only the wrapper comes back.
     */
    @POST("appsdk/user/tip/door-call/v1")
    Observable<HttpResponse> reportDoorCallTip();

    // ==================== 开门 ====================

    @POST("appsdk/door/password/open-the-door/v1")
    Observable<HttpResponse<PasswordOpenData>> openDoorByPassword(
            @Body RequestBody requestBody);

    /**
     * Not form-encoded: the caller's RequestBody is sent exactly as built, along with its own
     * content type. openDoorByPassword above works the same way, but its reply is typed.
     */
    @POST("appsdk/door/key/open-the-door/v1")
    Observable<HttpResponse> openDoorByKey(
            @Body RequestBody requestBody);

    /**
     * Same path, body parameter and raw response as openDoorByKey; the two differ only in name.
     */
    @POST("appsdk/door/key/open-the-door/v1")
    Observable<HttpResponse> openDoorByKeyAlt(
            @Body RequestBody requestBody);

    /**
     * Lists key packages for one roomId as KeyListInfo.
     */
    @FormUrlEncoded
    @POST("appsdk/door/key-package/list/v1")
    Observable<HttpResponse<KeyListInfo>> getKeyPackageList(
            @Field("roomId") String roomId);

    /**
     * doorIds is a single String, so the caller must serialise several ids into it. No format is
     * fixed here.
     */
    @FormUrlEncoded
    @POST("appsdk/door/key-package/sort/v1")
    Observable<HttpResponse> sortKeyPackages(
            @Field("roomId") String roomId,
            @Field("doorIds") String doorIds);

    /**
     * Sets alias for one doorId. A null alias drops the field.
     */
    @FormUrlEncoded
    @POST("appsdk/door/key-package/alias/set/v1")
    Observable<HttpResponse> setKeyPackageAlias(
            @Field("doorId") String doorId,
            @Field("alias") String alias);

    /**
     * roomIds and openTypes are each one String, so several values must be joined by the caller.
     * page and limit are always sent.
     */
    @FormUrlEncoded
    @POST("appsdk/door/room-inout-log/list/v1")
    Observable<HttpResponse<PageResult<VisitorsInfo>>> getRoomInoutLogs(
            @Field("roomIds") String roomIds,
            @Field("openTypes") String openTypes,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Takes the same four fields as getRoomInoutLogs but posts to the user log path.
     */
    @FormUrlEncoded
    @POST("appsdk/door/user-inout-log/list/v1")
    Observable<HttpResponse<PageResult<VisitorsInfo>>> getUserInoutLogs(
            @Field("roomIds") String roomIds,
            @Field("openTypes") String openTypes,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * The reply is paged, yet only roomId is sent, with no page controls.
     */
    @FormUrlEncoded
    @POST("appsdk/door/elevator/list/v1")
    Observable<HttpResponse<PageResult<ElevatorData>>> getElevatorList(
            @Field("roomId") String roomId);

    /**
     * Three String fields, each omitted when null.
     */
    @FormUrlEncoded
    @POST("appsdk/door/elevator/take/v1")
    Observable<HttpResponse> takeElevator(
            @Field("roomNumber") String roomNumber,
            @Field("roomNumberId") String roomNumberId,
            @Field("userSelectedRoomId") String userSelectedRoomId);

    /**
     * Paged result with no page or limit fields, like getElevatorList.
     */
    @FormUrlEncoded
    @POST("appsdk/door/password/list/v1")
    Observable<HttpResponse<PageResult<PasswordOpenInfo>>> getPasswordOpenList(
            @Field("roomId") String roomId);

    /**
     * Needs both roomId and passwordId to select one password entry.
     */
    @FormUrlEncoded
    @POST("appsdk/door/password/get/v1")
    Observable<HttpResponse<PasswordOpenDetailData>> getPasswordOpenDetail(
            @Field("roomId") String roomId,
            @Field("passwordId") String passwordId);

    // ==================== 部门与地址 ====================

    @FormUrlEncoded
    @POST("appsdk/user-auth/room/list/search/v1")
    Observable<HttpResponse<PageResult<SearchRoom>>> searchRooms(
            @Field("keyword") String keyword,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * The field name is keyWord with a capital W, while searchRooms uses keyword. Form field names
     * are matched exactly, so each must be kept as written.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/department/list/search/v1")
    Observable<HttpResponse<PageResult<SearchDepartment>>> searchDepartments(
            @Field("keyWord") String keyWord,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * excludedDepIds is one String, so several ids must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/department/list/search-by-keyword/v1")
    Observable<HttpResponse<PageResult<SearchDepartmentNew>>> searchDepartmentsByKeyword(
            @Field("keyWord") String keyWord,
            @Field("excludedDepIds") String excludedDepIds,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * latitude and longitude are Strings here and are posted verbatim. getNearestRooms takes
     * doubles instead.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/department/list/search-by-gps/v1")
    Observable<HttpResponse<PageResult<SearchDepartmentNew>>> searchDepartmentsByGps(
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Doubles are turned into text with String.valueOf, so 31.5 posts "31.5" and 0.0 posts "0.0";
     * zero is never left out. The path is the same as getTopicAndRooms.
     */
    @FormUrlEncoded
    @POST("appsdk/user/room/list/v1")
    Observable<HttpResponse<NearestRoomList>> getNearestRooms(
            @Field("latitude") double latitude,
            @Field("longitude") double longitude);

    // ==================== 业主认证 ====================

    @POST("appsdk/user-auth/config/department/mget/v1")
    Observable<HttpResponse<DepartmentList>> getDepartmentConfig();

    /**
     * Filters cities by keyWord, with page and limit always sent.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/city/list/v1")
    Observable<HttpResponse<PageResult<CityInfo>>> getCityList(
            @Field("keyWord") String keyWord,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Uses keyword in lowercase and filters by cityId. Related lists filter by depId in
     * getBuildingList, buildId in getUnitList and unitId in getRoomList.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/department/list/v1")
    Observable<HttpResponse<PageResult<DepartmentInfo>>> getDepartmentList(
            @Field("keyword") String keyword,
            @Field("cityId") String cityId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Filters by depId, with the field spelled keyWord.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/building/list/v1")
    Observable<HttpResponse<PageResult<BuildingInfo>>> getBuildingList(
            @Field("keyWord") String keyWord,
            @Field("depId") String depId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * The search field here is keyWords, plural, unlike the other address lists. It must stay as
     * written.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/unit/list/v1")
    Observable<HttpResponse<PageResult<UnitInfo>>> getUnitList(
            @Field("keyWords") String keyWords,
            @Field("buildId") String buildId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Same fields and element type as getBuildingList, but a different path.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/building-unit/list/v1")
    Observable<HttpResponse<PageResult<BuildingInfo>>> getBuildingUnitList(
            @Field("keyWord") String keyWord,
            @Field("depId") String depId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Same parameters as getSelfAuthRooms, but a different path and the RoomInfo element type.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/room/list/v1")
    Observable<HttpResponse<PageResult<RoomInfo>>> getRoomList(
            @Field("keyword") String keyword,
            @Field("unitId") String unitId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * type selects the dictionary, and entries are decoded as OpenTypeData.
     */
    @FormUrlEncoded
    @POST("appsdk/comm/dict/list/v1")
    Observable<HttpResponse<PageResult<OpenTypeData>>> getDictList(
            @Field("type") String type);

    /**
     * Only page and limit are sent, and both always.
     */
    @FormUrlEncoded
    @POST("appsdk/user/face/room/list/v1")
    Observable<HttpResponse<PageResult<FaceSupportRoomInfo>>> getFaceSupportRooms(
            @Field("page") int page,
            @Field("limit") int limit);

    // ==================== 通知与消息 ====================

    @FormUrlEncoded
    @POST("appsdk/estate/notice/list/v1")
    Observable<HttpResponse<PageResult<NoticeInfo>>> getNoticeList(
            @Field("roomId") String roomId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Fetches one notice by noticeId.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/notice/get/v1")
    Observable<HttpResponse<NoticeDetailData>> getNoticeDetail(
            @Field("noticeId") String noticeId);

    /**
     * Pages feedback for one depId.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/feedback/list/v1")
    Observable<HttpResponse<PageResult<DepMessage>>> getFeedbackList(
            @Field("depId") String depId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * imagesName is a single String, so several image names must be combined by the caller.
     * tagType is always sent.
     */
    @FormUrlEncoded
    @POST("appsdk/estate/feedback/add/v1")
    Observable<HttpResponse> addFeedback(
            @Field("content") String content,
            @Field("imagesName") String imagesName,
            @Field("tagType") int tagType,
            @Field("roomId") String roomId);

    // ==================== 业主授权 ====================

    @FormUrlEncoded
    @POST("appsdk/user-auth/self-auth/card/list/v1")
    Observable<HttpResponse<PageResult<CardInfo>>> getSelfAuthCards(
            @Field("roomId") String roomId,
            @Field("depId") String depId);

    @FormUrlEncoded
    @POST("appsdk/user-auth/other-auth/add/v1")
    Observable<HttpResponse<OtherAuthAdd>> addOtherAuth(
            @FieldMap Map<String, Object> params);

    /**
     * All four fields are Strings, page and limit included, unlike the other list calls. A null
     * page or limit is omitted instead of sent as a number.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/other-auth/list/v1")
    Observable<HttpResponse<PageResult<OtherAuthInfo>>> getOtherAuthList(
            @Field("faceAuthOnly") String faceAuthOnly,
            @Field("roomId") String roomId,
            @Field("page") String page,
            @Field("limit") String limit);

    /**
     * Takes recordId and returns the binding detail.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/other-auth/get/v1")
    Observable<HttpResponse<OtherAuthBindDetail>> getOtherAuthBindDetail(
            @Field("recordId") String recordId);

    /**
     * Takes the same recordId field as getOtherAuthBindDetail but returns the application detail
     * from a different path.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/other-auth/application/get/v1")
    Observable<HttpResponse<OtherAuthApplicationDetail>> getOtherAuthApplicationDetail(
            @Field("recordId") String recordId);

    /**
     * Keyed by roomBindingId. months is always sent together with both time strings, and either
     * string is dropped when null.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/other-auth/application/update/v1")
    Observable<HttpResponse> updateOtherAuthApplication(
            @Field("roomBindingId") String roomBindingId,
            @Field("months") int months,
            @Field("appBeginTime") String appBeginTime,
            @Field("appEndTime") String appEndTime);

    /**
     * Sends the same months and time fields as updateOtherAuthApplication, but keyed by usaId
     * instead of roomBindingId.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/other-auth/application/approve/v1")
    Observable<HttpResponse> approveOtherAuth(
            @Field("usaId") String usaId,
            @Field("months") int months,
            @Field("appBeginTime") String appBeginTime,
            @Field("appEndTime") String appEndTime);

    /**
     * Rejects by usaId. A null reason omits the field.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/other-auth/application/reject/v1")
    Observable<HttpResponse> rejectOtherAuth(
            @Field("usaId") String usaId,
            @Field("reason") String reason);

    /**
     * Removes by roomBindingId and returns only the wrapper.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/other-auth/application/remove/v1")
    Observable<HttpResponse> removeOtherAuthApplication(
            @Field("roomBindingId") String roomBindingId);

    /**
     * status is always sent, even when 0.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/other-auth/count/v1")
    Observable<HttpResponse<OtherAuthCountInfo>> getOtherAuthCount(
            @Field("status") int status);

    // ==================== 智能家居 ====================

    @POST("appsdk/smart/category/tree/v1")
    Observable<HttpResponse<CategoryTreeData>> getCategoryTree();

    /**
     * categoryId is a primitive int and is always posted.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/brand/list/v1")
    Observable<HttpResponse<BrandListData>> getBrandList(
            @Field("categoryId") int categoryId);

    /**
     * All four location hints are Strings, so the caller can pass only the ones it has; each null
     * is left out.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/weather/v1")
    Observable<HttpResponse<WeatherInfoData>> getWeatherInfo(
            @Field("ip") String ip,
            @Field("location") String location,
            @Field("cityCode") String cityCode,
            @Field("cityName") String cityName);

    /**
     * Lists codes for a categoryId and brandId pair.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/ir-code/list/v1")
    Observable<HttpResponse<InfraredCodeListData>> getIrCodeList(
            @Field("categoryId") int categoryId,
            @Field("brandId") int brandId);

    /**
     * codeId is a String here, while createIrCode takes it as an int. The same value must be
     * carried across both calls.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/ir-code/check/v1")
    Observable<HttpResponse> checkIrCode(
            @Field("codeId") String codeId,
            @Field("categoryId") int categoryId,
            @Field("testKey") String testKey);

    /**
     * Eight fields: the three ints are always posted, and the five Strings are omitted when null.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/ir-code/create/v1")
    Observable<HttpResponse> createIrCode(
            @Field("categoryId") int categoryId,
            @Field("brandId") int brandId,
            @Field("codeId") int codeId,
            @Field("deviceName") String deviceName,
            @Field("smartDeviceType") String smartDeviceType,
            @Field("category") String category,
            @Field("smartfamilyRoomId") String smartfamilyRoomId,
            @Field("smartRoomName") String smartRoomName);

    /**
     * Posts an empty body and decodes FamilyListData.
     */
    @POST("appsdk/smart/family/list/v1")
    Observable<HttpResponse<FamilyListData>> getFamilyList();

    /**
     * limit comes before page here.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/push/msg/list/v1")
    Observable<HttpResponse<FamilyMsgListData>> getFamilyPushMessages(
            @Field("limit") int limit,
            @Field("page") int page);

    /**
     * estateRoomId is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/create/v1")
    Observable<HttpResponse> createFamily(
            @Field("familyName") String familyName,
            @Field("estateRoomId") int estateRoomId);

    /**
     * Identifies the family by familyId and resends both familyName and estateRoomId.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/update/v1")
    Observable<HttpResponse> updateFamily(
            @Field("familyId") int familyId,
            @Field("familyName") String familyName,
            @Field("estateRoomId") int estateRoomId);

    /**
     * Closes by familyId alone.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/close/v1")
    Observable<HttpResponse> closeFamily(
            @Field("familyId") int familyId);

    /**
     * Lists members of one familyId.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/list/v1")
    Observable<HttpResponse<FamilyMemberListData>> getFamilyMembers(
            @Field("familyId") int familyId);

    /**
     * Targets one member by familyId and userId.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/edit/v1")
    Observable<HttpResponse> editFamilyMemberAlias(
            @Field("familyId") int familyId,
            @Field("userId") int userId,
            @Field("userAlias") String userAlias);

    /**
     * The invitation targets a phone number through nationCode and mobileNo. The reply is
     * FamilyMemberInviteData.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/invitation/create/v1")
    Observable<HttpResponse<FamilyMemberInviteData>> createFamilyMemberInvitation(
            @Field("familyId") int familyId,
            @Field("nationCode") String nationCode,
            @Field("mobileNo") String mobileNo,
            @Field("remark") String remark);

    /**
     * The response to the invitation travels in status, an int that is always sent.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/invitation/accept/v1")
    Observable<HttpResponse> acceptFamilyMemberInvitation(
            @Field("familyId") int familyId,
            @Field("status") int status);

    /**
     * Returns the same FamilyMemberInviteData type as createFamilyMemberInvitation.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/application/create/v1")
    Observable<HttpResponse<FamilyMemberInviteData>> createFamilyMemberApplication(
            @Field("familyId") int familyId,
            @Field("familyRoomId") int familyRoomId);

    /**
     * Unlike acceptFamilyMemberInvitation, this also names the applicant's userId.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/application/accept/v1")
    Observable<HttpResponse> acceptFamilyMemberApplication(
            @Field("familyId") int familyId,
            @Field("userId") int userId,
            @Field("status") int status);

    /**
     * Removes by familyId and userId.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/remove/v1")
    Observable<HttpResponse> removeFamilyMember(
            @Field("familyId") int familyId,
            @Field("userId") int userId);

    /**
     * Needs familyId, msgId and userId together.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/invitation/revoke/v1")
    Observable<HttpResponse> revokeFamilyMemberInvitation(
            @Field("familyId") int familyId,
            @Field("msgId") int msgId,
            @Field("userId") int userId);

    /**
     * Quits by familyId alone.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/quit/v1")
    Observable<HttpResponse> quitFamily(
            @Field("familyId") int familyId);

    /**
     * Lists rooms for one familyId.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/room/list/v1")
    Observable<HttpResponse<FamilyRoomListData>> getFamilyRooms(
            @Field("familyId") int familyId);

    /**
     * Creates a room under familyId.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/room/create/v1")
    Observable<HttpResponse> createFamilyRoom(
            @Field("familyId") int familyId,
            @Field("familyRoomName") String familyRoomName);

    /**
     * Targets the room by familyRoomId alone, without familyId.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/room/update/v1")
    Observable<HttpResponse> updateFamilyRoom(
            @Field("familyRoomId") int familyRoomId,
            @Field("familyRoomName") String familyRoomName);

    /**
     * Deletes by familyRoomId only.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/room/delete/v1")
    Observable<HttpResponse> deleteFamilyRoom(
            @Field("familyRoomId") int familyRoomId);

    /**
     * Both ids are primitives, so both are always sent.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/device/list/v1")
    Observable<HttpResponse<SmartDeviceListData>> getSmartDevices(
            @Field("familyId") int familyId,
            @Field("familyRoomId") int familyRoomId);

    /**
     * Sends both familyRoomId and familyRoomName alongside the device id and new name.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/device/edit/v1")
    Observable<HttpResponse> editSmartDevice(
            @Field("familyId") int familyId,
            @Field("familyRoomId") int familyRoomId,
            @Field("familyRoomName") String familyRoomName,
            @Field("smartDeviceId") int smartDeviceId,
            @Field("deviceName") String deviceName);

    /**
     * Sends only deviceCode.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/device/aiot/check/v1")
    Observable<HttpResponse> checkAiotDevice(
            @Field("deviceCode") String deviceCode);

    /**
     * Uses the same single deviceCode field as checkAiotDevice, on a different path.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/device/device/refresh/v1")
    Observable<HttpResponse> refreshDevice(
            @Field("deviceCode") String deviceCode);

    /**
     * Eleven fields: only familyId and familyRoomId are ints and always posted, and each of the
     * nine Strings is skipped when null.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/device/ai-control/add/v1")
    Observable<HttpResponse> addAiControlDevice(
            @Field("brand") String brand,
            @Field("brandModel") String brandModel,
            @Field("category") String category,
            @Field("cityCode") String cityCode,
            @Field("controlCodeId") String controlCodeId,
            @Field("deviceCode") String deviceCode,
            @Field("deviceName") String deviceName,
            @Field("familyId") int familyId,
            @Field("familyRoomId") int familyRoomId,
            @Field("familyRoomName") String familyRoomName,
            @Field("smartDeviceType") String smartDeviceType);

    // ==================== 其它 ====================

    @FormUrlEncoded
    @POST("appsdk/comm/stat/biz-pv/v1")
    Observable<HttpResponse> reportBizPv(
            @Field("bizKey") String bizKey,
            @Field("srcKey") String srcKey,
            @Field("uvKey") String uvKey);

    /**
     * appId, secret and packageName travel as plain form fields in the body. The reply is
     * TokenInfoData.
     */
    @FormUrlEncoded
    @POST("appsdk/open-auth/token/get/v1")
    Observable<HttpResponse<TokenInfoData>> getOpenAuthToken(
            @Field("appId") String appId,
            @Field("secret") String secret,
            @Field("packageName") String packageName);

}
