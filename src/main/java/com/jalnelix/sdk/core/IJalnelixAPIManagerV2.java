/*
 * Declares the typed API. Every operation reports through a JalnelixAPICallBack except the two
 * TOTP methods and the engine, Bluetooth and clearRequest controls. Most list queries deliver a
 * PageList of modelv2 types rather than a bare list, so callers read the entries from that
 * wrapper. Paging values and many ids are ints here, and getNearestRoom takes doubles. Some
 * results still use com.jalnelix.sdk.model types, such as call records, messages, elevators and
 * open-door data. downloadImage, getUserFaceInfo, getRoomList and startSendBluetoothOpenDoor each
 * have two overloads, and the getRoomList pair also differs in result type.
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
 * The SDK's REST and door API with typed (modelv2) results. JalnelixAPIManagerV2Impl does the work;
 * JalnelixAPIManagerV2Delegate forwards to it; JalnelixAPIManagerAdapter adapts it to IJalnelixAPIManager.
 */
public interface IJalnelixAPIManagerV2 {
    /**
     * The door content travels as a JSONObject; openInterface is the only int among the string
     * arguments.
     */
    void appOpen(String roomId, String mac, int openInterface, String orberId, JSONObject content, JalnelixAPICallBack<String> callback);

    /**
     * The same parameters as appOpen, with transactionId inserted before the JSONObject content.
     */
    void appOpenWithTransactionId(String roomId, String mac, int openInterface, String orberId, String transactionId, JSONObject content, JalnelixAPICallBack<String> callback);

    /**
     * Twenty-four positional arguments; idcardNationCode, authSellfStatus, authNfcStatus and
     * authType are ints and the rest are strings. Swapping two adjacent strings still compiles, so
     * the order must match exactly.
     */
    void authApplyIcard(String roomId, String idCardNo, int idcardNationCode, String idcardAddress, String idcardGovernment, String userName, String idcardNation, String idCardFront, String idCardBack, String idcardPhotoHand, String validity, String nationCode, String smsCode, int authSellfStatus, int authNfcStatus, String birthday, String authStartTime, String authEndTime, String communityCard, String gender, int authType, String mobile, String owner, String nickname, JalnelixAPICallBack<String> cb);

    /**
     * Also 24 arguments, starting with authType; idcardNationCode, authNfcStatus and
     * authSellfStatus are ints. The two status ints appear in the reverse order from
     * authApplyIcard.
     */
    void authApplyPassport(int authType, String mobile, String nationCode, String roomId, String nickName, String authEndTime, String authStartTime, String birthday, String diQu, String englishName, String englishNameIs, String gender, String guoJi, String idCardFront, String idCardNo, int idcardNationCode, String idcardAddress, String idcardGovernment, String idcardNation, String idcardPhotoHand, int authNfcStatus, int authSellfStatus, String authCode, String diQu2, JalnelixAPICallBack<String> cb);

    void bindPush(String registrationID, JalnelixAPICallBack<String> callback);

    void callElevator(String toPir, String floor, String roomId, JalnelixAPICallBack<String> callback);

    void checkInfraredCode(String infraredPin, int category, String searchType, JalnelixAPICallBack<String> callback);

    /**
     * The answer arrives as a Boolean, unlike most calls here, which deliver a String or a model
     * object.
     */
    void checkMobileNoHasRoomAuth(String roomId, String nationCode, String phone, JalnelixAPICallBack<Boolean> callback);

    /**
     * Synchronous: returns an int directly, with no callback.
     */
    int checkTotpPin(String search);

    void clearRequest();

    /**
     * Synchronous: returns the pin string built from the search string and two ints.
     */
    String createTotpPin(String search, int lenght, int expirse);

    void deleteTransferNumber(String roomId, JalnelixAPICallBack<String> callback);

    void doorsAlias(String roomDoorId, String doorsAlias, JalnelixAPICallBack<String> callback);

    /**
     * One-argument overload; the four-argument form also takes an int width and height.
     */
    void downloadImage(String imageUrl, JalnelixAPICallBack<Bitmap> callback);

