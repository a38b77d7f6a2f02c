/*
 * Lets the user renew a parking month card. It loads the card's parking areas for a car number,
 * shows the chosen area's dates and price, lets the user step the renewal length between 1 and a
 * maximum, and opens checkout with the result. The loading view's listener sends the info request.
 * MonthCardHandler stores the returned list, picks the first area and calls updateMonthView, which
 * derives the start date, month limit, end date and price. Month changes go through outOfEndTime
 * and calculateMoney, which share startSeconds, maxDate, monthCount and feeMap.
 */
package com.sytenia.neighborhood.parking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.SingleSelectDialog;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.parking.MonthCardInfo;
import com.sytenia.neighborhood.model.parking.MonthCardInfoBean;
import com.sytenia.neighborhood.parking.adapter.CarAreaSelectAdapter;
import com.sytenia.neighborhood.parking.model.MonthBean;
import com.sytenia.neighborhood.parking.model.MonthInfoBean;
import com.sytenia.neighborhood.parking.model.OrderPayEvent;
import com.sytenia.neighborhood.pay.OnPayResultListener;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.entity.ParkingTempPayInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;
import com.elmemex.mvvm.ui.checkout.PaymentScenario;
import com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 停车费-月卡续费
 */

public class ParkMonthCardActivity extends BaseFragmentActivity implements View.OnClickListener, OnPayResultListener {

