/*
 * Adapts a JalnelixApi so that its calls return RxJava Observables that run after an auth-token
 * step. Each interface method passes its arguments to a new Function and hands it to request,
 * which goes to requestWithToken. That method chooses what the Function is flatMapped onto: the
 * shared token-fetch chain from getTokenObservable, that same chain reused, or a bare placeholder.
 * The shared state is the static tokenStale flag, the static lock and the per-instance
 * cachedTokenObservable, which getTokenObservable fills once under the lock. Failed requests go
 * through TokenRetryTransformer, and getOpenAuthToken is the only method here that skips the token
 * step.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.Contants;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.api.CallerListInfo;
import com.jalnelix.sdk.api.DepartmentList;
import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.api.JalnelixApi;
import com.jalnelix.sdk.core.api.HttpManager2;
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
import com.jalnelix.utils.Transformers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Wraps a JalnelixApi so that every endpoint runs behind a token step. Each method builds a
 * per-endpoint Function bound to this instance and hands it to request, which chains it after the
 * token observable. A Function's input is whatever the token step emits, or the "Token_Proxy"
 * placeholder string, so every Function must accept either.
 */
public class ApiServiceImpl implements JalnelixApi {

    /**
     * Static, so every instance reads and writes the same flag. It starts true, so the first
     * ordinary request after class load takes the token-fetch branch in requestWithToken, which
     * sets it back to false. getOpenAuthToken also reads it, when the call is made, to decide
     * whether to attach ResetTokenRefreshFlag. It is public, so code outside this class can set it
     * to true and force the next request through getTokenObservable.
     */
    public static boolean tokenStale = true;
    public static int pendingCount = 0;
    /**
     * A static monitor, so one lock is shared by all instances even though cachedTokenObservable
     * is an instance field. It makes the null check and the build in getTokenObservable a single
     * step for callers racing on the same object.
     */
    private static final Object lock = new Object();
    private HttpManager2 settings;
    /**
     * The wrapped API. getTokenObservable calls its getOpenAuthToken directly rather than this
     * class's own method, so no token step is placed in front of the token fetch itself.
     */
    final JalnelixApi delegate;

    /**
     * Null until the first getTokenObservable call builds the token chain. After that,
     * getTokenObservable returns this same Observable object, and requestWithToken reuses it on
     * its fast path. Nothing in this class sets it back to null.
     */
    Observable<?> cachedTokenObservable;

    /**
     * Only stores the two collaborators. No token is fetched here; the token chain is built lazily
     * by the first request that needs it.
     */
    public ApiServiceImpl(JalnelixApi api, HttpManager2 httpManager2) {
        this.delegate = api;
        this.settings = httpManager2;
    }

    /**
     * Every endpoint below follows one pattern: it builds a new Function holding this instance and
     * the call's arguments, then returns request's Observable. No HTTP work happens at call time.
     * flatMap invokes the Function only once the returned Observable is subscribed and the token
     * upstream emits.
     */
    @Override
    public Observable<HttpResponse<SmsCodeInfo>> sendCallTransferSmsCode(final String roomId, final String selfAuthName, final String mobile, final String idCard) {
        return request(new SmsCodeCall(this, roomId, selfAuthName, mobile, idCard));
    }

    @Override
    public Observable<HttpResponse> createPushId(String pushId) {
        return request(new RequestByToken(this, pushId));
    }

    @Override
    public Observable<HttpResponse> checkCallTransferAuthExists(String idCard, String roomId, String mobile) {
        return request(new RequestThreeStrings(this, idCard, roomId, mobile));
    }

    @Override
    public Observable<HttpResponse> logout() {
        return request(new RequestNoArgs(this));
    }

    /**
     * The one endpoint sent with withToken set to true. It runs on the io scheduler straight from
     * the placeholder, does not wait for getTokenObservable, and has no TokenRetryTransformer, so
     * an error reaches the subscriber after a single attempt.
     */
    @Override
    public Observable<HttpResponse<TokenInfoData>> getOpenAuthToken(String appId, String secret, String packageName) {
        return requestWithToken(new TokenInfoFunction(this, appId, secret, packageName), true);
    }

