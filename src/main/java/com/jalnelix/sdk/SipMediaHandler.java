/*
 * Bridges SIP engine callbacks and the app for a single current call held in the
 * JalneLixPhoneCallInfo singleton. OnCallStateChange admits one call at a time, rejecting any new
 * call with 486 while one is stored, and forwards state changes, DTMF and stream readiness to the
 * one registered CallStateListener. It clears the shared call info, the saved-size flag and the
 * audio manager when the stored call ends. Push-announced calls go through updateCallState, which
 * arms a 40-second timeout on a main-thread Handler, then answerCall, which cancels it and dials
 * the door back through makeCall and startOutgoingCall. initCamera must run before
 * startVideoChannel, refreshVideo or handleEvent with a null size, because it creates the
 * renderer, preferences and video size they read.
 */
package com.jalnelix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

import com.valsaza.util.RTCAudioManager;
import com.valsaza.util.UIUtils;
import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.MediaDirection;
import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.mediaengine.VideoStreamObserver;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.CallStateEventListener;
import com.valsaza.voip.sipenginev2.Direction;
import com.valsaza.voip.sipenginev2.SipEngine;
import com.valsaza.voip.sipenginev2.impl.CallImpl;
import app.log.Logger2;
import app.log.LogSink;
import com.jalnelix.sdk.contract.CallController;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.contract.SipRegistrar;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.sip2.CallParam;
import com.jalnelix.sdk.sip2.DeviceType;
import com.jalnelix.sdk.sip2.VideoSize;
import com.jalnelix.utils.Resolution;

import java.util.HashMap;

import org.webrtc.VideoRenderer;
import org.webrtc.VideoRendererGui;
import org.webrtc.videoengine.VideoCaptureAndroid;

/**
 * 呼叫控制
 */
class SipMediaHandler implements CallController, CallStateEventListener, VideoStreamObserver {

    // SIP注册器
    final SipRegistrar engineProvider;
    /**
     * Wraps the render callbacks made in initCamera; startVideoChannel hands its
     * nativeVideoRenderer to the engine, so it must be non-null there. pauseVideo disposes it.
     */
    private VideoRenderer localRenderer = null;
    /**
     * Chooses camera index 1 when true and 0 when false in startVideoChannel; initCamera sets it
     * from UIUtils.
     */
    private boolean useFrontCamera = true;
    private VideoRendererGui.ScalingType scalingType;
    private VideoRenderer.Callbacks renderCallbacks;
    /**
     * Resolution currently requested; initCamera loads it from preferences and refreshVideo
     * advances it with nextVideoSize while no video bitrate arrives.
     */
    private VideoSize videoConfig;
    /**
     * Null until initCamera; loadVideoSizeMode dereferences it, so initCamera must come first.
     */
    private SharedPreferences preferences = null;
    /**
     * Created lazily when the audio stream becomes ready and closed when the call ends or on
     * destroy; null means no manager is running.
     */
    private RTCAudioManager audioManager;
    /**
     * initCamera compares it with Incoming to decide whether to start the video channel at once.
     */
    private Direction callDirection = Direction.Incoming;
    /**
     * Set by setLogCallback; answerCall passes the logged-in SIP number to it just before dialing
     * back.
     */
    private Listener answerCallback;

    /**
     * Only one listener is kept, since addCallStateListener replaces it; every notification is
     * skipped while it is null.
     */
    JalneLixPhoneContract.CallStateListener callStateListener;

    Context context;

    /**
     * Bound to the main looper, so the timeout and timer tasks run on the UI thread whichever
     * thread posts them.
     */
    private Handler handler;

    /**
     * True between startTimeout and cancelTimeout, so cancelTimeout only removes the runnable when
     * one was posted.
     */
    boolean timeoutPending ;

    /**
     * Set once refreshVideo has seen a bitrate; later refreshes then restart the channel without
     * changing videoConfig. Cleared whenever a call ends.
     */
    private boolean sizeSaved = false;

    /**
     * One mutable instance filled by the rate and size callbacks; getVideoFrameInfo returns this
     * same object, so callers see later updates.
     */
    private VideoFrameInfo videoFrameInfo = new VideoFrameInfo();

