/*
 * Shows the temporary-parking fee for the car number passed in the intent, keeps it current by
 * re-querying once a minute, and sends a positive fee to checkout. A request runs through
 * getTempStop, and its reply reaches TempStopHandler. The handler stores the data in infoBean and
 * calls updateData, which renders the figures and starts the minute timer on the executor. The
 * loading view's listener and the timer are the only callers of getTempStop. A successful pay
 * result opens PaySuccessActivity and closes this screen, and an OrderPayEvent also closes it.
 * onDestroy unregisters from EventBus, cancels the timer and shuts the executor down.
 */
package com.sytenia.neighborhood.parking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.parking.model.OrderPayEvent;
import com.sytenia.neighborhood.parking.model.TempStopBean;
import com.sytenia.neighborhood.parking.model.TempStopInfoBean;
import com.sytenia.neighborhood.pay.OnPayResultListener;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.entity.ParkingTempPayInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;
import com.elmemex.mvvm.ui.checkout.PaymentScenario;
import com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 临停缴费
 */


public class ParkingTempStopActivity extends BaseFragmentActivity implements View.OnClickListener,OnPayResultListener {

    /**
     * The request in flight; getTempStop stops it before starting the next, so a timer tick and a
     * retry do not both stay active.
     */
    private JsonThread tempStopThread;
    private String mCheckCarNum;
    private TextView mMoneyPriceTv;
    private TextView moneyTv;
    private TextView serviceTimeTv;
    private TextView startTimeTv;
    private TextView parkingLot;
    private TextView carNumTv;
    private TextView mFinishStopBtn;
    private TempStopHandler handler;
    /**
     * Set true by each timer tick and cleared by stopTimeFuture; updateData restarts the timer
     * only while it is false, so once the first tick has run, later replies leave the schedule
     * alone.
     */
    private boolean isUpdateMoney;
    private ScheduledFuture<?> future;
    private TextView tvEndTime;
    private TextView tvNewEnergy;
    private LoadingView mLoadingView;
    /**
     * Ten core threads, each named "time"; the code keeps at most one periodic task in future at a
     * time.
     */
    private final ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(10, runnable -> {
        Thread thread = new Thread(runnable);
        thread.setName("time");
        return thread;
    });
    /**
     * Latest reply data; onClick reads its fee, so it is null until the first successful reply.
     */
    private TempStopInfoBean infoBean;

    private void loadError(String text) {
        mLoadingView.complete(false, text);
    }

    /**
     * Cancels any earlier schedule first, so only one periodic task exists; the first refresh runs
     * one minute after scheduling, then every minute, on an executor thread.
     */
    private void startTimeFuture() {
        stopTimeFuture();
        future = pool.scheduleAtFixedRate(() -> {
            isUpdateMoney = true;
            getTempStop();
        }, 1, 1, TimeUnit.MINUTES);
    }

    private void stopTimeFuture() {
        if (future != null) {
            // Passing true interrupts the task if it is running at that moment.
            future.cancel(true);
            future = null;
        }
        isUpdateMoney = false;
    }

