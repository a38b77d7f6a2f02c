/*
 * Adapts a string-argument API to a typed delegate and forwards every call to it. String arguments
 * holding page numbers, flags or coordinates are turned into int or double by the private parse
 * helpers at the bottom of the file, and blank values fall back to fixed defaults. Most list or
 * model results go to the delegate inside a callback wrapper that is built with this adapter and
 * the caller's callback. Several overloads funnel into one shared delegate call. A handful of
 * operations answer the caller's callback with a failure and never reach the delegate.
 */
package com.jalnelix.sdk.core.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.core.IJalnelixAPIManagerV2;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.AllDisturbData;
import com.jalnelix.sdk.model.AnswerRecordInfo;
import com.jalnelix.sdk.model.AuthApplyRecordInfo;
import com.jalnelix.sdk.model.AuthListData;
import com.jalnelix.sdk.model.BuildingInfo;
import com.jalnelix.sdk.model.CallRecordInfo;
import com.jalnelix.sdk.model.CallTransferData;
import com.jalnelix.sdk.model.CardType;
import com.jalnelix.sdk.model.Cardinfo;
import com.jalnelix.sdk.model.CityInfo;
import com.jalnelix.sdk.model.DepMessage;
import com.jalnelix.sdk.model.DepartmentInfo;
import com.jalnelix.sdk.model.DisturbData;
import com.jalnelix.sdk.model.ElevatorData;
import com.jalnelix.sdk.model.FaceSupportRoomInfo;
import com.jalnelix.sdk.model.FaceUploadResult;
import com.jalnelix.sdk.model.IDCardData;
import com.jalnelix.sdk.model.IdCardVerifyInfo;
import com.jalnelix.sdk.model.KeyInfo;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.MobilePhoneInfo;
import com.jalnelix.sdk.model.NearestRoomList;
import com.jalnelix.sdk.model.NotReadCallRecordInfo;
import com.jalnelix.sdk.model.NoticeDetailData;
import com.jalnelix.sdk.model.NoticeInfo;
import com.jalnelix.sdk.model.OpenDoorPermissionData;
import com.jalnelix.sdk.model.OpenTypeData;
import com.jalnelix.sdk.model.OtherAuthCountInfo;
import com.jalnelix.sdk.model.OtherAuthDetail;
import com.jalnelix.sdk.model.OtherAuthInfo;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.model.PasswordOpenDetailData;
import com.jalnelix.sdk.model.PasswordOpenInfo;
import com.jalnelix.sdk.model.Room;
import com.jalnelix.sdk.model.RoomDisturbData;
import com.jalnelix.sdk.model.RoomInfo;
import com.jalnelix.sdk.model.SearchDepartment;
import com.jalnelix.sdk.model.SearchDepartmentNew;
import com.jalnelix.sdk.model.SearchRoom;
import com.jalnelix.sdk.model.SelfAuthApplicationRecordInfo;
import com.jalnelix.sdk.model.SelfAuthRoomCheckInfo;
import com.jalnelix.sdk.model.SmsCodeInfo;
import com.jalnelix.sdk.model.UnitInfo;
import com.jalnelix.sdk.model.UserFaceInfo;
import com.jalnelix.sdk.model.UserIdentifyInfo;
import com.jalnelix.sdk.model.VisitorsInfo;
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

import java.util.List;

import org.json.JSONObject;

/**
 * Adapts the string-based IJalnelixAPIManager calls onto IJalnelixAPIManagerV2. Numeric strings are
 * parsed here, paged results are unwrapped by the callback wrappers, and the only state held is
 * the delegate. Parsing happens before the delegate is called, so a bad number throws to the
 * caller and no callback fires.
 */
public class JalnelixAPIManagerAdapter implements IJalnelixAPIManager {

    /**
     * Set once in the constructor and used by every forwarding method. It is the only instance
     * state, so the adapter itself keeps nothing between calls.
     */
    private final IJalnelixAPIManagerV2 apiV2;

    /**
     * The delegate is stored without a null check. A null delegate makes every forwarding method
     * throw NullPointerException at call time; only the methods that answer with onFailure
     * directly would still work.
     */
    public JalnelixAPIManagerAdapter(IJalnelixAPIManagerV2 apiV2) {
        this.apiV2 = apiV2;
    }

    @Override
    public void initUserInfo(String jalnelixUid, String uid, String userPhone, JalnelixAPICallBack<String> back) {
        // The legacy initUserInfo maps onto the delegate's userLogin with the same four arguments
        // in the same order, and the caller's callback is passed through unwrapped.
        apiV2.userLogin(jalnelixUid, uid, userPhone, back);
    }

    @Override
    public void getRoomList(JalnelixAPICallBack<List<Room>> back) {
        apiV2.getRoomList(new RoomListCallback(this, back));
    }

    @Override
    public void getUserOwnerRoomList(String orgId, String account, JalnelixAPICallBack<List<Room>> back) {
        // orgId is read as the page index and account as the page size, so both must be blank or
        // plain integers. For example, orgId "" and account "50" become page 1 of size 50; "abc"
        // in either throws NumberFormatException before the delegate is called.
        apiV2.getUserOwnerRoomList(parsePageIndex(orgId), parsePageSize(account), new OwnerRoomListCallback(this, back));
    }

    @Override
    public void getUserAuthRoomList(String orgId, String account, JalnelixAPICallBack<List<Room>> back) {
        // Same positional mapping as the owner-room list, with orgId as index and account as size,
        // but the result goes to a different wrapper.
        apiV2.getUserAuthRoomList(parsePageIndex(orgId), parsePageSize(account), new UserRoomListCallback(this, back));
    }

