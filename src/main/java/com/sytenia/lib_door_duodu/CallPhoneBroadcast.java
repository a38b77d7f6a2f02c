/*
 * Receives call-state broadcasts and opens CallActivity for new or incoming calls, unless a call
 * screen is already open.
 */
package com.sytenia.lib_door_duodu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valsaza.voip.sipenginev2.CallState;

public class CallPhoneBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (CallActivity.isInitCall()) {
            Log.d("JalneLix", "正在通话当中 。。。。");
            return;
        }
        int mCallState = intent.getIntExtra("call_state", -1);
        // A broadcast without the extra yields -1 and is dropped.
        if (mCallState == -1) return;
        //获取来电
        Log.i("JalneLix", intent.getExtras().toString());
        CallState callState = CallState.fromInt(mCallState);
        // Only PushNewCall, PushInconnimg and NewCall launch the screen.
        if (callState != CallState.PushNewCall && callState != CallState.PushInconnimg && callState != CallState.NewCall) {
            return;
        } else {
            Intent callIntent = new Intent(context, CallActivity.class);
            callIntent.putExtra("call_state", mCallState);
            if (callState == CallState.PushInconnimg) {
                String avatarUrl = intent.getStringExtra("income_avatar_url");
                // Forwarded under "avatar_url", the key CallActivity reads.
                callIntent.putExtra("avatar_url", avatarUrl);
            }
            // Needed because a receiver's context is not an Activity.
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(callIntent);
        }
    }

}
