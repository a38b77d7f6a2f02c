/*
 * Looks up the SIP domain's addresses on a background thread and picks one at random. If the
 * lookup throws, it records the backup domain instead. It then posts a RegisterTask to the
 * receiver's main-thread handler, and that task reads the three public fields.
 */
package com.jalnelix.sdk.sip;

import android.text.TextUtils;

import com.jalnelix.sdk.SipRuntimeApi;
import com.jalnelix.sdk.modelv2.LoginInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Random;

class DomainResolveThread extends Thread {
    final SipRegisterReceiver receiver;
    final LoginInfo.SipInfoData sipInfo;
    final SipRuntimeApi manager;

    /**
     * Stays null when sipDomain is empty or the lookup fails, and RegisterTask then passes that
     * null on as the server address.
     */
    public String resolvedIp = null;
    public String fallbackDomain = null;
    public boolean useFallback = false;

    DomainResolveThread(SipRegisterReceiver receiver, LoginInfo.SipInfoData sipInfo, SipRuntimeApi manager) {
        this.receiver = receiver;
        this.sipInfo = sipInfo;
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            // 通过解析 sipserver得到ip地址
            if (!TextUtils.isEmpty(sipInfo.sipDomain)) {
                InetAddress[] allByName = InetAddress.getAllByName(sipInfo.sipDomain);
                if (allByName.length > 0) {
                    // 主服务器地址解析成功
                    Random random = new Random();
                    random.setSeed(System.currentTimeMillis());
                    // nextInt(length) gives an index in 0..length-1. With three addresses it
                    // returns 0, 1 or 2, so repeated runs may register against different servers.
                    int i = random.nextInt(allByName.length);
                    resolvedIp = allByName[i].getHostAddress();
                }
            }
        } catch (UnknownHostException e) {
            // Only UnknownHostException is caught. When sipDomainSlave is empty, neither fallback
            // field is set.
            e.printStackTrace();
            // 设置备用域名
            if (!TextUtils.isEmpty(sipInfo.sipDomainSlave)) {
                fallbackDomain = sipInfo.sipDomainSlave;
                useFallback = true;
            }
        }
        // The post is outside the try block, so RegisterTask runs on the main thread even when
        // resolution produced nothing.
        receiver.mainHandler.post(new RegisterTask(this));
    }
}