    @Override
    public void getBuildingList(String area, String blockCode, String orgId, JalnelixAPICallBack<List<BuildingInfo>> back) {
        // area goes through as text, blockCode becomes the page index (default 1) and orgId the
        // page size (default 20).
        apiV2.getBuildingList(area, parsePageIndex(blockCode), parsePageSize(orgId), new BuildingListCallback(this, back));
    }

    @Override
    public void getBuildingUnitList(String areaId, String buildingId, String pageIndex, String pageSize, JalnelixAPICallBack<List<BuildingInfo>> back) {
        // Only the last two strings are paging values here. areaId and buildingId are forwarded as
        // given, even when null.
        apiV2.getBuildingUnitList(areaId, buildingId, parsePageIndex(pageIndex), parsePageSize(pageSize),
                new BuildingPageCallback(this, back));
    }

    @Override
    public void getUnitList(String houseCode, String building, String account, JalnelixAPICallBack<List<UnitInfo>> back) {
        // The delegate's first argument is fixed to null and houseCode fills the second slot.
        // building is parsed as the page index and account as the page size.
        apiV2.getUnitList(null, houseCode, parsePageIndex(building), parsePageSize(account), new UnitListCallback(this, back));
    }

    @Override
    public void getRoomListByUnitId(String houseCode, String areaCode, String building, String unit, JalnelixAPICallBack<List<RoomInfo>> back) {
        // Shares the delegate's self-auth room query with the three-argument getRoomList below,
        // but fills its first slot with houseCode and uses a different callback wrapper. building
        // is the page index and unit the page size.
        apiV2.getSelfauthRoomList(houseCode, areaCode, parsePageIndex(building), parsePageSize(unit), new SelfAuthRoomPageCallback(this, back));
    }

    @Override
    public void getRoomList(String area, String orgId, String account, JalnelixAPICallBack<List<RoomInfo>> back) {
        // Same delegate call as getRoomListByUnitId with null in the first slot, so this query has
        // no house code. orgId becomes the page index and account the page size.
        apiV2.getSelfauthRoomList(null, area, parsePageIndex(orgId), parsePageSize(account), new SelfAuthRoomListCallback(this, back));
    }

    @Override
    public void getUserFaceInfo(String userId, JalnelixAPICallBack<UserFaceInfo> back) {
        apiV2.getUserFaceInfo(userId, new UserFaceCallback(this, back));
    }

    @Override
    public void uploadUserFaceImage(String uid, String uidApp, String image, String checkNo, String openid, String faceVector, JalnelixAPICallBack<FaceUploadResult> back) {
        apiV2.uploadUserFaceImage(uid, uidApp, image, checkNo, openid, faceVector, back);
    }

    @Override
    public void sendSMSCode(String clientId, String telephone, String usaNo, JalnelixAPICallBack<SmsCodeInfo> back) {
        apiV2.sendSMSCode(clientId, telephone, usaNo, back);
    }

    @Override
    public void sendCodeWithTransfer(String clientId, String telephone, String usaNo, String transferNo, JalnelixAPICallBack<SmsCodeInfo> back) {
        apiV2.sendCodeWithTransfer(clientId, telephone, usaNo, transferNo, back);
    }

    @Override
    public void verifySMSCode(String clientId, String smsCode, String pin, JalnelixAPICallBack<String> back) {
        apiV2.verifySMSCode(clientId, smsCode, pin, back);
    }

    @Override
    public void verifyIDCardNo(String idCard, JalnelixAPICallBack<IdCardVerifyInfo> back) {
        apiV2.verifyIDCardNo(idCard, back);
    }

    @Override
    public void checkMobileNoHasRoomAuth(String mobileNo, String houseCode, String orgId, JalnelixAPICallBack<Boolean> back) {
        apiV2.checkMobileNoHasRoomAuth(mobileNo, houseCode, orgId, back);
    }

    @Override
    public void getIdentifyInfoByPhone(String mobileNo, String areaId, JalnelixAPICallBack<UserIdentifyInfo> back) {
        apiV2.getIdentifyInfoByPhone(mobileNo, areaId, back);
    }

    @Override
    public void getCallRecordList(String orgId, String areaId, String blockCode, String houseCode, JalnelixAPICallBack<List<CallRecordInfo>> back) {
        // Two arguments go through parsePageIndex. orgId fills the delegate's first slot and
        // blockCode its third, so both default to 1 when blank. houseCode is the page size, and
        // areaId goes through untouched. For example, ("", "A1", "3", "") becomes (1, "A1", 3,
        // 20).
        apiV2.getCallRecordList(parsePageIndex(orgId), areaId, parsePageIndex(blockCode), parsePageSize(houseCode),
                new CallRecordPageCallback(this, back));
    }

    @Override
    public void getNotReadCallRecordCount(String account, String roomNo, String doorKey, String username, JalnelixAPICallBack<NotReadCallRecordInfo> back) {
        // Uses the same positional parsing as getCallRecordList: account and doorKey through
        // parsePageIndex, username as the page size, roomNo as text.
        apiV2.getNotReadCallRecordCount(parsePageIndex(account), roomNo, parsePageIndex(doorKey), parsePageSize(username),
                new NotReadCallRecordCallback(this, back));
    }

    @Override
    public void getAnswerRecordList(String account, String roomNo, String doorKey, String username, JalnelixAPICallBack<List<AnswerRecordInfo>> back) {
        // Unlike the two calls above, account is forwarded as text. Only doorKey (index) and
        // username (size) are parsed.
        apiV2.getAnswerRecordList(account, roomNo, parsePageIndex(doorKey), parsePageSize(username),
                new AnswerRecordCallback(this, back));
    }

