/*
 * Adapts IJalnelixAPIManagerV2 onto one JalnelixAPIManagerV2Impl. Each overridden method passes
 * its arguments, in declared order, to the delegate method of the same name and returns whatever
 * that method returns. Asynchronous results come back through the JalnelixAPICallBack the caller
 * supplies, and each method types that callback itself. checkTotpPin and createTotpPin hand their
 * values back directly, and clearRequest and the engine and Bluetooth start/stop methods take no
 * callback. setCallback, the one method without @Override, lies outside the interface and forwards
 * its callback to fetchAccessToken. Overloads such as downloadImage and getRoomList map to the
 * matching overload on the delegate.
 */
package com.jalnelix.sdk.core;

import android.graphics.Bitmap;

import com.jalnelix.sdk.model.CallRecordInfo;
import com.jalnelix.sdk.model.CardType;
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
import com.jalnelix.sdk.modelv2.CardInfo;
import com.jalnelix.sdk.modelv2.CityInfo;
import com.jalnelix.sdk.modelv2.DepartmentInfo;
import com.jalnelix.sdk.modelv2.DisturbData;
import com.jalnelix.sdk.modelv2.FaceSupportRoomInfo;
import com.jalnelix.sdk.modelv2.IDCardData;
import com.jalnelix.sdk.modelv2.KeyListInfo;
import com.jalnelix.sdk.modelv2.MobilePhoneInfo;
import com.jalnelix.sdk.modelv2.NoticeDetailData;
import com.jalnelix.sdk.modelv2.NoticeInfo;
import com.jalnelix.sdk.modelv2.OtherAuthApplicationDetail;
import com.jalnelix.sdk.modelv2.OtherAuthBindDetail;
import com.jalnelix.sdk.modelv2.OtherAuthCountInfo;
import com.jalnelix.sdk.modelv2.OtherAuthInfo;
import com.jalnelix.sdk.modelv2.OwnerRoom;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.PasswordOpenData;
import com.jalnelix.sdk.modelv2.Room;
import com.jalnelix.sdk.modelv2.RoomDisturbData;
import com.jalnelix.sdk.modelv2.RoomInfo;
import com.jalnelix.sdk.modelv2.SearchDepartment;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;
import com.jalnelix.sdk.modelv2.SearchRoom;
import com.jalnelix.sdk.modelv2.SelfAuthInfo;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;
import com.jalnelix.sdk.modelv2.UnitInfo;
import com.jalnelix.sdk.modelv2.UserFaceInfo;
import com.jalnelix.sdk.modelv2.UserRoom;
import com.jalnelix.sdk.modelv2.VisitorsInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * 接口实现的适配
 */
class JalnelixAPIManagerV2Delegate implements IJalnelixAPIManagerV2 {
    /**
     * Every method delegates to this single instance, created eagerly with the wrapper and never
     * reassigned here. Any state it holds is shared by all calls made through this wrapper,
     * including what clearRequest and the engine start/stop calls act on. The class itself adds no
     * argument checks, so nulls, empty strings and zero ids reach the implementation unchanged.
     * The class is package-private, so code outside com.jalnelix.sdk.core sees it only as
     * IJalnelixAPIManagerV2.
     */
    private JalnelixAPIManagerV2Impl delegate = new JalnelixAPIManagerV2Impl();

    /**
     * The constructor is protected and the class is package-private, so instances come only from
     * this package or a subclass. Each new instance also creates its own JalnelixAPIManagerV2Impl.
     */
    protected JalnelixAPIManagerV2Delegate() {
    }

    /**
     * The callback is not stored in this class. It goes at once to the delegate's
     * fetchAccessToken, so each call issues that request with this String callback attached. Being
     * protected, it is reachable from this package and from subclasses, not through the interface
     * type.
     */
    protected void setCallback(JalnelixAPICallBack<String> callback) {
        // Nothing here guards against repeat calls, so calling setCallback twice calls
        // fetchAccessToken twice.
        delegate.fetchAccessToken(callback);
    }

    /**
     * The JSONObject resp is handed over as the same reference, with no copy made in this class.
     * type is an int forwarded without any range check.
     */
    @Override
    public void appOpen(String doorId, String position, int type, String ssidMac, JSONObject resp, JalnelixAPICallBack<String> callback) {
        delegate.appOpen(doorId, position, type, ssidMac, resp, callback);
    }

    /**
     * Takes the same arguments as appOpen, with transactionId inserted between ssidMac and resp.
     * ssidMac and transactionId are adjacent Strings, so swapping them still compiles. Keep the
     * order matched to the delegate's signature.
     */
    @Override
    public void appOpenWithTransactionId(String doorId, String position, int type, String ssidMac, String transactionId, JSONObject resp, JalnelixAPICallBack<String> callback) {
        delegate.appOpenWithTransactionId(doorId, position, type, ssidMac, transactionId, resp, callback);
    }

