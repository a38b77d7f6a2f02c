/*
 * Hosts a web page in a CustomerWebView and bridges it to native features: it either loads a URL
 * with token headers or renders a raw HTML string. Static start methods pack intent extras, and
 * initData reads them back into fields that control the top bar, the share icon and a news mode
 * with like, favourite and comment controls. onCreate runs initView, then initData, then
 * initWebView, because initData and the web setup use the views and mHandler. Page script reaches
 * native code through registered JavaScript interfaces and through chrome callbacks for alerts,
 * confirms and file choosers, while custom URL schemes are handed to other apps. Network replies
 * and bridge events come back as messages to WebHandler, which updates this activity's views and
 * state.
 */
package com.sytenia.neighborhood.mainactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.NeighborPreferences;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.BaseResponse;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.ShareBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.redpacket.AuthResult;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.redpacket.DetectRedPacketService;
import com.sytenia.neighborhood.redpacket.H5JavaScriptMethods;
import com.sytenia.neighborhood.redpacket.JavaScriptMethods;
import com.sytenia.neighborhood.selectorimage.SelectPicActivity;
import com.sytenia.neighborhood.utils.DialogUtils;
import com.sytenia.neighborhood.utils.FileUtils;
import com.sytenia.neighborhood.utils.ImageUtils;
import com.sytenia.neighborhood.utils.LogUtil;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.ShareManager;
import com.sytenia.neighborhood.utils.SystemUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.customwebview.CustomerWebView;
import com.elmemex.mvvm.ui.payrecord.bus.RefreshConsolidateInvoiceBus;
import com.elmemex.mvvm.ui.payrecord.bus.RefreshPropertyBus;
import com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean;
import com.elmemex.mvvm.ui.xll.bean.XllNewsDetailBean;
import com.elmemex.mvvm.ui.xll.weight.XllCommentPop;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.xuexiang.xui.utils.KeyboardUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values for the "type" extra: with TYPE_URL, onCreate loads mUrl as an address with
     * getHeader(); with any other value, such as TYPE_HTML, mUrl is rendered as HTML markup.
     */
    public static final String TYPE_URL = "0";
    public static final String TYPE_HTML = "1";
    /**
     * Created in onCreate before initView and initData, because click listeners, HTTP threads and
     * the JavaScript bridge objects all post their results to it.
     */
    public WebHandler mHandler;
    private TextView title, closeWebview, share;
    private ImageView back, ivShare;
    private LinearLayout net_err;
    private CustomerWebView cusWebView;
    /**
     * Holds the "url" extra. In HTML mode it holds markup rather than an address, and WebHandler
     * appends an aliUserId parameter to it after a successful authorization.
     */
    private String mUrl;
    private boolean isInvoice = false;
    private boolean isByXllNews = false, showCommit = false;
    private boolean isShare = false;
    /**
     * Set whenever back navigation goes one step back in web history;
     * CustomerWebViewClient.onPageStarted reads it to close the activity once the start URL loads
     * again.
     */
    public boolean isCallBack = false;
    @Autowired(name = "url")
    public String navUrl;
    private String type = TYPE_URL;
    /**
     * Pending upload callbacks from the chrome client; onActivityResult resolves whichever is set
     * exactly once and then clears it, so a stale callback is never answered twice.
     */
    private ValueCallback<Uri> mUploadFile;
    private ValueCallback<Uri[]> mUploadFiles;
    private String topicId;
    private JsonThread topicDetailJsonThread, likeJsonThread, collectionJsonThread, getNewsTopicCommentTree, mReplySomebodyThread,
            mAddHouseBuyersThread;
    private View top_bar;
    private boolean isShowTopBar = true;
    private UMShareListener mShareListener;
    private PopupWindow.OnDismissListener onDismissListener;
    private int mStatusBarColor = 0;
    private String titleStr;
    private ShareBean bean;
    private JsonThread addShareThread;
    private String imgUrl;
    private String shareTitle;
    private ConstraintLayout conGoodHouseCall;
    private TextView tv_collection, tv_like;
    private String phone;
    private String houseId;
    private BaseCircleDialog circleDialog;
    private XllCommentPop xllCommentPop;
    private String houseName, address;
    private NeighborPreferences prefs;
    /**
     * Image slot index for the page's setImg function; -1 means no page slot is waiting, and
     * openFileChooseProcess stores whatever id it is given here.
     */
    private int mCurrentImageIndex;
    /**
     * Images returned by the last picker result; they are passed back into the picker on the next
     * launch.
     */
    private List<UserImage> list;

    /**
     * The shorter overloads delegate downward and fill the missing extras with empty strings and
     * isShare false, so every field that initData reads is present in the intent.
     */
    public static void start(Activity context, String url, String imgUrl, String type) {
        start(context, url, imgUrl, type, "", false);
    }

    public static void start(Activity context, String url, String imgUrl, String type, String title, boolean isShare) {
        start(context, url, imgUrl, type, title, "", "", "", isShare, "", "");
    }

    /**
     * Writes every extra that initData reads except the flags for invoice, news and top bar, so
     * those stay at their defaults (false, false, true) for pages opened this way.
     */
    public static void start(Activity context, String url, String imgUrl, String type, String titleStr, String houseId, String phone,
                             String shareTitle, boolean isShare, String houseName, String address) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("imgUrl", imgUrl);
        starter.putExtra("type", type);
        starter.putExtra("title", titleStr);
        starter.putExtra("isShare", isShare);
        starter.putExtra("houseId", houseId);
        starter.putExtra("phone", phone);
        starter.putExtra("shareTitle", shareTitle);
        starter.putExtra("houseName", houseName);
        starter.putExtra("address", address);
        StaticMethod.startActivity(context, starter);
    }

    /**
     * Opens a plain URL page with the house-buy policy title, sharing turned off and the URL type
     * fixed.
     */
    public static void start(Activity context, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("isShare", false);
        starter.putExtra("title", context.getString(R.string.good_house_buy_policy));
        starter.putExtra("type", TYPE_URL);
        StaticMethod.startActivity(context, starter);
    }

    /**
     * Same shape as the policy starter, differing only in the invoice-management title string.
     */
    public static void startByCarInvoicesManagement(Activity context, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("isShare", false);
        starter.putExtra("title", context.getString(R.string.invoices_management));
        starter.putExtra("type", TYPE_URL);
        StaticMethod.startActivity(context, starter);
    }

    /**
     * 开启开具发票
     *
     * @param context
     * @param url
     */
    public static void startByDoInvoices(Activity context, String url) {
        // The isInvoice extra is stored by initData; the page can leave through the JSType
        // ExitInvoice bridge, which refreshes invoice and property lists over EventBus.
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("isShare", false);
        starter.putExtra("isInvoice", true);
        starter.putExtra("title", context.getString(R.string.do_invoice));
        starter.putExtra("type", TYPE_URL);
        StaticMethod.startActivity(context, starter);
    }

    /**
     * Builds the full news URL from the base URL, the path, the topic id, the current user token
     * and a timestamp in whole seconds; for example, 12345678 ms gives time=12345.
     */
    public static void startByDoXllNews(String topicId, Activity context, String url) {
        url = HttpConstants.getBaseUrl() + url + "?topicId=" + topicId + "&USERTOKEN=" + NeighborApplication.getInstance().getUserToken() + "&time=" +
                System.currentTimeMillis() / 1000;
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("isShare", false);
        starter.putExtra("isByXllNews", true);
        starter.putExtra("topicId", topicId);
        starter.putExtra("title", context.getString(R.string.announcement_info_title));
        starter.putExtra("type", TYPE_URL);
        StaticMethod.startActivity(context, starter);
    }

    /**
     * 打开资讯详情
     *
     * @param context
     * @param url
     * @param showCommit 是否显示添加评论
     */
    public static void startByDoXllNews(String topicId, Activity context, String url, boolean showCommit) {
        // Same as the three-argument form, plus showCommit, which makes initData fetch the comment
        // tree right away so the comment popup opens with the page.
        url = HttpConstants.getBaseUrl() + url + "?topicId=" + topicId + "&USERTOKEN=" + NeighborApplication.getInstance().getUserToken() + "&time=" +
                System.currentTimeMillis() / 1000;
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("isShare", false);
        starter.putExtra("isByXllNews", true);
        starter.putExtra("showCommit", showCommit);
        starter.putExtra("topicId", topicId);
        starter.putExtra("title", context.getString(R.string.announcement_info_title));
        starter.putExtra("type", TYPE_URL);
        StaticMethod.startActivity(context, starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ARouter.inject runs after setContentView and before initView, so navUrl is filled before
        // any view or web setup reads intent data.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ARouter.getInstance().inject(this);
        prefs = NeighborApplication.getInstance().getAppConfig();
        mHandler = new WebHandler(this);
        // Order matters: initData touches views found by initView and starts HTTP threads that
        // post to mHandler, and initWebView passes mHandler and mUrl to the bridge objects.
        initView();
        initData();
        initWebView();
        LogUtil.d("url= " + mUrl);
        // The header map is sent only with this first load; links the page follows later go
        // through the WebViewClient without these headers being added here.
        if (TYPE_URL.equals(type)) {
            cusWebView.loadUrl(mUrl, getHeader());
        } else {
            cusWebView.loadDataWithBaseURL("file://", mUrl, "text/html", "UTF-8", "about:blank");
        }
    }

    @Override
    protected void onDestroy() {
        // The comment popup is dismissed and dropped before super.onDestroy so its window is not
        // left attached to an activity that is being torn down.
        dismissNewsCommentPop();
        super.onDestroy();
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings webSettings = cusWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // The " xhwebview" suffix appended to the default user agent lets pages detect that they
        // are running inside this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " xhwebview");
        cusWebView.setContext(this);
        webSettings.setJavaScriptEnabled(true);
        // Each interface becomes a window property with the given name in page script; "app" and
        // "jsInterface" are two separate JavaScriptMethods instances built from the same
        // arguments.
        cusWebView.addJavascriptInterface(new JavaScriptMethods(this, mHandler, cusWebView, mUrl), "app");
        cusWebView.addJavascriptInterface(new JavaScriptMethods(this, mHandler, cusWebView, mUrl), "jsInterface");
        cusWebView.addJavascriptInterface(new H5JavaScriptMethods(this, mHandler,
                cusWebView, mUrl), "htnbridge");
        cusWebView.addJavascriptInterface(new TypeJavaScriptInterface(), "JSType");
        webSettings.setBlockNetworkImage(false);
        // Mixed-content settings exist only from API 21, so the call is guarded; compatibility
        // mode lets some plain-HTTP subresources load inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        initWebChromeClient();
        initWebViewClient();
    }

    private void initWebViewClient() {
        WebViewClient webViewClient = new WebViewClient() {
            // 返回true表示已自行处理该链接，返回false交由WebView加载
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                // Handed to an external app; any launch failure is swallowed, and true is still
                // returned so the WebView never tries to load the custom scheme itself.
                if (url.startsWith("snssdk1128://")) {
                    final Uri uri = Uri.parse(url);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.startsWith("chngalaxyzlyj")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.startsWith("app-bridge.example")) {
                    view.loadUrl(url.replace("app-bridge.example://", "https://"));
                    return true;
                }
                // If no app can handle one of these schemes, startActivity throws, and the catch
                // returns false so the WebView attempts the URL itself.
                try {
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto://") //邮件
                            || url.startsWith("tel:")//电话
                            || url.startsWith("wtloginmqq:") || url.startsWith("mqqwpa://")) {//QQ
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Map links launch only when the matching map package is installed; otherwise a
                // toast is shown and true is returned so nothing loads.
                if (url.startsWith("amapuri://") ||
                        url.startsWith("androidamap://") || url.startsWith("baidumap://")) {
                    if (url.startsWith("baidumap://")) {
                        if (!SystemUtils.getInstance().appIsInstalled(WebViewActivity.this, "com.baidu.BaiduMap")) {
                            Toast.makeText(WebViewActivity.this, "抱歉，您的手机暂未安装百度地图", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    } else {
                        if (!SystemUtils.getInstance().appIsInstalled(WebViewActivity.this, "com.autonavi.minimap")) {
                            Toast.makeText(WebViewActivity.this, "抱歉，您的手机暂未安装高德地图", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url + "&mode=driving"));
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Counts completed page loads; from the second load on, a page other than the
                // start URL forces the close button visible.
                isSecondCount++;
                if (isSecondCount > 1 && !url.equals(mUrl)) {
                    closeWebview.setVisibility(View.VISIBLE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail to load instead of
                // prompting the user.
                handler.cancel();
            }
        };
        cusWebView.setWebViewClient(webViewClient);
    }

    private void initData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        // The default applies when the extra is absent; if the extra is present but null, type
        // becomes null, and onCreate then takes the HTML branch.
        type = TYPE_URL;
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        houseName = intent.getStringExtra("houseName");
        address = intent.getStringExtra("address");
        isShare = intent.getBooleanExtra("isShare", false);
        isInvoice = intent.getBooleanExtra("isInvoice", false);
        isByXllNews = intent.getBooleanExtra("isByXllNews", false);
        showCommit = intent.getBooleanExtra("showCommit", false);
        topicId = intent.getStringExtra("topicId");
        // When this extra is absent the top bar stays visible; false hides the whole bar,
        // including the back and close controls.
        isShowTopBar = intent.getBooleanExtra("isShowTopBar", true);
        titleStr = intent.getStringExtra("title");
        imgUrl = intent.getStringExtra("imgUrl");
        houseId = intent.getStringExtra("houseId");
        phone = intent.getStringExtra("phone");
        shareTitle = intent.getStringExtra("shareTitle");
        if (!isShowTopBar) {
            top_bar.setVisibility(View.GONE);
        }
        back.setVisibility(View.VISIBLE);
        // The share icon appears only for URL pages opened with isShare true; HTML mode never
        // shows it.
        if (TextUtils.equals(type, TYPE_URL) && isShare) {
            ivShare.setVisibility(View.VISIBLE);
            ivShare.setImageResource(R.drawable.ic_share);
            ivShare.setOnClickListener(this);
        }
        // A null title is normalised to "" so title.setText and the later string comparisons in
        // onClick and configShareParameter always get a non-null value.
        if (TextUtils.isEmpty(titleStr)) {
            titleStr = "";
        }
        // In news mode the like, favourite and comment bar is shown and the topic detail request
        // starts; WebHandler later sets the counters and selected states from the reply.
        if (isByXllNews) {
            findViewById(R.id.ll_comment).setVisibility(View.VISIBLE);
            stopHttpThread(topicDetailJsonThread);
            topicDetailJsonThread = JsonThreadFactory.getNewsTopicDetails(topicId, getRequestQueue(), mHandler);
            startHttpThread(topicDetailJsonThread);
            if (showCommit) {
                getNewsTopicCommentTree();
            }
        }
        title.setText(titleStr);
        // The close button is made visible here on every open, so onPageFinished can only keep it
        // visible.
        closeWebview.setVisibility(View.VISIBLE);
        closeWebview.setOnClickListener(this);
        // Both listeners are built once and reused for every share sheet opened from
        // configShareParameter.
        mShareListener = new CustomShareListener(this);
        onDismissListener = new WindowDismissListener();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        share = (TextView) findViewById(R.id.iv_all_action_bar_right_text);
        ivShare = (ImageView) findViewById(R.id.iv_all_action_bar_right);
        top_bar = findViewById(R.id.top_bar);
        net_err = (LinearLayout) findViewById(R.id.disable_net);
        back.setOnClickListener(this);
        cusWebView = (CustomerWebView) findViewById(R.id.webView);
        closeWebview = (TextView) findViewById(R.id.close_webview);
        conGoodHouseCall = findViewById(R.id.con_good_house_call);
        findViewById(R.id.tv_good_house_buy).setOnClickListener(view -> showBuyHouseDialog());
        // Opens the dialer with the phone extra, not a direct call, so no call permission is
        // needed; an empty number only shows a toast.
        findViewById(R.id.tv_good_house_call).setOnClickListener(view -> {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShortToast(mContext, "暂无联系电话");
            } else {
                mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        tv_collection = findViewById(R.id.tv_collection);
        tv_like = findViewById(R.id.tv_like);
        // The current selected state is sent to the server, then the count is updated locally.
        // Example: selected with text "5" becomes "6" and unselected; tapping again returns to
        // "5".
        tv_collection.setOnClickListener(view -> {
            stopHttpThread(collectionJsonThread);
            collectionJsonThread = JsonThreadFactory.updateNewsTopicFavourite(topicId, tv_collection.isSelected(), getRequestQueue(), mHandler);
            startHttpThread(collectionJsonThread);
            // The counter text must parse as an integer; WebHandler writes it from the detail
            // reply before the user can normally tap.
            tv_collection.setText(String.valueOf(Integer.parseInt(tv_collection.getText().toString()) + (tv_collection.isSelected() ? 1 : -1)));
            tv_collection.setSelected(!tv_collection.isSelected());
        });
        tv_like.setOnClickListener(view -> {
            stopHttpThread(likeJsonThread);
            likeJsonThread = JsonThreadFactory.updateNewsTopicLike(topicId, tv_like.isSelected(), getRequestQueue(), mHandler);
            startHttpThread(likeJsonThread);
            tv_like.setText(String.valueOf(Integer.parseInt(tv_like.getText().toString()) + (tv_like.isSelected() ? 1 : -1)));
            tv_like.setSelected(!tv_like.isSelected());
        });
        findViewById(R.id.tv_add_comment).setOnClickListener(view -> getNewsTopicCommentTree());
    }

    /**
     * Read and written by onPageFinished in initWebViewClient; starts at zero for each activity
     * instance.
     */
    private int isSecondCount = 0;

    /**
     * Stopping the previous thread first keeps a single comment-tree request in flight; WebHandler
     * opens or refreshes the comment popup with the reply.
     */
    private void getNewsTopicCommentTree() {
        stopHttpThread(getNewsTopicCommentTree);
        getNewsTopicCommentTree = JsonThreadFactory.getNewsTopicCommentTree(topicId, getRequestQueue(), mHandler);
        startHttpThread(getNewsTopicCommentTree);
    }

    /**
     * Shows a progress dialog that WebHandler hides when the add-comment reply arrives, then
     * refetches the comment tree so the popup reflects the new reply.
     */
    public void startHttpReplySomebody(String commentId, String replyId, String content, String replyNickName, String replyHeadURL, String replyUserId) {
        showProgressDialog();
        stopHttpThread(mReplySomebodyThread);
        mReplySomebodyThread = JsonThreadFactory.addTopicComment(topicId, commentId, content, replyId, replyNickName, replyHeadURL, replyUserId,
                getRequestQueue(), mHandler);
        startHttpThread(mReplySomebodyThread);
    }

    /**
     * The popup is created lazily and shown only if hidden; setBean then replaces its data, so a
     * refetch after adding a comment updates the open popup in place.
     */
    private void showNewsCommentPop(List<XllNewsCommentBean.Data> bean) {
        if (null == xllCommentPop) {
            xllCommentPop = new XllCommentPop(this);
        }
        if (!xllCommentPop.isShowing()) {
            xllCommentPop.showPopupWindow();
        }
        xllCommentPop.setBean(bean);
    }

    /**
     * The reference is nulled after dismissal so the next showNewsCommentPop builds a fresh popup
     * bound to this activity.
     */
    private void dismissNewsCommentPop() {
        if (null != xllCommentPop) {
            if (xllCommentPop.isShowing()) {
                xllCommentPop.dismiss();
            }
            xllCommentPop = null;
        }
    }

    /**
     * Uses houseId from the intent extras; WebHandler closes the buyer dialog only when the server
     * reports success.
     */
    private void uploadBuyerInfo(String name, String tel) {
        stopHttpThread(mAddHouseBuyersThread);
        mAddHouseBuyersThread = JsonThreadFactory.getAddHouseBuyersThread(getRequestQueue(), mHandler, houseId, name, tel);
        startHttpThread(mAddHouseBuyersThread);
    }

    /**
     * Any existing dialog is closed first so only one exists. The dialog ignores back and outside
     * taps, and submit requires both fields non-empty but leaves the dialog open until WebHandler
     * sees success.
     */
    private void showBuyHouseDialog() {
        dismissBuyHouseDialog();
        circleDialog = new CircleDialog.Builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setBodyView(R.layout.dialog_buy_house, holder -> {
                    //配置相关属性
                    EditText edName = holder.findViewById(R.id.ed_dialog_buy_house_name);
                    EditText edTel = holder.findViewById(R.id.ed_dialog_buy_house_tel);
                    holder.findViewById(R.id.rbtn_dialog_buy_house_cancel).setOnClickListener(view -> {
                        // Keyboards are closed before dismissing, so the input method is not left
                        // open over the page.
                        KeyboardUtils.forceCloseKeyboard(edName);
                        KeyboardUtils.forceCloseKeyboard(edTel);
                        dismissBuyHouseDialog();
                    });
                    holder.findViewById(R.id.rbtn_dialog_buy_house_submit).setOnClickListener(view -> {
                        if (TextUtils.isEmpty(edName.getEditableText().toString())) {
                            ToastUtil.showShortToast(mContext, "请填写姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(edTel.getEditableText().toString())) {
                            ToastUtil.showShortToast(mContext, "请填写电话");
                            return;
                        }
                        KeyboardUtils.forceCloseKeyboard(edName);
                        KeyboardUtils.forceCloseKeyboard(edTel);
                        uploadBuyerInfo(edName.getEditableText().toString(), edTel.getEditableText().toString());
                    });
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Nulling after dismissal keeps repeated calls harmless, because both cancel and the success
     * reply route through here.
     */
    private void dismissBuyHouseDialog() {
        if (null != circleDialog) {
            circleDialog.dialogDismiss();
            circleDialog = null;
        }
    }


    /**
     * An alternative WebViewClient that keeps navigation inside the view, dials tel: links
     * directly, shows a progress dialog during loads and injects image-click script once a page
     * finishes.
     */
    private class CustomerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Payment links are left to the default WebViewClient decision.
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://")) {//微信/支付宝支付
                return super.shouldOverrideUrlLoading(view, url);
            } else if (url.indexOf("tel:") != -1) {//直接拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                if (ActivityCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                } else {
                    startActivity(intent);
                }
                return true;
            } else {
                // Every other URL is loaded in the same view, and true tells the WebView the
                // request is handled.
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // html加载完成之后，获取html页面的内容，显示
            view.loadUrl("javascript:window.java_obj.getSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

            hideProgressDialog();
            //完成后加载js代码响应点击事件
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            view.getSettings().setBlockNetworkImage(false);
            // Runs after every finished load because each new page replaces the document and drops
            // the onclick handlers set earlier.
            addImageClickListener(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
            // After a back step sets isCallBack, reaching the start URL again closes the activity
            // instead of showing that first page once more.
            if (isCallBack && url.equals(mUrl)) {
                WebViewActivity.this.finish();
            } else {
                showProgressDialog();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("onReceivedError", "errorCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
            // Message 0 makes WebHandler hide the web view and show the no-network layout.
            mHandler.sendEmptyMessage(0);
        }

        // 注入js函数监听
        private void addImageClickListener(WebView webView) {
            // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{"
                    + "    objs[i].onclick=function()  " +
                    "    {  " +
                    "        window.imagelistener.openImage(this.src);  " +
                    "    }  " +
                    "}" +
                    "})()");
        }

    }

    /**
     * Sends the current user token as USERTOKEN plus an isInApp flag; being static, it can supply
     * these headers outside this activity as well.
     */
    public static Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<String, String>();
        String token = NeighborApplication.getInstance().getUserToken();
        header.put("USERTOKEN", token);
        header.put("isInApp", "true");
        return header;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks web history first and finishes only when there is no history left; the back
        // key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //表示按返回键
            if (cusWebView.canGoBack()) {
                cusWebView.goBack();
                isCallBack = true;
                return true;
            } else {
                finish();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The toolbar back button mirrors onKeyDown: history first, then finish.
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
            case R.id.iv_all_action_bar_right_text:
                // When the title is the app-share string, a fixed app link is shared instead of
                // asking the page for share data.
                if (TextUtils.equals(titleStr, getString(R.string.personal_share_app))) {
                    shareWX();
                    return;
                }
                // The page function's return value arrives as a JSON-encoded string, so it is
                // still quoted and escaped.
                cusWebView.evaluateJavascript("javascript:neighbor_nativeGetShareInfo()", value -> {
                    String shareStr = null;
                    // Example: the value "{\"t\":1}" with its quotes has the outer quotes removed,
                    // then \" becomes ", giving {"t":1}. An empty value or one of length 1 leaves
                    // shareStr null.
                    if (!TextUtils.isEmpty(value) && value.length() > 1) {
                        shareStr = value.substring(1, value.length() - 1);
                        shareStr = shareStr.replace("\\\\", "\\");
                        shareStr = shareStr.replace("\\\"", "\"");
                    }
                    try {
                        // The result is stored in the field; if parsing throws, bean keeps
                        // whatever the previous share set.
                        bean = JSON.parseObject(shareStr, ShareBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    configShareParameter(bean);
                });
                break;
            case R.id.close_webview:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The house-detail page records a share on the server and shares mUrl under shareTitle or the
     * bar title. Other pages use the page's share info, or the bar title, mUrl and imgUrl when
     * bean is null.
     */
    private void configShareParameter(ShareBean bean) {
        if (TextUtils.equals(mContext.getString(R.string.text_good_house_detail), titleStr)) {
            stopHttpThread(addShareThread);
            addShareThread = JsonThreadFactory.addShare(getRequestQueue(), mHandler, houseId);
            startHttpThread(addShareThread);
            if (TextUtils.isEmpty(imgUrl)) {
                ShareManager.share(this, TextUtils.isEmpty(shareTitle) ? title.getText().toString() : shareTitle, mUrl, "点击可查看更多", mShareListener,
                        onDismissListener);
            } else {
                ShareManager.share(this, TextUtils.isEmpty(shareTitle) ? title.getText().toString() : shareTitle, mUrl, imgUrl, "点击可查看更多",
                        mShareListener, onDismissListener);
            }
        } else {
            if (bean != null) {
                // The overload taking a logo is used only when the logo is non-empty.
                if (!TextUtils.isEmpty(bean.getLogo())) {
                    ShareManager.share(this, bean.getTitle(), bean.getLink(), bean.getLogo(), bean.getDetail(), mShareListener,
                            onDismissListener);
                } else {
                    ShareManager.share(this, bean.getTitle(), bean.getLink(), bean.getDetail(), mShareListener, onDismissListener);
                }
            } else {
                if (TextUtils.isEmpty(imgUrl)) {
                    ShareManager.share(this, title.getText().toString(), mUrl, "点击查看详情", mShareListener, onDismissListener);
                } else {
                    ShareManager.share(this, title.getText().toString(), mUrl, imgUrl, "点击查看详情", mShareListener, onDismissListener);
                }
            }
        }
    }

    /**
     * Opens a share board limited to the two chat targets, with a fixed link, title, thumbnail and
     * description built from the same URL.
     */
    public void shareWX() {
        String url = "http://app-download.example/dl/dl";
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("分享一个应用：左邻右家");
        umWeb.setThumb(new UMImage(this, R.drawable.share_icon));
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonVisibility(false);
        config.setIndicatorVisibility(false);
        config.setTitleText("分享");
        config.setShareboardBackgroundColor(Color.WHITE);
        umWeb.setDescription("这个应用很不错，给你推荐一下，下载地址：   " + url);
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umWeb)
                .open(config);
    }

    private void initWebChromeClient() {
        // 声明自己的类继成WebChromeClient, 并重写消息输出方法onJsAlert方法.
        WebChromeClient webChromeClient = new WebChromeClient() {

            //获取网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Page titles that are contained in the current URL, such as a title equal to the
                // address, are ignored so the bar keeps a readable name.
                if (!TextUtils.isEmpty(title) && !view.getUrl().contains(title)) {
                    WebViewActivity.this.title.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Forwards load progress to CustomerWebView's progress display.
                cusWebView.setProgress(newProgress);
            }

            // Always returns true, so the WebView's own alert never shows; the result is confirmed
            // inside configWebDialog, and errors there are only logged.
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
                // Prompts keep the WebView's default handling.
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Returning true claims the confirm, and the script stays blocked until a button
                // in showConfirmDialog calls cancel or confirm.
                showConfirmDialog(message, result);
                return true;
            }

            // These three overloads carry no @Override; each stores the single-Uri callback and
            // starts the same picker with index -1.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.i("openFileChooser", "openFileChooser 1");
                mUploadFile = uploadMsg;
                openFileChooseProcess(-1);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.i("openFileChooser", "openFileChooser 2");
                mUploadFile = uploadMsg;
                openFileChooseProcess(-1);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                Log.i("openFileChooser", "openFileChooser 3");
                mUploadFile = uploadFile;
                openFileChooseProcess(-1);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                Log.i("openFileChooser", "openFileChooser 4");
                // Returning true claims the request, so mUploadFiles must be resolved in
                // onActivityResult on both success and cancel.
                mUploadFiles = filePathCallback;
                openFileChooseProcess(-1);
                return true;
            }

        };
        cusWebView.setWebChromeClient(webChromeClient);

    }

    private void showConfirmDialog(String message, final JsResult result) {
        // No dialog is built while the activity is finishing.
        if (isFinishing()) return;
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        //设置标题
        builder.setTitle("提示");
        //设置内容
        builder.setMessage(message);
        //设置取消按钮和点击事件
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        });
        //设置确定按钮和点击事件
        builder.setPositionButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        //通过Builder构造器来实现Dialog
        builder.show();
    }


    /**
     * Request code 111 matches the check in onActivityResult; the previous picker result list is
     * handed back into the picker.
     */
    public void openFileChooseProcess(int id) {
        this.mCurrentImageIndex = id;
        SelectPicActivity.start(this, true, list, 1, 111);

    }

    /**
     * Builds a non-cancelable dialog from webview_dialog with the message text; its button only
     * dismisses it.
     */
    private void configWebDialog(String message, JsResult result) {
        if (isFinishing()) return;
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        View dialog = LayoutInflater.from(this).inflate(R.layout.webview_dialog, null);
        b.setView(dialog);
        TextView titleTextView = dialog.findViewById(com.lihang.R.id.message);
        TextView okTextView = dialog.findViewById(R.id.negativeButton);

        titleTextView.setText(message);
        b.setCancelable(false);
        final AlertDialog alertDialog = b.create();
        alertDialog.show();

        // The alert is confirmed as soon as the dialog appears, so page script continues without
        // waiting for the OK tap.
        result.confirm();

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                // Only the first returned image is used; the list itself is kept for the next
                // picker launch.
                list = (List<UserImage>) intent.getSerializableExtra("imagelist");
                Uri uri = null;
                List<Uri> uris = new ArrayList<>();
                if (null != list) {
                    // Paths that already start with "content" are parsed as-is; file paths are
                    // converted to a content Uri through FileUtils.
                    if (list.get(0).getPath().startsWith("content")) {
                        uri = Uri.parse(list.get(0).getPath());
                    } else {
                        uri = FileUtils.getImageContentUri(this, new File(list.get(0).getPath()));
                    }
                    uris.add(uri);
                }

                // Priority: a single-Uri callback, then a Uri-array callback, then a page image
                // slot, so one pick feeds only one consumer.
                if (uris.size() > 0) {
                    if (mUploadFile != null) {
                        mUploadFile.onReceiveValue(uris.get(0));
                        mUploadFile = null;
                    } else if (mUploadFiles != null) {
                        Uri[] result = new Uri[uris.size()];
                        uris.toArray(result);
                        mUploadFiles.onReceiveValue(result);
                        mUploadFiles = null;
                    } else if (mCurrentImageIndex != -1) {
                        setImage(uris.get(0));
                        mCurrentImageIndex = -1;
                    }


                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // On cancel, both callbacks are answered with null so the page's pending file request
            // is closed out and a later chooser can open.
            if (mUploadFile != null) {
                mUploadFile.onReceiveValue(null);
                mUploadFile = null;
            }

            if (mUploadFiles != null) {
                mUploadFiles.onReceiveValue(null);
                mUploadFiles = null;
            }

            if (mCurrentImageIndex != -1) {
                mCurrentImageIndex = -1;
            }
        }
    }

    //根据Uri取bitmap，压缩后以base64传给页面
    private void setImage(Uri uri) {
        // Prefix that turns the base64 text into a data URI the page can use directly as an image
        // source.
        final String IMG_URI_HEADER_TAG = "data:image/png;base64,";
        try {
            Bitmap bitmap = ImageUtils.getBitmap(getContentResolver().openInputStream(uri));
            int targetBmpWidth = 720;
            int targetBmpHeight = 1080;
            // Only images larger than 720x1080 are scaled, keeping the aspect ratio. Example:
            // 1440x1080 gives ratios 2.0 and 1.0, so it becomes 720x540; 720x2160 gives 1.0 and
            // 2.0, so it becomes 360x1080.
            if (!(bitmap.getWidth() <= targetBmpWidth && bitmap.getHeight() <= targetBmpHeight)) {
                float wRatio = bitmap.getWidth() / (float) targetBmpWidth;
                float hRatio = bitmap.getHeight() / (float) targetBmpHeight;
                if (wRatio > hRatio) {
                    bitmap = ImageUtils.compressByScale(bitmap, targetBmpWidth, (int) (bitmap.getHeight() / wRatio));
                } else {
                    bitmap = ImageUtils.compressByScale(bitmap, (int) (bitmap.getWidth() / hRatio), targetBmpHeight);
                }
            }
            String base64Str = ImageUtils.bitmapToBase64String(bitmap);
            if (!TextUtils.isEmpty(base64Str)) {
                JSONObject paramsObj = new JSONObject();
                try {
                    paramsObj.put("img", IMG_URI_HEADER_TAG + base64Str);

                    // Calls the page's setImg with the JSON text and the stored slot index; a JSON
                    // error just skips the call.
                    cusWebView.loadUrl("javascript:setImg('" + paramsObj + "'," + mCurrentImageIndex + ")");
                } catch (JSONException e) {
                }

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * Registered as "JSType" in initWebView; each method below is callable from page script.
     */
    public class TypeJavaScriptInterface {
        @JavascriptInterface
        public void jsAndroid(String paramsString) {
            // The parameters are ignored; any call shows the data-error toast.
            ToastUtil.showShortToast(mContext, mContext.getString(R.string.text_data_error));
        }

        @JavascriptInterface
        public void tele(String phone) {
            // Opens the dialer with the given number, or shows a toast when it is empty.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShortToast(mContext, "暂无联系电话");
            } else {
                mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        }

        @JavascriptInterface
        public void ExitInvoice(String rs) {
            EventBus.getDefault().post(new RefreshPropertyBus());
            EventBus.getDefault().post(new RefreshConsolidateInvoiceBus());
            AppManager.getAppManager().finishActivity(WebViewActivity.this);
        }
    }

    /**
     * Static and holding the activity through a WeakReference, so a share SDK that keeps the
     * listener does not keep the activity alive; each callback only logs.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<WebViewActivity> mActivity;

        private CustomShareListener(WebViewActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.d("platform", platform.getName() + " onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.d("platform", platform.getName() + " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.d("platform", platform.getName() + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.d("platform", " 分享取消了");
        }
    }

    /**
     * No-op; passed to ShareManager as the share window's dismiss listener.
     */
    private class WindowDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
        }
    }

    /**
     * handleMessage receives the activity alongside each message, and every case reads and writes
     * fields through that activity.
     */
    public class WebHandler extends StaticHandler<WebViewActivity> {

        WebHandler(WebViewActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, WebViewActivity activity) {
            switch (msg.what) {
                // Sent by CustomerWebViewClient.onReceivedError: the web view is hidden and the
                // no-network layout is shown.
                case 0:
                    activity.cusWebView.setVisibility(View.GONE);
                    activity.net_err.setVisibility(View.VISIBLE);
                    break;
                case 1030002:
                    // msg.obj is read as a string map; only when the result status and result code
                    // both match the expected values is the user id saved and passed to the page.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        //授权成功
                        String userId = authResult.getAliUserId();
                        Toast.makeText(activity, "授权成功", Toast.LENGTH_SHORT).show();

                        // 传值给 js ,并保存uid到sp
                        activity.prefs.putString(DetectRedPacketService.ZFB_UID, userId);
                        //把支付宝用户id拼接到url上
                        activity.mUrl += "&aliUserId=" + userId;
                        Log.v("js", "web reload url = " + activity.mUrl);
                        activity.cusWebView.loadUrl("javascript:authorizationResult(" + userId + ")");
                    } else {
                        //授权失败
                        Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
                        activity.cusWebView.loadUrl("javascript:authorizationResult(-1)");
                    }
                    break;
                case 1030003:
                    //支付宝调用回原先页面
                    activity.onBackPressed();
                    break;
                case 2000001: {
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        XllNewsDetailBean bean = (XllNewsDetailBean) returnData.getObg();
                        if (bean.getResult() && null != bean.getData()) {
                            // Selected means "not yet marked": a flag of 1 gives false. This
                            // matches the click handlers, which add 1 when tapped while selected.
                            activity.tv_collection.setSelected(bean.getData().isFavourite() != 1);
                            activity.tv_collection.setText(bean.getData().getFavouriteCount());
                            activity.tv_like.setSelected(bean.getData().isLike() != 1);
                            activity.tv_like.setText(bean.getData().getLikeCount());
                        } else {
                            ToastUtil.showShortToast(bean.getMessage());
                        }
                    }
                }
                break;
                case 2000004: {
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    // On success with data, the comment popup is opened or refreshed; a failed
                    // request leaves the UI unchanged.
                    if (returnData.isSuccess()) {
                        XllNewsCommentBean bean = (XllNewsCommentBean) returnData.getObg();
                        if (bean.getResult() && null != bean.getData()) {
                            showNewsCommentPop(bean.getData());
                        } else {
                            ToastUtil.showShortToast(bean.getMessage());
                        }
                    }
                }
                break;
                case 2000005: {
                    // Hides the progress dialog shown by startHttpReplySomebody before checking
                    // the reply.
                    hideProgressDialog();
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        BaseResponse response = (BaseResponse) returnData.getObg();
                        if (response.isResult()) {
                            ToastUtil.showShortToast("添加评论成功");
                            // On success the popup input is closed and the tree is fetched again,
                            // which goes back through showNewsCommentPop.
                            activity.xllCommentPop.hideInput();
                            activity.getNewsTopicCommentTree();
                        } else {
                            ToastUtil.showShortToast(response.getMessage());
                        }
                    }
                }
                break;
                case 21000012: {
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        PropertyBaseBean bean = (PropertyBaseBean) returnData.getObg();
                        // Success closes the buyer dialog; a server-side failure shows a failure
                        // dialog and leaves the form open for another try.
                        if (bean.isResult()) {
                            ToastUtil.showShortToast(activity.mContext, "提交成功！");
                            activity.dismissBuyHouseDialog();
                        } else {
                            DialogUtils.showOperationFailedDialog(activity.mContext, bean.getMessage());
                        }
                    }
                }
                break;
                case 21000013: {
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    // The reply is read but produces no visible effect.
                    if (returnData.isSuccess()) {
                        PropertyBaseBean bean = (PropertyBaseBean) returnData.getObg();
                    }
                }
                break;
                case 125:
                    // Forwards an image-upload success to the open comment popup.
                    activity.xllCommentPop.uploadImageSuccess();
                    break;
                default:
                    break;
            }
        }
    }


}
