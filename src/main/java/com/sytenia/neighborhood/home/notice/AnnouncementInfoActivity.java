/*
 * Shows one property announcement in a WebView, starting from the summary passed in the intent and
 * replacing it with the fetched detail. onCreate reads the summary before building views, and
 * initData then starts the detail request. initData starts the read-record request only when the
 * summary's read field is 1. Both responses arrive on mHandler by message code: detail success
 * fills mPropertyNoticDetail, and failure falls back to the summary. Once the page finishes
 * loading, a script makes every image tap call back into WebViewImageListener, which opens the
 * image viewer.
 */
package com.sytenia.neighborhood.home.notice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.event.NoticeUpdateEvent;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.notic.PropertyNoticDetailBean;
import com.sytenia.neighborhood.model.notic.PropertyNoticInfosBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.customwebview.CustomerWebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnnouncementInfoActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AnnouncementInfo";
    private ImageView back;
    private TextView title;

    private TextView announcemen_title;
    private TextView time;
    private TextView read_nu;
    private CustomerWebView myWebwiew;

    /**
     * Stays null until a detail response succeeds. updateLayout prefers it over the intent summary
     * whenever it is set.
     */
    private PropertyNoticDetailBean.PropertyNoticDetail mPropertyNoticDetail;
    /**
     * Required: initData and both request builders dereference it, so the launching screen must
     * put a PropertyNoticInfo under "propertyNoticInfo".
     */
    private PropertyNoticInfosBean.PropertyNoticInfo mPropertyNoticInfo;
    private JsonThread mGetNoticDetailThread;    // 获取公告详情
    private JsonThread mReadNoticeThread;    // 阅读记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_info);
        // Must be read before initData, because both requests take the notice id from this object.
        mPropertyNoticInfo = (PropertyNoticInfosBean.PropertyNoticInfo) getIntent()
                .getSerializableExtra("propertyNoticInfo");
        initView();
        setListener();
        initData();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        back = (ImageView) findViewById(R.id.iv_all_action_bar_back);

        announcemen_title = (TextView) findViewById(R.id.announcemen_title);
        time = (TextView) findViewById(com.lihang.R.id.time);
        read_nu = (TextView) findViewById(R.id.read_nu);
        myWebwiew = (CustomerWebView) findViewById(R.id.my_webwiew);
        initWebView();
    }

    /**
     * JavaScript is enabled because the image-click script and the bridge depend on it, while file
     * and cross-file URL access stay off. The bridge name "imagelistener" must match
     * window.imagelistener in the injected script.
     */
    private void initWebView() {
        myWebwiew.setContext(this);
        myWebwiew.getSettings().setJavaScriptEnabled(true);
        myWebwiew.getSettings().setAllowFileAccess(false);
        myWebwiew.getSettings().setAllowFileAccessFromFileURLs(false);
        myWebwiew.getSettings().setAllowUniversalAccessFromFileURLs(false);
        myWebwiew.addJavascriptInterface(new WebViewImageListener(), "imagelistener");

        myWebwiew.setWebViewClient(new MyWebViewClient());
    }

    private void initWebChromeClient() {
        myWebwiew.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int percent) {
                myWebwiew.setProgress(percent);
            }
        });
    }

    /**
     * Assigns an onclick to every img element present when it runs, forwarding the image src to
     * the bridge. Images added to the page later get no handler.
     */
    private void addImageClickListner() {
        myWebwiew.loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName(\"img\"); "
                        + "for(var i=0;i<objs.length;i++)  " + "{    "
                        + "objs[i].onclick=function() " + "     {  "
                        + "        window.imagelistener.openImage(this.src);  " + "    }" + "  }"
                        + "})()");
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    /**
     * The detail request is always sent. The read-record request is sent only when getIsread()
     * returns 1.
     */
    private void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.announcement_info_title);
        startGetNoticDetailThread();
        if (mPropertyNoticInfo.getIsread() == 1) {
            startReadNoticeThread();
        }
    }

    /**
     * When the detail is missing, the same fields come from the intent summary, so the screen
     * still shows content after a failed request. Content is an HTML string loaded with an
     * about:blank base URL.
     */
    private void updateLayout() {
        if (mPropertyNoticDetail != null) {
            announcemen_title.setText(mPropertyNoticDetail.getTitle());
            time.setText(mPropertyNoticDetail.getCreatetime());
            read_nu.setText(mPropertyNoticDetail.getViewcount());
            myWebwiew.loadDataWithBaseURL("about:blank", mPropertyNoticDetail.getContent(),
                    "text/html",
                    "UTF-8", "about:blank");
        } else {
            announcemen_title.setText(mPropertyNoticInfo.getTitle());
            time.setText(mPropertyNoticInfo.getCreatetime());
            read_nu.setText(mPropertyNoticInfo.getViewcount());
            myWebwiew.loadDataWithBaseURL("about:blank", mPropertyNoticInfo.getContent(), "text/html",
                    "UTF-8", "about:blank");
        }
    }

    private void getDataFail() {
        updateLayout();
    }

    /**
     * 获取公告详情
     */
    private void startGetNoticDetailThread() {
        // The dialog shown here is hidden only in the 100108 branch of mHandler.
        showProgressDialog();

        stopHttpThread(mGetNoticDetailThread);
        List<Bean> keyValues = new ArrayList<Bean>();
        keyValues.add(new Bean("notid", mPropertyNoticInfo.getId()));
        keyValues.add(PropertyParams.getTimetstampBean());
        mGetNoticDetailThread = new JsonThread(getRequestQueue(), keyValues,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_QUERYNOTICEBYID);
        startHttpThread(mGetNoticDetailThread);
    }

    /**
     * 阅读记录
     */
    private void startReadNoticeThread() {

        // Unlike the detail request, this one shows no dialog and sends no timestamp bean. It
        // sends the notice id and the user id from getUserId_2.
        stopHttpThread(mReadNoticeThread);
        List<Bean> keyValues = new ArrayList<Bean>();
        keyValues.add(new Bean("notid", mPropertyNoticInfo.getId()));
        keyValues.add(new Bean("userid", NeighborApplication.getInstance().getUserId_2()));
        mReadNoticeThread = new JsonThread(getRequestQueue(), keyValues,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_READNOTICE);
        startHttpThread(mReadNoticeThread);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;

        }
    }

    /**
     * Dispatches on msg.what: 100112 carries the read-record result, and 100108 carries the detail
     * result.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 阅读记录结果
                case 100112:
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        PropertyBaseBean bean = (PropertyBaseBean) returnData.getObg();
                        if (bean.isResult()) {
                            Log.d(TAG, "read notice success: " + mPropertyNoticInfo.getId());
                            // Posted only when both the transport and the server result succeed,
                            // so subscribers can refresh their notice lists.
                            EventBus.getDefault().post(new NoticeUpdateEvent());
                        }
                    }
                    break;
                // 公告详情结果
                case 100108:
                    hideProgressDialog();
                    HttpReturnData returnDa = (HttpReturnData) msg.obj;
                    if (returnDa.isSuccess()) {
                        PropertyNoticDetailBean bean = (PropertyNoticDetailBean) returnDa.getObg();
                        if (bean.isResult()) {
                            // Takes the first element of the data list, so a successful result is
                            // expected to carry at least one detail.
                            mPropertyNoticDetail = (PropertyNoticDetailBean.PropertyNoticDetail) bean.getData().get(0);
                            updateLayout();
                        } else {
                            // A server-side failure and a connection failure each show their own
                            // long toast, then fall back to the summary through getDataFail.
                            ToastUtil.showLongToast(AnnouncementInfoActivity.this, "\u83b7\u53d6\u6570\u636e\u5931\u8d25");
                            getDataFail();
                        }
                    } else {
                        ToastUtil.showLongToast(AnnouncementInfoActivity.this, "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
                        getDataFail();
                    }
                    break;
            }
        }

    };

    /**
     * Leaves URL navigation to the default handling and turns JavaScript on again at page start
     * and finish. After each finished page it injects the image-click script.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);

            super.onPageFinished(view, url);
            // 为webview中img标签添加点击事件
            addImageClickListner();

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

    }

    private class WebViewImageListener {

        @JavascriptInterface
        public void openImage(String img) {

            // Wraps the tapped image src in a one-element UserImage list and opens the viewer at
            // index 0.
            List<UserImage> files = new ArrayList<UserImage>();
            UserImage image = new UserImage();
            image.setPath(img);
            files.add(image);
            EditPicListActivity.start(AnnouncementInfoActivity.this, 0, files, false);
        }

    }

}