    @Override
    public Observable<HttpResponse<DepartmentList>> getDepartmentConfig() {
        return request(new RequestSystemInfo(this));
    }

    /**
     * The page and size values go to the Function unchanged. No bounds check is done here, so zero
     * or negative values reach the Function as given.
     */
    @Override
    public Observable<HttpResponse<PageResult<DepartmentInfo>>> getDepartmentList(String gps, String name, int page, int size) {
        return request(new DepartmentInfoCall(this, gps, name, page, size));
    }

    @Override
    public Observable<HttpResponse<CallTransferData>> getCallTransfer(String roomId) {
        return request(new RequestCallTransfer(this, roomId));
    }

    @Override
    public Observable<HttpResponse<PageResult<RoomInfo>>> getRoomList(String buildingId, String deviceId, int page, int size) {
        return request(new RoomInfoCall(this, buildingId, deviceId, page, size));
    }

    @Override
    public Observable<HttpResponse<OtherAuthBindDetail>> getOtherAuthBindDetail(String authId) {
        return request(new OtherAuthBindDetailFunction(this, authId));
    }

    @Override
    public Observable<HttpResponse> clearCallTransferNumber(String roomId) {
        return request(new RemoveFunction(this, roomId));
    }

    @Override
    public Observable<HttpResponse<KeyListInfo>> getKeyPackageList(String userId) {
        return request(new RequestKeyList(this, userId));
    }

    @Override
    public Observable<HttpResponse<PageResult<ElevatorData>>> getElevatorList(String userId) {
        return request(new ElevatorFunction(this, userId));
    }

    @Override
    public Observable<HttpResponse<PageResult<PasswordOpenInfo>>> getPasswordOpenList(String userId) {
        return request(new PasswordOpenInfoFunction(this, userId));
    }

    @Override
    public Observable<HttpResponse<NoticeDetailData>> getNoticeDetail(String noticeId) {
        return request(new NoticeDetailFunction(this, noticeId));
    }

    @Override
    public Observable<HttpResponse> checkAiotDevice(String deviceId) {
        return request(new RequestByKey(this, deviceId));
    }

    @Override
    public Observable<HttpResponse<OssTokenData>> getOssToken(String roomId) {
        return request(new OssTokenFunction(this, roomId));
    }

    /**
     * Although login sounds like it needs no prior auth, it goes through request like the other
     * endpoints. If tokenStale is true, a token fetch is chained before it.
     */
    @Override
    public Observable<HttpResponse<LoginInfo>> login(String mobile, String code, String idCard) {
        return request(new LoginFunction(this, mobile, code, idCard));
    }

    /**
     * This method and openDoorByKey take the same RequestBody type but pass it to different
     * Function classes, so callers must pick the method that matches the body they built.
     */
    @Override
    public Observable<HttpResponse> openDoorByKeyAlt(RequestBody body) {
        return request(new RequestBodyUpload(this, body));
    }

    @Override
    public Observable<HttpResponse> openDoorByKey(RequestBody body) {
        return request(new RequestBodyVoid(this, body));
    }

    @Override
    public Observable<HttpResponse> setKeyPackageAlias(String roomId, String remark) {
        return request(new PairSubmitFunction(this, roomId, remark));
    }

    @Override
    public Observable<HttpResponse<TopicAndRoomList>> getTopicAndRooms() {
        return request(new RequestTopicList(this));
    }

    @Override
    public Observable<HttpResponse<PageResult<NoticeInfo>>> getNoticeList(String roomId, int page, int size) {
        return request(new NoticeListFunction(this, roomId, page, size));
    }

    @Override
    public Observable<HttpResponse<PageResult<SearchDepartmentNew>>> searchDepartmentsByGps(String content, String gps, int page, int size) {
        return request(new SearchDepartmentNewListCall(this, content, gps, page, size));
    }

    @Override
    public Observable<HttpResponse<PageResult<UnitInfo>>> getUnitList(String roomId, String info, int page, int size) {
        return request(new RequestUnits(this, roomId, info, page, size));
    }

    @Override
    public Observable<HttpResponse<PageResult<MobilePhoneInfo>>> getOwnerMobile(String userId) {
        return request(new MobilePhoneInfoCall(this, userId));
    }