    @Override
    public void getAuthApplyRecordList(String account, String roomNo, JalnelixAPICallBack<List<AuthApplyRecordInfo>> callback) {
        // The argument order is reversed compared with the other paged calls. roomNo is parsed as
        // a page size and goes first, account is parsed as a page index and goes second, and the
        // third value is a fixed -1. For example, ("2", "") becomes (20, 2, -1).
        apiV2.getAuthApplyRecordList(parsePageSize(roomNo), parsePageIndex(account), -1,
                new AuthApplyRecordCallback(this, callback));
    }

    @Override
    public void authApply(String areaId, String buildingId, String unitId, String roomNo, String userType, String authType,
            String idCardNo, String idCardFront, String idCardBack, String roomId, String mobileNo, String smsCode,
            String userName, String gender, String startTime, String endTime, JalnelixAPICallBack<String> back) {
        // Maps the flat legacy form onto the delegate's longer parameter list. mobileNo is passed
        // in two positions, 111 and 0 are fixed values, and the null slots have no legacy
        // counterpart. userType defaults to 1 and authType to 2 when blank. A non-numeric value in
        // either throws before the request is made.
        apiV2.authApplyIcard(areaId, roomId, 111, userName, gender, mobileNo, smsCode, idCardNo, idCardFront, idCardBack,
                startTime, endTime, null, parseIntOrDefault(userType, 1), 0, null, null, null, null, null,
                parseIntOrDefault(authType, 2), roomNo, null, mobileNo, back);
    }

    @Override
    public void setAnswer(String orgId, String roomNo, JalnelixAPICallBack<String> back) {
        // roomNo is read as an int and defaults to 1 when blank, so ("org", "") sends 1.
        apiV2.setAnswer(orgId, parseIntOrDefault(roomNo, 1), back);
    }

    @Override
    public void setCallTransfer(String orgId, String areaId, String blockCode, JalnelixAPICallBack<String> back) {
        // Uses the same delegate call as the five-argument overload below, with defaultOn fixed to
        // true and no showAreaCodePhone. The caller's String callback is wrapped in
        // SuccessCallback, because the list-typed overload expects a List<String> callback.
        apiV2.setCallTransfer(orgId, areaId, blockCode, true, null, new SuccessCallback(this, back));
    }

    @Override
    public void setCallTransfer(String orgId, String areaId, String blockCode, boolean defaultOn, String showAreaCodePhone, JalnelixAPICallBack<List<String>> back) {
        apiV2.setCallTransfer(orgId, areaId, blockCode, defaultOn, showAreaCodePhone, back);
    }

    @Override
    public void deleteTransferNumber(String orgId, JalnelixAPICallBack<String> back) {
        apiV2.deleteTransferNumber(orgId, back);
    }

    @Override
    public void getKeyList(String area, JalnelixAPICallBack<KeyListInfo> back) {
        // area is passed both to the delegate and into the KeyListCallback wrapper, so the wrapper
        // can use the requested area when it handles the result.
        apiV2.getKeyList(area, new KeyListCallback(this, back, area));
    }

    @Override
    public void getContactNumber(JalnelixAPICallBack<String> back) {
        // Goes through getContactNumberList rather than the delegate directly.
        // ContactNumberCallback is the List<String> callback that hands the result on to the
        // caller's String callback.
        getContactNumberList(new ContactNumberCallback(this, back));
    }

    @Override
    public void getContactNumberList(JalnelixAPICallBack<List<String>> back) {
        apiV2.getContactNumber(back);
    }

    @Override
    public void setRoomDisturb(String blockCode, String houseCode, String apsDisturb, JalnelixAPICallBack<RoomDisturbData> back) {
        // blockCode is sent as text. houseCode and apsDisturb are converted to ints that default
        // to 0 when blank, so ("B", "", "1") sends ("B", 0, 1).
        apiV2.setRoomDisturb(blockCode, parseIntOrZero(houseCode), parseIntOrZero(apsDisturb),
                new RoomDisturbCallback(this, back));
    }

    @Override
    public void setAllDisturb(String inTimeSwitch, String outTimeSwitch, JalnelixAPICallBack<AllDisturbData> back) {
        // Both switch strings become ints, and a blank value turns into 0.
        apiV2.setAllDisturb(parseIntOrZero(inTimeSwitch), parseIntOrZero(outTimeSwitch),
                new AllDisturbCallback(this, back));
    }

    @Override
    public void getDisturbList(JalnelixAPICallBack<DisturbData> back) {
        apiV2.getDisturbList(new DisturbCallback(this, back));
    }

    @Override
    public void quit(JalnelixAPICallBack<String> back) {
        apiV2.quit(back);
    }

    @Override
    public void idCardOCR(String imageNormalPath, CardType cardType, JalnelixAPICallBack<IDCardData> back) {
        apiV2.idCardOCR(imageNormalPath, cardType, new IdCardCallback(this, back));
    }

    @Override
    public void idCardOCROnly(String imageNormalPath, CardType cardType, JalnelixAPICallBack<IDCardData> back) {
        apiV2.idCardOCROnly(imageNormalPath, cardType, new IdCardDataCallback(this, back));
    }

    @Override
    public void getNoticeList(String orgId, String account, String roomNum, JalnelixAPICallBack<List<NoticeInfo>> back) {
        // orgId may be null; the two-argument overload always passes null. account is the page
        // index and roomNum the page size.
        apiV2.getNoticeList(orgId, parsePageIndex(account), parsePageSize(roomNum),
                new NoticePageCallback(this, back));
    }

    @Override
    public void getNoticeList(String pageIndex, String pageSize, JalnelixAPICallBack<List<NoticeInfo>> back) {
        // Funnels into the three-argument form with a null orgId, so the caller's pageIndex fills
        // the account slot. For example, ("2", "") reaches the delegate as (null, 2, 20).
        getNoticeList(null, pageIndex, pageSize, back);
    }

