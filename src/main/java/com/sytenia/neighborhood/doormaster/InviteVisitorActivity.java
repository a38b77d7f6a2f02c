/*
 * Lets a resident choose an expiry, request a visitor password, see it with its expiry and
 * generation times, and share it by WeChat or SMS. initViews chooses the path from the room_id
 * extra. The server path fills the picker choices, sets a 15-minute default and restores a cached
 * key that has not expired. The Jalnelix path fixes the expiry at 12 hours and disables the
 * picker. generateKey either calls the SDK, whose callback updates the views directly, or starts
 * an HTTP request whose reply GenKeyHandler turns into one joined password string. Once a server
 * key is shown or restored, useLastKey blocks the picker and the generate button is disabled.
 */
package com.sytenia.neighborhood.doormaster;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.galvivik.xinghe.R;
import com.sytenia.lib_door_duodu.JalnelixSdkHelper;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.NeighborPreferences;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.doormaster.function.SmsShareManager;
import com.sytenia.neighborhood.doormaster.function.WeChatShareManager;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.doormaster.GenKeyInfoBean;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.AnimOntouch;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.datepicker.PickValueView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Issues a temporary visitor door password. With a room_id extra the Jalnelix SDK generates it.
 * Otherwise the server generates it, and the last key is cached per org and room until it expires.
 */
public class InviteVisitorActivity extends BaseActivity implements View.OnClickListener, PickValueView.onSelectedChangeListener {

	/**
	 * Default lifetime in minutes. The picker selection resets to it, matching the picker's second
	 * choice, 15分钟.
	 */
	private static final int DEFAULT_MINUTE = 15;

	/**
	 * Base names of the cached key entries; getComboKey appends the org and room scope to each.
	 */
	private static final String LAST_KEY_TIME = "last_key_time";
	private static final String LAST_GEN_TIME = "last_gen_time";
	private static final String LAST_KEY_VALUE = "last_key_value";

	private TextView titleTv;
	private View backBtn;
	private Button generateBtn;
	private ImageView weixinShare, messageShare;
	private TextView keyValueTv;
	private View keyInfoLayout;
	private View keyTimeLayout, inviteArrowRight;
	private TextView keyTimeValueTv;
	private TextView keyExpiredTips, keyGenerateTips;
	private Dialog mDialog;
	private String[] mPickData;
	/**
	 * Picker choice converted to minutes by onSelected.
	 */
	private int mSelectNumber;
	/**
	 * Expiry shown on screen; the server path also sends it with the request.
	 */
	private Calendar mExpiredTime;
	private GenKeyHandler mHandler;
	private String mKey; // 本次有效的密码
	private NeighborPreferences prefs;
	private boolean useLastKey; // 使用上次的密码
	private long mGenerateKeyTime; // 密码生成的时间
	private JsonThread generateKeyThread;
	private String roomId;
	