    @Override
    public Observable<HttpResponse<PageResult<AnswerRecordInfo>>> getAnswerRecords(String userId, String deviceId, int page, int size) {
        return request(new RequestRoomAnswerRecords(this, userId, deviceId, page, size));
    }

    @Override
    public Observable<HttpResponse<PageResult<OpenTypeData>>> getDictList(String roomId) {
        return request(new OpenTypeFunction(this, roomId));
    }

    @Override
    public Observable<HttpResponse<CallerListInfo>> setCallTransferNumber(String roomId, String idCard, String mobile, String name, String code) {
        return request(new TokenRequestFunction(this, roomId, idCard, mobile, name, code));
    }

    @Override
    public Observable<HttpResponse<DisturbData>> getDisturbInfo() {
        return request(new DisturbFunction(this));
    }

    @Override
    public Observable<HttpResponse<PageResult<SearchDepartmentNew>>> searchDepartmentsByKeyword(String deptName, String gps, int page, int size) {
        return request(new SearchDepartmentNewCall(this, deptName, gps, page, size));
    }

    @Override
    public Observable<HttpResponse<PageResult<VisitorsInfo>>> getRoomInoutLogs(String roomId, String login, int page, int size) {
        return request(new VisitorsListFunction(this, roomId, login, page, size));
    }

    @Override
    public Observable<HttpResponse<PageResult<DepMessage>>> getFeedbackList(String userId, int page, int size) {
        return request(new DepMessageFunction(this, userId, page, size));
    }

    @Override
    public Observable<HttpResponse<PageResult<VisitorsInfo>>> getUserInoutLogs(String keyword, String login, int page, int size) {
        return request(new VisitorsSearchFunction(this, keyword, login, page, size));
    }

    @Override
    public Observable<HttpResponse<CallTransferNumberData>> getCallTransferNumbers() {
        return request(new CallTransferNumberCall(this));
    }

    @Override
    public Observable<HttpResponse<SmsCodeInfo>> sendSelfAuthSmsCode(String mobile, String name, String idCard) {
        return request(new RequestSmsCode(this, mobile, name, idCard));
    }

    @Override
    public Observable<HttpResponse<InfraredCodeListData>> getIrCodeList(int page, int size) {
        return request(new InfraredCodeListCall(this, page, size));
    }

    @Override
    public Observable<HttpResponse<FamilyMemberInviteData>> createFamilyMemberApplication(int applyId, int familyId) {
        return request(new FamilyMemberInviteCall(this, applyId, familyId));
    }

    /**
     * The RequestBody goes to the Function as the same object. It is built by the caller and is
     * not inspected or rebuilt here.
     */
    @Override
    public Observable<HttpResponse<PasswordOpenData>> openDoorByPassword(RequestBody body) {
        return request(new RequestPasswordOpen(this, body));
    }

    @Override
    public Observable<HttpResponse<NotReadCallRecordInfo>> getUnreadCallRecords(int campusId, String date, int page, int size) {
        return request(new NotReadCallRecordListFunction(this, campusId, date, page, size));
    }

    @Override
    public Observable<HttpResponse<PasswordOpenDetailData>> getPasswordOpenDetail(String userId, String url) {
        return request(new PasswordOpenDetailFunction(this, userId, url));
    }

    @Override
    public Observable<HttpResponse<PageResult<SearchRoom>>> searchRooms(String content, int page, int size) {
        return request(new SearchRoomCall(this, content, page, size));
    }

    @Override
    public Observable<HttpResponse> sortKeyPackages(String key, String value) {
        return request(new PairQueryFunction(this, key, value));
    }

    @Override
    public Observable<HttpResponse<FamilyRoomListData>> getFamilyRooms(int id) {
        return request(new FamilyRoomListCall(this, id));
    }

    @Override
    public Observable<HttpResponse<OtherAuthApplicationDetail>> getOtherAuthApplicationDetail(String id) {
        return request(new OtherAuthApplicationDetailFunction(this, id));
    }

    @Override
    public Observable<HttpResponse<PageResult<CallRecordInfo>>> getCallAnswerRecords(int id, String date, int page, int size) {
        return request(new CallRecordListFunction(this, id, date, page, size));
    }

