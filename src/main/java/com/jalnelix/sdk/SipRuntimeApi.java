/*
 * Contract for SIP registration, calls, media and listeners that SipRuntime's delegate implements,
 * so callers use one object whether or not the engines exist yet.
 */
package com.jalnelix.sdk;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.sip2.SipAccountConfig;
import com.jalnelix.sdk.sip2.VideoSize;

/**
 * 对外 sip 对象行为契约。
 * <p>
 * 通过 {@link SipRuntime#getDelegate()}
 * 或 {@link PhonePresenter#getConfig()} 获得此接口。
 * <p>
 * 实现类在未就绪时降级（返回 false/null/安全值）。
 */
public interface SipRuntimeApi {
    void ResetTransport();
    void UpdateCall( boolean hasVideo);

    void endCall();


    void setRegisterEnabled(boolean registered);

    void setRegisterState(RegisterState registerState);

    /**
     * RuntimeDelegate names the fourth parameter clientId and passes it unchanged as the fourth
     * argument to the media handler's handleEvent.
     */
    boolean startCall(int count, int callType, long cameraId, long pauseTime, VideoSize videoSize);

    boolean register(String account);

    void rejectCall();

    void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener listener);

    void setCallerId(String account);

    void setCameraEnabled(boolean enabled);

    void resetCall();

    void pauseRegistration();


    void pauseCall();

    void resumeCall();

    String getCallerImageUrl();

    void addCallStateListener(JalneLixPhoneContract.CallStateListener listener);

    void stopRegistration();

    /**
     * In RuntimeDelegate the statistics and frame-info getters return null only when no media
     * handler exists, not merely when the runtime is not ready.
     */
    CallStatistics getAudioCallStatistics();

    /**
     * In RuntimeDelegate this returns RegisterState.none until the runtime is ready.
     */
    RegisterState getRegisterState();

    CallStatistics getVideoCallStatistics();

    VideoFrameInfo getVideoFrameInfo();


    void initCamera(Activity activity, GLSurfaceView glSurfaceView, SurfaceView surfaceView);

    void addRegistrationListener(JalneLixPhoneContract.RegistrationListener listener);

    /**
     * RuntimeDelegate forwards this to the manager's setRetryListener, while the other listener
     * methods forward to add calls.
     */
    void addRetryRegistrationListener(JalneLixPhoneContract.RetryRegistrationListener listener);


    boolean isCallFinish();

    boolean isInCall();

    boolean isRegistered();

    boolean answerCall();


    boolean muteMic(boolean muted);


    boolean makeCall(Context context, String calleeId, String communityId, String cameraId, String params);

    void startTimer();

    boolean stopVideoChannel();

    void stopTimer();

    void setAccountConfig(SipAccountConfig config);

    boolean setLoudspeakerStatus(boolean enable);

    void refreshVideo(Activity activity);

    void startVideoChannel(Activity activity);
}
