/*
 * Broadcast entry point for SIP registration. An intent that SdkInitializer treats as a retry only
 * initializes the SDK and starts the phone service. Other intents proceed only when the service is
 * ready, registration is idle and credentials exist; they attach the call and retry listeners,
 * then stop an active registration or start DomainResolveThread. Its RegisterTask posts back
 * through mainHandler to set the account config. ipAppendPort formats a host and port for a
 * transport.
 */
package com.jalnelix.sdk.sip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.valsaza.voip.sipenginev2.SipTransportType;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.LoginInfoStore;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.SipRuntime;
import com.jalnelix.sdk.SipRuntimeApi;
import com.jalnelix.sdk.TransportConfig;
import com.jalnelix.sdk.core.SdkInitializer;
import com.jalnelix.sdk.modelv2.LoginInfo;

import app.log.Logger2;

public class SipRegisterReceiver extends BroadcastReceiver {

    /**
     * DomainResolveThread posts its RegisterTask here to get back onto the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(final Context context, Intent intent) {

        // The retry intent always returns after this block, so registration needs a later
        // broadcast.
        if (SdkInitializer.isRetryIntent(intent)) {
            SdkInitializer.initialize(context);
            if (!JalneLixPhoneService.isReady()) {
                // Exceptions from starting the service are logged here and do not escape
                // onReceive.
                try {
                    JalneLixPhoneService.startService(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger2.debug("SipRegisterReceiver", "--- JalneLixPhoneService 正在启动");
            }
            return;
        }

        if (!JalneLixPhoneService.isReady()) {
            Logger2.debug("SipRegisterReceiver", "SipService Not Ready");
            JalneLixPhoneService.startService(context);
            return;
        }

        SipRuntimeApi api = SipRuntime.getDelegate();

        // Register in progress！
        RegisterState registerState = api.getRegisterState();
        // Registering and success are skipped to avoid duplicate attempts. tryRegister sets the
        // state to none before broadcasting, so its retries get past this check.
        if (registerState == RegisterState.registering || registerState == RegisterState.success) {
            Logger2.info("SipRegisterReceiver", "已经在注册中……");
            return;
        }

        // 请求信息有部分为null,则不会注册和监听
        LoginInfoStore infoStore = LoginInfoStore.getInstance();
        if (!infoStore.hasSipCredentials()) {
            Logger2.info("SipRegisterReceiver", "--- sipInfo in valid");
            return;
        }

        if (JalneLixPhoneService.isReady()) {
            // A new IncomingListener is created on every pass, but all instances forward to the
            // same static listener list.
            api.addCallStateListener(new IncomingListener());
            api.addRetryRegistrationListener(SipRegisterListener.INSTANCE);
        } else
            return;


        boolean registered = api.isRegistered();
        // An active registration is only stopped in this pass; no new resolution or config is
        // started.
        if (registered) {
            Logger2.info("SipRegisterReceiver", "SIP 刷新注册...");
            api.stopRegistration();
        } else {
            SipTransportType type = TransportConfig.getInstance().getTransportType();
            Logger2.info("SipRegisterReceiver", "SipTransportType " + type);
            LoginInfo.SipInfoData sipInfo = infoStore.getLoginInfo().getSdkInfo();
            Log.i("myinfo", " --- SipRegisterReceiver-sipServer,sip_register-11 --- " + sipInfo.sipDomain + ", ");
            // 解析SIP服务器域名
            DomainResolveThread workerThread = new DomainResolveThread(this, sipInfo, api);
            // The DNS lookup blocks, so it runs on its own thread and onReceive returns right
            // away.
            workerThread.start();
        }
    }

    /**
     * Picks the backup domain and slave port, or the resolved IP and primary port, for the given
     * transport. With UDP, resolvedIp "sip-a" and udpPort "5060", the result is "sip-a:5060". An
     * empty port gives "sip-a", and an empty host gives "". An unmatched transport leaves port
     * null, so only the host is returned.
     */
    public String ipAppendPort(boolean useFallbackDomain, SipTransportType type, LoginInfo.SipInfoData sipInfo, String resolvedIp, String fallbackDomain) {
        String ip = useFallbackDomain ? fallbackDomain : resolvedIp;
        // 拼接端口
        String port = null;
        if (SipTransportType.UDP.equals(type)) {
            port = useFallbackDomain ? sipInfo.udpPortSlave : sipInfo.udpPort;
        } else if (SipTransportType.TCP.equals(type)) {
            port = useFallbackDomain ? sipInfo.tcpPortSlave : sipInfo.tcpPort;
        } else if (SipTransportType.TLS.equals(type)) {
            // TLS reads the tlspPort and tlspPortSlave fields.
            port = useFallbackDomain ? sipInfo.tlspPortSlave : sipInfo.tlspPort;
        }
        String sipServer = "";
        if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port)) {
            sipServer = String.format("%s:%s", ip, port);
        } else if (!TextUtils.isEmpty(ip) && TextUtils.isEmpty(port)) {
            sipServer = String.format("%s", ip);
        } else if (TextUtils.isEmpty(ip)) {
            sipServer = "";
        }
        return sipServer;
    }

}
