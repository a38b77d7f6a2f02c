/*
 * Implements the engine's call callbacks by forwarding each one to in-call listeners kept in a
 * static list. That list is shared by every IncomingListener instance, including the one
 * SipRegisterReceiver creates on each registration pass. Call-state and push-state events also go
 * out as a broadcast before any listener is called. DTMF and media-stream events reach only the
 * object listeners.
 */
package com.jalnelix.sdk.sip;

import android.content.Context;
import android.content.Intent;

import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.SipRuntime;
import com.jalnelix.sdk.SipRuntimeApi;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.utils.Utils;

import app.log.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Relays engine call events to every listener in the shared static list. Call-state and push-state
 * changes also go out as a "com.jalnelix.call.state" broadcast.
 */
public class IncomingListener implements JalneLixPhoneContract.CallStateListener {
    /**
     * Unsynchronized and iterated directly by each callback. A listener must not add or remove
     * itself from inside a callback, because the ArrayList iterator would then throw
     * ConcurrentModificationException.
     */
    private static List<JalneLixPhoneContract.InCallStateListener> callStateListeners = new ArrayList<>();

    public static void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        // contains compares with equals, so adding a listener twice still gives it one call per
        // event.
        if (!callStateListeners.contains(listener)) {
            callStateListeners.add(listener);
        }
    }

    public static void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        callStateListeners.remove(listener);
    }

    @Override
    public void OnCallStateChange(Context ctx, long callInfo, Call call, CallState callState) {
        Intent intent = new Intent("com.jalnelix.call.state");
        intent.putExtra("call_info", callInfo);
        // The state is sent as its IntgerValue integer, so broadcast receivers compare ints rather
        // than CallState objects.
        intent.putExtra("call_state", callState.IntgerValue());
        // receive system broadcast
        Utils.sendBroadcast(ctx, intent);
        // receive object broadcast
        for (JalneLixPhoneContract.InCallStateListener listener : callStateListeners) {
            listener.OnCallStateChange(ctx, callInfo, call, callState);
        }
    }

    @Override
    public void OnDtmf(Call call, String toneName) {
        // receive object broadcast
        for (JalneLixPhoneContract.InCallStateListener listener : callStateListeners) {
            listener.OnDtmfMessageLListner(call, toneName);
        }
    }

    @Override
    public void OnPushCallStateChange(Context ctx, CallState callState) {
        Intent intent = new Intent("com.jalnelix.call.state");
        intent.putExtra("call_state", callState.IntgerValue());
        // Only the PushInconnimg state carries the caller image URL. Every push broadcast has
        // "call_state" but no "call_info", since no call handle is passed here.
        if (callState.IntgerValue() == CallState.PushInconnimg.IntgerValue()) {
            SipRuntimeApi api = SipRuntime.getDelegate();
            Logger2.error("---IncomingListener---OnPushCallStateChange-----income_avatar_url:" + api.getCallerImageUrl());
            intent.putExtra("income_avatar_url", api.getCallerImageUrl());
        }

        //  只发送系统的广播
        Utils.sendBroadcast(ctx, intent);
        // Listeners are called after the broadcast, in the order they were added.
        for (JalneLixPhoneContract.InCallStateListener listener : callStateListeners) {
            listener.OnPushCallStateChange(ctx, callState);
        }
    }

    @Override
    public void OnMediaStreamReady(Call call, StreamType type) {
        // receive object broadcast
        for (JalneLixPhoneContract.InCallStateListener listener : callStateListeners) {
            listener.OnMediaStreamReady(call, type);
        }
    }
}