    /**
     * Twenty-four values plus the callback are forwarded in declared order. Most are Strings, so a
     * mix-up such as validBegin with validEnd, or approveRead with authId, compiles without
     * complaint. The order here must match the delegate's parameter list exactly.
     */
    @Override
    public void authApplyIcard(String userId, String name, int sex, String mobile, String cardNo,
                               String nation, String birthDate, String address, String agency,
                               String validBegin, String validEnd, String imageUrl, String transactionId,
                               int approveType, int roomPropType, String sn, String unitSn, String buildingSn,
                               String communitySn, String remark, int approveStatus, String approveRead,
                               String authId, String readTimestamp, JalnelixAPICallBack<String> callback) {
        delegate.authApplyIcard(userId, name, sex, mobile, cardNo, nation, birthDate, address, agency,
                validBegin, validEnd, imageUrl, transactionId, approveType, roomPropType, sn, unitSn,
                buildingSn, communitySn, remark, approveStatus, approveRead, authId, readTimestamp, callback);
    }

    /**
     * Also forwards twenty-four values, but in a different order from authApplyIcard. An int type
     * leads the list and approveType is absent. roomPropType sits between unitSn and buildingSn,
     * approveRead precedes approveStatus, and sex comes after them. Code that switches between the
     * two methods cannot reuse one argument order.
     */
    @Override
    public void authApplyPassport(int type, String userId, String name, String mobile, String cardNo,
                                  String nation, String birthDate, String address, String agency,
                                  String validBegin, String validEnd, String imageUrl, String transactionId,
                                  String sn, String unitSn, int roomPropType, String buildingSn,
                                  String communitySn, String remark, String approveRead, int approveStatus,
                                  int sex, String authId, String readTimestamp, JalnelixAPICallBack<String> callback) {
        delegate.authApplyPassport(type, userId, name, mobile, cardNo, nation, birthDate, address, agency,
                validBegin, validEnd, imageUrl, transactionId, sn, unitSn, roomPropType, buildingSn, communitySn,
                remark, approveRead, approveStatus, sex, authId, readTimestamp, callback);
    }

    @Override
    public void bindPush(String registrationID, JalnelixAPICallBack<String> callback) {
        delegate.bindPush(registrationID, callback);
    }

    /**
     * The order is down door, target floor, up door, and the delegate takes the same order.
     * toFloor is a String, so a floor such as 5 is passed as "5".
     */
    @Override
    public void callElevator(String downDoorSN, String toFloor, String upDoorSN,
                             JalnelixAPICallBack<String> callback) {
        delegate.callElevator(downDoorSN, toFloor, upDoorSN, callback);
    }

    /**
     * deviceId is a String here, while getInfraredCodeList and saveInfraredCode take deviceId as
     * an int. An id moving between these methods needs a type conversion.
     */
    @Override
    public void checkInfraredCode(String deviceId, int keyId, String keyCode,
                                  JalnelixAPICallBack<String> callback) {
        delegate.checkInfraredCode(deviceId, keyId, keyCode, callback);
    }

    /**
     * The one callback in this class typed Boolean. areaCode travels separately from mobileNumber,
     * and both go through exactly as given.
     */
    @Override
    public void checkMobileNoHasRoomAuth(String mobileNumber, String areaCode, String roomNum,
                                         JalnelixAPICallBack<Boolean> callback) {
        delegate.checkMobileNoHasRoomAuth(mobileNumber, areaCode, roomNum, callback);
    }

    /**
     * Synchronous. The delegate's int result is returned unchanged to the caller, and no callback
     * is involved.
     */
    @Override
    public int checkTotpPin(String totPin) {
        return delegate.checkTotpPin(totPin);
    }

    /**
     * Takes no arguments and returns nothing, so this layer gives the caller no report of what was
     * cleared.
     */
    @Override
    public void clearRequest() {
        delegate.clearRequest();
    }

    /**
     * Synchronous like checkTotpPin. timeStep and digit are ints forwarded without range checks,
     * so a digit of 0 or a negative timeStep reaches the delegate as is. checkTotpPin receives
     * only the pin, so the secret and step used here do not travel to it through this class.
     */
    @Override
    public String createTotpPin(String base32Secret, int timeStep, int digit) {
        return delegate.createTotpPin(base32Secret, timeStep, digit);
    }

    /**
     * Takes one number per call, so removing several numbers takes several calls.
     */
    @Override
    public void deleteTransferNumber(String number, JalnelixAPICallBack<String> callback) {
        delegate.deleteTransferNumber(number, callback);
    }

    /**
     * doorSN and alias are both Strings, so swapping them compiles. Keep doorSN first to match the
     * delegate.
     */
    @Override
    public void doorsAlias(String doorSN, String alias, JalnelixAPICallBack<String> callback) {
        delegate.doorsAlias(doorSN, alias, callback);
    }

    /**
     * This overload passes no size. The width/height overload near the end of the class reaches
     * the delegate's four-argument version, and both deliver a Bitmap.
     */
    @Override
    public void downloadImage(String url, JalnelixAPICallBack<Bitmap> callback) {
        delegate.downloadImage(url, callback);
    }

    /**
     * The family methods take authId as an int. The otherAuth, authApply and submitOtherAuth
     * methods take authId as a String, so an id moving between the two groups needs converting.
     */
    @Override
    public void familyClose(int authId, JalnelixAPICallBack<String> callback) {
        delegate.familyClose(authId, callback);
    }

