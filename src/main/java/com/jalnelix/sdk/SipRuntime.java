/*
 * Process-wide runtime that builds a SipManager for registration and a SipMediaHandler for calls
 * and links them. It exposes both through a RuntimeDelegate whose methods fall back to false, null
 * or RegisterState.none until the runtime is ready. getInstance creates the engines eagerly, while
 * getDelegate only creates the object. Readiness needs both creation and a successful isSdkReady,
 * which loads SIP info from LoginInfoStore and applies it to the manager once. onDestroy tears
 * down both engines and clears the singleton, so the next access builds a fresh runtime with a new
 * delegate.
 */
package com.jalnelix.sdk;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.SurfaceView;

import app.log.Logger2;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.Call;
import com.jalnelix.sdk.contract.CallController;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.contract.PhonePresenter;
import com.jalnelix.sdk.contract.SipRegistrar;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.sip.IncomingListener;
import com.jalnelix.sdk.sip2.SipAccountConfig;
import com.jalnelix.sdk.sip2.VideoSize;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

/**
 * sip运行态组装者：持有注册器与通话控制器，并通过 SipRuntimeApi 委托调用。
 *
 * 契约：{@link #getDelegate()} 返回非 null；未就绪时 delegate 内部降级
 * （返回 false/null/安全值）。
 */
public class SipRuntime implements PhonePresenter {
    private static final String TAG = "Jalnelix.SipRuntime";
    /**
     * Volatile so the double-checked creation in getOrCreate publishes a fully built object to
     * other threads.
     */
    private static volatile SipRuntime instance;
    private final SipRuntimeApi delegate = new RuntimeDelegate();
    private Context appContext;


    private SipRegistrar sipEngine;
    private CallController callEngine;
    /**
     * created is set when the engines are built and started when SIP info has been applied;
     * onDestroy resets both.
     */
    private boolean created;
    private boolean started;

    /**
     * Loaded lazily from LoginInfoStore and reused until onDestroy clears it.
     */
    private LoginInfo.SipInfoData sipInfo;

    static SipRuntime getInstance() {
        return getOrCreate(JalnelixSDKManager.getAppContext(), true);
    }

    public static SipRuntimeApi getDelegate() {
        return getOrCreate(JalnelixSDKManager.getAppContext(), false).delegate;
    }

    private SipRuntime(Context context) {
        appContext = context.getApplicationContext();
    }

    private Context getAppContext() {
        return appContext.getApplicationContext();
    }

    private LoginInfo.SipInfoData loadSipInfo() {
        LoginInfo loginInfo = LoginInfoStore.getInstance().getLoginInfo();
        return loginInfo.getSdkInfo();
    }

    /**
     * created is set before the engines are built, and from here on getOrCreate and isSdkReady
     * treat the runtime as created. The media handler becomes the manager's call-state listener,
     * and IncomingListener joins the media handler's listeners before any that are added through
     * the delegate.
     */
    private void createEngines() {
        this.created = true;
        if (sipInfo == null) {
            sipInfo = loadSipInfo();
        }
        SipManager sipEngine = new SipManager(getAppContext());
        SipMediaHandler callEngine = new SipMediaHandler(sipEngine, getAppContext());
        sipEngine.setCallStateListener(callEngine);

        callEngine.addCallStateListener(new IncomingListener());
        this.callEngine = callEngine;
        this.sipEngine = sipEngine;
        Logger2.debug(TAG, "onCreate->start");
    }

    @Override
    public synchronized boolean isSdkReady() {

        // The engines may already exist because getInstance created them; otherwise the first
        // readiness check creates them.
        if (!created) {
            createEngines();
        }

        if (sipInfo == null) {
            sipInfo = loadSipInfo();
        }

        // Returns false without setting started, so a later call retries the load and the apply.
        if (sipInfo == null) {
            Logger2.debug(TAG, "onStartCommand->start-----sipInfo is null");
            return false;
        }

        // applySipInfo runs at most once per runtime; later calls return true without reapplying,
        // even if the stored login info has changed.
        if (started) {
            return started;
        }

        started = true;
        sipEngine.applySipInfo(sipInfo);

        Logger2.debug(TAG, "onStartCommand->start");
        return true;
    }

    @Override
    public boolean isCalling() {
        // Returns the started flag that isSdkReady sets and onDestroy clears, not the state of any
        // call.
        return this.started;
    }

    String getCallerImageUrl() {
        if (JalneLixPhoneCallInfo.getInstance().getDoorCallInfo() != null) {
            DoorCallInfo callInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
            String localFaceUrl = callInfo.getCallerImg();

            // A non-empty caller image from the door-call info is returned as is. Otherwise a
            // relative path is built as caller/<guid>/<expiredAt as yyyy/MM/dd>/<transaction>.jpg,
            // so guid g1 and transaction t9 give caller/g1/<date path>/t9.jpg.
            if (null != localFaceUrl && !localFaceUrl.isEmpty()) {
                return localFaceUrl;
            } else {
                String jalneLixGui = "/" + callInfo.getJalnelixGuid();
                // expiredAt must be a numeric string; Long.parseLong throws NumberFormatException
                // for anything else, including null.
                String expiredAt = "/" + Utils.dateFormat(Long.parseLong(callInfo.getExpiredAt()), "yyyy/MM/dd");
                String transaction = "/" + callInfo.getTransactionID() + ".jpg";
                return "caller"
                        + jalneLixGui
                        + expiredAt
                        + transaction;
            }
        }
        return null;
    }

