/*
 * Declares the callback-based SDK surface: most methods start an operation and report its outcome
 * later through a JalnelixAPICallBack, whose type parameter is the result type, from plain String
 * results to com.jalnelix.sdk.model objects and lists. Only checkTotpPin and createTotpPin return
 * a value directly, and a few controls such as the engine start and stop, the Bluetooth stop and
 * clearRequest take no callback. Most ids and paging values are strings, while the family,
 * smart-device and infrared methods take int ids. Several operations are overloaded, and overloads
 * can differ in result type as well as in parameters.
 */
package com.jalnelix.sdk.core;

import android.graphics.Bitmap;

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
 * The SDK API the app calls (JalnelixSDKManager.getJalnelixAPIManager()): string ids and model (v1)
 * results. JalnelixAPIManagerAdapter implements it on top of IJalnelixAPIManagerV2.
 */
public interface IJalnelixAPIManager {
    /**
     * Takes two user ids and a phone number; the result arrives as a String through back.
     */
    void initUserInfo(String jalnelixUid, String uid, String userPhone, JalnelixAPICallBack<String> back);

    /**
     * No-argument overload; the room list arrives as List<Room>, unlike the three-string overload
     * further down, which delivers List<RoomInfo>.
     */
    void getRoomList(JalnelixAPICallBack<List<Room>> back);

    /**
     * Owner rooms and authorised rooms (next method) share the orgId and account parameter pair
     * and the List<Room> result type.
     */
    void getUserOwnerRoomList(String orgId, String account, JalnelixAPICallBack<List<Room>> back);

    void getUserAuthRoomList(String orgId, String account, JalnelixAPICallBack<List<Room>> back);

    void getBuildingList(String area, String blockCode, String orgId, JalnelixAPICallBack<List<BuildingInfo>> back);

    /**
     * Paged with pageIndex and pageSize as strings, so callers format the numbers themselves, e.g.
     * "1" and "20".
     */
    void getBuildingUnitList(String areaId, String buildingId, String pageIndex, String pageSize, JalnelixAPICallBack<List<BuildingInfo>> back);

    void getUnitList(String houseCode, String building, String account, JalnelixAPICallBack<List<UnitInfo>> back);

    /**
     * Narrows rooms by house, area, building and unit, and delivers RoomInfo entries rather than
     * Room.
     */
    void getRoomListByUnitId(String houseCode, String areaCode, String building, String unit, JalnelixAPICallBack<List<RoomInfo>> back);

    /**
     * Overload of getRoomList whose three strings select the List<RoomInfo> result type, so
     * switching overloads also means changing the callback type.
     */
    void getRoomList(String area, String orgId, String account, JalnelixAPICallBack<List<RoomInfo>> back);

    void getUserFaceInfo(String userId, JalnelixAPICallBack<UserFaceInfo> back);

    /**
     * The face image is passed as a String, along with a check number, openid and a face-vector
     * string; the outcome arrives as FaceUploadResult.
     */
    void uploadUserFaceImage(String uid, String uidApp, String image, String checkNo, String openid, String faceVector, JalnelixAPICallBack<FaceUploadResult> back);

    /**
     * sendCodeWithTransfer below adds a transferNo argument; apart from that it has the same
     * parameters and the same SmsCodeInfo result.
     */
    void sendSMSCode(String clientId, String telephone, String usaNo, JalnelixAPICallBack<SmsCodeInfo> back);

    void sendCodeWithTransfer(String clientId, String telephone, String usaNo, String transferNo, JalnelixAPICallBack<SmsCodeInfo> back);

    /**
     * Checks an SMS code, with the pin as the third argument; the result is a String.
     */
    void verifySMSCode(String clientId, String smsCode, String pin, JalnelixAPICallBack<String> back);

    void verifyIDCardNo(String idCard, JalnelixAPICallBack<IdCardVerifyInfo> back);

    /**
     * The yes or no answer is delivered as a Boolean, selected by mobile number, house code and
     * org.
     */
    void checkMobileNoHasRoomAuth(String mobileNo, String houseCode, String orgId, JalnelixAPICallBack<Boolean> back);

    void getIdentifyInfoByPhone(String mobileNo, String areaId, JalnelixAPICallBack<UserIdentifyInfo> back);

    /**
     * Call records are selected by org, area, block and house codes, while the unread count and
     * answer records below use account, room number, door key and username.
     */
    void getCallRecordList(String orgId, String areaId, String blockCode, String houseCode, JalnelixAPICallBack<List<CallRecordInfo>> back);