    /**
     * propertyType is an int forwarded without any check. familyUpdate later takes the same name
     * and propertyType pair with authId in front.
     */
    @Override
    public void familyCreate(String name, int propertyType, JalnelixAPICallBack<String> callback) {
        delegate.familyCreate(name, propertyType, callback);
    }

    /**
     * Delivers FamilyMemberInviteData, the same type as familyMemberInvite. The accept and revoke
     * calls deliver only a String.
     */
    @Override
    public void familyMemberApply(int authId, int roomId, JalnelixAPICallBack<FamilyMemberInviteData> callback) {
        delegate.familyMemberApply(authId, roomId, callback);
    }

    /**
     * All three ids are ints in the order authId, roomId, applyId. familyMemberInviteRrevoke takes
     * authId, applyId, roomId instead, so the compiler will not catch a swapped id.
     */
    @Override
    public void familyMemberApplyAccept(int authId, int roomId, int applyId,
                                        JalnelixAPICallBack<String> callback) {
        delegate.familyMemberApplyAccept(authId, roomId, applyId, callback);
    }

    @Override
    public void familyMemberEdit(int authId, int roomId, String remark,
                                 JalnelixAPICallBack<String> callback) {
        delegate.familyMemberEdit(authId, roomId, remark, callback);
    }

    /**
     * name, phone and remark are consecutive Strings, so their order must match the delegate
     * exactly.
     */
    @Override
    public void familyMemberInvite(int authId, String name, String phone, String remark,
                                   JalnelixAPICallBack<FamilyMemberInviteData> callback) {
        delegate.familyMemberInvite(authId, name, phone, remark, callback);
    }

    /**
     * Takes no roomId, unlike familyMemberApplyAccept.
     */
    @Override
    public void familyMemberInviteAccept(int authId, int applyId, JalnelixAPICallBack<String> callback) {
        delegate.familyMemberInviteAccept(authId, applyId, callback);
    }

    @Override
    public void familyMemberInviteRrevoke(int authId, int applyId, int roomId,
                                          JalnelixAPICallBack<String> callback) {
        delegate.familyMemberInviteRrevoke(authId, applyId, roomId, callback);
    }

    /**
     * Sends only authId, while familyMemberRemove also takes a roomId.
     */
    @Override
    public void familyMemberQuit(int authId, JalnelixAPICallBack<String> callback) {
        delegate.familyMemberQuit(authId, callback);
    }

    @Override
    public void familyMemberRemove(int authId, int roomId, JalnelixAPICallBack<String> callback) {
        delegate.familyMemberRemove(authId, roomId, callback);
    }

    /**
     * familyRoomCreate and familyRoomUpdate share the (int, String) shape, so calling one in place
     * of the other compiles.
     */
    @Override
    public void familyRoomCreate(int authId, String roomName, JalnelixAPICallBack<String> callback) {
        delegate.familyRoomCreate(authId, roomName, callback);
    }

    /**
     * Takes only authId, with no room name or separate room id.
     */
    @Override
    public void familyRoomDelete(int authId, JalnelixAPICallBack<String> callback) {
        delegate.familyRoomDelete(authId, callback);
    }

    @Override
    public void familyRoomUpdate(int authId, String roomName, JalnelixAPICallBack<String> callback) {
        delegate.familyRoomUpdate(authId, roomName, callback);
    }

    @Override
    public void familyUpdate(int authId, String name, int propertyType, JalnelixAPICallBack<String> callback) {
        delegate.familyUpdate(authId, name, propertyType, callback);
    }

    /**
     * The paging pair comes as rowPerPage then pageNumber, after the two String filters.
     */
    @Override
    public void getAnswerRecordList(String doorSN, String callId, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<AnswerRecordInfo>> callback) {
        delegate.getAnswerRecordList(doorSN, callId, rowPerPage, pageNumber, callback);
    }

    /**
     * Has rowPerPage but no pageNumber. recordId, rowPerPage and parentId are all ints, so only
     * their positions tell them apart.
     */
    @Override
    public void getAuthApplyRecordList(int recordId, int rowPerPage, int parentId, JalnelixAPICallBack<PageList<AuthApplyRecordInfo>> callback) {
        delegate.getAuthApplyRecordList(recordId, rowPerPage, parentId, callback);
    }

    @Override
    public void getBrandList(int brandId, JalnelixAPICallBack<BrandListData> callback) {
        delegate.getBrandList(brandId, callback);
    }

    /**
     * A call with rowPerPage 20 and pageNumber 2 reaches the delegate as (depId, 20, 2, callback).
     * The delegate decides how those numbers select rows.
     */
    @Override
    public void getBuildingList(String depId, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<BuildingInfo>> callback) {
        delegate.getBuildingList(depId, rowPerPage, pageNumber, callback);
    }

    /**
     * Adds an alias String after depId but delivers the same PageList<BuildingInfo> as
     * getBuildingList.
     */
    @Override
    public void getBuildingUnitList(String depId, String alias, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<BuildingInfo>> callback) {
        delegate.getBuildingUnitList(depId, alias, rowPerPage, pageNumber, callback);
    }

