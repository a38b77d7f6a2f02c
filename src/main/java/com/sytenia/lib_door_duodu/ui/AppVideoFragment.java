/*
 * Hosts the two-way video view: the remote picture is drawn into a GLSurfaceView and the local
 * camera into a SurfaceView, both handed to the media API when the view is built. The video
 * channel follows the fragment's visibility, opening in onStart and closing in onStop, and the
 * bottom button hangs up.
 */
package com.sytenia.lib_door_duodu.ui;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;

public class AppVideoFragment extends DemoBaseFragment {
    SurfaceView surfaceView;
    GLSurfaceView glSurfaceView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        glSurfaceView = view.findViewById(R.id.remote_video_sv);
        surfaceView = view.findViewById(R.id.local_video_sv);
        // Must run after both views are found, since the API receives the view objects themselves;
        // the remote one goes first, the local one second.
        mMediaApi.initCamera(getActivity(), glSurfaceView, surfaceView);

        view.findViewById(R.id.app_hangup)//挂断视频，底部按钮
                .setOnClickListener(v -> {
                    //点击电话按钮，结束对话
                    if (mMediaApi.isReady()) {
                        mMediaApi.hangup();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        mMediaApi.startVideoChannel(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the channel whenever the fragment leaves the screen, so it is reopened by onStart
        // on return.
        mMediaApi.stopVideoChannel();
    }

    @Override
    public void onDestroyView() {
        // Closes the channel again on view teardown, only when the API reports ready, before the
        // parent view is released.
        if (mMediaApi.isReady()) {
            mMediaApi.stopVideoChannel();
        }
        super.onDestroyView();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.app_video_fragment;
    }
}
