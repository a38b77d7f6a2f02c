/*
 * Confirmation screen shown after a parking payment. Its back button posts an OrderPayEvent, which
 * finishes every subscriber still alive, including this screen and ParkingTempStopActivity. The
 * history link opens ParkingPayHistoryActivity and closes this screen without posting. An Alipay
 * image appears only when TemValue.checkZfbUrl is non-empty, and tapping it opens that URL only if
 * the Alipay package is installed.
 */
package com.sytenia.neighborhood.parking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.parking.model.OrderPayEvent;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity;
import com.elmemex.mvvm.util.TemValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaySuccessActivity extends BaseActivity {

    private RelativeLayout mBackRl;
    private TextView mTitleTv;
    private TextView mLookHistoryTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Subscribes itself as well, so the event it posts on back also reaches it.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mBackRl = findViewById(R.id.rl_back);
        mTitleTv = findViewById(R.id.tv_title);
        mLookHistoryTv = findViewById(R.id.look_history);
        mTitleTv.setVisibility(View.GONE);
        mBackRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before finishing, so other subscribed screens close along with this one.
                EventBus.getDefault().post(new OrderPayEvent());
                finish();
            }
        });

        mLookHistoryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves for the history list without posting OrderPayEvent, so other subscribed
                // screens stay open.
                ParkingPayHistoryActivity.startActivity(PaySuccessActivity.this,0);
                finish();
            }
        });

        ImageView iv_check_zfb = findViewById(R.id.iv_check_zfb);
        // The image appears only when a URL has been stored; an empty or null value hides it.
        iv_check_zfb.setVisibility(!TextUtils.isEmpty(TemValue.checkZfbUrl)?View.VISIBLE:View.GONE);
        iv_check_zfb.setOnClickListener(v -> {
            // The package check comes first; when the app is missing, a toast is shown and no
            // intent is sent.
            if (AppUtils.isInstallApp(this, "com.eg.android.AlipayGphone")) {
                Intent mIntent = new Intent();
                mIntent.setData(Uri.parse(TemValue.checkZfbUrl));
                startActivity(mIntent);
            } else {
                ToastUtil.showShortToast("未安装支付宝");
            }
        });
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void startActivity(Activity activity) {
        Intent mIntent = new Intent(activity, PaySuccessActivity.class);
        StaticMethod.startActivity(activity, mIntent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccess(OrderPayEvent orderPayEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