    SipMediaHandler(SipRegistrar engineProvider, Context context) {
        this.engineProvider = engineProvider;
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Safe to call repeatedly; nulling the field lets initAudioManager create a fresh manager for
     * the next call.
     */
    private void releaseAudioManager() {
        if (audioManager != null) {
            audioManager.close();
            audioManager = null;
        }
    }

    /**
     * The size is stored as a string; an empty or missing value gives QVGA, anything else is
     * parsed by Resolution.fromValue, which reads back what refreshVideo wrote with getValue().
     */
    private Resolution loadVideoSizeMode() {
        final String vs = preferences.getString("VideoSizeMode", "");
        if (TextUtils.isEmpty(vs)) {
            return Resolution.QVGA;
        }
        return Resolution.fromValue(vs);
    }

    /**
     * Called on each audio-stream-ready event; the guard keeps one manager per call.
     */
    private void initAudioManager() {
        if (audioManager != null) {
            // Already running
            return;
        }

        audioManager = RTCAudioManager.create(this.context, null);

        Logger2.debug("Jalnelix.SipMedia", "Initializing the audio manager...");
        audioManager.init();
    }

    @Override
    public void OnCallStateChange(long callerId, int state) {
        // A new wrapper is built per event, so calls are matched by GetUniqueId, not by reference.
        Call call = new CallImpl(callerId);
        CallState callState = CallState.fromInt(state);
        // 收到消息，停止超时Runnable
        handler.removeCallbacks(timeoutRunnable);
        if (Logger2.debugEnabled)
            Logger2.error("Jalnelix.SipMedia",
                    "OnCallStateChange (callid=" + call.GetCallerId() + ", call = " + call.GetUniqueId()
                            + ", code = " + call.GetErrorCode() + ", state = " + callState.toString()
                            + ", device_type= " + call.GetDeviceType() + ", Direction= " + call.GetDirection()
                            + ")");

        if (Logger2.debugEnabled)
            Logger2.error("Jalnelix.SipMedia", "sipProfile" + call.GetProfile().toString());

        Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
        Logger2.debug("Jalnelix.SipMedia", "call----" + mCurrentCall);
        // A new call is refused with SIP 486 while another call is stored, and the stored call is
        // left untouched; otherwise it becomes the current call with its start time.
        if (callState == CallState.NewCall) {
            if (mCurrentCall != null) {
                // Busy here
                Logger2.error("Jalnelix.SipMedia", "-----Reject mCurrentCall");
                call.Reject(486, "Busy Here");
                return;
            }

            JalneLixPhoneCallInfo.getInstance()
                    .setCall(call)
                    .setCallState(callState)
                    .setStartTime(System.currentTimeMillis());

            // 收到来电，设置视频流监听器
            if (call.GetSupportVideo()) {
                // Registering this observer is what feeds the rate and frame-size callbacks into
                // videoFrameInfo.
                call.GetMediaStream().GetVideoStream().RegisterVideoStreamObserver(this);
            }
        }

        Call storedCall = JalneLixPhoneCallInfo.getInstance().getCall();
        // With no stored call, terminal states only clear the local size flag and audio manager;
        // nothing reaches the listener.
        if (storedCall == null) {
            if (callState == CallState.Failed
                    || callState == CallState.Unknown
                    || callState == CallState.Hangup
                    || callState == CallState.Cancel
                    || callState == CallState.Rejected) {
                sizeSaved = false;
                releaseAudioManager();
            }
            return;
        }
        // Events for any other call, such as one just refused as busy, are ignored so they cannot
        // overwrite the stored call's state.
        if (!call.GetUniqueId().equals(storedCall.GetUniqueId())) {
            // 别的call消息，不管
            return;
        }

        JalneLixPhoneCallInfo.getInstance().setCallState(callState);

        if (callState == CallState.EarlyMedia) {
            JalneLixPhoneCallInfo.getInstance().setEarlyMediaReady(true);
        }
        if (callState == CallState.Answered) {
            // A repeated Answered event keeps the first connection time; it is only set when not
            // yet answered or still 0.
            if (!JalneLixPhoneCallInfo.getInstance().isAnswered()
                    || JalneLixPhoneCallInfo.getInstance().getConnectionTime() == 0) {
                JalneLixPhoneCallInfo.getInstance()
                        .setAnswered(true)
                        .setConnectionTime(System.currentTimeMillis());
            }
        }
        Direction direction = call.GetDirection();
        // Incoming NewCall events stop here and are not forwarded; outgoing NewCall events reach
        // the listener.
        if (Direction.Incoming.equals(direction)) {
            if (callState == CallState.NewCall) {
                Logger2.error("Jalnelix.SipMedia", "OnCallStateChange: 来电 ");
                return;
            }
        }

        if (callStateListener != null) {
            callStateListener.OnCallStateChange(context, callerId, call, callState);
        }

        // Cleanup runs after the listener call, so the listener still sees the stored call info
        // for the ending call.
        if (callState == CallState.Failed
                || callState == CallState.Unknown
                || callState == CallState.Hangup
                || callState == CallState.Cancel
                || callState == CallState.Rejected) {
            JalneLixPhoneCallInfo.getInstance().reset();
            sizeSaved = false;
            releaseAudioManager();
            Logger2.error("Jalnelix.SipMedia", "通话结束！");
        }
    }

    @Override
    public void OnDtmf(long callerId, String dtmf) {
        Logger2.info("Jalnelix.SipMedia", "OnDtmf tone=" + dtmf);
        // The callerId argument is not checked; the tone is reported against whichever call is
        // stored.
        Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
        if (callStateListener != null && mCurrentCall != null) {
            callStateListener.OnDtmf(mCurrentCall, dtmf);
        }
    }
    
    @Override
    public void OnIncomingRate(int channel, int framerate, int bitrate) {
        // The bitrate is logged divided by 1024 but stored raw; for example 524288 is logged as
        // 512.
        if (Logger2.debugEnabled)
            Logger2.info("Jalnelix.SipMedia", "PhoneService::OnIncomingRate(framerate="
                    + framerate + ",bitrate=" + bitrate / 1024 + ")");
        
        // A non-zero rx_bitrate is what refreshVideo takes as proof that video is arriving.
        videoFrameInfo.rx_bitrate = bitrate;
        videoFrameInfo.rx_framerate = framerate;
    }

    @Override
    public void OnMediaStreamReady(long callerId, int streamType) {
        final StreamType type = StreamType.fromInt(streamType);
        Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();

        // Video readiness is only recorded and reported once the stored call supports video and
        // has been answered; earlier video-ready events are dropped.
        if (type == StreamType.VideoStream
                && mCurrentCall != null
                && mCurrentCall.GetSupportVideo()
                && JalneLixPhoneCallInfo.getInstance().isAnswered()) {
            Logger2.debug("Jalnelix.SipMedia", "OnMediaStreamReady VideoStream");
            JalneLixPhoneCallInfo.getInstance().setVideoStreamReady(true);
            if (callStateListener != null && mCurrentCall != null) {
                callStateListener.OnMediaStreamReady(mCurrentCall, type);
            }
        }
        if (type == StreamType.AudioStream) {
            Logger2.debug("Jalnelix.SipMedia", "OnMediaStreamReady AudioStream");
            // Audio readiness starts the audio manager, which setLoudspeakerStatus can then route.
            initAudioManager();
            JalneLixPhoneCallInfo.getInstance().setVoiceStreamReady(true);
            if (callStateListener != null && mCurrentCall != null) {
                callStateListener.OnMediaStreamReady(mCurrentCall, type);
            }
        }
    }
    
    @Override
    public void OnOutgoingRate(int channel, int framerate, int bitrate) {
        if (Logger2.debugEnabled)
            Logger2.info("Jalnelix.SipMedia", "PhoneService::OnOutgoingRate(framerate="
                    + framerate + ",bitrate=" + bitrate / 1024 + ")");
        
        videoFrameInfo.tx_bitrate = bitrate;
        videoFrameInfo.tx_framerate = framerate;
    }
    
    @Override
    public void OnVideoFrameSizeChanged(int videoChannel, int width, int height) {
        if (Logger2.debugEnabled)
            Logger2.info("Jalnelix.SipMedia", "PhoneService::OnVideoFrameSizeChanged(video_channel="
                    + videoChannel + ",width=" + width + ",height=" + height + ")");

        // Only the received frame size is tracked here.
        videoFrameInfo.rx_video_width = width;
        videoFrameInfo.rx_video_height = height;
    }
    
    /**
     * 应答
     */
    @Override
    public boolean answerCall() {
        // Cancelled first so the push timeout cannot fire while the call back is being placed.
        cancelTimeout();
        LoginInfo.SipInfoData loginInfo = LoginInfoStore.getInstance()
                .getLoginInfo().getSdkInfo();
        // Only incoming type 1 with door call info leads to a call; every other case returns false
        // without doing anything. The answer is made as a new outgoing call to the door's SIP
        // number.
        if (JalneLixPhoneCallInfo.getInstance().getIncommingType() == 1) {
            // 推送呼叫来电到达，现在sip收到call，直接向门禁回话
            DoorCallInfo callInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
            if (callInfo != null) {
                Logger2.debug("Jalnelix.SipMedia", "------------answerCall()------makeCall----------");
                if (answerCallback != null) {
                    answerCallback.onResult(loginInfo.sipNo);
                }
                return makeCall(context, callInfo.getDoorSipNo(), callInfo.getAppRoomId(),
                        callInfo.getDoorId(), callInfo.getJalnelixName());
            }
        }
        Logger2.debug("Jalnelix.SipMedia", "answerCall--End---");
        return false;
    }

    void cancelTimeout() {
        if (timeoutPending) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutPending = false;
        }
    }

