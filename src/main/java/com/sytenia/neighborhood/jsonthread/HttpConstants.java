/*
 * Maps server calls to fixed rows of settings, so request code can pick an HttpInterfaceType and
 * read off its full URL, message code, method code, header switch and reply class. getUrl calls
 * getBaseUrl again on every use. MARKET_URL and ZHIFUBAO_ZHIFU_BACK are built only once, when the
 * class is first loaded. A base set through the system property after that point therefore reaches
 * the enum URLs but not those two strings. Beyond the enum rows and these two constants, nothing
 * here holds state.
 */
package com.sytenia.neighborhood.jsonthread;

import com.galvivik.xinghe.BuildConfig;
import com.elmemex.mvvm.ui.door.bean.OpenDoorV2Bean;
import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean;
import com.elmemex.mvvm.ui.myhouse.bean.SetRenterOrMemberBean;
import com.elmemex.mvvm.ui.payrecord.bean.GetInvoiceManagerUrlRespBean;
import com.elmemex.mvvm.ui.xll.bean.XllAboutMeBean;
import com.elmemex.mvvm.ui.xll.bean.XllMyNewsTopicBean;
import com.elmemex.mvvm.ui.xll.bean.XllMyVideoBean;
import com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean;
import com.elmemex.mvvm.ui.xll.bean.XllNewsDetailBean;
import com.sytenia.neighborhood.community.model.RulesBean;
import com.sytenia.neighborhood.community.model.TopicBannerBean;
import com.sytenia.neighborhood.community.model.TopicBean;
import com.sytenia.neighborhood.community.model.TopicTitleBean;
import com.sytenia.neighborhood.education.model.MonitorDeviceBean;
import com.sytenia.neighborhood.education.model.MonitorDeviceListBean;
import com.sytenia.neighborhood.groupon.bean.AddGroup;
import com.sytenia.neighborhood.groupon.bean.AddOrder;
import com.sytenia.neighborhood.groupon.bean.ChooseAdress;
import com.sytenia.neighborhood.groupon.bean.ChooseAdressResult;
import com.sytenia.neighborhood.groupon.bean.EvaInfo;
import com.sytenia.neighborhood.groupon.bean.OrderInfobean;
import com.sytenia.neighborhood.groupon.bean.OrderLists;
import com.sytenia.neighborhood.groupon.bean.OrderNum;
import com.sytenia.neighborhood.model.BaseResponse;
import com.sytenia.neighborhood.model.adv.PropertyADsBean;
import com.sytenia.neighborhood.model.adv.PropertyAdInfoBean;
import com.sytenia.neighborhood.model.advicefeedback.AdviceFeedbackBean;
import com.sytenia.neighborhood.model.advicerepair.AdviceRepairIntrosBean;
import com.sytenia.neighborhood.model.advicerepair.OrderTypeBean;
import com.sytenia.neighborhood.model.advicerepair.PropertyRepairAdviceBean;
import com.sytenia.neighborhood.model.bill.CodeDetailBean;
import com.sytenia.neighborhood.model.bill.PayInAdvanceBean;
import com.sytenia.neighborhood.model.bill.PayRecordBean;
import com.sytenia.neighborhood.model.bill.PreFindFixedAmountBean;
import com.sytenia.neighborhood.model.bill.PropertyFeeBean;
import com.sytenia.neighborhood.model.bind.ApplyInfoBean;
import com.sytenia.neighborhood.model.bind.ApplyRoomBean;
import com.sytenia.neighborhood.model.bind.BindBuildAndUnitBean;
import com.sytenia.neighborhood.model.bind.BindRoomBean;
import com.sytenia.neighborhood.model.bind.CommunityInfoBean;
import com.sytenia.neighborhood.model.doormaster.FaceInfoBean;
import com.sytenia.neighborhood.model.doormaster.GenKeyInfoBean;
import com.sytenia.neighborhood.model.doormaster.OpenDoorBean;
import com.sytenia.neighborhood.model.doormaster.OpenDoorRemoteBean;
import com.sytenia.neighborhood.model.doormaster.OperationListBean;
import com.sytenia.neighborhood.model.groupon.GoodsCommentBean;
import com.sytenia.neighborhood.model.groupon.GoodsDetailBean;
import com.sytenia.neighborhood.model.groupon.GoodsListInfoWrapper;
import com.sytenia.neighborhood.model.groupon.GrouponInfos;
import com.sytenia.neighborhood.model.home.HomeFunctionBean;
import com.sytenia.neighborhood.model.neighbor.AdviceFeedbackInfosBean;
import com.sytenia.neighborhood.model.neighbor.CheckUpdateInfo;
import com.sytenia.neighborhood.model.neighbor.PropertyMyReplyInfos;
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhelpDetailReplys;
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhelpDetails;
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhelpInfos;
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhepDetailChildReplyRootPost;
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhepDetailReplyRootPost;
import com.sytenia.neighborhood.model.notic.HomeAllNoticeBean;
import com.sytenia.neighborhood.model.notic.PropertyNoticDetailBean;
import com.sytenia.neighborhood.model.notic.PropertyNoticInfosBean;
import com.sytenia.neighborhood.model.parking.AddOrderResult;
import com.sytenia.neighborhood.model.parking.AgreementBean;
import com.sytenia.neighborhood.model.parking.AppointmentBean;
import com.sytenia.neighborhood.model.parking.MonthCardInfoBean;
import com.sytenia.neighborhood.model.parking.PayOrderHistoryListBean;
import com.sytenia.neighborhood.model.parking.RegisterCardBean;
import com.sytenia.neighborhood.model.parking.TemParkInfo;
import com.sytenia.neighborhood.model.property.ManchongBean;
import com.sytenia.neighborhood.model.property.MyCommunityInfos;
import com.sytenia.neighborhood.model.property.PropertyActivitiesDetailBean;
import com.sytenia.neighborhood.model.property.PropertyActivitiesIntros;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyCommunityInfos;
import com.sytenia.neighborhood.model.property.PropertyDistricInfors;
import com.sytenia.neighborhood.model.property.PropertyFileUploads;
import com.sytenia.neighborhood.model.property.PropertyNeiInvestigationInfosBean;
import com.sytenia.neighborhood.model.property.PropertyNeiInvestigationIntrosBean;
import com.sytenia.neighborhood.model.property.PropertyYellowPages;
import com.sytenia.neighborhood.model.property.bill.BillBillBeforPay;
import com.sytenia.neighborhood.model.propertyPraise.OrgOrUserCommentListBean;
import com.sytenia.neighborhood.model.propertyPraise.PropertyAndUserListBean;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseInfo;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMain;
import com.sytenia.neighborhood.model.redpacket.RpDataBean;
import com.sytenia.neighborhood.model.redpacket.ZFBAuthInfo;
import com.sytenia.neighborhood.model.user.UserBaseBean;
import com.sytenia.neighborhood.model.user.UserBaseInfoBean;
import com.sytenia.neighborhood.model.user.UserCardInfosBean;
import com.sytenia.neighborhood.model.user.UserBean;
import com.sytenia.neighborhood.model.user.UserDefaultCmtyInfoBean;
import com.sytenia.neighborhood.model.usercommunity.AddMemberBean;
import com.sytenia.neighborhood.model.usercommunity.AddMyCommunityBean;
import com.sytenia.neighborhood.model.usercommunity.AuditCountBean;
import com.sytenia.neighborhood.model.usercommunity.CitysBean;
import com.sytenia.neighborhood.model.usercommunity.MyCommunityBean;
import com.sytenia.neighborhood.model.usercommunity.PropertyCustomerInfos;
import com.sytenia.neighborhood.myservice.bean.QuesBean;
import com.sytenia.neighborhood.parking.model.CarListBean;
import com.sytenia.neighborhood.parking.model.ExplainBean;
import com.sytenia.neighborhood.parking.model.MonthBean;
import com.sytenia.neighborhood.parking.model.ParkDiscountBean;
import com.sytenia.neighborhood.parking.model.TempStopBean;

