/*
 * Holds the string IDs and property keys for the analytics calls in UBC. EVENT_USER_REGISTER is
 * the event ID that trackRegisterStatus passes to MobclickAgent, and KEY_ACCOUNT and KEY_RESULT
 * match the "account" and "result" keys UBC writes. Each value is the literal text reported and is
 * compared exactly, case included, so "home_tab_Community_click" and "home_tab_community_click"
 * would be different events. Two constants sharing a value would merge their counts, and editing a
 * value starts a separate series instead of renaming the old one.
 */
package com.sytenia.neighborhood.ubc;

public class UbcConstants {

    /**
     * Equal to the "account" key every UBC method writes. A pair passed under this name through
     * trackUserEvent's varargs is put after the username or "unknown" and so replaces it.
     */
    public static final String KEY_ACCOUNT = "account";

    // banner 业务指标
    // 点击主页banner的点击量
    public static final String BANNER_CLICK = "banner_click";
    /**
     * Used as keys in trackUserEvent's varargs, these go at the even indexes (0, 2, ...), each
     * followed by its value at the next index.
     */
    public static final String KEY_BANNER_TITLE = "banner_title";
    /**
     * Passing the same key twice in one trackUserEvent call keeps only the later value, because
     * each pair is put into a HashMap in order.
     */
    public static final String KEY_TYPE = "type";


    //--------------------------------主页tab统计（进入、返回、退出、切换)----------------------------------------------------------

    //进入、返回、切换主页：从其它页面点一级菜单进入主页,切换到该目录--------------------------------------------------------
    /**主页tab*/
    public static final String HOME_TAB_CLICK_HOME="home_tab_click_home";
    /**商城主页*/
    public static final String HOME_TAB_CLICK_SALE="home_tab_click_sale";
    /**生活服务主页*/
    public static final String HOME_TAB_CLICK_SERVICE="home_tab_click_service";
    /**社区主页*/
    public static final String HOME_TAB_CLICK_COMMUNITY="home_tab_click_community";
    /**我主页*/
    public static final String HOME_TAB_CLICK_ME="home_tab_click_me";


    //活动主页后台：运营后台统计
    /**注册状态后台*/
    public static final String EVENT_USER_REGISTER="user_register";
    /**启动流程预算转化后台统计--------------------------------------------------------------------------------------*/
    public static final String BLUETOOTH="bluetooth";
    /**
     * These plain words are values, not event IDs or keys. Paired with a key in trackUserEvent, or
     * passed as trackRegisterStatus's type, they reach the property map unchanged.
     */
    public static final String SMS="sms";
    public static final String WECHAT="wechat";
    public static final String REMOTE="remote";
    /**注册结果*/
    public static final String SUCCESS="success";
    /**
     * SUCCESS and FAILURE fit the result parameter of trackRegisterStatus, which stores it
     * unchanged under "result", so the report shows exactly "success" or "failure".
     */
    public static final String FAILURE="failure";
    /**记录错误信息*/
    public static final String KEY_RESNAME="resname";
    /**分享后台统计*/
    public static final String KEY_COMMUNITYNAME="communityName";
    /**
     * Unlike KEY_COMMUNITYNAME and KEY_COMMUNITYID, this key is all lowercase. Keys are
     * case-sensitive map keys, so "customerId" would be a different property.
     */
    public static final String KEY_CUSTOMERID="customerid";
    /**发帖后台统计*/
    public static final String KEY_THIRD="third";
    /**
     * As with every key here, a null value given through trackUserEvent is sent as an empty
     * string.
     */
    public static final String KEY_COMMUNITYID="communityId";
    /**社区*/
    /**论坛社区---------------------------------------------------------------------------------------------------------*/
    public static final String COMMUNITY_FORUM_POST_LIKE = "community_forum_post_like";//点赞
    /**
     * Forum event IDs: each value is its constant's name in lowercase, so the name shows exactly
     * which string is reported.
     */
    public static final String COMMUNITY_FORUM_POST_COLLECTION = "community_forum_post_collection";//收藏
    public static final String COMMUNITY_FORUM_DETAIL_CLICK= "community_forum_detail_click";//论坛贴子详情点击
    public static final String COMMUNITY_FORUM_XIAOQUYISHI_CLICK = "community_forum_xiaoquyishi_click";//小区一拾点击量
    public static final String COMMUNITY_FORUM_ERSHOUSHICHANG_CLICK = "community_forum_ershoushichang_click";//二手市场点击量
    public static final String COMMUNITY_FORUM_LINJIASHENGHUO_CLICK = "community_forum_linjiashenghuo_click";//邻家生活点击量
    public static final String COMMUNITY_FORUM_QINZIFENXIANG_CLICK = "community_forum_qinzifenxiang_click";//亲子分享点击量
    public static final String COMMUNITY_FORUM_PHOTO_CLICK = "community_forum_photo_click";//发贴图标点击
    public static final String COMMUNITY_FORUM_POST_CLICK = "community_forum_post_click";//发贴成功量
    public static final String COMMUNITY_FORUM_ALL_CLICK = "community_forum_all_click";//贴子详情点击
    public static final String COMMUNITY_FORUM_NOTICE_CLICK = "community_forum_notice_click";//公告点击
    /**活动社区----------------------------------------------------------------------------------------------------------*/
    public static final String COMMUNITY_ACTIVITY_MY_CLICK ="community_activity_my_click";//我点击
    /**
     * Activity event IDs follow the same rule: the lowercase form of the name.
     */
    public static final String COMMUNITY_ACTIVITY_ACITIVY_CLICK = "community_activity_acitivy_click";//活动点击
    public static final String COMMUNITY_ACTIVITY_JOIN_ACTIVITY = "community_activity_join_activity";//参加活动
    public static final String COMMUNITY_ACTIVITY_CREATE_ACTIVITY ="community_activity_create_activity";//发起活动
    /**交易社区---------------------------------------------------------------------------------------------------------*/
    /**市场社区点击量*/
    public static final String COMMUNITY_FORUM_MARKET_CLICK = "community_tab_market";
    /**电话咨询*/
    public static final String EVENT_COMMUNITY_MARKET_TEL = "community_market_tel";
    /**点赞*/
    public static final String EVENT_COMMUNITY_MARKET_LIKE = "community_market_like";
    /**评论*/
    public static final String EVENT_COMMUNITY_MARKET_COMMENT = "community_market_comment";
    /**发交易贴数量*/
    public static final String EVENT_COMMUNITY_POST_MARKET = "community_post_market";