    /**
     * A single runnable instance, so removeCallbacks in cancelTimeout and OnCallStateChange
     * matches the one that was posted.
     */
    Runnable timeoutRunnable = new PushHangUpTask(this) ;

    @Override
    public void destroy() {
        Log.d("Jalnelix.SipMedia", "destroy");
        // Passing true hangs up without posting the delayed timer-stop task; the renderer, audio
        // manager and timeout are then released.
        hangupCalls(true);
        pauseVideo();
        releaseAudioManager();
        cancelTimeout();
    }

    @Override
    public void pauseVideo() {
        // After this, initCamera must run again before startVideoChannel, which dereferences
        // localRenderer.
        renderCallbacks = null;
        if (localRenderer != null) {
            localRenderer.dispose();
            localRenderer = null;
        }
    }

    @Override
    public void resumeVideo() {
        // Reports the state built from this fixed code to the listener, then clears the shared
        // call info.
        CallState callState = CallState.fromInt(15);
        if (callStateListener != null) {
            callStateListener.OnPushCallStateChange(context, callState);
        }
        // 清除sip和call数据
        JalneLixPhoneCallInfo.getInstance().reset();
    }

    void startTimeout() {
        // Cancelling first keeps at most one timeout pending; the delay is 40 * 1000 = 40000 ms.
        cancelTimeout();
        timeoutPending = true;
        handler.postDelayed(timeoutRunnable, 40 * 1000);
    }

