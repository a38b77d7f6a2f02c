/*
 * Implements the media API by forwarding call, video and audio operations to one CallManager2, and
 * adds a pre-call step that waits for SIP registration. preCall answers at once when the engine is
 * not ready, the network is down or registration already succeeded. Otherwise it attaches a
 * PendingPreCall as registration listener, posts a PreCallTimeoutTask and triggers registration by
 * broadcast. The first registration event or the timeout sends a Message (0 success, 1 failed or
 * cleared, 2 timeout) to a main-looper Handler, whose PreCallMessageHandler calls the listener and
 * ends the wait; cancelPreCall ends it with no callback.
 */
package com.jalnelix.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.SipProfile;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.core.call.CallManager2;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.sip.SipRegisterReceiver;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

import org.webrtc.VideoRendererGui;
import org.webrtc.videoengine.VideoCaptureAndroid;

public class JalnelixMediaApiImpl implements IJalnelixMediaApi {
    /**
     * Created lazily by getHandler on the main looper, so queued pre-call results are handled on
     * the main thread.
     */
    Handler handler;

    /**
     * Timeout for the current pre-call wait, or null when none is pending; a replaced task is
     * detached by nulling its owner, which makes its run a no-op.
     */
    PreCallTimeoutTask timeoutTask;

    /**
     * False until the first preCall that must register; later such calls reset the transport
     * before broadcasting again.
     */
    private boolean registerRequested;

    /**
     * Reused across pre-calls, with its owner and listener set anew for each wait.
     */
    PendingPreCall pendingCall;

    private CallManager2 callEngine;

    JalnelixMediaApiImpl() {
        callEngine = new CallManager2();
    }

    /* help sub types and methods */

    static class PendingPreCall implements JalneLixPhoneContract.RegistrationListener {
        /**
         * preCall sets listener and owner for each wait; every registration callback sends at most
         * one message and then clears both, so only the first outcome after that is delivered.
         */
        OnPreCallListener listener;

        JalnelixMediaApiImpl owner;

        private PendingPreCall() {
        }

        @Override
        public void OnRegistrationCleared(SipProfile prof) {
            onRegistrationEvent();
            // A cleared registration is reported as what 1, like a failure; the handler still
            // proceeds if the state reads registered by then.
            if (owner != null && listener != null) {
                Message.obtain(owner.getHandler(), 1, listener).sendToTarget();
            }

            owner = null;
            listener = null;
        }

        @Override
        public void OnRegistrationFailed(SipProfile prof, int error, String message) {
            onRegistrationEvent();
            if (owner != null && listener != null) {
                Message.obtain(owner.getHandler(), 1, listener).sendToTarget();
            }

            owner = null;
            listener = null;
        }

        @Override
        public void OnRegistrationSuccess(SipProfile prof) {
            onRegistrationEvent();
            if (owner != null && listener != null) {
                Message.obtain(owner.getHandler(), 0, listener).sendToTarget();
            }

            listener = null;
            owner = null;
        }

        @Override
        public void OnRegistrationProgress(SipProfile prof) {
            // Do nothing
        }

        private void onRegistrationEvent() {
            // No extra work on registration events
        }
    }

    /**
     * Runs when the wait exceeds the preCall timeout; it sends what 2 and detaches the pending
     * listener so that a late registration event cannot report a second result.
     */
    static class PreCallTimeoutTask implements Runnable {
        OnPreCallListener listener;

        JalnelixMediaApiImpl owner;

        PreCallTimeoutTask(JalnelixMediaApiImpl owner, OnPreCallListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (owner != null) {
                Message.obtain(owner.getHandler(), 2, listener).sendToTarget();
                if (owner.pendingCall != null) {
                    owner.pendingCall.listener = null;
                    owner.pendingCall.owner = null;
                }
                owner.timeoutTask = null;
                listener = null;
                owner = null;
            }
        }
    }

