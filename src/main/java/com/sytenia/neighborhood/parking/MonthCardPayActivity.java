/*
 * Submits a parking month-card payment order and then hands the returned prepay data to the
 * selected payment channel. onCreate reads the month count, card info, total price and end time
 * from the launching intent. Tapping the charge button shows a progress dialog and sends an order
 * request built from those values and the selected pay way. MonthCardPayHandler receives the
 * reply, hides the dialog, and either starts the payment or shows a failure dialog. onPayResult
 * then logs the outcome, and an OrderPayEvent on the EventBus closes the screen.
 */
package com.sytenia.neighborhood.parking;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.wxapi.WXPayEntryActivity;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.parking.AddOrderResult;
import com.sytenia.neighborhood.model.property.bill.BillBillBeforPay;
import com.sytenia.neighborhood.parking.model.MonthInfoBean;
import com.sytenia.neighborhood.parking.model.OrderPayEvent;
import com.sytenia.neighborhood.pay.OnPayResultListener;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.entity.ParkingPayInfo;
import com.sytenia.neighborhood.pay.entity.ParkingTempPayInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonthCardPayActivity extends BaseActivity implements View.OnClickListener, OnPayResultListener {

	public final static String TAG = MonthCardPayActivity.class.getSimpleName();
	private TextView titleTv;
	private View backBtn;
	private MonthInfoBean infoBean;
	private TextView mFeeTv;
	private MonthCardPayHandler mHandler;

	// pay layout views
	private long chargeStartTime;
	private TextView totalFeeTv;
	private TextView monthCardNoTv, plateTv, carModelTv, orgNameTv;
	private TextView payTimeStartTv, payTimeEndTv, monthCountTv;
	private ImageView minusBtn, addBtn;
	private ParkingPayWayLayout parkingPayWay;
	// pay layout values
	private double totalFee;
	private String totalPrice;
	private String endTime;
	private String mPayNo;
	private ParkingPayInfo parkingPayInfo;
	private Button chargeBtn;
	private AddOrderResult addOrderResult;
	private int monthCount = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monthcard_pay);

		// The month count defaults to -1 when the extra is missing, and it is passed unchanged
		// into the order request.
		monthCount = getIntent().getIntExtra("month", -1);
		infoBean = (MonthInfoBean) getIntent().getSerializableExtra("infoBean");
		totalPrice = getIntent().getStringExtra("totalPrice");
		endTime = getIntent().getStringExtra("endTime");
		// Registering here lets onOrderPaySuccess finish this screen when an OrderPayEvent is
		// posted; onDestroy undoes the registration before the activity goes away.
		EventBus.getDefault().register(this);
		initActionBar();
		initViews();
	}

	private void initActionBar() {
		titleTv = (TextView) findViewById(R.id.tv_title);
		backBtn = findViewById(R.id.rl_back);
		titleTv.setText(R.string.park_pay_order);
		backBtn.setOnClickListener(this);
	}

	private void initViews() {
		mHandler = new MonthCardPayHandler(this);
		totalFeeTv = (TextView) findViewById(R.id.total_fee_value);
		chargeBtn = (Button) findViewById(R.id.card_pay_charge_btn);

		monthCardNoTv = (TextView) findViewById(R.id.monthcard_pay_card_no);
		plateTv = (TextView) findViewById(R.id.monthcard_pay_car_number);
		carModelTv = (TextView) findViewById(R.id.monthcard_pay_car_model);
		orgNameTv = (TextView) findViewById(R.id.monthcard_pay_orgname);

		payTimeStartTv = (TextView) findViewById(R.id.card_pay_time_start);
		payTimeEndTv = (TextView) findViewById(R.id.card_pay_time_end);
		monthCountTv = (TextView) findViewById(R.id.card_pay_month_count);
		minusBtn = (ImageView) findViewById(R.id.card_pay_minus_btn);
		addBtn = (ImageView) findViewById(R.id.card_pay_add_btn);

		parkingPayWay = (ParkingPayWayLayout) findViewById(R.id.parking_pay_layout);

		mFeeTv = (TextView) findViewById(R.id.tv_fee);
		mFeeTv.setText(totalPrice);

		parkingPayWay.setPayRulesText(getResources().getString(R.string.park_pay_prompt));
		minusBtn.setOnClickListener(this);
		addBtn.setOnClickListener(this);
		chargeBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.card_pay_charge_btn:// 立即充值
				// The progress dialog opened here is hidden in the shown code only when the
				// handler receives message 1060008.
				showProgressDialog();
				payCardOrder();
				break;
			case R.id.rl_back:
				finish();
				break;
		}
	}

	private void payCardOrder() {
		// Any earlier order request held in mPayOrderThread is stopped before a new one is built
		// and started in its place.
		stopHttpThread(mPayOrderThread);
		// ZHI_FU_BAO maps to "0" and WEI_XIN maps to "1"; any other selection leaves the empty
		// string in the request.
		String selectedPay = "";
		if (parkingPayWay.getSelectedPayWay() == PayWay.ZHI_FU_BAO) {
			selectedPay = "0";
		} else if (parkingPayWay.getSelectedPayWay() == PayWay.WEI_XIN) {
			selectedPay = "1";
		}
		mPayOrderThread = JsonThreadFactory.getMonthStopPay(getRequestQueue(), mHandler,
				infoBean.getOrderSn(), selectedPay, totalPrice, "2", monthCount, endTime);
		startHttpThread(mPayOrderThread);
	}

	@Override
	public void onPayResult(PayWay payWay, boolean isSuccess, int errCode, String errStr) {
		// On success, the detection service and the success screen are started before the event is
		// logged. Only WEI_XIN and ZHI_FU_BAO are logged, and other pay ways record nothing in
		// either branch.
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

	/**
	 * Holds the latest order request so that payCardOrder can stop it before starting another.
	 */
	JsonThread mPayOrderThread;

	/**
	 * Reads views and callbacks through MonthCardPayActivity.this rather than the target argument,
	 * so it relies on being an inner class of this activity.
	 */
	private class MonthCardPayHandler extends StaticHandler<MonthCardPayActivity> {

		public MonthCardPayHandler(MonthCardPayActivity t) {
			super(t);
		}

		@Override
		protected void handleMessage(Message msg, MonthCardPayActivity target) {
			HttpReturnData data = (HttpReturnData) msg.obj;
			switch (msg.what) {
				case 1060008:
					hideProgressDialog();
					if (data.isSuccess()) {
						BillBillBeforPay p = (BillBillBeforPay) data.getObg();
						if (p.isResult()) {
							// The pay info gets an amount of 0.0 plus the prepay result. Its
							// listener is set and it is registered with WXPayEntryActivity before
							// startPay, so both are in place when the payment begins.
							ParkingTempPayInfo payInfo = new ParkingTempPayInfo(0.0,
									p);
							payInfo.setOnPayResultListener(MonthCardPayActivity.this);
							WXPayEntryActivity.setPayResult(MonthCardPayActivity.this, payInfo);
							payInfo.startPay(MonthCardPayActivity.this,
									parkingPayWay.getSelectedPayWay());
						} else {
							// A reply the server marked as not successful shows the server's own
							// message, while a failed request falls through to the fixed text
							// below.
							DialogUtils.showOperationFailedDialog(MonthCardPayActivity.this, p.getMessage());
						}

					} else {
						DialogUtils.showOperationFailedDialog(MonthCardPayActivity.this, "获取预支付参数失败");
					}
					break;
			}
		}
	}

}
