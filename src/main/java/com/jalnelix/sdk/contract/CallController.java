package com.jalnelix.sdk.contract;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.sip2.VideoSize;

/**
 * Controls the current call: state updates, camera, audio and video channels, and statistics.
 */
public interface CallController {

    /**
     * 重置通话状态
     */
    void resetCall();

    /**
     * callSuite is an int code that travels together with the engine CallState.
     */
    void updateCallState(CallState callState, int callSuite);

    void addCallStateListener(JalneLixPhoneContract.CallStateListener listener);

    /**
     * Told the answering user's SIP number when a pushed door call is answered.
     */
    void setLogCallback(Listener listener);

    /**
     * 交付底层events
     *
     * @return 是否已处理
     */
    boolean handleEvent(int responseCode, int reason, long currentTimeMillis, long baseTime, VideoSize videoSize);

    /**
     * 接听电话
     */
    boolean answerCall();

    /**
     * 挂断电话
     */
    void endCall();

    void setVideoEnabled(boolean enable);

    /**
     * 释放相机硬件
     */
    void releaseCamera();

    /**
     * 释放资源
     */
    void destroy();

    CallStatistics getAudioCallStatistics();

    CallStatistics getVideoCallStatistics();

    VideoFrameInfo getVideoFrameInfo();

    void pauseVideo();

    void resumeVideo();

    boolean inCalling();

    /**
     * 初始化通话摄像头
     */
    void initCamera(Activity activity, GLSurfaceView videoView, SurfaceView localVideoView);

    boolean isCallFinish();

    /**
     * The call is started from the key, domain, address and uuid passed as given, and the boolean
     * reports the outcome.
     */
    boolean makeCall(Context context, String key, String domain, String address, String uuid);

    boolean muteMic(boolean mute);

    void refreshVideo(Activity activity);

    boolean setLoudspeakerStatus(boolean isSpeaker);

    void startVideoChannel(Activity activity);

    boolean stopVideoChannel();

    /**
     * Receives the answering SIP number, so the other devices can be told the call is taken.
     */
    interface Listener {
        void onResult(String result);
    }
}