    @Override
    public Observable<HttpResponse<AllDisturbData>> setAllDisturb(int id, int level, String disturb) {
        return request(new AllDisturbFunction(this, id, level, disturb));
    }

    @Override
    public Observable<HttpResponse<PageResult<SearchDepartment>>> searchDepartments(String content, int page, int size) {
        return request(new SearchDepartmentCall(this, content, page, size));
    }

    @Override
    public Observable<HttpResponse<PageResult<SelfAuthInfo>>> getSelfAuthApplicationList(int page, int size) {
        return request(new SelfAuthCall(this, page, size));
    }

    @Override
    public Observable<HttpResponse<PageResult<CardInfo>>> getSelfAuthCards(String id, String query) {
        return request(new CardInfoFunction(this, id, query));
    }

    @Override
    public Observable<HttpResponse<PageResult<FaceSupportRoomInfo>>> getFaceSupportRooms(int page, int size) {
        return request(new RequestFaceSupportRooms(this, page, size));
    }

    @Override
    public Observable<HttpResponse> refreshDevice(String deviceId) {
        return request(new RequestByName(this, deviceId));
    }

    @Override
    public Observable<HttpResponse<SmartDeviceListData>> getSmartDevices(int page, int size) {
        return request(new SmartDeviceListCall(this, page, size));
    }

    @Override
    public Observable<HttpResponse<NearestRoomList>> getNearestRooms(double lat, double lng) {
        return request(new NearestRoomListFunction(this, lat, lng));
    }

    @Override
    public Observable<HttpResponse<PageResult<CityInfo>>> getCityList(String name, int level, int size) {
        return request(new CityInfoCall(this, name, level, size));
    }

    @Override
    public Observable<HttpResponse<PageResult<BuildingInfo>>> getBuildingUnitList(String cityId, String buildingId, int page, int size) {
        return request(new BuildingInfoCall(this, cityId, buildingId, page, size));
    }

    @Override
    public Observable<HttpResponse<OtherAuthCountInfo>> getOtherAuthCount(int status) {
        return request(new OtherAuthCountFunction(this, status));
    }

    @Override
    public Observable<HttpResponse<UserFaceInfo>> getUserFace(String userId) {
        return request(new RequestUserFace(this, userId));
    }

    @Override
    public Observable<HttpResponse<IdCardVerifyInfo>> verifyIdCard(String idCard) {
        return request(new RequestIdCardVerify(this, idCard));
    }

    @Override
    public Observable<HttpResponse<FamilyMsgListData>> getFamilyPushMessages(int page, int size) {
        return request(new RequestFamilyMsgList(this, page, size));
    }

    @Override
    public Observable<HttpResponse> addFeedback(String title, String content, int photoCount, String video) {
        return request(new FourArgSubmitFunction(this, title, content, photoCount, video));
    }

    /**
     * The params map reference goes to RawMapBodyCall as is. addOtherAuth and addSelfAuthByIdCard
     * follow the same pattern with their own Function classes.
     */
    @Override
    public Observable<HttpResponse> addSelfAuthByPassport(Map<String, Object> params) {
        return request(new RawMapBodyCall(this, params));
    }

    @Override
    public Observable<HttpResponse> verifySelfAuthSmsCode(String applyId, String authName, String idCard) {
        return request(new RequestThreeStringsVoid(this, applyId, authName, idCard));
    }

    @Override
    public Observable<HttpResponse<String>> getFacePromotion(String key, String token, String operation) {
        return request(new ThreeArgStringFunction(this, key, token, operation));
    }

    @Override
    public Observable<HttpResponse> quitFamily(int familyId) {
        return request(new RawIntOnlyCall(this, familyId));
    }

    @Override
    public Observable<HttpResponse> takeElevator(String buildingId, String unitId, String floorId) {
        return request(new ThreeArgSubmitFunction(this, buildingId, unitId, floorId));
    }

    @Override
    public Observable<HttpResponse<RoomDisturbData>> setRoomDisturb(String roomId, int level, int disturb) {
        return request(new RoomDisturbFunction(this, roomId, level, disturb));
    }