    void getNotReadCallRecordCount(String account, String roomNo, String doorKey, String username, JalnelixAPICallBack<NotReadCallRecordInfo> back);

    void getAnswerRecordList(String account, String roomNo, String doorKey, String username, JalnelixAPICallBack<List<AnswerRecordInfo>> back);

    void getAuthApplyRecordList(String account, String roomNo, JalnelixAPICallBack<List<AuthApplyRecordInfo>> callback);

    /**
     * Sixteen strings in a fixed order, including the ID-card images, the SMS code and a start and
     * end time. Swapping two adjacent strings still compiles, so the argument order must match
     * exactly.
     */
    void authApply(String areaId, String buildingId, String unitId, String roomNo, String userType, String authType, String idCardNo, String idCardFront, String idCardBack, String roomId, String mobileNo, String smsCode, String userName, String gender, String startTime, String endTime, JalnelixAPICallBack<String> back);

    void setAnswer(String orgId, String roomNo, JalnelixAPICallBack<String> back);

    /**
     * Overload that reports a plain String; the five-argument overload adds defaultOn and
     * showAreaCodePhone and reports List<String>.
     */
    void setCallTransfer(String orgId, String areaId, String blockCode, JalnelixAPICallBack<String> back);

    void setCallTransfer(String orgId, String areaId, String blockCode, boolean defaultOn, String showAreaCodePhone, JalnelixAPICallBack<List<String>> back);

    void deleteTransferNumber(String orgId, JalnelixAPICallBack<String> back);

    /**
     * The key list for an area arrives as one KeyListInfo object rather than a list.
     */
    void getKeyList(String area, JalnelixAPICallBack<KeyListInfo> back);

    /**
     * Delivers a single number as a String; getContactNumberList delivers a List<String> instead.
     */
    void getContactNumber(JalnelixAPICallBack<String> back);

    void getContactNumberList(JalnelixAPICallBack<List<String>> back);

    /**
     * apsDisturb is passed as a string and the result is RoomDisturbData; setAllDisturb below
     * takes two switch strings and delivers AllDisturbData.
     */
    void setRoomDisturb(String blockCode, String houseCode, String apsDisturb, JalnelixAPICallBack<RoomDisturbData> back);

    void setAllDisturb(String inTimeSwitch, String outTimeSwitch, JalnelixAPICallBack<AllDisturbData> back);

    void getDisturbList(JalnelixAPICallBack<DisturbData> back);

    /**
     * Takes only the callback; the outcome arrives as a String.
     */
    void quit(JalnelixAPICallBack<String> back);

    /**
     * idCardOCROnly below has the same signature and result type, so callers choose between the
     * two by name alone.
     */
    void idCardOCR(String imageNormalPath, CardType cardType, JalnelixAPICallBack<IDCardData> back);

    void idCardOCROnly(String imageNormalPath, CardType cardType, JalnelixAPICallBack<IDCardData> back);

    /**
     * The overload is chosen by argument count: these three strings filter by org, account and
     * room, and the two-string form below pages by pageIndex and pageSize.
     */
    void getNoticeList(String orgId, String account, String roomNum, JalnelixAPICallBack<List<NoticeInfo>> back);

    void getNoticeList(String pageIndex, String pageSize, JalnelixAPICallBack<List<NoticeInfo>> back);

    void getNoticeDetail(String id, JalnelixAPICallBack<NoticeDetailData> back);

    /**
     * brandId is an int, unlike most ids in this interface.
     */
    void getBrandList(int brandId, JalnelixAPICallBack<BrandListData> back);

    void getCategoryTree(JalnelixAPICallBack<CategoryTreeData> back);

    void dowloadImage(String path, JalnelixAPICallBack<Bitmap> back);

    void getSelfAuthRecordList(String account, String roomNo, JalnelixAPICallBack<List<SelfAuthApplicationRecordInfo>> back);

    void selfAuthCheckRoom(String houseCode, JalnelixAPICallBack<SelfAuthRoomCheckInfo> back);

    /**
     * Visitors can be queried per user (state, virtual, org, room) or per room (next method, by
     * org, area, block and house).
     */
    void getUserVisitorsInfoList(String state, String virtual, String orgId, String roomNo, JalnelixAPICallBack<List<VisitorsInfo>> back);

    void getRoomVisitorsInfoList(String orgId, String areaId, String blockCode, String houseCode, JalnelixAPICallBack<List<VisitorsInfo>> back);