    /**发兴趣贴话题*/
    public static final String EVENT_COMMUNITY_POST_TOPIC = "community_post_topic";
    /**发论坛贴*/
    public static final String EVENT_COMMUNITY_POST_FORUM = "community_post_forum";

    /**入口点击量*/
    public static final String EVENT_COMMUNITY_SERVICE_ENTRANCE_CLICK = "community_service_entrance_click";
    /**业委会入口点击量*/
    public static final String COMMUNITY_SERVICE_PROPERTY_CLICK = "community_service_property_click";
    /**公告*/
    public static final String COMMUNITY_SERVICE_NOTICE_CLICK = "community_service_notice_click";
    /**满眦*/
    public static final String COMMUNITY_SERVICE_MANCHONG_CLICK = "community_service_manchong_click";
    /**调查*/
    public static final String COMMUNITY_SERVICE_INVESTIGATION_CLICK = "community_service_investigation_click";
    /**活动*/
    public static final String COMMUNITY_SERVICE_ACTIVITY_CLICK = "community_service_activity_click";
    /**黄页*/
    public static final String COMMUNITY_SERVICE_YELLOW_PAGES_CLICK = "community_service_yellow_pages_click";


    /**
     * Yellow-page event IDs share the prefix "community_yellow_page_community_" and differ only in
     * the last word, which is reported exactly as written, "othre" included.
     */
    public static final String COMMUNITY_YELLOW_PAGE_COMMUNITY_TREATMENT = "community_yellow_page_community_treatment";
    public static final String COMMUNITY_YELLOW_PAGE_COMMUNITY_INFO = "community_yellow_page_community_info";
    public static final String COMMUNITY_YELLOW_PAGE_COMMUNITY_ADMINISTRATIVE_UNIT = "community_yellow_page_community_administrative_unit";
    public static final String COMMUNITY_YELLOW_PAGE_COMMUNITY_WUGUAN = "community_yellow_page_community_wuguan";
    public static final String COMMUNITY_YELLOW_PAGE_COMMUNITY_LIFE = "community_yellow_page_community_life";
    public static final String COMMUNITY_YELLOW_PAGE_COMMUNITY_GUARD = "community_yellow_page_community_guard";
    public static final String COMMUNITY_YELLOW_PAGE_COMMUNITY_RESTAURANT = "community_yellow_page_community_restaurant";
    public static final String COMMUNITY_YELLOW_PAGE_COMMUNITY_OTHRE = "community_yellow_page_community_othre";

    /**
     * These topic IDs have no "_click" suffix, unlike most IDs here. The suffix is part of the ID,
     * so "community_topic_banner" and "community_topic_banner_click" would be counted apart.
     */
    public static final String EVENT_COMMUNITY_TOPIC_BANNER = "community_topic_banner";
    public static final String EVENT_COMMUNITY_TOPIC_COMMENT = "community_topic_comment";
    public static final String EVENT_COMMUNITY_TOPIC_DETAIL = "community_topic_detail";