    @Override
    public void getCallNotification(JalnelixAPICallBack<String> callback) {
        delegate.getCallNotification(callback);
    }

    /**
     * callId sits between rowPerPage and pageNumber. getNotReadCallRecordCount takes this exact
     * parameter list but delivers NotReadCallRecordInfo instead of a page.
     */
    @Override
    public void getCallRecordList(int rowPerPage, String callId, int pageNumber, int selectType, JalnelixAPICallBack<PageList<CallRecordInfo>> callback) {
        delegate.getCallRecordList(rowPerPage, callId, pageNumber, selectType, callback);
    }

    /**
     * Takes a userId. setCallTransfer takes none and sends phone numbers instead.
     */
    @Override
    public void getCallTransfer(String userId, JalnelixAPICallBack<CallTransferData> callback) {
        delegate.getCallTransfer(userId, callback);
    }

    /**
     * Takes no paging arguments, although the result is typed PageList.
     */
    @Override
    public void getCardList(String doorId, String roomNum, JalnelixAPICallBack<PageList<CardInfo>> callback) {
        delegate.getCardList(doorId, roomNum, callback);
    }

    @Override
    public void getCategoryTree(JalnelixAPICallBack<CategoryTreeData> callback) {
        delegate.getCategoryTree(callback);
    }

    @Override
    public void getCityList(String provinceId, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<CityInfo>> callback) {
        delegate.getCityList(provinceId, rowPerPage, pageNumber, callback);
    }

    /**
     * Takes no arguments and delivers a plain List<String>, not a PageList.
     */
    @Override
    public void getContactNumber(JalnelixAPICallBack<List<String>> callback) {
        delegate.getContactNumber(callback);
    }

    /**
     * Here pageNumber comes before rowPerPage, the reverse of the other paged calls. A call meant
     * as page 3 of 10 rows must be written (…, 3, 10, callback), whereas getBuildingList takes (…,
     * 10, 3, callback).
     */
    @Override
    public void getDepartmentListByCityId(String apartmentId, String doorId, int pageNumber, int rowPerPage, JalnelixAPICallBack<PageList<DepartmentInfo>> callback) {
        delegate.getDepartmentListByCityId(apartmentId, doorId, pageNumber, rowPerPage, callback);
    }

    @Override
    public void getDisturbList(JalnelixAPICallBack<DisturbData> callback) {
        delegate.getDisturbList(callback);
    }

    /**
     * The result is a plain List rather than a PageList, and there are no paging arguments.
     */
    @Override
    public void getElevatorList(String doorId, JalnelixAPICallBack<List<ElevatorData>> callback) {
        delegate.getElevatorList(doorId, callback);
    }

    /**
     * Three consecutive Strings, doorId, extCommunityId and doorSN, go through in that order.
     */
    @Override
    public void getFacePromotion(String doorId, String extCommunityId, String doorSN, JalnelixAPICallBack<String> callback) {
        delegate.getFacePromotion(doorId, extCommunityId, doorSN, callback);
    }

    /**
     * Takes no authId. The family queries that follow each need one.
     */
    @Override
    public void getFamilyList(JalnelixAPICallBack<FamilyListData> callback) {
        delegate.getFamilyList(callback);
    }

    @Override
    public void getFamilyMemberList(int authId, JalnelixAPICallBack<FamilyMemberListData> callback) {
        delegate.getFamilyMemberList(authId, callback);
    }

    /**
     * applyStatus is an int forwarded without validation.
     */
    @Override
    public void getFamilyMsgList(int authId, int applyStatus, JalnelixAPICallBack<FamilyMsgListData> callback) {
        delegate.getFamilyMsgList(authId, applyStatus, callback);
    }

    @Override
    public void getFamilyRoomList(int authId, JalnelixAPICallBack<FamilyRoomListData> callback) {
        delegate.getFamilyRoomList(authId, callback);
    }

    /**
     * valid is a String, not a boolean, and it passes through unchanged.
     */
    @Override
    public void getIdentifyInfoByPhone(String phone, String valid, JalnelixAPICallBack<UserIdentifyInfo> callback) {
        delegate.getIdentifyInfoByPhone(phone, valid, callback);
    }

    /**
     * deviceId and stbBrandId are both ints, so their order cannot be checked by the compiler.
     */
    @Override
    public void getInfraredCodeList(int deviceId, int stbBrandId, JalnelixAPICallBack<InfraredCodeListData> callback) {
        delegate.getInfraredCodeList(deviceId, stbBrandId, callback);
    }

    @Override
    public void getKeyList(String userId, JalnelixAPICallBack<KeyListInfo> callback) {
        delegate.getKeyList(userId, callback);
    }

    @Override
    public void getMessageList(String roomId, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<DepMessage>> callback) {
        delegate.getMessageList(roomId, rowPerPage, pageNumber, callback);
    }