    /**
     * Checks this object's own flags. A runtime that has been destroyed therefore stays not ready,
     * even after a new instance has replaced it.
     */
    boolean isReady() {
        return created && started;
    }

    @Override
    public void onDestroy() {
        // A runtime that has already been replaced as the singleton returns here, so destroying a
        // stale reference cannot tear down the live engines.
        if (instance != this) {
            return;
        }
        Logger2.debug(TAG, "Runtime onDestroy start ");
        sipInfo = null;

        // The media handler is destroyed before the manager it was built on.
        if (callEngine != null) {
            callEngine.destroy();
            callEngine = null;
        }
        if (sipEngine != null) {
            sipEngine.destroy();
            sipEngine = null;
        }

        this.created = false;
        started = false;

        if (this == instance) {
            instance = null;
        }
        Logger2.debug(TAG, "-----Runtime----onDestroy---------end");
    }


    /**
     * @param bindService 为 true 时确保引擎已创建；只读路径传 false。
     */
    private static SipRuntime getOrCreate(Context context, boolean bindService) {
        // Double-checked locking: the unsynchronized reads skip the lock on the common path, and
        // the checks inside the lock stop two threads from creating twice.
        if (instance == null) {
            synchronized (SipRuntime.class) {
                if (instance == null) instance = new SipRuntime(context);
            }
        }
        // With bindService false, as from getDelegate, a fresh runtime has no engines, so delegate
        // calls return their defaults or do nothing until getInstance or isSdkReady creates them.
        if (bindService && !instance.created) {
            synchronized (SipRuntime.class) {
                if (!instance.created) instance.createEngines();
            }
        }
        return instance;
    }


    @Override
    public SipRuntimeApi getConfig() {
        return delegate;
    }

    @Override
    public void bind(Object obj) {
        // Builds one diagnostic line such as
        // top:true,auto:false,start:true,shutdown:false,network:true,,<obj>; the start and
        // shutdown parts appear only once the engines exist.
        StringBuilder builder = new StringBuilder();
        ActivityLifecycleMonitor monitor = JalnelixSDKManager.getActivityCallbacks();
        builder.append("top:").append(monitor != null && monitor.isForeground()).append(",");
        builder.append("auto:").append(JalnelixSDKManager.isAutoRunLoop()).append(",");

        if (sipEngine != null) {
            // The cast holds because createEngines is the only place that gives sipEngine a
            // non-null value, and that value is a SipManager.
            SipManager manager = (SipManager) sipEngine;
            builder.append("start:").append(manager.isTimerScheduled()).append(",");
            builder.append("shutdown:").append(manager.isExecutorShutdown()).append(",");
        }
        builder.append("network:").append(NetWorkUtils.isNetWorkEnable(getAppContext())).append(",").append(",").append(obj);
        Log.i(TAG, builder.toString());
    }

    @Override
    public CallController getCallView() {
        // Null before createEngines runs and after onDestroy.
        return callEngine;
    }


    /**
     * 对外契约实现：未就绪时返回安全默认值。
     */
    private class RuntimeDelegate implements SipRuntimeApi {

        /**
         * Most calls are gated on isReady, which needs both created and started. The statistics
         * getters, the listener methods and setRegisterEnabled only null-check an engine, so they
         * work once the engines exist, even before isSdkReady succeeds.
         */
        @Override
        public void ResetTransport() {
            if (isReady()) {
                // Delegate names do not always match the engine calls they make. This one calls
                // register, pauseRegistration calls reconnect, resetCall releases the camera,
                // endCall calls the media handler's resetCall, and rejectCall calls its endCall.
                sipEngine.register();
            }
        }

        @Override
        public void UpdateCall(boolean enable) {
            if (isReady()) {
                // The active call comes from JalneLixPhoneCallInfo rather than from the engines;
                // when there is no current call nothing happens.
                Call call = JalneLixPhoneCallInfo.getInstance().getCall();
                if (call == null) {
                    return;
                }
                call.UpdateCall(enable);
            }
        }

        @Override
        public boolean startCall(int count, int callType, long cameraId, long clientId, VideoSize videoSize) {
            // The fourth argument goes to handleEvent in the same position; returns false when not
            // ready.
            return isReady() && callEngine.handleEvent(count, callType, cameraId, clientId, videoSize);
        }

        @Override
        public boolean answerCall() {
            return isReady() && callEngine.answerCall();
        }

