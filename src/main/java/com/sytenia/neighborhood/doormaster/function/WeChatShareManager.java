/*
 * Wraps the WeChat open SDK to send plain text into a WeChat chat. getInstance builds one shared
 * instance, whose constructor creates the API object. It registers the app id when WeChat is
 * installed and otherwise shows a toast. startWeChatTextShare then sends a text request through
 * that API.
 */
package com.sytenia.neighborhood.doormaster.function;

import android.content.Context;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享管理类，目前只有一个文本分享功能<br>
 */
public class WeChatShareManager {
    /**
     * Created by the first getInstance call. Later calls return the same object and ignore their
     * context argument.
     */
    private static WeChatShareManager mInstance;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private Context mContext;
    /**
     * 微信分享抽象类
     */
    private IWXAPI mWxApi;

    private WeChatShareManager(Context context) {
        mContext = context;
        initWeChatShare(context);
    }

    /**
     * 获得微信分享的管理类对象
     * @param context
     * @return
     */
    public static WeChatShareManager getInstance(Context context){
        if(mInstance==null){
            mInstance = new WeChatShareManager(context);
        }
        return mInstance;
    }

    /**
     * 获得伟xin分享抽象类对象,同时判断微信是否安装，若未安装提示用户先安装。
     * @param context
     */
    private void initWeChatShare(Context context) {
        if(mWxApi==null) {
             mWxApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        }
        // When WeChat is missing the app id is not registered, but mWxApi is still set, so later
        // share calls still reach sendReq.
        if(mWxApi.isWXAppInstalled()){
            mWxApi.registerApp(APP_ID);//将应用的appId注册到微信
        }else{
            ToastUtil.showShortToast(mContext,R.string.install_wx_first);
        }
    }

    /**
     * 微信文本分享
     */
    public void startWeChatTextShare(String content){
        WXTextObject textObject = new WXTextObject();
        textObject.text = content;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = content;


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("textshare");
        req.message = msg;
        // WXSceneSession targets a single chat session as the destination.
        req.scene = SendMessageToWX.Req.WXSceneSession ;
        //调用api接口发送数据到微信
        mWxApi.sendReq(req);
    }

    /**
     * 构造一个唯一标识
     * @param type
     * @return
     */
    private String buildTransaction(String type) {
        // Appends the current millisecond time to the type, so "textshare" at time 1234 gives
        // "textshare1234". A null type yields the time alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type +
                System.currentTimeMillis();
    }
}
