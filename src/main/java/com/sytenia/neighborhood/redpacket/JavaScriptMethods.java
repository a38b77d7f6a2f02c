/*
 * A bridge object whose @JavascriptInterface methods a web page calls to reach native features:
 * Alipay authorization, giving up a red packet, sharing, saving an image, starting the red-packet
 * service, picking photos and closing or reloading the page. The WebView runs these methods on a
 * background thread, so UI work goes through mHandler. Network calls are built by
 * JsonThreadFactory and run with activity.startHttpThread. Results that the host screen must act
 * on go to mHandler as Messages, with codes 1030002 for authorization and 1030003 for giving up a
 * packet.
 */
package com.sytenia.neighborhood.redpacket;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.ICallBack;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.ShareBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.redpacket.ZFBAuthInfo;
import com.sytenia.neighborhood.myservice.bean.RefreshQuesList;
import com.sytenia.neighborhood.utils.ShareManager;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JavaScriptMethods {

    /**
     * Receives result Messages and the Runnables that show toasts; they run on the thread that
     * owns its Looper.
     */
    private Handler mHandler;
    private BaseActivity activity;
    private WebView mWebView;
    /**
     * Used only by reloadNeighbourShop to open the same page again.
     */
    private String mUrl;

    public JavaScriptMethods(BaseActivity activity, Handler handler, WebView webView, String url) {
        this.activity = activity;
        this.mHandler = handler;
        this.mWebView = webView;
        this.mUrl = url;
    }

    /**
     * h5请求支付宝授权信息
     */
    @JavascriptInterface
    public void getZfbOpenAuth(String aliUserId) {

        // Both callbacks below hide the dialog, so it closes whether the request succeeds or
        // fails.
        activity.showProgressDialog();

        JsonThread jsonThread = JsonThreadFactory.getZFBAuthInfoThread(activity.getRequestQueue(), aliUserId, new ICallBack<ZFBAuthInfo>() {
            @Override
            public void onSuccess(final ZFBAuthInfo info) {

                activity.hideProgressDialog();
                if (info.isResult()) {//获取授权信息成功，调用支付宝授权
                    // authV2 blocks until the Alipay flow ends, so it runs on its own new thread
                    // instead of the callback thread.
                    Runnable authRunnable = new Runnable() {
                        @Override
                        public void run() {
                            AuthTask authTask = new AuthTask(activity);
                            Map<String, String> result = authTask.authV2(info.getData(), true);
                            Message msg = new Message();
                            // The handler owner matches this code and gets the raw Alipay result
                            // map as msg.obj.
                            msg.what = 1030002;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                } else {
                    // When the server refuses, its own message is shown as the toast text.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShortToast(activity, info.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onFail() {
                activity.hideProgressDialog();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast(activity, "获取授权信息失败");
                    }
                });
            }
        });
        activity.startHttpThread(jsonThread);
    }

    /**
     * h5请求放弃红包
     */
    @JavascriptInterface
    public void cancelRedPacket(String rpId) {

        JsonThread jsonThread = JsonThreadFactory.getCancelRedPacketThread(activity.getRequestQueue(), rpId, new ICallBack<PropertyBaseBean>() {
            @Override
            public void onSuccess(PropertyBaseBean obj) {
                // Only a successful result reaches the handler; a false result gives no message
                // and no toast.
                if (obj.isResult()) {
                    Message msg = new Message();
                    msg.what = 1030003;
                    msg.obj = obj;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onFail() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast(activity, "放弃失败");
                    }
                });
            }
        });

        activity.startHttpThread(jsonThread);
    }

    /**
     * h5分享
     *
     * @param str 分享数据
     */
    @JavascriptInterface
    public void neighbor_h5CallNativeShare(String str) {

        // A null or empty string does nothing, and any parse or share exception is caught and only
        // printed.
        if (!TextUtils.isEmpty(str)) {
            try {
                ShareBean shareBean = JSON.parseObject(str, ShareBean.class);
                // Without a logo, the overload that takes no image argument is used.
                if (TextUtils.isEmpty(shareBean.getLogo())) {
                    ShareManager.share(activity, shareBean.getTitle(), shareBean.getLink(), shareBean.getDetail(), null, null);
                } else {
                    ShareManager.share(activity, shareBean.getTitle(), shareBean.getLink(), shareBean.getLogo(), shareBean.getDetail(), null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void neighbor_callNativeSaveImage(String str) {


        if (!TextUtils.isEmpty(str)) {
            File parentFilter = new File(FileUtil.Companion.getInstance().getImageDirPath(NeighborApplication.getInstance()));
            if (!parentFilter.exists()) {
                parentFilter.mkdirs();
            }
            // The file name is unique per millisecond, in the form pic<millis>.png under the app
            // image folder.
            String imgSavePath = parentFilter + File.separator + "pic" + System.currentTimeMillis() + ".png";

            // The input must be a data URI of the form "data:image/png;base64,<data>"; the text
            // after the first comma is decoded. The split and the decode sit outside the try
            // block.
            String base64Data = str.split(",")[1];
            byte[] bitmapArray = Base64.decode(base64Data, Base64.DEFAULT);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(imgSavePath);
                out.write(bitmapArray);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShortToast(NeighborApplication.getInstance(), "保存失败");
                // On a write failure the method returns here, so neither the success toast nor the
                // media scan runs.
                return;
            }
            ToastUtil.showShortToast(NeighborApplication.getInstance(), "保存成功");

            // Tells the media scanner about the new file so gallery apps can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(imgSavePath));
            intent.setData(uri);
            activity.sendBroadcast(intent);
        }
    }

    /**
     * 开启红包服务
     */
    @JavascriptInterface
    public void openRedPacket() {
        StaticMethod.startDetectRPService(activity, false, "1");
        // Subscribers to RefreshQuesList are told to refresh after the service is started.
        EventBus.getDefault().post(new RefreshQuesList());
    }

    /**
     * 打开图库
     */
    @JavascriptInterface
    public void openPhoto(int maxNum) {
        ((WebViewActivity) activity).openFileChooseProcess(maxNum);

    }

    /**
     * 重新打开物业商城
     */
    @JavascriptInterface
    public void reloadNeighbourShop() {
        // Opens a fresh WebViewActivity on the same URL and then closes this one, so the shop
        // reloads on a new screen.
        WebViewActivity.start(activity, mUrl, "", "0", "物业商城", false);
        activity.finish();
    }

    /**
     * 关闭activity
     */
    @JavascriptInterface
    public void stopWebActivity(){
        if(activity != null){
            activity.finish();
        }
    }
}