    @Override
    public void getNoticeDetail(String id, JalnelixAPICallBack<NoticeDetailData> back) {
        apiV2.getNoticeDetail(id, new NoticeDetailCallback(this, back));
    }

    @Override
    public void getBrandList(int brandId, JalnelixAPICallBack<BrandListData> back) {
        apiV2.getBrandList(brandId, new BrandListCallback(this, back));
    }

    @Override
    public void getCategoryTree(JalnelixAPICallBack<CategoryTreeData> back) {
        apiV2.getCategoryTree(new CategoryTreeCallback(this, back));
    }

    @Override
    public void dowloadImage(String path, JalnelixAPICallBack<Bitmap> back) {
        apiV2.downloadImage(path, back);
    }

    @Override
    public void getSelfAuthRecordList(String account, String roomNo, JalnelixAPICallBack<List<SelfAuthApplicationRecordInfo>> back) {
        // account is the page index and roomNo the page size, with the usual 1 and 20 defaults.
        apiV2.getSelfauthListApplication(parsePageIndex(account), parsePageSize(roomNo), new SelfAuthListCallback(this, back));
    }

    @Override
    public void selfAuthCheckRoom(String houseCode, JalnelixAPICallBack<SelfAuthRoomCheckInfo> back) {
        apiV2.selfAuthCheckRoom(houseCode, new AuthRoomCheckCallback(this, back));
    }

    @Override
    public void getUserVisitorsInfoList(String state, String virtual, String orgId, String roomNo, JalnelixAPICallBack<List<VisitorsInfo>> back) {
        // state and virtual pass through as text. orgId is parsed as the page index and roomNo as
        // the page size.
        apiV2.getUserVisitorsInfoList(state, virtual, parsePageIndex(orgId), parsePageSize(roomNo),
                new VisitorsPageListCallback(this, back));
    }

    @Override
    public void getRoomVisitorsInfoList(String orgId, String areaId, String blockCode, String houseCode, JalnelixAPICallBack<List<VisitorsInfo>> back) {
        // orgId and areaId pass through. blockCode is parsed as the page index and houseCode as
        // the page size.
        apiV2.getRoomVisitorsInfoList(orgId, areaId, parsePageIndex(blockCode), parsePageSize(houseCode),
                new VisitorsPageCallback(this, back));
    }

    @Override
    public void addAuth(String username, String gender, String authCardType, String authCardNo, String authPhone, String authRoomNo, String authRemark, JalnelixAPICallBack<String> back) {
        // This operation and the next four reject the call at once. They report CustomerThrowable
        // code 1012 with a fixed message through onFailure and never call the delegate. The
        // callback must be non-null, or the call throws NullPointerException.
        back.onFailure(new CustomerThrowable(1012, "\u4e0d\u652f\u6301\u8be5\u64cd\u4f5c"));
    }

    @Override
    public void modifyAuth(String usaNo, String cardCode, String username, String usaTel, String giveRemark, String callName, JalnelixAPICallBack<String> back) {
        back.onFailure(new CustomerThrowable(1012, "\u4e0d\u652f\u6301\u8be5\u64cd\u4f5c"));
    }

    @Override
    public void stopAuth(String usaNo, JalnelixAPICallBack<String> back) {
        back.onFailure(new CustomerThrowable(1012, "\u4e0d\u652f\u6301\u8be5\u64cd\u4f5c"));
    }

    @Override
    public void deleteAuth(String usaNo, String houseCode, JalnelixAPICallBack<String> callback) {
        callback.onFailure(new CustomerThrowable(1012, "\u4e0d\u652f\u6301\u8be5\u64cd\u4f5c"));
    }

    @Override
    public void getAuthList(String customType, String questionType, String propertyType, JalnelixAPICallBack<AuthListData> callback) {
        callback.onFailure(new CustomerThrowable(1012, "\u4e0d\u652f\u6301\u8be5\u64cd\u4f5c"));
    }

    @Override
    public void getCardList(String orgId, JalnelixAPICallBack<List<Cardinfo>> back) {
        // The delegate's second argument is fixed to null, and the two-argument overload below
        // ends up here as well.
        apiV2.getCardList(orgId, null, new CardPageCallback(this, back));
    }

    @Override
    public void getCardList(String orgId, String type, JalnelixAPICallBack<List<Cardinfo>> back) {
        getCardList(orgId, back);
    }

    @Override
    public void searchUserAuthorizationRoom(String orgId, String resourceCode, String bInterview, JalnelixAPICallBack<List<SearchRoom>> back) {
        // resourceCode is parsed as the page index and bInterview as the page size.
        apiV2.searchUserAuthorizationRoom(orgId, parsePageIndex(resourceCode), parsePageSize(bInterview),
                new SearchRoomPageCallback(this, back));
    }

    @Override
    public void getCityList(String area, String username, String fileType, JalnelixAPICallBack<List<CityInfo>> back) {
        // area passes through as text, username becomes the page index and fileType the page size.
        apiV2.getCityList(area, parsePageIndex(username), parsePageSize(fileType),
                new CityPageCallback(this, back));
    }

    @Override
    public void getDepartmentListByCityId(String cityId, String jalnelixCityId, String areaId, String blockCode, JalnelixAPICallBack<List<DepartmentInfo>> back) {
        // Both city identifiers pass through as text. areaId becomes the page index and blockCode
        // the page size.
        apiV2.getDepartmentListByCityId(cityId, jalnelixCityId, parsePageIndex(areaId), parsePageSize(blockCode),
                new DepartmentPageCallback(this, back));
    }