    /**
     * Coordinates are doubles here, whereas searchDepartmentByGPS takes latitude and longitude as
     * Strings. The same position needs formatting before that call.
     */
    @Override
    public void getNearestRoom(double latitude, double longitude, JalnelixAPICallBack<NearestRoomList> callback) {
        delegate.getNearestRoom(latitude, longitude, callback);
    }

    @Override
    public void getNotReadCallRecordCount(int rowPerPage, String callId, int pageNumber, int selectType, JalnelixAPICallBack<NotReadCallRecordInfo> callback) {
        delegate.getNotReadCallRecordCount(rowPerPage, callId, pageNumber, selectType, callback);
    }

    @Override
    public void getNoticeDetail(String noticeId, JalnelixAPICallBack<NoticeDetailData> callback) {
        delegate.getNoticeDetail(noticeId, callback);
    }

    @Override
    public void getNoticeList(String communityId, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<NoticeInfo>> callback) {
        delegate.getNoticeList(communityId, rowPerPage, pageNumber, callback);
    }

    @Override
    public void getOpenTypeList(JalnelixAPICallBack<List<OpenTypeData>> callback) {
        delegate.getOpenTypeList(callback);
    }

    /**
     * recordId is a String here, while getAuthApplyRecordList takes its recordId as an int.
     */
    @Override
    public void getOtherAuthDetailBinding(String recordId, JalnelixAPICallBack<OtherAuthBindDetail> callback) {
        delegate.getOtherAuthDetailBinding(recordId, callback);
    }

    @Override
    public void getOtherAuthDetailUsa(String recordId, JalnelixAPICallBack<OtherAuthApplicationDetail> callback) {
        delegate.getOtherAuthDetailUsa(recordId, callback);
    }

    /**
     * recordIds is a single String, not a list. The delegate decides how several ids inside it are
     * read.
     */
    @Override
    public void getOtherAuthList(String userId, String recordIds, JalnelixAPICallBack<PageList<OtherAuthInfo>> callback) {
        delegate.getOtherAuthList(userId, recordIds, callback);
    }

    /**
     * rows is an int here, while otherAuthApprove and otherAuthUpdate take rows as a String.
     */
    @Override
    public void getOtherAuthTotal(int rows, JalnelixAPICallBack<OtherAuthCountInfo> callback) {
        delegate.getOtherAuthTotal(rows, callback);
    }

    @Override
    public void getOwnerPhone(String doorId, JalnelixAPICallBack<PageList<MobilePhoneInfo>> callback) {
        delegate.getOwnerPhone(doorId, callback);
    }

    @Override
    public void getPasswordOpenDetail(String recordType, String roomId, JalnelixAPICallBack<PasswordOpenDetailData> callback) {
        delegate.getPasswordOpenDetail(recordType, roomId, callback);
    }

    @Override
    public void getPasswordOpenHistory(String latest, JalnelixAPICallBack<PageList<PasswordOpenInfo>> callback) {
        delegate.getPasswordOpenHistory(latest, callback);
    }

    @Override
    public void getPermissionData(String roomNumber, JalnelixAPICallBack<OpenDoorPermissionData> callback) {
        delegate.getPermissionData(roomNumber, callback);
    }

    /**
     * This overload takes no arguments and delivers a List<Room>. The five-argument overload near
     * the end delivers a PageList<RoomInfo> instead.
     */
    @Override
    public void getRoomList(JalnelixAPICallBack<List<Room>> callback) {
        delegate.getRoomList(callback);
    }

    @Override
    public void getRoomListByUnitId(String unitId, String keyword, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<RoomInfo>> callback) {
        delegate.getRoomListByUnitId(unitId, keyword, rowPerPage, pageNumber, callback);
    }

    /**
     * Delivers the same type as getUserVisitorsInfoList, which takes userId and roomId instead of
     * roomId and doorId.
     */
    @Override
    public void getRoomVisitorsInfoList(String roomId, String doorId, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<VisitorsInfo>> callback) {
        delegate.getRoomVisitorsInfoList(roomId, doorId, rowPerPage, pageNumber, callback);
    }

    @Override
    public void getSelfauthListApplication(int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<SelfAuthInfo>> callback) {
        delegate.getSelfauthListApplication(rowPerPage, pageNumber, callback);
    }

    @Override
    public void getSelfauthRoomList(String extCommunityId, String extUnitId, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<SelfAuthRoom>> callback) {
        delegate.getSelfauthRoomList(extCommunityId, extUnitId, rowPerPage, pageNumber, callback);
    }

    /**
     * name and type are both ints and are forwarded in that order.
     */
    @Override
    public void getSmartDeviceList(int name, int type, JalnelixAPICallBack<SmartDeviceListData> callback) {
        delegate.getSmartDeviceList(name, type, callback);
    }

    /**
     * buildingId and communityId are adjacent Strings, so swapping them compiles.
     */
    @Override
    public void getUnitList(String buildingId, String communityId, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<UnitInfo>> callback) {
        delegate.getUnitList(buildingId, communityId, rowPerPage, pageNumber, callback);
    }

    @Override
    public void getUserAuthRoomList(int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<UserRoom>> callback) {
        delegate.getUserAuthRoomList(rowPerPage, pageNumber, callback);
    }

