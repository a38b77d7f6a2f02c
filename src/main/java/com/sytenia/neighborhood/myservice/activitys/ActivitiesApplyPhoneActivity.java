/*
 * Signs the current user up for an activity with a head count and, when the launching intent sets
 * isNeedPhone, a contact phone. onCreate reads the activity id, the remaining places and the phone
 * flag from the intent, then builds the views. Tapping the apply button validates the input and
 * shows a confirm dialog wired to mHandler, which treats what 105 as confirm and 106 as cancel.
 * Confirm sends the join request, and its reply comes back to the same handler as what 1000204. On
 * success an EventBus refresh event is posted, and the phone text is returned with result code
 * 100.
 */
package com.sytenia.neighborhood.myservice.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.myactivity.bus.RefreshActivityBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: ActivitiesApplyPhoneActivity
 * @Description:线上活动报名页面
 */
public class ActivitiesApplyPhoneActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView title;
	private ImageView back;
	private String actid;
	private EditText apply_nu, phone;
	private JsonThread mJoinActivityThread;
	/**
	 * Upper bound for one sign-up. It is static, so every instance shares it.
	 */
	private static int max_apply_nu = 5; // 限制
	/**
	 * Falls back to the cap when the intent has no residue_nu extra.
	 */
	private int residue_nu = max_apply_nu; // 剩余名额
	private int able_apply_nu;// 可填的名额
	private boolean isNeedPhone = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activities_apply_phone);
		actid = getIntent().getStringExtra("actid");
		residue_nu = getIntent().getIntExtra("residue_nu", max_apply_nu);
		// The allowed count is the smaller of the cap and the remaining places: residue_nu 3 gives
		// 3, and residue_nu 8 gives 5.
		able_apply_nu=Math.min(max_apply_nu, residue_nu);
		System.out.println("able_apply_nu:"+able_apply_nu);
		isNeedPhone = getIntent().getBooleanExtra("isNeedPhone", false);
		initView();
		setListener();
		initData();
	}

	private void initView() {
		title = (TextView) findViewById(R.id.tv_all_action_bar_title);
		back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
		apply_nu = (EditText) findViewById(R.id.apply_nu);
		phone = (EditText) findViewById(R.id.phone);
	}

	private void setListener() {
		back.setOnClickListener(this);
		apply_nu.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Calling setText here runs this watcher again on the new text. For example, with
				// able_apply_nu 3, typing 9 resets the field to 3. With able_apply_nu 0, typing 2
				// writes 0, and the second pass then clears it.
				if (!TextUtils.isEmpty(s)) {
					try {
						int num = Integer.valueOf(s.toString());
						if (num > 0&&num>able_apply_nu) {
							apply_nu.setText(able_apply_nu + "");
							// Cursor index 1 fits the one-digit text this writes, because the cap
							// is 5.
							apply_nu.setSelection(1);
							ToastUtil.showShortToast(
									ActivitiesApplyPhoneActivity.this,
									"报名人数不能超过" + able_apply_nu + "人");
						}else if(num<=0){
							// Zero is cleared, so checkParams reports an empty count instead of
							// sending 0.
							apply_nu.setText("");
						}
					} catch (Exception e) {
						// Input that Integer.valueOf cannot parse, such as a number past the int
						// range, is cleared.
						apply_nu.setText("");
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void initData() {
		back.setVisibility(View.VISIBLE);
		title.setText(R.string.activities_apply_title);
		if (!isNeedPhone) {
			phone.setVisibility(View.GONE);
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 106: // 取消
				hideAlertDialog();
				break;
			case 105: // 确定
				hideAlertDialog();
				startJoinActivityThread();
				break;
			// 活动参与
			case 1000204:
				hideProgressDialog();
				HttpReturnData mData = (HttpReturnData) msg.obj;
				// The reply body is cast to PropertyBaseBean. A transport failure and a false
				// result both end in the same failure toast.
				if (mData.isSuccess()
						&& ((PropertyBaseBean) mData.getObg()).isResult()) {
					// Other screens are told to reload their activity data before this screen
					// closes.
					EventBus.getDefault().post(new RefreshActivityBus());
					applySuccess();
				} else
					ToastUtil.showLongToast(
							ActivitiesApplyPhoneActivity.this, "报名失败!");
				break;
			}
		};
	};

	/**
	 * 
	 * @Title: startJoinActivityThread
	 * @Description:发起报名请求
	 */
	private void startJoinActivityThread() {
		showProgressDialog();
		// Stops any earlier join request, so two confirms do not run two requests at once.
		stopHttpThread(mJoinActivityThread);
		List<Bean> paramsList = new ArrayList<Bean>();
		paramsList.add(new Bean("actid", actid)); // 活动id
		User user = NeighborApplication.getInstance().getUser_2();
		paramsList.add(new Bean("nickname", user.getNickname())); // 参与者姓名
		// Phone is sent only when required. Otherwise the field is hidden and left out.
		if (isNeedPhone)
			paramsList.add(new Bean("phone", phone.getText().toString())); // 参与人手机号
		// Count is sent as the typed text, which the watcher has already kept within
		// 1..able_apply_nu.
		paramsList.add(new Bean("number", apply_nu.getText().toString())); // 参与人数
		paramsList.add(PropertyParams.getTimetstampBean());
		mJoinActivityThread = new JsonThread(getRequestQueue(), paramsList,
				PropertyParams.getPropertyHeaderParamsList(), mHandler,
				HttpConstants.HttpInterfaceType.FLAG_JOINACTIVITY);
		startHttpThread(mJoinActivityThread);
	}

	/**
	 * 
	 * @Title: applySuccess
	 * @Description:报名成功返回
	 */
	private void applySuccess() {
		String phone_nu = phone.getText().toString();
		Intent intent = new Intent();
		intent.putExtra("phone", phone_nu);
		// Result code 100 carries the phone. It can be empty when the phone field was hidden.
		setResult(100, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_all_action_bar_back:
			finish();
			break;
		case R.id.activites_apply_bt: // 报名
			if (checkParams())
				showAlertDialog(mHandler, null,
						getString(R.string.activities_apply_ok_hint));
			break;
		}
	}

	/**
	 * Checks only for blank fields. The phone format is not checked, and the count range is
	 * enforced by the watcher.
	 */
	private boolean checkParams() {
		if (TextUtils.isEmpty(apply_nu.getText().toString())) {
			ToastUtil.showLongToast(this, "报名人数不能为空");
			return false;
		} else if (isNeedPhone) {
			if (TextUtils.isEmpty(phone.getText().toString())) {
				ToastUtil.showLongToast(this, "联系电话不能为空");
				return false;
			}
		}
		return true;

	}

}
