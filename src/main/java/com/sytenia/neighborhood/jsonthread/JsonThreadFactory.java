/*
 * Builds the request objects for the app's server calls; each method assembles one request and
 * returns it. A method collects named string values into a List of Bean pairs, turning numbers and
 * booleans into text on the way, and often adds the Bean from PropertyParams.getTimetstampBean().
 * It then passes that list to a JsonThread constructor together with the RequestQueue, a header
 * list, an android Handler or ICallBack to receive the result, and an HttpInterfaceType flag that
 * picks the server interface. The header list comes from
 * PropertyParams.getPropertyHeaderParamsList(), from a list built locally around the user token,
 * or is left out. The class keeps no state of its own, but many methods read the current user, org
 * id, token or device token from the NeighborApplication singleton while building the list, so
 * those values must already be set. Nothing is called on the returned JsonThread here, so the
 * caller decides what to do with it.
 */
package com.sytenia.neighborhood.jsonthread;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.jsonthread.HttpConstants.HttpInterfaceType;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.redpacket.RpDataBean;
import com.sytenia.neighborhood.model.redpacket.ZFBAuthInfo;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.MD5;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and no constructor; every method builds a fresh parameter list on each call, so
 * separate calls never share a list, except addParkVipMonth, which writes into the list its caller
 * passes.
 */
public class JsonThreadFactory {

