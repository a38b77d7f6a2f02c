/*
 * Fans SIP call-state events out to registered listeners and forwards call controls to the engine
 * returned by SipRuntime. The manager registers itself with IncomingListener only while at least
 * one listener is attached. It re-dispatches each of the four callback kinds to every listener.
 * Engine operations are guarded by isEngineReady. When the service is not ready they do nothing,
 * or return null, false or RegisterState.none. Call-info getters read the JalneLixPhoneCallInfo
 * singleton without that check.
 */
package com.jalnelix.sdk.core.call;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import app.log.Logger2;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.SipRuntime;
import com.jalnelix.sdk.SipRuntimeApi;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.sip.IncomingListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallManager2 implements JalneLixPhoneContract.InCallStateListener {
    /**
     * True while this manager is registered with IncomingListener, which ensures it registers only
     * once however many listeners are added.
     */
    private boolean register;
    /**
     * A copy-on-write list lets the dispatch loops iterate a snapshot, so a listener may add or
     * remove listeners during a callback without a ConcurrentModificationException.
     */
    private List<JalneLixPhoneContract.InCallStateListener> listeners;

    private SipRuntimeApi getEngine() {
        return SipRuntime.getDelegate();
    }

    private List<JalneLixPhoneContract.InCallStateListener> getListeners() {
        // Created on first use under this instance's lock, with a second null check so concurrent
        // first calls share one list.
        if (listeners == null) {
            synchronized (this) {
                if (listeners == null) {
                    listeners = new CopyOnWriteArrayList<>();
                }
            }
        }
        return listeners;
    }

    private List<JalneLixPhoneContract.InCallStateListener> currentListeners() {
        return getListeners();
    }

    @Override
    public void OnCallStateChange(Context context, long time, Call call, CallState callState) {
        // Listeners are called in the order they were added, on whatever thread delivers the
        // engine event.
        for (JalneLixPhoneContract.InCallStateListener listener : currentListeners()) {
            listener.OnCallStateChange(context, time, call, callState);
        }
    }

    @Override
    public void OnDtmfMessageLListner(Call call, String phone) {
        for (JalneLixPhoneContract.InCallStateListener listener : currentListeners()) {
            listener.OnDtmfMessageLListner(call, phone);
        }
    }

    @Override
    public void OnMediaStreamReady(Call call, StreamType streamType) {
        for (JalneLixPhoneContract.InCallStateListener listener : currentListeners()) {
            listener.OnMediaStreamReady(call, streamType);
        }
    }

    @Override
    public void OnPushCallStateChange(Context context, CallState callState) {
        for (JalneLixPhoneContract.InCallStateListener listener : currentListeners()) {
            listener.OnPushCallStateChange(context, callState);
        }
    }

    public void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        // Null and already-present listeners are ignored. The first accepted listener causes this
        // manager to register with IncomingListener, so engine events reach every listener through
        // that single registration.
        if (listener != null && !getListeners().contains(listener)) {
            Logger2.info("JalnelixMedia", "addCallStateListener: " + getListeners().size());
            if (!this.register) {
                this.register = true;
                IncomingListener.addCallStateListener(this);
            }
            getListeners().add(listener);
        }
    }

    public void answerCall2() {
        // Engine-forwarding methods like this one silently skip the call when the service is not
        // ready, leaving only a debug log.
        if (isEngineReady()) {
            getEngine().answerCall();
        }
    }

    public void finishCall() {
        if (isEngineReady()) {
            // The engine operation invoked here is pauseCall; hangUp invokes rejectCall instead.
            getEngine().pauseCall();
        }
    }

    public CallState getCallState2() {
        // Read from the JalneLixPhoneCallInfo singleton, so this works even before the engine is
        // ready.
        return getCallInfo().getCallState();
    }

    public long getConnectionTime2() {
        return getCallInfo().getConnectionTime();
    }

    public DoorCallInfo getDoorCallInfo2() {
        return getCallInfo().getDoorCallInfo();
    }

    public JalneLixPhoneCallInfo getCallInfo() {
        return JalneLixPhoneCallInfo.getInstance();
    }

    public int getIncomingType() {
        return getCallInfo().getIncommingType();
    }

    public RegisterState getRegisterState2() {
        if (isEngineReady()) {
            return getEngine().getRegisterState();
        }
        // Returned when the service is not running, so callers can tell "not started" apart from a
        // real engine state.
        return RegisterState.none;
    }

    public CallStatistics getAudioStatistics() {
        // Stays null when the engine is not ready, so callers must null-check the result.
        CallStatistics callstatistics = null;
        if (isEngineReady()) {
            callstatistics = getEngine().getAudioCallStatistics();
        }
        return callstatistics;
    }

    public CallStatistics getVideoStatistics() {
        CallStatistics callstatistics = null;
        if (isEngineReady()) {
            callstatistics = getEngine().getVideoCallStatistics();
        }
        return callstatistics;
    }

    public VideoFrameInfo getVideoFrameInfo2() {
        VideoFrameInfo fileInfo = null;
        if (isEngineReady()) {
            fileInfo = getEngine().getVideoFrameInfo();
        }
        return fileInfo;
    }

    public void hangUp() {
        if (isEngineReady()) {
            getEngine().rejectCall();
        }
    }

    public boolean isCallActive() {
        // Short-circuits, so the engine is queried only after the service reports ready.
        return isEngineReady() && getEngine().isInCall();
    }

    public boolean isCallFinished() {
        return isEngineReady() && getEngine().isCallFinish();
    }

    public boolean isEngineReady() {
        // Readiness comes from JalneLixPhoneService, and every guarded call re-checks it and logs
        // each time it is false.
        boolean ready = JalneLixPhoneService.isReady();
        if (!ready) {
            Logger2.debug("JalneLix", "please start SDK Engine");
        }
        return ready;
    }

    public boolean makeCall2(Context context, String file, String dest, String sipUri, String dname) {
        if (isEngineReady()) {
            return getEngine().makeCall(context, file, dest, sipUri, dname);
        }
        // False means either the service was not ready or the engine refused the call; callers
        // cannot tell which.
        return false;
    }

    public void startCallTimer(){
        if (isEngineReady()) {
            getEngine().startTimer();
        }
    }

    public void stopCallTimer(){
        if (isEngineReady()) {
            getEngine().stopTimer();
        }
    }

    public void resetTransport() {
        if (isEngineReady()) {
            getEngine().ResetTransport();
        }
    }

    public void addRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
        if (isEngineReady()) {
            getEngine().addRegistrationListener(listener);
        }
    }

    public void initCamera2(Activity activity, GLSurfaceView glSurfaceView, SurfaceView surfaceView) {
        if (isEngineReady()) {
            getEngine().initCamera(activity, glSurfaceView, surfaceView);
        }
    }

    public void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        // Removing a listener that was never added changes nothing. When the last listener goes,
        // the flag is cleared and the manager deregisters, so a later add registers it again.
        if (listener != null) {
            Logger2.info("JalnelixMedia", "removeCallStateListener: " + getListeners().size());
            if (getListeners().remove(listener)) {
                if (getListeners().isEmpty()) {
                    this.register = false;
                    IncomingListener.removeCallStateListener(this);
                }
            }
        }
    }

    public void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
        // Registration listeners go straight to the engine and are not tracked here, so one added
        // while the service was down is simply dropped.
        if (isEngineReady()) {
            getEngine().removeRegistrationListener(listener);
        }
    }

    public void refreshVideo2(Activity activity) {
        if (isEngineReady()) {
            getEngine().refreshVideo(activity);
        }
    }

    public void setLoudspeaker(boolean enable){
        if (isEngineReady()) {
            getEngine().setLoudspeakerStatus(enable);
        }
    }

    public void setMicMuted(boolean mute) {
        if (isEngineReady()) {
            getEngine().muteMic(mute);
        }
    }

    public void startVideo(Activity activity) {
        if (isEngineReady()) {
            getEngine().startVideoChannel(activity);
        }
    }

    public void setRegisterState(RegisterState registerState) {
        if (isEngineReady()) {
            getEngine().setRegisterState(registerState);
        }
    }

    public void stopVideo() {
        if (isEngineReady()) {
            getEngine().stopVideoChannel();
        }
    }

    public void updateCall(boolean connect) {
        if (isEngineReady()) {
            getEngine().UpdateCall(connect);
        }
    }
}