    @Override
    public Observable<HttpResponse<PageResult<AuthApplyRecordInfo>>> getSelfAuthApplications(int userId, int page, int size) {
        return request(new AuthApplyRecordCall(this, userId, page, size));
    }

    @Override
    public Observable<HttpResponse<OtherAuthAdd>> addOtherAuth(Map<String, Object> params) {
        return request(new OtherAuthAddFunction(this, params));
    }

    @Override
    public Observable<HttpResponse> reportDoorCallTip() {
        return request(new NoArgFunction(this));
    }

    @Override
    public Observable<HttpResponse> acceptFamilyMemberInvitation(int id, int accept) {
        return request(new RawIntIntCall(this, id, accept));
    }

    @Override
    public Observable<HttpResponse> deleteFamilyRoom(int id) {
        return request(new RawSingleIntCall(this, id));
    }

    @Override
    public Observable<HttpResponse> addSelfAuthByIdCard(Map<String, Object> params) {
        return request(new RawMapCall(this, params));
    }

    @Override
    public Observable<HttpResponse> setCallAnswerType(String code, int type) {
        return request(new RawStringIntTwoCall(this, code, type));
    }

    /**
     * Even with an explicit accessToken argument, this call still goes through request, so the
     * token step from requestWithToken runs before it as well.
     */
    @Override
    public Observable<HttpResponse<OpenDoorPermissionData>> getOpenDoorSettings(String accessToken) {
        return request(new OpenDoorPermissionFunction(this, accessToken));
    }

    /**
     * The token argument here is separate from the token step. It goes to RequestFaceUpload
     * together with the name, face and id, in the order shown.
     */
    @Override
    public Observable<HttpResponse<FaceUploadResult>> addUserFace(String token, String name, String face, int id) {
        return request(new RequestFaceUpload(this, token, name, face, id));
    }

    @Override
    public Observable<HttpResponse<PageResult<UserRoom>>> getAuthRooms(int page, int size) {
        return request(new RequestUserRooms(this, page, size));
    }

    @Override
    public Observable<HttpResponse> closeFamily(int id) {
        return request(new RawBuildingIdCall(this, id));
    }

    @Override
    public Observable<HttpResponse<PageResult<BuildingInfo>>> getBuildingList(String id, String token, int page, int size) {
        return request(new RequestBuildings(this, id, token, page, size));
    }

    @Override
    public Observable<HttpResponse<AuthRoomCheckInfo>> checkSelfAuthRoom(String roomId) {
        return request(new RequestAuthRoomCheck(this, roomId));
    }

    @Override
    public Observable<HttpResponse> removeFamilyMember(int familyId, int memberId) {
        return request(new RequestIntPair(this, familyId, memberId));
    }

    @Override
    public Observable<HttpResponse<UserIdentifyInfo>> getUserIdentity(String idCard, String mobile) {
        return request(new RequestUserIdentify(this, idCard, mobile));
    }

    @Override
    public Observable<HttpResponse<PageResult<OtherAuthInfo>>> getOtherAuthList(String userId, String status, String idCard, String mobile) {
        return request(new OtherAuthListFunction(this, userId, status, idCard, mobile));
    }

    @Override
    public Observable<HttpResponse> revokeFamilyMemberInvitation(int familyId, int memberId, int inviteId) {
        return request(new RequestThreeInts(this, familyId, memberId, inviteId));
    }

    @Override
    public Observable<HttpResponse<PageResult<OwnerRoom>>> getOwnerRooms(int page, int size) {
        return request(new RequestOwnerRooms(this, page, size));
    }

    /**
     * approveOtherAuth and updateOtherAuthApplication have identical signatures but use different
     * Function classes. Which server action runs depends only on the class built here.
     */
    @Override
    public Observable<HttpResponse> approveOtherAuth(String roomId, int id, String startTime, String endTime) {
        return request(new CallRecordCountFunction(this, roomId, id, startTime, endTime));
    }

    @Override
    public Observable<HttpResponse> updateOtherAuthApplication(String roomId, int id, String startTime, String endTime) {
        return request(new CallRecordStatusFunction(this, roomId, id, startTime, endTime));
    }

    @Override
    public Observable<HttpResponse> rejectOtherAuth(String roomId, String id) {
        return request(new RoomBindFunction(this, roomId, id));
    }

