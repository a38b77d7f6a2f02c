/*
 * Full-screen call screen that shows one of four fragments as the call moves through its states.
 * onCreate reads the "call_state" extra, registers the activity as a call-state listener, asks for
 * camera and storage permission, and picks the outgoing or incoming waiting view. Later listener
 * callbacks either finish the activity on ending states or switch to a video view once the call is
 * connected. The static initCallActivity marks a live call screen and is cleared in onDestroy,
 * which also unregisters, hangs up and releases media.
 */
package com.sytenia.lib_door_duodu;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.core.IJalnelixMediaApi;
import com.galvivik.xinghe.R;
import com.sytenia.lib_door_duodu.ui.AppVideoFragment;
import com.sytenia.lib_door_duodu.ui.DoorIncomingVideoFragment;
import com.sytenia.lib_door_duodu.ui.GoWaitFragment;
import com.sytenia.lib_door_duodu.ui.IncomingWaitFragment;

public class CallActivity extends AppCompatActivity implements JalneLixPhoneContract.InCallStateListener {
    private static final String TAG = "Jalnelix";
    IJalnelixMediaApi mMediaApi;

    /**
     * True from onCreate until onDestroy; CallPhoneBroadcast checks it to avoid opening a second
     * call screen.
     */
    public static boolean isInitCall() {
        return initCallActivity != null;
    }

    private static CallActivity initCallActivity;
    /**
     * Assigned only for PushInconnimg launches, so other launches leave the previous value in
     * place.
     */
    public static String sIncomeAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCallActivity = this;
        mMediaApi = IJalnelixMediaApi.Factory.create();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //保持屏幕常亮，并且允许点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.call_fragment);
        Log.e(TAG, "------CallActivity-------");
        // Registered before the missing-extra finish below; onDestroy still runs after that finish
        // and removes the listener, so add and remove stay paired.
        mMediaApi.addCallStateListener(this);// add 事件监听
        // -1 marks a launch without the extra, and the activity closes at once.
        int mCallState = getIntent().getIntExtra("call_state", -1);
        if (mCallState == -1) {
            finish();
            return;
        }

        CallState callState = CallState.fromInt(mCallState);
        Log.e(TAG, "------CallActivity-------" + "CallState:" + callState.toString());
        // 获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either permission is missing, both are requested with code 100. The result is not
            // awaited, and the view below is chosen either way.
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "No camera and storage permission");
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100
                );
            }
        }

        // Any state other than these three leaves the container empty until a listener callback
        // switches it.
        if (callState == CallState.PushNewCall || callState == CallState.NewCall) {
            switchView(1);
        } else if (callState == CallState.PushInconnimg) {//来电
            sIncomeAvatar = getIntent().getStringExtra("avatar_url");
            Log.e(TAG, "---------avaterUrl:" + sIncomeAvatar);
            switchView(2);
        }

    }

    private void replace(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.demo_call_fragment, fragment);
        // The swap runs 300 ms later from a Handler and may land after state was saved, so state
        // loss is allowed rather than throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Index of the last fragment shown; -1 means none yet.
     */
    int position = -1;
    /**
     * Uses the main looper so fragment transactions run on the UI thread even if call callbacks
     * arrive on another thread.
     */
    Handler mhandler = new Handler(Looper.getMainLooper());

    void switchView(int index) {
        // position changes only inside the posted runnable, so a repeated index is filtered only
        // after the earlier post has run.
        if (position == index) return;
        mhandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                position = index;
                // Mapping: 1 GoWaitFragment, 2 IncomingWaitFragment, 3 DoorIncomingVideoFragment,
                // 4 AppVideoFragment. Any other index records position but shows nothing new.
                switch (index) {
                    case 1: {
                        replace(new GoWaitFragment());
                        break;
                    }
                    case 2: {//来电界面
                        replace(new IncomingWaitFragment());
                        break;
                    }
                    case 3: {
                        replace(new DoorIncomingVideoFragment());
                        break;
                    }
                    case 4:{
                        replace(new AppVideoFragment());
                    }
                }
            }
        }, 300);

    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "-----------------onDestroy()-------");
        mMediaApi.removeCallStateListener(this);// remove 事件监听
        // Clearing lets CallPhoneBroadcast start a new call screen.
        if (initCallActivity != null) initCallActivity = null;
        super.onDestroy();
        // Runs on every destroy, including the early finish when call_state was missing.
        mMediaApi.hangup();
        mMediaApi.destroyMedia();
    }

    @Override
    public void OnCallStateChange(Context context, long callId, Call call, CallState callState) {
        Log.d(TAG, "OnCallStateChange: callState = " + callState);
        // A null call is treated as an ended call.
        if (call == null) {
            finish();
            return;
        }
        if (callState == CallState.Failed
                || callState == CallState.Hangup
                || callState == CallState.Unknown
                || callState == CallState.Cancel
                || callState == CallState.Rejected) {
            // finish only schedules destruction, so execution continues to the connected-state
            // check below, which none of these states match.
            finish();
            mMediaApi.hangup();
        }

        // Pausing, resuming and updating all count as connected. Because of the position check,
        // moving from Paused to Resumed does not rebuild the view once it is shown.
        if (callState == CallState.Answered ||
                callState == CallState.Resuming ||
                callState == CallState.Resumed ||
                callState == CallState.Paused ||
                callState == CallState.Pausing ||
                callState == CallState.Updated
                || callState == CallState.Updating) {
            // 通话接通后按来电类型切换界面
            if (mMediaApi.getIncomingType() == 1) {
                switchView(3);
            }else if (mMediaApi.getIncomingType() == 0) {
                switchView(4);
            }else {
                switchView(3);
            }
        }
    }

    @Override
    public void OnMediaStreamReady(Call call, StreamType streamType) {

    }

    @Override
    public void OnPushCallStateChange(Context context, CallState pushCallState) {
        // Only PushHangUp closes the screen; other push states are ignored here.
        if (pushCallState == CallState.PushHangUp) {
            finish();
        }

    }

    @Override
    public void OnDtmfMessageLListner(Call call, String str) {

    }
}
