/*
 * Runs on the main thread once DomainResolveThread finishes. It builds the account config from
 * that thread's results and the stored credentials, then hands it to the runtime.
 */
package com.jalnelix.sdk.sip;

import com.valsaza.voip.sipenginev2.SipTransportType;
import com.jalnelix.sdk.TransportConfig;
import com.jalnelix.sdk.sip2.SipAccountConfig;

class RegisterTask implements Runnable {

    final DomainResolveThread thread;

    RegisterTask(DomainResolveThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        SipTransportType type = TransportConfig.getInstance().getTransportType();
        // The backup domain replaces the IP when the lookup failed. If neither field was set, null
        // is passed.
        String serverAddress = thread.useFallback ? thread.fallbackDomain : thread.resolvedIp;
        // The credentials come from the same SipInfoData that was resolved.
        SipAccountConfig accountConfig = new SipAccountConfig.Builder(thread.sipInfo.sipNo, thread.sipInfo.sipPassword)
                .setServerAddress(serverAddress) // 设置sip register服务器地址
                .setEnableSrtp(!"0".equals(thread.sipInfo.rtcpFb))// 设置srtp服务
                .setTransportType(type) // 设置连接方式
                .build();
        thread.manager.setAccountConfig(accountConfig);
    }

}
