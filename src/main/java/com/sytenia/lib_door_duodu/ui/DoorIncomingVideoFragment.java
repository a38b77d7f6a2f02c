/*
 * Shows an answered door-intercom call with remote and local video, a hang-up button and a
 * door-open button. After the views are bound, initVideo unmutes the mic, turns on the loudspeaker
 * and starts a main-thread loop. That loop calls updateVideoState about once a second, which may
 * refresh the video and always redraws the call timer. The fields talkTime, rxBitrate and
 * mStartTime are shared by these ticks and keep their values between them. The video channel opens
 * in onStart and closes in onStop.
 */
package com.sytenia.lib_door_duodu.ui;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.galvivik.xinghe.R;

public class DoorIncomingVideoFragment extends DemoBaseFragment {

    /**
     * Bound to the main looper, so the repeating tick and its view updates run on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    GLSurfaceView glSurfaceView;
    SurfaceView surfaceView;
    TextView lostDelayTextView,video_data;
    TextView bitrateInfoTextView;
    TextView callTimeTv;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        glSurfaceView = view.findViewById(R.id.remote_video_sv);
        surfaceView = view.findViewById(R.id.local_video_sv);
        lostDelayTextView = view.findViewById(R.id.lostDelayTextView);
        bitrateInfoTextView = view.findViewById(R.id.bitrateInfoTextView);
        callTimeTv = (TextView) view.findViewById(R.id.callTimeTv);
        video_data = (TextView) view.findViewById(R.id.video_data);
        Log.e("DoorVideoFragment", "onCreate: 初始化 视频信息" );
        mMediaApi.initCamera(getActivity(), glSurfaceView, surfaceView);

        view.findViewById(R.id.video_hangup_call)
                .setOnClickListener(v -> {
                //点击电话按钮，结束对话
                if (mMediaApi.isReady()) {
                    mMediaApi.hangup();
                }
            });

        view.findViewById(R.id.open_btn)
                .setOnClickListener(v -> {
                    // A tap does nothing when no door call info is present; otherwise the room and
                    // door ids from it go to the open-door request, and its result is shown as a
                    // success or failure toast.
                    DoorCallInfo doorCallInfo = mMediaApi.getDoorCallInfo();
                    if(doorCallInfo != null){
                        JalnelixSDKManager.getJalnelixAPIManager().appOpen(doorCallInfo.getAppRoomId(), doorCallInfo.getDoorId(), "3",
                                new JalnelixAPICallBack<String>() {
                            @Override
                            public void onResponse(String data) {
                                Toast.makeText(getContext(), "开门成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(CustomerThrowable error) {
                                Toast.makeText(getContext(), "开门失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
        Log.e("DoorVideoFragment", "onCreate: "+mMediaApi.isReady() );
        initVideo();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.door_video_fragment;
    }

    /**
     * Mic and speaker are set only when the API is ready, but the timer loop is started either
     * way; its first tick comes after 200 ms.
     */
    private void initVideo(){
        //打开麦克风并使用扬声器
        if (mMediaApi.isReady()) {
            mMediaApi.muteMic(false);
            mMediaApi.setLoudspeakerStatus(true);
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears any queued copy of this runnable before posting it again, so at most one
                // tick is waiting; the loop ends once the activity is gone or finishing.
                mHandler.removeCallbacks(this);
                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                updateVideoState();
                mHandler.postDelayed(this, 1000);
            }
        }, 200);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("DoorVideoFragment", "onStart: " );
        mMediaApi.startVideoChannel(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        mMediaApi.stopVideoChannel();
    }

    //-------------------------------- 通话时显示-----------------------------------
    boolean rxBitrate;//收到视频包，获取比特率
    /**
     * Counts ticks, not seconds of wall time; it starts at 0 and goes up by one per tick.
     */
    int talkTime;//通话时长
    /**
     * Stays 0 until the first showTalkTime call sets it, then never changes.
     */
    long mStartTime; //通话开始时间
    int CurrentNetworkState;

    /**
     * The anti-black-screen check runs only when talkTime is odd and above 2 (3, 5, 7, …), which
     * is about every two seconds after the first three ticks. If no video bitrate has been seen
     * and rx_bitrate is 0, the video is refreshed. Once any tick in this window finds a nonzero
     * bitrate, rxBitrate latches true and refreshes stop for the rest of the call.
     */
    public void updateVideoState(){
        VideoFrameInfo videoFrameInfo = mMediaApi.getVideoFrameInfo();

        // 防止偶现视频黑屏之处理
        if ((talkTime > 2) && (talkTime % 2 == 1)) {
            if (!rxBitrate && videoFrameInfo.rx_bitrate == 0) {//收到视频包，获取比特率
                mMediaApi.refreshVideo(getActivity());//通话中刷新视频
            } else {
                rxBitrate = true;
            }
        }
        talkTime++;
        showTalkTime();
    }

    /**
     * Sorts a status value into three labels: 10 or less is "smooth", 11 to 20 is "normal", and
     * anything above 20 is "bad". For example, 15 shows "normal". The value is then kept in
     * CurrentNetworkState.
     */
    public  void changeNetworkStatus(int status) {
        if(status <= 10){
            if (CurrentNetworkState <= 10){
                video_data.setText("smooth");
            }else{
                video_data.setText("smooth");
            }

        }else if(status <= 20 && status > 10){
            video_data.setText("normal");
        }else {
            video_data.setText("bad");
        }
        CurrentNetworkState = status;
    }


    public void showTalkTime(){
        if (callTimeTv != null) {
            // The start time is fixed on the first call: the API's connection time if the API is
            // ready and that value is nonzero, otherwise the current wall clock. It is treated as
            // a System.currentTimeMillis value.
            if (mStartTime == 0) {
                if (mMediaApi.isReady()) {
                    mStartTime = mMediaApi.getConnectionTime();
                }
                if (mStartTime == 0) {
                    mStartTime = System.currentTimeMillis();
                }
            }
            callTimeTv.setText(getCallTimeStr(mStartTime));
        }
    }

    /**
     * Formats the elapsed time as minutes and seconds, each zero-padded to two digits. Minutes are
     * not capped at 59, so they can run past two digits. Example: a difference of 125000 ms gives
     * 2 minutes and 5 seconds, shown as "02:05".
     */
    public static String getCallTimeStr(long startTime) {
        long diff = System.currentTimeMillis() - startTime;
        StringBuilder sb = new StringBuilder();
        long value = diff / (60 * 1000);
        if (value < 10) {
            sb.append("0");
        }
        sb.append(value);
        sb.append(":");
        value = (diff % (60 * 1000)) / 1000;
        if (value < 10) {
            sb.append("0");
        }
        sb.append(value);
        return sb.toString();
    }
}