        @Override
        public void setCallerId(String account) {
            if (isReady()) {
                sipEngine.setAccount(account);
            }
        }

        @Override
        public void resetCall() {
            if (isReady()) {
                callEngine.releaseCamera();
            }
        }

        @Override
        public void pauseRegistration() {
            if (isReady()) {
                sipEngine.reconnect();
            }
        }

        @Override
        public void pauseCall() {
            if (isReady()) {
                callEngine.pauseVideo();
            }
        }

        @Override
        public void resumeCall() {
            if (isReady()) {
                callEngine.resumeVideo();
            }
        }

        @Override
        public String getCallerImageUrl() {
            // Not gated on readiness, because the URL is built only from the door-call info.
            return SipRuntime.this.getCallerImageUrl();
        }

        @Override
        public CallStatistics getAudioCallStatistics() {
            return callEngine == null ? null : callEngine.getAudioCallStatistics();
        }

        @Override
        public RegisterState getRegisterState() {
            // Returns RegisterState.none while not ready, without asking the manager.
            return isReady() ? sipEngine.getRegisterState() : RegisterState.none;
        }

        @Override
        public CallStatistics getVideoCallStatistics() {
            return callEngine == null ? null : callEngine.getVideoCallStatistics();
        }

        @Override
        public VideoFrameInfo getVideoFrameInfo() {
            return callEngine == null ? null : callEngine.getVideoFrameInfo();
        }

        @Override
        public void stopRegistration() {
            if (isReady()) {
                sipEngine.unregister();
            }
        }

        @Override
        public boolean isRegistered() {
            return isReady() && sipEngine.isRegistering();
        }

        @Override
        public void initCamera(Activity packages, GLSurfaceView glSurfaceView, SurfaceView surfaceView) {
            if (isReady()) {
                callEngine.initCamera(packages, glSurfaceView, surfaceView);
            }
        }

        @Override
        public boolean isCallFinish() {
            return isReady() && callEngine.isCallFinish();
        }

        @Override
        public boolean isInCall() {
            return isReady() && callEngine.inCalling();
        }

        @Override
        public boolean makeCall(Context myself, String calleeId, String communityId, String cameraId, String params) {
            return isReady() && callEngine.makeCall(myself, calleeId, communityId, cameraId, params);
        }

        @Override
        public boolean muteMic(boolean muted) {
            return isReady() && callEngine.muteMic(muted);
        }

        @Override
        public void refreshVideo(Activity packages) {
            if (isReady()) {
                callEngine.refreshVideo(packages);
            }
        }

        @Override
        public boolean setLoudspeakerStatus(boolean enable) {
            return isReady() && callEngine.setLoudspeakerStatus(enable);
        }

        @Override
        public void startTimer() {
            if (isReady()) {
                sipEngine.startTimer();
            }
        }

        @Override
        public void startVideoChannel(Activity activity) {
            if (isReady()) {
                callEngine.startVideoChannel(activity);
            }
        }

        @Override
        public void stopTimer() {
            if (isReady()) {
                sipEngine.stopTimer();
            }
        }

        @Override
        public boolean stopVideoChannel() {
            return isReady() && callEngine.stopVideoChannel();
        }

        @Override
        public void setRegisterState(RegisterState registerState) {
            if (isReady()) {
                sipEngine.setRegisterState(registerState);
            }
        }

        @Override
        public void rejectCall() {
            if (isReady()) {
                callEngine.endCall();
            }
        }

        @Override
        public boolean register(String account) {
            // Returns the manager's checkAccount result for the account, or false when not ready.
            return isReady() && sipEngine.checkAccount(account);
        }

        @Override
        public void setCameraEnabled(boolean enabled) {
            if (sipEngine != null) {
                callEngine.setVideoEnabled(enabled);
            }
        }

        @Override
        public void addCallStateListener(JalneLixPhoneContract.CallStateListener listener) {
            if (callEngine != null) {
                callEngine.addCallStateListener(listener);
            }
        }


        @Override
        public void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
            if (sipEngine != null) {
                sipEngine.removeRegistrationListener(listener);
            }
        }

        @Override
        public void addRetryRegistrationListener(JalneLixPhoneContract.RetryRegistrationListener listener) {
            // Goes to setRetryListener, while the other listener methods call an add method.
            if (sipEngine != null) {
                sipEngine.setRetryListener(listener);
            }
        }

        @Override
        public void setAccountConfig(SipAccountConfig config) {
            if (isReady()) {
                // The config is handed to the manager's setSipListener.
                sipEngine.setSipListener(config);

            }
        }

        @Override
        public void endCall() {
            if (isReady()) {
                callEngine.resetCall();
            }
        }

        @Override
        public void setRegisterEnabled(boolean registered) {
            if (sipEngine != null) {
                sipEngine.setRegistered(registered);
            }
        }


        @Override
        public void addRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
            if (sipEngine != null) {
                sipEngine.addRegistrationListener(listener);
            }
        }
    }
}