    @Override
    public void searchDepartment(String area, String word, String account, JalnelixAPICallBack<List<SearchDepartment>> back) {
        // The delegate's all-department search is used. word becomes the page index and account
        // the page size.
        apiV2.searchAllDepartment(area, parsePageIndex(word), parsePageSize(account),
                new SearchDepartmentPageCallback(this, back));
    }

    @Override
    public void searchDepartmentByGPS(String latitude, String longitude, String pageIndex, String pageSize, JalnelixAPICallBack<List<SearchDepartmentNew>> back) {
        // Latitude and longitude stay strings here, unlike getNearestRoom, which converts them to
        // doubles.
        apiV2.searchDepartmentByGPS(latitude, longitude, parsePageIndex(pageIndex), parsePageSize(pageSize),
                new SearchDepartmentNewPageCallback(this, back));
    }

    @Override
    public void searchDepartmentWithExcluded(String keyword, String excludedIds, String pageIndex, String pageSize, JalnelixAPICallBack<List<SearchDepartmentNew>> back) {
        apiV2.searchDepartmentWithExcluded(keyword, excludedIds, parsePageIndex(pageIndex), parsePageSize(pageSize),
                new SearchDepartmentNewPageAltCallback(this, back));
    }

    @Override
    public void getNearestRoom(String latitude, String longitude, JalnelixAPICallBack<NearestRoomList> back) {
        // Blank coordinates become 0.0 instead of failing, so ("", "121.5") sends (0.0, 121.5). A
        // non-numeric value throws NumberFormatException.
        apiV2.getNearestRoom(parseDoubleOrZero(latitude), parseDoubleOrZero(longitude), new NearestRoomCallback(this, back));
    }

    @Override
    public void submitSelfAuthSafeCommunity(String uid, String city, String name, String mobiles, String idCardNo, String resourceCodes, String housesName, String idCardImgFront, String idCardImgBack, String propertyRightType, String propertyImg, String tenementAreaCode, String deviceIdentify, String versionName, String openid, String subType, String remark, JalnelixAPICallBack<String> back) {
        apiV2.submitSelfAuthSafeCommunity(uid, city, name, mobiles, idCardNo, resourceCodes, housesName, idCardImgFront, idCardImgBack, propertyRightType, propertyImg, tenementAreaCode, deviceIdentify, versionName, openid, subType, remark, back);
    }

    @Override
    public void getOtherAuthList(String type, JalnelixAPICallBack<List<OtherAuthInfo>> back) {
        // Funnels into the four-argument overload with null house code and door key.
        getOtherAuthList(type, null, null, back);
    }

    @Override
    public void getOtherAuthList(String type, @Deprecated String houseCode, @Deprecated String doorKey, JalnelixAPICallBack<List<OtherAuthInfo>> back) {
        // Only type reaches the delegate, in its second slot, and the first slot is fixed to null.
        apiV2.getOtherAuthList(null, type, new OtherAuthListCallback(this, back));
    }

    @Override
    public void getOtherAuthDetail(String id, String type, JalnelixAPICallBack<OtherAuthDetail> back) {
        // The constant is on the left of equals, so a null type does not throw and takes the else
        // branch. The match is exact and case-sensitive, so "Binding" also goes to the other
        // lookup.
        if ("binding".equals(type)) {
            apiV2.getOtherAuthDetailBinding(id, new OtherAuthBindDetailCallback(this, back));
        } else {
            apiV2.getOtherAuthDetailUsa(id, new OtherAuthApplicationDetailCallback(this, back));
        }
    }

    @Override
    public void getOtherSelfAuthCount(String orgId, String areaId, JalnelixAPICallBack<OtherAuthCountInfo> back) {
        // Only areaId is sent, as an int that defaults to 0 when blank.
        apiV2.getOtherAuthTotal(parseIntOrZero(areaId), new OtherAuthCountCallback(this, back));
    }

    @Override
    public void submitOtherAuth(String orgId, String areaId, String blockCode, String houseCode, String authPlatformRemoteVal, String oneTypeId, String oneTypeName, String twoTypeId, String twoTypeName, String oneTypeCode, String twoTypeCode, String remark, String image, String uid, String account, JalnelixAPICallBack<String> back) {
        // areaId defaults to 2 when blank. When authPlatformRemoteVal is null or empty, oneTypeId
        // is sent in its place, so ("", ..., oneTypeId "7") sends "7". The 1, the nulls and the 0
        // are fixed values with no legacy parameter.
        apiV2.submitOtherAuth(orgId, parseIntOrDefault(areaId, 2), blockCode, houseCode,
                TextUtils.isEmpty(authPlatformRemoteVal) ? oneTypeId : authPlatformRemoteVal, oneTypeName, twoTypeId,
                twoTypeName, oneTypeCode, twoTypeCode, remark, image, 1, uid, account, null, null, 0, back);
    }

    @Override
    public void getOwnerPhone(String houseCode, JalnelixAPICallBack<List<MobilePhoneInfo>> back) {
        apiV2.getOwnerPhone(houseCode, new PhoneInfoCallback(this, back));
    }

    @Override
    public void getSmartDeviceList(int pageSize, int pageIndex, JalnelixAPICallBack<SmartDeviceListData> back) {
        apiV2.getSmartDeviceList(pageSize, pageIndex, new SmartDeviceListCallback(this, back));
    }

    @Override
    public void smartDeviceAdd(String deviceName, String iconPath, String ownerId, String areaId, String brand, String category, String model, int spaceId, int showIndex, String modelId, String parameter, JalnelixAPICallBack<String> back) {
        apiV2.smartDeviceAdd(deviceName, iconPath, ownerId, areaId, brand, category, model, spaceId, showIndex, modelId, parameter, back);
    }