    void familyClose(int familyId, JalnelixAPICallBack<String> callback);

    void familyCreate(String familyName, int familyRoomType, JalnelixAPICallBack<String> callback);

    /**
     * Both membership requests and invites deliver FamilyMemberInviteData, while accept, edit,
     * remove, quit and revoke deliver a String.
     */
    void familyMemberApply(int familyId, int toFamilyId, JalnelixAPICallBack<FamilyMemberInviteData> callback);

    void familyMemberApplyAccept(int familyId, int memberId, int pushId, JalnelixAPICallBack<String> callback);

    void familyMemberEdit(int id, int familyId, String userName, JalnelixAPICallBack<String> callback);

    void familyMemberInvite(int familyId, String nationCode, String phone, String userName, JalnelixAPICallBack<FamilyMemberInviteData> callback);

    void familyMemberInviteAccept(int familyId, int inviteId, JalnelixAPICallBack<String> callback);

    void familyMemberInviteRrevoke(int pushId, int familyId, int userId, JalnelixAPICallBack<String> callback);

    void familyMemberQuit(int familyId, JalnelixAPICallBack<String> callback);

    void familyMemberRemove(int id, int memberId, JalnelixAPICallBack<String> callback);

    void familyRoomCreate(int familyId, String userId, JalnelixAPICallBack<String> callback);

    void familyRoomDelete(int familyRoomId, JalnelixAPICallBack<String> callback);

    void familyRoomUpdate(int familyRoomId, String userId, JalnelixAPICallBack<String> callback);

    void familyUpdate(int familyId, String familyName, int familyRoomType, JalnelixAPICallBack<String> callback);

    /**
     * Paged by int pageIndex and pageSize; the result is a PageList wrapper, not a bare list.
     */
    void getAnswerRecordList(String roomId, String doorId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<AnswerRecordInfo>> callback);

    void getAuthApplyRecordList(int executeType, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<AuthApplyRecordInfo>> callback);

    void getBrandList(int id, JalnelixAPICallBack<BrandListData> callback);

    /**
     * estateId and isFilter are ints here, while getBuildingUnitList takes estateId as a String
     * and adds unitIndex.
     */
    void getBuildingList(String roomType, int estateId, int isFilter, JalnelixAPICallBack<PageList<BuildingInfo>> callback);

    void getBuildingUnitList(String roomType, String estateId, int isFilter, int unitIndex, JalnelixAPICallBack<PageList<BuildingInfo>> callback);

    void getCallNotification(JalnelixAPICallBack<String> callback);

    /**
     * roomId is an int here, though most room ids in this interface are strings.
     */
    void getCallRecordList(int roomId, String doorId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<CallRecordInfo>> callback);

    void getCallTransfer(String roomId, JalnelixAPICallBack<CallTransferData> callback);

    /**
     * Both filters are strings, and the CardInfo entries arrive in a PageList.
     */
    void getCardList(String role_id, String id, JalnelixAPICallBack<PageList<CardInfo>> callback);

    void getCategoryTree(JalnelixAPICallBack<CategoryTreeData> callback);

    void getCityList(String provinceId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<CityInfo>> callback);

    /**
     * Delivers a List<String> rather than a single number.
     */
    void getContactNumber(JalnelixAPICallBack<List<String>> callback);

    void getDepartmentListByCityId(String departmentId, String regionId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<DepartmentInfo>> callback);

    void getDisturbList(JalnelixAPICallBack<DisturbData> callback);

    void getElevatorList(String roomId, JalnelixAPICallBack<List<ElevatorData>> callback);

    void getFacePromotion(String appId, String secretKey, String faceImageUrl, JalnelixAPICallBack<String> callback);

    void getFamilyList(JalnelixAPICallBack<FamilyListData> callback);

    void getFamilyMemberList(int id, JalnelixAPICallBack<FamilyMemberListData> callback);

    /**
     * Takes an int id and an int type; FamilyMsgListData arrives as a single object, not a
     * PageList.
     */
    void getFamilyMsgList(int id, int type, JalnelixAPICallBack<FamilyMsgListData> callback);

