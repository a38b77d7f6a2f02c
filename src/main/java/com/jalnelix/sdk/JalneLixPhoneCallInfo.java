/*
 * Process-wide holder for the state of the current call: the engine call object, its state, door
 * call info, call parameters, start and connection times, and flags for answer and media
 * readiness. Code reads and writes it through getInstance. Setters return the same instance, so
 * updates can chain, for example getInstance().setCall(c).setCallState(s). reset puts every field
 * back to its initial value so the next call starts with no leftover data.
 */
package com.jalnelix.sdk;

import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.sip2.CallParam;

public class JalneLixPhoneCallInfo {

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static JalneLixPhoneCallInfo instance;
    private Call call;
    private CallState callState;
    private DoorCallInfo doorCallInfo;
    private CallParam callParam;
    /**
     * 0 means the time has not been set; reset returns both times to 0.
     */
    private long startTime = 0;
    private long connectionTime = 0;
    private boolean answered = false;
    private boolean earlyMediaReady = false;
    private boolean videoStreamReady = false;
    private boolean voiceStreamReady = false;

    /**
     * -1 means no incoming type has been set yet; reset restores -1.
     */
    private int incommingType = -1;


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static JalneLixPhoneCallInfo getInstance() {
        if (instance == null) {
            synchronized (JalneLixPhoneCallInfo.class) {
                if (instance == null) {
                    instance = new JalneLixPhoneCallInfo();
                }
            }
        }
        return instance;
    }

    public Call getCall() {
        return call;
    }

    public CallParam getCallParam() {
        return callParam;
    }

    public CallState getCallState() {
        return callState;
    }

    public long getConnectionTime() {
        return connectionTime;
    }

    public DoorCallInfo getDoorCallInfo() {
        return doorCallInfo;
    }

    public int getIncommingType() {
        return incommingType;
    }

    public long getStartTime() {
        return startTime;
    }


    public boolean isAnswered() {
        return answered;
    }

    public boolean isEarlyMediaReady() {
        return earlyMediaReady;
    }

    public boolean isVideoStreamReady() {
        return videoStreamReady;
    }

    public boolean isVoiceStreamReady() {
        return voiceStreamReady;
    }

    /**
     * Any field added to this class needs a matching line here, or its value will carry over into
     * the next call.
     */
    public void reset() {
        call = null;
        callState = null;
        startTime = 0;
        connectionTime = 0;
        doorCallInfo = null;
        callParam = null;
        incommingType = -1;
        answered = false;
        earlyMediaReady = false;
        videoStreamReady = false;
        voiceStreamReady = false;
    }

    public JalneLixPhoneCallInfo setAnswered(boolean answered) {
        this.answered = answered;
        return this;
    }

    public JalneLixPhoneCallInfo setCall(Call call) {
        this.call = call;
        return this;
    }

    public JalneLixPhoneCallInfo setCallParam(CallParam callParam) {
        this.callParam = callParam;
        return this;
    }

    public JalneLixPhoneCallInfo setCallState(CallState callState) {
        this.callState = callState;
        return this;
    }

    public JalneLixPhoneCallInfo setConnectionTime(long connectionTime) {
        this.connectionTime = connectionTime;
        return this;
    }

    public JalneLixPhoneCallInfo setDoorCallInfo(DoorCallInfo doorCallInfo) {
        this.doorCallInfo = doorCallInfo;
        return this;
    }

    public JalneLixPhoneCallInfo setEarlyMediaReady(boolean earlyMediaReady) {
        this.earlyMediaReady = earlyMediaReady;
        return this;
    }

    public JalneLixPhoneCallInfo setIncommingType(int incommingType) {
        this.incommingType = incommingType;
        return this;
    }

    public JalneLixPhoneCallInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public JalneLixPhoneCallInfo setVideoStreamReady(boolean videoStreamReady) {
        this.videoStreamReady = videoStreamReady;
        return this;
    }

    public JalneLixPhoneCallInfo setVoiceStreamReady(boolean voiceStreamReady) {
        this.voiceStreamReady = voiceStreamReady;
        return this;
    }

}
