/*
 * Bridge object exposed to a WebView's JavaScript. Pages call postMessage with a JSON string,
 * which is parsed into an H5Obj on the supplied handler's thread and routed by its event name to
 * native actions: routing to an activity, sharing, paying, showing or hiding the right-hand title
 * text, and returning user info. Replies go back through responseJsMethod, which calls
 * window.nthb.responseJs with the page's callback id, while callJsMethod calls window.nthb.callJs
 * for events that native code starts. Routing and user info are served only while the WebView's
 * current page has the same scheme and host as the url given to the constructor.
 */
package com.sytenia.neighborhood.redpacket;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.MyActivityManage;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.education.EducationMainActivity;
import com.sytenia.neighborhood.model.H5Obj;
import com.sytenia.neighborhood.model.H5PayBean;
import com.sytenia.neighborhood.model.H5Response;
import com.sytenia.neighborhood.model.H5TextBean;
import com.sytenia.neighborhood.model.H5UserInfoBean;
import com.sytenia.neighborhood.model.ShareBean;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.pay.CoursePayInfo;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.SelectPayWayActivity;
import com.sytenia.neighborhood.utils.GLog;
import com.sytenia.neighborhood.utils.LogUtil;
import com.sytenia.neighborhood.utils.ShareManager;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class H5JavaScriptMethods {

    private final BaseActivity activity;
    /**
     * The origin reference for isSameOriginPage; a null value makes every origin check fail.
     */
    private String mUrl;
    /**
     * WebView invokes JavascriptInterface methods on a background thread, and the views and
     * activity touched here belong to the UI thread. For that reason work is posted to this
     * handler, which is expected to run on the main looper.
     */
    private final Handler mHandler;
    private final WebView mWebView;

    public H5JavaScriptMethods(BaseActivity activity, Handler handler, WebView webView, String url) {
        this.activity = activity;
        this.mHandler = handler;
        this.mWebView = webView;
        this.mUrl = url;
    }


    /**
     * Parsing happens inside the posted runnable. Any exception from parsing or dispatch is
     * printed and swallowed, so a malformed message only loses that one event.
     */
    @JavascriptInterface
    public void postMessage(final String params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    H5Obj h5Obj = JSON.parseObject(params, new TypeReference<H5Obj>() {
                    });
                    dispatchH5Event(h5Obj);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    private void responseJsMethod(String callbackId, String callbackParams) {
        // callbackParams is inserted without quotes, so it must already be a JSON literal. For
        // example, id cb1 with params {"a":1} gives
        // javascript:window.nthb.responseJs("cb1",{"a":1}).
        String javascript = String.format("javascript:window.nthb.responseJs(\"%s\",%s)", callbackId, callbackParams);
        GLog.i("callJsMethod method=%s,params=%s", callbackId, callbackParams);
        GLog.i("javascript=%s", javascript);
        // evaluateJavascript exists only from KitKat on; older versions run the script by loading
        // it as a javascript: URL and get no return value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(javascript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    GLog.i("onReceiveValue=%s", value);
                }
            });
        } else {
            mWebView.loadUrl(javascript);
        }
    }


    private void callJsMethod(String callbackId, String callbackParams) {
        // Unlike responseJsMethod, both arguments are wrapped in quotes, so the params reach
        // JavaScript as a string; showRightText's click gives callJs("toHistoryPage","").
        String javascript = String.format("javascript:window.nthb.callJs(\"%s\",\"%s\")", callbackId, callbackParams);
        GLog.i("callJsMethod method=%s,params=%s", callbackId, callbackParams);
        GLog.i("javascript=%s", javascript);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(javascript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    GLog.i("onReceiveValue=%s", value);
                }
            });
        } else {
            mWebView.loadUrl(javascript);
        }
    }

    private void dispatchH5Event(H5Obj obj) {
        // Messages without an event name are dropped, and names missing from the switch have no
        // effect. Only Pay.pay and User.getUserInfo reply to the page with the cbid.
        if (obj == null || TextUtils.isEmpty(obj.getHtnEN())) {
            return;
        }
        LogUtil.d("dispatchH5Event=" + obj);
        switch (obj.getHtnEN()) {
            case "App.router":
                openNativePage(obj.getParams());
                break;
            case "App.shareLessonDetail":
                shareLessonDetail(obj.getParams());
                break;
            case "App.tokenInvalidToLogin":
                tokenInvalidToLogin();
                break;
            case "Pay.pay":
                nativePay(obj.getParams(), obj.getCbid());
                break;
            case "Container.showRightText":
                showRightText(obj.getParams(),obj.getCbid());
                break;
            case "Container.hideRightText":
                hideRightText(obj.getParams(), obj.getCbid());
                break;
            case "User.getUserInfo":
                responseUserInfo(obj.getCbid());
                break;
            case "shareLessonDetail":
                // String.valueOf turns null params into "null", which is not empty, so it reaches
                // the parse inside onShare's try block.
                onShare(String.valueOf(obj.getParams()));
                break;
        }
    }

    private void hideRightText(String params, String cbid) {
        LogUtil.d(params);
        try{
            // Looks up the view in the hosting activity's layout; an activity without
            // tv_right_text returns null and nothing changes. INVISIBLE keeps the view's layout
            // space, and removing the listener stops a later tap from calling the page.
            TextView textView = (TextView) activity.findViewById(R.id.tv_right_text);
            if(textView!=null){
                textView.setVisibility(View.INVISIBLE);
                textView.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showRightText(String params, String cbid) {
        LogUtil.d(params);
        if (!TextUtils.isEmpty(params)) {
            try {
                H5TextBean shareBean = JSON.parseObject(params, H5TextBean.class);
                TextView textView = (TextView) activity.findViewById(R.id.tv_right_text);
                if(textView!=null){
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(shareBean.getText());
                    // A tap calls the page's callJs with the event toHistoryPage; the cbid from
                    // the original message is not used.
                    textView.setOnClickListener(v -> {
                        callJsMethod("toHistoryPage", "");
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求客户端打开支付界面
     *
     * @param params 支付参数 json
     * @param cbid   回调 id
     */
    private void nativePay(final String params, String cbid) {
        LogUtil.d(params);
        if (!TextUtils.isEmpty(params)) {
            try {
                H5PayBean payBean = JSON.parseObject(params, H5PayBean.class);
                // The lambda runs when SelectPayWayActivity reports back. It shows a toast and
                // replies under the same cbid with type "0" for Alipay or "1" for any other pay
                // way, and result 1 or 0; a successful non-Alipay payment gives type "1" with
                // result 1.
                SelectPayWayActivity.start(activity, new CoursePayInfo(payBean.getApplyId(), payBean.getAmount(), payBean.getDisableTypes()), (payWay, isSuccess, code, message) -> {
                    ToastUtil.showShortToast(activity, isSuccess ? "支付成功" : "支付失败");
                    int resultCode = isSuccess ? 1 : 0;
                    String type = payWay == PayWay.ZHI_FU_BAO ? "0" : "1";
                    H5PayBean.H5PayResBean resBean = new H5PayBean.H5PayResBean(type, resultCode);
                    responseJsMethod(cbid, JSONObject.toJSONString(new H5Response(resBean)));
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 分享该课程
     */
    private void shareLessonDetail(String params) {
        // Shows a toast naming the event before sharing. When a logo is present it goes to the
        // share overload that takes one; otherwise the overload without it is used.
        ToastUtil.showLongToast(activity, "shareLessonDetail");
        if (!TextUtils.isEmpty(params)) {
            try {
                ShareBean shareBean = JSON.parseObject(params, ShareBean.class);
                if (!TextUtils.isEmpty(shareBean.getLogo())) {
                    ShareManager.share(activity, shareBean.getTitle(), shareBean.getLink(), shareBean.getLogo(), shareBean.getDetail(), null,null);
                } else {
                    ShareManager.share(activity, shareBean.getTitle(), shareBean.getLink(), shareBean.getDetail(), null,null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void openNativePage(String params) {
        // Routing is refused after the page has navigated to another origin, because the page
        // supplies the target class name.
        if (!isSameOriginPage()) {
            return;
        }
        try {
            Gson gson = new GsonBuilder().create();
            H5Obj.TargetClz targetClz = gson.fromJson(params, H5Obj.TargetClz.class);
            Intent intent = new Intent();
            setIntentParams(intent, gson, targetClz.getParams());
            // setClassName with a Context uses this app's package, so only activities in this app
            // can be targeted. The availability check skips names that do not resolve instead of
            // throwing.
            intent.setClassName(activity, targetClz.getTargetClass());
            if (Utils.isIntentAvailable(activity, intent)) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setIntentParams(Intent intent, Gson gson, String paramsJson) {
        if (TextUtils.isEmpty(paramsJson)) {
            return;
        }
        // Only top-level primitive values become extras; arrays, objects and JSON null are skipped
        // without a log. Numbers are narrowed with getAsInt, so 2.5 arrives as the int 2.
        JsonObject jsonObject = gson.fromJson(paramsJson, JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            String key = entry.getKey();
            JsonElement jsonElement = entry.getValue();
            if (jsonElement.isJsonPrimitive()) {
                JsonPrimitive jsonPrimitive = jsonElement.getAsJsonPrimitive();
                if (jsonPrimitive.isString()) {
                    intent.putExtra(key, jsonPrimitive.getAsString());
                } else if (jsonPrimitive.isNumber()) {
                    intent.putExtra(key, jsonPrimitive.getAsInt());
                } else if (jsonPrimitive.isBoolean()) {
                    intent.putExtra(key, jsonPrimitive.getAsBoolean());
                } else {
                    LogUtil.d("galaxy", "can't set js params, only support primitive value for now !! key = " + key);
                }
            }
        }
    }

    private void onShare(String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                ShareBean shareBean = JSON.parseObject(params, ShareBean.class);
                if (!TextUtils.isEmpty(shareBean.getLogo())) {
                    ShareManager.share(activity, shareBean.getTitle(), shareBean.getLink(), shareBean.getLogo(), shareBean.getDetail(), null, null);
                } else {
                    ShareManager.share(activity, shareBean.getTitle(), shareBean.getLink(), shareBean.getDetail(), null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void toChildMonitor() {
        Intent intent = new Intent(activity, EducationMainActivity.class);
        // Starts EducationMainActivity through StaticMethod.startActivity, not
        // activity.startActivity.
        StaticMethod.startActivity(activity, intent);
    }

    private void tokenInvalidToLogin() {
        // Hands token expiry to MyActivityManage with false; no reply is sent to the page.
        MyActivityManage.tokenInvalid(false);
    }

    private boolean isSameOriginPage() {
        String currentUrl = mWebView.getUrl();
        if (mUrl == null || currentUrl == null) {
            return false;
        }
        Uri origin = Uri.parse(mUrl);
        Uri current = Uri.parse(currentUrl);
        return origin.getHost() != null && origin.getHost().equalsIgnoreCase(current.getHost())
                && TextUtils.equals(origin.getScheme(), current.getScheme());
    }

    private void responseUserInfo(String cbid) {
        if (!isSameOriginPage()) {
            return;
        }
        // The user name and token are sent only to same-origin pages, wrapped by H5Response and
        // returned under the page's cbid.
        User user = NeighborApplication.getInstance().getUser_2();
        H5Response response = new H5Response(new H5UserInfoBean(user.getUsername(), user.getToken()));
        responseJsMethod(cbid, response.getResJson());
    }

}