    @Override
    public CallStatistics getAudioCallStatistics() {
        // Returns a new empty CallStatistics outside a call, never null.
        if (inCalling()) {
            Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
            return mCurrentCall.GetMediaStream().GetAudioStream().GetCallStatistics();
        }
        return new CallStatistics();
    }

    @Override
    public CallStatistics getVideoCallStatistics() {
        Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
        // inCalling is tested first, which guarantees mCurrentCall is non-null before
        // GetSupportVideo is called.
        if (inCalling() && mCurrentCall.GetSupportVideo()) {
            CallStatistics videoCallStatisticsTmp = mCurrentCall.GetMediaStream().GetVideoStream()
                    .GetCallStatistics();
            return videoCallStatisticsTmp;
        }
        return new CallStatistics();
    }
    
    @Override
    public VideoFrameInfo getVideoFrameInfo() {
        return videoFrameInfo;
    }

    @Override
    public boolean inCalling() {
        Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
        if (mCurrentCall != null) {
            // Reads the state from the Call object itself rather than the state stored in
            // JalneLixPhoneCallInfo; EarlyMedia counts as in call, while NewCall and the terminal
            // states do not.
            if (mCurrentCall.GetCallState() == CallState.Answered
                    || mCurrentCall.GetCallState() == CallState.Updated
                    || mCurrentCall.GetCallState() == CallState.Resuming
                    || mCurrentCall.GetCallState() == CallState.Paused
                    || mCurrentCall.GetCallState() == CallState.Pausing
                    || mCurrentCall.GetCallState() == CallState.Updating
                    || mCurrentCall.GetCallState() == CallState.Resumed
                    || mCurrentCall.GetCallState() == CallState.EarlyMedia) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void initCamera(Activity activity, GLSurfaceView gLView, SurfaceView rtListener) {
        useFrontCamera = UIUtils.checkCameraAndChoiceBetter();
        scalingType = VideoRendererGui.ScalingType.SCALE_ASPECT_FILL;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        VideoRendererGui.setView(gLView, new VideoLoader(this));
        // The renderer covers the whole view, 0 to 100 percent in both directions, filling while
        // keeping the aspect ratio.
        renderCallbacks = VideoRendererGui.create(0, 0, 100, 100, scalingType, false);
        
        // The old renderer is disposed before being replaced, so calling initCamera again does not
        // leave it alive.
        if (localRenderer != null) {
            localRenderer.dispose();
            localRenderer = null;
        }
        localRenderer = new VideoRenderer(renderCallbacks);

        VideoCaptureAndroid.setLocalPreview(rtListener);
        
        Resolution videoSizeMode = loadVideoSizeMode();
        videoConfig = new VideoSize.Builder()
                .setSizeMode(videoSizeMode)
                .build();
        Logger2.info("Jalnelix.SipMedia", "init video size : " + videoConfig);
        
        // Compared by integer value.
        if (callDirection.IntgerValue() == Direction.Incoming.IntgerValue()) {
            startVideoChannel(activity);
        }
    }

    @Override
    public boolean isCallFinish() {
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        // No stored call counts as finished.
        if (call == null || call.GetCallState() == CallState.Failed
                || call.GetCallState() == CallState.Unknown
                || call.GetCallState() == CallState.Hangup
                || call.GetCallState() == CallState.Cancel
                || call.GetCallState() == CallState.Rejected) {
            return true;
        }
        return false;
    }

    /**
     * 呼叫，根据需求，其实参数不能为空
     */
    @Override
    public boolean makeCall(Context context, final String num,
                            final String roomId,
                            final String doorIdTmp,
                            final String doorName) {
        // The engine must be ready before the arguments are checked; doorIdTmp may be empty, the
        // other strings may not.
        if (!JalneLixPhoneService.isReady()) {
            String err = "The sip engine is not initialized!";
            Log.e("JalnelixSipEngine", err);
            return false;
        }
        if (context == null || TextUtils.isEmpty(num) || TextUtils.isEmpty(roomId)
                || TextUtils.isEmpty(doorName)) {
            String err = "There is a parameter is empty";
            Log.e("JalnelixSipEngine", err);
            LogSink.error("Jalnelix.SipMedia", err);
            return false;
        }
        // roomId is sent both as the X-room-id header and as a field of the parameters.
        CallParam callParam = new CallParam.Builder(num).addHeader("X-room-id", roomId).build();
        callParam.setVideo(true);
        callParam.setMqttCall(false);
        callParam.setCallDisplayName(doorName);
        callParam.setStrDirection("outgoing");
        //判断自己和对方的设备类型
        callParam.setSelfDeviceType(DeviceType.ANDROID_TERMINAL);
        callParam.setOtherDeviceType(DeviceType.ACCESS_CONTROL);
        callParam.setRoomId(roomId);
        callParam.setDoorId(doorIdTmp);
        callParam.setAction("呼叫门禁机");
        // The result only says whether the engine created a call object; progress arrives later
        // through OnCallStateChange.
        return startOutgoingCall(callParam);
    }

    @Override
    public boolean muteMic(boolean mute) {
        Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
        // Mutes only while in call, and returns false in every case.
        if (inCalling()) {
            mCurrentCall.GetMediaStream().GetAudioStream().MuteMic(mute);
        }
        return false;
    }

    /**
     * 刷新视频：未收到码率时切换分辨率，否则保存当前分辨率
     */
    @Override
    public void refreshVideo(Activity activity) {
        if (!JalneLixPhoneService.isReady()) {
            return;
        }
        VideoFrameInfo vfi = getVideoFrameInfo();
        // Example: videoConfig QVGA with no bitrate gives CIF and a channel restart; a later
        // refresh still at 0 gives VGA. Once bitrate is positive, sizeSaved becomes true and VGA
        // is written if the stored mode is QVGA.
        if (vfi.rx_bitrate == 0) {
            Logger2.info("sipengine", "start refresh video");
            // After a size was saved, the channel restarts at the same size.
            if (!sizeSaved) {
                videoConfig = nextVideoSize(videoConfig);
            }
            Logger2.debug("Jalnelix.SipMedia", "refreshVideo: " + videoConfig.videoSizeMode);
            startVideoChannel(activity);
        } else {
            VideoSize vs = videoConfig;

            sizeSaved = true;
            Resolution videoSizeMode = loadVideoSizeMode();
            // Preferences are written only when the working size differs from the stored one.
            if (vs != null && vs.videoSizeMode != videoSizeMode) {
                preferences.edit()
                        .putString("VideoSizeMode", vs.videoSizeMode.getValue())
                        .apply();
            }
        }
    }

    
    @Override
    public boolean setLoudspeakerStatus(final boolean enable) {
        // Earpiece unless enable is true; the choice is also kept in the static defaultAudioDevice
        // even when no manager runs, and true is always returned.
        RTCAudioManager.AudioDevice device = RTCAudioManager.AudioDevice.EARPIECE;
        if (enable) {
            device = RTCAudioManager.AudioDevice.SPEAKER_PHONE;
        }
        if (audioManager != null) {
            audioManager.setAudioDevice(device);
        }
        RTCAudioManager.defaultAudioDevice = device;
        return true;
    }

    /**
     * 按摄像头和屏幕方向配置视频流并重新开启
     */
    @Override
    public void startVideoChannel(Activity activity) {
        // Sets up the stream with camera, rotation, renderer and size, then toggles direction to
        // Inactive and back to SendRecv so the channel restarts with it, then applies the capture
        // rotation.
        if (engineProvider != null) {
            int cameraId = useFrontCamera ? 1 : 0;
            int cameraOrientation = getCameraOrientation(cameraId);
            int rotation = computeDisplayRotation(activity, cameraOrientation);
            // The video session argument is always 0 here.
            handleEvent(cameraId, rotation, 0, localRenderer.nativeVideoRenderer, videoConfig);
            stopVideoChannel();
            releaseCamera();
            rotation = computeDisplayRotation(activity, cameraOrientation);
            rotateCapture(rotation);
        }
    }

    /**
     * Function:stop preview and encode(video).
     *
     * @return boolean
     */
    @Override
    public boolean stopVideoChannel() {
        Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
        if (inCalling()) {
            // Inactive stops sending and receiving video until releaseCamera sets SendRecv.
            mCurrentCall.GetMediaStream().GetVideoStream().SetMediaDirection(MediaDirection.Inactive);
            return true;
        }
        return false;
    }

    /**
     * Function:rotation 0 90 180 270 captrue
     *
     * @return boolean
     */
    private boolean rotateCapture(int rotation) {
        Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
        if (inCalling()) {
            // Only applied while in call; returns false otherwise.
            mCurrentCall.GetMediaStream().GetVideoStream().ChangeCaptureRotation(rotation);
            return true;
        }
        return false;
    }

    @Override
    public void releaseCamera() {
        Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
        if (inCalling()) {
            mCurrentCall.GetMediaStream().GetVideoStream().SetMediaDirection(MediaDirection.SendRecv);
        }
    }
    
    @Override
    public void setLogCallback(Listener callback) {
        this.answerCallback = callback;
    }

    public boolean startOutgoingCall(CallParam callParam) {
        SipEngine engine = engineProvider.getSipEngine();
        // Both an engine and isRegistering() returning true are required.
        if (engine == null || !engineProvider.isRegistering()) {
            // failed
            Logger2.error("Jalnelix.SipMedia", "没有注册");
            LogSink.error("Jalnelix.SipMedia", "not register");
            return false;
        }

        // In auto-run-loop mode the registrar timer starts here; hangupCalls later posts
        // TimerStopTask to run 5 seconds afterwards.
        if (JalnelixSDKManager.isAutoRunLoop()) {
            engineProvider.startTimer();
        }

        Logger2.debug("Jalnelix.SipMedia", "开始拨打电话");
        Logger2.info("Jalnelix.SipMedia", callParam.toString());

        String number = callParam.getNumber();
        HashMap<String, String> headerMap = callParam.getHeaderMap();
        boolean enableData = callParam.isDataEnabled();
        boolean enableVideo = callParam.isVideoEnabled();
        boolean enableVoice = callParam.isAudioEnabled();

        // Stored before dialing, so the parameters are in the shared info when state callbacks
        // arrive.
        JalneLixPhoneCallInfo.getInstance().setCallParam(callParam);

        // Headers such as X-room-id are handed to the call manager before MakeCall.
        engine.GetCallManager().PutExtensionHeaderMap(headerMap);
        Call call = engine.GetCallManager()
                .MakeCall(engineProvider.getSipProfile(), number, "android", enableVoice, enableVideo, enableData);

        return call != null;
    }

    @Override
    public void setVideoEnabled(boolean enable) {
        SipEngine engine = engineProvider.getSipEngine();
        if (engine != null) {
            engine.GetMediaEngine().GetVoiceEngine().SetLoudspeakerStatus(enable);
        }
    }

    @Override
    public void endCall() {
        hangupCalls(false);
    }

    /**
     * Cycles QCIF, QVGA, CIF, VGA, HD and back to QCIF; a null size, null mode or any other mode
     * gives QVGA. Example: HD gives QCIF.
     */
    private VideoSize nextVideoSize(VideoSize vs) {
        Resolution videoSizeMode;

        if (vs != null && vs.videoSizeMode != null) {
            videoSizeMode = vs.videoSizeMode;
            if (videoSizeMode == Resolution.QCIF) {
                videoSizeMode = Resolution.QVGA;
            } else if (videoSizeMode == Resolution.QVGA) {
                videoSizeMode = Resolution.CIF;
            } else if (videoSizeMode == Resolution.CIF) {
                videoSizeMode = Resolution.VGA;
            } else if (videoSizeMode == Resolution.VGA) {
                videoSizeMode = Resolution.HD;
            } else if (videoSizeMode == Resolution.HD) {
                videoSizeMode = Resolution.QCIF;
            } else {
                videoSizeMode = Resolution.QVGA;
            }
        } else {
            videoSizeMode = Resolution.QVGA;
        }

        return new VideoSize.Builder().setSizeMode(videoSizeMode).build();
    }

    @Override
    public boolean handleEvent(int camera_index, int rotation, long video_session, long nativeVideoRenderer, VideoSize vs) {
        // A null size falls back to the stored preference, which needs initCamera to have run.
        if (vs == null) {
            Resolution videoSizeMode = loadVideoSizeMode();
            vs = new VideoSize.Builder()
                    .setSizeMode(videoSizeMode)
                    .build();
        }
        boolean result = false;
        Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
        // Without a stored call nothing is configured and false is returned.
        if (mCurrentCall != null) {
            int i0 = vs.width;
            int i1 = vs.height;
            int i2 = vs.bitrate;
            int i3 = vs.fps;
            mCurrentCall.GetMediaStream().GetVideoStream().SetupVideoStream(camera_index,
                    video_session, nativeVideoRenderer, rotation, i0, i1, i2, i3);
            result = true;
        }
        return result;
    }

    private int getCameraOrientation(int cameraIndex) {
        int rotation = 0;
        SipEngine engine = engineProvider.getSipEngine();
        if (engine != null) {
            rotation = engine.GetMediaEngine().GetVideoEngine().GetCameraOrientation(cameraIndex);
        }
        return rotation;
    }

    /**
     * Example: camera 270 with ROTATION_90 gives (270 + 90) % 360 = 0; camera 90 with ROTATION_270
     * gives (90 - 270 + 360) % 360 = 180.
     */
    private int computeDisplayRotation(Activity activity, int degrees) {
        // display rotation
        int vDisplay = 0;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                vDisplay = 0;
                break;
            case Surface.ROTATION_90:
                vDisplay = 90;
                break;
            case Surface.ROTATION_180:
                vDisplay = 180;
                break;
            case Surface.ROTATION_270:
                vDisplay = 270;
                break;
        }

        int vRotate = 0;
        if (degrees > 180) {
            vRotate = (degrees + vDisplay) % 360;
        } else {
            vRotate = (degrees - vDisplay + 360) % 360;
        }

        return vRotate;
    }

    @Override
    public void addCallStateListener(JalneLixPhoneContract.CallStateListener listener) {
        this.callStateListener = listener;
    }

    /**
     * Each call in a terminal state is skipped; answered, updated, paused or resumed calls are
     * hung up; other states are rejected with 603 when incoming and hung up when outgoing.
     */
    private void hangupCalls(boolean ignoreRegisterError) {
        Logger2.debug("Jalnelix.SipMedia", "hangup");
        
        SipEngine engine = engineProvider.getSipEngine();
        // Without an engine the shared call info is still cleared.
        if (engine == null) {
            JalneLixPhoneCallInfo.getInstance().reset();
            return;
        }
        Call[] calls = engine.GetCallManager().GetCalls();
        
        Logger2.debug("Jalnelix.SipMedia", "hangUp length = " + (calls != null ? calls.length : 0));
        if (calls != null) {
            for (Call call : calls) {
                CallState callState = call.GetCallState();
                Direction dir = call.GetDirection();
                Logger2.debug("Jalnelix.SipMedia", "hangUp callState = " + callState + ",dir=" + dir);
                boolean canReject = false;
                if (callState == CallState.Unknown || callState == CallState.Rejected
                        || callState == CallState.Cancel || callState == CallState.Failed
                        || callState == CallState.Hangup) {
                } else {
                    canReject = false;
                    if (callState == CallState.Answered
                            || callState == CallState.Updated
                            || callState == CallState.Resuming
                            || callState == CallState.Paused
                            || callState == CallState.Pausing
                            || callState == CallState.Updating
                            || callState == CallState.Resumed) {
                        canReject = true;
                    }
                    if (!canReject && Direction.Outgoing.IntgerValue() != dir.IntgerValue()) {
                        call.Reject(603, "decline");
                    } else {
                        call.Hangup();
                    }
                }
            }
        }
        JalneLixPhoneCallInfo.getInstance().reset();
        sizeSaved = false;
        // The timer stop is posted 5 * 1000 = 5000 ms later, only in auto-run-loop mode and not
        // when called from destroy.
        if (JalnelixSDKManager.isAutoRunLoop() && !ignoreRegisterError) {
            handler.postDelayed(new TimerStopTask(this), 5 * 1000);
        }
    }

    @Override
    public void resetCall() {
        // Rejects the stored call with 486 and clears the shared info; does nothing when no call
        // is stored.
        JalneLixPhoneCallInfo inst = JalneLixPhoneCallInfo.getInstance();
        Call mCurrentCall = inst.getCall();
        if (mCurrentCall == null) {
            return;
        }
        mCurrentCall.Reject(486, "Busy Here");
        inst.reset();
    }
    
    @Override
    public void updateCallState(CallState callState, int incommingType) {
        // PushHangUp notifies and clears the shared info; any other state is recorded with the
        // incoming type, reported, and arms the 40-second timeout that answerCall or the next SIP
        // state event cancels.
        if (callState == CallState.PushHangUp) { // push挂断
            if (callStateListener != null) {
                callStateListener.OnPushCallStateChange(context, callState);
            }
            // 清除sip和call数据
            JalneLixPhoneCallInfo.getInstance().reset();
        } else {
            // 记录当前call的状态
            JalneLixPhoneCallInfo.getInstance()
                    .setCallState(callState)
                    .setIncommingType(incommingType);

            // 通知push call状态
            if (callStateListener != null) {
                callStateListener.OnPushCallStateChange(context, callState);
            }

            // 启动计时Runnable，超时表示拨打电话没有收到对方相应
            startTimeout();
        }
    }
    
}