	private TextView mParkTv;
	private TextView mMonthCardEndTime;
	private TextView mStartTimeTv;
	private TextView mEndTimeTv;
	private TextView mMinusIv;
	private TextView mRenewMonth;
	private TextView mAddIv;
	private TextView mMoneyTv;
	private TextView mMoneyPriceTv;
	private TextView mCarNumTv;
	private TextView mMonthRenewBtn;
	private ConstraintLayout mParkingAreaRl;
	private MonthCardHandler handler;
	private String carNum;
	private LoadingView loadingView;
	/**
	 * Price table of the selected area, keyed by month count as a string; calculateMoney reads the
	 * total straight from it.
	 */
	private Map<String, String> feeMap;
	private JsonThread mGetMonthThread;
	JsonThread monthJs;
	private String totalMoney;
	private int monthCount = 1;
	/**
	 * Used as epoch milliseconds by outOfEndTime, parsed from the area's yyyy-MM-dd start date.
	 */
	private long startSeconds;
	private SingleSelectDialog mSelectCmtyDialog;
	private String areaName;
	/**
	 * All areas returned for the car; when there is more than one, the area picker and its
	 * drop-down icon are enabled.
	 */
	private List<MonthInfoBean> beans;
	private MonthInfoBean infoBean;
	/**
	 * Largest allowed renewal length in months, not a date.
	 */
	private int maxDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_park_monthcard);
		EventBus.getDefault().register(this);
		initView();
		initEvent();
		initData();
	}

	private void initView() {
		mMonthRenewBtn = findViewById(R.id.tv_confirm);
		loadingView = findViewById(R.id.loadingview);
		mParkTv = findViewById(R.id.tv_parking_lot);
		mMonthCardEndTime = findViewById(R.id.tv_current_end_time);
		mStartTimeTv = findViewById(R.id.tv_start_time);
		mEndTimeTv = findViewById(R.id.tv_end_time);
		mMinusIv = findViewById(R.id.tv_month_reduce);
		mRenewMonth = findViewById(R.id.tv_renew_months);
		mAddIv = findViewById(R.id.tv_month_add);
		mMoneyTv = findViewById(R.id.tv_money);
		mMoneyPriceTv = findViewById(R.id.tv_price);
		mCarNumTv = findViewById(R.id.tv_car_number);
		mParkingAreaRl = findViewById(R.id.parking_area_layout);
	}

	private void initData() {
		carNum = getIntent().getStringExtra("carNumber");
		// The handler is assigned before loadingView.loading(), so any request started from the
		// loading listener already has a handler to post its reply to.
		handler = new MonthCardHandler(this);
		loadingView.loading();
	}

	private void initEvent() {
		mMonthRenewBtn.setOnClickListener(this);
		mMinusIv.setOnClickListener(this);
		mAddIv.setOnClickListener(this);
		mParkingAreaRl.setOnClickListener(this);
		loadingView.setOnLoadingListener(() -> {
			getMonthCardInfo();
		});
	}

	private void updateMonthView(MonthInfoBean infoBean) {
		areaName = infoBean.getAreaName();
		mParkTv.setText(areaName);
		// The drop-down icon appears only when there is more than one area to pick from.
		mParkTv.setCompoundDrawablesWithIntrinsicBounds(null
				, null, beans != null && beans.size() > 1 ? ContextCompat.getDrawable(mContext, R.drawable.ic_car_parking_down) : null, null);
		mCarNumTv.setText(infoBean.getCarNo());
		feeMap = infoBean.getPack();
		mMonthCardEndTime.setText(infoBean.getEndTime());
		startSeconds = DateUtil.fromat("yyyy-MM-dd", infoBean.getDaleyStart());
		mStartTimeTv.setText(infoBean.getDaleyStart());
		// For example, a max month of 0 with a 12-entry price table gives maxDate 12, and a max
		// month of 6 gives 6 whatever the table size.
		if (infoBean.getMaxMonth() == 0) {
			maxDate = feeMap.size();
		} else {
			maxDate = infoBean.getMaxMonth();
		}
		mRenewMonth.setText(String.valueOf(monthCount));
		// The end date is computed for one month whatever monthCount holds. The field starts at 1
		// and the area picker resets it to 1 before calling, so the shown count and end date
		// agree.
		outOfEndTime(1);
		calculateMoney();
	}

	public static void startActivity(Activity context, String cardNum) {
		Intent intent = new Intent(context, ParkMonthCardActivity.class);
		intent.putExtra("carNumber", cardNum);
		StaticMethod.startActivity(context, intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.parking_area_layout:
				if (beans != null && beans.size() > 1) {
					showCmtySelectDialog();
				}
				break;
			case R.id.rl_back:
				finish();
				break;
			case R.id.tv_confirm:

				// 总金额判断
				if (totalMoney != null && Double.parseDouble(totalMoney.trim()) > 0) {
					ParkingTempPayInfo payInfo = new ParkingTempPayInfo(Double.parseDouble(totalMoney.trim()), infoBean);
					// Month, price and end date are taken from the displayed text, so checkout
					// receives exactly what the user saw on screen.
					payInfo.monthInfoBean.setMonth(mRenewMonth.getText().toString().trim());
					payInfo.monthInfoBean.setPrice(totalMoney.trim());
					payInfo.monthInfoBean.setEndTime(mEndTimeTv.getText().toString().trim());
					// The current user's community id selects the context, and this activity is
					// passed as the pay-result listener.
					CheckOutActivity.Companion.start(this, payInfo,
							PaymentScenario.PAY_PARK_MONTH,
							NeighborApplication.getInstance().getUser_2().getUserCmtyInfo().getCommunityId(),
							this);
				} else {
					ToastUtil.showShortToast(mContext, R.string.pay_amount_zero);
				}
				break;
			case R.id.tv_month_add:
				// With maxDate 12 and monthCount 12, an add tap only shows the limit toast.
				if (monthCount == maxDate) { //当最大缴费月份等于可以缴费月份时
					ToastUtil.showShortToast(this, "最多只能续费" + maxDate + "个月");
					return;
				}
				// The bound is checked against maxDate before monthCount changes, so a
				// rejected step keeps the old count and total.
				if (outOfEndTime(monthCount + 1)) {
					return;
				}
				monthCount++;
				mRenewMonth.setText(String.valueOf(monthCount));
				calculateMoney();
				break;
			case R.id.tv_month_reduce:
				if (monthCount == 1) {
					ToastUtil.showShortToast(this, "续费最少1个月");
					return;
				}
				// Besides checking the range, this recomputes and shows the end date for the
				// smaller count before monthCount drops.
				if (outOfEndTime(monthCount - 1)) {
					return;
				}
				monthCount--;
				mRenewMonth.setText(String.valueOf(monthCount));
				calculateMoney();
				break;
		}
	}

	public void showCmtySelectDialog() {
		// A fresh adapter marks the current area on every call, while the dialog itself is created
		// once and reused.
		CarAreaSelectAdapter adapter = new CarAreaSelectAdapter(this, beans);
		adapter.setAreaName(areaName);
		if (mSelectCmtyDialog == null) {
			mSelectCmtyDialog = new SingleSelectDialog(this);
			mSelectCmtyDialog.setAdapter(adapter);
		} else {
			mSelectCmtyDialog.setAdapter(adapter);
		}
		mSelectCmtyDialog.setOnItemClickListener((parent, view, position, id) -> {
			infoBean = beans.get(position);
			// The count is reset to 1 before updateMonthView, so the price lookup and end date
			// start from one month in the new area's table.
			monthCount = 1;
			updateMonthView(infoBean);
			mSelectCmtyDialog.dismiss();
		});
		mSelectCmtyDialog.show();
	}

	/**
	 * @param : [month] 传入后面月份，比较后否超出月卡结束时间
	 * @return: boolean
	 */
	private boolean outOfEndTime(int month) {
		// The end date is the start plus the given number of calendar months, minus one day
		// (86400000 ms). For a start on the 10th and month 3, it falls on the 9th three months
		// later. The date is formatted before the range check but shown only when month is within
		// maxDate. Otherwise a toast appears and true tells the caller to leave monthCount
		// unchanged.
		Calendar instance = Calendar.getInstance(Locale.CHINA);
		instance.setTimeInMillis(startSeconds);
		instance.add(Calendar.MONTH, month);//次数
		String timeMillis = DateUtil.fromat("yyyy-MM-dd", instance.getTimeInMillis() - 86400000L);
		if (month > maxDate) {
			ToastUtil.showShortToast(this, "所缴月份大于系统规定范围，请联系管家处理。");
			return true;
		}
		mEndTimeTv.setText(timeMillis);
		return false;
	}

	private void calculateMoney() {
		if (feeMap != null) {
			// The total is a direct table lookup, not month times a unit price: monthCount 3 reads
			// key "3", and a missing key leaves totalMoney null.
			totalMoney = feeMap.get(String.valueOf(monthCount));
			mMoneyTv.setText(mContext.getString(R.string.money_, totalMoney));
			AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(24, true);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_CE3D29));
			SpannableStringBuilder mSpannableString =
					new SpannableStringBuilder(mContext.getString(R.string.car_pay_price, totalMoney));
			// The colour span runs from a fixed offset of 5 to the end of the formatted text.
			mSpannableString.setSpan(colorSpan,
					5, mSpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			// The size span starts one character before the money text and stops one character
			// before the end. For a 12-character string with totalMoney "300" it covers indices 7
			// to 11.
			mSpannableString.setSpan(sizeSpan,
					mSpannableString.length() - 1 - String.valueOf(totalMoney).length() - 1,
					mSpannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			mMoneyPriceTv.setText(mSpannableString);
		}
	}

	/**
	 * Requests card info by app version, car number and organisation id; the reply arrives as
	 * message 10070001.
	 */
	private void getMonthCard() {
		stopHttpThread(monthJs);
		monthJs = JsonThreadFactory.getMonthCardInfo(getRequestQueue(), handler,
				AppUtils.getAppVersionName(this), carNum,
				NeighborApplication.getInstance().getOrgid());
		startHttpThread(monthJs);
	}

	private void getMonthCardInfo() {
		// Any earlier info request is stopped first. The reply arrives as message 1060005, which
		// fills beans and infoBean.
		stopHttpThread(mGetMonthThread);
		mGetMonthThread = JsonThreadFactory.getMonthInfo(getRequestQueue(), handler,
				carNum);
		startHttpThread(mGetMonthThread);
	}

	// 付款成功后
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOrderPaySuccess(OrderPayEvent event) {
		finish();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onPayResult(PayWay payWay, boolean isSuccess, int errCode, String errStr) {
		// Mirrors the payment logging of the pay screen: success starts the detection service and
		// the success screen, and only WEI_XIN and ZHI_FU_BAO are logged.
		if (isSuccess) {
			StaticMethod.startDetectRPService(this, true, "3");
			PaySuccessActivity.startActivity(this);
			if (payWay == PayWay.WEI_XIN) {
				UBC.trackUserEvent(this, "parking_payment_yueka_wechat_pay",
						"result", "success");
			} else if (payWay == PayWay.ZHI_FU_BAO) {
				UBC.trackUserEvent(this, "parking_payment_yueka_zhifubao_pay",
						"result", "success");
			}
		} else {
			if (payWay == PayWay.WEI_XIN) {
				UBC.trackUserEvent(this, "parking_payment_yueka_wechat_pay",
						"result", "failure");
			} else if (payWay == PayWay.ZHI_FU_BAO) {
				UBC.trackUserEvent(this, "parking_payment_yueka_zhifubao_pay",
						"result", "failure");
			}
		}
	}

	/**
	 * Being static, it reaches activity state only through target.
	 */
	private static class MonthCardHandler extends StaticHandler<ParkMonthCardActivity> {

		public MonthCardHandler(ParkMonthCardActivity t) {
			super(t);
		}

		@Override
		protected void handleMessage(Message msg, ParkMonthCardActivity target) {
			HttpReturnData data = (HttpReturnData) msg.obj;
			switch (msg.what) {
				case 1060005:
					// A failed request invites a retry, a server refusal shows the server's
					// message, and an accepted reply still needs at least one area.
					if (data.isSuccess()) {
						MonthBean bean = (MonthBean) data.getObg();
						if (bean.isResult()) {
							// An empty list has no area to renew, so it shows the same message as
							// a missing card in 10070001, and beans and infoBean stay unset.
							if (bean.getData() != null && bean.getData().size() > 0) {
								target.loadingView.complete(true);
								target.beans = bean.getData();
								target.infoBean = target.beans.get(0);
								target.updateMonthView(target.infoBean);
							} else {
								target.loadingView.complete(false,
										"没有找到该月卡信息");
							}
						} else {
							target.loadingView.complete(false,
									bean.getMessage());
						}
					} else {
						target.loadingView.complete(false,
								"加载失败，请点击重试");
					}
					break;
				case 10070001:
					if (data.isSuccess()) {
						MonthCardInfoBean bean = (MonthCardInfoBean) data.getObg();
						if (bean.isResult()) {
							if (bean.getData() != null && bean.getData().size() > 0) {
								target.loadingView.complete(true);
								// Only the car number is refreshed from the first record; beans,
								// infoBean and the price are left as they were.
								target.mCarNumTv.setText(((MonthCardInfo) bean.getData().get(0)).getCarid());
							} else {
								target.loadingView.complete(false,
										"没有找到该月卡信息");
							}
						} else {
							target.loadingView.complete(false,
									"没有找到该月卡信息");
						}
					} else {
						target.loadingView.complete(false,
								"加载失败，请点击重试");
					}
					break;
			}
		}
	}
}
