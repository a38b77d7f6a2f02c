/*
 * Resets a forgotten password over two ViewFlipper pages: page 0 takes a phone number, page 1 the
 * SMS code and the new password entered twice. A phone-check request runs first. Only a reply
 * whose result is false with errorcode 10011 flips to page 1 and fires the first SMS send; after
 * that, btn_autocode sends again. TextWatchers format the phone as it is typed and enable btn_next
 * and btn_sure only while their fields hold text. The number sent to the server always has its
 * spaces removed, and every reply arrives at mHandler keyed by msg.what.
 */
package com.sytenia.neighborhood.myself.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.user.UserBaseBean;
import com.sytenia.neighborhood.myself.user.statics.SmsStatic;
import com.sytenia.neighborhood.utils.ToastUtil;

public class UserFindPasswordActivity extends UserLoginAbstruct implements View.OnClickListener {

	private TextView mHeadTitle;
	private TextView mHeadJump;
	private View mHeadBack;
	private ViewFlipper viewflipper;
	private TextView btn_next;
	private EditText et_phone;
	private Button btn_autocode;
	private EditText et_autocode;
	private EditText et_password;
	private EditText et_repeatPw;
	private TextView btn_sure;
	private TextView tv_tip_message;
	JsonThread mCheckPhoneThread;
	JsonThread mSendSmsThread;
	JsonThread mFindPasswordThread;

	/**
	 * Started without a request code, so the RESULT_OK set on success only reaches a caller that
	 * used startActivityForResult.
	 */
	public static void start(Activity activity) {
		Intent i = new Intent(activity, UserFindPasswordActivity.class);
		StaticMethod.startActivity(activity, i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_user_find_password);
		initView();
		initHeadView();
		setListener();
		registerSmsReceiver(smsReceiverHandler);
	}

