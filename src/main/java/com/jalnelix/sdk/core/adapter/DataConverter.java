/*
 * Converts objects from the modelv2 package into the model package's types by reading each getter
 * and calling the matching setter, often under another field name, such as buildId becoming
 * building_id or sqType becoming a department type. A few methods take and return the same type
 * and copy selected fields into a fresh instance. Every method is static and keeps no state, so
 * calls can come in any order. List converters size their result with the null-tolerant size
 * helper, or an inline equivalent, so a null list yields an empty list rather than null. Several
 * list converters hand each element to a single-item converter, and many numeric or flag values
 * are turned into text with String.valueOf along the way.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.model.AllDisturbData;
import com.jalnelix.sdk.model.CallRecordInfo;
import com.jalnelix.sdk.model.CallTransferData;
import com.jalnelix.sdk.model.Cardinfo;
import com.jalnelix.sdk.model.DisturbData;
import com.jalnelix.sdk.model.DisturbInfo;
import com.jalnelix.sdk.model.IDCardData;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.NearestRoomList;
import com.jalnelix.sdk.model.NotReadCallRecordInfo;
import com.jalnelix.sdk.model.NoticeDetailData;
import com.jalnelix.sdk.model.OtherAuthDetail;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.model.Room;
import com.jalnelix.sdk.model.RoomDisturbData;
import com.jalnelix.sdk.model.RoomInfo;
import com.jalnelix.sdk.model.SelfAuthApplicationRecordInfo;
import com.jalnelix.sdk.model.SelfAuthInfo;
import com.jalnelix.sdk.model.SelfAuthRoomCheckInfo;
import com.jalnelix.sdk.model.UserFaceInfo;
import com.jalnelix.sdk.modelv2.AnswerRecordInfo;
import com.jalnelix.sdk.modelv2.AuthApplyRecordInfo;
import com.jalnelix.sdk.modelv2.AuthRoomCheckInfo;
import com.jalnelix.sdk.modelv2.BuildingInfo;
import com.jalnelix.sdk.modelv2.CardInfo;
import com.jalnelix.sdk.modelv2.CityInfo;
import com.jalnelix.sdk.modelv2.DepartmentInfo;
import com.jalnelix.sdk.modelv2.DoorStatus;
import com.jalnelix.sdk.modelv2.FaceSupportRoomInfo;
import com.jalnelix.sdk.modelv2.KeyInfo;
import com.jalnelix.sdk.modelv2.MobilePhoneInfo;
import com.jalnelix.sdk.modelv2.NoticeInfo;
import com.jalnelix.sdk.modelv2.OtherAuthApplicationDetail;
import com.jalnelix.sdk.modelv2.OtherAuthBindDetail;
import com.jalnelix.sdk.modelv2.OtherAuthInfo;
import com.jalnelix.sdk.modelv2.OwnerRoom;
import com.jalnelix.sdk.modelv2.SearchDepartment;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;
import com.jalnelix.sdk.modelv2.SearchRoom;
import com.jalnelix.sdk.modelv2.SelfAuthApplicationInfo;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;
import com.jalnelix.sdk.modelv2.UnitInfo;
import com.jalnelix.sdk.modelv2.UserRoom;
import com.jalnelix.sdk.modelv2.VisitorsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, with no fields or instance methods, so code in this package uses it only
 * through its static converters.
 */
class DataConverter {

