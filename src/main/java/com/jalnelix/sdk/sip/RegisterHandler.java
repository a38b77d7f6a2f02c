/*
 * Main-looper handler that drives a two-step re-registration. Message 0 turns registration off and
 * schedules message 1 after 1.5 s. Any other message turns registration on and calls tryRegister.
 * The retrying flag makes message 0 a no-op while a cycle is pending. Each step does nothing when
 * the service or SIP handler is not ready or the network is down.
 */
package com.jalnelix.sdk.sip;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.SipRuntime;
import com.jalnelix.sdk.SipRuntimeApi;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.utils.NetWorkUtils;

class RegisterHandler extends Handler {
    /**
     * Read and written only in handleMessage, which runs on the main looper.
     */
    boolean retrying = false;

    final SipRegisterListener owner;

    RegisterHandler(SipRegisterListener owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!JalneLixPhoneService.isReady()) {
            // The message is dropped here; nothing reschedules it.
            return;
        }
        SipRuntimeApi api = SipRuntime.getDelegate();
        // 延迟注册
        if (msg.what == 0 && !retrying) {
            // sip服务就绪时, 注册状态更新为不注册状态
            if (JalneLixPhoneService.instance().sipHandler.isReady()) {
                // network check
                if (NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getAppContext())) {
                    // Set only after every check passes. If one fails, retrying stays false, so
                    // the next message 0 from OnRegistrationFailed can start a cycle.
                    retrying = true;
                    // 请求关闭sip注册
                    boolean registerEnabled = false;
                    api.setRegisterEnabled(registerEnabled);
                    // 关闭等待时间
                    int closeTimeout = 1500;
                    // 1.5s后延迟重新注册
                    owner.handler.sendEmptyMessageDelayed(1, closeTimeout);
                }
            }
        } else {
            // Cleared before the checks, so a failed check still unblocks the next message 0.
            retrying = false;
            // 延迟注册网络检测
            if (JalneLixPhoneService.instance().sipHandler.isReady()) {
                // 检测网络,请求开启sip注册
                if (NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getAppContext())) {
                    boolean registerEnabled = true;
                    api.setRegisterEnabled(registerEnabled);
                    // 尝试注册 send register broadcast
                    owner.tryRegister(JalnelixSDKManager.getAppContext());
                }
            }
        }
    }
}
