/*
 * Runs a started Android service that keeps an MQTT push client alive, ties SIP registration to
 * network connectivity, and turns push messages into call events or app broadcasts. onCreate wires
 * the push client, a connectivity receiver and the SIP presenter from SipRuntime, and onDestroy
 * tears them down in reverse. Incoming MQTT messages are moved to the main thread and go first to
 * dispatchBusinessPush; only makeCall and hangUpCall reach the call logic in handleMqttMessage,
 * which reads and writes the shared JalneLixPhoneCallInfo singleton before notifying the call
 * view. Most public methods forward to contract.getConfig() and return a neutral value while no
 * presenter exists.
 */
package com.jalnelix.sdk;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import androidx.core.app.NotificationCompat;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.contract.CallController;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.contract.PhonePresenter;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.SdkInitializer;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.model.PushInfoData;
import com.jalnelix.sdk.sip.SipListener;
import com.jalnelix.sdk.sip2.VideoSize;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;
import com.google.gson.Gson;

import app.log.Logger2;
import app.mqtt.MqttApi;
import app.mqtt.MqttControl;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MQTT listener for the push client it creates, so connectionLost, messageArrived and
 * deliverComplete below are invoked by that client.
 */
public class JalneLixPhoneService extends Service implements MqttApi.MqttListener {

    /**
     * Set by stopService just before the stop request and read only by printlnServiceInfo, which
     * reports it in seconds.
     */
    static long stopTime;

    /**
     * Published in onCreate after the handler exists and cleared in onDestroy, so it is non-null
     * only while the service is alive.
     */
    private static JalneLixPhoneService serviceInstance;

    /**
     * Throws a RuntimeException before onCreate has run or after onDestroy; callers that cannot be
     * sure should test isReady first.
     */
    public static JalneLixPhoneService instance() {
        if (serviceInstance != null) {
            return serviceInstance;
        } else {
            throw new RuntimeException("the_service_instance_ not instanciated yet");
        }
    }

    public static boolean isReady() {
        return serviceInstance != null;
    }


    /**
     * startTime is recorded after startService returns, not when the service is created; onCreate
     * logs the elapsed milliseconds since it.
     */
    static long startTime;
    static long destroyTime;

