/*
 * Outgoing-call waiting screen; its one button hangs up when the API is ready and then closes the
 * activity.
 */
package com.sytenia.lib_door_duodu.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;

public class GoWaitFragment extends DemoBaseFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("hqm","------GoWaitFragment-------");
        view.findViewById(R.id.wait_hangup_call)//挂断视频，底部按钮
                .setOnClickListener(v -> {
            //点击电话按钮，结束对话
            if (mMediaApi.isReady()) {
                mMediaApi.hangup();
            }
            // Runs whether or not a hang-up was sent, so the screen always closes on tap.
            getActivity().finish();
        });
    }
    @Override
    public int getContentLayoutId() {
        return  R.layout.go_wait_fragment;
    }
}
