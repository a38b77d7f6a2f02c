/*
 * Shows a URL in a CustomerWebView under a title bar with back and close controls. start() passes
 * "url" and "title" extras. onCreate finds the views, reads the extras, configures the WebView,
 * then loads the URL with the headers from getHeader(). The back key and back icon step through
 * WebView history and finish once none is left. JavaScript alerts and confirms are shown as native
 * dialogs.
 */
package com.sytenia.neighborhood.mainactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.view.customwebview.CustomerWebView;

import java.util.HashMap;
import java.util.Map;

public class SplashWebActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView title;
    private CustomerWebView cusWebView;
    private String mUrl, titleStr;
    private ImageView back;
    private TextView closeWebview;

    /**
     * Set true on each in-page history step and never reset in this class.
     */
    public boolean isCallBack = false;//网页内是否执行过返回


    //外部调用启动Activity
    public static void start(Activity act, String url, String title) {
        Intent intent1 = new Intent(act, SplashWebActivity.class);
        intent1.putExtra("url", url);
        intent1.putExtra("title", title);
        StaticMethod.startActivity(act, intent1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_splash);
        // initView must run before initData, which uses the views it finds, and initWebView before
        // loadUrl, so JavaScript and the user agent apply to the first load.
        initView();
        initData();
        initWebView();
        cusWebView.loadUrl(mUrl, getHeader());
    }

    private void initWebView() {
        WebSettings webSettings = cusWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Appends " xhwebview" to the default user agent, so served pages can tell requests from
        // this WebView by their user agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + "xhwebview");
        cusWebView.setContext(this);
        webSettings.setJavaScriptEnabled(true);//设置支持js
        webSettings.setBlockNetworkImage(false);//显示网络图片
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//仅允许被动混合内容（如图片）加载
        initWebChromeClient();
    }

    private void initData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        titleStr = intent.getStringExtra("title");
        back.setVisibility(View.VISIBLE);
        // A missing title becomes empty, so the bar stays blank until onReceivedTitle supplies
        // one.
        if (TextUtils.isEmpty(titleStr)) {
            titleStr = "";
        }
        title.setText(titleStr);
        closeWebview.setVisibility(View.VISIBLE);
        closeWebview.setOnClickListener(this);
    }

    //初始化控件
    private void initView() {
        title = findViewById(R.id.tv_all_action_bar_title);
        back = findViewById(R.id.iv_all_action_bar_back);
        back.setOnClickListener(this);
        cusWebView = findViewById(R.id.webView);
        closeWebview = findViewById(R.id.close_webview);
    }

    /**
     * 传给H5的请求头数据
     */
    public static Map<String, String> getHeader() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USERTOKEN", NeighborApplication.getInstance().getUserToken());
        map.put("isInApp", "true");
        return map;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so onBackPressed is not reached through it; other
        // keys fall through to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (cusWebView.canGoBack()) {
                cusWebView.goBack();
                isCallBack = true;
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                if (cusWebView.canGoBack()) {
                    cusWebView.goBack();
                    isCallBack = true;
                } else {
                    finish();
                }
                break;
            case R.id.iv_all_action_bar_right:
            case R.id.close_webview:
                finish();
                break;
        }
    }

    //webview的一些初始化操作
    private void initWebChromeClient() {
        cusWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String _title) {
                super.onReceivedTitle(view, _title);
                if (!TextUtils.isEmpty(_title)) {
                    if (!view.getUrl().contains(_title)) {//不把url当title显示
                        title.setText(_title);
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                cusWebView.setProgress(newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                try {
                    configWebDialog(message, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Prompts keep the default WebView handling.
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                showConfirmDialog(message, result);
                return true;
            }
        });
    }

    /**
     * The negative button cancels and the positive button confirms, so the page's confirm()
     * returns false or true.
     */
    private void showConfirmDialog(String message, final JsResult result) {
        if (isFinishing()) {
            return;
        }

        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> result.cancel())
                .setPositionButton("确定", (dialog, which) -> result.confirm()).show();
    }

    //提示弹窗
    private void configWebDialog(String message, final JsResult result) {
        //页面正在关闭时不弹窗
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.webview_dialog, null);
        builder.setView(view);
        TextView textView = view.findViewById(com.lihang.R.id.message);
        TextView btnOK = view.findViewById(R.id.negativeButton);
        textView.setText(message);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The result is confirmed right after showing, so the page script resumes without waiting;
        // the OK button only dismisses the dialog.
        result.confirm();
        btnOK.setOnClickListener(v -> dialog.dismiss());
    }

}