    @Override
    public void smartDeviceEdit(int deviceId, int spaceId, String deviceName, int showIndex, String iconPath, JalnelixAPICallBack<String> back) {
        apiV2.smartDeviceEdit(deviceId, spaceId, deviceName, showIndex, iconPath, back);
    }

    @Override
    public void smartDeviceRemove(int deviceId, int type, JalnelixAPICallBack<String> back) {
        apiV2.smartDeviceRemove(deviceId, type, back);
    }

    @Override
    public void familyMemberInviteRrevoke(int familyId, int userId, int type, JalnelixAPICallBack<String> back) {
        apiV2.familyMemberInviteRrevoke(familyId, userId, type, back);
    }

    @Override
    public void getFamilyList(JalnelixAPICallBack<FamilyListData> back) {
        apiV2.getFamilyList(new FamilyListCallback(this, back));
    }

    @Override
    public void getFamilyMsgList(int pageSize, int pageIndex, JalnelixAPICallBack<FamilyMsgListData> back) {
        apiV2.getFamilyMsgList(pageSize, pageIndex, new FamilyMsgListCallback(this, back));
    }

    @Override
    public void getFamilyMemberList(int familyId, JalnelixAPICallBack<FamilyMemberListData> back) {
        apiV2.getFamilyMemberList(familyId, new FamilyMemberListCallback(this, back));
    }

    @Override
    public void getFamilyRoomList(int familyId, JalnelixAPICallBack<FamilyRoomListData> back) {
        apiV2.getFamilyRoomList(familyId, new FamilyRoomListCallback(this, back));
    }

    @Override
    public void familyCreate(String familyName, int grade, JalnelixAPICallBack<String> back) {
        apiV2.familyCreate(familyName, grade, back);
    }

    @Override
    public void familyUpdate(int familyId, String familyName, int grade, JalnelixAPICallBack<String> back) {
        apiV2.familyUpdate(familyId, familyName, grade, back);
    }

    @Override
    public void familyClose(int familyId, JalnelixAPICallBack<String> back) {
        apiV2.familyClose(familyId, back);
    }

    @Override
    public void familyMemberInvite(int familyId, String phone, String flatNo, String remark, JalnelixAPICallBack<FamilyMemberInviteData> back) {
        apiV2.familyMemberInvite(familyId, phone, flatNo, remark,
                new FamilyMemberInviteCallback(this, back));
    }

    @Override
    public void familyMemberInviteAccept(int inviteId, int status, JalnelixAPICallBack<String> back) {
        apiV2.familyMemberInviteAccept(inviteId, status, back);
    }

    @Override
    public void familyMemberApply(int inviteCode, int familyId, JalnelixAPICallBack<FamilyMemberInviteData> back) {
        apiV2.familyMemberApply(inviteCode, familyId, new FamilyMemberInviteDataCallback(this, back));
    }

    @Override
    public void familyMemberApplyAccept(int applyId, int familyId, int status, JalnelixAPICallBack<String> back) {
        apiV2.familyMemberApplyAccept(applyId, familyId, status, back);
    }

    @Override
    public void familyMemberEdit(int familyId, int userId, String flatNo, JalnelixAPICallBack<String> back) {
        apiV2.familyMemberEdit(familyId, userId, flatNo, back);
    }

    @Override
    public void familyMemberRemove(int familyId, int userId, JalnelixAPICallBack<String> back) {
        apiV2.familyMemberRemove(familyId, userId, back);
    }

    @Override
    public void familyMemberQuit(int familyId, JalnelixAPICallBack<String> back) {
        apiV2.familyMemberQuit(familyId, back);
    }

    @Override
    public void getInfraredCodeList(int categoryId, int brandId, JalnelixAPICallBack<InfraredCodeListData> back) {
        apiV2.getInfraredCodeList(categoryId, brandId, new InfraredCodeListCallback(this, back));
    }

    @Override
    public void checkInfraredCode(String version, int keyId, String groupId, JalnelixAPICallBack<String> back) {
        apiV2.checkInfraredCode(version, keyId, groupId, back);
    }

    @Override
    public void saveInfraredCode(int deviceId, int keyId, int remoteId, String groupNo, String keyNo, String remoteRemark, String clientVersion, String infraredCode, JalnelixAPICallBack<String> back) {
        apiV2.saveInfraredCode(deviceId, keyId, remoteId, groupNo, keyNo, remoteRemark, clientVersion, infraredCode, back);
    }

    @Override
    public void publishMessage(String areaId, String room, String topic, String body, JalnelixAPICallBack<String> back) {
        // topic becomes an int that defaults to 0 when blank. The other three strings pass
        // through.
        apiV2.publishMessage(areaId, room, parseIntOrZero(topic), body, back);
    }

    @Override
    public void familyRoomCreate(int familyId, String flatNo, JalnelixAPICallBack<String> back) {
        apiV2.familyRoomCreate(familyId, flatNo, back);
    }

    @Override
    public void familyRoomUpdate(int relateId, String flatNo, JalnelixAPICallBack<String> back) {
        apiV2.familyRoomUpdate(relateId, flatNo, back);
    }

    @Override
    public void familyRoomDelete(int relateId, JalnelixAPICallBack<String> back) {
        apiV2.familyRoomDelete(relateId, back);
    }

    @Override
    public void refreshDeviceNetStatus(String sn, JalnelixAPICallBack<String> back) {
        apiV2.refreshDeviceNetStatus(sn, back);
    }

    @Override
    public void smartDeviceAiotCheck(String sn, JalnelixAPICallBack<String> back) {
        apiV2.smartDeviceAiotCheck(sn, back);
    }