    void getFamilyRoomList(int id, JalnelixAPICallBack<FamilyRoomListData> callback);

    void getIdentifyInfoByPhone(String nationCode, String phone, JalnelixAPICallBack<UserIdentifyInfo> callback);

    void getInfraredCodeList(int top, int pageIndex, JalnelixAPICallBack<InfraredCodeListData> callback);

    void getKeyList(String userMobile, JalnelixAPICallBack<KeyListInfo> callback);

    void getMessageList(String roomId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<DepMessage>> callback);

    /**
     * Takes two doubles, toPir and then latitude, unlike the string coordinates of
     * searchDepartmentByGPS.
     */
    void getNearestRoom(double toPir, double latitude, JalnelixAPICallBack<NearestRoomList> callback);

    /**
     * Mixes int and String arguments (size, roomType, roomId, type); the result
     * NotReadCallRecordInfo comes from the older model package.
     */
    void getNotReadCallRecordCount(int size, String roomType, int roomId, int type, JalnelixAPICallBack<NotReadCallRecordInfo> callback);

    void getNoticeDetail(String id, JalnelixAPICallBack<NoticeDetailData> callback);

    void getNoticeList(String roomId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<NoticeInfo>> callback);

    void getOpenTypeList(JalnelixAPICallBack<List<OpenTypeData>> callback);

    /**
     * Other-auth detail comes in two forms per room id, binding detail here and application detail
     * next, and each has its own result type.
     */
    void getOtherAuthDetailBinding(String roomId, JalnelixAPICallBack<OtherAuthBindDetail> callback);

    void getOtherAuthDetailUsa(String roomId, JalnelixAPICallBack<OtherAuthApplicationDetail> callback);

    void getOtherAuthList(String estateId, String isFilter, JalnelixAPICallBack<PageList<OtherAuthInfo>> callback);

    void getOtherAuthTotal(int id, JalnelixAPICallBack<OtherAuthCountInfo> callback);

    void getOwnerPhone(String roomId, JalnelixAPICallBack<PageList<MobilePhoneInfo>> callback);

    void getPasswordOpenDetail(String roomId, String keySign, JalnelixAPICallBack<PasswordOpenDetailData> callback);

    void getPasswordOpenHistory(String roomId, JalnelixAPICallBack<PageList<PasswordOpenInfo>> callback);

    void getPermissionData(String password, JalnelixAPICallBack<OpenDoorPermissionData> callback);

    /**
     * No-argument overload delivering List<Room>; the four-argument overload at the end delivers
     * PageList<RoomInfo>.
     */
    void getRoomList(JalnelixAPICallBack<List<Room>> callback);

    void getRoomListByUnitId(String estateId, String isManage, int buildingNo, int unitNo, JalnelixAPICallBack<PageList<RoomInfo>> callback);

    void getRoomVisitorsInfoList(String roomId, String mobile, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<VisitorsInfo>> callback);

    void getSelfauthListApplication(int page, int pageSize, JalnelixAPICallBack<PageList<SelfAuthInfo>> callback);

    void getSelfauthRoomList(String isManage, String estateId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<SelfAuthRoom>> callback);

    /**
     * Takes familyId and pageIndex but no page size; SmartDeviceListData arrives as a single
     * object, not a PageList.
     */
    void getSmartDeviceList(int familyId, int pageIndex, JalnelixAPICallBack<SmartDeviceListData> callback);

    void getUnitList(String estateId, String isManage, int buildingNo, int pageIndex, JalnelixAPICallBack<PageList<UnitInfo>> callback);

    void getUserAuthRoomList(int pageIndex, int pageSize, JalnelixAPICallBack<PageList<UserRoom>> callback);

    /**
     * No-argument overload; the other overload takes a mobileNo string, and both deliver
     * UserFaceInfo.
     */
    void getUserFaceInfo(JalnelixAPICallBack<UserFaceInfo> callback);

    void getUserFaceRoomList(int pageIndex, int pageSize, JalnelixAPICallBack<PageList<FaceSupportRoomInfo>> callback);