    @Override
    public void getUserFaceInfo(JalnelixAPICallBack<UserFaceInfo> callback) {
        delegate.getUserFaceInfo(callback);
    }

    @Override
    public void getUserFaceRoomList(int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<FaceSupportRoomInfo>> callback) {
        delegate.getUserFaceRoomList(rowPerPage, pageNumber, callback);
    }

    @Override
    public void getUserOwnerRoomList(int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<OwnerRoom>> callback) {
        delegate.getUserOwnerRoomList(rowPerPage, pageNumber, callback);
    }

    @Override
    public void getUserVisitorsInfoList(String userId, String roomId, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<VisitorsInfo>> callback) {
        delegate.getUserVisitorsInfoList(userId, roomId, rowPerPage, pageNumber, callback);
    }

    /**
     * Four consecutive Strings go through unchanged. An empty or null district reaches the
     * delegate as given.
     */
    @Override
    public void getWeatherInfo(String adcode, String province, String city, String district, JalnelixAPICallBack<WeatherInfoData> callback) {
        delegate.getWeatherInfo(adcode, province, city, district, callback);
    }

    @Override
    public void idCardOCR(String imagePath, CardType cardType, JalnelixAPICallBack<IDCardData> callback) {
        delegate.idCardOCR(imagePath, cardType, callback);
    }

    /**
     * Same parameters and result type as idCardOCR. The two differ only in which delegate method
     * they reach.
     */
    @Override
    public void idCardOCROnly(String imagePath, CardType cardType, JalnelixAPICallBack<IDCardData> callback) {
        delegate.idCardOCROnly(imagePath, cardType, callback);
    }

    @Override
    public void keySort(String doorId, String recordId, JalnelixAPICallBack<String> callback) {
        delegate.keySort(doorId, recordId, callback);
    }

    /**
     * name is an int and rows a String here. otherAuthUpdate has the same shape, with doorName as
     * its int.
     */
    @Override
    public void otherAuthApprove(String authId, int name, String doorSN, String rows, JalnelixAPICallBack<String> callback) {
        delegate.otherAuthApprove(authId, name, doorSN, rows, callback);
    }

    /**
     * Unlike otherAuthApprove and otherAuthUpdate, it passes no name and no rows.
     */
    @Override
    public void otherAuthReject(String authId, String doorSN, JalnelixAPICallBack<String> callback) {
        delegate.otherAuthReject(authId, doorSN, callback);
    }

    @Override
    public void otherAuthRemove(String authId, JalnelixAPICallBack<String> callback) {
        delegate.otherAuthRemove(authId, callback);
    }

    @Override
    public void otherAuthUpdate(String authId, int doorName, String doorSN, String rows, JalnelixAPICallBack<String> callback) {
        delegate.otherAuthUpdate(authId, doorName, doorSN, rows, callback);
    }

    /**
     * error is a JSONObject handed over by reference. The result arrives as PasswordOpenData
     * rather than a String.
     */
    @Override
    public void passwordOpen(String command, JSONObject error, JalnelixAPICallBack<PasswordOpenData> callback) {
        delegate.passwordOpen(command, error, callback);
    }

    /**
     * Delivers FaceUploadResult, the same type as uploadUserFaceImage, but sends image URLs
     * instead of a local imagePath.
     */
    @Override
    public void postUserFaceImageUrl(String userId, String imageUrl, String faceAuthUrl, JalnelixAPICallBack<FaceUploadResult> callback) {
        delegate.postUserFaceImageUrl(userId, imageUrl, faceAuthUrl, callback);
    }

    /**
     * error is a String here, while passwordOpen takes its error as a JSONObject.
     */
    @Override
    public void publishMessage(String message, String command, int id, String error, JalnelixAPICallBack<String> callback) {
        delegate.publishMessage(message, command, id, error, callback);
    }

    @Override
    public void quit(JalnelixAPICallBack<String> callback) {
        delegate.quit(callback);
    }

    @Override
    public void refreshDeviceNetStatus(String sn, JalnelixAPICallBack<String> callback) {
        delegate.refreshDeviceNetStatus(sn, callback);
    }

    @Override
    public void reportPvData(String pvType, String clientId, String pageId, JalnelixAPICallBack<String> callback) {
        delegate.reportPvData(pvType, clientId, pageId, callback);
    }

    /**
     * Eight values plus the callback. Three ints lead, then five Strings whose order must match
     * the delegate. activityList is a String here but an int in smartDeviceEdit.
     */
    @Override
    public void saveInfraredCode(int deviceId, int keyId, int stbBrandId, String model, String modelVersion, String activityList, String keyCode, String keyValue, JalnelixAPICallBack<String> callback) {
        delegate.saveInfraredCode(deviceId, keyId, stbBrandId, model, modelVersion, activityList, keyCode, keyValue, callback);
    }

    @Override
    public void searchAllDepartment(String keyword, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<SearchDepartment>> callback) {
        delegate.searchAllDepartment(keyword, rowPerPage, pageNumber, callback);
    }