    /**
     * Seven positional strings: name, gender, card type, card number, phone, room number and
     * remark.
     */
    void addAuth(String username, String gender, String authCardType, String authCardNo, String authPhone, String authRoomNo, String authRemark, JalnelixAPICallBack<String> back);

    void modifyAuth(String usaNo, String cardCode, String username, String usaTel, String giveRemark, String callName, JalnelixAPICallBack<String> back);

    /**
     * stopAuth and deleteAuth both identify the record by usaNo; deleteAuth also needs the house
     * code.
     */
    void stopAuth(String usaNo, JalnelixAPICallBack<String> back);

    void deleteAuth(String usaNo, String houseCode, JalnelixAPICallBack<String> callback);

    /**
     * Filters by three type strings and delivers a single AuthListData object.
     */
    void getAuthList(String customType, String questionType, String propertyType, JalnelixAPICallBack<AuthListData> callback);

    /**
     * The overload below adds a type string; both deliver List<Cardinfo>.
     */
    void getCardList(String orgId, JalnelixAPICallBack<List<Cardinfo>> back);

    void getCardList(String orgId, String type, JalnelixAPICallBack<List<Cardinfo>> back);

    void searchUserAuthorizationRoom(String orgId, String resourceCode, String bInterview, JalnelixAPICallBack<List<SearchRoom>> back);

    void getCityList(String area, String username, String fileType, JalnelixAPICallBack<List<CityInfo>> back);

    void getDepartmentListByCityId(String cityId, String jalnelixCityId, String areaId, String blockCode, JalnelixAPICallBack<List<DepartmentInfo>> back);

    void searchDepartment(String area, String word, String account, JalnelixAPICallBack<List<SearchDepartment>> back);

    /**
     * Latitude and longitude are passed as strings, e.g. "31.23" and "121.47", as in
     * getNearestRoom below.
     */
    void searchDepartmentByGPS(String latitude, String longitude, String pageIndex, String pageSize, JalnelixAPICallBack<List<SearchDepartmentNew>> back);

    /**
     * excludedIds is a single string rather than a list.
     */
    void searchDepartmentWithExcluded(String keyword, String excludedIds, String pageIndex, String pageSize, JalnelixAPICallBack<List<SearchDepartmentNew>> back);

    void getNearestRoom(String latitude, String longitude, JalnelixAPICallBack<NearestRoomList> back);

    /**
     * Seventeen positional strings ending with subType and remark; the ID-card front and back
     * images and the property image are all passed as strings.
     */
    void submitSelfAuthSafeCommunity(String uid, String city, String name, String mobiles, String idCardNo, String resourceCodes, String housesName, String idCardImgFront, String idCardImgBack, String propertyRightType, String propertyImg, String tenementAreaCode, String deviceIdentify, String versionName, String openid, String subType, String remark, JalnelixAPICallBack<String> back);

    /**
     * One-argument overload; the four-argument overload below also narrows by houseCode and
     * doorKey.
     */
    void getOtherAuthList(String type, JalnelixAPICallBack<List<OtherAuthInfo>> back);

    void getOtherAuthList(String type, String houseCode, String doorKey, JalnelixAPICallBack<List<OtherAuthInfo>> back);

    void getOtherAuthDetail(String id, String type, JalnelixAPICallBack<OtherAuthDetail> back);

    void getOtherSelfAuthCount(String orgId, String areaId, JalnelixAPICallBack<OtherAuthCountInfo> back);

    /**
     * Fifteen positional strings; each of the two type levels is given as an id, a name and a
     * code, placed in separate argument groups.
     */
    void submitOtherAuth(String orgId, String areaId, String blockCode, String houseCode, String authPlatformRemoteVal, String oneTypeId, String oneTypeName, String twoTypeId, String twoTypeName, String oneTypeCode, String twoTypeCode, String remark, String image, String uid, String account, JalnelixAPICallBack<String> back);

    void getOwnerPhone(String houseCode, JalnelixAPICallBack<List<MobilePhoneInfo>> back);

    /**
     * Paged by int pageSize and then pageIndex, the reverse of the string order in
     * getBuildingUnitList.
     */
    void getSmartDeviceList(int pageSize, int pageIndex, JalnelixAPICallBack<SmartDeviceListData> back);

    /**
     * Mixes strings and ints: spaceId and showIndex are ints placed between model and modelId.
     */
    void smartDeviceAdd(String deviceName, String iconPath, String ownerId, String areaId, String brand, String category, String model, int spaceId, int showIndex, String modelId, String parameter, JalnelixAPICallBack<String> back);