    @Override
    public Observable<HttpResponse> removeOtherAuthApplication(String roomId) {
        return request(new RoomInfoFunction(this, roomId));
    }

    @Override
    public Observable<HttpResponse<PageResult<SelfAuthRoom>>> getSelfAuthRooms(String roomId, String authId, int page, int size) {
        return request(new SelfAuthRoomFunction(this, roomId, authId, page, size));
    }

    @Override
    public Observable<HttpResponse> reportBizPv(String bizCode, String roomId, String status) {
        return request(new ThreeArgSubmitFunction2(this, bizCode, roomId, status));
    }

    @Override
    public Observable<HttpResponse<FamilyListData>> getFamilyList() {
        return request(new FamilyListCall(this));
    }

    @Override
    public Observable<HttpResponse<BrandListData>> getBrandList(int type) {
        return request(new BrandListFunction(this, type));
    }

    @Override
    public Observable<HttpResponse> updateFamilyRoom(int roomId, String roomName) {
        return request(new RawIntStringTwoCall(this, roomId, roomName));
    }

    @Override
    public Observable<HttpResponse<CategoryTreeData>> getCategoryTree() {
        return request(new CategoryTreeCall(this));
    }

    @Override
    public Observable<HttpResponse<FamilyMemberListData>> getFamilyMembers(int familyId) {
        return request(new FamilyMemberListCall(this, familyId));
    }

    @Override
    public Observable<HttpResponse> checkIrCode(String deviceId, int code, String brand) {
        return request(new RawStringIntStringCall(this, deviceId, code, brand));
    }

    /**
     * Five of the eight arguments are Strings and three are ints, passed by position. Reordering
     * same-typed arguments at either end still compiles, but it sends the values to the wrong
     * fields.
     */
    @Override
    public Observable<HttpResponse> createIrCode(int brandId, int categoryId, int id, String code, String name, String image, String icon, String deviceId) {
        return request(new RawEightArgCall(this, brandId, categoryId, id, code, name, image, icon, deviceId));
    }

    @Override
    public Observable<HttpResponse<WeatherInfoData>> getWeatherInfo(String app, String lang, String lat, String lng) {
        return request(new WeatherInfoCall(this, app, lang, lat, lng));
    }

    @Override
    public Observable<HttpResponse> createFamily(String id, int status) {
        return request(new RawStringIntCall(this, id, status));
    }

    @Override
    public Observable<HttpResponse> updateFamily(int familyId, String newName, int status) {
        return request(new RawIntStringIntCall(this, familyId, newName, status));
    }

    @Override
    public Observable<HttpResponse> createFamilyRoom(int status, String id) {
        return request(new RawIntStringOneCall(this, status, id));
    }

    @Override
    public Observable<HttpResponse> editFamilyMemberAlias(int familyId, int memberId, String alias) {
        return request(new RequestIntIntString(this, familyId, memberId, alias));
    }

    @Override
    public Observable<HttpResponse<FamilyMemberInviteData>> createFamilyMemberInvitation(int gender, String idCard, String mobile, String name) {
        return request(new RequestFamilyInvite(this, gender, idCard, mobile, name));
    }

    @Override
    public Observable<HttpResponse> acceptFamilyMemberApplication(int status, int familyId, int accept) {
        return request(new RawThreeIntCall(this, status, familyId, accept));
    }

    @Override
    public Observable<HttpResponse> editSmartDevice(int status, int familyId, String serialNum, int packId, String remark) {
        return request(new RequestFiveArgs(this, status, familyId, serialNum, packId, remark));
    }

    /**
     * Eleven positional arguments, nine of them Strings. As with createIrCode, a misordered String
     * compiles without complaint, so the order here must match RequestElevenArgs exactly.
     */
    @Override
    public Observable<HttpResponse> addAiControlDevice(String deviceName, String serialNum, String mac, String brand, String model, String category, String icon, int familyId, int roomId, String remark, String extra) {
        return request(new RequestElevenArgs(this, deviceName, serialNum, mac, brand, model, category, icon, familyId, roomId, remark, extra));
    }