    @Override
    public void submitSelfAuthIntelligentCommunity(String houseCode, String mobileNo, String userName, String propertyRightType, String propertyImg, String vio, String deviceIdentify, JalnelixAPICallBack<String> back) {
        apiV2.submitSelfAuthIntelligentCommunity(houseCode, mobileNo, userName, propertyRightType, propertyImg, vio, deviceIdentify, back);
    }

    @Override
    public void otherAuthApprove(String usaNo, String authPass, String remark, String usaRel, JalnelixAPICallBack<String> back) {
        // authPass is converted to an int that defaults to 0 when blank. otherAuthUpdate below
        // does the same.
        apiV2.otherAuthApprove(usaNo, parseIntOrZero(authPass), remark, usaRel, back);
    }

    @Override
    public void otherAuthReject(String usaNo, String authFail, JalnelixAPICallBack<String> back) {
        apiV2.otherAuthReject(usaNo, authFail, back);
    }

    @Override
    public void otherAuthRemove(String usaNo, JalnelixAPICallBack<String> back) {
        apiV2.otherAuthRemove(usaNo, back);
    }

    @Override
    public void otherAuthUpdate(String usaNo, String authPass, String remark, String usaRel, JalnelixAPICallBack<String> back) {
        apiV2.otherAuthUpdate(usaNo, parseIntOrZero(authPass), remark, usaRel, back);
    }

    @Override
    public void keySort(String houseCode, String uidApp, JalnelixAPICallBack<String> back) {
        apiV2.keySort(houseCode, uidApp, back);
    }

    @Override
    public void reportPvData(String s, String appId, String appName, JalnelixAPICallBack<String> back) {
        apiV2.reportPvData(s, appId, appName, back);
    }

    @Override
    public void getFacePromotionData(String orgId, String regionId, String openid, JalnelixAPICallBack<String> back) {
        apiV2.getFacePromotion(orgId, regionId, openid, back);
    }

    @Override
    public void getUserFaceRoomList(JalnelixAPICallBack<List<FaceSupportRoomInfo>> back) {
        // The caller supplies no paging, so the delegate always receives the fixed pair 1 and
        // 1000.
        apiV2.getUserFaceRoomList(1, 1000, new FaceSupportRoomListCallback(this, back));
    }

    @Override
    public void getMessageList(String uid, String type, String pagesize, JalnelixAPICallBack<List<DepMessage>> back) {
        // type is parsed as the page index and pagesize as the page size, and uid passes through.
        apiV2.getMessageList(uid, parsePageIndex(type), parsePageSize(pagesize),
                new DepMessagePageCallback(this, back));
    }

    @Override
    public void getElevatorList(String areaId, JalnelixAPICallBack<List<ElevatorData>> back) {
        apiV2.getElevatorList(areaId, back);
    }

    @Override
    public void callElevator(String areaId, String elevatorName, String status, JalnelixAPICallBack<String> back) {
        apiV2.callElevator(areaId, elevatorName, status, back);
    }

    @Override
    public void getWeatherInfo(String locale, String tag, String areaCode, String latitude, JalnelixAPICallBack<WeatherInfoData> back) {
        apiV2.getWeatherInfo(locale, tag, areaCode, latitude, new WeatherInfoCallback(this, back));
    }

    @Override
    public void getOpenTypeList(JalnelixAPICallBack<List<OpenTypeData>> back) {
        apiV2.getOpenTypeList(back);
    }

    @Override
    public void appOpen(String areaId, String eventId, JalnelixAPICallBack<String> back) {
        // This overload fixes openType at 1 and sends no door address or send data. The string
        // overloads below default a blank openType to 2.
        apiV2.appOpen(areaId, eventId, 1, null, null, back);
    }

    @Override
    public void appOpen(String areaId, String eventId, String openType, String doorAddr, JSONObject sendData, JalnelixAPICallBack<String> back) {
        // A blank openType becomes 2, so ("A", "E", "", null, null) sends openType 2.
        apiV2.appOpen(areaId, eventId, parseIntOrDefault(openType, 2), doorAddr, sendData, back);
    }

    @Override
    public void appOpen(String areaId, String eventId, String openType, JalnelixAPICallBack<String> back) {
        // Funnels into appOpenInternal, which supplies a null door address and null send data.
        appOpenInternal(areaId, eventId, openType, null, back);
    }

    @Override
    public void appOpenWithTransactionId(String areaId, String eventId, String openType, String doorAddr, String transactionId, JSONObject sendData, JalnelixAPICallBack<String> back) {
        // Same openType default of 2 as appOpen, with the transaction id forwarded as given.
        apiV2.appOpenWithTransactionId(areaId, eventId, parseIntOrDefault(openType, 2), doorAddr, transactionId, sendData, back);
    }

    @Override
    public void getPermissionData(String areaId, JalnelixAPICallBack<OpenDoorPermissionData> back) {
        apiV2.getPermissionData(areaId, back);
    }

    @Override
    public void getPasswordOpenHistory(String areaId, JalnelixAPICallBack<List<PasswordOpenInfo>> back) {
        apiV2.getPasswordOpenHistory(areaId, new PasswordOpenPageCallback(this, back));
    }

    @Override
    public void getPasswordOpenDetail(String areaId, String time, JalnelixAPICallBack<PasswordOpenDetailData> back) {
        apiV2.getPasswordOpenDetail(areaId, time, back);
    }

    @Override
    public void connectDoorWiFi(KeyInfo keyInfo, JalnelixAPICallBack<String> back) {
        // Always fails with code 1012 and a fixed message. The delegate is not called, and keyInfo
        // is not read. wifiOpenDoor below behaves the same way.
        back.onFailure(new CustomerThrowable(1012, "\u4e0d\u652f\u6301Wifi\u5f00\u95e8\u529f\u80fd"));
    }

