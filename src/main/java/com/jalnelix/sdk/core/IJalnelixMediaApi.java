/*
 * Declares the SDK's media and call surface: pre-call preparation, placing, answering and hanging
 * up calls, camera and video channel control, mic and loudspeaker switching, statistics and frame
 * info, call and registration state, and registration of in-call listeners.
 */
package com.jalnelix.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.model.DoorCallInfo;

public interface IJalnelixMediaApi {
    /**
     * Because it is nested in an interface, this class is implicitly public and static, so callers
     * reach it as IJalnelixMediaApi.Factory.
     */
    class Factory {
        /**
         * Each call builds a new JalnelixMediaApiImpl, so callers share one instance themselves if
         * needed.
         */
        public static IJalnelixMediaApi create() {
            return new JalnelixMediaApiImpl();
        }
    }

    void addCallStateListener(
            JalneLixPhoneContract.InCallStateListener inCallStateListener);

    void answerCall();

    void cancelPreCall();

    void destroyMedia();

    CallStatistics getAudioCallStatistics();

    CallState getCallState();

    long getConnectionTime();

    DoorCallInfo getDoorCallInfo();

    JalneLixPhoneCallInfo getJalneLixPhoneCallInfo();

    int getIncomingType();

    RegisterState getRegisterState();

    CallStatistics getVideoCallStatistics();

    VideoFrameInfo getVideoFrameInfo();

    void hangup();

    boolean inCalling();

    void initCamera(Activity activity, GLSurfaceView glSurfaceView,
                    SurfaceView surfaceView);

    boolean isCallFinish();

    boolean isReady();

    boolean makeCall(Context context, String key, String domain, String id,
                     String callToken);

    void muteMic(boolean isMute);

    /**
     * Takes an OnPreCallListener to hear the outcome, plus a prepareDuration given as a long.
     */
    void preCall(Context context,  OnPreCallListener preCallListener,
                 long prepareDuration);

    void refreshVideo(Activity activity);

    /**
     * Counterpart of addCallStateListener; pass the same InCallStateListener instance to detach
     * it.
     */
    void removeCallStateListener(
            JalneLixPhoneContract.InCallStateListener inCallStateListener);

    void setLoudspeakerStatus(boolean isLoudspeakerStatus);

    /**
     * startTimer and stopTimer are declared as a pair alongside getConnectionTime.
     */
    void startTimer();

    void startVideoChannel(Activity activity);

    void stopTimer();

    void stopVideoChannel();

    void updateCall(boolean hasVideo);

    /**
     * Has one method per preCall outcome (failure, proceeding or timeout), so an implementer must
     * handle all three.
     */
    interface OnPreCallListener {

        void onFailure();

        void onProceed();

        void onTimeout();
    }
}