    @Override
    public void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        callEngine.addCallStateListener(listener);
    }

    @Override
    public void answerCall() {
        callEngine.answerCall2();
    }

    /**
     * Ends the wait without calling the listener: it detaches and unposts the timeout, unregisters
     * the pending listener and drops any queued messages 0 to 2, so a result already in flight is
     * not delivered. The call timer stops unless the SDK runs its own loop or a call is active.
     */
    @Override
    public void cancelPreCall() {
        if (timeoutTask != null) {
            timeoutTask.listener = null;
            timeoutTask.owner = null;
            if (handler != null) {
                handler.removeCallbacks(timeoutTask);
            }
            timeoutTask = null;
        }

        if (pendingCall != null) {
            pendingCall.listener = null;
            pendingCall.owner = null;
            removeRegistrationListener(pendingCall);
            pendingCall = null;
        }

        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
        }

        if (!JalnelixSDKManager.isAutoRunLoop() && !inCalling()) {
            stopTimer();
        }
    }

    @Override
    public void destroyMedia() {
        // Releases the renderer and clears the local preview before the engine finishes the call.
        VideoRendererGui.destroy();
        VideoCaptureAndroid.setLocalPreview((SurfaceHolder) null);
        callEngine.finishCall();
    }

    @Override
    public CallStatistics getAudioCallStatistics() {
        return callEngine.getAudioStatistics();
    }

    @Override
    public CallState getCallState() {
        return callEngine.getCallState2();
    }

    @Override
    public long getConnectionTime() {
        return callEngine.getConnectionTime2();
    }

    @Override
    public DoorCallInfo getDoorCallInfo() {
        return callEngine.getDoorCallInfo2();
    }

    @Override
    public JalneLixPhoneCallInfo getJalneLixPhoneCallInfo() {
        return callEngine.getCallInfo();
    }

    @Override
    public int getIncomingType() {
        return callEngine.getIncomingType();
    }

    @Override
    public RegisterState getRegisterState() {
        return callEngine.getRegisterState2();
    }

    @Override
    public CallStatistics getVideoCallStatistics() {
        return callEngine.getVideoStatistics();
    }

    @Override
    public VideoFrameInfo getVideoFrameInfo() {
        return callEngine.getVideoFrameInfo2();
    }

    @Override
    public void hangup() {
        callEngine.hangUp();
    }

    @Override
    public boolean inCalling() {
        return callEngine.isCallActive();
    }

    @Override
    public void initCamera(Activity activity, GLSurfaceView gLSurfaceView, SurfaceView surfaceView) {
        callEngine.initCamera2(activity, gLSurfaceView, surfaceView);
    }

    @Override
    public boolean isCallFinish() {
        return callEngine.isCallFinished();
    }

    @Override
    public boolean isReady() {
        return callEngine.isEngineReady();
    }

    @Override
    public boolean makeCall(Context context, String channelName, String groupId, String token, String comm) {
        return callEngine.makeCall2(context, channelName, groupId, token, comm);
    }

    @Override
    public void muteMic(boolean muted) {
        callEngine.setMicMuted(muted);
    }

    @Override
    public void preCall(Context context, OnPreCallListener onPreCallListener, long timeout) {
        // When the engine is not ready, an engine start is attempted and the listener fails at
        // once; the caller must call preCall again rather than wait.
        if (!isReady()) {
            try {
                JalnelixSDKManager.getJalnelixAPIManager().startJalneLixEngine();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (onPreCallListener != null) {
                onPreCallListener.onFailure();
            }
            return;
        }

        // Read once, before the network check, and used for both the already-registered path and
        // the later registering test.
        RegisterState currentRegisterState = this.getRegisterState();

        if (!NetWorkUtils.isNetWorkEnable(context)) {
            if (onPreCallListener != null) {
                onPreCallListener.onFailure();
            }
            return;
        }
        // Already registered: proceeds synchronously on the caller's thread and starts the call
        // timer unless the SDK runs its own loop.
        if (currentRegisterState == RegisterState.success) { // registered
            if (!JalnelixSDKManager.isAutoRunLoop()) {
                startTimer();
            }
            if (onPreCallListener != null) {
                onPreCallListener.onProceed();
            }
            return;
        }


        // The class-wide lock serialises the readiness check and refresh of the shared SIP handler
        // across callers.
        synchronized (JalnelixMediaApiImpl.class) {
            if (!JalneLixPhoneService.instance().sipHandler.isReady()) {
                JalneLixPhoneService.instance().sipHandler.refresh();
                startTimer();
            }
        }
        if (pendingCall == null) {
            // Initialize PendingPreCall lazily
            pendingCall = new PendingPreCall();
        }

        // Added on every wait; it is removed again by PreCallMessageHandler or cancelPreCall, and
        // does nothing while the engine is not ready.
        addRegistrationListener(pendingCall);

        pendingCall.owner = this;
        pendingCall.listener = onPreCallListener;

        // The old timeout is detached rather than unposted, so if it still runs it finds its owner
        // null and does nothing.
        if (timeoutTask != null) {
            timeoutTask.listener = null;
            timeoutTask.owner = null;
        }
        timeoutTask = new PreCallTimeoutTask(this, onPreCallListener);
        // timeout is in milliseconds, as postDelayed expects.
        getHandler().postDelayed(timeoutTask, timeout);

        // While registration is in progress no new request is sent, since that one will reach the
        // pending listener. Otherwise the first request only sets registerRequested, later ones
        // reset the transport, and the state is set to none before the broadcast to
        // SipRegisterReceiver.
        if (currentRegisterState != RegisterState.registering) {
            if (registerRequested) {
                reregister();
            } else {
                registerRequested = true;
            }

            setRegisterState(RegisterState.none);

            Intent intent = new Intent(context, SipRegisterReceiver.class);
            Utils.sendBroadcast(context, intent);
        }
        if (!JalnelixSDKManager.isAutoRunLoop()) {
            startTimer();
        }
    }

    @Override
    public void refreshVideo(Activity activity) {
        callEngine.refreshVideo2(activity);
    }

    @Override
    public void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        callEngine.removeCallStateListener(listener);
    }

    @Override
    public void setLoudspeakerStatus(boolean isSpeakerOn) {
        callEngine.setLoudspeaker(isSpeakerOn);
    }

    @Override
    public void startTimer() {
        callEngine.startCallTimer();
    }

    @Override
    public void startVideoChannel(Activity activity) {
        callEngine.startVideo(activity);
    }

    @Override
    public void stopTimer() {
        callEngine.stopCallTimer();
    }

    @Override
    public void stopVideoChannel() {
        callEngine.stopVideo();
    }

    @Override
    public void updateCall(boolean useFront) {
        callEngine.updateCall(useFront);
    }

    /**
     * Remove the RegistrationListener for the SipHandler
     *
     * @param listener the listener to remove
     */
    final void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
        // Does nothing while the engine is not ready, like the other registration helpers below.
        if (isReady()) {
            callEngine.removeRegistrationListener(listener);
        }
    }

    private void reregister() {
        if (isReady()) {
            callEngine.resetTransport();
        }
    }

    private void setRegisterState(RegisterState state) {
        if (isReady()) {
            callEngine.setRegisterState(state);
        }
    }

    /**
     * Builds on first use the main-looper Handler bound to PreCallMessageHandler; timeout posts
     * and registration messages both go through it.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new PreCallMessageHandler(this));
        }
        return handler;
    }

    private void addRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
        if (isReady()) {
            callEngine.addRegistrationListener(listener);
        }
    }

    /**
     * Lets PreCallMessageHandler proceed on a failure or timeout message when registration has
     * succeeded in the meantime.
     */
    boolean isRegistered() {
        return getRegisterState() == RegisterState.success;
    }
}