    /**
     * latitude and longitude are Strings, so a double from getNearestRoom's caller must be
     * formatted first.
     */
    @Override
    public void searchDepartmentByGPS(String latitude, String longitude, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<SearchDepartmentNew>> callback) {
        delegate.searchDepartmentByGPS(latitude, longitude, rowPerPage, pageNumber, callback);
    }

    @Override
    public void searchDepartmentWithExcluded(String keyword, String cityIds, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<SearchDepartmentNew>> callback) {
        delegate.searchDepartmentWithExcluded(keyword, cityIds, rowPerPage, pageNumber, callback);
    }

    @Override
    public void searchUserAuthorizationRoom(String alias, int rowPerPage, int pageNumber, JalnelixAPICallBack<PageList<SearchRoom>> callback) {
        delegate.searchUserAuthorizationRoom(alias, rowPerPage, pageNumber, callback);
    }

    @Override
    public void selfAuthCheckRoom(String extCommunityId, JalnelixAPICallBack<AuthRoomCheckInfo> callback) {
        delegate.selfAuthCheckRoom(extCommunityId, callback);
    }

    /**
     * Delivers SmsCodeInfo like sendSMSCode, but takes phone, imgCode, imgToken and mobileNumber
     * instead.
     */
    @Override
    public void sendCodeWithTransfer(String phone, String imgCode, String imgToken, String mobileNumber, JalnelixAPICallBack<SmsCodeInfo> callback) {
        delegate.sendCodeWithTransfer(phone, imgCode, imgToken, mobileNumber, callback);
    }

    /**
     * verifySMSCode takes this same argument list but delivers a String rather than SmsCodeInfo.
     */
    @Override
    public void sendSMSCode(String telToken, String verifyCode, String mobileNumber, JalnelixAPICallBack<SmsCodeInfo> callback) {
        delegate.sendSMSCode(telToken, verifyCode, mobileNumber, callback);
    }

    /**
     * openFlag is an int, not a boolean. setRoomDisturb takes an openFlag too, alongside a
     * separate flag.
     */
    @Override
    public void setAllDisturb(int authId, int openFlag, JalnelixAPICallBack<AllDisturbData> callback) {
        delegate.setAllDisturb(authId, openFlag, callback);
    }

    @Override
    public void setAnswer(String id, int flag, JalnelixAPICallBack<String> callback) {
        delegate.setAnswer(id, flag, callback);
    }

    /**
     * flag is a boolean here, unlike the int flags of setAnswer and setRoomDisturb. The callback
     * receives a List<String>.
     */
    @Override
    public void setCallTransfer(String phone, String mobileNumber, String name,
                                boolean flag, String alias,
                                JalnelixAPICallBack<List<String>> callback) {
        delegate.setCallTransfer(phone, mobileNumber, name, flag, alias, callback);
    }

    @Override
    public void setRoomDisturb(String blockId, int flag, int openFlag,
                               JalnelixAPICallBack<RoomDisturbData> callback) {
        delegate.setRoomDisturb(blockId, flag, openFlag, callback);
    }

    /**
     * Eleven values plus the callback pass straight through. imeil and imei are separate String
     * parameters and stay in that order.
     */
    @Override
    public void smartDeviceAdd(String extStbCategoryId, String extStbBrandId, String deviceNo,
                               String imeil, String extStbModelId, String imei,
                               String mobileNumber, int bindType, int flag, String blockId,
                               String mac, JalnelixAPICallBack<String> callback) {
        delegate.smartDeviceAdd(extStbCategoryId, extStbBrandId, deviceNo, imeil, extStbModelId,
                imei, mobileNumber, bindType, flag, blockId, mac, callback);
    }

    @Override
    public void smartDeviceAiotCheck(String deviceId, JalnelixAPICallBack<String> callback) {
        delegate.smartDeviceAiotCheck(deviceId, callback);
    }

    /**
     * activityList is an int here, while saveInfraredCode takes it as a String.
     */
    @Override
    public void smartDeviceEdit(int deviceId, int stbBrandId, String alias, int activityList,
                                String extInfo, JalnelixAPICallBack<String> callback) {
        delegate.smartDeviceEdit(deviceId, stbBrandId, alias, activityList, extInfo, callback);
    }

    /**
     * deviceId comes before authId, and both are ints, so the compiler cannot catch a swap.
     */
    @Override
    public void smartDeviceRemove(int deviceId, int authId, JalnelixAPICallBack<String> callback) {
        delegate.smartDeviceRemove(deviceId, authId, callback);
    }

    /**
     * Returns nothing and takes no callback, so this class reports no outcome for starting or
     * stopping the engine.
     */
    @Override
    public void startJalneLixEngine() {
        delegate.startJalneLixEngine();
    }

    /**
     * The one-argument form. The overload near the end of the class adds a boolean strategy.
     */
    @Override
    public void startSendBluetoothOpenDoor(String doorDeviceSN) {
        delegate.startSendBluetoothOpenDoor(doorDeviceSN);
    }

    @Override
    public void stopJalneLixEngine() {
        delegate.stopJalneLixEngine();
    }