    private void updateData(TempStopInfoBean tempStopBean) {
        if (tempStopBean != null) {
            // 开启刷新金额计时器
            if (!isUpdateMoney) {
                startTimeFuture();
            }
            mLoadingView.complete(true);
            carNumTv.setText(mCheckCarNum);
            tvNewEnergy.setVisibility(tempStopBean.getIsNewEnergy() == 0 ? View.GONE : View.VISIBLE);
            parkingLot.setText(tempStopBean.getAreaName());
            // substring(5) needs each time string to have at least five characters, otherwise it
            // throws.
            startTimeTv.setText(tempStopBean.getStartTime().substring(5));
            tvEndTime.setText(tempStopBean.getLeaveTime().substring(5));
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(24, true);
            SpannableStringBuilder moneyStr = new SpannableStringBuilder(mContext.getString(R.string.money_, tempStopBean.getTotalFee()));
            // The large-size span covers every character of the formatted amount except the last
            // one.
            moneyStr.setSpan(sizeSpan, 0, moneyStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            moneyTv.setText(moneyStr);
            // The value is split as seconds: for example 5000 gives hour 1, then 5000-3600=1400
            // leaves minute 23, and the remaining 20 seconds are dropped.
            long serviceTime = tempStopBean.getServiceTime();
            long hour = serviceTime / 3600;
            serviceTime = serviceTime - hour * 3600;
            long minute = serviceTime / 60;
            String hourStr = String.valueOf(hour);
            String minuteStr = String.valueOf(minute);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(24, true);
            SpannableStringBuilder serviceTimeStr = new SpannableStringBuilder(mContext.getString(R.string.parking_service_time, hourStr, minuteStr));
            // Reuses the money span for the hour digits. The minute span starts two characters
            // after the hour digits, which assumes the resource puts exactly two characters
            // between the values: hour "1" and minute "23" give spans [0,1) and [3,5).
            serviceTimeStr.setSpan(sizeSpan, 0, hourStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            serviceTimeStr.setSpan(sizeSpan2, hourStr.length() + 2, hourStr.length() + 2 + minuteStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            serviceTimeTv.setText(serviceTimeStr);

            // 缴费金额
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_CE3D29));
            SpannableStringBuilder mPriceStr = new SpannableStringBuilder(mContext.getString(R.string.car_pay_price, tempStopBean.getTotalFee()));
            // Colours everything from index 5 on. The size span covers the fee plus one character
            // before it and stops before the final character: a length of 20 with fee "12.50"
            // gives [13,19).
            mPriceStr.setSpan(colorSpan, 5, mPriceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mPriceStr.setSpan(sizeSpan, mPriceStr.length() - 1 - tempStopBean.getTotalFee().length() - 1, mPriceStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mMoneyPriceTv.setText(mPriceStr);
        } else {
            mLoadingView.complete(false, "未找到该车辆信息");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_temp_stop);
        // Registered before any request, so an OrderPayEvent posted from PaySuccessActivity can
        // close this screen.
        EventBus.getDefault().register(this);
        handleIntent();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels the periodic task before shutdownNow, so no tick starts another request during
        // teardown.
        stopTimeFuture();
        pool.shutdownNow();
        super.onDestroy();
    }

    private void initView() {
        mFinishStopBtn = findViewById(R.id.tv_confirm);
        mLoadingView = findViewById(com.xuexiang.xui.R.id.loading_view);

        carNumTv = findViewById(R.id.tv_car_number);
        tvNewEnergy = findViewById(R.id.tv_new_energy);
        parkingLot = findViewById(R.id.tv_parking_lot);
        startTimeTv = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        serviceTimeTv = findViewById(R.id.tv_service_time);
        moneyTv = findViewById(R.id.tv_property_arrears_amount);
        mMoneyPriceTv = findViewById(R.id.tv_price);
        // The loading view's listener is how the first request and each retry reach getTempStop.
        mLoadingView.setOnLoadingListener(this::getTempStop);
        mFinishStopBtn.setOnClickListener(this);
    }

    private void handleIntent() {
        Intent mIntent = getIntent();
        // The value is passed unchanged to every request and shown in carNumTv.
        mCheckCarNum = mIntent.getStringExtra("carNumber");
    }

    private void initData() {
        // Created before the first request, because getTempStop hands this handler to the request
        // as its reply target.
        handler = new TempStopHandler(this);
        mLoadingView.loading();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // The fee string is parsed twice. Only an amount above zero opens checkout, with this
            // activity as the pay-result listener; zero or less shows a toast.
            if (Double.parseDouble(infoBean.getTotalFee()) > 0) {
                ParkingTempPayInfo parkingTempPayInfo = new ParkingTempPayInfo(Double.parseDouble(infoBean.getTotalFee()),infoBean);
                CheckOutActivity.Companion.start(this,parkingTempPayInfo, PaymentScenario.PAY_PARK_TEMP_STOP,NeighborApplication.getInstance().getUser_2().getUserCmtyInfo().getCommunityId(),this);
            } else {
                ToastUtil.showShortToast(mContext, R.string.pay_amount_zero);
            }
        }
    }

    private static class TempStopHandler extends StaticHandler<ParkingTempStopActivity> {

        public TempStopHandler(ParkingTempStopActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, ParkingTempStopActivity activity) {
            // The cast is done before the switch, so it applies to every message whatever its what
            // value; only one what value is acted on.
            HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
            switch (msg.what) {
                case 1060006:
                    if (httpReturnData.isSuccess()) {
                        TempStopBean tempStopBean = (TempStopBean) httpReturnData.getObg();
                        // A reply that succeeded at the transport level can still carry result
                        // false, in which case the server's message is shown instead.
                        if (tempStopBean.isResult()) {
                            // Stored before rendering so onClick pays against the same data that
                            // is on screen.
                            activity.infoBean = tempStopBean.getData();
                            activity.updateData(activity.infoBean);
                        } else {
                            activity.loadError(tempStopBean.getMessage());
                        }
                    } else {
                        activity.loadError("网络异常，请重试");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onPayResult(PayWay type, boolean success, int code, String message) {
        if (success) {
            PaySuccessActivity.startActivity(ParkingTempStopActivity.this);
            if (type==PayWay.WEI_XIN){
                UBC.trackUserEvent(this, "property_bill_wechat_pay", "result", "success");
            }else if(type==PayWay.ZHI_FU_BAO){
                UBC.trackUserEvent(this, "property_bill_zhifubao_pay", "result", "success");
            }
            finish();
        } else {
            if (type==PayWay.WEI_XIN){
                UBC.trackUserEvent(this, "property_bill_wechat_pay", "result", "failure");
            }else if(type==PayWay.ZHI_FU_BAO){
                UBC.trackUserEvent(this, "property_bill_zhifubao_pay", "result", "failure");
            }
        }
    }

    private void getTempStop() {
        stopHttpThread(tempStopThread);
        tempStopThread = JsonThreadFactory.getTempStopInfo(getRequestQueue(), handler, mCheckCarNum);
        startHttpThread(tempStopThread);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccess(OrderPayEvent orderPayEvent) {
        finish();
    }

}
