/*
 * Shows the amount due on a temporary-parking order passed in by intent, and lets the user pay it
 * or check what the car still owes. onCreate reads the intent extras, registers with EventBus,
 * then finds the views, wires the clicks and fills the texts. The pay button asks for prepay
 * parameters and the bottom button asks for the car's parking info; both requests run as HTTP
 * threads whose replies come to TemporaryParkingOweHandler. A good prepay reply starts payment
 * through ParkingTempPayInfo, and its outcome comes back to onPayResult. Any OrderPayEvent closes
 * the screen, so the EventBus registration in onCreate is paired with the unregister in onDestroy.
 */
package com.sytenia.neighborhood.parking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.wxapi.WXPayEntryActivity;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.parking.TemParkInfo;
import com.sytenia.neighborhood.model.property.bill.BillBillBeforPay;
import com.sytenia.neighborhood.parking.model.OrderPayEvent;
import com.sytenia.neighborhood.parking.model.TempStopInfoBean;
import com.sytenia.neighborhood.pay.OnPayResultListener;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.entity.ParkingTempPayInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 临停车欠费页
 *
 */
public class TemporaryParkingOwePayActivity extends BaseActivity implements View.OnClickListener, OnPayResultListener {
    private RelativeLayout rl_back;
    private TextView tv_title;
    private TextView tv_chepai;

    private TextView start_time;
    private TextView owe_money;
    private TextView last_pay_time;
    private TextView old_pay_money;
    private ParkingPayWayLayout parking_pay_layout;
    private TextView bottom_total_money;
    private TextView bottom_pay;
    private TextView tv_head_right_one;
    //这里是存放首次支付数据
    private TemParkInfo temParkInfo;
    /**
     * Receives the replies of both request threads. It is created in initView, before any click
     * can start a request.
     */
    private TemporaryParkingOweHandler mHandler;
    /**
     * Both thread fields are kept so each new request can hand the previous thread of the same
     * kind to stopHttpThread before the field is replaced.
     */
    JsonThread mPayOrderThread;
    JsonThread mTempporaryParkingInfoThread;
    private TextView mFeeTv;
    private TextView mPayTv;
    private LoadingView loading;
    private double payMoney;
    private boolean fromHistory = false;
    private TempStopInfoBean infoBean;
    /**
     * Plate number from the intent, sent with the parking info request of the bottom pay button.
     */
    private String str_chepai;