	/**
	 * Joins every password with " 或 " ("or"), so A and B become "A 或 B". The trailing separator is
	 * removed only when its index is above 0. An empty list therefore gives an empty string, and a
	 * single empty password leaves " 或 " itself, because the separator then sits at index 0.
	 */
	private String generateMutiKey(List<GenKeyInfoBean.Key> pwdList) {
		StringBuilder sb = new StringBuilder();
		for(GenKeyInfoBean.Key k:pwdList){
			sb.append(k.getPwd());
			sb.append(" 或 ");
		}
		String key = sb.toString();
		if(key.lastIndexOf(" 或 ")>0){
			key = key.substring(0,key.lastIndexOf(" 或 "));
		}
		return key;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_visitor);
		// The handler and prefs must be ready before initViews, since compareLastKeyTime reads
		// prefs there.
		mHandler = new GenKeyHandler(this);
		prefs = NeighborApplication.getInstance().getAppConfig();
		initActionBar();
		initViews();
	}

	private void initActionBar() {
		titleTv = (TextView) findViewById(R.id.tv_title);
		backBtn = findViewById(R.id.rl_back);

		titleTv.setText(R.string.invite_visitor);
		backBtn.setOnClickListener(this);
	}

	private void initViews() {
		AnimOntouch animOntouch =  new AnimOntouch(this);
		keyInfoLayout = findViewById(R.id.key_info_layout);
		keyTimeLayout = findViewById(R.id.key_expired_time_layout);
		keyTimeValueTv = (TextView) findViewById(R.id.key_expired_time_value);
		keyValueTv = (TextView) findViewById(R.id.open_key_value);
		keyExpiredTips = (TextView) findViewById(R.id.open_key_expired_time);
		keyGenerateTips = (TextView) findViewById(R.id.open_key_gen_time);
		generateBtn = (Button) findViewById(R.id.btn_generate_key);
		weixinShare = (ImageView) findViewById(R.id.weixin_share);
		inviteArrowRight = findViewById(R.id.invite_arrow_right);
		messageShare = (ImageView) findViewById(R.id.message_share);

		keyTimeLayout.setOnClickListener(this);
		generateBtn.setOnClickListener(this);
		weixinShare.setOnClickListener(this);
		messageShare.setOnClickListener(this);
		weixinShare.setOnTouchListener(animOntouch);
		messageShare.setOnTouchListener(animOntouch);

		// The Jalnelix path fixes the expiry at 12 hours, disables the picker and skips the cache,
		// so mPickData stays null on this path.
		if(getIntent().hasExtra("room_id")) {
			initExpiredTimeDay();
			roomId = getIntent().getStringExtra("room_id");
			keyTimeLayout.setEnabled(false);
			inviteArrowRight.setVisibility(View.GONE);
		} else {
			// mPickData must be filled here, because showExpiredTimePicker indexes mPickData[1].
			initPickerViewData();
			initExpiredTime();
			// Runs after initExpiredTime so that a cached expiry can overwrite the 15-minute
			// default.
			compareLastKeyTime();
		}
	}

	private void initPickerViewData() {
		mPickData = new String[]{"10分钟", "15分钟", "20分钟", "30分钟", "1小时", "2小时"};
		keyTimeLayout.setEnabled(true);
	}

	private void initExpiredTime() {
		mExpiredTime = Calendar.getInstance();
		mExpiredTime.setTime(new Date());
		mExpiredTime.add(Calendar.MINUTE, DEFAULT_MINUTE);

		refreshExpiredTimeView();
	}

	private void initExpiredTimeDay() {
		mExpiredTime = Calendar.getInstance();
		mExpiredTime.setTime(new Date());
		mExpiredTime.add(Calendar.HOUR_OF_DAY, 12);

		refreshExpiredTimeView();
	}
	
	private void refreshExpiredTimeView() {
		keyTimeValueTv.setText(DateUtil.formatParkingStartTime(mExpiredTime.getTimeInMillis()));
	}

	/**
	 * A stored expiry of 0 means nothing is cached. An expiry still in the future restores the
	 * key, generation time and expiry, and locks generation. An expired entry leaves the default
	 * in place. refreshViewsAfterGenerateKey then writes the same values back to the cache.
	 */
	private void compareLastKeyTime() {
		String key = getComboKey(LAST_KEY_TIME); 
		long lastExpiredTime = prefs.getLong(key, 0);
		if(lastExpiredTime == 0) { // 不存在上一次缓存key信息
			return;
		}
		long now = System.currentTimeMillis();
		if(now < lastExpiredTime) {
			generateBtn.setEnabled(false);
			useLastKey = true;
			mExpiredTime.setTimeInMillis(lastExpiredTime);
			mGenerateKeyTime = prefs.getLong(getComboKey(LAST_GEN_TIME), 0);
			// This local shadows the field; the field is set inside refreshViewsAfterGenerateKey.
			String mKey = prefs.getString(getComboKey(LAST_KEY_VALUE), null);
			refreshExpiredTimeView();
			refreshViewsAfterGenerateKey(mKey);
		}
		
	}


	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if(vid == R.id.rl_back) {
			finish();
			return;
		}
		if(vid == R.id.key_expired_time_layout) {
			showExpiredTimePicker();
			return;
		}
		
		if(vid == R.id.btn_generate_key) {
			generateKey();
			return;
		}
		
		if(vid == R.id.dialog_pick_time_cancel) {
			mDialog.dismiss();
			return;
		}
		
		if(vid == R.id.dialog_pick_time_ok) {
			// The expiry is recomputed from the moment OK is pressed, so time spent in the dialog
			// is not counted.
			calculateExpiredTime();
			refreshExpiredTimeView();
			mDialog.dismiss();
			return;
		}
		if(vid == R.id.weixin_share) {
			startWeixinShare();
			UBC.trackUserEvent(this, "door_manage_vistor_pwd_share", "type", "wechat");
			return;
		}
		if(vid == R.id.message_share) {
			startSmsShare();
			UBC.trackUserEvent(this, "door_manage_vistor_pwd_share", "type", "sms");
		}
	}

	/**
	 * For example, picking 2小时 sets mSelectNumber to 120, so the expiry becomes now plus 120
	 * minutes.
	 */
	private void calculateExpiredTime() {

		mExpiredTime.setTime(new Date());
		mExpiredTime.add(Calendar.MINUTE, mSelectNumber);
	}

	private void startWeixinShare() {
		WeChatShareManager.getInstance(this).startWeChatTextShare(getShareText());
	}
	
	private void startSmsShare() {
		SmsShareManager.sendSms(this, getShareText());
	}

	/**
	 * Fills share_text with the user's nickname, community name, the current key and the displayed
	 * expiry text.
	 */
	private String getShareText() {
		return getString(R.string.share_text, NeighborApplication.getInstance().getUser_2().getNickname(),
				NeighborApplication.getInstance().getUser_2().getUserCmtyInfo().getCommunityName(), 
				mKey, keyTimeValueTv.getText().toString());
	}

	/**
	 * A cached or just-generated server key blocks changing the expiry. The selection resets to 15
	 * minutes each time, so if no selection event arrives, OK applies 15 minutes.
	 */
	private void showExpiredTimePicker() {
		if(useLastKey) {
			ToastUtil.showShortToast(this, R.string.open_key_not_overdue_tips);
			return;
		}
		mSelectNumber = DEFAULT_MINUTE;
		mDialog = new Dialog(this, R.style.ActionSheetDialogStyle);

		View dialogView = getLayoutInflater().inflate(R.layout.dialog_time_picker_view, null);
		PickValueView pickView = (PickValueView) dialogView.findViewById(R.id.time_picker);


		pickView.setValueData(mPickData, mPickData[1]);

		pickView.setOnSelectedChangeListener(this);

		View btnOk = dialogView.findViewById(R.id.dialog_pick_time_ok);
		View btnCancel = dialogView.findViewById(R.id.dialog_pick_time_cancel);

		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);


		mDialog.setContentView(dialogView);
		Window dialogWindow = mDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Lifts the bottom-anchored sheet 20 pixels and stretches it to the screen width.
		lp.y = 20;
		lp.width = getResources().getDisplayMetrics().widthPixels;
		dialogWindow.setAttributes(lp);

		mDialog.show();
	}

	@Override
	public void onSelected(PickValueView pickValueView, Object o, Object o1, Object o2) {
		String temp = (String) o;
		mSelectNumber = Integer.parseInt(temp.substring(0, temp.length() - 2));
		// 小于10的值为小时，换算成分钟
		if(mSelectNumber < 10){
			mSelectNumber = mSelectNumber * 60;
		}
	}
	/**
	 * The SDK's destroy_time string, parsed with DATE_TIME_FORMAT, replaces the local 12-hour
	 * expiry. Unlike the server path, this neither caches the key nor disables the generate button
	 * or the picker.
	 */
	private void refreshViewsAfterGenerateKeyJalnelix(PasswordOpenData result) {
		keyInfoLayout.setVisibility(View.VISIBLE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(DateUtil.parseStrToDate(result.getDestroy_time(), DateUtil.DATE_TIME_FORMAT));
		mExpiredTime =calendar;
		refreshExpiredTimeView();
		mKey = result.getPassword();
		keyValueTv.setText(mKey);
		keyExpiredTips.setText(getString(R.string.open_key_expired_tips, DateUtil.formatParkingStartTime(calendar.getTimeInMillis())));
		keyGenerateTips.setText(getString(R.string.open_key_generate_tips, DateUtil.formatParkingStartTime(mGenerateKeyTime)));

	}


	// 生成密码后刷新其他视图
	private void refreshViewsAfterGenerateKey(String key) {
		// Also called when restoring the cache, so saveKeyInfos rewrites the entries with the
		// values just read.
		mKey = key;

		saveKeyInfos(key);

		keyInfoLayout.setVisibility(View.VISIBLE);
		keyValueTv.setText(key);
		keyExpiredTips.setText(getString(R.string.open_key_expired_tips, DateUtil.formatParkingStartTime(mExpiredTime.getTimeInMillis())));
		keyGenerateTips.setText(getString(R.string.open_key_generate_tips, DateUtil.formatParkingStartTime(mGenerateKeyTime)));
	}
	
	/**
	 * Disables generation and sets useLastKey, so no new key can be made here until the screen is
	 * recreated after the expiry passes. compareLastKeyTime reads the expiry entry first to decide
	 * whether the other two entries are used.
	 */
	private void saveKeyInfos(String key) {
		generateBtn.setEnabled(false);
		useLastKey = true;
		prefs.putString(getComboKey(LAST_KEY_VALUE), key, false);
		prefs.putLong(getComboKey(LAST_GEN_TIME), mGenerateKeyTime, false);
		prefs.putLong(getComboKey(LAST_KEY_TIME), mExpiredTime.getTimeInMillis());
	}
	
	/**
	 * Cache keys are scoped by org id and, on the Jalnelix path, by room id. For example,
	 * "last_key_time" plus the org id gets no suffix when roomId is empty.
	 */
	private String getComboKey(String key) {
		return key+NeighborApplication.getInstance().getOrgid()+(TextUtils.isEmpty(roomId)?"":roomId);
	}

	
	private void generateKey() {
		// Recorded before either path starts, so the generation tip shows when the request was
		// made, not when the reply arrived.
		mGenerateKeyTime = System.currentTimeMillis();
		String valideTime = null;
		if(!TextUtils.isEmpty(roomId)) {
			showProgressDialog();
			JalnelixSdkHelper.getInstance().getJalnelixAPIManager().passwordOpen(roomId, new JalnelixAPICallBack<PasswordOpenData>() {
				@Override
				public void onResponse(PasswordOpenData result) {
					hideProgressDialog();
					refreshViewsAfterGenerateKeyJalnelix(result);
				}

				@Override
				public void onFailure(CustomerThrowable ct) {
					hideProgressDialog();
					ToastUtil.showShortToast(InviteVisitorActivity.this, ct.getMessage());
				}
			});
			return;
		} else {
			// The server path sends the expiry formatted as yyyyMMddHHmmss.
			valideTime = DateUtil.fromat("yyyyMMddHHmmss", mExpiredTime.getTimeInMillis());
		}

		showProgressDialog();
		// Stops any earlier generate request before starting a new one.
		stopHttpThread(generateKeyThread);

		NeighborApplication app = NeighborApplication.getInstance();

		// Sends the user id, the expiry and the community id; the reply comes back to
		// GenKeyHandler.
		generateKeyThread = JsonThreadFactory.createGenerateKeyThread(getRequestQueue(), mHandler, app.getUserId_2(),
				valideTime, app.getUser_2().getUserCmtyInfo().getCommunityId());
		startHttpThread(generateKeyThread);
	}

	private static class GenKeyHandler extends StaticHandler<InviteVisitorActivity> {

		public GenKeyHandler(InviteVisitorActivity target) {
			super(target);
		}

		@Override
		protected void handleMessage(Message msg, InviteVisitorActivity target) {
			HttpReturnData data;
			// 1008011: generate key result
			if(msg.what == 1008011) {
				target.hideProgressDialog();

				data = (HttpReturnData) msg.obj;
				// A null reply and a null bean both show the generic failure message. A bean whose
				// result is false shows the server's own message instead.
				if(data == null) {
					ToastUtil.showShortToast(target, R.string.generate_key_fail);
					UBC.trackUserEvent(target, "door_manage_produce_vistor_pwd", "result", "failure");
					return;
				}

				GenKeyInfoBean keyBean = (GenKeyInfoBean) data.getObg();
				if(keyBean == null) {
					ToastUtil.showShortToast(target, R.string.generate_key_fail);
					UBC.trackUserEvent(target, "door_manage_produce_vistor_pwd", "result", "failure");
					return;
				}
				if(keyBean.isResult()) {
					// All returned passwords are joined into one string, which is then shown and
					// cached.
					String mutiKey = target.generateMutiKey(keyBean.getData().getPwdList());
					target.refreshViewsAfterGenerateKey(mutiKey);
					UBC.trackUserEvent(target, "door_manage_produce_vistor_pwd", "result", "success");
				} else {
					ToastUtil.showShortToast(target, keyBean.getMessage());
					UBC.trackUserEvent(target, "door_manage_produce_vistor_pwd", "result", "failure");
				}
			}
		}
	}

}