    void getUserOwnerRoomList(int pageIndex, int pageSize, JalnelixAPICallBack<PageList<OwnerRoom>> callback);

    void getUserVisitorsInfoList(String household, String mobile, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<VisitorsInfo>> callback);

    void getWeatherInfo(String orgId, String districts, String area1, String area2, JalnelixAPICallBack<WeatherInfoData> callback);

    /**
     * idCardOCR and idCardOCROnly share parameter and result types and differ only by name.
     */
    void idCardOCR(String tag, CardType cardType, JalnelixAPICallBack<IDCardData> callBack);

    void idCardOCROnly(String cardNo, CardType cardType, JalnelixAPICallBack<IDCardData> callBack);

    void keySort(String roomId, String carCardNo, JalnelixAPICallBack<String> callback);

    void otherAuthApprove(String roomId, int pushId, String owner, String phone, JalnelixAPICallBack<String> callback);

    void otherAuthReject(String roomId, String ccNationCode, JalnelixAPICallBack<String> callback);

    void otherAuthRemove(String roomId, JalnelixAPICallBack<String> callback);

    void otherAuthUpdate(String roomId, int pushId, String owner, String phone, JalnelixAPICallBack<String> callback);

    /**
     * The payload goes as a JSONObject and the result is PasswordOpenData.
     */
    void passwordOpen(String roomId, JSONObject jsonObject, JalnelixAPICallBack<PasswordOpenData> callback);

    void postUserFaceImageUrl(String positionCodes, String faceppDetectResult, String imageUrl, JalnelixAPICallBack<FaceUploadResult> callback);

    void publishMessage(String content, String contentImages, int role, String phone, JalnelixAPICallBack<String> callback);

    void quit(JalnelixAPICallBack<String> callback);

    void refreshDeviceNetStatus(String deviceId, JalnelixAPICallBack<String> callback);

    void reportPvData(String roomId, String houseType, String extra1, JalnelixAPICallBack<String> callback);

    /**
     * Eight arguments: three ints, then five strings.
     */
    void saveInfraredCode(int type, int key, int password, String name, String deviceId, String smsCode, String address, String remarks, JalnelixAPICallBack<String> callback);

    /**
     * Takes int buildingNo and pageIndex but no page size.
     */
    void searchAllDepartment(String keyword, int buildingNo, int pageIndex, JalnelixAPICallBack<PageList<SearchDepartment>> callback);

    /**
     * The coordinates are strings here, while tooRoomType and pageIndex are ints.
     */
    void searchDepartmentByGPS(String latitude, String longitude, int tooRoomType, int pageIndex, JalnelixAPICallBack<PageList<SearchDepartmentNew>> callback);

    /**
     * pageSize comes before pageIndex, the reverse of most paged calls here.
     */
    void searchDepartmentWithExcluded(String keyword, String rigonId, int pageSize, int pageIndex, JalnelixAPICallBack<PageList<SearchDepartmentNew>> callback);

    void searchUserAuthorizationRoom(String ccNationCode, int idCardType, int joinKeys, JalnelixAPICallBack<PageList<SearchRoom>> callback);

    void selfAuthCheckRoom(String roomId, JalnelixAPICallBack<AuthRoomCheckInfo> callback);

    /**
     * Four strings; delivers SmsCodeInfo, the same result type as sendSMSCode, which takes three.
     */
    void sendCodeWithTransfer(String otherCertNo, String nationCodeType, String mobileNoType, String bluetoothPresSign, JalnelixAPICallBack<SmsCodeInfo> callback);

    void sendSMSCode(String nationCode, String mobileNo, String selfType, JalnelixAPICallBack<SmsCodeInfo> callback);

    /**
     * Takes two ints; the result is AllDisturbData, while setRoomDisturb takes a room id string
     * and two ints.
     */
    void setAllDisturb(int userMobile, int homeNumberSign, JalnelixAPICallBack<AllDisturbData> callback);

    void setAnswer(String contactNumber, int houseNumberId, JalnelixAPICallBack<String> callback);

