/*
 * Shows the payment page for one order and counts down the time left to pay. The order id, amount
 * and remaining seconds come from intent extras, and the user picks one of two pay ways in a list.
 * A Timer posts a message every second, and TimeHandler, on the handler's thread, lowers the
 * shared minute and second fields and rewrites the label. At zero it sets isOverTime, after which
 * the pay button shows an overtime dialog instead of starting a payment. Payment outcomes come
 * back through onPayResult, which closes the screen only on success.
 */
package com.sytenia.neighborhood.groupon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.wxapi.WXPayEntryActivity;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.model.groupon.OrderAgainEvent;
import com.sytenia.neighborhood.pay.OnPayResultListener;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.entity.GrouponPayInfo;
import com.sytenia.neighborhood.ubc.UBC;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class PayOrderActivity extends BaseActivity implements View.OnClickListener, OnPayResultListener {

    private String TAG = "PayOrderActivity";
    private RecyclerView pay_recyclerview;
    private PayOrderAdapter adapter;
    private RelativeLayout rl_back;
    private TextView tv_title;
    private TextView pay_left_time;
    private TextView pay_price;
    private Button pay_sure;

    /**
     * Kept as the text received from the intent and parsed to a number only when paying.
     */
    private String payAmount; //支付的总金额
    private int payOrderId;
    /**
     * Seconds left to pay, taken from the remainSec extra, or 60 when that extra is absent.
     * initData splits it into minute and second.
     */
    private int remainPaySeconds;
    private PayWay payWay;

    private Timer timer;
    private TimerTask timerTask;

    private TimeHandler handler;
    /**
     * Countdown state shared by initData and TimeHandler. It is -1 before initData runs and again
     * after onDestroy.
     */
    private int minute = -1;
    private int second = -1;
    /**
     * Set by TimeHandler once the count has reached 00:00. From then on the pay button shows the
     * overtime dialog instead of paying.
     */
    private boolean isOverTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData fills the views looked up in initView, and initEvent needs the adapter created
        // in initData, so these three calls must keep this order.
        setContentView(R.layout.activity_pay_order);
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        pay_recyclerview = (RecyclerView) findViewById(R.id.pay_recyclerview);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        pay_left_time = (TextView) findViewById(R.id.pay_left_time);
        pay_price = (TextView) findViewById(R.id.pay_price);
        pay_sure = (Button) findViewById(R.id.pay_sure);
    }

    public void initData() {
        payAmount = getIntent().getStringExtra("payAmount");
        payOrderId = getIntent().getIntExtra("payOrderId", 0);
        remainPaySeconds = getIntent().getIntExtra("remainSec", 60);
        // Default pay way, matched by the initial row selection made in initEvent.
        payWay = PayWay.ZHI_FU_BAO;

        tv_title.setText(R.string.pay_order);
        pay_price.setText(getString(R.string.with_rmb_flag, payAmount));
        pay_sure.setText(getString(R.string.with_pay_order_flag, payAmount));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new PayOrderAdapter(this);
        pay_recyclerview.setLayoutManager(linearLayoutManager);
        pay_recyclerview.setAdapter(adapter);

        handler = new TimeHandler(this);
        // For example, 780 seconds gives minute 13 and second 0, and 65 gives minute 1 and second
        // 5.
        minute = remainPaySeconds / 60;
        second = remainPaySeconds - minute * 60;
        pay_left_time.setText(minute + ":" + second);
        // Runs on the Timer's background thread, so it only posts a message; the views are changed
        // in TimeHandler.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        };
        timer = new Timer();
        // The first tick fires with no delay and then one fires each second, so the first tick
        // already replaces the text set above.
        timer.schedule(timerTask, 0, 1000);
    }

    public void initEvent() {
        rl_back.setOnClickListener(this);
        pay_sure.setOnClickListener(this);
        adapter.setItemClickListener(new PayOrderAdapter.OnItemInterface() {
            @Override
            public void onItemClick(int postion) {
                adapter.setPos(postion);
                // The row index is compared with ZHI_FU_BAO's ordinal and any other row selects
                // WEI_XIN, so the adapter's row order has to follow the enum.
                if (postion == PayWay.ZHI_FU_BAO.ordinal()) {
                    payWay = PayWay.ZHI_FU_BAO;
                } else {
                    payWay = PayWay.WEI_XIN;
                }
            }
        });
        // Preselects the row that matches the default payWay.
        adapter.setPos(PayWay.ZHI_FU_BAO.ordinal());
    }

    @Override
    public void onBackPressed() {
        // Confirming leaves by finishing this screen; continuing just dismisses the dialog.
        new CustomDialog.Builder(this).setTitle(R.string.title_prompt_cancel_order).setMessage(R.string.msg_prompt_cancel_order).setNegativeButton(R.string.confirm_to_leave, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setPositionButton(R.string.continue_to_pay, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.pay_sure) {
            if (isOverTime) {
                showPayOverTimeAlert();
            } else {
                // payAmount is parsed here, so a missing or non-numeric extra throws when paying.
                // The result listener is attached, and the info is handed to WXPayEntryActivity,
                // before startPay is called.
                GrouponPayInfo payInfo = new GrouponPayInfo(Double.parseDouble(payAmount), String.valueOf(payOrderId));
                payInfo.setOnPayResultListener(this);
                WXPayEntryActivity.setPayResult(this, payInfo);
                payInfo.startPay(this, payWay);
            }
        }
    }

    private void showPayOverTimeAlert() {
        // The negative button posts an OrderAgainEvent on the default EventBus before finishing;
        // the positive button only finishes.
        new CustomDialog.Builder(this).setMessage(R.string.msg_pay_overtime).setNegativeButton(R.string.return_to_groupon_home, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new OrderAgainEvent());
                finish();
            }
        }).setPositionButton(R.string.order_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    @Override
    public void onPayResult(PayWay payway, boolean isSuccess, int respCode, String error) {
        if (isSuccess) {
            UBC.trackUserEvent(this, "goods_order_pay_click", "result", "success");
            finish();
        } else {
            UBC.trackUserEvent(this, "goods_order_pay_click", "result", "failure");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks once the screen is gone, and the counters are
        // then reset to -1.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        minute = -1;
        second = -1;
        super.onDestroy();
    }

    /**
     * Receives each per-second message and advances the countdown on the activity that
     * StaticHandler passes in.
     */
    private static class TimeHandler extends StaticHandler<PayOrderActivity> {
        public TimeHandler(PayOrderActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, PayOrderActivity activity) {
            if (msg.what == 0) {
                // At 00:00 the countdown stops, shows 00:00 and marks the order overtime.
                if (activity.minute == 0) {
                    // With 00:01 left, the next tick shows 00:00; only the tick after that sets
                    // isOverTime and stops the timer.
                    if (activity.second == 0) {
                        activity.isOverTime = true;
                        activity.pay_left_time.setText(activity.getString(R.string.pay_order_time, "00:00"));
                        if (activity.timer != null) {
                            activity.timer.cancel();
                            activity.timer = null;
                        }
                        if (activity.timerTask != null) {
                            activity.timerTask = null;
                        }
                    } else {
                        // In the last minute only the seconds drop, both padded to two digits,
                        // e.g. 0 and 10 becomes 00:09.
                        --activity.second;
                        if (activity.second >= 10) {
                            activity.pay_left_time.setText(activity.getString(R.string.pay_order_time, "0" + activity.minute + ":" + activity.second));
                        } else {
                            activity.pay_left_time.setText(activity.getString(R.string.pay_order_time, "0" + activity.minute + ":0" + activity.second));
                        }
                    }
                } else {
                    // At a minute boundary the seconds wrap to 59 and the minute drops, e.g. 13:00
                    // becomes 12:59 and 01:00 becomes 00:59.
                    if (activity.second == 0) {
                        activity.second = 59;
                        --activity.minute;
                        if (activity.minute >= 10) {
                            activity.pay_left_time.setText(activity.getString(R.string.pay_order_time, activity.minute + ":" + activity.second));
                        } else {
                            activity.pay_left_time.setText(activity.getString(R.string.pay_order_time, "0" + activity.minute + ":" + activity.second));
                        }
                    } else {
                        // Otherwise only the seconds drop, and each part below 10 gets a leading
                        // zero, e.g. 12:10 becomes 12:09.
                        --activity.second;
                        if (activity.second >= 10) {
                            if (activity.minute >= 10) {
                                activity.pay_left_time.setText(activity.getString(R.string.pay_order_time, activity.minute + ":" + activity.second));
                            } else {
                                activity.pay_left_time.setText(activity.getString(R.string.pay_order_time, "0" + activity.minute + ":" + activity.second));
                            }
                        } else {
                            if (activity.minute >= 10) {
                                activity.pay_left_time.setText(activity.getString(R.string.pay_order_time, activity.minute + ":0" + activity.second));
                            } else {
                                activity.pay_left_time.setText(activity.getString(R.string.pay_order_time, "0" + activity.minute + ":0" + activity.second));
                            }
                        }
                    }
                }
                // Rereads the formatted label and colours characters 7 to 11. setSpan throws if
                // the text is shorter than 12 characters, so the pay_order_time string must keep
                // at least that length.
                String limitTime = activity.pay_left_time.getText().toString();
                SpannableString spannableString = new SpannableString(limitTime);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_ec5532));
                spannableString.setSpan(foregroundColorSpan, 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.pay_left_time.setText(spannableString);
            }
        }
    }
}
