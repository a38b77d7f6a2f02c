/*
 * Picks the app's first screen. On resume it reads the "isFirstIn" flag: on a first run it shows
 * the privacy dialog over a guide ViewPager, otherwise it reads any incoming link into appLinkPath
 * and, after 500 ms, sends the stored "GuidePageActivity" int to mHandler as a message code. Code
 * 0 routes to the password login and code 1 opens MainActivity with the link path. onNewIntent
 * repeats the link parsing only after the flag is false, and an instance that is not the task root
 * finishes at once.
 */
package com.sytenia.neighborhood.mainactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.NeighborPreferences;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.MyActivityManage;
import com.sytenia.neighborhood.common.StaticMethod;
import com.elmemex.mvvm.ui.guide.adapter.GuideViewPagerAdapter;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 程序入口
 */
public class GuidePageActivity extends BaseActivity {
    private static final String TAG = "GuidePageActivity";
    private ViewPager vp;
    private GuideViewPagerAdapter vpAdapter;
    NeighborPreferences pf;
    /**
     * Message code read from preferences: 0 opens login, 1 opens MainActivity, and any other value
     * is ignored and leaves this screen open.
     */
    private int gotoPage = 0;

    /**
     * Link path handed to MainActivity as "extra_router"; it stays empty when no link arrived, and
     * whichever of the two sources in parseIntent writes last wins.
     */
    private String appLinkPath = "";

    /**
     * Two sources can fill appLinkPath: the UMLink callback's onLink, and the path of the intent
     * data when the action is ACTION_VIEW.
     */
    private void parseIntent(Intent intent) {
        Log.i("galaxy", "parseIntent " + intent.getDataString());
        MobclickLink.handleUMLinkURI(this, intent.getData(), new UMLinkListener() {
            @Override
            public void onLink(String s, HashMap<String, String> hashMap) {
                appLinkPath = s;
                Log.i("galaxy", "MobclickLink onLink s=" + s);
            }

            @Override
            public void onInstall(HashMap<String, String> hashMap, Uri uri) {
                Log.i("galaxy", "MobclickLink onLink uri=" + uri.getPath() + uri.getScheme());
            }

            @Override
            public void onError(String s) {
                Log.i("galaxy", "MobclickLink onError err=" + s);
            }
        });


        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri appLinkData = intent.getData();
            if (appLinkData != null) {
                appLinkPath = appLinkData.getPath();
                // Posted as a plain String event, so any EventBus subscriber taking String also
                // receives this path.
                EventBus.getDefault().post(appLinkPath);
                Log.i("galaxy", "path=" + appLinkPath);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isRight_out = false;
        super.onCreate(savedInstanceState);

        // An extra launch on top of an existing task closes without a layout, so the running flow
        // is not restarted.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first run's privacy dialog and guide pages (vp) are made once and stay on return.
        if (vp == null) next();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing flag defaults to true (first run), so links delivered to a running instance
        // are ignored until the flag is stored false.
        if (NeighborApplication.getInstance().getAppConfig() != null && !NeighborApplication.getInstance().getAppConfig().getBoolean("isFirstIn", true)) {
            parseIntent(intent);
        }
    }

    //判断是不是第一次进入
    private void next() {
        pf = NeighborApplication.getInstance().getAppConfig();
        boolean is_second_period = pf.getBoolean("isFirstIn", true);
        if (is_second_period) {
            showPrivacyPolicy();
            initGuideViews();
        } else {
            parseIntent(getIntent());
            gotoPage = pf.getInt("GuidePageActivity", 0);
            // The message's what field is gotoPage, so e.g. a stored 1 leads, 500 ms later, to
            // case 1 in mHandler.
            mHandler.sendEmptyMessageDelayed(gotoPage, 500);
        }
    }

    private void showPrivacyPolicy() {
        PrivacyDialog privacyDialog = new PrivacyDialog();
        privacyDialog.setPrivacyClickListener(new PrivacyDialog.PrivacyClickListener() {
            // Agreeing only dismisses the dialog, leaving the guide pages shown.
            @Override
            public void onAgreeClick() {
            }

            @Override
            public void onExitClick() {
                // Closes tracked activities, kills this process, then calls System.exit as a final
                // stop.
                MyActivityManage.exit();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            }

            @Override
            public void onPrivacyClick() {
                WebViewActivity.start(GuidePageActivity.this, "http://community.example/dl/privacy_policy.html",
                        "", "0", "隐私政策", false);
            }

            @Override
            public void onServiceClick() {
                WebViewActivity.start(GuidePageActivity.this, "http://community.example/dl/user_service.html",
                        "", "0", "服务协议", false);
            }
        });
        privacyDialog.show(getSupportFragmentManager(), "");

    }

    //导航页
    private void initGuideViews() {
        vpAdapter = new GuideViewPagerAdapter(LayoutInflater.from(this), this);
        vp = (ViewPager) findViewById(R.id.viewpager);
        vp.setAdapter(vpAdapter);
    }

    /**
     * Built without a Looper argument, so it uses the looper of the creating thread; returning
     * false passes the message on to the Handler's own no-op handleMessage.
     */
    private Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case 0:
                ARouter.getInstance()
                        .build("/user/pwdlogin")
                        .navigation();
                finish();
                break;
            case 1:
                Intent intent = new Intent(GuidePageActivity.this, com.elmemex.mvvm.ui.main.MainActivity.class);
                intent.putExtra("extra_router", appLinkPath);
                StaticMethod.startActivity(GuidePageActivity.this, intent);
                finish();
                break;
            default:
                break;
        }
        return false;
    });

}