    /**
     * Any Throwable from startService is caught and logged with the SDK level, for example when
     * the platform refuses a background start, and startTime is still recorded.
     */
    public static void startService(Context context) {
        Intent service = new Intent(context, JalneLixPhoneService.class);
        try {
            context.startService(service);
        } catch (Throwable e) {
            Log.e("JalneLix","start exception "+ e.getMessage() + ", version = "+Build.VERSION.SDK_INT);
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O){
            }
        }
        startTime = System.currentTimeMillis();
    }


    /**
     * Initializes the SDK with the given context before asking the platform to stop the service; a
     * failing stop request is only printed.
     */
    public static void stopService(Context context) {
        SdkInitializer.initialize(context);
        stopTime = System.currentTimeMillis();
        Intent service = new Intent(context, JalneLixPhoneService.class);
        try {
            context.stopService(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created lazily by initContract and never reset, so it is null only until the first
     * initContract call.
     */
    PhonePresenter contract;

    /**
     * Binding is not supported; the service is used only through startService and the static
     * instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private NetworkChangeReceiver networkReceiver;
    private MqttApi pushCenter;


    /**
     * Main-looper handler that messageArrived uses to move push handling onto the main thread.
     */
    private Handler handler;


    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("JalneLix.PhoneService", "onCreate time : " + (System.currentTimeMillis() - startTime));
        // The push client is handed to TopicManager so that subscribe and unsubscribe calls made
        // later in dispatchBusinessPush go through this client; the zero delay asks for an
        // immediate connection attempt.
        pushCenter = MqttControl.create(this);
        pushCenter.addListener(this);
        TopicManager.getInstance().setListener(pushCenter);
        if (pushCenter != null) {
            pushCenter.scheduleReconnect(0L);
        }

        // The handler must exist before serviceInstance is published, because a message arriving
        // afterwards is posted through it.
        handler = new Handler(Looper.getMainLooper());
        serviceInstance = this;
        Log.i("JalneLix.PhoneService", "onCreate startForeground time : " + (System.currentTimeMillis() - startTime));

        // Connectivity broadcasts are received dynamically for the service's lifetime and
        // unregistered in onDestroy.
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        // The SDK is initialized and started with the application context before initContract,
        // which depends on SipRuntime.
        SdkInitializer.initialize(this.getApplicationContext());
        SdkInitializer.start(this.getApplicationContext());
        Logger2.debug(TAG,"onCreate->start");

        // Passing false lets JalnelixSDKManager's auto-create setting decide whether the engine is
        // prepared now.
        initContract(false);
    }

    /**
     * Set at the start of onDestroy; initContract checks it so a late call cannot create a
     * presenter after teardown.
     */
    private boolean destroyed;

    /**
     * Marks the service destroyed first, detaches TopicManager before destroying the push client
     * so no subscription goes to a dead client, then releases the presenter and receiver, and
     * clears the static instance last.
     */
    @Override
    public void onDestroy() {
        Logger2.debug(TAG, "onDestroy start ");
        destroyed = true;
        destroyTime = System.currentTimeMillis();
        stopForeground(true);
        TopicManager.getInstance().setListener(null);
        if (pushCenter != null) {
            pushCenter.removeListener(this);
            pushCenter.onDestroy();
        }
        if (contract != null) {
            contract.onDestroy();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }

        serviceInstance = null;

        super.onDestroy();
        Logger2.info(TAG, "-----Service----onDestroy---------end");
    }


    /**
     * Returns the platform's default restart mode from Service; the intent itself is not read.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.debug(TAG, "onStartCommand->start");
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Same value as the literal tag used in onCreate's logs.
     */
    private final String TAG = "JalneLix.PhoneService";

    /**
     * Separate helper service that enters the foreground with an empty notification on a channel
     * from NotificationChannelHelper and stops itself right away; startForeground requires the
     * non-zero notification id it is given.
     */
    public static class InnerService extends Service {
        @Override
        public void onCreate() {
            super.onCreate();
            String channelID = NotificationChannelHelper.ensureChannel(this);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setChannelId(channelID);
            Notification notification = builder.build();
            startForeground(1213, notification);
            // stopSelf runs immediately after startForeground, so this service lives only for
            // onCreate; onDestroy then removes its notification.
            stopSelf();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            stopForeground(true);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * Inner, non-static receiver so it can read the enclosing service's contract and pushCenter on
     * each broadcast.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {


        /**
         * Network seen on the previous broadcast, null before the first one; used only to detect a
         * change of network type.
         */
        private NetworkInfo lastNetworkInfo = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.debug(TAG, "网络状态改变");
            // The current network is queried from the system instead of being read from the
            // broadcast's extras.
            NetworkInfo networkInfo = NetWorkUtils.getNetworkInfo(JalneLixPhoneService.this);
            try {
                if (NetWorkUtils.isNetWorkEnable(networkInfo)) {
                    Logger2.debug(TAG, networkInfo.getTypeName() + ": 网络状态[UP]");
                    if (contract != null) {
                        SipRuntimeApi sipRuntime = contract.getConfig();
                        // Example: last type WIFI, now MOBILE, so registration is disabled and
                        // then re-enabled to register again over the new network; on the first
                        // event or when the type is unchanged, it is only enabled.
                        if (lastNetworkInfo != null && lastNetworkInfo.getType() != networkInfo.getType()) {
                            Logger2.warn(TAG, "网络切换 [" + lastNetworkInfo.getTypeName() + " => " + networkInfo.getTypeName() + "]!");
                            sipRuntime.setRegisterEnabled(false);
                        }
                        sipRuntime.setRegisterEnabled(true);
                    }

                    if (pushCenter != null) {
                        // The push client reconnect is scheduled with a 2000 delay on every UP
                        // event, whether or not the SIP presenter exists.
                        pushCenter.scheduleReconnect(2000L);
                    }

                } else {
                    // On DOWN only SIP registration is disabled; the push client is left as it is.
                    Logger2.error(TAG, "网络状态[DOWN]!");
                    if (contract != null) {
                        contract.getConfig().setRegisterEnabled(false);
                    }
                }
                // Stored on both UP and DOWN, so the next UP compares its type against whatever
                // was seen last, including a down network.
                lastNetworkInfo = networkInfo;
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error(TAG, "网络状态[DOWN]!");
                PhonePresenter ctr = contract;
                if (ctr != null) {
                    ctr.getConfig().setRegisterEnabled(false);
                }
            }
        }
    }


    /**
     * Synchronized so that concurrent calls create one presenter; the TransactionResultCallback is
     * attached to the call view only when the presenter is first created. Passing true prepares
     * the engine even when auto-create is off.
     */
    void initContract(boolean init) {
        if (destroyed) {// is destroyed, return directly
            return;
        }
        synchronized (this) {
            if (contract == null) {
                contract = SipRuntime.getInstance();
                CallController callView = contract.getCallView();
                if (callView != null) {
                    callView.setLogCallback(new TransactionResultCallback(JalneLixPhoneService.this));
                }
            }

            // onCreate passes false, so the engine is prepared then only when auto-create is
            // enabled in JalnelixSDKManager.
            if (JalnelixSDKManager.isAutoCreateVideoEngine() || init) {
                contract.isSdkReady();
            }
        }
    }

    /**
     * Assigned in the constructor to a PhoneServiceSipListener bound to this service.
     */
    public SipListener sipListener;
    /**
     * Created at construction, before onCreate, bound to this service through SipCallbackAdapter.
     */
    public final com.jalnelix.sdk.sip.SipRegistrationCheck sipHandler = new SipCallbackAdapter(this);

    /**
     * Runs before onCreate, so contract is still null here and the forwarding methods are no-ops
     * until initContract runs.
     */
    public JalneLixPhoneService() {
        sipListener = new PhoneServiceSipListener(this);
    }


    /**
     * 删除监听者
     *
     * @param l 实现取消监听
     */
    @Deprecated
    public void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener l) {
        // The field is read once into a local so the null check and the call use the same object;
        // a listener passed before the presenter exists is silently dropped, both here and in
        // addRegistrationListener.
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.removeRegistrationListener(l);
    }

    /**
     * 添加监听者
     *
     * @param l 实现监听
     */
    @Deprecated
    public void addRegistrationListener(JalneLixPhoneContract.RegistrationListener l) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.addRegistrationListener(l);
    }


    /**
     * Adds to the retry-registration listeners rather than replacing an earlier one.
     */
    @Deprecated
    public void setRegisterMainListener(JalneLixPhoneContract.RetryRegistrationListener l) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.addRetryRegistrationListener(l);

    }


    /**
     * Does nothing for an empty or null transaction id or when no API manager exists; otherwise
     * reports the answer with the value 1 and hands the result to CallRecordCallback.
     */
    void sendAnswer(String transactionID) {
        if (!TextUtils.isEmpty(transactionID) && JalnelixSDKManager.getJalnelixAPIManager() != null) {
            JalnelixSDKManager.getAPIManager().setAnswer(transactionID, 1, new CallRecordCallback(this));
        }
    }

    /**
     * Adds the listener to the presenter's call-state listeners; nothing is stored when the
     * presenter does not exist yet.
     */
    @Deprecated
    public void setCallStateMainListener(JalneLixPhoneContract.CallStateListener callStateMainListener) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.addCallStateListener(callStateMainListener);
    }

    /**
     * Returns null when no presenter exists, as well as whatever the presenter returns.
     */
    @Deprecated
    public String getIncomeAvatarUrl() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return null;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.getCallerImageUrl();
    }

    @Deprecated
    public void makeDeRegister(String callerId) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.setCallerId(callerId);
    }


    /**
     * Reports false while no presenter exists, whatever the registration state is.
     */
    @Deprecated
    public boolean ProfileIsRegistered() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return false;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.isRegistered();
    }


    /**
     * Not deprecated; handleMqttMessage uses it to drop call pushes during an active call, and it
     * reports false while no presenter exists.
     */
    public boolean InCalling() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return false;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.isInCall();
    }

    @Deprecated
    public void hangUp() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.endCall();
    }

    @Deprecated
    public void rejectAnswer() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.rejectCall();
    }


    /**
     * Bypasses the presenter and accepts the Call held by JalneLixPhoneCallInfo directly, so it
     * works even before initContract; returns false only when no call is held.
     */
    @Deprecated
    public boolean AnswerCall(boolean audio) {
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (call != null) {
            call.Accept(true, audio);
            return true;
        }
        return false;
    }

    /**
     * Returns the presenter's answer result, or false while no presenter exists.
     */
    @Deprecated
    public boolean answerCall() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return false;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.answerCall();
    }

    @Deprecated
    public void noCallHangUp(boolean endCall) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.resumeCall();
    }

    /**
     * Forwards the activity to the presenter; the no-argument overload below resets the call
     * instead.
     */
    @Deprecated
    public void startVideoChannel(Activity activity) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.startVideoChannel(activity);
    }

    @Deprecated
    public void destroySurface() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.pauseCall();
    }


    /**
     * Returns false while no presenter exists, otherwise the presenter's result.
     */
    @Deprecated
    public boolean stopVideoChannel() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return false;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.stopVideoChannel();
    }

    /**
     * Returns true whenever a presenter exists, regardless of the outcome of resetCall.
     */
    @Deprecated
    public boolean startVideoChannel() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return false;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.resetCall();
        return true;
    }

    @Deprecated
    public void RefreshRegistration() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.stopRegistration();
    }

    /**
     * The string is passed to register unchanged and its result returned.
     */
    @Deprecated
    public boolean isRegisterSipProfile(String increseTime) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return false;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.register(increseTime);
    }

    /**
     * Both statistics getters return null while no presenter exists.
     */
    @Deprecated
    public CallStatistics getAudioCallStatistics() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return null;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.getAudioCallStatistics();

    }

    @Deprecated
    public CallStatistics getVideoCallStatistics() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return null;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.getVideoCallStatistics();
    }


    /**
     * Returns null while no presenter exists.
     */
    @Deprecated
    public VideoFrameInfo getVideoFrameInfo() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return null;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.getVideoFrameInfo();
    }

    /**
     * Returns false while no presenter exists, otherwise the presenter's result.
     */
    @Deprecated
    public boolean muteMic(boolean mic) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return false;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.muteMic(mic);
    }

    @Deprecated
    public void setSpeakerStatus(boolean speakerStatus) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.setCameraEnabled(speakerStatus);
    }

    /**
     * Returns false while no presenter exists, otherwise the presenter's result.
     */
    @Deprecated
    public boolean setLoudspeakerStatus(boolean isOn) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return false;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.setLoudspeakerStatus(isOn);
    }

    /**
     * Returns RegisterState.none rather than null while no presenter exists.
     */
    @Deprecated
    public RegisterState getRegisterState() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return RegisterState.none;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.getRegisterState();
    }

    /**
     * All five arguments are passed unchanged to the presenter's startCall.
     */
    @Deprecated
    public boolean setupVideoStream(int identification, int callType, long localSession, long remoteSession, VideoSize videoInfo) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return false;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.startCall(identification, callType, localSession, remoteSession, videoInfo);
    }


    /**
     * Returns false without calling anything while no presenter exists.
     */
    @Deprecated
    public boolean makeCall(Context context, String argCallerName, String argCallerNumber, String argContent, String callerName) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return false;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.makeCall(context, argCallerName, argCallerNumber, argContent, callerName);
    }


    /**
     * startTimer and stopTimer synchronize on the service instance, the same monitor as
     * initContract's block, so they wait while a presenter is being created.
     */
    @Deprecated
    public synchronized void startTimer() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.startTimer();
    }

    @Deprecated
    public synchronized void stopTimer() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.stopTimer();
    }

    /**
     * While no presenter exists this reports false, that is, not finished.
     */
    @Deprecated
    public boolean isCallFinish() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return false;
        }
        SipRuntimeApi config = contract1.getConfig();
        return config.isCallFinish();
    }

    /**
     * Forwards the activity and both views unchanged to the presenter.
     */
    @Deprecated
    public void initCamera(Activity context, GLSurfaceView safeView, SurfaceView cameraView) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.initCamera(context, safeView, cameraView);
    }


    @Deprecated
    public void ResetTransport() {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.ResetTransport();
    }

    @Deprecated
    public void UpdateCall(boolean UPDATE) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.UpdateCall(UPDATE);
    }

    @Deprecated
    public void refreshVideo(Activity context) {
        PhonePresenter contract1 = contract;
        if (contract1 == null) {
            return;
        }
        SipRuntimeApi config = contract1.getConfig();
        config.refreshVideo(context);
    }

    /**
     * Only logs; nothing in this class reschedules a reconnect from here, the next attempt shown
     * here comes from the network receiver.
     */
    @Override
    public void connectionLost(Throwable cause) {
        Logger2.debug(TAG, "push is lost ");
    }


    public MqttApi getMqttPushControlCenter() {
        return pushCenter;
    }

    /**
     * Posts to the main-looper handler so parsing and call-state changes run on the main thread,
     * one at a time and in arrival order.
     */
    @Override
    public void messageArrived(final String topic, final MqttMessage message) throws Exception {
        Logger2.debug(TAG, "receiver mqtt message " + (handler == null));
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleMqttMessage(message, topic);
            }
        });
    }

    @Override
    public void deliverComplete(IMqttDeliveryToken token) {
        Logger2.debug(TAG, "推送回调函数deliveryComplete方法执行 --->>>>>IMqttDeliveryToken =" + token.toString());
    }

    /**
     * Builds {"cmd":"hangUpCall","transactionID":…,"data":{"toSipNO":…}}, the same field names
     * handleMqttMessage reads; a null doorSip becomes an empty string. QoS 0 means the message is
     * sent at most once, and nothing is sent when the push client is absent.
     */
    final void sendHangUp(String appRoomID, String doorSip, String transaction, String topic) {
        JSONObject argMqttObj = new JSONObject();
        Utils.putJsonValue(argMqttObj, "cmd", "hangUpCall");
        Utils.putJsonValue(argMqttObj, "transactionID", transaction);
        JSONObject data = new JSONObject();
        Utils.putJsonValue(data, "toSipNO", doorSip == null ? "" : doorSip);
        try {
            argMqttObj.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The guard keeps the JSON string from being built when debug logging is off.
        if (Logger2.debugEnabled)
            Logger2.info(TAG, "mqttHangUp()-------json=" + argMqttObj.toString());
        // The payload uses the default charset, which is also used when handleMqttMessage decodes
        // incoming payloads.
        MqttMessage message = new MqttMessage(argMqttObj.toString().getBytes());
        message.setQos(0);
        if (pushCenter != null) {
            if (TextUtils.isEmpty(topic)) {
                // Example: with an empty topic and appRoomID 42 the message goes to
                // app/room_id/42, the same pattern dispatchBusinessPush subscribes to.
                topic = "app/room_id/" + appRoomID;
            }
            pushCenter.publish(topic, message);
        }
    }

    /**
     * Only makeCall and hangUpCall, or a message without cmd, get past dispatchBusinessPush; a
     * message without cmd matches neither branch and is dropped. A makeCall with incomingType 1
     * records a new door call and raises PushInconnimg, and a matching hangUpCall raises
     * PushHangUp.
     */
    void handleMqttMessage(MqttMessage message, String topic) {
        // Decoded with the platform default charset, matching how sendHangUp encodes.
        String mqttData = new String(message.getPayload());
        Logger2.info(TAG, "messageArrived：mqtt->message = " + mqttData);

        try {
            JSONObject json = new JSONObject(mqttData);
            String cmd = Utils.getJsonString(json, "cmd");
            Logger2.debug(TAG, String.format("mqtt message cmd [%s]", cmd));
            if (!dispatchBusinessPush(mqttData, cmd)) {
                // 收到的正常的mqtt消息，需要通知通话通知事件
                if ("makeCall".equals(cmd) || "hangUpCall".equals(cmd)) {
                    // Without a presenter or its call view, call pushes are dropped.
                    PhonePresenter contract1 = this.contract;
                    if (contract1 == null) {
                        return;
                    }
                    CallController contractView = contract1.getCallView();
                    if (contractView != null) {
                        // 如果是请求通话,判断当前是否正在通话中
                        if ("makeCall".equals(cmd)) {
                            // 当前正在通话中,直接丢弃
                            if (InCalling()) {
                                Logger2.debug(TAG, "messageArrived = 当前正在通话当中");
                                return;
                            } else {
                                String currentTransactionID = Utils.getJsonString(json, "transactionID");
                                DoorCallInfo currentDoorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
                                // 当前用户是来电状态 ,忽略了其他transactionID的推送消息
                                if (currentDoorCallInfo != null && !TextUtils.equals(currentDoorCallInfo.getTransactionID(), currentTransactionID)) {
                                    Logger2.debug(TAG, "messageArrived = 当前用户是来电状态，忽略消息 ：" + currentTransactionID);
                                    return;
                                }
                                JSONObject data = Utils.getJSONObject(json, "data");
                                if (data != null) {
                                    // A missing incomingType yields whatever default getJsonInt
                                    // uses; only type 1 is acted on and other types are ignored.
                                    int incomingType = Utils.getJsonInt(data, "incomingType");
                                    // The do-not-disturb check runs before the type check, so a
                                    // listed SIP number suppresses every incoming type.
                                    if (isSipDisturbed(Utils.getJsonArray(data, "disturbSip"))) {
                                        return;
                                    }
                                    if (incomingType == 1) {
                                        int stateValue = CallState.PushInconnimg.IntgerValue();
                                        DoorCallInfo mCallInfo = new DoorCallInfo();
                                        mCallInfo.setAppRoomId(Utils.getJsonString(data, "appRoomID"));
                                        mCallInfo.setJalnelixGuid(Utils.getJsonString(data, "doorGuid"));
                                        mCallInfo.setJalnelixName(Utils.getJsonString(data, "doorName"));
                                        mCallInfo.setDoorId(Utils.getJsonString(data, "doorID"));
                                        mCallInfo.setDoorSipNo(Utils.getJsonString(data, "doorSipNO"));
                                        mCallInfo.setCallerImg(Utils.getJsonString(data, "callerImg"));
                                        mCallInfo.setTransactionID(Utils.getJsonString(json, "transactionID"));
                                        mCallInfo.setExpiredAt(Utils.getJsonString(json, "expiredAt"));
                                        mCallInfo.setTitle(Utils.getJsonString(json, "title"));
                                        mCallInfo.setContent(Utils.getJsonString(json, "content"));
                                        mCallInfo.setTopic(topic);
                                        mCallInfo.setIncomingType(incomingType);
                                        // The call info and PushInconnimg state are stored before
                                        // the view is notified, so listeners that read
                                        // JalneLixPhoneCallInfo see this call.
                                        JalneLixPhoneCallInfo.getInstance().setDoorCallInfo(mCallInfo);
                                        CallState state = CallState.fromInt(stateValue);
                                        // setCallState returns an object that accepts the incoming
                                        // type, so both are stored in one chain.
                                        JalneLixPhoneCallInfo.getInstance().setCallState(state).setIncommingType(incomingType);
                                        contractView.updateCallState(state, incomingType);
                                    }
                                }
                            }
                        } else {
                            // 当前正在通话中,直接丢弃
                            if (InCalling()) {
                                Logger2.debug(TAG, "OnPushCallStateChange=当前正在通话中");
                                return;
                            }
                            String currentTransactionID = Utils.getJsonString(json, "transactionID");
                            DoorCallInfo currentDoorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
                            // 当前取消来电的trnasactionID与当前的一致，则进行取消来电
                            if (currentDoorCallInfo != null && !TextUtils.isEmpty(currentTransactionID) && TextUtils.equals(currentTransactionID, currentDoorCallInfo.getTransactionID())) {
                                JSONObject data = Utils.getJSONObject(json, "data");
                                String toSipNO = Utils.getJsonString(data, "toSipNO");
                                // 挂断来电,判断收到的消息是否为当前用户
                                if (!TextUtils.isEmpty(toSipNO) && toSipNO.equals(LoginInfoStore.getInstance().getLoginInfo().getSdkInfo().sipNo)) {
                                    Logger2.debug(TAG, "receiver self mqtt message");
                                    return;
                                }
                            } else if (currentDoorCallInfo == null || !TextUtils.equals(currentTransactionID, currentDoorCallInfo.getTransactionID())) {
                                // Either no call is pending or the push is for another
                                // transaction, so it cannot end the current one.
                                return;
                            }
                            Logger2.debug(TAG, "push Hang Up");
                            // The incoming type passed with a hang-up is always 1.
                            contractView.updateCallState(CallState.PushHangUp, 1);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the array contains this user's SIP number; a null or empty array
     * gives false, and an element that cannot be read as a string is skipped. Example:
     * ["1001","1002"] with own number 1002 matches at index 1.
     */
    boolean isSipDisturbed(JSONArray disturbSip) {
        boolean doDisturb = false;
        if (disturbSip != null && disturbSip.length() != 0) {
            Logger2.info(TAG, "processOpenDisturbSipArray: " + disturbSip.toString());
            String selfSip = LoginInfoStore.getInstance().getLoginInfo().getSdkInfo().sipNo;
            Logger2.info(TAG, "processOpenDisturbSipArray: selfSip=" + selfSip);
            for (int i = 0; i < disturbSip.length(); i++) {
                try {
                    if (TextUtils.equals(disturbSip.getString(i), selfSip)) {
                        doDisturb = true;
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger2.debug(TAG, "processOpenDisturbSipArray: intercept " + doDisturb);
        return doDisturb;
    }

    /**
     * Returns false only for an empty cmd, makeCall or hangUpCall; every other cmd returns true
     * even when the payload cannot be parsed, so the caller never treats it as a call message.
     */
    boolean dispatchBusinessPush(String mqttData, String cmd) {
        if (!TextUtils.isEmpty(cmd) && !cmd.equals("makeCall") && !cmd.equals("hangUpCall")) {
            Intent intent = new Intent("com.doordusdk.mobile.push");
            PushInfoData data;
            Bundle bundle = new Bundle();
            Gson gson = Utils.getGSON();
            data = null;
            try {
                // Any Throwable from Gson is caught, leaving data null so the message is only
                // logged below.
                data = gson.fromJson(mqttData, PushInfoData.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (data != null) {
                Logger2.debug(TAG, "收到业务消息推送");
                bundle.putSerializable("PUSH_DATA", data);
                intent.putExtras(bundle);
                // For auth_expires, a type of Add subscribes and Del unsubscribes the room topic,
                // compared without case; example: room_id 42 gives app/room_id/42. An empty type
                // or a room_id of 0 changes no subscription, but the broadcast is still sent.
                if (cmd.equalsIgnoreCase("auth_expires")) {
                    String authChange = data.getData().getType();
                    int roomid = data.getData().getRoom_id();
                    if (!TextUtils.isEmpty(authChange) && roomid != 0) {
                        Logger2.debug(TAG, "authChange: " + authChange);
                        String topic = String.format("app/room_id/%d", roomid);
                        if ("Add".equalsIgnoreCase(authChange)) {
//                            auth是授权新增   del是授权删除
                            TopicManager.getInstance().subscribe(topic);
                        } else if ("Del".equalsIgnoreCase(authChange)) {
                            TopicManager.getInstance().unsubscribe(topic);
                        }
                    }
                }
                // 发送广播
                intent.addCategory(this.getPackageName());
                Utils.sendBroadcast(this, intent);
                return true;
            } else {// 消息无法解析
                Log.e(TAG, "业务消息推送数据无法解析-->" + mqttData);
                // Returning true here stops handleMqttMessage from looking at the unparsable
                // message any further.
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Converts each stored millisecond time to whole seconds by integer division, e.g. 12345
     * becomes 12, and a time never set shows 0. contract is used without a null check, so this
     * must run only after onCreate has called initContract.
     */
    public void printlnServiceInfo() {
        long st = startTime / 1000;
        long stop = stopTime / 1000;
        long dest = destroyTime / 1000;
        String info = "startTime:" + st + ",stopTime:" + stop + ",destroy:" + dest;
        contract.bind(info);
    }

}