/**
 * The Volley endpoints of the app server. Each HttpInterfaceType holds the Handler message code
 * (flag) that JsonThread posts the result under, the path below the server base, the http method
 * (1 GET, 2 POST, 4 signed GET, 5 signed POST, 6 image upload), whether the common headers go
 * along, and the class the JSON reply is parsed into.
 */
public class HttpConstants {

    /**
     * The app server base ending in "/cmty_http/": the system property app.server.base when set
     * (a test or a local server), else BuildConfig.BASE_URL.
     */
    public static String getBaseUrl() {
        // System.getProperty returns the second argument only when the key is unset, so a value
        // set for app.server.base always wins over the build value. The value is read afresh on
        // every call, not cached.
        String base = System.getProperty("app.server.base", BuildConfig.BASE_URL);
        // Adds one slash only when it is missing, so the relative paths below, which have no
        // leading slash, join cleanly: a base "B/cmty_http" becomes "B/cmty_http/", and getUrl for
        // FLAG_SEND_SMS then gives "B/cmty_http/user/sendSms". A base that already ends in "/" is
        // returned unchanged.
        return base.endsWith("/") ? base : base + "/";
    }

    /** The mall's login entry; callers append the query ("act=login&op=fromneighbour&..."). */
    public static final String MARKET_URL = getBaseUrl() + "market/index.php?";
    /** Where Alipay reports a finished payment. */
    public static final String ZHIFUBAO_ZHIFU_BACK = getBaseUrl() + "pay/alipayNotify";