    /**
     * deviceId comes first and is an int; the other arguments are space, name, display order and
     * icon path.
     */
    void smartDeviceEdit(int deviceId, int spaceId, String deviceName, int showIndex, String iconPath, JalnelixAPICallBack<String> back);

    void smartDeviceRemove(int deviceId, int type, JalnelixAPICallBack<String> back);

    void familyMemberInviteRrevoke(int familyId, int userId, int type, JalnelixAPICallBack<String> back);

    void getFamilyList(JalnelixAPICallBack<FamilyListData> back);

    void getFamilyMsgList(int pageSize, int pageIndex, JalnelixAPICallBack<FamilyMsgListData> back);

    void getFamilyMemberList(int familyId, JalnelixAPICallBack<FamilyMemberListData> back);

    void getFamilyRoomList(int familyId, JalnelixAPICallBack<FamilyRoomListData> back);

    /**
     * grade is an int passed with the family name; familyUpdate takes the same two after a
     * familyId.
     */
    void familyCreate(String familyName, int grade, JalnelixAPICallBack<String> back);

    void familyUpdate(int familyId, String familyName, int grade, JalnelixAPICallBack<String> back);

    void familyClose(int familyId, JalnelixAPICallBack<String> back);

    /**
     * Like familyMemberApply, this delivers FamilyMemberInviteData, while the other membership
     * calls (accept, edit, remove, quit, revoke) deliver a String.
     */
    void familyMemberInvite(int familyId, String phone, String flatNo, String remark, JalnelixAPICallBack<FamilyMemberInviteData> back);

    /**
     * status is an int; familyMemberApplyAccept takes a status int as well, after applyId and
     * familyId.
     */
    void familyMemberInviteAccept(int inviteId, int status, JalnelixAPICallBack<String> back);

    void familyMemberApply(int inviteCode, int familyId, JalnelixAPICallBack<FamilyMemberInviteData> back);

    void familyMemberApplyAccept(int applyId, int familyId, int status, JalnelixAPICallBack<String> back);

    void familyMemberEdit(int familyId, int userId, String flatNo, JalnelixAPICallBack<String> back);

    void familyMemberRemove(int familyId, int userId, JalnelixAPICallBack<String> back);

    void familyMemberQuit(int familyId, JalnelixAPICallBack<String> back);

    /**
     * Infrared codes are looked up by an int category id and an int brand id.
     */
    void getInfraredCodeList(int categoryId, int brandId, JalnelixAPICallBack<InfraredCodeListData> back);

    void checkInfraredCode(String version, int keyId, String groupId, JalnelixAPICallBack<String> back);

    /**
     * Eight arguments: three int ids, then strings for group, key, remark, client version and the
     * infrared code itself.
     */
    void saveInfraredCode(int deviceId, int keyId, int remoteId, String groupNo, String keyNo, String remoteRemark, String clientVersion, String infraredCode, JalnelixAPICallBack<String> back);

    /**
     * Publishes body under the given topic for an area and room; the result is a String.
     */
    void publishMessage(String areaId, String room, String topic, String body, JalnelixAPICallBack<String> back);

    void familyRoomCreate(int familyId, String flatNo, JalnelixAPICallBack<String> back);

    void familyRoomUpdate(int relateId, String flatNo, JalnelixAPICallBack<String> back);

    void familyRoomDelete(int relateId, JalnelixAPICallBack<String> back);

    /**
     * refreshDeviceNetStatus and smartDeviceAiotCheck both take only the sn string.
     */
    void refreshDeviceNetStatus(String sn, JalnelixAPICallBack<String> back);

    void smartDeviceAiotCheck(String sn, JalnelixAPICallBack<String> back);

    void submitSelfAuthIntelligentCommunity(String houseCode, String mobileNo, String userName, String propertyRightType, String propertyImg, String vio, String deviceIdentify, JalnelixAPICallBack<String> back);

    /**
     * otherAuthApprove and otherAuthUpdate have identical parameter lists, while otherAuthReject
     * takes only usaNo and authFail.
     */
    void otherAuthApprove(String usaNo, String authPass, String remark, String usaRel, JalnelixAPICallBack<String> back);

    void otherAuthReject(String usaNo, String authFail, JalnelixAPICallBack<String> back);

    void otherAuthRemove(String usaNo, JalnelixAPICallBack<String> back);