    @Override
    public int checkTotpPin(String totpSecret) {
        // This call is synchronous. The delegate's int is returned directly, and no callback is
        // involved.
        return apiV2.checkTotpPin(totpSecret);
    }

    @Override
    public String createTotpPin(String uidApp, int forwardValidityInterval, int backwardValidityInterval) {
        // Synchronous like checkTotpPin. The delegate's string is returned directly.
        return apiV2.createTotpPin(uidApp, forwardValidityInterval, backwardValidityInterval);
    }

    @Override
    public void passwordOpen(String totpPassword, JalnelixAPICallBack<PasswordOpenData> back) {
        // Funnels into the three-argument form with null send data.
        passwordOpen(totpPassword, null, back);
    }

    @Override
    public void passwordOpen(String totpPassword, JSONObject sendDataJSONStr, JalnelixAPICallBack<PasswordOpenData> back) {
        apiV2.passwordOpen(totpPassword, sendDataJSONStr, new PasswordOpenCallback(this, back));
    }

    @Override
    public void startJalneLixEngine() {
        apiV2.startJalneLixEngine();
    }

    @Override
    public void stopJalneLixEngine() {
        apiV2.stopJalneLixEngine();
    }

    @Override
    public void startSendBluetoothOpenDoor(int eventId, boolean supportTransmit) {
        // The int event id is turned into its decimal string before forwarding, so 42 becomes "42"
        // and -5 becomes "-5".
        apiV2.startSendBluetoothOpenDoor(String.valueOf(eventId), supportTransmit);
    }

    @Override
    public void startSendBluetoothOpenDoor(int eventId) {
        // Same int-to-string conversion as the two-argument overload, without the supportTransmit
        // flag.
        apiV2.startSendBluetoothOpenDoor(String.valueOf(eventId));
    }

    @Override
    public void stopSendBluetoothOpenDoor() {
        apiV2.stopSendBluetoothOpenDoor();
    }

    @Override
    public void clearRequest() {
        apiV2.clearRequest();
    }

    @Override
    public void bindPush(String sendClientId, JalnelixAPICallBack<String> callback) {
        apiV2.bindPush(sendClientId, callback);
    }

    @Override
    public void getCallTransfer(String uid, JalnelixAPICallBack<CallTransferData> callback) {
        apiV2.getCallTransfer(uid, new CallTransferCallback(this, callback));
    }

    @Override
    public void getCallNotification(JalnelixAPICallBack<String> callback) {
        apiV2.getCallNotification(callback);
    }

    @Override
    public void wifiOpenDoor(KeyInfo keyInfo, JalnelixAPICallBack<String> back) {
        back.onFailure(new CustomerThrowable(1012, "\u4e0d\u652f\u6301Wifi\u5f00\u95e8\u529f\u80fd"));
    }

    @Override
    public void doorsAlias(String doorsNo, String uid, JalnelixAPICallBack<String> callback) {
        apiV2.doorsAlias(doorsNo, uid, callback);
    }

    @Override
    public void downloadImage(String path, JalnelixAPICallBack<Bitmap> back) {
        apiV2.downloadImage(path, back);
    }

    @Override
    public void downloadImage(String path, int width, int height, JalnelixAPICallBack<Bitmap> back) {
        apiV2.downloadImage(path, width, height, back);
    }

    /**
     * A second name for clearRequest. Both call the same delegate method.
     */
    @Override
    public void clearRequst() {
        apiV2.clearRequest();
    }

    private void appOpenInternal(String areaId, String eventId, String openType, String doorAddr, JalnelixAPICallBack<String> back) {
        // Shared by the four-argument appOpen. It sends null send data and applies the default
        // openType of 2.
        apiV2.appOpen(areaId, eventId, parseIntOrDefault(openType, 2), doorAddr, null, back);
    }

    /**
     * Delegates with a default of 0, so null or "" gives 0 and "12" gives 12.
     */
    private static int parseIntOrZero(String strValue) {
        return parseIntOrDefault(strValue, 0);
    }

    /**
     * The check is on length, not content. "" gives the default, but " " or "1.5" reaches
     * Integer.parseInt and throws NumberFormatException, which propagates to the public method's
     * caller.
     */
    private static int parseIntOrDefault(String strValue, int defaultValue) {
        if (strValue != null && strValue.length() != 0) {
            return Integer.parseInt(strValue);
        }
        return defaultValue;
    }

    /**
     * Blank input gives 0.0. The int 0 is widened to double in parseDoubleOrDefault.
     */
    private static double parseDoubleOrZero(String strValue) {
        return parseDoubleOrDefault(strValue, 0);
    }

    /**
     * defaultValue is an int widened to double on return. Double.parseDouble accepts surrounding
     * whitespace, so " 31.2 " gives 31.2, but an all-space string still throws
     * NumberFormatException.
     */
    private static double parseDoubleOrDefault(String strValue, int defaultValue) {
        if (strValue != null && strValue.length() != 0) {
            return Double.parseDouble(strValue);
        }
        return defaultValue;
    }

    /**
     * Null or empty gives a page size of 20. Any other value must be a plain integer; "0" and
     * negative numbers are passed on unchanged.
     */
    private static int parsePageSize(String pageSize) {
        if (pageSize == null || pageSize.length() == 0) {
            return 20;
        }
        return Integer.parseInt(pageSize);
    }

    /**
     * Null or empty gives page 1, so paging here starts at 1. Other values are parsed without
     * range checks, so "0" sends 0.
     */
    private static int parsePageIndex(String pageIndex) {
        if (pageIndex == null || pageIndex.length() == 0) {
            return 1;
        }
        return Integer.parseInt(pageIndex);
    }

}