    /**
     * Each constant is one endpoint, built from five arguments in this order: flag, path, method
     * code, header switch and reply class. Every row with method code 4, 5 or 6 passes true for
     * the header switch, so only the code 1 and code 2 rows can skip the common headers.
     */
    public enum HttpInterfaceType {
        /**
         * Flag values are not unique across rows, so code that routes a result by flag alone
         * cannot tell rows with the same flag apart. Before giving a new row a number, search the
         * list for that number.
         */
        ADD_PARK_VIP_MONTH(1080201, "park/addParkVipMonth", 5, true, BaseResponse.class),
        FIND_ESTATE_CUSTOMER_TOLL(3000001, "pay/findEstateCustomerToll", 4, true, PropertyBaseBean.class),
        FIND_FIXED_AMOUNT(1070023, "pay/findFixedAmount", 4, true, PreFindFixedAmountBean.class),
        FIND_PRE_SHOULD_AMOUNT(1070022, "pay/findPreShouldAmount", 4, true, BaseResponse.class),
        FLAG_ADDACTIVITY(1000203, "property/addactivity", 5, true, PropertyBaseBean.class),
        /**
         * FLAG_ADDADD_ADDRESS and FLAG_ADD_ADDRESS are different paths with different reply
         * classes: this one parses into ChooseAdressResult, as FLAG_EDIT_ADDRESS does, while
         * FLAG_ADD_ADDRESS parses into ChooseAdress.
         */
        FLAG_ADDADD_ADDRESS(1020008, "groupon/addaddAddress", 5, true, ChooseAdressResult.class),
        FLAG_ADDMEMBER(1000102, "property/addmember", 5, true, PropertyBaseBean.class),
        FLAG_ADDNEIGHBOR(10002004, "neighbor/addneighbor", 5, true, PropertyBaseBean.class),
        FLAG_ADDPROLEMFEEDBACK(10005001, "property/addprolemfeedback", 5, true, PropertyBaseBean.class),
        FLAG_ADDREPLY(10002010, "neighbor/addreply", 5, true, PropertyNearbyhepDetailReplyRootPost.class),
        FLAG_ADDSERVICEORDER(10003001, "groupon/addserviceorder", 5, true, PropertyBaseBean.class),
        FLAG_ADD_ADDRESS(1020005, "groupon/addAddress", 5, true, ChooseAdress.class),
        FLAG_ADD_AVD_STAY_AND_CLICK(3000002, "property/addAvdStayAndClick", 5, true, PropertyBaseBean.class),
        FLAG_ADD_CARD(1007012, "park/addCard", 5, true, PropertyBaseBean.class),
        FLAG_ADD_CAR_APPOINTMENT(1060011, "park/addCarAppointment", 5, true, PropertyBaseBean.class),
        FLAG_ADD_HOUSE_BUYERS(21000012, "property/addHouseBuyers", 5, true, PropertyBaseBean.class),
        FLAG_ADD_MEMBER(100114, "property/addMember", 5, true, AddMemberBean.class),
        FLAG_ADD_ORDER(1020004, "groupon/addOrder", 5, true, AddOrder.class),
        FLAG_ADD_REPAIR_PAY_ORDER(10003010, "pay/addRepairPayOrder", 5, true, BillBillBeforPay.class),
        FLAG_ADD_SHARE_GOOD_HOUSE(21000013, "property/addShareGoodHouse", 5, true, PropertyBaseBean.class),
        FLAG_ADD_USER_COMMUNITY(10070008, "property/addUserCommunity", 5, true, AddMyCommunityBean.class),
        FLAG_AGREEMENT(10070017, "park/agreement", 5, true, AgreementBean.class),
        FLAG_APPLY_ROOM(1009014, "property/applyRoom", 5, true, ApplyRoomBean.class),
        FLAG_APPRAISE(10003005, "property/appraise", 5, true, PropertyBaseBean.class),
        FLAG_BANNER_CLICK_INFO(10060016, "property/bannerClickInfo", 5, true, PropertyBaseBean.class),
        FLAG_CANCELLATION_USER(10060014, "user/cancellationUser", 5, true, PropertyFileUploads.class),
        FLAG_CANCEL_PARK_REMIND(1040005, "park/cancelParkRemind", 5, true, PropertyBaseBean.class),
        FLAG_CANCEL_RED_PACKET(3000003, "groupon/cancelRedPacket", 5, true, PropertyBaseBean.class),
        FLAG_CANCLEAPPLYED(1000205, "property/cancleapplyed", 5, true, PropertyBaseBean.class),
        FLAG_CARDLIST(10070003, "park/cardlist", 4, true, UserCardInfosBean.class),
        FLAG_CHANGE_NICKNAME(10060010, "user/changeNickname", 5, true, UserBaseBean.class),
        FLAG_CHECK_CAN_APPLY(1009015, "property/checkCanApply", 4, true, PropertyBaseBean.class),
        FLAG_CHECK_UPDATE(10006001, "user/checkUpdate", 4, true, CheckUpdateInfo.class),
        FLAG_COMMIT_EVA(1021000, "groupon/commitEva", 5, true, PropertyBaseBean.class),
        FLAG_DEFAULT_ADDRESS(1020006, "groupon/defaultAddress", 5, true, PropertyBaseBean.class),
        FLAG_DELETEMEMBER(1000103, "property/deletemember", 5, true, PropertyBaseBean.class),
        FLAG_DELETE_MY_NEWS_TOPIC_COMMENT_URL(2000007, "neighbor/deleteMyNewsTopicComment", 5, true, PropertyBaseBean.class),
        FLAG_DELMYREPLY(10002014, "neighbor/delmyreply", 5, true, PropertyBaseBean.class),
        FLAG_DELNEIGHBOR(10002003, "neighbor/delneighbor", 5, true, PropertyBaseBean.class),
        FLAG_DEL_APPLICATION_RECORD(1009022, "property/delApplicationRecord", 5, true, PropertyBaseBean.class),
        FLAG_DEL_APPLY(1009019, "property/delApply", 5, true, PropertyBaseBean.class),
        FLAG_DEL_USER_COMMUNITY(10070009, "property/delUserCommunity", 5, true, PropertyBaseBean.class),
        FLAG_DETELE_ADDRESS(1020007, "groupon/deteleAddress", 5, true, PropertyBaseBean.class),
        FLAG_DETELE_MY_VIDEO_URL(2000009, "neighbor/deteleMyVideo", 5, true, PropertyBaseBean.class),
        FLAG_DETELE_ORDER(1021200, "groupon/deteleOrder", 5, true, PropertyBaseBean.class),
        FLAG_EDIT_ADDRESS(1020009, "groupon/editAddress", 5, true, ChooseAdressResult.class),
        FLAG_EDIT_APPLY(1009020, "property/editApply", 5, true, ApplyRoomBean.class),
        FLAG_EXTEND_ORDER(1021100, "groupon/extendOrder", 5, true, PropertyBaseBean.class),
        FLAG_FENG_ZHU_SHOU(1011100, "property/fengZhuShou", 5, true, ManchongBean.class),
        FLAG_FIND_RED_PACKET(3000004, "groupon/findRedPacket", 4, true, RpDataBean.class),
        FLAG_GENERATEKEY(1008011, "door/generatekey", 5, true, GenKeyInfoBean.class),
        FLAG_GETACTIVITYDETAILSBYID(1000202, "property/getactivitydetailsbyid", 4, true, PropertyActivitiesDetailBean.class),
        FLAG_GETACTIVITYLISTFORPAGE(1000201, "property/getactivitylistforpage", 4, true, PropertyActivitiesIntros.class),
        FLAG_GETAUDITCOUNT(10060014, "property/getauditcount", 4, true, AuditCountBean.class),
        FLAG_GETCITYLIST(100700010, "property/getcitylist", 4, true, CitysBean.class),
        FLAG_GETCOMMUNITYLIST(1000100, "property/getcommunitylist", 4, true, PropertyCommunityInfos.class),
        FLAG_GETCOMMUNITYRIGHTS(3000005, "property/getcommunityrights", 4, true, PropertyBaseBean.class),
        FLAG_GETCUSTOMERINFO(1000104, "property/getcustomerinfo", 4, true, PropertyCustomerInfos.class),
        FLAG_GETGOODHOUSEREFLIST(3000006, "property/getgoodhousereflist", 4, true, PropertyBaseBean.class),
        FLAG_GETINFTYPEINFOLISTFORPAGE(10002019, "property/getinftypeinfolistforpage", 4, true, PropertyYellowPages.class),
        FLAG_GETMONITORDEVICE(1080001, "door/getmonitordevice", 4, true, MonitorDeviceListBean.class),
        FLAG_GETMONITORDEVICE_STATUS(1080001, "door/getmonitordeviceStatus", 4, true, MonitorDeviceBean.class),
        /**
         * FLAG_GETMONTHCARDLIST and FLAG_GET_MONTH_CARD share both flag 10070001 and reply class
         * MonthCardInfoBean, so a handler keyed on the flag parses and treats both replies the
         * same way.
         */
        FLAG_GETMONTHCARDLIST(10070001, "park/getmonthcardlist", 4, true, MonthCardInfoBean.class),
        FLAG_GETMONTHCARDPAYHISTROY(10070002, "park/getmonthcardpayhistroy", 4, true, PayOrderHistoryListBean.class),
        FLAG_GETMYRELATELISTFORPAGE(10002007, "neighbor/getmyrelatelistforpage", 4, true, PropertyMyReplyInfos.class),
        FLAG_GETMYREPLYLISTFORPAGE(10002006, "neighbor/getmyreplylistforpage", 4, true, PropertyMyReplyInfos.class),
        FLAG_GETMYROOMINFO(1001010, "pay/getmyroominfo", 4, true, MyCommunityInfos.class),
        FLAG_GETMYTOPIC(10002005, "neighbor/getmytopic", 4, true, PropertyNearbyhelpInfos.class),
        FLAG_GETNEIGHBORDETAILSBYID(1002002, "neighbor/getneighbordetailsbyid", 4, true, PropertyNearbyhelpDetails.class),
        FLAG_GETNEIGHBORDETAILSREPLY(10002013, "neighbor/getneighbordetailsreply", 4, true, PropertyNearbyhelpDetailReplys.class),
        FLAG_GETNEIGHBORLISTFORPAGE(1002001, "neighbor/getneighborlistforpage", 4, true, PropertyNearbyhelpInfos.class),
        FLAG_GETNEIINVESTIGATIONLISTFORPAGE(1000601, "property/getneiinvestigationlistforpage", 4, true, PropertyNeiInvestigationIntrosBean.class),
        FLAG_GETNOTICELISTFORPAGE(100107, "property/getnoticelistforpage", 4, true, PropertyNoticInfosBean.class),
        FLAG_GETORGORUSERCOMMENTLIST(10004002, "neighbor/getorgorusercommentlist", 4, true, OrgOrUserCommentListBean.class),
        FLAG_GETPROPERTYANDUSERLIST(10004001, "property/getpropertyanduserlist", 4, true, PropertyAndUserListBean.class),
        FLAG_GETROOMINFO(1000101, "pay/getroominfo", 4, true, PropertyCommunityInfos.class),
        FLAG_GETSERVICEORDERINFO(10003003, "property/getserviceorderinfo", 4, true, PropertyRepairAdviceBean.class),
        FLAG_GET_ADD_CAR(1060003, "park/getAddCar", 4, true, PropertyBaseBean.class),
        FLAG_GET_ADVANCE_BALANCE(1070020, "pay/getAdvanceBalance", 4, true, PayInAdvanceBean.class),
        FLAG_GET_ADVERTISE_DETAIL(10060017, "property/getAdvertiseDetail", 4, true, PropertyAdInfoBean.class),
        FLAG_GET_ADVICE_FEEDBACK_LIST(1011001, "property/getAdviceFeedbackList", 4, true, AdviceFeedbackBean.class),
        FLAG_GET_ALL_NOTICE(100115, "property/getAllNotice", 4, true, HomeAllNoticeBean.class),
        FLAG_GET_APPLY_LIST(1009016, "property/getApplyList", 4, true, ApplyInfoBean.class),
        FLAG_GET_APPRAISE(3000007, "property/getAppraise", 4, true, PropertyBaseBean.class),
        /**
         * FLAG_GET_ARREAR_BILL and FLAG_GET_PAIDUP_BILL both parse into PropertyFeeBean but carry
         * different flags, 104106 and 104107, so one handler can share the parsing and still tell
         * the two lists apart.
         */
        FLAG_GET_ARREAR_BILL(104106, "pay/getArrearBill", 4, true, PropertyFeeBean.class),
        FLAG_GET_BUILD_AND_UNIT(1009012, "property/getBuildAndUnit", 4, true, BindBuildAndUnitBean.class),
        FLAG_GET_CAR_APPOINTMENTS(1060010, "park/getCarAppointments", 4, true, AppointmentBean.class),
        FLAG_GET_CAR_LIST(1060001, "park/getCarList", 4, true, CarListBean.class),
        FLAG_GET_CAR_MONTH_INFO(1060005, "park/getCarMonthInfo", 4, true, MonthBean.class),
        /**
         * Seven rows parse their reply into BillBillBeforPay: this one,
         * FLAG_GET_CAR_TEMP_STOP_PAY, FLAG_ADD_REPAIR_PAY_ORDER, FLAG_GROUPON_PAY_ORDER,
         * FLAG_PARKING_PAY_ORDER, FLAG_PAY_BEFOREHANDPAY and FLAG_PAY_IN_ADVANCE. A change to that
         * class's fields therefore affects how all seven replies are read, whichever method code
         * each uses.
         */
        FLAG_GET_CAR_MONTH_STOP_PAY(1060008, "park/getCarMonthStopPay", 4, true, BillBillBeforPay.class),
        FLAG_GET_CAR_TEMP_STOP(1060006, "park/getCarTempStop", 4, true, TempStopBean.class),
        FLAG_GET_CAR_TEMP_STOP_PAY(1060007, "park/getCarTempStopPay", 4, true, BillBillBeforPay.class),
        FLAG_GET_COMMIT_APPRAISE(3000008, "property/getCommitAppraise", 4, true, PropertyBaseBean.class),
        FLAG_GET_COMMUNITY_INFO_FROM_ROOM_ID(1009021, "property/getCommunityInfoFromRoomId", 4, true, CommunityInfoBean.class),
        FLAG_GET_COUPON_DETAIL(1070002, "pay/getCouponDetail", 4, true, CodeDetailBean.class),
        FLAG_GET_COUPON_LIST(3000009, "pay/getCouponList", 4, true, PropertyBaseBean.class),
        FLAG_GET_DELETE_MONTH_CARD(3000010, "park/getDeleteMonthCard", 4, true, PropertyBaseBean.class),
        FLAG_GET_DETELE_CAR(1060002, "park/getDeteleCar", 4, true, PropertyBaseBean.class),
        FLAG_GET_DOOR_OPERATION_LIST(2000000, "door/getDoorOperationList", 4, true, OperationListBean.class),
        FLAG_GET_EXPLAIN(1040004, "park/getExplain", 4, true, ExplainBean.class),
        FLAG_GET_FACE_STATUS(1008013, "door/getFaceStatus", 4, true, FaceInfoBean.class),
        FLAG_GET_GOODS_COMMENT_LIST(1020013, "groupon/getGoodsCommentList", 4, true, GoodsCommentBean.class),
        FLAG_GET_GOODS_DETAIL(1020100, "groupon/getGoodsDetail", 4, true, GoodsDetailBean.class),
        FLAG_GET_GOODS_GROUP_LIST(1020014, "groupon/getGoodsGroupList", 4, true, AddGroup.class),
        FLAG_GET_HOME_ANNOUNCE(3000011, "property/getHomeAnnounce", 4, true, PropertyBaseBean.class),
        FLAG_GET_HOME_FUNCTIONS(100116, "property/getHomeFunctions", 4, true, HomeFunctionBean.class),
        FLAG_GET_HOME_TOPIC(3000012, "neighbor/getHomeTopic", 4, true, PropertyBaseBean.class),
        FLAG_GET_HOUSE_KEEPER_LIST(3000013, "property/getHouseKeeperList", 4, true, PropertyBaseBean.class),
        FLAG_GET_INVOICE_MANAGER_URL(2000000, "pay/getInvoiceManager", 4, true, GetInvoiceManagerUrlRespBean.class),
        FLAG_GET_MC_OVER_REMIND(3000014, "park/getMcOverRemind", 4, true, PropertyBaseBean.class),
        FLAG_GET_MONTH_CARD(10070001, "park/getMonthCard", 4, true, MonthCardInfoBean.class),
        FLAG_GET_MY_APPLY_LIST(1009017, "property/getMyApplyList", 4, true, ApplyInfoBean.class),
        FLAG_GET_MY_FAVOURITE_NEWS_TOPIC_COMMENT_URL(2000010, "neighbor/getMyFavouriteNewsTopicComment", 4, true, XllMyNewsTopicBean.class),
        FLAG_GET_MY_NEWS_TOPIC_COMMENT_URL(2000006, "neighbor/getMyNewsTopicComment", 4, true, XllMyNewsTopicBean.class),
        FLAG_GET_MY_VIDEO_URL(2000008, "neighbor/getMyVideo", 4, true, XllMyVideoBean.class),
        /**
         * Although its name and path begin with "get", this row uses method code 5 (signed POST).
         * The method comes from this number, never from the name, so read the code before assuming
         * how a row is sent.
         */
        FLAG_GET_NEWS_ADD_TOPIC_COMMENT_URL(2000005, "neighbor/getNewsAddTopicComment", 5, true, BaseResponse.class),
        FLAG_GET_NEWS_DELETE_MY_COMMENT_URL(2000015, "neighbor/getNewsDeleteMyComment", 4, true, PropertyBaseBean.class),
        FLAG_GET_NEWS_MY_REPLY_LIST_URL(2000012, "neighbor/getNewsMyReplyList", 4, true, XllAboutMeBean.class),
        FLAG_GET_NEWS_MY_UNREAD_REPLY_LIST_URL(3000015, "neighbor/getNewsMyUnreadReplyList", 4, true, PropertyBaseBean.class),
        FLAG_GET_NEWS_REPLY_MY_LIST_URL(2000013, "neighbor/getNewsReplyMyList", 4, true, XllAboutMeBean.class),
        FLAG_GET_NEWS_TOPIC_COMMENT_URL(2000004, "neighbor/getNewsTopicComment", 4, true, XllNewsCommentBean.class),
        FLAG_GET_NEWS_TOPIC_DETAIL_URL(2000001, "neighbor/getNewsTopicDetail", 4, true, XllNewsDetailBean.class),
        FLAG_GET_NEWS_TOPIC_UPDATE_FAVOURITE_URL(2000003, "neighbor/getNewsTopicUpdateFavourite", 4, true, PropertyBaseBean.class),
        FLAG_GET_NEWS_TOPIC_UPDATE_LIKE_URL(2000002, "neighbor/getNewsTopicUpdateLike", 4, true, PropertyBaseBean.class),
        FLAG_GET_ORDER_TYPE_LIST(10003011, "groupon/getOrderTypeList", 4, true, OrderTypeBean.class),
        FLAG_GET_PAIDUP_BILL(104107, "pay/getPaidupBill", 4, true, PropertyFeeBean.class),
        FLAG_GET_PARK_DISCOUNT_INFO(10070019, "park/getParkDiscountInfo", 4, true, ParkDiscountBean.class),
        FLAG_GET_PAY_HISTORY(3000016, "park/getPayHistory", 4, true, PropertyBaseBean.class),
        FLAG_GET_POST_RULES(1070010, "neighbor/getPostRules", 4, true, RulesBean.class),
        FLAG_GET_QUESTIONNAIRE_LSIT(1000604, "property/getQuestionnaireLsit", 4, true, QuesBean.class),
        FLAG_GET_QUESTIONNAIRE_READ(1000605, "property/getQuestionnaireRead", 4, true, PropertyBaseBean.class),
        FLAG_GET_ROOM(1009013, "property/getRoom", 4, true, BindRoomBean.class),
        FLAG_GET_TOPIC(1000702, "neighbor/getTopic", 4, true, PropertyNearbyhelpInfos.class),
        FLAG_GET_TOPIC_BANNER(1000701, "neighbor/getTopicBanner", 4, true, TopicBannerBean.class),
        FLAG_GET_TOPIC_LIST(1000700, "neighbor/getTopicList", 4, true, TopicBean.class),
        FLAG_GET_TOPIC_TITLE(1000703, "neighbor/getTopicTitle", 4, true, TopicTitleBean.class),
        FLAG_GET_UPDATE_MY_FAVOURITE_NEWS_TOPIC_COMMENT_URL(2000011, "neighbor/getUpdateMyFavouriteNewsTopicComment", 4, true, PropertyBaseBean.class),
        FLAG_GET_USER_INFO_STATUS(3000017, "user/getUserInfoStatus", 4, true, PropertyBaseBean.class),
        FLAG_GET_ZFB_AUTH_INFO(3000018, "groupon/getZfbAuthInfo", 4, true, ZFBAuthInfo.class),
        /**
         * FLAG_GOODS_LIST and FLAG_ORDER_SURE share flag 1020002 and reply class
         * GoodsListInfoWrapper, and both use method code 5, so a result handler keyed on the flag
         * cannot separate them.
         */
        FLAG_GOODS_LIST(1020002, "groupon/goodsList", 5, true, GoodsListInfoWrapper.class),
        FLAG_GRANT_FACE_OPEN_DOOR(3000019, "door/grantFaceOpenDoor", 5, true, PropertyBaseBean.class),
        FLAG_GROUPON_PAY_ORDER(1020012, "pay/grouponPayOrder", 5, true, BillBillBeforPay.class),
        /**
         * Method code 6 appears on three rows only: this one, FLAG_PARKING_UPLOAD_IMAG and
         * FLAG_UPLOADIMAGE. All three parse their reply into PropertyFileUploads and send the
         * common headers.
         */
        FLAG_HEADIMG(3000020, "user/headimg", 6, true, PropertyFileUploads.class),
        FLAG_JOINACTIVITY(1000204, "property/joinactivity", 5, true, PropertyBaseBean.class),
        FLAG_LEELEN_GENERATEKEY(3000021, "door/leelenGeneratekey", 5, true, PropertyBaseBean.class),
        /**
         * FLAG_LEELEN_REMOTE_OPEN_DOOR and FLAY_OPEN_DOOR_REMOTE share flag 1008002 and reply
         * class OpenDoorRemoteBean while posting to different paths. The reply is read the same
         * way for both, and the flag gives no hint of which path answered.
         */
        FLAG_LEELEN_REMOTE_OPEN_DOOR(1008002, "door/leelenRemoteOpenDoor", 5, true, OpenDoorRemoteBean.class),
        FLAG_MYCOMMUNITYLIST(10060012, "property/mycommunitylist", 4, true, MyCommunityBean.class),
        FLAG_MYCOMMUNITYLIST_FOR_MY_HOUSE(10060020, "property/mycommunitylistForMyHouse", 4, true, MyHouseListBean.class),
        FLAG_MYNEIGHBORCOLLECTION(10004005, "neighbor/myneighborcollection", 4, true, PropertyNearbyhelpInfos.class),
        FLAG_MY_RED_PACKETS(1030005, "groupon/myRedPackets", 4, true, RpDataBean.class),
        FLAG_MY_SIMPLE_COMMUNITY_LIST(3000022, "property/mySimpleCommunityList", 4, true, MyCommunityBean.class),
        /**
         * Shares flag 10060012 and reply class MyCommunityBean with FLAG_MYCOMMUNITYLIST, though
         * it requests a path under park/. FLAG_MY_SIMPLE_COMMUNITY_LIST also parses into
         * MyCommunityBean but has a flag of its own.
         */
        FLAG_MY_SIMPLE_PARK_COMMUNITY_LIST(10060012, "park/mySimpleParkCommunityList", 4, true, MyCommunityBean.class),
        FLAG_NEIGHBORCOLLECTION(10002016, "neighbor/neighborcollection", 5, true, PropertyBaseBean.class),
        FLAG_NEW_APPLY_MONTH_CARD(1060009, "park/newApplyMonthCard", 5, true, PropertyBaseBean.class),
        /**
         * Ten rows pass false for the header switch: this one, FLAG_NEW_VERIFYCODE_LOGIN,
         * FLAG_PAY_BEFOREHANDPAY, FLAG_PAY_IN_ADVANCE, FLAG_SEND_SMS, FLAG_USERINFOBYPHONE and the
         * four FLAG_WAP_ rows from FLAG_WAP_CHANGE_USERNAME to FLAG_WAP_USER_REGISTER. Each of
         * them uses method code 1 or 2.
         */
        FLAG_NEW_USER_LOGIN(10060002, "user/newUserLogin", 2, false, UserBean.class),
        FLAG_NEW_VERIFYCODE_LOGIN(3000023, "user/newVerifycodeLogin", 2, false, UserBean.class),
        FLAG_NEXTACTION(10003004, "property/nextaction", 5, true, PropertyBaseBean.class),
        FLAG_ORDER_CANCEL(1020001, "groupon/orderCancel", 5, true, PropertyBaseBean.class),
        FLAG_ORDER_EVA(1021400, "groupon/orderEva", 5, true, EvaInfo.class),
        FLAG_ORDER_INFO(1020003, "groupon/orderInfo", 4, true, OrderInfobean.class),
        FLAG_ORDER_LIST(1020000, "groupon/orderList", 4, true, OrderLists.class),
        FLAG_ORDER_NUM(1021300, "groupon/orderNum", 4, true, OrderNum.class),
        FLAG_ORDER_PAYED_LIST(10004103, "pay/orderPayedList", 5, true, PayRecordBean.class),
        FLAG_ORDER_SURE(1020002, "groupon/orderSure", 5, true, GoodsListInfoWrapper.class),
        FLAG_PARKING_ADD_ORDER(1007014, "park/parkingAddOrder", 5, true, AddOrderResult.class),
        FLAG_PARKING_CANCEL_ORDER(3000024, "park/parkingCancelOrder", 5, true, PropertyBaseBean.class),
        FLAG_PARKING_PAY_ORDER(1007015, "park/parkingPayOrder", 5, true, BillBillBeforPay.class),
        FLAG_PARKING_UPLOAD_IMAG(3000025, "park/parkingUploadImag", 6, true, PropertyFileUploads.class),
        FLAG_PASS_OR_REJECT_APPLY(1009018, "property/passOrRejectApply", 5, true, PropertyBaseBean.class),
        /**
         * FLAG_PAY_BEFOREHANDPAY and FLAG_PAY_IN_ADVANCE share flag 10004102, method code 2,
         * header switch false and reply class BillBillBeforPay; only the path differs between
         * them.
         */
        FLAG_PAY_BEFOREHANDPAY(10004102, "pay/payBeforehandpay", 2, false, BillBillBeforPay.class),
        FLAG_PAY_IN_ADVANCE(10004102, "pay/payInAdvance", 2, false, BillBillBeforPay.class),
        FLAG_PRAISE(10004004, "property/praise", 5, true, PropertyBaseBean.class),
        FLAG_PRAISE_ORDER(10003012, "groupon/praiseOrder", 5, true, PropertyBaseBean.class),
        FLAG_PROPERTY_PRAISE_ADD(10004007, "property/propertyPraiseAdd", 5, true, PropertyBaseBean.class),
        FLAG_PROPERTY_PRAISE_DETAIL(10004008, "property/propertyPraiseDetail", 5, true, PropertyPraiseInfo.class),
        FLAG_PROPERTY_PRAISE_MAIN_LIST(10004006, "property/propertyPraiseMainList", 5, true, PropertyPraiseMain.class),
        FLAG_QUERTNEIGHBORTYPES(3000026, "neighbor/quertneighbortypes", 4, true, PropertyBaseBean.class),
        FLAG_QUERYADVERTISE(1000301, "property/queryadvertise", 4, true, PropertyADsBean.class),
        FLAG_QUERYIINVESTIGATIONBYID(1000602, "property/queryiinvestigationbyid", 4, true, PropertyNeiInvestigationInfosBean.class),
        FLAG_QUERYIINVESTIGATIONRESULT(1000603, "property/queryiinvestigationresult", 4, true, PropertyBaseBean.class),
        FLAG_QUERYINFTYPEINFOBYID(10002020, "property/queryinftypeinfobyid", 4, true, PropertyDistricInfors.class),
        FLAG_QUERYNOTICEBYID(100108, "property/querynoticebyid", 4, true, PropertyNoticDetailBean.class),
        FLAG_READNOTICE(100112, "property/readnotice", 5, true, PropertyBaseBean.class),
        FLAG_RECOMPLAINT(10003006, "property/recomplaint", 5, true, PropertyBaseBean.class),
        FLAG_REGISTER_CARD(10070018, "user/registerCard", 5, true, RegisterCardBean.class),
        FLAG_RELEASECOMMENT(10004003, "neighbor/releasecomment", 5, true, PropertyBaseBean.class),
        FLAG_REPLYSOMEBODY(10002018, "neighbor/replysomebody", 5, true, PropertyNearbyhepDetailChildReplyRootPost.class),
        FLAG_REPORT_MESSAGE_CLICK(3000027, "property/reportMessageClick", 5, true, PropertyBaseBean.class),
        FLAG_SEND_SMS(10060008, "user/sendSms", 2, false, UserBaseBean.class),
        FLAG_SEND_VERIFY_CODE(1008016, "door/sendVerifyCode", 5, true, PropertyBaseBean.class),
        FLAG_SERVICECANCEL(10003007, "property/servicecancel", 5, true, PropertyBaseBean.class),
        FLAG_SERVICEORDERLISTFORPAGE(3000028, "property/serviceorderlistforpage", 5, true, PropertyBaseBean.class),
        /**
         * FLAG_SERVICEORDERLISTFORPAGE and this row are separate paths with separate flags: the
         * older path's reply parses into PropertyBaseBean, while this one parses into
         * AdviceRepairIntrosBean.
         */
        FLAG_SERVICEORDERLISTFORPAGE_NEW(10003009, "property/serviceorderlistforpageNew", 5, true, AdviceRepairIntrosBean.class),
        FLAG_SETDEFAULT(2000101, "property/setdefault", 5, true, UserDefaultCmtyInfoBean.class),
        FLAG_SETMEMBERRENTER(100110, "property/setmemberrenter", 5, true, SetRenterOrMemberBean.class),
        FLAG_SETRENTERPAY(100111, "pay/setrenterpay", 5, true, PropertyBaseBean.class),
        FLAG_SET_DEFAULT_HOUSE_KEEPER(3000029, "property/setDefaultHouseKeeper", 5, true, PropertyBaseBean.class),
        FLAG_SHOW_RP_ACTIVITIES(3000030, "groupon/showRpActivities", 4, true, PropertyBaseBean.class),
        FLAG_SUBMIT_DEVICE_TOKEN(3000031, "user/submitDeviceToken", 5, true, PropertyBaseBean.class),
        FLAG_TEMPORARY_PARKING_INFO(1007013, "park/temporaryParkingInfo", 5, true, TemParkInfo.class),
        FLAG_THUMBUPNEIGHBOR(10002009, "neighbor/thumbupneighbor", 5, true, PropertyBaseBean.class),
        FLAG_TUANGOU_MAIN_LIST(1020011, "groupon/tuangouMainList", 5, true, GrouponInfos.class),
        FLAG_UNNEIGHBORCOLLECTION(10002017, "neighbor/unneighborcollection", 5, true, PropertyBaseBean.class),
        FLAG_UNTHUMBUPNEIGHBOR(10002015, "neighbor/unthumbupneighbor", 5, true, PropertyBaseBean.class),
        FLAG_UPDATENAME(100106, "property/updatename", 5, true, PropertyBaseBean.class),
        FLAG_UPDATE_USER(3000032, "user/updateUser", 5, true, PropertyBaseBean.class),
        FLAG_UPLOADIMAGE(3000033, "property/uploadimage", 6, true, PropertyFileUploads.class),
        FLAG_UPLOAD_FACE_INFO(1008015, "door/uploadFaceInfo", 5, true, PropertyBaseBean.class),
        FLAG_UPLOAD_PHONE_INFO(3000034, "user/uploadPhoneInfo", 5, true, PropertyBaseBean.class),
        /**
         * This is the only row with method code 1, which makes it the only plain GET in the table;
         * it also skips the common headers.
         */
        FLAG_USERINFOBYPHONE(3000035, "user/userinfobyphone", 1, false, UserBaseInfoBean.class),
        FLAG_USERPROLEMFEEDBACK(10005002, "property/userprolemfeedback", 5, true, AdviceFeedbackInfosBean.class),
        /**
         * This is the only method code 2 row that sends the common headers; the other nine code 2
         * rows all pass false.
         */
        FLAG_USER_LOGOUT(10060009, "user/userLogout", 2, true, PropertyBaseBean.class),
        FLAG_WAP_CHANGE_PASSWORD(10060003, "user/wapChangePassword", 5, true, PropertyBaseBean.class),
        FLAG_WAP_CHANGE_USERNAME(10060006, "user/wapChangeUsername", 2, false, UserBaseBean.class),
        FLAG_WAP_CHECK_PHONE(10060007, "user/wapCheckPhone", 2, false, UserBaseBean.class),
        FLAG_WAP_FIND_PASSWORD(10060004, "user/wapFindPassword", 2, false, UserBaseBean.class),
        FLAG_WAP_USER_REGISTER(10060001, "user/wapUserRegister", 2, false, UserBaseBean.class),
        /**
         * The rows spelled FLAY_ instead of FLAG_ are referenced by that exact spelling, so
         * renaming one means changing every place that names it.
         */
        FLAY_GET_DOOR_SYSTEM_BY_ORG_ID_V2(1008103, "door/getDoorSystemByOrgIdV2", 4, true, OpenDoorV2Bean.class),
        FLAY_OPEN_DOOR_BLE_BACK(1008003, "door/openDoorBleBack", 5, true, PropertyBaseBean.class),
        FLAY_OPEN_DOOR_LIST(1008001, "door/openDoorList", 5, true, OpenDoorBean.class),
        FLAY_OPEN_DOOR_LIST_ON_LEELEN(3000036, "door/openDoorListOnLeelen", 5, true, PropertyBaseBean.class),
        FLAY_OPEN_DOOR_REMOTE(1008002, "door/openDoorRemote", 5, true, OpenDoorRemoteBean.class),
        FLAY_UPLOAD_REMOTE_OPEN_TIME(1008004, "property/uploadRemoteOpenTime", 5, true, PropertyBaseBean.class),
        GET_COURSE_HTTP(1080100, "pay/getCourseHttp", 4, true, BaseResponse.class),
        /**
         * This row's reply class is BaseResponse, as it is for ADD_PARK_VIP_MONTH,
         * FIND_PRE_SHOULD_AMOUNT, FLAG_GET_NEWS_ADD_TOPIC_COMMENT_URL, GET_COURSE_HTTP,
         * GET_ESTATE_BIND_COUPONS, GET_ESTATE_FIND_COUPONS_BY_ORG, GET_PARK_VIP_LIST,
         * delayParkVipMonth and reapplyParkVipMonth.
         */
        GET_DISCOUNT_INFO(1070024, "pay/getDiscountInfo", 4, true, BaseResponse.class),
        GET_ESTATE_BIND_COUPONS(1070027, "pay/getEstateBindCoupons", 4, true, BaseResponse.class),
        GET_ESTATE_CHECK_COUPON_FOR_PRE(3000037, "pay/getEstateCheckCouponForPre", 4, true, PropertyBaseBean.class),
        GET_ESTATE_FIND_COUPON(3000038, "pay/getEstateFindCoupon", 4, true, PropertyBaseBean.class),
        GET_ESTATE_FIND_COUPONS(3000039, "pay/getEstateFindCoupons", 4, true, PropertyBaseBean.class),
        GET_ESTATE_FIND_COUPONS_BY_ORG(1070028, "pay/getEstateFindCouponsByOrg", 4, true, BaseResponse.class),
        GET_ESTATE_FIND_PRE_COUPONS(3000040, "pay/getEstateFindPreCoupons", 4, true, PropertyBaseBean.class),
        GET_PARK_VIP_LIST(1080200, "park/getParkVipList", 4, true, BaseResponse.class),
        /**
         * This name and reapplyParkVipMonth are in lower camel case, unlike the other rows.
         * Enum.valueOf and name() are case-sensitive, so any lookup by string must use exactly
         * "delayParkVipMonth".
         */
        delayParkVipMonth(1080202, "property/delayParkVipMonth", 5, true, BaseResponse.class),
        reapplyParkVipMonth(1080203, "property/reapplyParkVipMonth", 5, true, BaseResponse.class);

