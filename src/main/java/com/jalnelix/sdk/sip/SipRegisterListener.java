/*
 * Singleton retry controller. A 503 or 408 registration failure sends message 0 to
 * RegisterHandler, whose cycle ends in tryRegister. The first five tryRegister calls reset the
 * transport, mark the state none and broadcast a retry to SipRegisterReceiver, counting each call.
 * The next call resets the counter, pauses registration and starts a PingTask. The pinging flag
 * lets only one PingTask be scheduled at a time.
 */
package com.jalnelix.sdk.sip;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valsaza.voip.sipenginev2.SipProfile;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.LoginInfoStore;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.SipRuntime;
import com.jalnelix.sdk.SipRuntimeApi;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.utils.Utils;

import app.log.Logger2;

import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicInteger;

public class SipRegisterListener implements JalneLixPhoneContract.RetryRegistrationListener {
    /**
     * The same instance is added by SipRegisterReceiver on every pass, so its counter survives
     * across broadcasts.
     */
    public static final SipRegisterListener INSTANCE = new SipRegisterListener();

    // 最大重试注册次数
    private static final int MAX_RETRY_COUNT = 5;
    // 重试注册计数器
    private AtomicInteger retryCount = new AtomicInteger();
    /**
     * Bound to the main looper, so handleMessage and the tryRegister it calls run on the main
     * thread.
     */
    Handler handler = new RegisterHandler(this, Looper.getMainLooper());
    /**
     * Volatile because PingTask clears it on an io thread while tryRegister reads it on the main
     * thread.
     */
    volatile boolean pinging = false;

    /**
     * Blocks until the ping process exits and returns true only when its exit status is 0. The -c
     * 3 and -w 5 options ask for three probes within a five-second deadline.
     */
    static boolean pingHost(String domain) {
        String result = null;
        boolean isConnected = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ping -c 3 -w 5 " + domain);// ping3次
            // 读取ping的内容，可不加。
            if (Logger2.debugEnabled) {
                InputStream input = process.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(input));
                StringBuffer stringBuffer = new StringBuffer();
                String content = "";
                while ((content = in.readLine()) != null) {
                    stringBuffer.append(content);
                }
                Logger2.info("SipRegisterListener", "result content : " + stringBuffer.toString());
            }

            // ping的状态
            int status = process.waitFor();
            if (status == 0) {
                result = "successful~";
                isConnected = true;
            } else {
                result = "failed~ cannot reach the IP address";
            }
        } catch (IOException e) {
            result = "failed~ IOException " + e.getMessage();
        } catch (InterruptedException e) {
            result = "failed~ InterruptedException";
        } finally {
            Log.e("SipRegisterListener", "ping result = " + result);
        }
        return isConnected;
    }

    @Override
    public void OnRegistrationCleared(Context context, SipProfile sipProfile) {
    }

    @Override
    public void OnRegistrationProgress(Context context, SipProfile sipProfile) {
    }

    @Override
    public void OnRegistrationSuccess(Context context, SipProfile sipProfile) {
    }

    @Override
    public void OnRegistrationFailed(Context context, SipProfile sipProfile, int errorCode, String errorString) {
        Log.e("SipRegisterListener", "注册失败,code=" + errorCode + ",reason=" + errorString);
        // Only 503 and 408 trigger a retry; other codes are just logged.
        if (503 == errorCode || 408 == errorCode) {
            if (JalneLixPhoneService.isReady()) {
                // 注册失败, 执行重新注册
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    final void tryRegister(Context context) {
        // sip服务没有准备就绪！
        if (!JalneLixPhoneService.instance().sipHandler.isReady()) {
            return;
        }
        SipRuntimeApi api = SipRuntime.getDelegate();
        Log.e("SipRegisterListener", String.format("tryRegisterSip c[%d] isReady[%b]", retryCount.get(), JalneLixPhoneService.isReady()));
        // 重试注册
        if (JalneLixPhoneService.isReady() && retryCount.get() < MAX_RETRY_COUNT) {
            JalneLixPhoneService.instance().printlnServiceInfo();
            api.ResetTransport();
            api.setRegisterState(RegisterState.none);
            Intent intent = new Intent(context, SipRegisterReceiver.class);
            intent.putExtra("sip_register", "retry");
            Utils.sendBroadcast(context, intent);
            retryCount.addAndGet(1);
        } else if (JalneLixPhoneService.isReady()) {
            retryCount.set(0);
            JalneLixPhoneService.instance().printlnServiceInfo();
            String callerId = LoginInfoStore.getInstance().getSipUsername();
            api.setCallerId(callerId);

            // Pausing happens before the pinging check, so it still runs when a ping is already in
            // flight.
            api.pauseRegistration();

            if (pinging) {
                return;
            }
            Log.i("SipRegisterListener", "start ping sip domain");
            // Set on the main thread before scheduling, so a second call arriving before PingTask
            // starts returns at the check above.
            pinging = true;
            // The ping blocks for up to several seconds, so it runs on the RxJava io scheduler
            // instead of the main thread.
            Schedulers.io().scheduleDirect(new PingTask(this));
        }
    }

    public void resetRetryCount() {
        retryCount.set(0);
    }
}
