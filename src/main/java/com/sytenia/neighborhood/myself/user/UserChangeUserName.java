/*
 * Replaces the signed-in account's user name with a phone number verified by SMS, over two
 * ViewFlipper pages: page 0 takes the current password, page 1 a phone number and a verification
 * code. Each request runs as a JsonThread built by JsonThreadFactory, and every reply comes back
 * to mHandler, which branches on msg.what. The steps must run in order: a successful login reply
 * flips to page 1, the phone-check reply starts the SMS send, and the change request reuses the
 * password kept from page 0. A second handler receives codes read from incoming SMS and fills them
 * in.
 */
package com.sytenia.neighborhood.myself.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.user.UserBaseBean;
import com.sytenia.neighborhood.model.user.UserBean;
import com.sytenia.neighborhood.myself.user.statics.SmsStatic;
import com.sytenia.neighborhood.utils.ToastUtil;

public class UserChangeUserName extends UserLoginAbstruct implements View.OnClickListener {

	private TextView mHeadTitle;
	private View mHeadBack;
	private ViewFlipper viewflipper;
	private EditText et_password;
	private TextView btn_next;
	private EditText et_phone;
	private Button btn_autocode;
	private EditText et_autocode;
	private TextView btn_changeusername;
	JsonThread mUserLoginThread;
	JsonThread mCheckPhoneThread;
	JsonThread mSendSmsThread;
	JsonThread mChangeUserNameThread;

	/**
	 * Opened for a result, so the caller receives the RESULT_OK that the 10060006 branch sets on
	 * success.
	 */
	public static void start(Activity activity, int requestCode) {
		Intent i = new Intent(activity, UserChangeUserName.class);
		StaticMethod.startActivityForResult(activity, i, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_user_change_username);
		initView();
		initHeadView();
		setListener();
		registerSmsReceiver(smsReceiverHandler);
	}

	private void initView() {
		mHeadTitle = (TextView) findViewById(R.id.tv_all_action_bar_title);
		mHeadBack = findViewById(R.id.iv_all_action_bar_back);
		viewflipper = (ViewFlipper) findViewById(R.id.viewflipper);
		et_password = (EditText) findViewById(R.id.et_password);
		btn_next = (TextView) findViewById(R.id.btn_next);
		et_phone = (EditText) findViewById(R.id.et_phone);
		btn_autocode = (Button) findViewById(R.id.btn_autocode);
		et_autocode = (EditText) findViewById(R.id.et_autocode);
		btn_changeusername = (TextView) findViewById(R.id.btn_changeusername);
	}

	@Override
	public void onBackPressed() {
		// On page 1, back returns to the password page instead of closing. The kept password stays
		// until the next login attempt overwrites it.
		if (viewflipper.getDisplayedChild() == 1) {
			this.displayedChild(0);
			return;
		}
		super.onBackPressed();
	}

	private void initHeadView() {
		mHeadTitle.setText(getString(R.string.change_username));
		mHeadBack.setVisibility(View.VISIBLE);
		mHeadBack.setOnClickListener(this);
	}

	private void setListener() {
		btn_next.setOnClickListener(this);
		btn_autocode.setOnClickListener(this);
		btn_changeusername.setOnClickListener(this);
	}

