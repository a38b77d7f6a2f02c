/*
 * Shows a month card's details, taken from the "info" and "hasTempPark" extras that startActivity
 * puts into the Intent. The card's status decides the pay button's label and whether it is
 * enabled, and also the color and text of the validity line. The car row and the pay button carry
 * the card as their view tag, so their shared listeners open car details or the renewal screen
 * without reading the field. The pay-history row opens the history screen for the card's id.
 */
package com.sytenia.neighborhood.parking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.model.parking.CardResult;
import com.sytenia.neighborhood.model.parking.MonthCardInfo;
import com.sytenia.neighborhood.utils.DateUtil;
import com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity;

/**
 * 月卡详情界面
 */

public class MonthCardInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout mBackRl;
	private TextView mTitleTv;
	private LinearLayout mCarInfoLayout;
	private LinearLayout mPayHistoryLayout;
	private TextView mInfoCarNumTv;
	private TextView mInfoParkAddressTv;
	private TextView mInfoFamilyTv;
	private TextView mInfoTimeTv;
	private TextView mInfoApplyTimeTv;
	private Button mPayBtn;

	private MonthCardInfo monthCardInfo;
	/**
	 * Only used for status 4, to pick between the two warning texts.
	 */
	private boolean hasTempPark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_month_card_info);

		// Views must be found before initData, because initData configures them at once.
		initView();
		initData();
		initEvent();
	}

	private void initView() {
		mBackRl = (RelativeLayout) findViewById(R.id.rl_back);
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mCarInfoLayout = (LinearLayout) findViewById(R.id.car_info_layout);
		mPayHistoryLayout = (LinearLayout) findViewById(R.id.pay_history_layout);
		mInfoCarNumTv = (TextView) findViewById(R.id.adapter_car_num_tv);
		mInfoParkAddressTv = (TextView) findViewById(R.id.month_info_park_tv);
		mInfoFamilyTv = (TextView) findViewById(R.id.info_family_tv);
		mInfoTimeTv = (TextView) findViewById(R.id.month_info_time_tv);
		mInfoApplyTimeTv = (TextView) findViewById(R.id.month_info_apply_time_tv);
		mPayBtn = (Button) findViewById(R.id.month_info_pay_btn);

	}

	private void initData() {
		mTitleTv.setText(R.string.parking_month_card_info);
		monthCardInfo = (MonthCardInfo) getIntent().getSerializableExtra(
				"info");
		hasTempPark = getIntent().getBooleanExtra("hasTempPark", false);
		handleLayoutsByMonthCardState(monthCardInfo);
	}

	private void initEvent() {
		mBackRl.setOnClickListener(this);
		mPayHistoryLayout.setOnClickListener(this);
	}

	/**
	 * 根据月卡状态判断显示信息
	 */
	private void handleLayoutsByMonthCardState(MonthCardInfo monthCardInfo) {
		// Statuses other than 6, 2 and 4 fall through, so only the plate, parking place, apply
		// time and family line are filled in.
		switch (monthCardInfo.getCardStatus()) {
		case 6:// 月卡过期
			mPayBtn.setVisibility(View.VISIBLE);
			mPayBtn.setText(R.string.parking_card_pay);
			mInfoTimeTv.setVisibility(View.VISIBLE);
			mInfoTimeTv.setTextColor(getResources().getColor(
					R.color.color_ed0202));
			mInfoTimeTv.setText(R.string.monthcard_pay_warnning);
			mCarInfoLayout.setTag(monthCardInfo);
			mCarInfoLayout.setOnClickListener(carInfoClick);
			mPayBtn.setTag(monthCardInfo);
			mPayBtn.setOnClickListener(intentMonthCardClick);
			break;
		case 2:// 有效
			mPayBtn.setVisibility(View.VISIBLE);
			mPayBtn.setText(R.string.parking_card_renew);
			mInfoTimeTv.setVisibility(View.VISIBLE);
			// A non-empty interval text is shown in red as an expiry notice; otherwise the end of
			// the valid period is shown in gray.
			if (!TextUtils.isEmpty(monthCardInfo.getIntervalFormat())) {
				mInfoTimeTv.setTextColor(getResources().getColor(
						R.color.color_ed0202));
				mInfoTimeTv.setText(getString(
						R.string.parking_card_expiration_date,
						monthCardInfo.getIntervalFormat()));
			} else {
				mInfoTimeTv.setTextColor(getResources().getColor(
						R.color.color_cccccc));
				// With no CardResult the validity line keeps whatever text the layout gives it.
				CardResult cardResult = monthCardInfo.getCardResult();
				if (cardResult != null) {
					mInfoTimeTv
							.setText(getString(
									R.string.parking_card_valid_until,
									DateUtil.convertLimitTimeFormat(cardResult
											.getLimitEnd())));
				}
			}
			// The card is stored as a tag so carInfoClick and intentMonthCardClick can read it
			// back from the clicked view.
			mCarInfoLayout.setTag(monthCardInfo);
			mCarInfoLayout.setOnClickListener(carInfoClick);
			mPayBtn.setTag(monthCardInfo);
			mPayBtn.setOnClickListener(intentMonthCardClick);
			break;
		case 4:// 停用
			mPayBtn.setVisibility(View.VISIBLE);
			mPayBtn.setText(R.string.parking_card_post);
			// Status 4 shows the button but disables it and gives it no click listener, so the
			// card cannot be renewed from here.
			mPayBtn.setEnabled(false);
			mInfoTimeTv.setVisibility(View.VISIBLE);
			if(hasTempPark){
				mInfoTimeTv.setTextColor(getResources().getColor(R.color.color_ed0202));
				mInfoTimeTv.setText(R.string.monthcard_expired_warnning);
			} else {
				mInfoTimeTv.setTextColor(getResources().getColor(R.color.color_ed0202));
				mInfoTimeTv.setText(R.string.monthcard_expired_no_temp);
			}
			mCarInfoLayout.setTag(monthCardInfo);
			mCarInfoLayout.setOnClickListener(carInfoClick);
			break;
		}
		mInfoParkAddressTv.setText(monthCardInfo.getOrginName());
		mInfoCarNumTv.setText(monthCardInfo.getCarid());
		mInfoApplyTimeTv.setText(monthCardInfo.getCreateTime());

		// The family line is shown only when the card type is non-empty; its text is not set here.
		if (TextUtils.isEmpty(monthCardInfo.getCardType())) {
			mInfoFamilyTv.setVisibility(View.GONE);
		} else {
			mInfoFamilyTv.setVisibility(View.VISIBLE);
		}

	}

	/** 车牌点击事件，跳转到车辆信息中 **/
	private View.OnClickListener carInfoClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The tag was set in handleLayoutsByMonthCardState for statuses 6, 2 and 4.
			MonthCardInfo monthCardInfo = (MonthCardInfo) view.getTag();
			ParkingCarInfoActivity.startActivity(MonthCardInfoActivity.this,
					monthCardInfo);
		}
	};
	/** 跳转续费充值界面 **/
	private View.OnClickListener intentMonthCardClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			MonthCardInfo monthCardInfo = (MonthCardInfo) v.getTag();
			ParkMonthCardActivity.startActivity(MonthCardInfoActivity.this,
					monthCardInfo.getCarid());
		}
	};

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_back:
			finish();
			break;

		case R.id.pay_history_layout:
			// Uses the card's id, not its plate number, to select the history.
			ParkingPayHistoryActivity.startActivity(this, monthCardInfo.getId());
			break;

		default:
			break;
		}
	}

	/**
	 * The extra keys here must match the ones initData reads: "info" for the card and
	 * "hasTempPark" for the flag, which defaults to false if absent.
	 */
	public static void startActivity(Activity activity,
			MonthCardInfo monthCardInfo, boolean hasTempPark) {
		Intent intent = new Intent(activity, MonthCardInfoActivity.class);
		intent.putExtra("info", monthCardInfo);
		intent.putExtra("hasTempPark", hasTempPark);
		StaticMethod.startActivity(activity, intent);
	}

}