	/**
	 * Builds the password-login request: the phone is sent under the key username, and deviceToken
	 * and deviceType are fixed at an empty string and "0". Unlike most methods further down, it
	 * uses the JsonThread constructor that takes no header list.
	 */
	public static JsonThread createUserLogin(RequestQueue rq, Handler handler, String phone,
			String passwd) {
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("username", phone));
		// Only the value returned by MD5.md5sumString is put in the list; the passwd argument
		// itself is never added as a parameter.
		parameters.add(new Bean("password", MD5.md5sumString(passwd)));
		parameters.add(new Bean("deviceToken", ""));
		parameters.add(new Bean("deviceType", "0"));
		// This four-argument constructor has no header slot, so nothing from
		// PropertyParams.getPropertyHeaderParamsList() goes with this request.
		JsonThread jsonThread = new JsonThread(rq, parameters, handler,
				HttpInterfaceType.FLAG_NEW_USER_LOGIN);
		return jsonThread;
	}

	/**
	 * Sends the same fixed deviceToken and deviceType values as createUserLogin, but authenticates
	 * with smsCode instead of a password and keys the number as phone rather than username; it
	 * also passes no header list.
	 */
	public static JsonThread createVerifycodeLogin(RequestQueue rq, Handler handler, String phone,
												   String smsCode) {
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("phone", phone));
		parameters.add(new Bean("smsCode", smsCode));
		parameters.add(new Bean("deviceToken", ""));
		parameters.add(new Bean("deviceType", "0"));
		JsonThread jsonThread = new JsonThread(rq, parameters, handler,
				HttpInterfaceType.FLAG_NEW_VERIFYCODE_LOGIN);
		return jsonThread;
	}

	/**
	 * Sends the three identifiers unchanged and attaches the shared header list; none of the
	 * values is checked for empty or null before it is wrapped in a Bean.
	 */
	public static JsonThread createUpdateUser(RequestQueue rq, Handler handler, String appUserId, String phone, String orgId) {
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appUserId", appUserId));
		parameters.add(new Bean("phone", phone));
		parameters.add(new Bean("orgId", orgId));
		// From here on most methods use the five-argument constructor, which takes the shared
		// header list third, between the body parameters and the handler.
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(),
				handler, HttpInterfaceType.FLAG_UPDATE_USER);
		return jsonThread;
	}


	/**
	 * Reports device details: all eight arguments are copied into Beans in the order of the
	 * signature, with no filtering, so an empty imei or mobileTime is still sent as its own key.
	 */
	public static JsonThread createUploadPhoneInfo(RequestQueue rq, Handler handler, String appUserId, String phone,
												   String appVersion,String osName, String osVersion,
												   String phoneModel, String imei,
												   String mobileTime) {
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appUserId", appUserId));
		parameters.add(new Bean("phone", phone));
		parameters.add(new Bean("appVersion", appVersion));
		parameters.add(new Bean("osName", osName));
		parameters.add(new Bean("osVersion", osVersion));
		parameters.add(new Bean("phoneModel", phoneModel));
		parameters.add(new Bean("imei", imei));
		parameters.add(new Bean("mobileTime", mobileTime));

		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(),
				handler, HttpConstants.HttpInterfaceType.FLAG_UPLOAD_PHONE_INFO);
		return jsonThread;
	}

	/**
	 * Records a banner click as two plain parameters, advId and orgId, with the shared headers; no
	 * timestamp Bean is added.
	 */
	public static JsonThread uploadBannerClickInfo(RequestQueue rq, Handler handler,  String advId, String orgId) {
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("advId", advId));
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(),
				handler, HttpConstants.HttpInterfaceType.FLAG_BANNER_CLICK_INFO);
		return jsonThread;
	}




	/**
	 * 校验手机号是否存在
	 * @param rq
	 * @param handler
	 * @param phone
	 * @return
	 */
	public static JsonThread createCheckPhone(RequestQueue rq, Handler handler, String phone) {
		// The phone is sent under the key username, as in createUserLogin and createRegister, not
		// under phone. This call passes no header list.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("username", phone));
		JsonThread jsonThread = new JsonThread(rq, parameters, handler,
				HttpInterfaceType.FLAG_WAP_CHECK_PHONE);
		return jsonThread;
	}

	/**
	 * 发送短信验证码
	 * @param rq
	 * @param handler
	 * @param phone
	 * @return
	 */
	public static JsonThread createSendSms(RequestQueue rq, Handler handler, String phone) {
		// Sends only the phone number and no headers; sendSmsVerifyCode further down sends a task
		// value with the shared headers to a different flag.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("phone", phone));
		JsonThread jsonThread = new JsonThread(rq, parameters, handler, HttpInterfaceType.FLAG_SEND_SMS);
		return jsonThread;
	}

	/**
	 * 添加房屋成员
	 * @param rq
	 * @param handler
	 * @param phone
	 * @return
	 */
	public static JsonThread createAddMemberThread(RequestQueue rq, Handler handler,String houseId,
			String phone,String name) {
		// Adds a member to a room with type fixed at "2"; createAddRenterThread uses the same
		// FLAG_ADD_MEMBER flag with type "1", so the type value is the only thing that tells the
		// two requests apart.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("type", "2"));
		parameters.add(new Bean("roomId", houseId));
		parameters.add(new Bean("phone", phone));
		// TextUtils.isEmpty is true for both null and "", so a missing name leaves the name key
		// out altogether rather than sending an empty value.
		if (!TextUtils.isEmpty(name)) {
			parameters.add(new Bean("name", name));
		}
		// The houseId argument travels under the key roomId; both this method and the renter
		// variant use that key.
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADD_MEMBER);
		return jsonThread;
	}

	/**
	 * 添加房屋租客
	 * @param rq
	 * @param handler
	 * @param phone
	 * @return
	 */
	public static JsonThread createAddRenterThread(RequestQueue rq, Handler handler,String houseId,
			String phone,String name, boolean pay) {
		// Same request shape as createAddMemberThread, but type is "1" and a pay value is always
		// added.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("type", "1"));
		parameters.add(new Bean("roomId", houseId));
		parameters.add(new Bean("phone", phone));
		if (!TextUtils.isEmpty(name)) {
			parameters.add(new Bean("name", name));
		}
		// The boolean is written as a digit: true sends pay "1" and false sends pay "0", so the
		// key is present in both cases.
		if (pay) {
			parameters.add(new Bean("pay", "1"));
		}else {
			parameters.add(new Bean("pay", "0"));
		}
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADD_MEMBER);
		return jsonThread;
	}

	/**
	 * 注册
	 * @param rq
	 * @param handler
	 * @param phone
	 * @param passwd
	 * @return
	 */
	public static JsonThread createRegister(RequestQueue rq, Handler handler, String phone,
			String verifycode, String passwd, String nickname) {
		// Registration sends the phone as username, the SMS code as sms and the password only in
		// hashed form, with no header list.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("username", phone));
		parameters.add(new Bean("sms", verifycode));
		// The password goes through MD5.md5sumString before it is added, the same transform used
		// for login, so the server always receives the same form of it.
		parameters.add(new Bean("password", MD5.md5sumString(passwd)));
		parameters.add(new Bean("nickname", nickname));
		JsonThread jsonThread = new JsonThread(rq, parameters, handler,
				HttpInterfaceType.FLAG_WAP_USER_REGISTER);
		return jsonThread;
	}


	/**
	 * 忘记密码
	 * @param rq
	 * @param handler
	 * @param phone
	 * @param passwd
	 * @return
	 */
	public static JsonThread createFindPassword(RequestQueue rq,
			Handler handler,String phone,String passwd,String verifycode) {
		// Password reset keys the number as phone, unlike createRegister which uses username; the
		// new password is hashed the same way and the code goes under sms.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("phone", phone));
		parameters.add(new Bean("password",MD5.md5sumString(passwd)));
		parameters.add(new Bean("sms", verifycode));
		JsonThread jsonThread = new JsonThread(rq, parameters, handler,
				HttpInterfaceType.FLAG_WAP_FIND_PASSWORD);
		return jsonThread;
	}


	/**
	 * 注销
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread createUserLogout(RequestQueue rq,
			Handler handler, String token) {

		// The logout request carries only the token passed in, not a token read from
		// NeighborApplication.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("USERTOKEN", token));
		// The token list is given third, the slot other methods fill with header parameters, and
		// the body parameter slot is null, so USERTOKEN travels as a header value here.
		JsonThread jsonThread = new JsonThread(rq, null, parameters, handler,
				HttpConstants.HttpInterfaceType.FLAG_USER_LOGOUT);
		return jsonThread;
	}

	/**
	 * @param rq
	 * @param handler
	 * @param orgId
	 * @return
	 */
	public static JsonThread createGetCommunityADList(RequestQueue rq,
			Handler handler, String orgId) {

		// Fetches a community's advertisements: location is fixed at "3", the org id uses the
		// lower-case key orgid, and the timestamp Bean comes last.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("location","3"));
		parameters.add(new Bean("orgid", orgId));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_QUERYADVERTISE);
		return jsonThread;
	}

	/**
	 * Its only parameter is the timestamp Bean, so this city list request depends on nothing but
	 * the shared headers.
	 */
	public static JsonThread getCitysList(RequestQueue rq, Handler handler){
		List<Bean> parameters = new ArrayList<>();
		parameters.add(PropertyParams.getTimetstampBean());
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETCITYLIST);
		return jsonThread;
	}

	/**
	 * 获取用户所在小区
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread createGetCommunityList(RequestQueue rq,
			Handler handler) {

		// Passes null as the body parameter list, so everything the request needs has to come from
		// the shared headers.
		JsonThread jsonThread = new JsonThread(rq, null,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_MYCOMMUNITYLIST);
		return jsonThread;
	}

	/**
	 * 我的房屋 获取用户所在小区
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread createGetCommunityListForMyHouse(RequestQueue rq,
															  Handler handler) {

		// Same shape as createGetCommunityList, with a null body and the shared headers; only the
		// interface flag differs.
		JsonThread jsonThread = new JsonThread(rq, null,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_MYCOMMUNITYLIST_FOR_MY_HOUSE);
		return jsonThread;
	}

	/**
	 * 获取用户所在小区的简单信息
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread createSimpleCommunityList(RequestQueue rq,
			Handler handler) {

		// A third null-body variant; changing the flag is all that separates it from the two
		// methods above.
		JsonThread jsonThread = new JsonThread(rq, null,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_MY_SIMPLE_COMMUNITY_LIST);
		return jsonThread;
	}

	/**
	 * 获取用户所在停车
	 *
	 * @param rq
	 * @param handler
	 * @param func
	 * @return
	 */
	public static JsonThread createSimpleParkCommunityList(RequestQueue rq,
			Handler handler, String func) {
		// The func argument is sent unchanged as the only body parameter; there is no empty check,
		// so a null func is still wrapped in a Bean.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("func", func));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_MY_SIMPLE_PARK_COMMUNITY_LIST);
		return jsonThread;
	}

	/**
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread getAuditCountThread(RequestQueue rq,
			Handler handler) {

		// checked is fixed at "0" here, whereas getApplyList lets the caller choose the checked
		// value.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("checked", "0"));

		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETAUDITCOUNT);
		return jsonThread;

	}

	/**
	 * 获取楼室列表(查询可以申请的楼室)
	 *
	 * @param rq
	 * @param hander
	 * @return
	 */
	public static JsonThread getRoomInfosThread(RequestQueue rq,
			Handler hander, String orgid) {

		// Asks for the rooms open for application in one org. The user id and phone are read from
		// the application singleton instead of being passed in.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgid", orgid));
		// getUserId_2() and getUser_2().getUsername() are called straight away, so a user object
		// must already be set or getUser_2() returning null throws a NullPointerException.
		parameters.add(new Bean("userid", NeighborApplication
				.getInstance().getUserId_2()));
		parameters.add(new Bean("phone", NeighborApplication
				.getInstance().getUser_2().getUsername()));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), hander,
				HttpConstants.HttpInterfaceType.FLAG_GETROOMINFO);
		return jsonThread;
	}



	/**
	 * 获取楼室列表 (查询用户已经绑定的楼室)
	 * @param rq
	 * @param hander
	 * @param orgid
	 * @return
	 */
	public static JsonThread getMyRoomInfoThread(RequestQueue rq, Handler
			hander, String orgid) {
		// Asks for the rooms already bound to the user. The org id is sent as defaultOrgid rather
		// than orgid, and userid and phone again come from the current user.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("userid", NeighborApplication
				.getInstance().getUserId_2()));
		parameters.add(new Bean("phone", NeighborApplication
				.getInstance().getUser_2().getUsername()));
		parameters.add(new Bean("defaultOrgid", orgid));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread getMyRoomInfoThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), hander, HttpConstants
				.HttpInterfaceType.FLAG_GETMYROOMINFO);

		return getMyRoomInfoThread;
	}

	/**
	 * 获取楼室列表
	 *
	 * @param rq
	 * @param hander
	 * @return
	 */
	public static JsonThread getRoomInfosThread(RequestQueue rq,
			ICallBack hander, String orgid) {

		// Same parameters as the Handler overload of getRoomInfosThread; only the receiver
		// differs, an ICallBack here, so the JsonThread constructor that takes ICallBack is the
		// one called.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgid", orgid));
		parameters.add(new Bean("userid", NeighborApplication
				.getInstance().getUserId_2()));
		parameters.add(new Bean("phone", NeighborApplication
				.getInstance().getUser_2().getUsername()));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), hander,
				HttpConstants.HttpInterfaceType.FLAG_GETROOMINFO);
		return jsonThread;
	}

	/**
	 * 设置下次进入应用的默认小区
	 *
	 * @param rq
	 * @param hander
	 * @return
	 */
	public static JsonThread setDefaultCommunity(RequestQueue rq,
			Handler handler, String communityid) {

		// Sends only communityid with the shared headers; there is no timestamp Bean.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("communityid", communityid));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_SETDEFAULT);
		return jsonThread;
	}

	/**
	 * 设置租客是否可以缴费
	 *
	 * @param rq
	 * @param hander
	 * @return
	 */
	public static JsonThread setRenterCanPayOrNot(RequestQueue rq,
			Handler handler, String roomId, int renterId, int pay) {

		// Both ints become text by string concatenation, so renterId 12 and pay 1 are sent as "12"
		// and "1"; no range check is applied to pay.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("roomId", roomId));
		parameters.add(new Bean("renterId", renterId + ""));
		parameters.add(new Bean("pay", pay + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(),
				handler, HttpConstants.HttpInterfaceType.FLAG_SETRENTERPAY);
		return jsonThread;
	}

	/**
	 * 修改昵称
	 *
	 * @param rq
	 * @param handler
	 * @param nickname
	 * @return
	 */
	public static JsonThread createChangeNickName(RequestQueue rq,
			Handler handler, String nickname) {

		// Changes the nickname using a header list built on the spot that holds only USERTOKEN
		// from NeighborApplication.getUserToken(), instead of the shared PropertyParams header
		// list.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("nickname", nickname));
		// Only the token travels as a header here; if getUserToken() returns null, the Bean is
		// still built with that null value.
		List<Bean> headerParams = new ArrayList<Bean>();
		headerParams.add(new Bean("USERTOKEN", NeighborApplication
				.getInstance().getUserToken()));
		JsonThread jsonThread = new JsonThread(rq, parameters, headerParams,
				handler, HttpConstants.HttpInterfaceType.FLAG_CHANGE_NICKNAME);
		return jsonThread;
	}

	/**
	 * 修改密码
	 *
	 * @param rq
	 * @param handler
	 * @param oldPassword
	 * @param newPassword
	 * @return
	 */
	public static JsonThread createChangePassword(RequestQueue rq,
			Handler handler, String oldPassword, String newPassword) {

		// Like createChangeNickName, this call builds its own one-entry header list around the
		// current user token rather than using the shared header list.
		List<Bean> headerParameters = new ArrayList<Bean>();
		headerParameters.add(new Bean("USERTOKEN", NeighborApplication
				.getInstance().getUserToken()));
		List<Bean> parameters = new ArrayList<Bean>();
		// Both the old and the new password are hashed with MD5.md5sumString; the old one goes
		// under old_password and the new one under password.
		parameters.add(new Bean("old_password", MD5.md5sumString(oldPassword)));
		parameters.add(new Bean("password", MD5.md5sumString(newPassword)));

		JsonThread jsonThread = new JsonThread(rq, parameters, headerParameters, handler,
				HttpConstants.HttpInterfaceType.FLAG_WAP_CHANGE_PASSWORD);
		return jsonThread;
	}

	/**
	 * 更换手机号
	 *
	 * @param rq
	 * @param handler
	 * @param newPhone
	 * @param sms
	 * @param password
	 * @return
	 */
	public static JsonThread createChangeUserName(RequestQueue rq,
			Handler handler, String newPhone, String sms,
			String password) {

		// Changes the login phone with newPhone, the SMS code and a hashed password. It uses the
		// constructor with no header list at all.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("newPhone", newPhone));
		parameters.add(new Bean("sms", sms));
		parameters.add(new Bean("password", MD5.md5sumString(password)));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				handler, HttpConstants.HttpInterfaceType.FLAG_WAP_CHANGE_USERNAME);
		return jsonThread;
	}

	/**
	 * 销户
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread unsubscribeThread(RequestQueue rq,Handler handler){

		// Closes the account of the current user: the phone is read from getUser_2().getUsername()
		// and sent as phoneNum, so a user must be set first.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("phoneNum", NeighborApplication
				.getInstance().getUser_2().getUsername()));
		JsonThread jsonThread = new JsonThread(rq,parameters, PropertyParams.getPropertyHeaderParamsList(),
				handler, HttpConstants.HttpInterfaceType.FLAG_CANCELLATION_USER);
		return jsonThread;
	}

	/**
	 * 获取活动列表
	 *
	 * @param rq
	 * @param handler
	 * @param lastId
	 * @return
	 */
	public static JsonThread getActivityListForPage(RequestQueue rq,
			Handler handler, String lastId, String orgId, String pageSize) {

		// Paged activity list: lastid marks where the page starts, and orgid and pageSize come
		// straight from the caller, with the timestamp Bean added last.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("lastid", lastId));
		parameters.add(new Bean("orgid", orgId));
		parameters.add(new Bean("pageSize", pageSize));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETACTIVITYLISTFORPAGE);
		return jsonThread;
	}

	/**
	 * 获取活动列表
	 *
	 * @param rq
	 * @param handler
	 * @param lastId
	 * @return
	 */
	public static JsonThread getActivityListForPage(RequestQueue rq,
			Handler handler, String lastId) {

		// Convenience overload that fixes pageSize at "10" and takes the org from
		// getUser_2().getUserCmtyInfo().getCommunityId(); every step of that chain must be
		// non-null.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("lastid", lastId));
		parameters.add(new Bean("orgid", NeighborApplication
				.getInstance().getUser_2().getUserCmtyInfo().getCommunityId()));
		parameters.add(new Bean("pageSize", "10"));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETACTIVITYLISTFORPAGE);
		return jsonThread;
	}

	/**
	 * 查询类型
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread quertNeighborTypes(RequestQueue rq,
			Handler handler) {
		// Neighbour type lookup with a null body parameter list and only the shared headers.
		JsonThread jsonThread = new JsonThread(rq, null, PropertyParams.getPropertyHeaderParamsList(),
				handler, HttpConstants.HttpInterfaceType.FLAG_QUERTNEIGHBORTYPES);
		return jsonThread;
	}

	/**
	 * 获取列表
	 *
	 * @param rq
	 * @param handler
	 * @param orgId
	 * @return
	 */
	public static JsonThread getNeighborListForPage(RequestQueue rq,
			Handler handler, String orgId, int pageIndex, String pageSize,
			String type) {

		// The int pageIndex becomes text by concatenation, so page 3 is sent as "3", while
		// pageSize and type are sent as given.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgid", orgId));
		parameters.add(new Bean("pageIndex", pageIndex + ""));
		parameters.add(new Bean("pageSize", pageSize));
		parameters.add(new Bean("type", type));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETNEIGHBORLISTFORPAGE);
		return jsonThread;
	}

	/**
	 * 获取报修列表
	 *
	 * @param rq
	 * @param handler
	 * @param lastId
	 * @return
	 */
	public static JsonThread getAdviceRepairList(RequestQueue rq,
			Handler handler, String lastId, String orgId, String pageSize) {
		// Repair order page request with orgid, lastid and pageSize, and no timestamp Bean, unlike
		// the activity list requests.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgid", orgId));
		parameters.add(new Bean("lastid", lastId));
		parameters.add(new Bean("pageSize", pageSize));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_SERVICEORDERLISTFORPAGE);
		return jsonThread;
	}

	/**
	 * ICallBack overload of the method above; the body is identical apart from the receiver.
	 */
	public static JsonThread getAdviceRepairList(RequestQueue rq,
			ICallBack hander, String lastId, String orgId, String pageSize) {
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgid", orgId));
		parameters.add(new Bean("lastid", lastId));
		parameters.add(new Bean("pageSize", pageSize));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), hander,
				HttpConstants.HttpInterfaceType.FLAG_SERVICEORDERLISTFORPAGE);
		return jsonThread;
	}

	/**
	 * 物业缴费
	 *
	 * @param rq
	 * @param handler
	 * @param reqId   请求的id值，一般为账单id
	 * @param payType 支付方式 (1:在线支付;2:银行卡支付;3:支付宝;4:微信)
	 * @return
	 */
	public static JsonThread createRepairPayOrderThread(RequestQueue rq,
			Handler handler, int reqId, int payType) {
		// String.valueOf turns both ints into text, for example reqId 1045 and payType 3 become
		// "1045" and "3".
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("reqId", String.valueOf(reqId)));
		parameters.add(new Bean("payType", String.valueOf(payType)));

		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(),
				handler, HttpConstants.HttpInterfaceType.FLAG_ADD_REPAIR_PAY_ORDER);
		return jsonThread;
	}


	/**
	 * Searches the house listings for a city: the search text keyWord is sent under title without
	 * an empty check, and index and size become pageIndex and pageSize.
	 */
	public static JsonThread getGoodHouseRefListThread(RequestQueue rq,
													   Handler handler, String cityid,
													   int index, int size, String keyWord) {
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("cityId", cityid));
		parameters.add(new Bean("title", keyWord));
		parameters.add(new Bean("pageIndex", index + ""));
		parameters.add(new Bean("pageSize", size + ""));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETGOODHOUSEREFLIST);
		return jsonThread;

	}

	/**
	 * Adds a buyer to a house listing; the parameters are added in the order houseId, phone, name,
	 * which differs from the order of the method's arguments.
	 */
	public static JsonThread getAddHouseBuyersThread(RequestQueue rq,
			Handler handler, String houseId, String name, String phone) {

		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("houseId", houseId));
		parameters.add(new Bean("phone", phone));
		parameters.add(new Bean("name", name));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADD_HOUSE_BUYERS);
		return jsonThread;

	}


	/**
	 * Records a share of a listing using just houseId and the shared headers.
	 */
	public static JsonThread addShare(RequestQueue rq,
			Handler handler, String houseId) {

		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("houseId", houseId));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADD_SHARE_GOOD_HOUSE);
		return jsonThread;

	}

	/**
	 * 获取报修详情
	 *
	 * @param rq
	 * @param handler
	 * @param reqId
	 * @return
	 */
	public static JsonThread getRepairAdviceInfo(RequestQueue rq,
			Handler handler, String reqId) {
		// Fetches one repair order: the reqId argument is sent under the plain key id, followed by
		// the timestamp Bean.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", reqId));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETSERVICEORDERINFO);
		return jsonThread;
	}

	/**
	 * 获取维修权限
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread createCommunityRightsThread(RequestQueue rq,
			Handler handler, String orgId) {
		// Asks for the repair rights of an org with orgId in camel case, whereas many older
		// requests in this class use lower-case orgid.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETCOMMUNITYRIGHTS);
		return jsonThread;
	}

	/**
	 * 添加报修信息
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread addRepairAdvice(RequestQueue rq, Handler handler,
			String phone, String name, String type, String content,
			String room, String unit, String building, String pictureIds) {
		// Files a repair request. The arguments are renamed on the way: name goes under username,
		// type under servicetype, content under servicecontent, unit under unitid and building
		// under buiid.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("phone", phone));
		parameters.add(new Bean("username", name));
		parameters.add(new Bean("servicetype", type));
		parameters.add(new Bean("servicecontent", content));
		parameters.add(new Bean("room", room));
		parameters.add(new Bean("unitid", unit));
		parameters.add(new Bean("buiid", building));
		parameters.add(PropertyParams.getTimetstampBean());
		// pictureIds is always added, after the timestamp Bean, even when empty, unlike the
		// follow-up complaint and appraisal requests, which leave image out when it is empty.
		parameters.add(new Bean("image", pictureIds));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADDSERVICEORDER);
		return jsonThread;

	}

	/**
	 * Cancels a repair order by its ordid and tid, with the timestamp Bean added last.
	 */
	public static JsonThread cancleOrder(RequestQueue rq, Handler handler,
			String ordid, String tid) {

		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("ordid", ordid));
		parameters.add(new Bean("tid", tid));

		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_SERVICECANCEL);
		return jsonThread;

	}

	/**
	 * Moves a repair order on by one action; it has the same shape as cancleOrder plus actionid.
	 */
	public static JsonThread nextActionOrder(RequestQueue rq, Handler handler,
			String ordid, String tid, String actionid) {

		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("ordid", ordid));
		parameters.add(new Bean("tid", tid));
		parameters.add(new Bean("actionid", actionid));

		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_NEXTACTION);
		return jsonThread;

	}

	/**
	 * Sends a follow-up complaint. remark is always added, but image only when it is non-empty, so
	 * a complaint without pictures has no image key.
	 */
	public static JsonThread adviceRepairRecomplaint(RequestQueue rq,
			Handler handler, String ordid, String tid, String remark,
			String image) {

		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("ordid", ordid));
		parameters.add(new Bean("tid", tid));
		parameters.add(new Bean("remark", remark));
		if (!TextUtils.isEmpty(image))
			parameters.add(new Bean("image", image));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_RECOMPLAINT);
		return jsonThread;

	}

	/**
	 * Rates a finished repair with remark, point and an optional image.
	 */
	public static JsonThread adviceRepairAppraise(RequestQueue rq,
			Handler handler, String ordid, String tid, String remark,
			String point, String image) {

		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("ordid", ordid));
		parameters.add(new Bean("tid", tid));
		parameters.add(new Bean("remark", remark));
		// point is already a String, so the concatenation changes nothing for a real value, but a
		// null point would be sent as the four-letter text null.
		parameters.add(new Bean("point", point + ""));
		if (!TextUtils.isEmpty(image))
			parameters.add(new Bean("image", image));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_APPRAISE);
		return jsonThread;

	}

	/**
	 * 获取物业历史消息
	 *
	 * @param rq
	 * @param handler
	 * @param orgId
	 * @return
	 */
	public static JsonThread getPropertyAndUserList(RequestQueue rq,
			Handler handler, String orgId) {
		// Fetches property history messages with orgid and the timestamp Bean.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgid", orgId));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETPROPERTYANDUSERLIST);
		return jsonThread;

	}

	/**
	 * 获取留言
	 *
	 * @param rq
	 * @param handler
	 * @param lastId
	 * @return
	 */
	public static JsonThread getOrgorusercommentlist(RequestQueue rq,
			Handler handler, String orgid, String lastId, int type) {
		// Fetches a comment list for a user or an org; the type argument picks the key under which
		// the id is sent.
		List<Bean> parameters = new ArrayList<Bean>();
		// type 0 keeps the key sysuserid; any other value, for example 2 or -1, switches it to
		// orgid, while the value sent stays the orgid argument.
		String id = "sysuserid";
		if (type != 0)
			id = "orgid";
		parameters.add(new Bean("lastid", lastId));
		parameters.add(new Bean(id, orgid));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETORGORUSERCOMMENTLIST);
		return jsonThread;

	}

	/**
	 * 发布留言
	 *
	 * @param rq
	 * @param handler
	 * @param orgid
	 * @param type
	 * @param niname
	 * @param comment
	 * @param anonymity
	 * @return
	 */
	public static JsonThread releaseComment(RequestQueue rq, Handler handler,
			String orgid, int type, String niname, String comment,
			boolean anonymity) {
		// Posts a comment, picking the id key the same way as getOrgorusercommentlist, and also
		// sends the numeric type itself as otype.
		List<Bean> parameters = new ArrayList<Bean>();
		String id = "sysuserid";
		if (type != 0)
			id = "orgid";
		parameters.add(new Bean(id, orgid));
		parameters.add(new Bean("otype", type + ""));
		parameters.add(new Bean("nickname", niname));
		parameters.add(new Bean("comment", comment));
		// Concatenating the boolean sends the text "true" or "false", not a digit, unlike the pay
		// flags elsewhere, which send "1" or "0".
		parameters.add(new Bean("anonymity", anonymity + ""));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_RELEASECOMMENT);
		return jsonThread;

	}

	/**
	 * 点赞
	 *
	 * @param rq
	 * @param handler
	 * @param orgId
	 * @param type
	 * @return
	 */
	public static JsonThread praise(RequestQueue rq, Handler handler,
			String orgId, int type) {
		// Likes an item, choosing between sysuserid and orgid by the same type rule; only that id
		// and the timestamp Bean are sent.
		List<Bean> parameters = new ArrayList<Bean>();
		String id = "sysuserid";
		if (type != 0)
			id = "orgid";
		parameters.add(new Bean(id, orgId));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_PRAISE);
		return jsonThread;

	}

	/**
	 * 问题反馈
	 *
	 * @param rq
	 * @param handler
	 * @param imgs
	 * @param content
	 * @param type
	 * @return
	 */
	public static JsonThread addAdviceFeedback(Context context, RequestQueue rq, Handler handler,
			String imgs, String content, String type) {
		// Submits problem feedback along with device details. The Context is used only to read the
		// app version name through AppUtils, and the model, system version and brand come from
		// AppUtils too.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("fileInfoIdList", imgs));
		// The org is taken from the current user's community through
		// getUser_2().getUserCmtyInfo(), so both must be non-null when this is called.
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getUser_2().getUserCmtyInfo()
				.getCommunityId()));
		parameters.add(new Bean("content", content));
		parameters.add(new Bean("typeId", type));
		parameters.add(new Bean("phoneModel", AppUtils.getSystemModel()));
		parameters.add(new Bean("sysNo", AppUtils.getSystemVersion()));
		parameters.add(new Bean("appVersion", AppUtils.getAppVersionName(context)));
		parameters.add(new Bean("deviceBrand", AppUtils.getDeviceBrand()));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADDPROLEMFEEDBACK);
		return jsonThread;

	}

	/**
	 * 我的问题
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread getMyAdviceFeedbacks(RequestQueue rq,
			Handler handler,String lastId,String pageSize) {
		// Lists the current user's own feedback by page, with lastid and pageSize from the caller
		// plus the timestamp Bean.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("lastid", lastId));
		parameters.add(new Bean("pageSize", pageSize));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_USERPROLEMFEEDBACK);
		return jsonThread;

	}

	/**
	 * 添加周边车
	 *
	 * @param rq
	 * @param handler
	 * @param name
	 * @param id
	 * @param type
	 * @return
	 */
	public static JsonThread addCard(RequestQueue rq, Handler handler,
			String appId, String orgid, String type, String name, String id,String runid,int v) {
		// Adds a vehicle. The arguments are renamed on the way: type goes under carid, name under
		// motorcycle and id under driveId, with ostype fixed at "android".
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appid", appId));
		parameters.add(new Bean("orgid", orgid));
		parameters.add(new Bean("carid", type));
		parameters.add(new Bean("motorcycle", name));
		parameters.add(new Bean("driveId", id));
		parameters.add(new Bean("runId", runid));
		parameters.add(new Bean("ostype", "android"));
		// The int v becomes text such as "3"; the same ostype and version pair is sent by the
		// other card requests that take v.
		parameters.add(new Bean("version", v + ""));
		// The user's nickname is sent as appname, read from getUser_2(), which must therefore be
		// non-null.
		parameters
				.add(new Bean("appname", NeighborApplication.getInstance()
						.getUser_2().getNickname()));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADD_CARD);
		return jsonThread;
	}

	/**
	 * 注册周边车
	 *
	 * @param rq
	 * @param handler
	 * @param appId
	 * @param orgId
	 * @param type
	 * @param isForce
	 * @return
	 */
	public static JsonThread registerCard(RequestQueue rq, Handler handler,
			String appId, String orgId, String type, int isForce,int v) {
		// Registers a card with an int isforce, written as text, alongside the fixed ostype and
		// the version.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appid", appId));
		parameters.add(new Bean("orgid", orgId));
		parameters.add(new Bean("carid", type));
		parameters.add(new Bean("isforce", isForce + ""));
		parameters.add(new Bean("ostype", "android"));
		parameters.add(new Bean("version", v + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_REGISTER_CARD);
		return jsonThread;
	}

	/**
	 * 加车后续刷新卡状态
	 *
	 * @param rq
	 * @param handler
	 * @param appId
	 * @param orgId
	 * @param type
	 * @param name
	 * @param id
	 * @param id_2
	 * @return
	 */
	public static JsonThread reApplyCard(RequestQueue rq, Handler handler,
			String appId, String orgId, String type, String name, String id,String runid,
			String id_2,int v) {

		// Sends the same fields as addCard to the same FLAG_ADD_CARD flag, plus id and flag; the
		// extra flag value of 1 is all that separates it from a first-time add.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appid", appId));
		parameters.add(new Bean("orgid", orgId));
		parameters.add(new Bean("carid", type));
		parameters.add(new Bean("motorcycle", name));
		parameters.add(new Bean("driveId", id));
		parameters.add(new Bean("runId", runid));
		// id_2 goes under id, while the id argument has already been sent as driveId, so the two
		// id arguments must not be swapped.
		parameters.add(new Bean("id", id_2));
		parameters.add(new Bean("flag", 1 + ""));
		parameters.add(new Bean("ostype", "android"));
		parameters.add(new Bean("version", v + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADD_CARD);
		return jsonThread;
	}

	/**
	 * 获取临时车费用
	 *
	 * @param rq
	 * @param handler
	 * @param type
	 * @return
	 */
	public static JsonThread getTempporaryParkingInfo(RequestQueue rq,
			Handler handler, String type,int v) {
		// The type argument is sent as cardid; getTempStop below uses the same interface flag but
		// with a different set of parameters.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("cardid", type));
		parameters.add(new Bean("ostype", "android"));
		parameters.add(new Bean("version", v + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_TEMPORARY_PARKING_INFO);
		return jsonThread;
	}


	/**
	 * 获取停车折扣信息
	 *
	 * @param rq
	 * @param handler
	 * @param cardNo
	 * @param orgId
	 * @return
	 */
	public static JsonThread getParkingDiscountInfo(RequestQueue rq,
													Handler handler, String cardNo,String orgId) {
		// Asks for parking discount details using cardNo and orgId, both in camel case.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("cardNo", cardNo));
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_PARK_DISCOUNT_INFO);
		return jsonThread;
	}

	/**
	 * 取消积分提醒
	 *
	 * @param rq
	 * @param handler
	 * @param orgId
	 * @return
	 */
	public static JsonThread cancelParkRemindPoint(RequestQueue rq,
													Handler handler, String orgId) {
		// Turns off the parking points reminder for one org; orgId is the only body parameter.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_CANCEL_PARK_REMIND);
		return jsonThread;
	}

	/**
	 * 获取月卡列表
	 *
	 * @param rq
	 * @param handler
	 * @param type
	 * @return
	 */
	public static JsonThread createMonthCardListThread(RequestQueue rq,
			Handler handler,String type,int v) {
		// The type argument is sent as appid, along with the fixed ostype and the version.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appid", type));
		parameters.add(new Bean("ostype", "android"));
		parameters.add(new Bean("version", v + ""));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETMONTHCARDLIST);
		return jsonThread;

	}

	/**
	 * 获取续费信息
	 *
	 * @param rq
	 * @param handler
	 * @param appid
	 * @param cardid
	 * @return
	 */
	public static JsonThread createMonthCardInfoByPlateThread(RequestQueue rq,
			Handler handler,String appid,String cardid) {
		// Uses the same FLAG_GETMONTHCARDLIST flag as createMonthCardListThread but sends appid
		// and cardid and no ostype or version, so only these parameters set the two apart.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appid", appid));
		parameters.add(new Bean("cardid", cardid));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETMONTHCARDLIST);
		return jsonThread;

	}

	/**
	 * 添加订单
	 *
	 * @param rq
	 * @param handler
	 * @param id
	 * @param appid
	 * @param payCardType
	 * @param monthNum
	 * @param amount
	 * @param cardid
	 * @param payType
	 * @return
	 */
	public static JsonThread addCardOrderThread(RequestQueue rq,
			Handler handler, String id, String appid, String payCardType,
			String monthNum, String amount, String cardid,String payType) {
		// Creates a parking order; all seven strings are passed through unchanged in the order of
		// the signature, with no empty checks.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id));
		parameters.add(new Bean("appid", appid));
		parameters.add(new Bean("payCardType", payCardType));
		parameters.add(new Bean("monthNum", monthNum));
		parameters.add(new Bean("amount", amount));
		parameters.add(new Bean("cardid", cardid));
		parameters.add(new Bean("payType", payType));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_PARKING_ADD_ORDER);
		return jsonThread;

	}

	/**
	 * 取消订单
	 *
	 * @param rq
	 * @param handler
	 * @param appid
	 * @return
	 */
	public static JsonThread createCancelPayOrderThread(RequestQueue rq,
			Handler handler, String appid) {
		// The argument named appid is sent under the key payNo; it is the only body parameter.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("payNo", appid));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_PARKING_CANCEL_ORDER);
		return jsonThread;
	}

	public static JsonThread createMonthCardPayHistoryThread(RequestQueue rq,
			Handler handler, String appid, String payCardType,String title,
			int id, int page) {
		// Payment history page request: the int id is turned into text, title is sent as cardId,
		// and page is sent as pageIndex.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id + ""));
		parameters.add(new Bean("appid", appid));
		parameters.add(new Bean("payCardType", payCardType));
		parameters.add(new Bean("cardId", title));
		parameters.add(new Bean("pageIndex", page + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETMONTHCARDPAYHISTROY);
		return jsonThread;
	}

	/**
	 * 停车缴费
	 *
	 * @param rq
	 * @param handler
	 * @param id_2
	 * @param id
	 * @return
	 */
	public static JsonThread payParkingOrderThread(RequestQueue rq,
			Handler handler, String id_2, String id) {
		// id_2 is sent as payNo and id as paytype, with a lower-case t, whereas other payment
		// requests in this class use payType.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("payNo", id_2));
		parameters.add(new Bean("paytype", id));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_PARKING_PAY_ORDER);
		return jsonThread;
	}

	public static JsonThread getAgreementThread(RequestQueue rq,
			Handler handler, String orgid, String type) {
		// Fetches an agreement text for an org; the type value is passed through unchanged.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", orgid));
		parameters.add(new Bean("type", type));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_AGREEMENT);
		return jsonThread;
	}

	public static JsonThread getOpenDoorListThread(RequestQueue rq,
			Handler handler, String appid,String orgid) {
		// Lists the doors a user can open, using appid and orgid.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appid", appid));
		parameters.add(new Bean("orgid", orgid));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAY_OPEN_DOOR_LIST);
		return jsonThread;
	}

	/**
	 * 获取列表
	 *
	 * @param rq
	 * @param handler
	 * @param appid
	 * @param orgid
	 * @return
	 */
	public static JsonThread getOpenDoorListForLeelen(RequestQueue rq,
			Handler handler, String appid,String orgid) {
		// Same parameters as getOpenDoorListThread; only the interface flag differs.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appid", appid));
		parameters.add(new Bean("orgid", orgid));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAY_OPEN_DOOR_LIST_ON_LEELEN);
		return jsonThread;
	}

	/**
	 * 远程开门
	 *
	 * @param rq
	 * @param handler
	 * @param appid
	 * @return
	 */
	public static JsonThread openDoorRemote(RequestQueue rq,
			Handler handler, String appid,String deviceid,String devciesn,String remark) {
		// Opens a door remotely. The arguments deviceid and devciesn are sent under the camel-case
		// keys deviceId and deviceSn, and remark is always included.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appid", appid));
		parameters.add(new Bean("deviceId", deviceid));
		parameters.add(new Bean("deviceSn", devciesn));
		parameters.add(new Bean("remark", remark));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAY_OPEN_DOOR_REMOTE);
		return jsonThread;
	}


	/**
	 * 上传远程开门时间
	 *
	 * @param rq
	 * @param handler
	 * @param content
	 * @return
	 */
	public static JsonThread uploadRemoteOpenTime(RequestQueue rq,
			Handler handler,String content) {
		// Uploads a remote open record; content is passed through as given, so any formatting has
		// to happen before this call.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("content", content));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAY_UPLOAD_REMOTE_OPEN_TIME);
		return jsonThread;
	}

	/**
	 * 蓝牙开门回传
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread openDoorBleBack(RequestQueue rq,
			Handler handler,String content) {
		// Reports the result of a Bluetooth door opening with the same single content parameter as
		// uploadRemoteOpenTime, under its own flag.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("content", content));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAY_OPEN_DOOR_BLE_BACK);
		return jsonThread;
	}

	public static JsonThread getDoorSystemByOrgIdV2(RequestQueue rq,
			Handler handler, String orgId) {
		// Asks which door system an org uses; orgId is the only parameter.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAY_GET_DOOR_SYSTEM_BY_ORG_ID_V2);
		return jsonThread;
	}

	/**
	 * 创建授权jsonthread
	 *
	 * @param rq
	 * @param handler
	 * @param appid
	 * @param bianma
	 * @param orgId
	 * @return
	 */
	public static JsonThread createGenerateKeyThread(RequestQueue rq,
			Handler handler, String appid, String bianma, String orgId) {
		// The bianma argument is sent under the key endTime, between appid and orgId.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appid", appid));
		parameters.add(new Bean("endTime", bianma));
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GENERATEKEY);
		return jsonThread;
	}

	/**
	 * 获取物业评价主页列表
	 *
	 * @param rq
	 * @param handler
	 * @param orgId
	 * @return
	 */
	public static JsonThread getPropertyPraiseMainList(RequestQueue rq,
			Handler handler, String orgId) {
		// Fetches the property rating overview for an org with orgid in lower case.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgid", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_PROPERTY_PRAISE_MAIN_LIST);
		return jsonThread;
	}

	public static JsonThread addPropertyPraise(RequestQueue rq,
			Handler handler, String oid, String otype, String userId,String comment,String num,String tags) {
		// Adds a rating: num is sent as level, tags under the key lable as spelled, and anonymity
		// is always the text "false".
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("oid", oid));
		parameters.add(new Bean("otype", otype));
		parameters.add(new Bean("userid", userId));
		parameters.add(new Bean("comment", comment));
		parameters.add(new Bean("level", num));
		parameters.add(new Bean("lable", tags));
		parameters.add(new Bean("anonymity","false"));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_PROPERTY_PRAISE_ADD);
		return jsonThread;
	}

	public static JsonThread getPropertyPraiseDetail(RequestQueue rq,
			Handler handler, String lastId, String orgId, int type) {

		// Rating detail page request; the key under which orgId is sent depends on the type
		// argument.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("lastid", lastId));
		// Starts with orgid. Type 33 keeps it, type 44 switches it to sysuserid, and any other
		// value such as 0 also keeps orgid.
		String id = "orgid";
		if (type == 33) {//物业

		} else if (type == 44) {//主页留言板
			id = "sysuserid";
		}
		parameters.add(new Bean(id,orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_PROPERTY_PRAISE_DETAIL);
		return jsonThread;
	}

	/**
	 * 获取报修列表
	 *
	 * @param rq
	 * @param handler
	 * @param lastId
	 * @return
	 */
	public static JsonThread getAdviceRepairListNew(RequestQueue rq,
			Handler handler, String lastId, String orgId, String pageSize) {
		// Same three parameters as getAdviceRepairList, sent to the separate
		// FLAG_SERVICEORDERLISTFORPAGE_NEW flag.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgid", orgId));
		parameters.add(new Bean("lastid", lastId));
		parameters.add(new Bean("pageSize", pageSize));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_SERVICEORDERLISTFORPAGE_NEW);
		return jsonThread;
	}

	/**
	 * 获取工单类型列表
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread getOrderTypeListByOrgId(RequestQueue rq,
													 Handler handler, String orgId) {
		// Lists the work order types for one org by orgId.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", orgId));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_ORDER_TYPE_LIST);
		return jsonThread;
	}

	/**
	 * @param rq
	 * @param handler
	 * @param objectId
	 * @param action   点赞或取消点赞 1,点赞 0 取消
	 * @return
	 */
	public static JsonThread praiseOrderOrCancel(RequestQueue rq,
			Handler handler, String objectId, int action) {

		// The int action is turned into text with String.valueOf, so a like is sent as "1" and an
		// undo as "0".
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("objectId", objectId));
		parameters.add(new Bean("action", String.valueOf(action)));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_PRAISE_ORDER);
		return jsonThread;
	}


	//轮询所有消息数
	public static JsonThread getAllNoticeCount(RequestQueue rq,
			Handler handler, String orgId) {
		// Polls the unread notice counts for one org; the orgId argument is the only body
		// parameter.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", orgId));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_ALL_NOTICE);
		return jsonThread;
	}



	/**
	 * 登记公寓，商铺 获取所属楼宇/单元
	 */
	public static JsonThread getBuildAndUnit(RequestQueue rq,
			Handler handler, String communityId) {
		// Fetches buildings and units for a community by communityId.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("communityId", communityId));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_BUILD_AND_UNIT);
		return jsonThread;
	}


	/**
	 * 登记公寓，商铺 获取房屋列表
	 */
	public static JsonThread getRoom(RequestQueue rq,
			Handler handler, String unitId) {
		// The unitId argument is sent under the lower-case key unitid.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("unitid", unitId));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_ROOM);
		return jsonThread;
	}


	/**
	 * 保存申请
	 */
	public static JsonThread applyRoom(RequestQueue rq,
			Handler handler, String type,
			String roomId,
			String phone,
			String name,
			String info,
			String frontCard,
			String reverseCard,
			String houseProprietaryCertificate,
			String collateralPage) {
		// Saves a room application. All nine values are added even when empty or null, in the
		// order of the signature, with no local checks.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("type", type));
		parameters.add(new Bean("roomId", roomId));
		parameters.add(new Bean("phone", phone));
		parameters.add(new Bean("name", name));
		parameters.add(new Bean("info", info));
		parameters.add(new Bean("frontCard", frontCard));
		parameters.add(new Bean("reverseCard", reverseCard));
		parameters.add(new Bean("houseProprietaryCertificate", houseProprietaryCertificate));
		parameters.add(new Bean("collateralPage", collateralPage));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_APPLY_ROOM);
		return jsonThread;
	}

	/**
	 * 检查能否申请
	 */
	public static JsonThread checkCanApply(RequestQueue rq,
			Handler handler, String roomId) {
		// Checks whether a room can be applied for, sending roomId alone.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("roomId", roomId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_CHECK_CAN_APPLY);
		return jsonThread;
	}

	/**
	 * 获取申请列表
	 */
	public static JsonThread getApplyList(RequestQueue rq,
			Handler handler, String checked) {
		// The checked filter comes from the caller; getAuditCountThread sends the same key fixed
		// at "0".
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("checked", checked));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_APPLY_LIST);
		return jsonThread;
	}

	/**
	 * 获取我的申请列表
	 */
	public static JsonThread getMyApplyList(RequestQueue rq,
			Handler handler, String checked, String markDel, boolean sendMarkDel) {
		// markDel is added only when sendMarkDel is true, so with false the markDel argument is
		// ignored and may be null.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("checked", checked));
		if (sendMarkDel) {
			parameters.add(new Bean("markDel", markDel));
		}
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_MY_APPLY_LIST);
		return jsonThread;
	}


	/**
	 * 删除申请记录
	 */
	public static JsonThread delApplicationRecord(RequestQueue rq,
			Handler handler, String id) {
		// Deletes an application record by its id.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_DEL_APPLICATION_RECORD);
		return jsonThread;
	}
	/**
	 * 登记通过或驳回
	 */
	public static JsonThread getPassOrRejectApplyThread(RequestQueue rq,
			Handler handler, String id, int state, String suggest,
			boolean pay) {
		// Approves or rejects an application: state is sent as status, the suggest text is sent
		// unchanged, and pay is written as "1" or "0".
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id));
		parameters.add(new Bean("status", state + ""));
		parameters.add(new Bean("suggest", suggest));
		if (pay) {
			parameters.add(new Bean("pay", "1"));
		} else {
			parameters.add(new Bean("pay", "0"));
		}
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_PASS_OR_REJECT_APPLY);
		return jsonThread;
	}

	/**
	 * 删除申请
	 */
	public static JsonThread getDelApplyThread(RequestQueue rq,
			Handler handler, String id) {
		// Deletes an application by id and uses its own flag, separate from delApplicationRecord.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_DEL_APPLY);
		return jsonThread;
	}

	/**
	 * 编辑申请
	 */
	public static JsonThread getEditApplyThread(RequestQueue rq,
			Handler handler,
			String id,
			String phone,
			String name,
			String info,
			String frontCard,
			String reverseCard,
			String houseProprietaryCertificate,
			String collateralPage) {
		// Edits an application by its id; it sends the same personal and document fields as
		// applyRoom but no type or roomId.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id));
		parameters.add(new Bean("phone", phone));
		parameters.add(new Bean("name", name));
		parameters.add(new Bean("info", info));
		parameters.add(new Bean("frontCard", frontCard));
		parameters.add(new Bean("reverseCard", reverseCard));
		parameters.add(new Bean("houseProprietaryCertificate", houseProprietaryCertificate));
		parameters.add(new Bean("collateralPage", collateralPage));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_EDIT_APPLY);
		return jsonThread;
	}

	/**
	 * 获取小区简单信息
	 * @param rq
	 * @param handler
	 * @param roomId
	 * @return
	 */
	public static JsonThread getCommunityInfoFromRoomId(RequestQueue rq,
														Handler handler, String roomId) {
		// Looks up simple community information from a roomId.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("roomId",roomId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_COMMUNITY_INFO_FROM_ROOM_ID);
		return jsonThread;
	}

	/**
	 * 获取问题反馈列表
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread getAdviceFeedbackList(RequestQueue rq,
			Handler handler) {
		// Passes an empty, non-null list, whereas methods such as createGetCommunityList pass
		// null, so the two forms reach JsonThread as different arguments.
		List<Bean> parameters = new ArrayList<Bean>();
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_ADVICE_FEEDBACK_LIST);
		return jsonThread;
	}

	public static JsonThread getFengzhushou(RequestQueue rq, Handler handler,
			String orgId) {
		// Fetches data for the org by orgId under its own flag.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_FENG_ZHU_SHOU);
		return jsonThread;
	}

	/**
	 * Builds an order list page whose keys depend on state.
	 */
	public static JsonThread getOrderList(RequestQueue rq, Handler handler,
			int state, String index, int pageSize) {
		List<Bean> parameters = new ArrayList<Bean>();
		// state 0 sends only index and limit; state 4 also sends state "4" and commented "0"; any
		// other state, for example 2, sends state "2" with index and limit. pageSize is always
		// sent as limit.
		if (state == 0) {
			parameters.add(new Bean("index", index));
			parameters.add(new Bean("limit", pageSize + ""));
		} else if (state == 4) {
			parameters.add(new Bean("state", state + ""));
			parameters.add(new Bean("commented", 0 + ""));
			parameters.add(new Bean("index", index));
			parameters.add(new Bean("limit", pageSize + ""));
		} else {
			parameters.add(new Bean("state", state + ""));
			parameters.add(new Bean("index", index));
			parameters.add(new Bean("limit", pageSize + ""));
		}
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ORDER_LIST);
		return jsonThread;
	}


	public static JsonThread getGoodsList(RequestQueue rq, Handler handler, String orgid,
			int pageIndex,int pageSize){
		// Goods list page for an org: both ints are turned into text, so page 1 with size 20 is
		// sent as "1" and "20".
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orgId",orgid));
		parameters.add(new Bean("pageIndex",pageIndex + ""));
		parameters.add(new Bean("pageSize",pageSize + ""));
		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_GOODS_LIST);
		return jsonThread;
	}

	public static JsonThread getTuangouMainList(RequestQueue rq, Handler handler,	String orgId) {
		// Group-buy home list for one org, sent by orgId only.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_TUANGOU_MAIN_LIST);
		return jsonThread;
	}

	public static JsonThread getCancle(RequestQueue rq, Handler handler,
			int id) {
		// Cancels an order; the int id becomes text.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ORDER_CANCEL);
		return jsonThread;
	}
	public static JsonThread getSure(RequestQueue rq, Handler handler,
			int id) {
		// Confirms an order, with the same single id parameter as getCancle but its own flag.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ORDER_SURE);
		return jsonThread;
	}
	public static JsonThread getOrderInfo(RequestQueue rq, Handler handler,
			String id) {
		// Fetches one order's details; here the id is already a String and is passed through
		// unchanged.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ORDER_INFO);
		return jsonThread;
	}
	public static JsonThread getAddOrder(RequestQueue rq, Handler handler,
			String buyerAddressId, String buyerDesc, String goodsId, String groupId, String goodsNum, String goodsPayPrice) {
		// Places an order. The org is not an argument but is read from
		// NeighborApplication.getOrgid() and added last.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("buyerAddressId", buyerAddressId));
		parameters.add(new Bean("buyerDesc", buyerDesc));
		parameters.add(new Bean("goodsId", goodsId));
		parameters.add(new Bean("groupId", groupId));
		parameters.add(new Bean("goodsNum", goodsNum));
		parameters.add(new Bean("goodsPayPrice", goodsPayPrice));
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADD_ORDER);
		return jsonThread;
	}
	public static JsonThread getGoodsDetailThread(RequestQueue rq, Handler handler,
			int id,int groupGoodsCommonId) {
		// Goods detail request; id is always sent as text.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id + ""));
		// A groupGoodsCommonId of 0 means the key is left out, so only positive or negative values
		// reach the request.
		if (groupGoodsCommonId != 0) {
			parameters.add(new Bean("groupGoodsCommonId", groupGoodsCommonId + ""));
		}
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_GOODS_DETAIL);
		return jsonThread;
	}
	public static JsonThread getOrderAddress(RequestQueue rq, Handler handler) {
		// Sends an empty parameter list with the FLAG_ADD_ADDRESS flag; only the shared headers
		// identify the user.
		List<Bean> parameters = new ArrayList<Bean>();
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADD_ADDRESS);
		return jsonThread;
	}

	public static JsonThread getDeleteAddress(RequestQueue rq, Handler handler,
			int id) {
		// Deletes an address by its int id, turned into text.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_DETELE_ADDRESS);
		return jsonThread;
	}
	public static JsonThread getDefaultAddress(RequestQueue rq, Handler handler,
			int id,int isDefault) {
		// The default marker is sent under default_ with a trailing underscore, as "1" or "0" or
		// whatever int the caller passes.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id + ""));
		parameters.add(new Bean("default_", isDefault + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_DEFAULT_ADDRESS);
		return jsonThread;
	}
	/**
	 * editType
	 - 0:新增并且是新增默认
	 - 1:编辑
	 - 其他:普通新增收货地址
	 */
	public static JsonThread getEditAddress(RequestQueue rq, Handler handler,
			int editType, int addressId, String name, String phone, int
			provinceId, int cityId, int areaId, String address, String postfixAddress, int
			isDefault) {
		// editType picks both the flag and the fields: 1 edits an existing address, 0 adds one as
		// the default, and any other value adds an ordinary address.
		List<Bean> parameters = new ArrayList<Bean>();
		// Editing sends the address id and its values; province, city and area ids equal to 0 are
		// left out, so an edit can keep the stored region.
		if (editType == 1) {
			parameters.add(new Bean("id", addressId + ""));
			parameters.add(new Bean("name", name));
			parameters.add(new Bean("phone", phone));
			if (provinceId != 0) {
				parameters.add(new Bean("provinceId", provinceId + ""));
			}
			if (cityId != 0) {
				parameters.add(new Bean("cityId", cityId + ""));
			}
			if (areaId != 0) {
				parameters.add(new Bean("areaId", areaId + ""));
			}
			// Concatenation turns a null postfixAddress into the text null instead of leaving the
			// key out; every branch does the same.
			parameters.add(new Bean("postfixAddress", postfixAddress + ""));
			parameters.add(new Bean("default_", isDefault + ""));
			JsonThread jsonThread = new JsonThread(rq, parameters,
					PropertyParams.getPropertyHeaderParamsList(), handler,
					HttpConstants.HttpInterfaceType.FLAG_EDIT_ADDRESS);
			return jsonThread;
		}else if (editType == 0) {
			// Adding the default address: there is no id, zero region ids are left out as in the
			// edit branch, and the flag is FLAG_ADDADD_ADDRESS.
			parameters.add(new Bean("name", name));
			parameters.add(new Bean("phone", phone));
			if (provinceId != 0) {
				parameters.add(new Bean("provinceId", provinceId + ""));
			}
			if (cityId != 0) {
				parameters.add(new Bean("cityId", cityId + ""));
			}
			if (areaId != 0) {
				parameters.add(new Bean("areaId", areaId + ""));
			}
			parameters.add(new Bean("postfixAddress", postfixAddress + ""));
			// default_ is fixed at 1 in this branch.
			parameters.add(new Bean("default_", 1 + ""));
			JsonThread jsonThread = new JsonThread(rq, parameters,
					PropertyParams.getPropertyHeaderParamsList(), handler,
					HttpConstants.HttpInterfaceType.FLAG_ADDADD_ADDRESS);
			return jsonThread;
		}else{
			// Ordinary add: all three region ids are always sent, so a 0 goes out as "0", and
			// default_ is fixed at 0.
			parameters.add(new Bean("name", name));
			parameters.add(new Bean("phone", phone));
			parameters.add(new Bean("provinceId", provinceId + ""));
			parameters.add(new Bean("cityId", cityId + ""));
			parameters.add(new Bean("areaId", areaId + ""));
			parameters.add(new Bean("postfixAddress", postfixAddress + ""));
			parameters.add(new Bean("default_", 0 + ""));
			JsonThread jsonThread = new JsonThread(rq, parameters,
					PropertyParams.getPropertyHeaderParamsList(), handler,
					HttpConstants.HttpInterfaceType.FLAG_ADDADD_ADDRESS);
			return jsonThread;
		}
	}
	public static JsonThread getAddEvaluate(RequestQueue rq, Handler handler,
			int orderGoodsId, int sevalDesccredit, String content, int
			buyerId, String images, int evaluateId, int mode) {
		// Submits or updates a goods review. mode 0 adds the existing review id as id; any other
		// mode, for example 1, sends no id.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orderGoodsId", orderGoodsId + ""));
		if (mode == 0) {
			parameters.add(new Bean("id", evaluateId + ""));
		}
		// The credit score and buyerId are turned into text, while content and the image id string
		// are passed through unchanged.
		parameters.add(new Bean("sevalDesccredit", sevalDesccredit + ""));
		parameters.add(new Bean("content", content));
		parameters.add(new Bean("buyerId", buyerId + ""));
		parameters.add(new Bean("imgIds", images));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_COMMIT_EVA);
		return jsonThread;
	}

	public static JsonThread getLeaveOrder(RequestQueue rq, Handler handler,
			int id) {
		// Requests an extension for an order; the int id becomes text.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_EXTEND_ORDER);
		return jsonThread;
	}
	public static JsonThread getDelete(RequestQueue rq, Handler handler,
			int id) {
		// Deletes an order using the same id form as getCancle and getSure.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", id + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_DETELE_ORDER);
		return jsonThread;
	}
	public static JsonThread getOrderNum(RequestQueue rq, Handler handler
	) {
		// Asks for order counts with an empty list, relying only on the shared headers.
		List<Bean> parameters = new ArrayList<Bean>();
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ORDER_NUM);
		return jsonThread;
	}
	public static JsonThread getOrderEva(RequestQueue rq, Handler handler,
			int id) {
		// The int argument named id is sent under orderGoodsId.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orderGoodsId", id + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ORDER_EVA);
		return jsonThread;
	}
	public static JsonThread getAddGroupList(RequestQueue rq, Handler handler,
			int groupGoodsCommonId) {
		// Lists the groups open for a goods item by its groupGoodsCommonId.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("groupGoodsCommonId", groupGoodsCommonId + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_GOODS_GROUP_LIST);
		return jsonThread;
	}
	public static JsonThread payGrouponOrderThread(RequestQueue rq, Handler handler,
			String orderNo , String payType) {
		// orderNo is sent under the plain key id and payType under type.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("id", orderNo));
		parameters.add(new Bean("type", payType));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GROUPON_PAY_ORDER);
		return jsonThread;
	}

	public static JsonThread getGoodsCommentListThread(RequestQueue rq, Handler handler,
			int goodsCommonId , int pageIndex) {
		// Goods comment page request: both ints become text.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("goodsCommonId", goodsCommonId + ""));
		parameters.add(new Bean("pageIndex", pageIndex + ""));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_GOODS_COMMENT_LIST);
		return jsonThread;
	}
	/**
	 * 检测红包
	 *
	 * @param rq
	 * @param type
	 * @param callBack
	 * @return
	 */
	public static JsonThread getDetectRedPacketThread(RequestQueue rq,
			String type,
			ICallBack<RpDataBean> callBack) {
		// Checks for a red packet by asking for exactly one item, page 1 with size 1; the result
		// goes to an ICallBack typed for RpDataBean instead of a Handler.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("pageIndex", "1"));
		parameters.add(new Bean("pageSize", "1"));
		// A null or empty type leaves the key out, so the check is then not limited to one type.
		if (!TextUtils.isEmpty(type)) {
			parameters.add(new Bean("type", type));
		}
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), callBack,
				HttpConstants.HttpInterfaceType.FLAG_FIND_RED_PACKET);
		return jsonThread;
	}

	/**
	 * 查询我的红包
	 *
	 * @param rq
	 * @param handler
	 * @param page 页码
	 * @param size 每页包含的红包数
	 * @return
	 */
	public static JsonThread getMyRedPacket(RequestQueue rq, Handler handler,
			int page,
			int size) {
		// Both ints go through String.valueOf, so page 2 with size 20 is sent as "2" and "20".
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("pageIndex", String.valueOf(page)));
		parameters.add(new Bean("pageSize", String.valueOf(size)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_MY_RED_PACKETS);
		return jsonThread;
	}

	/**
	 * 查询支付宝红包授权信息
	 *
	 * @param rq
	 * @param callBack
	 * @return
	 */
	public static JsonThread getZFBAuthInfoThread(RequestQueue rq,
			String redPacketId,
			ICallBack<ZFBAuthInfo> callBack) {
		// Takes the redPacketId only and hands the result to an ICallBack typed for ZFBAuthInfo.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("redPacketId", redPacketId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), callBack,
				HttpConstants.HttpInterfaceType.FLAG_GET_ZFB_AUTH_INFO);
		return jsonThread;
	}

	/**
	 * 取消红包
	 *
	 * @param queue
	 * @param redPacketId
	 * @param back
	 * @return
	 */
	public static JsonThread getCancelRedPacketThread(RequestQueue queue,
			String redPacketId,
			ICallBack<PropertyBaseBean> back) {
		// Cancels a red packet; the callback is typed for PropertyBaseBean.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("redPacketId", redPacketId));
		JsonThread jsonThread = new JsonThread(queue, parameters,
				PropertyParams.getPropertyHeaderParamsList(), back,
				HttpConstants.HttpInterfaceType.FLAG_CANCEL_RED_PACKET);
		return jsonThread;
	}

	/**
	 * 查看最新参加的活动
	 *
	 * @param rq
	 * @param orgId
	 * @param handler
	 * @return
	 */
	public static JsonThread getShowRPActivityThread(RequestQueue rq,
			String orgId,
			Handler handler) {
		// Takes orgId before the Handler, unlike most methods in this class, so callers must keep
		// to this argument order.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_SHOW_RP_ACTIVITIES);
		return jsonThread;
	}

	/**
	 * 月卡信息
	 *
	 * @param rq
	 * @param handler
	 * @param version
	 * @param cardId
	 * @param orgId
	 * @return
	 */
	public static JsonThread getMonthCardInfo(RequestQueue rq,
			Handler handler, String version, String cardId, String orgId) {
		// Month card request: version and orgId are always sent, and cardid only when non-empty.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("version", version));
		if (!TextUtils.isEmpty(cardId))
			parameters.add(new Bean("cardid", String.valueOf(cardId)));
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_MONTH_CARD);
		return jsonThread;
	}

	/**
	 * 临时停车信息
	 */
	public static JsonThread getTempStop(RequestQueue rq,
			Handler handler, String version, String cardId) {
		// Shares FLAG_TEMPORARY_PARKING_INFO with getTempporaryParkingInfo but sends version and
		// an optional cardid instead of cardid, ostype and version.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("version", version));
		if (!TextUtils.isEmpty(cardId))
			parameters.add(new Bean("cardid", String.valueOf(cardId)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_TEMPORARY_PARKING_INFO);
		return jsonThread;
	}

	/**
	 * 交易记录
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread getPayHistory(RequestQueue rq, Handler handler) {
		// Payment history with an empty list; the user is identified only through the shared
		// headers.
		List<Bean> parameters = new ArrayList<>();
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_PAY_HISTORY);
		return jsonThread;
	}

	/**
	 * 说明
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread getExplain(RequestQueue rq, Handler handler) {
		// The org comes from NeighborApplication.getOrgid() instead of an argument.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_EXPLAIN);
		return jsonThread;
	}

	/**
	 * 退月
	 *
	 * @return
	 */
	public static JsonThread getDeleteMonthCard(RequestQueue rq, Handler handler, int id) {
		// The int id is turned into text and sent as cardId.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("cardId", String.valueOf(id)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_DELETE_MONTH_CARD);
		return jsonThread;
	}

	public static JsonThread getQuestionnaireList(RequestQueue rq, Handler handler, int pageIndex, int pageSize) {
		// Questionnaire page request with both ints turned into text.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("pageIndex", String.valueOf(pageIndex)));
		parameters.add(new Bean("pageSize", String.valueOf(pageSize)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_QUESTIONNAIRE_LSIT);
		return jsonThread;
	}

	/**
	 * 问卷详情
	 */
	public static JsonThread getQuestionnaireRead(RequestQueue rq, Handler handler, int surveyId, int roomId) {
		// Reads one questionnaire; a roomId of 0 is left out, so only a non-zero room narrows the
		// request.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("surveyId", String.valueOf(surveyId)));
		if (roomId != 0) {
			parameters.add(new Bean("roomId", String.valueOf(roomId)));
		}
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_QUESTIONNAIRE_READ);
		return jsonThread;
	}

	/**
	 * 首页功能
	 *
	 * @return
	 */
	public static JsonThread getHomeFunctions(RequestQueue rq, Handler handler, String orgid) {
		// Fetches the home page functions for an org by orgId.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orgId", orgid));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_HOME_FUNCTIONS);
		return jsonThread;
	}

	/**
	 * 话题列表
	 */
	public static JsonThread getTopicList(RequestQueue rq, Handler handler, String orgid) {
		// The org id goes under the lower-case key orgid.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orgid", orgid));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_TOPIC_LIST);
		return jsonThread;
	}

	public static JsonThread postComm(RequestQueue rq, Handler handler, int type, String content, String fileInfoIdList, int
			topicId, String stickerStr){
		// Creates a neighbour post with a type and content. The file ids and stickers are added
		// only when non-empty, and topicId only when non-zero.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("type",String.valueOf(type)));
		parameters.add(new Bean("content",content));
		if(!TextUtils.isEmpty(fileInfoIdList)) {
			parameters.add(new Bean("fileInfoIdList", fileInfoIdList));
		}
		// A topicId of 0 leaves the post out of any topic; any other value, for example 12, is
		// sent as "12".
		if(topicId != 0) {
			parameters.add(new Bean("topicId", String.valueOf(topicId)));
		}
		if (!TextUtils.isEmpty(stickerStr)) {
			parameters.add(new Bean("stickerStr", stickerStr));
		}

		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_ADDNEIGHBOR);
		return jsonThread;
	}

	public static JsonThread postMarket(RequestQueue rq, Handler handler, int type, String content, String fileInfoIdList, String
			goodsMoney, String phone, String stickerStr){
		// Sends to the same FLAG_ADDNEIGHBOR flag as postComm, with two extra fields for the goods
		// price and contact phone.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("type",String.valueOf(type)));
		parameters.add(new Bean("content",content));
		if(!TextUtils.isEmpty(fileInfoIdList)) {
			parameters.add(new Bean("fileInfoIdList", fileInfoIdList));
		}
		if (!TextUtils.isEmpty(stickerStr)){
			parameters.add(new Bean("stickerStr",stickerStr));
		}

		// Unlike the optional file and sticker fields, marketGoodsMoney and marketPhone are always
		// added, even when empty or null.
		parameters.add(new Bean("marketGoodsMoney",goodsMoney ));
		parameters.add(new Bean("marketPhone", phone));

		JsonThread jsonThread = new JsonThread(rq,parameters,
                PropertyParams.getPropertyHeaderParamsList(),handler,
                HttpConstants.HttpInterfaceType.FLAG_ADDNEIGHBOR);
		return jsonThread;
	}
	
	/**
	 * 话题轮播
	 */
	public static JsonThread getTopicBanner(RequestQueue rq, Handler handler,int type) {
		// The org is read from NeighborApplication.getOrgid(); the banner request sends nothing
		// else.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgid",NeighborApplication.getInstance().getOrgid()));

		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_TOPIC_BANNER);
		return jsonThread;
	}


	/**
	 * 获取话题
	 */
	public static JsonThread getTopicListInfo(RequestQueue rq, Handler handler,int topicId, String lastId,String pageSize) {
		// Topic post page request: the int topicId becomes text, lastid and pageSize are passed
		// through, and the org comes from the singleton.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("topicId", String.valueOf(topicId)));
		parameters.add(new Bean("lastid", lastId));
		parameters.add(new Bean("pageSize", pageSize));
		parameters.add(new Bean("orgid", NeighborApplication.getInstance().getOrgid()));

		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_TOPIC);
		return jsonThread;
	}
	/**
	 * 获取话题title
	 */
	public static JsonThread getTopicInfo(RequestQueue rq, Handler handler,int topicId) {
		// Fetches a topic's title by the int topicId, turned into text.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("topicId", String.valueOf(topicId)));

		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_TOPIC_TITLE);
		return jsonThread;
	}
	/**
	 * 管家列表
	 */
	public static JsonThread getHouseKeeperList(RequestQueue rq, Handler handler) {
		// Lists the stewards for the current org, read from the singleton.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));

		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_HOUSE_KEEPER_LIST);
		return jsonThread;
	}

	/**
	 * 设置默认管家
	 */
	public static JsonThread setDefaultHouseKeeper(RequestQueue rq, Handler handler,int meshId) {
		// The int meshId is turned into text; it is the only body parameter.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("meshId", String.valueOf(meshId)));

		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_SET_DEFAULT_HOUSE_KEEPER);
		return jsonThread;
	}

	public static JsonThread getHomeAnnounce(RequestQueue rq, Handler handler) {
		// Home announcements for the org read from NeighborApplication.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgid", NeighborApplication.getInstance().getOrgid()));

		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_HOME_ANNOUNCE);
		return jsonThread;
	}

	public static JsonThread getAppraiseThread(RequestQueue rq, Handler handler) {
		// Sends an empty list; only the shared headers go with it.
		List<Bean> parameters = new ArrayList<Bean>();

		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_APPRAISE);
		return jsonThread;
	}


	public static JsonThread getCommitAppraiseThread(RequestQueue rq,
			Handler handler,
			int meshStewardId,
			int appraise,
			String tags,
			String content) {
		// Rates a steward: the id and score are always sent as text, while tags and content are
		// added only when non-empty.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("meshStewardId", String.valueOf(meshStewardId)));
		parameters.add(new Bean("appraise", String.valueOf(appraise)));

		// A rating with no tags and no text is sent as just meshStewardId and appraise.
		if (!TextUtils.isEmpty(tags)) {
			parameters.add(new Bean("tags", tags));
		}
		if (!TextUtils.isEmpty(content)) {
			parameters.add(new Bean("content", content));
		}
		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_COMMIT_APPRAISE);
		return jsonThread;
	}


	public static JsonThread getHomeTopic(RequestQueue rq, Handler handler) {
		// Home topic request using the org from the singleton.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgid", NeighborApplication.getInstance().getOrgid()));

		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_HOME_TOPIC);
		return jsonThread;
	}

	/**
	 * 刷脸开门状态
	 */
	public static JsonThread getFaceStatus(RequestQueue rq,Handler handler){
		// Passes null as the body list, like createGetCommunityList, and only the shared headers.
		JsonThread jsonThread = new JsonThread(rq,null,PropertyParams.getPropertyHeaderParamsList(),handler,
						HttpConstants.HttpInterfaceType.FLAG_GET_FACE_STATUS);
		return jsonThread;
	}

	/**
	 * 刷脸开门
	 */
	public static JsonThread grantFaceOpenDoor(RequestQueue rq,Handler handler,boolean markdeleted){
		// Turns the face opening setting on or off through a deleted flag.
		List<Bean> parameters = new ArrayList<Bean>();
		// true is sent as "1" and false as "0".
		String deleted = markdeleted?"1":"0";
		parameters.add(new Bean("deleted",deleted));

		JsonThread jsonThread = new JsonThread(rq,parameters,PropertyParams.getPropertyHeaderParamsList(),handler,
						HttpConstants.HttpInterfaceType.FLAG_GRANT_FACE_OPEN_DOOR);
		return jsonThread;
	}

	public static JsonThread uploadFaceInfo(RequestQueue rq, Handler handler,
			String fileid,
			String roomid,
			String userName,
			String phone,
			String buildingName,
			String CmtName) {

		// Uploads face data by fileId, roomId, userName and phone, all in camel case.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("fileId",fileid));
		parameters.add(new Bean("roomId",roomid));
		parameters.add(new Bean("userName",userName));
		parameters.add(new Bean("phone",phone));

		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_UPLOAD_FACE_INFO);
		return jsonThread;
	}

	public static JsonThread sendSmsVerifyCode(RequestQueue rq, Handler handler,
			String phone, String type) {
		// The type argument is sent under the key task; unlike createSendSms, this request carries
		// the shared headers.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("phone",phone));
		parameters.add(new Bean("task",type));

		JsonThread jsonThread = new JsonThread(rq,parameters,
				PropertyParams.getPropertyHeaderParamsList(),handler,
				HttpConstants.HttpInterfaceType.FLAG_SEND_VERIFY_CODE);
		return jsonThread;
	}

	public static JsonThread getCarList(RequestQueue rq, Handler handler) {
		// Lists the user's cars with an empty body.
		List<Bean> parameters = new ArrayList<Bean>();
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_CAR_LIST);
		return jsonThread;
	}

	public static JsonThread getDeleteCarNo(RequestQueue rq, Handler handler, int id) {
		// The int id is sent as userCarId.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("userCarId", String.valueOf(id)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_DETELE_CAR);
		return jsonThread;
	}

	public static JsonThread getAddCarNo(RequestQueue rq, Handler handler, String carNo) {
		// Adds a plate number; the org is read from NeighborApplication.getOrgid().
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("carNo", carNo));
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_ADD_CAR);
		return jsonThread;
	}


	public static JsonThread getMonthInfo(RequestQueue rq, Handler handler, String carNo) {
		// Month parking information for a plate in the current org; orgId is added before carNo.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		parameters.add(new Bean("carNo", carNo));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_CAR_MONTH_INFO);
		return jsonThread;
	}


	public static JsonThread getTempStopInfo(RequestQueue rq, Handler handler, String carNo) {
		// Temporary parking information for a plate, with the same two keys as getMonthInfo under
		// its own flag.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		parameters.add(new Bean("carNo", carNo));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_CAR_TEMP_STOP);
		return jsonThread;
	}

	public static JsonThread getTempStopPay(RequestQueue rq, Handler handler,
			String orderSn, String payType, String priceMoney, String payPlatform) {

		// Pays for temporary parking; priceMoney is sent under price, and the other three values
		// keep their names.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orderSn", orderSn));
		parameters.add(new Bean("payType", payType));
		parameters.add(new Bean("price", priceMoney));
		parameters.add(new Bean("payPlatform", payPlatform));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_CAR_TEMP_STOP_PAY);
		return jsonThread;
	}

	public static JsonThread getMonthStopPay(RequestQueue rq, Handler handler,
			String orderSn, String payType,
			String priceMoney,
			String payPlatform,
			int month,
			String endTime) {
		// Pays for month parking with the same four fields as getTempStopPay plus month and
		// endTime.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orderSn", orderSn));
		parameters.add(new Bean("payType", payType));
		parameters.add(new Bean("price", priceMoney));
		parameters.add(new Bean("payPlatform", payPlatform));
		// Prefixing the empty string turns the int month into text, so 6 is sent as "6".
		parameters.add(new Bean("month", ""+month));
		parameters.add(new Bean("endTime", endTime));


		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_CAR_MONTH_STOP_PAY);
		return jsonThread;
	}


	/**
	 * 未缴账单
	 */
	public static JsonThread getArrearBill(RequestQueue rq, Handler handler,String roomId) {
		// Lists unpaid bills for one roomId.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("roomId", roomId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_ARREAR_BILL);
		return jsonThread;
	}

	/**
	 * 已缴账单
	 */
	public static JsonThread getPaidupBill(RequestQueue rq, Handler handler,String roomId,String fromTime,String toTime) {
		// fromTime is sent as startTime and toTime as endTime, both passed through unchanged.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("roomId", roomId));
		parameters.add(new Bean("startTime", fromTime));
		parameters.add(new Bean("endTime", toTime));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_PAIDUP_BILL);
		return jsonThread;
	}

	/**
	 * 广告详情
	 */
	public static JsonThread getAdvertiseDetail(RequestQueue rq, Handler handler, String id) {
		// The id argument is sent under advId.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("advId", id));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_ADVERTISE_DETAIL);
		return jsonThread;
	}

	/**
	 * 提交设备token
	 */
	public static JsonThread submitPushDeviceToken(RequestQueue rq, Handler handler) {
		// Registers the push device token read from NeighborApplication.getDeviceToken().
		// deviceType is the text "android" here, whereas the login requests send "0".
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("deviceToken", NeighborApplication.getInstance()
				.getDeviceToken()));
		parameters.add(new Bean("deviceType", "android"));
		// Build.BRAND is the brand string the Android system reports for the device.
		parameters.add(new Bean("deviceBrand", Build.BRAND));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_SUBMIT_DEVICE_TOKEN);
		return jsonThread;
	}

	/**
	 * 上报推送消息点击
	 */
	public static JsonThread reportMessageClick(RequestQueue rq, Handler handler, String pushMessageId) {
		// The message id is sent under the longer key pushMessageRecordId.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("pushMessageRecordId", pushMessageId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_REPORT_MESSAGE_CLICK);
		return jsonThread;
	}

	/**
	 * 月卡到期提醒
	 */
	public static JsonThread getMonthcardOverRemind(RequestQueue rq, Handler handler, String orgId) {
		// Asks for month card expiry reminders for one org.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_MC_OVER_REMIND);
		return jsonThread;
	}

	public static JsonThread newApplyMonthCard(RequestQueue rq, Handler handler, String name, String phone, String carNo, String orgId) {
		// Applies for a month card: name goes under userName, and the four values are sent in the
		// order orgId, userName, phone, carNo.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orgId", orgId));
		parameters.add(new Bean("userName", name));
		parameters.add(new Bean("phone", phone));
		parameters.add(new Bean("carNo", carNo));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_NEW_APPLY_MONTH_CARD);
		return jsonThread;
	}


	/**
	 * 固定车预约列表
	 */
	public static JsonThread getAppointmentList(RequestQueue rq,
			Handler handler,
			int pageIndex,
			int pageSize) {
		// Appointment page request: the org comes from the singleton and both ints become text.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		parameters.add(new Bean("pageIndex", String.valueOf(pageIndex)));
		parameters.add(new Bean("pageSize", String.valueOf(pageSize)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_CAR_APPOINTMENTS);
		return jsonThread;
	}


	/**
	 * 新增预约
	 */
	public static JsonThread addCarAppointment(RequestQueue rq, Handler handler,
			String carNo,
			String userName,
			String phone,
			String reserveTime) {
		// Creates an appointment using the org from the singleton; the four strings are passed
		// through unchanged.
		List<Bean> parameters = new ArrayList<Bean>();

		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		parameters.add(new Bean("carNo", carNo));
		parameters.add(new Bean("userName", userName));
		parameters.add(new Bean("phone", phone));
		parameters.add(new Bean("reserveTime", reserveTime));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADD_CAR_APPOINTMENT);
		return jsonThread;
	}

	/**
	 * 优惠券列表
	 */
	public static JsonThread getCouponList(RequestQueue rq, Handler handler) {
		// Lists coupons for the org read from NeighborApplication.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_COUPON_LIST);
		return jsonThread;
	}

	/**
	 * 优惠券详情
	 */
	public static JsonThread getCouponDetailByCode(RequestQueue rq, Handler handler, String code) {
		// The code argument is sent as couponCode.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("couponCode", code));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_COUPON_DETAIL);
		return jsonThread;
	}

	public static JsonThread findEstateCoupon(RequestQueue rq, Handler handler, String id, String code) {
		// The id argument is sent as billId, together with the code.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("billId", id));
		parameters.add(new Bean("code", code));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.GET_ESTATE_FIND_COUPON);
		return jsonThread;
	}

	/**
	 * 查询优惠券
	 */
	public static JsonThread findEstateCoupons(RequestQueue rq, Handler handler, int id) {
		// The int bill id becomes text with String.valueOf.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("billId", String.valueOf(id)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.GET_ESTATE_FIND_COUPONS);
		return jsonThread;
	}


	/**
	 * The double argument is sent as amount through String.valueOf, so 12.5 becomes "12.5" and
	 * 100.0 becomes "100.0", never "100".
	 */
	public static JsonThread findEstatePreCoupons(RequestQueue rq, Handler handler, double id, String roomId) {
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("amount", String.valueOf(id)));
		parameters.add(new Bean("roomId", roomId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.GET_ESTATE_FIND_PRE_COUPONS);
		return jsonThread;
	}

	/**
	 * 使用优惠券
	 */
	public static JsonThread bindEstateCoupons(RequestQueue rq, Handler handler, int id, String code) {
		// String.valueOf on a String keeps its text, but a null code becomes the text null rather
		// than leaving the key out.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("billId", String.valueOf(id)));
		parameters.add(new Bean("code", String.valueOf(code)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.GET_ESTATE_BIND_COUPONS);
		return jsonThread;
	}


	public static JsonThread findEstateCouponByOrg(RequestQueue rq, Handler handler, String id) {
		// The id is wrapped with String.valueOf and sent as orgId, so a null id is sent as the
		// text null.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", String.valueOf(id)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.GET_ESTATE_FIND_COUPONS_BY_ORG);
		return jsonThread;
	}


	public static JsonThread findEstateCheckCouponForPre(RequestQueue rq, Handler handler, double money, String
			code) {
		// Checks a coupon against an amount before payment; money is formatted the same way as in
		// findEstatePreCoupons.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("amount", String.valueOf(money)));
		parameters.add(new Bean("code", String.valueOf(code)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.GET_ESTATE_CHECK_COUPON_FOR_PRE);
		return jsonThread;
	}

	/**
	 * 访客须知
	 */
	public static JsonThread getPostRules(RequestQueue rq, Handler handler, int type) {
		// Visitor rules for the org read from the singleton; the int type becomes text.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		parameters.add(new Bean("type", String.valueOf(type)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_POST_RULES);
		return jsonThread;
	}


	public static JsonThread leelenRemoteOpenDoor(RequestQueue rq, Handler handler, String deviceId, String deviceSn, String remark) {
		// Opens a door with deviceSn first and deviceId second; remark is added only when
		// non-empty, whereas openDoorRemote always sends remark and also sends appid.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("deviceSn", deviceSn));
		parameters.add(new Bean("deviceId", deviceId));
		if (!TextUtils.isEmpty(remark)) {
			parameters.add(new Bean("remark", remark));
		}
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_LEELEN_REMOTE_OPEN_DOOR);
		return jsonThread;
	}


	public static JsonThread createGenerateKeyForLeelen(RequestQueue rq,
			Handler handler, String appid, String bianma, String orgId) {
		// Same three parameters as createGenerateKeyThread, with bianma again under endTime; only
		// the interface flag differs.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("appid", appid));
		parameters.add(new Bean("endTime", bianma));
		parameters.add(new Bean("orgId", orgId));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_LEELEN_GENERATEKEY);
		return jsonThread;
	}

	public static JsonThread getUserStatusIsSameWithJiZhi(RequestQueue rq, Handler handler, String orgId) {
		// Checks the user's status for one org, sent by orgId only.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orgId", orgId));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_USER_INFO_STATUS);
		return jsonThread;
	}


	/**
	 * 提前缴费余额
	 * @return
	 */
	public static JsonThread getPayInAdvanceBalance(RequestQueue rq, Handler handler, String roomId) {
		// Asks for the advance payment balance of one room.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("roomId", roomId));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_ADVANCE_BALANCE);
		return jsonThread;
	}

	public static JsonThread getEstateCustomerToll(RequestQueue rq, Handler handler, String roomId) {
		// Fetches the charges for a room with the same single roomId parameter.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("roomId", roomId));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FIND_ESTATE_CUSTOMER_TOLL);
		return jsonThread;
	}


	public static JsonThread getPreShouldAmountList(RequestQueue rq, Handler handler, String roomId) {
		// Another roomId-only request under its own flag.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("roomId", roomId));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FIND_PRE_SHOULD_AMOUNT);
		return jsonThread;
	}


	/**
	 * 门口机子平台
	 */
	public static JsonThread getDoorOperationList(RequestQueue rq,Handler handler) {

		// The only place in this class that guards the org id: a null from getOrgid() is replaced
		// with "" so the orgId key is always present.
		String orgid = NeighborApplication.getInstance().getOrgid();

		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("orgId", orgid ==null ? "":orgid ));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GET_DOOR_OPERATION_LIST);
		return jsonThread;
	}

	/**
	 * 固定金额
	 */
	public static JsonThread getFixedAmount(RequestQueue rq, Handler handler, String orgId) {
		// Fetches the fixed amounts for an org.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", orgId));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FIND_FIXED_AMOUNT);
		return jsonThread;
	}

	public static JsonThread getDiscountInfo(RequestQueue rq, Handler handler, String orgId, String ad) {
		// The ad argument is sent under the key money.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", orgId));
		parameters.add(new Bean("money", ad));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.GET_DISCOUNT_INFO);
		return jsonThread;
	}

	/**
	 * 获取课程界面网页
	 */
	public static JsonThread getCourseHttp(RequestQueue rq,String applyId,String payType,Handler handler) {
		// Takes applyId and payType before the Handler, an argument order callers must follow.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("applyId", applyId));
		parameters.add(new Bean("payType", payType));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.GET_COURSE_HTTP);
		return jsonThread;
	}


	/**
	 * 获取月卡列表
	 */
	public static JsonThread getParkVipMonthPage(RequestQueue rq,int index,Handler handler) {
		// VIP month card page request: pageSize is fixed at "10", the int index becomes pageIndex,
		// and the org comes from the singleton.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		parameters.add(new Bean("pageSize", "10"));
		parameters.add(new Bean("pageIndex",String.valueOf(index)));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.GET_PARK_VIP_LIST);
		return jsonThread;
	}


	/**
	 * 添加会员月卡
	 * @param rq
	 * @return
	 */
	public static JsonThread addParkVipMonth(RequestQueue rq,Handler handler,List<Bean> parameters) {
		// Adds orgId to the list the caller passes in, so that list is changed and then becomes
		// this request's body; reusing it for a second call would carry two orgId entries, and a
		// null list throws.
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.ADD_PARK_VIP_MONTH);
		return jsonThread;
	}


	/**
	 * 重新申请
	 * @param rq
	 * @param id
	 * @param handler
	 * @return
	 */
	public static JsonThread reapplyParkVipMonth(RequestQueue rq,Handler handler,String id) {
		// Reapplies for a VIP month card by sending the org from the singleton and the card record
		// id as parkVipMonthId.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		parameters.add(new Bean("parkVipMonthId",id));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.reapplyParkVipMonth);
		return jsonThread;
	}


	/**
	 * 录入缴费
	 * @param rq
	 * @param id
	 * @param handler
	 * @return
	 */
	public static JsonThread delayParkVipMonth(RequestQueue rq,Handler handler,String id) {
		// Same two parameters as reapplyParkVipMonth, sent under the delayParkVipMonth flag.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", NeighborApplication
				.getInstance().getOrgid()));
		parameters.add(new Bean("parkVipMonthId",id));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.delayParkVipMonth);
		return jsonThread;
	}
	/**
	 * 获取我的收藏
	 *
	 * @param rq
	 * @param handler
	 * @param lastId
	 * @return
	 */
	public static JsonThread getMyCollection(RequestQueue rq,
			Handler handler, int type, String lastId) {

		// Collection page request: page size is fixed at "10" and the timestamp Bean is always
		// added.
		List<Bean> parameters = new ArrayList<Bean>();
		// An empty or null lastId leaves the key out, which is how the first page is asked for;
		// later pages pass the last id they received.
		if (!TextUtils.isEmpty(lastId)) {
			parameters.add(new Bean("lastid", lastId));
		}
		parameters.add(new Bean("pageSize", "10"));
		parameters.add(PropertyParams.getTimetstampBean());
		// type 0 leaves the filter out; any other value, for example 3, is sent as "3".
		if (type != 0) {
			parameters.add(new Bean("type", type + ""));
		}

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_MYNEIGHBORCOLLECTION);
		return jsonThread;
	}

	/**
	 * 取消收藏社区信息
	 *
	 * @param rq
	 * @param handler
	 * @param id
	 * @return
	 */
	public static JsonThread cancelNeighborCollection(RequestQueue rq,
			Handler handler, String id) {
		// Removes a collected post by its id, sent as neiid with the timestamp Bean.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("neiid", id));
		parameters.add(PropertyParams.getTimetstampBean());
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_UNNEIGHBORCOLLECTION);
		return jsonThread;
	}

	/**
	 * 获取我发布过的话题
	 *
	 * @param rq
	 * @param handler
	 * @param lastid
	 * @return
	 */
	public static JsonThread getMyPost(RequestQueue rq,
			Handler handler, int type, String lastid) {
		// Lists the user's own posts with the same optional lastid, fixed page size and optional
		// type rules as getMyCollection.
		List<Bean> parameters = new ArrayList<>();
		if (!TextUtils.isEmpty(lastid)) {
			parameters.add(new Bean("lastid", lastid));
		}
		parameters.add(new Bean("pageSize", "10"));
		parameters.add(PropertyParams.getTimetstampBean());
		if (type != 0) {
			parameters.add(new Bean("type", type + ""));
		}

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETMYTOPIC);
		return jsonThread;
	}

	/**
	 * 删除发布过的话题
	 *
	 * @param rq
	 * @param handler
	 * @param id
	 * @return
	 */
	public static JsonThread delNeighborPost(RequestQueue rq,
			Handler handler, String id) {

		// Deletes one of the user's posts by neiid.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("neiid", id));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_DELNEIGHBOR);
		return jsonThread;
	}
	/**
	 * 收藏
	 *
	 * @param rq
	 * @param handler
	 * @param id
	 * @return
	 */
	public static JsonThread doNeighborCollection(RequestQueue rq,
			ICallBack handler, String id) {

		// Collects a post and reports back through an ICallBack rather than a Handler.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("neiid", id));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_NEIGHBORCOLLECTION);
		return jsonThread;
	}
	/**
	 * 取消收藏
	 *
	 * @param rq
	 * @param handler
	 * @param id
	 * @return
	 */
	public static JsonThread cancelNeighborCollection(RequestQueue rq,
			ICallBack handler, String id) {

		// ICallBack overload of the Handler version of cancelNeighborCollection above, with
		// identical parameters and flag.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("neiid", id));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_UNNEIGHBORCOLLECTION);
		return jsonThread;
	}

	/**
	 * 点赞
	 *
	 * @param rq
	 * @param handler
	 * @param id
	 * @return
	 */
	public static JsonThread doNeighborLike(RequestQueue rq,
			ICallBack handler, String id) {
		// Likes a post by neiid with the timestamp Bean, reporting through an ICallBack.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("neiid", id));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_THUMBUPNEIGHBOR);
		return jsonThread;
	}

	/**
	 * 取消点赞
	 *
	 * @param rq
	 * @param handler
	 * @param id
	 * @return
	 */
	public static JsonThread cancelNeighborLike(RequestQueue rq,
			ICallBack handler, String id) {
		// Removes a like with the same parameters as doNeighborLike under its own flag.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("neiid", id));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_UNTHUMBUPNEIGHBOR);
		return jsonThread;
	}

	/**
	 * 获取列表
	 *
	 * @param rq
	 * @param handler
	 * @param lastId
	 * @return
	 */
	public static JsonThread getMyActivityList(RequestQueue rq, Handler handler, int type, String lastId) {

		// Lists the user's activities through the same FLAG_GETACTIVITYLISTFORPAGE flag as
		// getActivityListForPage, but adds queryType and leaves lastid out on the first page.
		List<Bean> parameters = new ArrayList<>();
		if (!TextUtils.isEmpty(lastId)) {
			parameters.add(new Bean("lastid", lastId));
		}
		parameters.add(new Bean("pageSize", "10"));
		parameters.add(PropertyParams.getTimetstampBean());
		// The type is always sent as queryType, even when it is 0, unlike getMyCollection, which
		// leaves a type of 0 out.
		parameters.add(new Bean("queryType", String.valueOf(type)));
		parameters.add(new Bean("orgid", NeighborApplication.getInstance().getOrgid()));

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETACTIVITYLISTFORPAGE);
		return jsonThread;
	}




	/**
	 * 获取我的回复
	 *
	 * @param rq
	 * @param handler
	 * @param lastid
	 * @return
	 */
	public static JsonThread getMyReplyListForPage(RequestQueue rq,
			Handler handler, String lastid) {
		// Reply page request: lastid is optional, the page size is fixed at "10", and the
		// timestamp Bean is added.
		List<Bean> parameters = new ArrayList<Bean>();
		if (!TextUtils.isEmpty(lastid)) {
			parameters.add(new Bean("lastid", lastid));
		}
		parameters.add(new Bean("pageSize", "10"));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETMYREPLYLISTFORPAGE);
		return jsonThread;
	}

	/**
	 * 获取与我相关的列表
	 *
	 * @param rq
	 * @param handler
	 * @param lastid
	 * @return
	 */
	public static JsonThread getMyRelateListForPage(RequestQueue rq,
			Handler handler, String lastid) {
		// Same paging rules as getMyReplyListForPage, for the items related to the user.
		List<Bean> parameters = new ArrayList<>();
		if (!TextUtils.isEmpty(lastid)) {
			parameters.add(new Bean("lastid", lastid));
		}
		parameters.add(new Bean("pageSize", "10"));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_GETMYRELATELISTFORPAGE);
		return jsonThread;
	}





	/**
	 * 删除我的回复
	 *
	 * @param rq
	 * @param handler
	 * @param id
	 * @return
	 */
	public static JsonThread delMyReply(RequestQueue rq,
			Handler handler, String id) {

		// Deletes a reply; the id is sent under repid.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("repid", id));
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_DELMYREPLY);
		return jsonThread;
	}

	/**
	 * 广告停留时间
	 *
	 * @param rq
	 *            ：请求队列
	 * @param handler
	 *            ：接口回调
	 * @param orgId
	 *            ：小区id
	 * @param advertiseId
	 *            ：广告id
	 * @param type
	 *            ：类型：0表示广告停留时间、1表示点击广告
	 * @param stayTime
	 *            ：停留时间，单位秒
	 * @return
	 */
	public static JsonThread addAvdStayAndClick(RequestQueue rq,
			Handler handler, String orgId, String advertiseId, int type,
			int stayTime) {

		// Reports either an ad's view time or a click, with orgId, advertiseId and the type as
		// text.
		List<Bean> parameters = new ArrayList<Bean>();
		parameters.add(new Bean("orgId", orgId));
		parameters.add(new Bean("advertiseId", advertiseId));
		parameters.add(new Bean("type", String.valueOf(type)));
		// stayTime is added only when it is above 0, so a click sent with stayTime 0, or any
		// negative value, has no stayTime key.
		if (stayTime > 0) {
			parameters.add(new Bean("stayTime", String.valueOf(stayTime)));
		}
		parameters.add(PropertyParams.getTimetstampBean());

		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpConstants.HttpInterfaceType.FLAG_ADD_AVD_STAY_AND_CLICK);
		return jsonThread;
	}

	/**
	 * 获取发票管理地址
	 *
	 * @param rq
	 * @param handler
	 * @return
	 */
	public static JsonThread getInvoiceManagerUrl(RequestQueue rq,
			Handler handler) {

		// Asks for the invoice page address with an empty list, so only the shared headers
		// identify the user.
		List<Bean> parameters = new ArrayList<>();
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_INVOICE_MANAGER_URL);
		return jsonThread;
	}

	public static JsonThread getNewsTopicDetails(String topicId, RequestQueue rq,
												 Handler handler) {

		// Takes the topicId first and the queue and Handler last, the order used by the news topic
		// methods from here to the end of the class.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("topicId",topicId));
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_NEWS_TOPIC_DETAIL_URL);
		return jsonThread;
	}

	public static JsonThread updateNewsTopicLike(String newsTopicId,boolean status,RequestQueue rq,
											   Handler handler) {

		// The like status is written as "1" for true and "0" for false.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("newsTopicId",newsTopicId));
		parameters.add(new Bean("status", status ? "1" : "0"));
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_NEWS_TOPIC_UPDATE_LIKE_URL);
		return jsonThread;
	}

	public static JsonThread updateNewsTopicFavourite(String newsTopicId,boolean status,RequestQueue rq,
											   Handler handler) {

		// Same status encoding as updateNewsTopicLike, sent to the favourite flag.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("newsTopicId",newsTopicId));
		parameters.add(new Bean("status", status ? "1" : "0"));
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_NEWS_TOPIC_UPDATE_FAVOURITE_URL);
		return jsonThread;
	}

	public static JsonThread getNewsTopicCommentTree(String topicId,RequestQueue rq,Handler handler) {

		// Fetches the comment tree of one news topic by topicId.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("topicId",topicId));
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_NEWS_TOPIC_COMMENT_URL);
		return jsonThread;
	}
	
	public static JsonThread addTopicComment(String newsTopicId, String replyId, String replyUserName, String replyUserPhone,
											 String commentContent, String commentSticker, String commentPhotoLIst,
											 RequestQueue rq,
	                                         Handler handler) {

		// Adds a comment to a news topic. The three reply fields are added only when non-empty, so
		// a top-level comment sends none of them.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("newsTopicId",newsTopicId));
		if(!TextUtils.isEmpty(replyId)) {
			parameters.add(new Bean("replyId", replyId));
		}
		if(!TextUtils.isEmpty(replyUserName)) {
			parameters.add(new Bean("replyUserName", replyUserName));
		}
		if(!TextUtils.isEmpty(replyUserPhone)) {
			parameters.add(new Bean("replyUserPhone", replyUserPhone));
		}
		// The commenter's phone is read from getUser_2().getUsername(), so a user object must be
		// set.
		parameters.add(new Bean("commentUserPhone", NeighborApplication
				.getInstance().getUser_2().getUsername()));
		parameters.add(new Bean("commentContent", commentContent));
		// Sticker and photo list values are always added, even when empty or null, unlike the
		// optional reply fields.
		parameters.add(new Bean("commentSticker",commentSticker));
		parameters.add(new Bean("commentPhotoLIst",commentPhotoLIst));
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_NEWS_ADD_TOPIC_COMMENT_URL);
		return jsonThread;
	}

	public static JsonThread getMyNewsTopicList(int pageIndex, RequestQueue rq,
	                                            Handler handler) {

		// Lists the user's own news topics with the phone from the current user, the int page as
		// text and a fixed page size of "10".
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("phone", NeighborApplication
				.getInstance().getUser_2().getUsername()));
		parameters.add(new Bean("pageIndex",String.valueOf(pageIndex)));
		parameters.add(new Bean("pageSize","10"));
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_MY_NEWS_TOPIC_COMMENT_URL);
		return jsonThread;
	}

	public static JsonThread deleteMyTopic(String id, RequestQueue rq,
	                                       Handler handler) {

		// Deletes one of the user's news topics by id.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("id",id));
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_DELETE_MY_NEWS_TOPIC_COMMENT_URL);
		return jsonThread;
	}

	public static JsonThread getMyVideoList(int pageIndex,RequestQueue rq,
			Handler handler) {

		// Video page request built the same way as getMyNewsTopicList: phone from the current user
		// and a fixed page size of "10".
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("phone",NeighborApplication
				.getInstance().getUser_2().getUsername()));
		parameters.add(new Bean("pageIndex",String.valueOf(pageIndex)));
		parameters.add(new Bean("pageSize","10"));

		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_MY_VIDEO_URL);
		return jsonThread;
	}

	public static JsonThread deleteMyVideo(String id, RequestQueue rq,
	                                       Handler handler) {

		// Deletes a video by id under its own flag.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("id",id));

		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_DETELE_MY_VIDEO_URL);
		return jsonThread;
	}

	public static JsonThread getMyFavouriteTopicList(int pageIndex,RequestQueue rq, Handler handler) {

		// Favourite topic page request with the same phone, page and fixed page size fields.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("phone",NeighborApplication
				.getInstance().getUser_2().getUsername()));
		parameters.add(new Bean("pageIndex",String.valueOf(pageIndex)));
		parameters.add(new Bean("pageSize","10"));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_MY_FAVOURITE_NEWS_TOPIC_COMMENT_URL);
		return jsonThread;
	}

	public static JsonThread cancelNewsTopicFavourite(String newsTopicId, RequestQueue rq, Handler handler) {

		// Always sends status "0" to its own flag, separate from updateNewsTopicFavourite, which
		// lets the caller set the status.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("newsTopicId",newsTopicId));
		parameters.add(new Bean("status","0"));
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_UPDATE_MY_FAVOURITE_NEWS_TOPIC_COMMENT_URL);
		return jsonThread;
	}

	public static JsonThread getNewsTopicMyReplyList(int pageIndex,RequestQueue rq, Handler handler) {

		// Lists the user's replies on news topics by page, with the phone from the current user.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("phone",NeighborApplication
				.getInstance().getUser_2().getUsername()));
		parameters.add(new Bean("pageIndex",String.valueOf(pageIndex)));
		parameters.add(new Bean("pageSize","10"));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_NEWS_MY_REPLY_LIST_URL);
		return jsonThread;
	}

	public static JsonThread getNewsTopicReplyMyList(int pageIndex,RequestQueue rq, Handler handler) {

		// Lists replies made to the user's topics, with the same fields as getNewsTopicMyReplyList
		// but its own flag.
		List<Bean> parameters = new ArrayList<>();
		parameters.add(new Bean("phone",NeighborApplication
				.getInstance().getUser_2().getUsername()));
		parameters.add(new Bean("pageIndex",String.valueOf(pageIndex)));
		parameters.add(new Bean("pageSize","10"));
		JsonThread jsonThread = new JsonThread(rq, parameters,
				PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_NEWS_REPLY_MY_LIST_URL);
		return jsonThread;
	}


	public static JsonThread getUnreadReplyCount(RequestQueue rq, Handler handler) {

		// Unread reply count request with an empty list.
		List<Bean> parameters = new ArrayList<>();
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_NEWS_MY_UNREAD_REPLY_LIST_URL);
		return jsonThread;
	}

	public static JsonThread deleteMyTopicComment(String id,RequestQueue rq, Handler handler) {

		List<Bean> parameters = new ArrayList<>();
		// Deletes one of the user's comments by its id.
		parameters.add(new Bean("id",id));
		JsonThread jsonThread = new JsonThread(rq, parameters, PropertyParams.getPropertyHeaderParamsList(), handler,
				HttpInterfaceType.FLAG_GET_NEWS_DELETE_MY_COMMENT_URL);
		return jsonThread;
	}




}