	/**
	 * Index 0 slides the old page out to the right and 1 slides it out to the left. Any other
	 * index is ignored, and the animations are loaded again on each call.
	 */
	private void displayedChild(int index) {
		switch (index) {
		case 0:
			viewflipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_right_in));
			viewflipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_right_out));
			viewflipper.setDisplayedChild(0);
			break;
		case 1:
			viewflipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_left_in));
			viewflipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_left_out));
			viewflipper.setDisplayedChild(1);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_all_action_bar_back:
			this.onBackPressed();
			break;
		case R.id.btn_next:
			userLogin();
			break;
		case R.id.btn_autocode:
			checkPhone(et_phone.getText().toString());
			break;
		case R.id.btn_changeusername:
			changeUserName();
			break;
		}
	}

	/**
	 * Holds the password accepted on page 0, because changeUserName sends it again with the new
	 * phone and code. Only userLogin sets it, and page 1 is reached only after a login reply.
	 */
	String password;

	private void userLogin() {
		password = et_password.getText().toString();
		// Whitespace-only input is rejected, but the untrimmed text is the one that is sent and
		// kept.
		if (TextUtils.isEmpty(password.trim())) {
			ToastUtil.showShortToast(this, R.string.personal_empty_password);
			return;
		}
		showProgressDialog();
		// The earlier login thread is handed to stopHttpThread before its field is replaced. The
		// login pairs the current account's user name from NeighborApplication with the typed
		// password.
		stopHttpThread(mUserLoginThread);
		mUserLoginThread = JsonThreadFactory.createUserLogin(getRequestQueue(), mHandler,
				NeighborApplication.getInstance().getUser_2().getUsername(), password);
		startHttpThread(mUserLoginThread);
	}

	/**
	 * The countdown on btn_autocode starts before the check request. The 10060007 reply cancels it
	 * if the number is refused, and otherwise goes on to sendSms.
	 */
	private void checkPhone(String inputPasswd) {
		if (!phoneCheck(inputPasswd)) {
			return;
		}
		startCountDown(btn_autocode);
		stopHttpThread(mCheckPhoneThread);
		mCheckPhoneThread = JsonThreadFactory.createCheckPhone(getRequestQueue(), mHandler, inputPasswd);
		startHttpThread(mCheckPhoneThread);
	}

	/**
	 * Called only from the 10060007 reply, so phoneCheck runs a second time on the current field
	 * text while the countdown is already running.
	 */
	private void sendSms(String inputPasswd) {
		if (!phoneCheck(inputPasswd)) {
			return;
		}
		stopHttpThread(mSendSmsThread);
		mSendSmsThread = JsonThreadFactory.createSendSms(getRequestQueue(), mHandler, inputPasswd);
		startHttpThread(mSendSmsThread);
	}

	/**
	 * Only the code is validated here; the phone text is sent as typed, without another
	 * phoneCheck.
	 */
	private void changeUserName() {
		String userPhone = et_phone.getText().toString();
		String userAutocode = et_autocode.getText().toString();
		if (!autoCodeCheck(userAutocode)) {
			return;
		}
		showProgressDialog();
		stopHttpThread(mChangeUserNameThread);
		mChangeUserNameThread = JsonThreadFactory.createChangeUserName(getRequestQueue(), mHandler, userPhone, userAutocode, password);
		startHttpThread(mChangeUserNameThread);
	}

	private Handler smsReceiverHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// verification code read from an incoming SMS
			if (msg.what == SmsStatic.SMS_RECEIVED) {
				et_autocode.setText((String) msg.obj);
			}
		}
	};

	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// The dialog is hidden on every reply, including the check and SMS replies, whose
			// requests never showed it.
			hideProgressDialog();
			boolean result = false;
			HttpReturnData hrd = (HttpReturnData) msg.obj;
			switch (msg.what) {
			case 10060002: // login with the current password
				if (hrd.isSuccess()) {
					UserBean obg = (UserBean) hrd.getObg();
					// When hrd succeeds but obg is null or its result is false, the flow stays on
					// page 0 and the wrong-password toast is shown.
					if (obg != null && obg.isResult()) {
						result = true;
						displayedChild(1);
					}
				}
				if (!result) {
					ToastUtil.showShortToast(UserChangeUserName.this, R.string.personal_error_password);
				}
				break;
			// On a true result this branch moves straight on to sendSms with the current phone
			// text. A false result switches the message to personal_had_registed, and a failed
			// request keeps personal_fail_get. Both failures cancel the countdown.
			case 10060007:
				result = false;
				String message = getString(R.string.personal_fail_get);
				if (hrd.isSuccess()) {
					UserBaseBean obg = (UserBaseBean) hrd.getObg();
					if (obg.isResult()) {
						result = true;
						sendSms(et_phone.getText().toString());
					} else {
						message = getString(R.string.personal_had_registed);
					}
				}
				if (!result) {
					cancelCountDown(btn_autocode);
					ToastUtil.showShortToast(UserChangeUserName.this, message);
				}
				break;
			// Only a failed send needs handling: it cancels the countdown and shows the
			// send-failure toast.
			case 10060008:
				result = false;
				if (hrd.isSuccess()) {
					UserBaseBean obg = (UserBaseBean) hrd.getObg();
					if (obg.isResult()) {
						result = true;
					}
				}
				if (!result) {
					cancelCountDown(btn_autocode);
					ToastUtil.showShortToast(UserChangeUserName.this, R.string.personal_fail_send_sms);
				}
				break;
			case 10060006: // change user name
				result = false;
				if (hrd.isSuccess()) {
					UserBaseBean userBaseBean = (UserBaseBean) hrd.getObg();
					if (userBaseBean.isResult()) {
						result = true;
						ToastUtil.showShortToast(UserChangeUserName.this, R.string.personal_success_chage_phone);
						// The caller (UserInfoActivity) logs out and opens the login screen on RESULT_OK.
						setResult(RESULT_OK);
						finish();
						break;
					} else {
						// The errorcode is compared as text, so 505 shows only the code-failure
						// toast and breaks out before the generic failure toast. A getError_code
						// of "6000" shows personal_had_registed and then still falls through to
						// the generic failure toast.
						if ("505".equals(String.valueOf(userBaseBean.getErrorcode()))) {
							ToastUtil.showShortToast(UserChangeUserName.this, R.string.personal_cerification_code_failure);
							break;
						}
						if ("6000".equals(userBaseBean.getError_code())) {
							ToastUtil.showShortToast(UserChangeUserName.this, R.string.personal_had_registed);
						}
					}
				}
				if (!result) {
					ToastUtil.showShortToast(UserChangeUserName.this, R.string.personal_fail_chage_phone);
				}
				break;
			default:
				break;
			}
			// Returning false lets Handler.handleMessage run after this Callback; every case is
			// already handled above.
			return false;
		}
	});
}