    /**兴趣贴详情点赞*/
    public static final String EVENT_COMMUNITY_TOPIC_DETAIL_LIKE = "community_topic_detail_like";
    /**兴趣贴详情评论*/
    public static final String EVENT_COMMUNITY_TOPIC_DETAIL_POST = "community_topic_detail_post";
    /**兴趣贴详情照片*/
    public static final String EVENT_COMMUNITY_TOPIC_DETAIL_PHOTO = "community_topic_detail_photo";

    /**
     * These post-detail IDs start with "post_detail_", not "community_" like the other community
     * IDs.
     */
    public static final String POST_DETAIL_POST_LIKE="post_detail_post_like";
    public static final String POST_DETAIL_POST_COLLECTION="post_detail_post_collection";
    public static final String POST_DETAIL_POST_COMMENT="post_detail_post_comment";
    public static final String POST_DETAIL_HUMAN_COMMENT="post_detail_human_comment";
    public static final String POST_DETAIL_PHOTO_CLICK="post_detail_photo_click";


    //首页banner告警点击---------------------------------------------------------------------------------------------------------
    public static final String EVENT_HOME_NOTIC_CLICK = "home_notic_click";

    //首页管家
    public static final String EVENT_HOME_BUTLER_DISSATISFIED_CLICK = "home_butler_dissatisfied_click";
    /**
     * Each of these IDs differs from the others only in the word before "_click".
     */
    public static final String EVENT_HOME_BUTLER_SOSO_CLICK = "home_butler_soso_click";
    public static final String EVENT_HOME_BUTLER_GOOD_CLICK = "home_butler_good_click";
    public static final String EVENT_HOME_BUTLER_HELP_CLICK = "home_butler_help_click";

    /**首页话题点击量*/
    public static final String EVENT_HOME_TOPIC_CLICK = "home_topic_click";

    /**首页社区 入口点击量*/
    public static final String EVENT_HOME_TAB_COMMUNITY_CLICK = "home_tab_Community_click";

    /*********************************************************触发时间---------------------------------------------*/
    public static final String KEY_TRIGGER_TIME="trigger_time";

    /***********************************************一键开门********************************************************/
    public static final String KEY_RESULT ="result";
    /**
     * KEY_RESULT equals the "result" key that trackRegisterStatus writes, so a result reads under
     * the same property name in both kinds of event.
     */
    public static final String KEY_DEVICE_NAME = "device_name";
    public static final String EVENT_ONEKEY_OPENDOOR_RESULT="onekey_opendoor_result";
    public static final String EVENT_ONEKEY_OPENDOOR_TOTAL = "onekey_opendoor_total";

    /******************************************门禁管理****************************************************/
    /**门禁管理统计*/
    /**入口埋点点击量*/
    public static final String EVENT_DOOR_MANAGE_ENTRANCE_CLICK ="door_manage_entrance_click";
    /**远程入口埋点点击量*/
    public static final String EVENT_DOOR_MANAGE_REMOTE_ENTRANCE_CLICK ="door_manage_remote_entrance_click";
    /**访客入口埋点点击量*/
    public static final String EVENT_DOOR_MANAGE_VISITOR_ENTRANCE_CLICK = "door_manage_visitor_entrance_click";
    /**远程开门*/
    public static final String EVENT_DOOR_MANAGE_REMOTE_OPEN_DOOR = "door_manage_remote_open_door";
    /**生成访客密码埋点*/
    public static final String EVENT_DOOR_MANAGE_PRODUCE_VISTOR_PWD = "door_manage_produce_vistor_pwd";
    /**访客密码分享埋点*/
    public static final String EVENT_DOOR_MANAGE_VISTOR_PWD_SHARE = "door_manage_vistor_pwd_share";
    /**门禁拖动列表*/
    public static final String EVENT_DOOR_MANAGE_DRAG_DOOR_LIST = "door_manage_drag_door_list";

    /*******************************************************我的物业账单********************************************/
    public static final String EVENT_PROPERTY_BILL_ENTRANCE_CLICK = "property_bill_entrance_click";
    /**
     * Bill event IDs: each value is the lowercase name with its EVENT_ prefix dropped.
     */
    public static final String EVENT_PROPERTY_BILL_APP_PAYMENT_HISTORY = "property_bill_app_payment_history";
    public static final String EVENT_PROPERTY_BILL_SEARCH_BILL = "property_bill_search_bill";
    public static final String EVENT_PROPERTY_BILL_ALL_PAYMENT_HISTORY = "property_bill_all_payment_history";
    public static final String EVENT_PROPERTY_BILL_ZHIFUBAO_PAY = "property_bill_zhifubao_pay";
    public static final String EVENT_PROPERTY_BILL_WECHAT_PAY="property_bill_wechat_pay";

