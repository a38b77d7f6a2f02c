/*
 * Lets the user choose between two payment ways and pays a repair order whose id and amount arrive
 * as Intent extras set by startActivity. onCreate reads the extras, then finds the views, attaches
 * click handling and fills the labels, with ZHI_FU_BAO chosen by default. The pay button builds a
 * RepairPayInfo, makes this activity its result listener, registers it with WXPayEntryActivity and
 * starts payment. A successful result posts an OrderPaySuccessEvent on the default EventBus and
 * closes the screen; a failed one leaves it open.
 */
package com.sytenia.neighborhood.home.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.wxapi.WXPayEntryActivity;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.model.advicerepair.OrderPaySuccessEvent;
import com.sytenia.neighborhood.pay.OnPayResultListener;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class RepairPayActivity extends BaseActivity implements View.OnClickListener ,OnPayResultListener {

    private TextView tvTitle;
    private RelativeLayout back;
    private TextView price;

    private LinearLayout alipyLayout;
    private ImageView alipySeletorImg;
    private LinearLayout webchatLayout;
    private ImageView webchatSeletorImg;

    private String TAG = "RepairPayActivity";
    private Button pay;

    private PayWay mPayWay;
    /**
     * The flags track the two check marks but both start false even though initData selects the
     * ZHI_FU_BAO image. So the first tap on that layout takes the unselected branch and keeps it
     * checked instead of clearing it.
     */
    private boolean isSeletorAlipy = false;
    private boolean isSeletorWebchat = false;

    /**
     * Both values come only from the extras written by startActivity and default to 0 when those
     * extras are missing.
     */
    private int mReqId;
    private double mPayAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_repair_pay);
        mReqId = getIntent().getIntExtra("reqId", 0);
        mPayAmount = getIntent().getDoubleExtra("payAmount", 0);

        // initView must run first because initEvent and initData use the views it looks up.
        initView();
        initEvent();
        initData();
    }

    private void initView(){
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        back = (RelativeLayout) this.findViewById(R.id.rl_back);
        price = (TextView) this.findViewById(R.id.pay_price);
        alipyLayout = (LinearLayout) this.findViewById(R.id.alipy_layout);
        alipySeletorImg = (ImageView) this.findViewById(R.id.alipay_select_item);
        webchatLayout = (LinearLayout) this.findViewById(R.id.wechat_layout);
        webchatSeletorImg = (ImageView) this.findViewById(R.id.pay_select_item);
        pay = (Button) this.findViewById(R.id.pay_sure);
    }

    private void initData(){
        mPayWay = PayWay.ZHI_FU_BAO;
        alipySeletorImg.setSelected(true);
        tvTitle.setText(R.string.choose_pay);
        // The same formatted amount appears twice: inside the button label through a format
        // string, and on its own in the price text.
        pay.setText(getString(R.string.with_pay_order_flag, StringUtil.formatYuan(mPayAmount)));
        price.setText(StringUtil.formatYuan(mPayAmount));
    }

    private void initEvent(){
        back.setOnClickListener(this);
        alipyLayout.setOnClickListener(this);
        webchatLayout.setOnClickListener(this);
        pay.setOnClickListener(this);
    }

    /**
     * The extra keys written here must match the keys read in onCreate.
     */
    public static void startActivity(Activity activity, int reqId, double payAmount) {
        Intent intent = new Intent(activity, RepairPayActivity.class);
        intent.putExtra("reqId", reqId);
        intent.putExtra("payAmount", payAmount);
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    public void onPayResult(PayWay payWay, boolean success, int resultCode, String message) {
        // Only success is acted on; after a failure the screen stays open so the user can pay
        // again or choose the other way.
        if (success){
            EventBus.getDefault().post(new OrderPaySuccessEvent());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.alipy_layout://点击支付宝
                // mPayWay follows the last tapped layout, even when the tap clears that layout's
                // check mark. Checking one option resets the other option's flag.
                mPayWay = PayWay.ZHI_FU_BAO;
                if (isSeletorAlipy) {
                    alipySeletorImg.setSelected(false);
                    isSeletorAlipy = false;
                } else {
                    alipySeletorImg.setSelected(true);
                    webchatSeletorImg.setSelected(false);
                    isSeletorAlipy = true;
                    isSeletorWebchat = false;
                }
                break;
            case R.id.wechat_layout://点击微信
                mPayWay = PayWay.WEI_XIN;
                if (isSeletorWebchat) {
                    webchatSeletorImg.setSelected(false);
                    isSeletorWebchat = false;
                } else {
                    webchatSeletorImg.setSelected(true);
                    alipySeletorImg.setSelected(false);
                    isSeletorWebchat = true;
                    isSeletorAlipy = false;
                }
                break;
            case R.id.pay_sure:
                // Each tap creates a new RepairPayInfo, so every attempt requests fresh prepayment
                // parameters for the current mPayWay.
                RepairPayInfo repairPayInfo = new RepairPayInfo(mPayAmount, mReqId);
                repairPayInfo.setOnPayResultListener(this);
                // The payment object is registered before startPay so that the entry activity
                // already has it when a result comes back.
                WXPayEntryActivity.setPayResult(this, repairPayInfo); //微信支付需要
                repairPayInfo.startPay(this, mPayWay);
                break;
            default:
                break;
        }

    }

}
