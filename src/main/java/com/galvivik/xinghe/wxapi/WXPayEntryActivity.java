/*
 * Shows a payment result from the shared static PayInfo and then moves on when the user taps next
 * or a one-second countdown runs out. setPayResult must run before the page opens, because
 * initData and onResp read mPayInfo and nextStep may finish the registered activity. The page is
 * reached through start, which fills it at once, or through a WeChat intent, whose result arrives
 * in onResp. onResp reports the result to PayInfo before the page is filled. Countdown ticks are
 * scheduled on a single-thread pool, but they change views and mStartCount only on the UI thread.
 */
package com.galvivik.xinghe.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.pay.PayInfo;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.wechat.WeChatConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 支付结果页: WeChat delivers the app-pay result here (onResp), and PayInfo.notifyPayResult opens it
 * with a countdown for every other way. setPayResult registers the PayInfo (and its page) beforehand.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this page until setPayResult replaces it.
     */
    private static PayInfo mPayInfo;
    /**
     * The page that started the payment; nextStep may finish it after a failed payment.
     */
    private static Activity mActivity;

    private IWXAPI api;
    private ImageView iv_icon;
    private TextView tv_title;
    private TextView pay_result;
    private TextView tip_message;
    private TextView time_count_down;
    private View layout_contact;
    /**
     * Seconds left on the countdown; a value of 0 or less means initData starts no countdown.
     */
    private int mStartCount;
    private ScheduledFuture<?> future;
    /**
     * One scheduler thread per page instance, shut down in onDestroy.
     */
    private final ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor();

    public static void setPayResult(Activity activity, PayInfo payInfo) {
        mActivity = activity;
        mPayInfo = payInfo;
    }

    /** Opens the result page, which goes on by itself after startCount seconds. */
    public static void start(Activity activity, int startCount) {
        Intent intent = new Intent(activity, WXPayEntryActivity.class);
        // Read back in onCreate, where a missing extra counts as 5.
        intent.putExtra("StartCount", startCount);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        mStartCount = getIntent().getIntExtra("StartCount", 5);
        iv_icon = findViewById(R.id.iv_icon);
        tv_title = findViewById(R.id.tv_title);
        pay_result = findViewById(R.id.pay_result);
        tip_message = findViewById(R.id.tip_message);
        time_count_down = findViewById(R.id.time_count_down);
        layout_contact = findViewById(R.id.ll_contact_keeper);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((Button) findViewById(R.id.next_step)).setOnClickListener(this);
        findViewById(R.id.tv_contact_keeper).setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, WeChatConfig.APP_ID);
        // handleIntent returns true for an intent from WeChat and then calls onResp, which fills
        // the page itself; any other intent is filled straight from the registered PayInfo.
        if (!api.handleIntent(getIntent(), this)) {
            initData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent so later getIntent calls see the newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        stopCountDown();
        // Shut down after the cancel so the pool's thread does not outlive the page.
        pool.shutdownNow();
        super.onDestroy();
    }

    private void initData() {
        if (mPayInfo == null) {
            return;
        }
        tv_title.setText(mPayInfo.getPayResultTitle());
        iv_icon.setBackgroundResource(mPayInfo.getResultIcon());
        pay_result.setText(mPayInfo.getPayResultStr());
        tip_message.setText(mPayInfo.getPayResultTip());
        // The contact row appears only when the payment did not succeed.
        layout_contact.setVisibility(mPayInfo.isSuccess() ? View.GONE : View.VISIBLE);
        if (mStartCount > 0) {
            startCountDown();
        }
    }

    private void nextStep() {
        stopCountDown();
        // For example, a failed payment where nextActivity returns false finishes both the paying
        // page, if still open, and this one; a success finishes only this page.
        if (mPayInfo != null && !mPayInfo.nextActivity(this) && !mPayInfo.isSuccess()
                && mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
        finish();
    }

    private void startCountDown() {
        stopCountDown();
        // The first tick comes after one second and then one every second; each tick is posted to
        // the UI thread.
        future = pool.scheduleAtFixedRate(() -> runOnUiThread(() -> {
            mStartCount--;
            // Starting from 5, the first five ticks show 4, 3, 2, 1 and 0, and the sixth, at -1,
            // calls nextStep.
            if (mStartCount >= 0) {
                time_count_down.setText(mStartCount + "秒后自动跳转下一页");
            } else if (!isFinishing()) {
                nextStep();
            }
        }), 1, 1, TimeUnit.SECONDS);
    }

    private void stopCountDown() {
        if (future != null) {
            // cancel(true) stops later runs; setting future to null lets startCountDown and
            // onDestroy call this again without effect.
            future.cancel(true);
            future = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.next_step) {
            nextStep();
        } else if (id == R.id.tv_contact_keeper) {
            // No call is placed when the application has no phone number.
            String phoneNo = NeighborApplication.getInstance().getHouseKeeperPhoneNo();
            if (phoneNo != null) {
                StaticMethod.dialPhone(this, phoneNo);
            }
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /** The app-pay result: errCode 0 paid, -2 cancelled by the user, anything else failed. */
    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; any other WeChat response leaves the page unchanged.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // With no registered PayInfo there is nothing to show, so the page closes.
        if (mPayInfo == null) {
            finish();
            return;
        }
        // Only ERR_OK counts as paid; ERR_USER_CANCEL and every other code are unpaid and differ
        // only in the message.
        boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
        String message = paid ? "支付成功"
                : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败";
        mPayInfo.notifyPayResult(this, PayWay.WEI_XIN, paid, resp.errCode, message);
        // Always restarts the countdown at 5 seconds, whatever the intent carried, since initData
        // starts it only for a count above 0.
        mStartCount = 5;
        initData();
    }
}
