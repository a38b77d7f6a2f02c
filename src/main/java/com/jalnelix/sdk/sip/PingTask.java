/*
 * Runs on an io scheduler thread started by SipRegisterListener.tryRegister. It pings the stored
 * SIP domain, then resolves that domain and logs the address. Both branches clear the owner's
 * pinging flag, which lets a later tryRegister schedule another run.
 */
package com.jalnelix.sdk.sip;

import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.LoginInfoStore;
import com.jalnelix.sdk.modelv2.LoginInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

class PingTask implements Runnable {

    final SipRegisterListener owner;

    PingTask(SipRegisterListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String host = null;
        LoginInfo.SipInfoData sipInfoData = LoginInfoStore.getInstance().getLoginInfo().getSdkInfo();
        if (sipInfoData != null) {
            // The first getSdkInfo result was only used for the null check; the domain is read
            // from a second call.
            host = LoginInfoStore.getInstance().getLoginInfo().getSdkInfo().getSipDomain();
        }
        if (!TextUtils.isEmpty(host)) {

            try {
                // The flag is set again here even though tryRegister already set it before
                // scheduling this task.
                owner.pinging = true;
                // The boolean result is ignored, and the DNS lookup below runs whether or not the
                // ping succeeded.
                SipRegisterListener.pingHost(host);

                InetAddress address = null;
                try {// 域名解析到ip地址
                    address = InetAddress.getByName(host);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                if (address != null) {
                    String ip = address.getHostAddress();
                    Log.e("SipRegisterListener", "find ip : " + ip);
                } else {
                    Log.e("SipRegisterListener", host + " host no find");
                }

            } catch (Exception e) {
                Log.e("SipRegisterListener", "ping failure: " + e.getMessage());
            } finally {
                // The finally block resets the flag even when the ping or logging throws.
                owner.pinging = false;
            }
        } else {
            owner.pinging = false;
        }
    }
}