	private void initView() {
		mHeadTitle = (TextView) findViewById(R.id.tv_all_action_bar_title);
		mHeadJump = (TextView) findViewById(R.id.iv_all_action_bar_right_text);
		mHeadBack = findViewById(R.id.iv_all_action_bar_back);
		viewflipper = (ViewFlipper) findViewById(R.id.viewflipper);
		btn_next = (TextView) findViewById(R.id.btn_next);
		et_phone = (EditText) findViewById(R.id.et_phone);
		btn_autocode = (Button) findViewById(R.id.btn_autocode);
		et_autocode = (EditText) findViewById(R.id.et_autocode);
		et_password = (EditText) findViewById(R.id.et_password);
		et_repeatPw = (EditText) findViewById(R.id.et_repeatPw);
		tv_tip_message = (TextView) findViewById(R.id.tv_tip_message);
		btn_sure = (TextView) findViewById(R.id.btn_sure);

		// Each of the three page-1 fields re-runs checkSureBtnEnable on every edit. This keeps
		// btn_sure enabled only while the code, password and repeat fields are all non-empty.
		et_autocode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				checkSureBtnEnable();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		et_password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				checkSureBtnEnable();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		et_repeatPw.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				checkSureBtnEnable();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// formats the phone number as "xxx xxxx xxxx" while typing
		et_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// count is the number of characters just inserted, so 0 means a deletion. Deleting
				// back to "123 " (length 4) or "123 4567 " (length 9) drops the trailing space.
				checkNextBtnEnable();
				int length = s.toString().length();
				if (count == 0) {
					if (length == 4) {
						et_phone.setText(s.subSequence(0, 3));
					}
					if (length == 9) {
						et_phone.setText(s.subSequence(0, 8));
					}
				}
				// Typing the 4th or 9th character puts a space before it: "1234" becomes "123 4",
				// and "123 45678" becomes "123 4567 8".
				if (count == 1) {
					if (length == 4) {
						String s1 = s.subSequence(0, 3).toString();
						String s2 = s.subSequence(3, length).toString();
						et_phone.setText(s1 + " " + s2);
					}
					if (length == 9) {
						String s1 = s.subSequence(0, 8).toString();
						String s2 = s.subSequence(8, length).toString();
						et_phone.setText(s1 + " " + s2);
					}
				} else if (count > 1 && length == 11) {
					String s1 = s.subSequence(0, 3).toString();
					String s2 = s.subSequence(3, 3 + 4).toString();
					String s3 = s.subSequence(7, 7 + 4).toString();
					et_phone.setText(s1 + " " + s2 + " " + s3);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every change, including the nested ones from setText, and moves the
				// cursor to the end of the formatted text.
				et_phone.setSelection(et_phone.getText().toString().length());
			}
		});
	}

	/**
	 * btn_next is disabled only while the field is empty. Spaces alone count as text here;
	 * phoneCheck judges the number later.
	 */
	private void checkNextBtnEnable() {
		if (et_phone.getText() != null) {
			if (!TextUtils.isEmpty(et_phone.getText().toString())) {
				btn_next.setEnabled(true);
			} else {
				btn_next.setEnabled(false);
			}
		} else {
			btn_next.setEnabled(false);
		}
	}

	private void checkSureBtnEnable() {
		if (et_autocode.getText() != null && et_password.getText() != null && et_repeatPw.getText() != null) {
			if (!TextUtils.isEmpty(et_autocode.getText().toString()) && !TextUtils.isEmpty(et_password.getText().toString())
					&& !TextUtils.isEmpty(et_repeatPw.getText().toString())) {
				btn_sure.setEnabled(true);
			} else {
				btn_sure.setEnabled(false);
			}
		} else {
			btn_sure.setEnabled(false);
		}
	}

	@Override
	public void onBackPressed() {
		// On page 1, back returns to the phone page instead of closing the activity.
		if (viewflipper.getDisplayedChild() == 1) {
			this.displayedChild(0);
			return;
		}
		super.onBackPressed();
	}

	private void initHeadView() {
		mHeadTitle.setText(getString(R.string.personal_find_pwd));
		mHeadJump.setVisibility(View.VISIBLE);
		mHeadJump.setOnClickListener(this);
		mHeadBack.setVisibility(View.VISIBLE);
		mHeadBack.setOnClickListener(this);
	}

	private void setListener() {
		btn_next.setOnClickListener(this);
		btn_autocode.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
	}

	/**
	 * Besides the slide animations, each page sets its own title. Page 1 first writes the tip with
	 * the phone as displayed, spaces included.
	 */
	private void displayedChild(int index) {
		switch (index) {
		case 0:
			viewflipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_right_in));
			viewflipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_right_out));
			viewflipper.setDisplayedChild(0);
			mHeadTitle.setText(getString(R.string.personal_find_pwd));
			break;
		case 1:
			tv_tip_message.setText(getString(R.string.personal_autocode_had_sendto_colon) + et_phone.getText().toString());
			viewflipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_left_in));
			viewflipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_left_out));
			viewflipper.setDisplayedChild(1);
			mHeadTitle.setText(getString(R.string.personal_reset_pwd));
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
			checkPhone(et_phone.getText().toString());
			break;
		case R.id.btn_autocode:
			sendSms(getInputPasswd());
			break;
		case R.id.btn_sure:
			findPassword();
			break;
		}
	}

	/**
	 * phoneCheck sees the spaced text from the field; the spaces are stripped only after it
	 * accepts the number, and the stripped number is what is sent.
	 */
	private void checkPhone(String inputPasswd) {
		if (!phoneCheck(inputPasswd)) {
			return;
		}
		inputPasswd = inputPasswd.replace(" ", "");
		showProgressDialog();
		stopHttpThread(mCheckPhoneThread);
		mCheckPhoneThread = JsonThreadFactory.createCheckPhone(getRequestQueue(), mHandler, inputPasswd);
		startHttpThread(mCheckPhoneThread);

	}

	/**
	 * Used both for the first send from the 10060007 reply and for resends from btn_autocode. The
	 * countdown starts before the request and is cancelled by a failed reply or by an SMS that
	 * delivers the code.
	 */
	private void sendSms(String inputPasswd) {
		if (!phoneCheck(inputPasswd)) {
			return;
		}
		startCountDown(btn_autocode);
		stopHttpThread(mSendSmsThread);
		mSendSmsThread = JsonThreadFactory.createSendSms(getRequestQueue(), mHandler, inputPasswd);
		startHttpThread(mSendSmsThread);
	}

	/**
	 * Returns the phone text with every space removed, for example "123 4567 8901" gives
	 * "12345678901". Returns null when the field has no Editable.
	 */
	private String getInputPasswd() {
		String inputPasswd = null;
		if (et_phone.getText() != null) {
			inputPasswd = et_phone.getText().toString();
			inputPasswd = inputPasswd.replace(" ", "");
		}
		return inputPasswd;
	}

	/**
	 * The checks run in order password, repeat, code, and the first failing one stops the request.
	 * The phone is not checked again here and goes out in its stripped form.
	 */
	private void findPassword() {
		String inputPasswd = getInputPasswd();
		String userAutocode = et_autocode.getText().toString();
		String userPassword = et_password.getText().toString();
		String repeatPassword = et_repeatPw.getText().toString();
		if (!passwordCheck(userPassword)) {
			return;
		}
		if (!repeatPwCheck(userPassword, repeatPassword)) {
			return;
		}
		if (!autoCodeCheck(userAutocode)) {
			return;
		}
		showProgressDialog();
		stopHttpThread(mFindPasswordThread);
		mFindPasswordThread = JsonThreadFactory.createFindPassword(getRequestQueue(), mHandler, inputPasswd, userPassword, userAutocode);
		startHttpThread(mFindPasswordThread);
	}

	private void checkBtnEnable() {
		if (et_autocode.getText() != null && et_password.getText() != null && et_repeatPw.getText() != null) {
			if (!TextUtils.isEmpty(et_autocode.getText().toString()) && !TextUtils.isEmpty(et_password.getText().toString())
					&& !TextUtils.isEmpty(et_repeatPw.getText().toString())) {
				btn_sure.setEnabled(true);
			} else {
				btn_sure.setEnabled(false);
			}
		} else {
			btn_sure.setEnabled(false);
		}
	}

	private Handler smsReceiverHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// verification code read from an incoming SMS
			if (msg.what == SmsStatic.SMS_RECEIVED) {
				// Setting the code also fires the et_autocode watcher, which may enable btn_sure.
				// The countdown is cancelled because the code has arrived.
				et_autocode.setText((String) msg.obj);
				cancelCountDown(btn_autocode);
			}
		}
	};

	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// The dialog is hidden on every reply, including the SMS send, which never showed it.
			hideProgressDialog();
			boolean result = false;
			HttpReturnData hrd = (HttpReturnData) msg.obj;
			switch (msg.what) {
			case 10060007: // check phone
				result = false;
				String message = getString(R.string.personal_fail_get);
				if (hrd.isSuccess()) {
					UserBaseBean obg = (UserBaseBean) hrd.getObg();
					// A true result gives the personal_unregister toast and stays on page 0. A
					// false result with errorcode 10011 moves on to page 1 and sends the first
					// SMS. Any other outcome shows personal_fail_get.
					if (obg.isResult()) {
						message = getString(R.string.personal_unregister);
					} else {
						if (10011 == obg.getErrorcode()) {
							result = true;
							displayedChild(1);
							sendSms(getInputPasswd());
						}
					}
				}
				if (!result) {
					ToastUtil.showLongToast(UserFindPasswordActivity.this, message);
				}
				break;
			case 10060008: // send sms
				result = false;
				if (hrd.isSuccess()) {
					UserBaseBean obg = (UserBaseBean) hrd.getObg();
					if (obg.isResult()) {
						result = true;
					}
				}
				// A failed send cancels the countdown at once and shows the long send-failure
				// toast.
				if (!result) {
					cancelCountDown(btn_autocode);
					ToastUtil.showLongToast(UserFindPasswordActivity.this, R.string.personal_fail_send_sms);
				}
				break;
			case 10060004: // find password
				result = false;
				if (hrd.isSuccess()) {
					UserBaseBean obg = (UserBaseBean) hrd.getObg();
					if (obg.isResult()) {
						result = true;
						// On success the activity finishes with RESULT_OK before the toast is
						// shown; the toast still uses this activity as its context.
						setResult(RESULT_OK);
						finish();
						ToastUtil.showLongToast(UserFindPasswordActivity.this, R.string.personal_success_find_password);
					} else {
						if (20000 == obg.getErrorcode()) {
							ToastUtil.showLongToast(UserFindPasswordActivity.this, R.string.personal_cerification_code_failure);
						}
						// On a false result this break leaves the switch, so the
						// personal_fail_find_password toast below appears only when hrd itself
						// failed. Errorcode 20000 is the one false-result case that still shows a
						// toast.
						break;
					}
				}
				if (!result) {
					ToastUtil.showLongToast(UserFindPasswordActivity.this, R.string.personal_fail_find_password);
				}
				break;
			default:
				break;
			}
			// Returning false lets Handler.handleMessage run after this Callback; every reply is
			// handled fully above.
			return false;
		}
	});
}