    void otherAuthUpdate(String usaNo, String authPass, String remark, String usaRel, JalnelixAPICallBack<String> back);

    void keySort(String houseCode, String uidApp, JalnelixAPICallBack<String> back);

    void reportPvData(String s, String appId, String appName, JalnelixAPICallBack<String> back);

    void getFacePromotionData(String orgId, String regionId, String openid, JalnelixAPICallBack<String> back);

    void getUserFaceRoomList(JalnelixAPICallBack<List<FaceSupportRoomInfo>> back);

    void getMessageList(String uid, String type, String pagesize, JalnelixAPICallBack<List<DepMessage>> back);

    /**
     * Elevators are listed per areaId; callElevator takes the same areaId plus elevatorName and a
     * status string.
     */
    void getElevatorList(String areaId, JalnelixAPICallBack<List<ElevatorData>> back);

    void callElevator(String areaId, String elevatorName, String status, JalnelixAPICallBack<String> back);

    /**
     * Five strings: locale, tag, area code, latitude and the callback's WeatherInfoData result
     * type.
     */
    void getWeatherInfo(String locale, String tag, String areaCode, String latitude, JalnelixAPICallBack<WeatherInfoData> back);

    void getOpenTypeList(JalnelixAPICallBack<List<OpenTypeData>> back);

    /**
     * Shortest appOpen overload: the other two add openType, and the longest also adds doorAddr
     * and a JSONObject payload.
     */
    void appOpen(String areaId, String eventId, JalnelixAPICallBack<String> back);

    void appOpen(String areaId, String eventId, String openType, String doorAddr, JSONObject sendData, JalnelixAPICallBack<String> back);

    void appOpen(String areaId, String eventId, String openType, JalnelixAPICallBack<String> back);

    /**
     * The same arguments as the longest appOpen, with transactionId inserted before sendData.
     */
    void appOpenWithTransactionId(String areaId, String eventId, String openType, String doorAddr, String transactionId, JSONObject sendData, JalnelixAPICallBack<String> back);

    void getPermissionData(String areaId, JalnelixAPICallBack<OpenDoorPermissionData> back);

    void getPasswordOpenHistory(String areaId, JalnelixAPICallBack<List<PasswordOpenInfo>> back);

    void getPasswordOpenDetail(String areaId, String time, JalnelixAPICallBack<PasswordOpenDetailData> back);

    /**
     * Takes a KeyInfo object rather than ids; wifiOpenDoor below has the same signature.
     */
    void connectDoorWiFi(KeyInfo keyInfo, JalnelixAPICallBack<String> back);

    /**
     * Returns an int synchronously for the given secret, with no callback.
     */
    int checkTotpPin(String totpSecret);

    /**
     * Builds and returns a pin string synchronously from an app uid and two int validity
     * intervals, forward first and then backward.
     */
    String createTotpPin(String uidApp, int forwardValidityInterval, int backwardValidityInterval);

    /**
     * Overload without a payload; the second overload adds a JSONObject before the callback.
     */
    void passwordOpen(String totpPassword, JalnelixAPICallBack<PasswordOpenData> back);

    void passwordOpen(String totpPassword, JSONObject sendDataJSONStr, JalnelixAPICallBack<PasswordOpenData> back);

    /**
     * The engine start and stop take no callback, so completion is not reported through these
     * methods.
     */
    void startJalneLixEngine();

    void stopJalneLixEngine();

    /**
     * Two overloads: the int event id alone, or the id with a supportTransmit flag.
     */
    void startSendBluetoothOpenDoor(int eventId, boolean supportTransmit);

    void startSendBluetoothOpenDoor(int eventId);

    void stopSendBluetoothOpenDoor();

    void clearRequest();

    void bindPush(String sendClientId, JalnelixAPICallBack<String> callback);

    /**
     * Call-transfer settings are read by uid and delivered as CallTransferData.
     */
    void getCallTransfer(String uid, JalnelixAPICallBack<CallTransferData> callback);

    void getCallNotification(JalnelixAPICallBack<String> callback);

    void wifiOpenDoor(KeyInfo keyInfo, JalnelixAPICallBack<String> back);

    void doorsAlias(String doorsNo, String uid, JalnelixAPICallBack<String> callback);

    /**
     * Overloads: the path only, or the path with int width and height.
     */
    void downloadImage(String path, JalnelixAPICallBack<Bitmap> back);

    void downloadImage(String path, int width, int height, JalnelixAPICallBack<Bitmap> back);

    void clearRequst();
}
