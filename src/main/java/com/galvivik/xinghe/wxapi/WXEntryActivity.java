/*
 * Receives results that the WeChat SDK delivers back to the app: responses are forwarded to
 * WXShare and broadcast, and mini-program results are read as payment outcomes. Static pay context
 * must be set through setPayResult before a response arrives. onResp routes on that context,
 * either to PayInfo or, for share-space sign-up, to a result page plus an EventBus event. The
 * screen also shows a PayInfo result and, given a positive start count, ticks once a second on a
 * pool thread until nextStep runs; nextStep is also bound to the next_step button.
 */
package com.galvivik.xinghe.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.pay.PayInfo;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.utils.WXShare;
import com.elmemex.mvvm.ui.checkout.bean.NewWxPayRespBean;
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceSignUpResp;
import com.elmemex.mvvm.ui.xll.bus.XllShareSpaceStatusChangeBus;
import com.hjq.gson.factory.GsonFactory;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler, View.OnClickListener {

    private IWXAPI api;
    private ImageView iv_back;
    private ImageView iv_icon;
    private TextView tv_title;
    private TextView pay_result;
    private TextView tip_message;
    private TextView tv_contact_keeper;
    private Button next_step;
    private TextView time_count_down;
    private View layout_contact;
    private ScheduledFuture<?> future;
    /**
     * Tick tasks run on pool threads named time, so every view update from the countdown is posted
     * back with runOnUiThread.
     */
    private ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(10, new ThreadFactory() {

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("time");
            return thread;
        }

    });
    /**
     * Static, so whichever instance receives the response sees the values set through
     * setPayResult. When both are non-null, mPayInfo wins in every branch of onResp.
     */
    private static PayInfo mPayInfo;
    private static XllShareSpaceSignUpResp xllShareSpaceSignUpResp;
    private static Activity mActivity;

    public static void setPayResult(Activity activity, PayInfo bundle) {
        mActivity = activity;
        mPayInfo = bundle;
    }

    public static void setPayResult(Activity activity, XllShareSpaceSignUpResp xllShareSpaceSignUpResp) {
        mActivity = activity;
        // Clearing PayInfo sends onResp into the share-space branch. The other overload leaves
        // xllShareSpaceSignUpResp unchanged, which onResp tolerates because it checks mPayInfo
        // first.
        mPayInfo = null;
        WXEntryActivity.xllShareSpaceSignUpResp = xllShareSpaceSignUpResp;
    }

    /**
     * Seconds left on the countdown: read from the StartCount extra (default 5) and decremented by
     * the pool thread on each tick.
     */
    private int mStartCount;

    private WXShare wxShare;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Re-delivered intents also go to the SDK, so a response arriving while this activity is
        // alive still reaches onResp.
        api.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        wxShare = WXShare.getInstance();
        mStartCount = getIntent().getIntExtra("StartCount", 5);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        try {
            // If the SDK does not recognise the intent, the activity finishes; finish only
            // schedules that, so initView and initData below still run.
            if (!api.handleIntent(getIntent(), this)) {
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        setListener();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (wxShare != null) {
            wxShare.register();
        }
    }

    @Override
    protected void onDestroy() {
        stopCountDown();

        if (wxShare != null) {
            wxShare.unregister();
        }

        super.onDestroy();
    }

    private void initView() {
        setDarkStatusIcon(true);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        pay_result = (TextView) findViewById(R.id.pay_result);
        tip_message = (TextView) findViewById(R.id.tip_message);
        time_count_down = (TextView) findViewById(R.id.time_count_down);
        next_step = (Button) findViewById(R.id.next_step);
        layout_contact = findViewById(R.id.ll_contact_keeper);
        tv_contact_keeper = (TextView) findViewById(R.id.tv_contact_keeper);
    }

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requests dark status-bar icons. It exists only from API 23,
     * hence the version check, and the other bits of the visibility mask are kept.
     */
    protected void setDarkStatusIcon(boolean bDark) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (bDark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        next_step.setOnClickListener(this);
        tv_contact_keeper.setOnClickListener(this);
    }

    /**
     * Fills the screen from PayInfo only; with share-space context alone the views keep their
     * layout defaults and no countdown starts.
     */
    private void initData() {
        if (mPayInfo != null) {
            tv_title.setText(mPayInfo.getPayResultTitle());
            iv_icon.setBackgroundResource(mPayInfo.getResultIcon());
            pay_result.setText(mPayInfo.getPayResultStr());
            if (mPayInfo.isSuccess()) {
                layout_contact.setVisibility(View.GONE);
            } else {
                layout_contact.setVisibility(View.VISIBLE);
            }

            if (mStartCount > 0) {
                startCountDown();
            }
        }
    }

    /**
     * If PayInfo opens no next screen and the payment failed, the launching activity is also
     * finished while it is still alive. In every case this screen finishes.
     */
    private void nextStep() {
        stopCountDown();
        if (mPayInfo != null) {
            if (!mPayInfo.nextActivity(this)) {
                if (!mPayInfo.isSuccess()) {
                    if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed())
                        mActivity.finish();
                }
            }
        }
        this.finish();
    }

    /**
     * The first tick fires after one second. With a count of 5, ticks one to five show 4, 3, 2, 1
     * and 0. On the sixth tick the count reaches -1 and nextStep runs on the pool thread,
     * cancelling this same future.
     */
    private void startCountDown() {
        stopCountDown();
        future = pool.scheduleAtFixedRate(() -> {
            try {
                mStartCount--;
                if (mStartCount >= 0) {
                    runOnUiThread(() -> time_count_down.setText(mStartCount + "秒后自动跳转下一页"));
                } else {
                    if (mPayInfo != null) {
                        nextStep();
                    }
                }
            } catch (Exception e) {
                // An exception thrown from a fixed-rate task would suppress all later runs, so the
                // catch reschedules the countdown from the current count.
                startCountDown();
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    public void stopCountDown() {
        if (future != null) {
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
            String phoneNo = NeighborApplication.getInstance().getHouseKeeperPhoneNo();
            if (phoneNo != null) {
                StaticMethod.dialPhone(this, phoneNo);
            }
        }
    }

    @Override
    public void onReq(BaseReq req) {


    }

    @Override
    public void onResp(BaseResp resp) {
        // While wxShare is set, every response type is handed to WXShare and broadcast, and the
        // activity finishes. The mini-program branch below still runs in the same call.
        if (wxShare != null) {
            Intent intent = new Intent("action_wx_share_response");
            intent.putExtra("result", new WXShare.Response(resp));
            wxShare.onShareResponse(intent);
            sendBroadcast(intent);

            finish();
        }

        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) { // 小程序返回结果
            // With no pay context there is nothing to report, so the screen closes.
            if (mPayInfo == null && xllShareSpaceSignUpResp == null) {
                this.finish();
                return;
            }

            final WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg;

            if (!TextUtils.isEmpty(extraData)) {
                NewWxPayRespBean wxPayRespBean = GsonFactory.getSingletonGson().fromJson(extraData, NewWxPayRespBean.class);
                // Success needs a parsed bean whose res is Boolean true. A null bean or null res
                // counts as failure, as does an empty extMsg below.
                if (wxPayRespBean != null && wxPayRespBean.getRes() != null && wxPayRespBean.getRes()) {
                    if (mPayInfo != null) {
                        mPayInfo.notifyPayResult(this, PayWay.WEI_XIN, true, 0, "支付成功");
                    } else if (xllShareSpaceSignUpResp != null) {
                        // Opens the share-space result route with the sign-up response, marked as
                        // paid through WeChat. It then posts a status-change event so subscribers
                        // learn the sign-up status changed.
                        ARouter.getInstance()
                                .build("/xll/activity/sharespaceresult")
                                .withObject("bean", xllShareSpaceSignUpResp)
                                .withBoolean("free", false)
                                .withString("payCode", "微信")
                                .navigation();
                        finish();
                        EventBus.getDefault().post(new XllShareSpaceStatusChangeBus());
                    }
                } else {
                    if (mPayInfo != null) {
                        mPayInfo.notifyPayResult(this, PayWay.WEI_XIN, false, 0, "支付失败");
                    } else if (xllShareSpaceSignUpResp != null) {
                        ToastUtil.showShortToast("支付失败");
                    }
                }
            } else {
                if (mPayInfo != null) {
                    mPayInfo.notifyPayResult(this, PayWay.WEI_XIN, false, 0, "支付失败");
                } else if (xllShareSpaceSignUpResp != null) {
                    ToastUtil.showShortToast("支付失败");
                }
            }

            // Resets the countdown length to 5 after any mini-program result.
            mStartCount = 5;
        }
    }
}