    /**
     * The path used by every endpoint except getOpenAuthToken. It always goes through the
     * token-aware branch with retry.
     */
    public <T> Observable<T> request(Function<Object, ObservableSource<T>> function) {
        return requestWithToken(function, false);
    }

    /**
     * The choices in this method are made when it is called, not when the result is subscribed.
     * tokenStale, TokenStore and cachedTokenObservable are read once here, and later changes do
     * not affect an Observable already returned.
     */
    public <T> Observable<T> requestWithToken(Function<Object, ObservableSource<T>> function, boolean withToken) {
        // Calls that fetch the token themselves run directly without waiting for a token
        if (withToken) {
            // The Function receives the literal placeholder string. The whole chain is moved to
            // Schedulers.io, so the Function runs off the subscribing thread.
            Observable observable = Observable.just("Token_Proxy").flatMap(function).subscribeOn(Schedulers.io());
            // If the flag was stale when called, ResetTokenRefreshFlag runs on each item the
            // Function's source emits. If not, the plain observable is returned, with no extra
            // side effect.
            return tokenStale ? observable.doOnNext(new ResetTokenRefreshFlag(this)) : observable;
        }

        // Reuse the known token when it is valid, otherwise fetch a new one before the call
        Observable transfer;
        // All three checks must pass to skip the fetch: the flag is false, TokenStore holds a
        // token object, and that object's getToken value is non-null. A stored token object whose
        // getToken is null still sends the call to the fetch branch.
        if (!tokenStale && TokenStore.getInstance().getToken() != null && TokenStore.getInstance().getToken().getToken() != null) {
            // When a token chain was already built, it is reused as the upstream, so the Function
            // receives what that chain emits rather than the placeholder. For example, the second
            // call after startup finds tokenStale false and the cached chain non-null, and
            // flatMaps onto it.
            transfer = cachedTokenObservable;
            if (transfer == null) {
                // No chain has been built on this instance, yet TokenStore already holds a token.
                // The Function then gets only the placeholder, and no scheduler is set on this
                // path.
                transfer = Observable.just("Token_Proxy");
            }
        } else {
            // The flag is cleared before the chain is built, so requests arriving later take the
            // fast path once TokenStore has a token. Calls that still see no token come back here,
            // and getTokenObservable's lock returns them the same cached chain instead of a new
            // one.
            tokenStale = false;
            transfer = getTokenObservable();
        }
        // retryWhen resubscribes to the whole transfer.flatMap(function) chain, so a retry can run
        // the token upstream again as well as the endpoint call. When and how often this happens
        // is up to TokenRetryTransformer.
        return transfer.flatMap(function)
                .retryWhen(new TokenRetryTransformer(this));
    }

    /**
     * Builds at most one token chain per instance and returns that same Observable object on every
     * later call. It is package-visible and final so that subclasses cannot swap the fetch.
     */
    final Observable<?> getTokenObservable() {
        // Without this block, two threads could both see null and each assign their own chain, so
        // callers of one instance could end up with different Observables.
        synchronized (lock) {
            if (cachedTokenObservable != null) {
                return cachedTokenObservable;
            }

            // The app id, secret key and package name are read from their static sources at build
            // time. Changes to them after the first call are not seen by the cached chain.
            Observable<HttpResponse<TokenInfoData>> tokenCaller = this.delegate
                    .getOpenAuthToken(JalnelixSDKManager.getAppId(), JalnelixSDKManager.getSecretKey(), Contants.getAppPackageName());
            // Operator order matters. retry(2L) resubscribes up to twice, giving at most three
            // fetch attempts. doOnError sits below it, so TokenErrorConsumer sees only the error
            // left after the third failure. TokenSaveConsumer gets each item after dataTransformer
            // has run, and that same item is what the endpoint Functions receive.
            cachedTokenObservable = tokenCaller.subscribeOn(Schedulers.io())
                    .compose(Transformers.dataTransformer())
                    .retry(2L)
                    .doOnError(new TokenErrorConsumer(this))
                    .doOnNext(new TokenSaveConsumer(this));
            // Returned directly. The field is assigned first so that any caller entering the lock
            // next finds it non-null and returns it at once.
            return cachedTokenObservable;
        }
    }

}