        /**
         * The message code is kept only for getFlag; nothing in this class compares flags, so
         * nothing here keeps them distinct.
         */
        private final int flag;
        /**
         * The path is relative, with no leading slash. getUrl relies on the trailing slash from
         * getBaseUrl to join it, so a new path written as "/x" would come out as "B/cmty_http//x".
         */
        private final String path;
        /**
         * Only 1, 2, 4, 5 and 6 occur in the rows. The constructor accepts any int, and a value
         * means something only to the code that reads getHttpMethod.
         */
        private final int httpMethod;
        /**
         * This value is only stored and returned by isHaveHeadParmars; attaching or leaving out
         * the headers is up to whatever reads it.
         */
        private final boolean haveHeadParmars;
        /**
         * The field is held as Class<?>, so code that parses the reply must cast the result to the
         * concrete bean. The enum only stores the class and never creates an instance.
         */
        private final Class<?> cz;

        /**
         * Stores the five values as given, without checks. Enum constructors run once per
         * constant, in declaration order, when the enum class initialises, and since no URL is
         * built here, getBaseUrl is not consulted at that point.
         */
        HttpInterfaceType(int flag, String path, int httpMethod, boolean haveHeadParmars, Class<?> cz) {
            this.flag = flag;
            this.path = path;
            this.httpMethod = httpMethod;
            this.haveHeadParmars = haveHeadParmars;
            this.cz = cz;
        }

        public int getFlag() {
            return flag;
        }

        /**
         * The base is recomputed on every call, so the URL follows the system property as it is at
         * that moment. For FLAG_CHECK_UPDATE with base "B/cmty_http/", the result is
         * "B/cmty_http/user/checkUpdate".
         */
        public String getUrl() {
            return getBaseUrl() + path;
        }

        public int getHttpMethod() {
            return httpMethod;
        }

        public boolean isHaveHeadParmars() {
            return haveHeadParmars;
        }

        /**
         * Returns the Class object stored for the row, the type its JSON reply is parsed into; it
         * is shared, so rows with the same reply class return the same object.
         */
        public Class<?> getCz() {
            return cz;
        }
    }
}
