package com.sytenia.neighborhood.utils;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.Serializable;

/** Tells the user how a WeChat share ended; WXEntryActivity registers it while it is open. */
public class WXShare {
    private static final WXShare INSTANCE = new WXShare();
    private boolean registered;

    public static WXShare getInstance() {
        return INSTANCE;
    }

    /** The part of a WeChat reply that travels in the "result" extra. */
    public static class Response implements Serializable {
        public final int errCode;
        public final String errStr;
        public final int type;

        public Response(BaseResp resp) {
            errCode = resp.errCode;
            errStr = resp.errStr;
            type = resp.getType();
        }
    }

    public void register() {
        registered = true;
    }

    public void unregister() {
        registered = false;
    }

    /** Share replies only (not pay or mini-program ones) produce a toast. */
    public void onShareResponse(Intent intent) {
        if (!registered) return;
        Response r = (Response) intent.getSerializableExtra("result");
        if (r == null || r.type != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) return;
        if (r.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showShortToast("分享成功");
        } else if (r.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.showShortToast("分享已取消");
        } else {
            ToastUtil.showShortToast("分享失败");
        }
    }
}
