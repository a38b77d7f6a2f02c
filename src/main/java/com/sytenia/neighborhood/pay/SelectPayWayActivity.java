/*
 * Screen where the user picks a payment way and pays for the PayInfo given to start. The PayInfo
 * and the caller's listener are passed in static fields, not the Intent, so start must run before
 * the activity is created, and onDestroy clears both. onCreate registers the activity as the
 * PayInfo's listener and builds the way list from getPayWays, the wallet balance and the price.
 * The pay button hands the selected way to PayInfo.startPay. Results from the payment code or from
 * onActivityResult come back to onPayResult, which forwards them to the caller and closes the
 * screen on success.
 */
package com.sytenia.neighborhood.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.wxapi.WXPayEntryActivity;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.ToastUtil;

/**
 * 选择支付方式
 */
public class SelectPayWayActivity extends BaseActivity implements View.OnClickListener, OnPayResultListener {
    private CardListAdapter adapter;
    private ImageView btn_back;//返回按钮
    private TextView tv_title, tv_amount_type, tv_amount_money;//所属类型，支付金额
    private Button btn_payment;//付款
    private ListView lv_card;
    private JsonThread mPayThread;
    /**
     * Set by start and cleared in onDestroy.
     */
    public static PayInfo mPayInfo;
    private static OnPayResultListener onPayResultListener;

    public static void start(Activity context, PayInfo payInfo, OnPayResultListener l) {
        onPayResultListener = l;
        Intent intent = new Intent(context, SelectPayWayActivity.class);
        mPayInfo = payInfo;
        StaticMethod.startActivity(context, intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity_select_payway);
        // Without a PayInfo, for example after the process restarted and the static fields were
        // reset, the screen shows a toast and closes.
        if (mPayInfo != null) {
            mPayInfo.setOnPayResultListener(this);
            WXPayEntryActivity.setPayResult(this, mPayInfo);

            initView();
            setListener();
            initData();
        } else {
            ToastUtil.showShortToast(this, "支付信息有误,请重试~");
            finish();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from another activity ends the progress dialog that startPay showed.
        hideProgressDialog();

        if (mPayInfo == null) {
            return;
        }
        // Only a pay_result extra equal to success counts as paid; a null Intent or any other
        // value is reported as a UnionPay failure.
        if (data != null && "success".equals(data.getStringExtra("pay_result"))) {
            mPayInfo.notifyPayResult(SelectPayWayActivity.this, PayWay.YIN_LIAN, true, 0, "支付成功");
        } else {
            mPayInfo.notifyPayResult(SelectPayWayActivity.this, PayWay.YIN_LIAN, false, 0, "支付失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from an external payment app resumes this screen, so the progress dialog is
        // dismissed even if no result has arrived yet.
        hideProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static fields stops a finished screen and its caller from being kept alive,
        // and stops a later launch from reusing this payment.
        onPayResultListener = null;
        mPayInfo = null;
    }

    @Override
    public void onPayResult(PayWay way, boolean isSuccess, int errorCode, String msg) {
        hideProgressDialog();
        if (onPayResultListener != null) {
            onPayResultListener.onPayResult(way, isSuccess, errorCode, msg);
        }
        // A failed payment keeps the screen open so the user can choose another way.
        if (isSuccess) {
            finish();
        }

    }

    // 确认对话框结果：105 确认退出，106 取消
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 105:
                    hideAlertDialog();
                    // Calls the inherited back handling directly, because this class's
                    // onBackPressed would only show the dialog again.
                    SelectPayWayActivity.super.onBackPressed();
                    break;
                case 106:
                    hideAlertDialog();
                    break;
            }
            return false;
        }
    });

    @Override
    public void onBackPressed() {
        // Back does not leave at once; the confirmation dialog reports the choice to mHandler as
        // 105 or 106.
        showAlertDialog(mHandler, "", getString(R.string.round_pay_comfirm), getString(R.string.property_sure), getString
                (R.string.property_cancel), false);
    }

    /**
     * 组件初始化
     */
    private void initView() {
        btn_back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        tv_title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        tv_amount_type = (TextView) findViewById(R.id.tv_amount_type);
        tv_amount_money = (TextView) findViewById(R.id.tv_amount_money);
        lv_card = (ListView) findViewById(R.id.lv_card);
        btn_payment = (Button) findViewById(R.id.btn_payment);
        btn_back.setVisibility(View.VISIBLE);
        tv_title.setText(mPayInfo.getTitle());
        tv_amount_type.setText(mPayInfo.getPayTip());
        tv_amount_money.setText(getString(R.string.RMB) + DataUtil.doubleFormat2(mPayInfo.getPrice()));
        btn_payment.setText(mPayInfo.getPayButtonText());

    }

    /**
     * 设置监听
     */
    private void setListener() {
        btn_back.setOnClickListener(this);
        lv_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A wallet row is rejected when the balance is below the price, for example 5.00
                // against 8.00, and the previous selection stays; any other row simply becomes
                // selected.
                if (adapter.getItem(position) == PayWay.QIAN_BAO && !adapter.isWalletPayable()) {

                    ToastUtil.showShortToast(SelectPayWayActivity.this, R.string.round_wallet_blane_insufficient);
                } else {
                    adapter.setSelectedPosition(position);
                }
            }
        });

    }


    /**
     * 数据初始化
     */
    private void initData() {
        // The balance and price are passed as values here, so the wallet check uses the amounts
        // read when the screen was created.
        adapter = new CardListAdapter(SelectPayWayActivity.this, mPayInfo.getPayWays(), mPayInfo.getWalletBalance(), mPayInfo
                .getPrice());
        lv_card.setAdapter(adapter);


    }


    /**
     * 点击监听事件的处理
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_all_action_bar_back://返回按钮监听
                onBackPressed();
                break;
            case R.id.btn_payment:
                // Pays with the way at the adapter's selected position, which starts at the first
                // row.
                startPay(adapter.getPayWay());
                break;

        }
    }


    private void startPay(PayWay way) {
        // The dialog stays until onResume, onActivityResult or onPayResult hides it.
        showProgressDialog();
        mPayInfo.startPay(this, way);

    }

    @Override
    public void startHttpThread(JsonThread thread) {
        // Stopping the previous request first means repeated pay taps leave only the newest
        // request running.
        stopHttpThread(mPayThread);
        this.mPayThread = thread;
        super.startHttpThread(mPayThread);
    }
}
