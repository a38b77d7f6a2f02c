/*
 * Plays a monitoring stream by loading the given URL into a WebView. After the allowed number of
 * minutes it shows a rest reminder whose button closes the screen. The reminder is a Runnable
 * posted on a Handler in initViews and removed again on back and in onDestroy, so it does not
 * appear after the screen has been closed that way.
 */
package com.sytenia.neighborhood.education;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.dialog.CustomDialog;

/**
 * Function: 云管控播放器界面
 * <p>
 */
public class MonitorPlayerActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    private TextView titleTv;
    private View backBtn;
    private WebView webView;
    /**
     * Both values come from the intent extras set by MonitorListActivity; continuousTime is text
     * holding a count of minutes.
     */
    private String playUrl, continuousTime;
    Handler handler;
    Runnable stopRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_player);
        initActionBar();
        initData();
        initViews();
    }

    private void initActionBar() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        backBtn = findViewById(R.id.rl_back);
        // 设置标题文字
        titleTv.setText(getIntent().getStringExtra("deviceName"));
        backBtn.setOnClickListener(this);
    }

    private void initData(){
        playUrl = getIntent().getStringExtra("playerUrl");
        continuousTime = getIntent().getStringExtra("continuousTime");
    }

    private void initViews(){
        webView = (WebView)findViewById(R.id.palyer_webview);
        webView.loadUrl(playUrl);
        handler = new Handler();
        stopRunnable = new Runnable() {
            @Override
            public void run() {
                CustomDialog ad = new CustomDialog.Builder(MonitorPlayerActivity.this).setMessage("您已连续直播"+continuousTime+"分钟，请休息一下~").setTitle("操作提示").setPositionButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();
                ad.setCanceledOnTouchOutside(false);
                ad.show();
            }
        };
        try{
            // Converts minutes to milliseconds: "30" gives 30*60*1000 = 1800000 ms. A null or
            // non-numeric value throws, the exception is swallowed and no reminder is scheduled,
            // so playback runs without a limit.
            int deleyTime = Integer.parseInt(continuousTime)*60*1000;
            handler.postDelayed(stopRunnable, deleyTime);
        }catch (Exception e){

        }
    }

    @Override
    protected void onPause() {
        // Forwards the activity's pause and resume to the WebView so it can pause its processing
        // while the screen is in the background.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                handler.removeCallbacks(stopRunnable);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the callback here also covers exits other than the back button, such as the
        // system finishing the activity.
        handler.removeCallbacks(stopRunnable);
        super.onDestroy();
    }

}