    /**
     * Takes no serial number, so it does not target a particular door.
     */
    @Override
    public void stopSendBluetoothOpenDoor() {
        delegate.stopSendBluetoothOpenDoor();
    }

    /**
     * Eighteen values plus the callback. authId is a String, as in the otherAuth methods. sex,
     * depType and certificationType are the only ints, so String slots such as givenNames and
     * fullName rely on position alone.
     */
    @Override
    public void submitOtherAuth(String authId, int depType, String fullName, String mobileNumber,
                                String passportNo, String issuedBy, String birthDate,
                                String givenNames, String expirationDate,
                                String imagePath, String cityCode, String departmentCode,
                                int sex, String companyName, String companyAddress, String belong,
                                String identity, int certificationType,
                                JalnelixAPICallBack<String> callback) {
        delegate.submitOtherAuth(authId, depType, fullName, mobileNumber, passportNo, issuedBy,
                birthDate, givenNames, expirationDate, imagePath, cityCode, departmentCode,
                sex, companyName, companyAddress, belong, identity, certificationType, callback);
    }

    /**
     * Seven Strings go straight through, including both a local imagePath and an imageUrl.
     */
    @Override
    public void submitSelfAuthIntelligentCommunity(String imagePath, String extCommunityId,
                                                   String ownerName, String mobileNumber,
                                                   String idCardNo, String imageUrl,
                                                   String ethnic, JalnelixAPICallBack<String> callback) {
        delegate.submitSelfAuthIntelligentCommunity(imagePath, extCommunityId, ownerName,
                mobileNumber, idCardNo, imageUrl, ethnic, callback);
    }

    /**
     * All seventeen values are Strings, so any reordering still compiles. The order must match the
     * delegate's list exactly.
     */
    @Override
    public void submitSelfAuthSafeCommunity(String imagePath, String imageUrl, String mobileNumber,
                                            String ownerName, String address, String birthDate,
                                            String idCardNo, String agency, String validBegin,
                                            String validEnd, String expirationDate,
                                            String extHouseId, String extCommunityId,
                                            String idCompanyHouseId, String extUnitId,
                                            String phone, String ethnic,
                                            JalnelixAPICallBack<String> callback) {
        delegate.submitSelfAuthSafeCommunity(imagePath, imageUrl, mobileNumber, ownerName,
                address, birthDate, idCardNo, agency, validBegin, validEnd, expirationDate,
                extHouseId, extCommunityId, idCompanyHouseId, extUnitId, phone, ethnic, callback);
    }

    /**
     * callback_id is a String value distinct from the callback object, and it goes through in
     * fourth position.
     */
    @Override
    public void uploadUserFaceImage(String faceAuth, String imagePath, String callback_id, String idCompanyDep,
                                    String userId, String roomId, JalnelixAPICallBack<FaceUploadResult> callback) {
        delegate.uploadUserFaceImage(faceAuth, imagePath, callback_id, idCompanyDep, userId, roomId, callback);
    }

    /**
     * accessToken, keyId and mobileNumber are all Strings, forwarded in that order.
     */
    @Override
    public void userLogin(String accessToken, String keyId, String mobileNumber,
                          JalnelixAPICallBack<String> callback) {
        delegate.userLogin(accessToken, keyId, mobileNumber, callback);
    }

    /**
     * Only name is sent, and the result arrives as IdCardVerifyInfo.
     */
    @Override
    public void verifyIDCardNo(String name, JalnelixAPICallBack<IdCardVerifyInfo> callback) {
        delegate.verifyIDCardNo(name, callback);
    }

    @Override
    public void verifySMSCode(String telToken, String verifyCode, String mobileNumber,
                              JalnelixAPICallBack<String> callback) {
        delegate.verifySMSCode(telToken, verifyCode, mobileNumber, callback);
    }

    /**
     * The sized overload. width and height are ints forwarded without checks, so 0 or a negative
     * size reaches the delegate unchanged.
     */
    @Override
    public void downloadImage(String url, int width, int height, JalnelixAPICallBack<Bitmap> callback) {
        delegate.downloadImage(url, width, height, callback);
    }

    /**
     * Paged overload of getRoomList. It filters by blockId and extCommunityId and delivers
     * PageList<RoomInfo>.
     */
    @Override
    public void getRoomList(String blockId, String extCommunityId, int rowPerPage, int pageNumber,
                            JalnelixAPICallBack<PageList<RoomInfo>> callback) {
        delegate.getRoomList(blockId, extCommunityId, rowPerPage, pageNumber, callback);
    }

    /**
     * The overload with a userId. The no-argument getUserFaceInfo reaches a different delegate
     * overload.
     */
    @Override
    public void getUserFaceInfo(String userId, JalnelixAPICallBack<UserFaceInfo> callback) {
        delegate.getUserFaceInfo(userId, callback);
    }

    /**
     * strategy is passed alongside the serial number to the delegate's two-argument overload. The
     * one-argument form sends no strategy.
     */
    @Override
    public void startSendBluetoothOpenDoor(String deviceSN, boolean strategy) {
        delegate.startSendBluetoothOpenDoor(deviceSN, strategy);
    }
}