    /**
     * Five arguments with a boolean in fourth place; delivers List<String>.
     */
    void setCallTransfer(String dayinDeviceManager, String printPass, String printSno, boolean printCoverType, String printVcode, JalnelixAPICallBack<List<String>> callback);

    void setRoomDisturb(String roomId, int isManage, int nationCodeType, JalnelixAPICallBack<RoomDisturbData> callback);

    /**
     * Eleven arguments; nationCode and type, in eighth and ninth place, are the only ints.
     */
    void smartDeviceAdd(String roomId, String sign, String estateId, String smsCodeType, String mobileNoType, String certNo, String mobileNo, int nationCode, int type, String bluetoothCehuiSign, String bluetoothPresSign, JalnelixAPICallBack<String> callback);

    void smartDeviceAiotCheck(String sign, JalnelixAPICallBack<String> callback);

    void smartDeviceEdit(int familyId, int idType, String nationCode, int estateId, String roomId, JalnelixAPICallBack<String> callback);

    void smartDeviceRemove(int familyId, int deviceId, JalnelixAPICallBack<String> callback);

    /**
     * Engine start and stop take no arguments and report nothing back.
     */
    void startJalneLixEngine();

    /**
     * One-argument form; the two-argument overload adds a boolean showDialog.
     */
    void startSendBluetoothOpenDoor(String fangjianId);

    void stopJalneLixEngine();

    void stopSendBluetoothOpenDoor();

    /**
     * Eighteen arguments, of which authType, timeValid and syncFace are the only ints.
     */
    void submitOtherAuth(String roomNumberId, int authType, String nationCode, String mobileNo, String userName, String idCardNo, String gender, String nation, String birthday, String address, String validity, String issuedBy, int timeValid, String appBeginTime, String appEndTime, String faceImageUrl, String faceppDetectResult, int syncFace, JalnelixAPICallBack<String> callback);

    /**
     * Seven strings; the first six parameters match, by name and order, the first six of
     * submitSelfAuthSafeCommunity.
     */
    void submitSelfAuthIntelligentCommunity(String roomId, String owner, String phone, String nickname, String exportRoomNo, String bluetoothPin, String idCardNo, JalnelixAPICallBack<String> callback);

    /**
     * Seventeen strings and no ints, so the compiler cannot catch a misordered argument.
     */
    void submitSelfAuthSafeCommunity(String roomId, String owner, String phone, String nickname, String exportRoomNo, String bluetoothPin, String idCard, String idCardNo, String appEndTime, String toPir, String username, String bluetoothPresSign, String bluetoothCehuiSign, String bluetoothSign, String signBixuValue, String frontConfigVal, String frontFacepp, JalnelixAPICallBack<String> callback);

    /**
     * Six strings with the path first; the result is FaceUploadResult, as with
     * postUserFaceImageUrl.
     */
    void uploadUserFaceImage(String path, String exportRoomNo, String bluetoothPin, String nickname, String fail, String mobile, JalnelixAPICallBack<FaceUploadResult> callback);

    /**
     * userLogin and verifySMSCode share the nationCode, phone and code parameters and the String
     * result.
     */
    void userLogin(String nationCode, String phone, String code, JalnelixAPICallBack<String> callback);

    void verifyIDCardNo(String certNo, JalnelixAPICallBack<IdCardVerifyInfo> callback);

    void verifySMSCode(String nationCode, String phone, String code, JalnelixAPICallBack<String> callback);

    /**
     * Four-argument downloadImage: objectKey plus an int width and height.
     */
    void downloadImage(String objectKey, int width, int height, JalnelixAPICallBack<Bitmap> callback);

    void getUserFaceInfo(String mobileNo, JalnelixAPICallBack<UserFaceInfo> callback);

    void startSendBluetoothOpenDoor(String fangjianId, boolean showDialog);

    /**
     * Paged overload that takes pageSize before pageIndex and delivers PageList<RoomInfo> instead
     * of List<Room>.
     */
    void getRoomList(String mobileNoType, String nationCodeType, int pageSize, int pageIndex, JalnelixAPICallBack<PageList<RoomInfo>> callback);
}