    /*********************************************报修投诉***********************************************************/
    public static final String EVENT_COMPLAINT_REPAIRS_ENTRANCE_CLICK="complaint_repairs_entrance_click";
    /**
     * The repair IDs follow the same rule, with the EVENT_ prefix dropped from the lowercase name.
     */
    public static final String EVENT_COMPLAINT_REPAIRS_ADD_TEYUEBAOXIU = "complaint_repairs_add_teyuebaoxiu";
    public static final String EVENT_COMPLAINT_REPAIRS_ADD_GONGGONGBAOXIU="complaint_repairs_add_gonggongbaoxiu";
    public static final String EVENT_COMPLAINT_REPAIRS_ADD_DICHANWEIBAO="complaint_repairs_add_dichanweibao";
    public static final String EVENT_COMPLAINT_REPAIRS_ADD_TOUSUJIANYI="complaint_repairs_add_tousujianyi";

    /************************************************商城统计**********************************************************/
    /**优选商品更过*/
    public static final String EVENT_MALL_SALE_MORE_GOODS_CLICK="mall_sale_more_goods_click";
    /**
     * The mall IDs likewise drop EVENT_ and keep the rest of the name in lowercase.
     */
    public static final String EVENT_MALL_SALE_VALUE_CLICK="mall_sale_value_click";
    /**商城商品*/
    public static final String EVENT_MALL_SALE_PREFERENTIAL_CLICK="mall_sale_preferential_click";
    public static final String EVENT_MALL_SALE_GOODS_CLICK="mall_sale_goods_click";
    /**************************************************管理统计**********************************************************/
    /**能耗理疗*/
    public static final String EVENT_PROPERTY_LIKE_MANAGEMENT_LIKE="property_like_management_like";
    /**
     * The same naming rule holds for every ID in this group.
     */
    public static final String EVENT_PROPERTY_LIKE_ENTRANCE_CLICK="property_like_entrance_click";
    public static final String EVENT_PROPERTY_LIKE_STAFF_PHOTO_CLICK="property_like_staff_photo_click";
    public static final String EVENT_PROPERTY_LIKE_STAFF_DETAIL_COMMENT="property_like_staff_detail_comment";
    public static final String EVENT_PROPERTY_LIKE_STAFF_LIKE_CLICK="property_like_staff_like_click";
    public static final String EVENT_PROPERTY_LIKE_STAFF_ENTRANCE_LIKE_COMMENT="property_like_staff_entrance_like_comment";


    /****************************************************停车统计********************************************************/
    /**停车缴费相关行为*/
    public static final String EVENT_PARKING_MEIJU_CLICK="event_parking_meiju_click";
    /**
     * These parking IDs drop EVENT_ from the name, while EVENT_PARKING_MEIJU_CLICK keeps it,
     * giving "event_parking_meiju_click".
     */
    public static final String EVENT_PARKING_PAYMENT_ENTRANCE_CLICK="parking_payment_entrance_click";
    public static final String EVENT_PARKING_PAYMENT_LINTING_ZHIFUBAO_PAY="parking_payment_linting_zhifubao_pay";
    public static final String EVENT_PARKING_PAYMENT_LINTING_WECHAT_PAY="parking_payment_linting_wechat_pay";
    public static final String EVENT_PARKING_PAYMENT_YUEKA_ZHIFUBAO_PAY="parking_payment_yueka_zhifubao_pay";
    public static final String EVENT_PARKING_PAYMENT_YUEKA_WECHAT_PAY="parking_payment_yueka_wechat_pay";

    /****************************************************商品详情*****************************************************************/
    public static final String KEY_GOODS = "goods";
    /**
     * KEY_GOODS is a property key; the goods IDs follow the rule of dropping EVENT_ from the name.
     */
    public static final String EVENT_GOODS_DETAIL_EVALUATE_CLICK = "goods_detail_evaluate_click";
    public static final String EVENT_GOODS_DETAIL_AFFIRM_ORDER_CLICK = "goods_detail_affirm_order_click";
    public static final String EVENT_GOODS_ORDER_SUBMIT_CLICK = "goods_order_submit_click";
    public static final String EVENT_GOODS_ORDER_PAY_CLICK = "goods_order_pay_click";
    public static final String EVENT_GOODS_DETAIL_BUY_CLICK = "goods_detail_buy_click";

    /**
     * The value is "community_tab_forum", not the lowercase name. It pairs with
     * COMMUNITY_FORUM_MARKET_CLICK's "community_tab_market", whose value also departs from its
     * name.
     */
    public static final String COMMUNITY_FORUM_NEW_FORUM_CLICK="community_tab_forum";//新论坛

    /****************************************************我的账单*****************************************************************/
    public static final String BILL_PAY_PARAMS="bill_pay_params";

    /**
     * Like BILL_PAY_PARAMS, this name has neither EVENT_ nor KEY_, so the name alone does not show
     * whether the value is an event ID or a property key.
     */
    public static final String SYSWIN_RETURN_PARAMS="syswin_return_params";
}