    private boolean checkMoney = false; // 是否是检查欠费

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_parking_owe);
        // Registering here lets onOrderPaySuccess close this screen while it is alive.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        temParkInfo = (TemParkInfo) intent.getSerializableExtra("temParkInfo");
        fromHistory = intent.getBooleanExtra("fromHistory", false);
        str_chepai = intent.getStringExtra("str_chepai");
        infoBean = (TempStopInfoBean) intent.getSerializableExtra("infoBean");
        // initView must run before initEvent and initData, because both of them use the views it
        // finds.
        initView();
        initEvent();
        initData();
    }

    private void initEvent() {
        rl_back.setOnClickListener(this);
        bottom_pay.setOnClickListener(this);
        mPayTv.setOnClickListener(this);
    }

    private void initData() {
        tv_title.setText(getResources().getText(R.string.park_pay_order));
        // When not opened from history, infoBean must be present, since its total fee is shown;
        // from history the fee view keeps its layout text.
        if (!fromHistory) {
            mFeeTv.setText(infoBean.getTotalFee());
        }
    }


    private void initView() {
        mHandler = new TemporaryParkingOweHandler(this);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_chepai = (TextView) findViewById(R.id.tv_chepai);
        start_time = (TextView) findViewById(R.id.start_time);
        owe_money = (TextView) findViewById(R.id.owe_money);
        last_pay_time = (TextView) findViewById(R.id.last_pay_time);
        old_pay_money = (TextView) findViewById(R.id.old_pay_money);
        parking_pay_layout = (ParkingPayWayLayout) findViewById(R.id.parking_pay_layout);
        parking_pay_layout.setPayRulesText(getResources().getString(R.string.park_pay_prompt));
        bottom_total_money = (TextView) findViewById(R.id.bottom_total_money);
        bottom_pay = (TextView) findViewById(R.id.bottom_pay);
        mFeeTv = findViewById(R.id.tv_fee);
        mPayTv = findViewById(R.id.pay_tv);
        loading = findViewById(R.id.loading);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.pay_tv:
                // The dialog is closed later, by the handler when the prepay reply arrives or by
                // onPayResult.
                showProgressDialog();
                payCardOrder();
                break;

            case R.id.bottom_pay:
                // The flag makes the handler act on the parking info reply only when it answers
                // this button; the handler clears it again.
                checkMoney = true;
                showProgressDialog();
                getTemParkingInfo();
                break;
            default:
                break;
        }
    }

    public void getTemParkingInfo() {
        stopHttpThread(mTempporaryParkingInfoThread);
        // The request carries the plate number from the intent and the app's version code.
        startHttpThread(mTempporaryParkingInfoThread = JsonThreadFactory.getTempporaryParkingInfo(getRequestQueue(), mHandler, str_chepai, AppUtils.getAppVersionCode(this)));
    }

    /**
     * 停车欠费支付
     */
    private void payCardOrder() {
        stopHttpThread(mPayOrderThread);

        // payType stays empty when the selected way is neither ZHI_FU_BAO nor WEI_XIN.
        String payType = "";
        // park_pay_type 0:app支付宝支付； 1:app微信支付；
        if (parking_pay_layout.getSelectedPayWay() == PayWay.ZHI_FU_BAO) {
            payType = "0";
        } else if (parking_pay_layout.getSelectedPayWay() == PayWay.WEI_XIN) {
            payType = "1";
        }

        // The order number and total fee come from infoBean, so the pay button depends on the
        // intent having supplied it.
        startHttpThread(mPayOrderThread = JsonThreadFactory.getTempStopPay(getRequestQueue(), mHandler, infoBean.getOrderSn(), payType, infoBean.getTotalFee(), "2"));
    }


    @Override
    public void onPayResult(PayWay way, boolean isSuccess, int resultCode, String returnInfo) {
        // Closes the dialog opened in onClick whatever the outcome.
        hideProgressDialog();

        // Only success opens PaySuccessActivity, while both outcomes are tracked as UBC events
        // keyed by pay way. A way other than WEI_XIN or ZHI_FU_BAO is not tracked.
        if (isSuccess) {
            PaySuccessActivity.startActivity(this);
            if (way == PayWay.WEI_XIN) {
                UBC.trackUserEvent(this, "parking_payment_linting_wechat_pay", "result", "success");
            } else if (way == PayWay.ZHI_FU_BAO) {
                UBC.trackUserEvent(this, "parking_payment_linting_zhifubao_pay", "result", "success");
            }
        } else {
            if (way == PayWay.WEI_XIN) {
                UBC.trackUserEvent(this, "parking_payment_linting_wechat_pay", "result", "failure");
            } else if (way == PayWay.ZHI_FU_BAO) {
                UBC.trackUserEvent(this, "parking_payment_linting_zhifubao_pay", "result", "failure");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccess(OrderPayEvent orderPayEvent) {
        // Runs on the main thread, as the subscription asks, and finishes on any OrderPayEvent
        // whatever its content.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, so no further event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only replies with what 1060007, and 1007013 to the fee check, are acted on. Any other message
     * gets only the base handling.
     */
    private class TemporaryParkingOweHandler extends StaticHandler<TemporaryParkingOwePayActivity> {

        public TemporaryParkingOweHandler(TemporaryParkingOwePayActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The base handling runs first for every message, including the ones ignored below.
            super.handleMessage(msg);
            HttpReturnData obj = (HttpReturnData) msg.obj;
            if (msg.what == 1060007) {
                // The dialog is hidden before the result is checked, so it also closes when the
                // reply failed.
                hideProgressDialog();
                if (obj.isSuccess()) {
                    BillBillBeforPay billBillBeforPay = (BillBillBeforPay) obj.getObg();
                    // A reply that arrived but carries result false shows the server's message as
                    // a toast instead of paying.
                    if (billBillBeforPay.isResult()) {
                        ParkingTempPayInfo mBaseOrderInfo = new ParkingTempPayInfo(0, billBillBeforPay);
                        // The listener and the WXPayEntryActivity registration are both set before
                        // startPay, which begins payment with the way selected at this moment.
                        mBaseOrderInfo.setOnPayResultListener(TemporaryParkingOwePayActivity.this);
                        WXPayEntryActivity.setPayResult(TemporaryParkingOwePayActivity.this, mBaseOrderInfo);
                        mBaseOrderInfo.startPay(TemporaryParkingOwePayActivity.this, parking_pay_layout.getSelectedPayWay());
                    } else {
                        ToastUtil.showShortToast(TemporaryParkingOwePayActivity.this, billBillBeforPay.getMessage());
                    }
                } else {
                    ToastUtil.showShortToast(TemporaryParkingOwePayActivity.this, "获取预支付参数失败");
                }
            } else if (msg.what == 1007013 && checkMoney) {
                // The fee check of the bottom pay button: the dialog closes and the amount owed,
                // or why there is none, is shown.
                checkMoney = false;
                hideProgressDialog();
                TemParkInfo info = obj.isSuccess() ? (TemParkInfo) obj.getObg() : null;
                if (info == null) {
                    ToastUtil.showShortToast(TemporaryParkingOwePayActivity.this, R.string.property_fail_loading);
                } else if (info.isResult() && info.getData() != null && info.getData().get(0).getPkorder() != null) {
                    showAlertDialog(null, null, String.format(getString(R.string.parking_temp_check_money_tip),
                            info.getData().get(0).getPkorder().getOutstandingAmount()), getString(com.chinaums.pppay.R.string.confirm), null);
                } else {
                    ToastUtil.showShortToast(TemporaryParkingOwePayActivity.this, info.getMessage());
                }
            }
        }
    }
}