    /**
     * Hands each element to convertUserRoom in input order. A null list gives an empty list, but a
     * null element fails inside convertUserRoom as soon as one of its getters is called.
     */
    static List<Room> convertUserRooms(List<UserRoom> src) {
        final int size = size(src);
        final List<Room> roomList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            roomList.add(convertUserRoom(src.get(i)));
        }
        return roomList;
    }

    /**
     * Builds a legacy Room from one UserRoom, and src must be non-null. The auth type is written
     * to both setAutu_type and setAuth_type with the same text, so either field reads the same
     * value.
     */
    static Room convertUserRoom(UserRoom src) {
        Room room = new Room();
        room.setAutu_type(String.valueOf(src.getAuthType()));
        room.setAuth_type(String.valueOf(src.getAuthType()));
        room.setBuilding_id(src.getBuildId());
        room.setBuilding_name(src.getBuildName());
        room.setDep_id(src.getDepId());
        room.setDep_name(src.getDepName());
        // The full name is a plain concatenation with no separator: building B1, unit U2 and room
        // 301 give B1U2301. Java string concatenation renders a null part as the four letters
        // null, so a missing unit name would give B1null301.
        room.setRoom_full_name(src.getBuildName() + src.getUnitName() + src.getRoomNo());
        room.setRoom_number(src.getRoomNo());
        room.setRoom_number_id(src.getRoomId());
        room.setUnit_id(src.getUnitId());
        room.setUnit_name(src.getUnitName());
        // Of the three Room converters, only this one fills the auth time, taken from the source's
        // from-to value. Rooms built by convertRoom or convertOwnerRoom leave it unset.
        room.setAuthTime(src.getAuthFromTo());
        // sqType is stored as the department type in text form. Per String.valueOf, a null
        // reference would become the text null rather than staying null.
        room.setDep_type(String.valueOf(src.getSqType()));
        return room;
    }

    /**
     * Copies each department's id and name and turns its self-auth flag into text. A null list
     * gives an empty result list.
     */
    static List<com.jalnelix.sdk.model.DepartmentInfo> convertDepartments(List<DepartmentInfo> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.DepartmentInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.DepartmentInfo result = new com.jalnelix.sdk.model.DepartmentInfo();
            DepartmentInfo item = src.get(i);
            result.setDepId(item.getDepId());
            result.setDepName(item.getDepName());
            result.setIsSelfAuth(String.valueOf(item.getIsSelfAuth()));
            results.add(result);
        }
        return results;
    }

    // key info
    static KeyListInfo convertKeyList(com.jalnelix.sdk.modelv2.KeyListInfo keyListInfo, String roomId) {
        // Wraps the v2 key list, which must be non-null. The Bluetooth flag becomes text and the
        // management phone is copied. The keys are read from the public list field, not a getter,
        // and passed to convertKeys together with the roomId.
        KeyListInfo keys = new KeyListInfo();
        keys.setIs_bluetooth(String.valueOf(keyListInfo.getIsBluetooth()));
        keys.setManagement_phone(keyListInfo.getManagementPhone());
        List<com.jalnelix.sdk.model.KeyInfo> keyInfos = convertKeys(keyListInfo.list, roomId);
        keys.setList(keyInfos);
        return keys;
    }

    /**
     * Converts each v2 key into a legacy KeyInfo. Every result is tagged with the roomId argument
     * rather than a value read from the key, so one call stamps a single room on all its keys. A
     * null list gives an empty list.
     */
    static List<com.jalnelix.sdk.model.KeyInfo> convertKeys(List<KeyInfo> keys, String roomId) {
        final int size = keys != null ? keys.size() : 0;
        List<com.jalnelix.sdk.model.KeyInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.KeyInfo result = new com.jalnelix.sdk.model.KeyInfo();
            KeyInfo item = keys.get(i);
            // convert data
            result.setDoor_alias(item.getDoorAlias());
            result.setDoor_guid(item.getDoorGuid());
            result.setDoor_id(item.getDoorId());
            result.setDoor_name(item.getDoorName());
            result.setDoor_sip_no(item.getDoorSipNo());
            result.setDoor_type(item.getDoorType());
            // The version description is always null in a converted key, whatever the source
            // holds.
            result.setDoor_version_describe(null);
            result.setDoor_type(item.getDoorType());
            result.setDoor_version_type(item.getDoorVersionType());
            // The online flag becomes text with String.valueOf. The support-token value on the
            // next line passes through unchanged.
            result.setIs_online(String.valueOf(item.getIsOnline()));
            result.setIs_support_token(item.getIsSupportToken());
            result.setRoomId(roomId);
            // The Wi-Fi name, its password and its secret key are always null after conversion, so
            // a converted key never carries them.
            result.setSsid(null);
            result.setSsid_pwd(null);
            result.setSsid_secretkey(null);
            // The TOTP expiry, PIN length and token are copied as they are. The source getter says
            // ExpireTime while the target setter says expires_time.
            result.setTotp_expires_time(item.getTotpExpireTime());
            result.setTotp_pin_length(item.getTotpPinLength());
            result.setTotp_token(item.getTotpToken());
            results.add(result);
        }
        return results;
    }

    /**
     * src must be non-null. The source's isMobileNo value becomes the number type, while nation
     * code, permission and transfer number keep their names.
     */
    static CallTransferData convertCallTransfer(com.jalnelix.sdk.modelv2.CallTransferData src) {
        CallTransferData transferData = new CallTransferData();
        transferData.setNationCode(src.getNationCode());
        transferData.setNumberType(src.getIsMobileNo());
        transferData.setPermission(src.getPermission());
        transferData.setTransferNumber(src.getTransferNumber());
        return transferData;
    }

    /**
     * The source's expiredAt becomes destroy_time, and the password is copied. Each door status's
     * status value becomes its success value. A null status list still leaves an empty, non-null
     * list on the result.
     */
    static PasswordOpenData convertPasswordOpen(com.jalnelix.sdk.modelv2.PasswordOpenData src) {
        PasswordOpenData data = new PasswordOpenData();
        data.setDestroy_time(src.getExpiredAt());
        data.setPassword(src.getPassword());
        List<DoorStatus> statuses = src.getList();
        final int size = statuses == null ? 0 : statuses.size();
        List<com.jalnelix.sdk.model.DoorStatus> list = new ArrayList<>(size);
        for (int x = 0; x < size; x++) {
            DoorStatus item = statuses.get(x);
            com.jalnelix.sdk.model.DoorStatus status = new com.jalnelix.sdk.model.DoorStatus();
            {
                status.setDoor_guid(item.getDoorGuid());
                status.setMessage(item.getMessage());
                status.setSuccess(item.getStatus());
            }
            // Statuses are appended in source order, so the result list lines up index by index
            // with the source list.
            list.add(status);
        }
        data.setList(list);
        return data;
    }

    /**
     * Builds a new NotReadCallRecordInfo of the same type holding only the total, the unread info
     * and the last unread time. Any other field on src stays at its default in the copy.
     */
    static NotReadCallRecordInfo convertNotReadCallRecord(NotReadCallRecordInfo src) {
        NotReadCallRecordInfo data = new NotReadCallRecordInfo();
        data.setTotal(src.getTotal());
        data.setUnReadInfo(src.getUnReadInfo());
        data.setUnReadLastTime(src.getUnReadLastTime());
        return data;
    }

    /**
     * Builds a fresh NearestRoomList holding the latest room number id and the records from src.
     * src must be non-null.
     */
    static NearestRoomList convertNearestRoomList(NearestRoomList src) {
        NearestRoomList data = new NearestRoomList();
        data.setLatelyRoomNumberId(src.getLatelyRoomNumberId());
        data.setRecords(src.getRecords());
        return data;
    }

    /**
     * Keeps only the mobile number of each entry, copied into the snake_case setter. A null list
     * gives an empty list.
     */
    static List<com.jalnelix.sdk.model.MobilePhoneInfo> convertMobilePhones(List<MobilePhoneInfo> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.MobilePhoneInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.MobilePhoneInfo result = new com.jalnelix.sdk.model.MobilePhoneInfo();
            result.setMobile_no(src.get(i).getMobileNo());
            results.add(result);
        }
        return results;
    }

    /**
     * buildId, buildName and buildNo become buildingId, buildingName and buildingNo. The unit id,
     * name and number and the full name are copied onto the same element, so each result carries
     * both building and unit fields.
     */
    static List<com.jalnelix.sdk.model.BuildingInfo> convertBuildings(List<BuildingInfo> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.BuildingInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.BuildingInfo result = new com.jalnelix.sdk.model.BuildingInfo();
            BuildingInfo item = src.get(i);
            result.setBuildingId(item.getBuildId());
            result.setBuildingName(item.getBuildName());
            result.setBuildingNo(item.getBuildNo());
            result.setFullName(item.getFullName());
            result.setUnitId(item.getUnitId());
            result.setUnitName(item.getUnitName());
            result.setUnitNo(item.getUnitNo());
            results.add(result);
        }
        return results;
    }

    /**
     * Copies the department and building names along with the unit id, name and number. buildName
     * maps to setBuildingName, and a null list gives an empty list.
     */
    static List<com.jalnelix.sdk.model.UnitInfo> convertUnits(List<UnitInfo> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.UnitInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.UnitInfo result = new com.jalnelix.sdk.model.UnitInfo();
            UnitInfo item = src.get(i);
            result.setDepName(item.getDepName());
            result.setBuildingName(item.getBuildName());
            result.setUnitId(item.getUnitId());
            result.setUnitName(item.getUnitName());
            result.setUnitNo(item.getUnitNo());
            results.add(result);
        }
        return results;
    }

    /**
     * Hands each element to convertRoom in order and returns an empty list for null input.
     */
    static List<Room> convertRooms(List<com.jalnelix.sdk.modelv2.Room> src) {
        final int size = src != null ? src.size() : 0;
        final List<Room> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(convertRoom(src.get(i)));
        }
        return list;
    }

    /**
     * Unlike convertUserRoom and convertOwnerRoom, this takes the full name straight from the
     * source instead of concatenating it. It also copies the building and unit numbers, and it
     * sets no department type or auth time.
     */
    static Room convertRoom(com.jalnelix.sdk.modelv2.Room src) {
        Room result = new Room();
        result.setAutu_type(String.valueOf(src.getAuthType()));
        result.setAuth_type(String.valueOf(src.getAuthType()));
        result.setBuilding_id(src.getBuildId());
        result.setBuilding_name(src.getBuildName());
        result.setBuilding_no(src.getBuildNo());
        result.setDep_id(src.getDepId());
        result.setDep_name(src.getDepName());
        result.setRoom_full_name(src.getRoomFullName());
        result.setRoom_number(src.getRoomNo());
        result.setRoom_number_id(src.getRoomId());
        result.setUnit_id(src.getUnitId());
        result.setUnit_name(src.getUnitName());
        result.setUnit_no(src.getUnitNo());
        return result;
    }

    /**
     * Maps each notice's eleven fields into the snake_case setters of the legacy NoticeInfo in
     * source order. A null list gives an empty list.
     */
    static List<com.jalnelix.sdk.model.NoticeInfo> convertNotices(List<NoticeInfo> src) {
        final int size = src != null ? src.size() : 0;
        List<com.jalnelix.sdk.model.NoticeInfo> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.NoticeInfo notice = new com.jalnelix.sdk.model.NoticeInfo();
            NoticeInfo noticeInfo = src.get(i);
            notice.setAdd_time(noticeInfo.getAddTime());
            notice.setContent(noticeInfo.getContent());
            notice.setContent_remark(noticeInfo.getContentRemark());
            notice.setDep_name(noticeInfo.getDepName());
            notice.setIs_system(noticeInfo.getIsSystem());
            notice.setIs_top(noticeInfo.getIsTop());
            notice.setIs_urgent(noticeInfo.getIsUrgent());
            notice.setLocation(noticeInfo.getLocation());
            notice.setNotice_id(noticeInfo.getNoticeId());
            notice.setPublisher(noticeInfo.getPublisher());
            notice.setTitle(noticeInfo.getTitle());
            result.add(notice);
        }
        return result;
    }

    /**
     * Copies the same eleven notice fields as convertNotices, but into the camelCase setters of
     * NoticeDetailData. src must be non-null.
     */
    static NoticeDetailData convertNoticeDetail(com.jalnelix.sdk.modelv2.NoticeDetailData src) {
        NoticeDetailData result = new NoticeDetailData();
        {
            result.setAddTime(src.getAddTime());
            result.setContent(src.getContent());
            result.setContentRemark(src.getContentRemark());
            result.setDepName(src.getDepName());
            result.setIsSystem(src.getIsSystem());
            result.setIsTop(src.getIsTop());
            result.setIsUrgent(src.getIsUrgent());
            result.setLocation(src.getLocation());
            result.setNoticeId(src.getNoticeId());
            result.setPublisher(src.getPublisher());
            result.setTitle(src.getTitle());
        }
        return result;
    }

    /**
     * Input and output share the CallRecordInfo type. Each element's nineteen fields are copied
     * into a new instance, so setting a field on a returned item does not touch the source item. A
     * null list gives an empty list.
     */
    static List<CallRecordInfo> convertCallRecords(List<CallRecordInfo> src) {
        final int size = src != null ? src.size() : 0;
        List<CallRecordInfo> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            CallRecordInfo resultItem = new CallRecordInfo();
            CallRecordInfo callRecord = src.get(i);
            resultItem.setAnswerType(callRecord.getAnswerType());
            resultItem.setBuildingName(callRecord.getBuildingName());
            resultItem.setCallMobile(callRecord.getCallMobile());
            resultItem.setCallTime(callRecord.getCallTime());
            resultItem.setCallType(callRecord.getCallType());
            resultItem.setCallerImg(callRecord.getCallerImg());
            resultItem.setDepName(callRecord.getDepName());
            resultItem.setDoorGuid(callRecord.getDoorGuid());
            resultItem.setDoorName(callRecord.getDoorName());
            resultItem.setMobileNo(callRecord.getMobileNo());
            resultItem.setRoomId(callRecord.getRoomId());
            resultItem.setRoomNumber(callRecord.getRoomNumber());
            resultItem.setTransactionId(callRecord.getTransactionId());
            resultItem.setUnitName(callRecord.getUnitName());
            resultItem.setUserName(callRecord.getUserName());
            resultItem.setCallResult(callRecord.getCallResult());
            resultItem.setContent(callRecord.getContent());
            resultItem.setOpenDoorstatus(callRecord.getOpenDoorstatus());
            resultItem.setTitle(callRecord.getTitle());
            result.add(resultItem);
        }
        return result;
    }

    /**
     * App status and call status become text for the whole result and again for each room entry.
     * The room list getter is called once for sizing and once per item. A null room list leaves an
     * empty list on the result.
     */
    static DisturbData convertDisturb(com.jalnelix.sdk.modelv2.DisturbData src) {
        DisturbData result = new DisturbData();
        result.setAppStatus(String.valueOf(src.getAppStatus()));
        result.setCallStatus(String.valueOf(src.getCallStatus()));
        final int size = size(src.getRoomDisturbList());
        List<DisturbInfo> roomDisturbList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            DisturbInfo disturbInfo = new DisturbInfo();
            com.jalnelix.sdk.modelv2.DisturbInfo data = src.getRoomDisturbList().get(i);
            disturbInfo.setAppStatus(String.valueOf(data.getAppStatus()));
            disturbInfo.setCallStatus(String.valueOf(data.getCallStatus()));
            disturbInfo.setRoomId(data.getRoomId());
            roomDisturbList.add(disturbInfo);
        }
        result.setRoomDisturbList(roomDisturbList);
        return result;
    }

    /**
     * Turns the room's call status and disturb status into text with String.valueOf. src must be
     * non-null.
     */
    static RoomDisturbData convertRoomDisturb(com.jalnelix.sdk.modelv2.RoomDisturbData src) {
        RoomDisturbData result = new RoomDisturbData();
        result.setCallStatus(String.valueOf(src.getCallStatus()));
        result.setDisturbStatus(String.valueOf(src.getDisturbStatus()));
        return result;
    }

    /**
     * Does the same conversion as convertRoomDisturb for the all-rooms variant: call status and
     * disturb status both become text.
     */
    static AllDisturbData convertAllDisturb(com.jalnelix.sdk.modelv2.AllDisturbData src) {
        AllDisturbData result = new AllDisturbData();
        result.setCallStatus(String.valueOf(src.getCallStatus()));
        result.setDisturbStatus(String.valueOf(src.getDisturbStatus()));
        return result;
    }

    /**
     * Copies ten ID card fields. idCardNumber, issuedBy and validDate go to the snake_case setters
     * id_card_number, issued_by and valid_date, and the rest keep their names.
     */
    static IDCardData convertIdCard(com.jalnelix.sdk.modelv2.IDCardData src) {
        IDCardData result = new IDCardData();
        result.setAddress(src.getAddress());
        result.setBirthday(src.getBirthday());
        result.setGender(src.getGender());
        result.setId_card_number(src.getIdCardNumber());
        result.setImageObjectKey(src.getImageObjectKey());
        result.setIssued_by(src.getIssuedBy());
        result.setName(src.getName());
        result.setRace(src.getRace());
        result.setSide(src.getSide());
        result.setValid_date(src.getValidDate());
        return result;
    }

    /**
     * Converts each visitor record. Both img_url and img_fullurl receive the same imgUrl value,
     * and the description is always null. The open type and owner type become text, while the id,
     * time and timestamp pass through as they are.
     */
    static List<com.jalnelix.sdk.model.VisitorsInfo> convertVisitors(List<VisitorsInfo> src) {
        final int size = src != null ? src.size() : 0;
        List<com.jalnelix.sdk.model.VisitorsInfo> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.VisitorsInfo visitorsInfo = new com.jalnelix.sdk.model.VisitorsInfo();
            VisitorsInfo item = src.get(i);
            visitorsInfo.setDate(item.getDate());
            visitorsInfo.setDescription(null);
            visitorsInfo.setDoor_guid(item.getDoorGuid());
            visitorsInfo.setDoor_name(item.getDoorName());
            visitorsInfo.setId(item.getId());
            visitorsInfo.setImg_fullurl(item.getImgUrl());
            visitorsInfo.setImg_url(item.getImgUrl());
            visitorsInfo.setIs_connect(item.getIsConnect());
            visitorsInfo.setOpen_type(String.valueOf(item.getOpenType()));
            visitorsInfo.setOpen_type_info(item.getOpenTypeInfo());
            visitorsInfo.setOwner_type(String.valueOf(item.getOwnerType()));
            visitorsInfo.setRoom_id(item.getRoomId());
            visitorsInfo.setThumbnail_url(item.getThumbnailUrl());
            visitorsInfo.setTime(item.getTime());
            visitorsInfo.setTimestamp(item.getTimestamp());
            visitorsInfo.setUser_name(item.getUserName());
            result.add(visitorsInfo);
        }
        return result;
    }

    /**
     * Copies each card's fields under the same names into the legacy Cardinfo type, whose class
     * name differs only in case. A null list gives an empty list.
     */
    static List<Cardinfo> convertCards(List<CardInfo> src) {
        final int size = src != null ? src.size() : 0;
        List<Cardinfo> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            Cardinfo cardinfo = new Cardinfo();
            CardInfo info = src.get(i);
            cardinfo.setCardNumber(info.getCardNumber());
            cardinfo.setCardType(info.getCardType());
            cardinfo.setCardTypeInfo(info.getCardTypeInfo());
            cardinfo.setCardNumber(info.getCardNumber());
            cardinfo.setDepName(info.getDepName());
            cardinfo.setEndTime(info.getEndTime());
            cardinfo.setMemo(info.getMemo());
            cardinfo.setOwnerName(info.getOwnerName());
            cardinfo.setRemark(info.getRemark());
            cardinfo.setStartTime(info.getStartTime());
            cardinfo.setStatusCode(info.getStatusCode());
            cardinfo.setStatusInfo(info.getStatusInfo());
            result.add(cardinfo);
        }
        return result;
    }

    /**
     * Null-tolerant length used by most list converters. A null list counts as 0, so the caller's
     * loop runs zero times and an empty list comes back. It takes a raw List so that a list of any
     * element type can be passed.
     */
    static int size(List list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps only the city id and name of each entry. A null list gives an empty list.
     */
    static List<com.jalnelix.sdk.model.CityInfo> convertCities(List<CityInfo> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.CityInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.CityInfo result = new com.jalnelix.sdk.model.CityInfo();
            CityInfo city = src.get(i);
            result.setCityId(city.getCityId());
            result.setCityName(city.getCityName());
            results.add(result);
        }
        return results;
    }

    /**
     * Copies the location and department fields of each search hit and turns the self-auth flag
     * into text. That flag is stored as a string, not the SelfAuthInfo object used by the newer
     * variant below.
     */
    static List<com.jalnelix.sdk.model.SearchDepartment> convertSearchDepartments(
            List<SearchDepartment> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.SearchDepartment> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.SearchDepartment result = new com.jalnelix.sdk.model.SearchDepartment();
            SearchDepartment searchDepartment = src.get(i);
            // convert data
            result.setCityId(searchDepartment.getCityId());
            result.setCityName(searchDepartment.getCityName());
            result.setDepId(searchDepartment.getDepId());
            result.setDepName(searchDepartment.getDepName());
            result.setDistrictName(searchDepartment.getDistrictName());
            result.setIsSelfAuth(String.valueOf(searchDepartment.getIsSelfAuth()));
            result.setProvinceName(searchDepartment.getProvinceName());
            // add to list
            results.add(result);
        }
        return results;
    }

    /**
     * Unlike convertSearchDepartments, this variant adds a department type from sqType, the
     * district id, and a SelfAuthInfo object built from the item's self-auth data.
     */
    static List<com.jalnelix.sdk.model.SearchDepartmentNew> convertSearchDepartmentsNew(
            List<SearchDepartmentNew> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.SearchDepartmentNew> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.SearchDepartmentNew result = new com.jalnelix.sdk.model.SearchDepartmentNew();
            SearchDepartmentNew searchDepartment = src.get(i);
            // convert data
            result.setCityId(searchDepartment.getCityId());
            result.setCityName(searchDepartment.getCityName());
            result.setDepId(searchDepartment.getDepId());
            result.setDepName(searchDepartment.getDepName());
            result.setDistrictName(searchDepartment.getDistrictName());
            result.setProvinceName(searchDepartment.getProvinceName());
            result.setDepType(String.valueOf(searchDepartment.getSqType()));
            result.setDistrictId(searchDepartment.getDistrictId());
            result.setDistrictName(searchDepartment.getDistrictName());
            // A new SelfAuthInfo is built for each item, so no two results share one.
            SelfAuthInfo selfAuthInfo = new SelfAuthInfo();
            SelfAuthApplicationInfo selfAuth = searchDepartment.getSelfAuth();
            // Support is true only when isSupport equals the exact string true or 1. So 1 gives
            // true, while 0, TRUE or null give false, because equals is case-sensitive and is
            // called on the literal. Each item must carry a self-auth object, since its getters
            // are called without a null check.
            selfAuthInfo.setSupport("true".equals(selfAuth.getIsSupport()) || "1".equals(selfAuth.getIsSupport()));
            selfAuthInfo.setApplicationsCount(selfAuth.getApplicationsCount());
            result.setSelfAuth(selfAuthInfo);
            // add to list
            results.add(result);
        }
        return results;
    }

    /**
     * Maps each search room into camelCase fields, adding a department type from sqType and the
     * same self-auth mapping as convertSearchDepartmentsNew.
     */
    static List<com.jalnelix.sdk.model.SearchRoom> convertSearchRooms(List<SearchRoom> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.SearchRoom> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.SearchRoom room = new com.jalnelix.sdk.model.SearchRoom();
            SearchRoom item = src.get(i);
            room.setAuthType(String.valueOf(item.getAuthType()));
            room.setBuildingId(item.getBuildId());
            room.setBuildingName(item.getBuildName());
            room.setDepId(item.getDepId());
            room.setDepName(item.getDepName());
            room.setDepType(String.valueOf(item.getSqType()));
            room.setRoomNumber(item.getRoomNo());
            room.setRoomNumberId(item.getRoomId());
            room.setUnitId(item.getUnitId());
            room.setUnitName(item.getUnitName());
            SelfAuthInfo selfAuthInfo = new SelfAuthInfo();
            SelfAuthApplicationInfo selfAuth = item.getSelfAuth();
            // The same rule applies here: only the strings true or 1 count as supported. Each
            // item's self-auth object is read without a null check.
            selfAuthInfo.setSupport("true".equals(selfAuth.getIsSupport()) || "1".equals(selfAuth.getIsSupport()));
            selfAuthInfo.setApplicationsCount(selfAuth.getApplicationsCount());
            room.setSelfAuth(selfAuthInfo);
            results.add(room);
        }
        return results;
    }

    /**
     * appAuthFromTo becomes the app auth validity and facePaidFromTo becomes the face auth
     * validity. The auth type, face auth, free days, face pay and status become text, while the
     * price per month passes through unchanged.
     */
    static List<com.jalnelix.sdk.model.FaceSupportRoomInfo> convertFaceSupportRooms(
            List<FaceSupportRoomInfo> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.FaceSupportRoomInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.FaceSupportRoomInfo result = new com.jalnelix.sdk.model.FaceSupportRoomInfo();
            FaceSupportRoomInfo item = src.get(i);
            result.setAppAuthValidity(item.getAppAuthFromTo());
            result.setAuthType(String.valueOf(item.getAuthType()));
            result.setBuildingId(item.getBuildId());
            result.setButtonAction(item.getButtonAction());
            result.setDepId(item.getDepId());
            result.setDepName(item.getDepName());
            result.setFaceAuth(String.valueOf(item.getFaceAuth()));
            result.setFaceAuthValidity(item.getFacePaidFromTo());
            result.setFreeDays(String.valueOf(item.getFreeDays()));
            result.setIsFacePay(String.valueOf(item.getIsFacePay()));
            result.setLocation(item.getLocation());
            result.setPricePerMonth(item.getPricePerMonth());
            result.setRoomId(item.getRoomId());
            result.setStatus(String.valueOf(item.getStatus()));
            result.setUnitId(item.getUnitId());
            results.add(result);
        }
        return results;
    }

    /**
     * getFaceappSettings feeds setFaceppSettings, and the other six fields keep their names. src
     * must be non-null.
     */
    static UserFaceInfo convertUserFace(com.jalnelix.sdk.modelv2.UserFaceInfo src) {
        UserFaceInfo result = new UserFaceInfo();
        result.setFaceImgUrl(src.getFaceImgUrl());
        result.setFaceppSettings(src.getFaceappSettings());
        result.setHelpUrl(src.getHelpUrl());
        result.setMobileNo(src.getMobileNo());
        result.setNationCode(src.getNationCode());
        result.setUserName(src.getUserName());
        result.setUserPaidStatus(src.getUserPaidStatus());
        return result;
    }

    /**
     * 用户房间列表
     */
    static List<Room> convertOwnerRooms(List<OwnerRoom> src) {
        // Hands each element to convertOwnerRoom in order and returns an empty list for null
        // input.
        final int size = size(src);
        List<Room> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            results.add(convertOwnerRoom(src.get(i)));
        }
        return results;
    }

    /**
     * Uses the same mapping as convertUserRoom, including the concatenated full name with no
     * separator, but sets no auth time.
     */
    static Room convertOwnerRoom(OwnerRoom src) {
        Room result = new Room();
        result.setAutu_type(String.valueOf(src.getAuthType()));
        result.setAuth_type(String.valueOf(src.getAuthType()));
        result.setBuilding_id(src.getBuildId());
        result.setBuilding_name(src.getBuildName());
        result.setDep_id(src.getDepId());
        result.setDep_name(src.getDepName());
        result.setDep_type(String.valueOf(src.getSqType()));
        result.setRoom_full_name(src.getBuildName() + src.getUnitName() + src.getRoomNo());
        result.setRoom_number(src.getRoomNo());
        result.setRoom_number_id(src.getRoomId());
        result.setUnit_id(src.getUnitId());
        result.setUnit_name(src.getUnitName());
        return result;
    }

    /**
     * Keeps three values per room: the open-card flag as text, the room number and the room id. A
     * null list gives an empty list.
     */
    static List<RoomInfo> convertSelfAuthRooms(List<SelfAuthRoom> src) {
        final int size = size(src);
        List<RoomInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            RoomInfo result = new RoomInfo();
            SelfAuthRoom item = src.get(i);
            result.setIsOpenCard(String.valueOf(item.getIsOpenCard()));
            result.setRoomNumber(item.getRoomNo());
            result.setRoomNumberId(item.getRoomId());
            results.add(result);
        }
        return results;
    }

    static SelfAuthRoomCheckInfo convertAuthRoomCheck(AuthRoomCheckInfo src) {
        // v2 response
        SelfAuthRoomCheckInfo checkInfo = new SelfAuthRoomCheckInfo();
        // Each of the four allow and department values is turned into text with String.valueOf.
        // src must be non-null.
        checkInfo.setAllowFamilyAuthOnly(String.valueOf(src.getAllowFamilyAuthOnly()));
        checkInfo.setAllowOtherAuth(String.valueOf(src.getAllowOtherAuth()));
        checkInfo.setAllowOwnerAuth(String.valueOf(src.getAllowOwnerAuth()));
        checkInfo.setDepartmentType(String.valueOf(src.getDepartmentType()));
        return checkInfo;
    }

    /**
     * buildName and roomNo become buildingName and roomNumber, and the other fourteen fields keep
     * their names. A null list gives an empty list.
     */
    static List<com.jalnelix.sdk.model.AnswerRecordInfo> convertAnswerRecords(
            List<AnswerRecordInfo> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.AnswerRecordInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.AnswerRecordInfo result = new com.jalnelix.sdk.model.AnswerRecordInfo();
            AnswerRecordInfo item = src.get(i);
            result.setAnswerTime(item.getAnswerTime());
            result.setAnswerType(item.getAnswerType());
            result.setBuildingName(item.getBuildName());
            result.setCallerType(item.getCallerType());
            result.setCallMobile(item.getCallMobile());
            result.setCallTime(item.getCallTime());
            result.setCallType(item.getCallType());
            result.setDepName(item.getDepName());
            result.setDoorGuid(item.getDoorGuid());
            result.setDoorName(item.getDoorName());
            result.setMobileNo(item.getMobileNo());
            result.setRoomId(item.getRoomId());
            result.setRoomNumber(item.getRoomNo());
            result.setTransactionId(item.getTransactionId());
            result.setUnitName(item.getUnitName());
            result.setUserName(item.getUserName());
            results.add(result);
        }
        return results;
    }

    /**
     * The app, ID card and room card end times map from EndTime getters to _etime setters, and the
     * status code becomes text. Every other field moves to its snake_case counterpart.
     */
    static List<com.jalnelix.sdk.model.AuthApplyRecordInfo> convertAuthApplyRecords(
            List<AuthApplyRecordInfo> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.AuthApplyRecordInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.jalnelix.sdk.model.AuthApplyRecordInfo result = new com.jalnelix.sdk.model.AuthApplyRecordInfo();
            AuthApplyRecordInfo item = src.get(i);
            result.setApp_auth_etime(item.getAppAuthEndTime());
            result.setApply_identity(item.getApplyIdentity());
            result.setApply_person(item.getApplyPerson());
            result.setApply_time(item.getApplyTime());
            result.setCity_name(item.getCityName());
            result.setDep_name(item.getDepName());
            result.setId_card_auth_etime(item.getIdCardAuthEndTime());
            result.setMobile_no(item.getMobileNo());
            result.setReview_reason(item.getReviewReason());
            result.setRoom_card_auth_etime(item.getRoomCardAuthEndTime());
            result.setRoom_full_name(item.getRoomFullName());
            result.setSelf_help_status(item.getSelfHelpStatus());
            result.setStatus_code(String.valueOf(item.getStatusCode()));
            result.setStatus_info(item.getStatusInfo());
            result.setVerification_code(item.getVerificationCode());
            results.add(result);
        }
        return results;
    }

    /**
     * Fills the same OtherAuthDetail type as convertOtherAuthApplication, but with the opposite
     * optional fields. Here the app auth from, to and validity are set, while the manager number
     * and review are always null. trueName becomes cardName in both methods.
     */
    static OtherAuthDetail convertOtherAuthBindDetail(
            OtherAuthBindDetail src) {
        OtherAuthDetail result = new OtherAuthDetail();
        result.setAppAuthTimeFrom(src.getAppAuthFrom());
        result.setAppAuthTimeTo(src.getAppAuthTo());
        // The validity value becomes text with String.valueOf, while the from and to values above
        // are copied as they are.
        result.setAppAuthTimeValid(String.valueOf(src.getAppAuthTimeValid()));
        result.setAuthType(String.valueOf(src.getAuthType()));
        result.setBirthday(src.getBirthday());
        result.setBuildingName(src.getBuildName());
        result.setCardName(src.getTrueName());
        result.setCardNo(src.getCardNo());
        result.setCityName(src.getCityName());
        result.setCreateTime(src.getCreateTime());
        result.setDepName(src.getDepName());
        result.setDepType(String.valueOf(src.getSqType()));
        result.setGender(src.getGender());
        result.setManagerNumber(null);
        result.setMobileNo(src.getMobileNo());
        result.setNation(src.getNation());
        result.setNationCode(src.getNationCode());
        result.setRecordId(src.getRecordId());
        result.setReview(null);
        result.setRoomNumber(src.getRoomNo());
        result.setRoomNumberId(src.getRoomId());
        result.setStatus(String.valueOf(src.getStatus()));
        result.setUnitName(src.getUnitName());
        result.setUserName(src.getUserName());
        result.setValidity(src.getValidity());
        return result;
    }

    /**
     * In this variant the app auth from, to and validity are always null. The manager number comes
     * from getManageNumber and the review from getReview.
     */
    static OtherAuthDetail convertOtherAuthApplication(
            OtherAuthApplicationDetail src) {
        OtherAuthDetail result = new OtherAuthDetail();
        result.setAppAuthTimeFrom(null);
        result.setAppAuthTimeTo(null);
        result.setAppAuthTimeValid(null);
        result.setAuthType(String.valueOf(src.getAuthType()));
        result.setBirthday(src.getBirthday());
        result.setBuildingName(src.getBuildName());
        result.setCardName(src.getTrueName());
        result.setCardNo(src.getCardNo());
        result.setCityName(src.getCityName());
        result.setCreateTime(src.getCreateTime());
        result.setDepName(src.getDepName());
        result.setDepType(String.valueOf(src.getSqType()));
        result.setGender(src.getGender());
        result.setManagerNumber(src.getManageNumber());
        result.setMobileNo(src.getMobileNo());
        result.setNation(src.getNation());
        result.setNationCode(src.getNationCode());
        result.setRecordId(src.getRecordId());
        result.setReview(src.getReview());
        result.setRoomNumber(src.getRoomNo());
        result.setRoomNumberId(src.getRoomId());
        result.setStatus(String.valueOf(src.getStatus()));
        result.setUnitName(src.getUnitName());
        result.setUserName(src.getUserName());
        result.setValidity(src.getValidity());
        return result;
    }

    /**
     * Hands each element to convertOtherAuth in order and returns an empty list for null input.
     */
    static List<com.jalnelix.sdk.model.OtherAuthInfo> convertOtherAuthInfos(
            List<OtherAuthInfo> src) {
        final int size = size(src);
        List<com.jalnelix.sdk.model.OtherAuthInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            results.add(convertOtherAuth(src.get(i)));
        }
        return results;
    }

    /**
     * Copies the top-level fields of one auth record and turns its auth type and status into text.
     */
    static com.jalnelix.sdk.model.OtherAuthInfo convertOtherAuth(OtherAuthInfo src) {
        com.jalnelix.sdk.model.OtherAuthInfo result = new com.jalnelix.sdk.model.OtherAuthInfo();
        result.setAppAuthValidity(src.getAppAuthFromTo());
        result.setAuthType(String.valueOf(src.getAuthType()));
        result.setCreatedAt(src.getCreatedAt());

        // The nested house info is read without a null check, so src must carry one. Its values
        // are copied into a new nested HouseInfo through public fields.
        OtherAuthInfo.HouseInfo houseInfo = src.getHouseInfo();
        com.jalnelix.sdk.model.OtherAuthInfo.HouseInfo houseInfo2 = new com.jalnelix.sdk.model.OtherAuthInfo.HouseInfo();
        houseInfo2.buildingName = houseInfo.getBuildName();
        houseInfo2.depName = houseInfo.getDepName();
        houseInfo2.roomNumber = houseInfo.getRoomNo();
        houseInfo2.roomNumberId = houseInfo.getRoomId();
        houseInfo2.unitName = houseInfo.getUnitName();
        result.setHouseInfo(houseInfo2);

        result.setMobileNo(src.getMobileNo());
        result.setNationCode(src.getNationCode());
        result.setRecordId(src.getRecordId());
        result.setRecordType(src.getRecordType());
        result.setStatus(String.valueOf(src.getStatus()));
        result.setUserName(src.getUserName());
        return result;
    }

    /**
     * Hands each element to convertSelfAuth in order and returns an empty list for null input.
     */
    static List<SelfAuthApplicationRecordInfo> convertSelfAuthInfos(List<com.jalnelix.sdk.modelv2.SelfAuthInfo> src) {
        final int size = size(src);
        List<SelfAuthApplicationRecordInfo> results = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            results.add(convertSelfAuth(src.get(i)));
        }
        return results;
    }

    /**
     * Builds one application record from a v2 self-auth entry. The auth type and status become
     * text, and the created time and review are copied.
     */
    static SelfAuthApplicationRecordInfo convertSelfAuth(com.jalnelix.sdk.modelv2.SelfAuthInfo src) {
        SelfAuthApplicationRecordInfo result = new SelfAuthApplicationRecordInfo();
        result.setAuthType(String.valueOf(src.getAuthType()));
        result.setCreatedAt(src.getCreatedAt());

        // House info is read without a null check and copied field by field into a new nested
        // object. sqType is stored as the depType text, and the manager phone comes along.
        com.jalnelix.sdk.modelv2.SelfAuthInfo.HouseInfoBean houseInfo = src.getHouseInfo();
        SelfAuthApplicationRecordInfo.HouseInfo houseInfo2 = new SelfAuthApplicationRecordInfo.HouseInfo();
        houseInfo2.buildingName = houseInfo.getBuildName();
        houseInfo2.cityName = houseInfo.getCityName();
        houseInfo2.depName = houseInfo.getDepName();
        houseInfo2.depType = String.valueOf(houseInfo.getSqType());
        houseInfo2.managerTel = houseInfo.getManagerTel();
        houseInfo2.roomNumber = houseInfo.getRoomNo();
        houseInfo2.roomNumberId = houseInfo.getRoomId();
        houseInfo2.unitName = houseInfo.getUnitName();
        result.setHouseInfo(houseInfo2);

        // The record id is taken from usaId, which this source type uses in place of a recordId
        // getter.
        result.setRecordId(src.getUsaId());
        result.setReview(src.getReview());
        result.setStatus(String.valueOf(src.getStatus()));

        // ID card info must also be present, since its getters are called directly. Its birthday,
        // card number, gender, nation and validity are copied into a new nested IDCardInfo through
        // public fields.
        com.jalnelix.sdk.modelv2.SelfAuthInfo.IdCardInfoBean idCardInfo = src.getIdCardInfo();
        SelfAuthApplicationRecordInfo.IDCardInfo idCardInfo2 = new SelfAuthApplicationRecordInfo.IDCardInfo();
        idCardInfo2.birthday = idCardInfo.getBirthday();
        idCardInfo2.cardNo = idCardInfo.getCardNo();
        idCardInfo2.gender = idCardInfo.getGender();
        idCardInfo2.nation = idCardInfo.getNation();
        idCardInfo2.validity = idCardInfo.getValidity();
        result.setIdCardInfo(idCardInfo2);

        result.setUserName(src.getUserName());
        return result;
    }

}
