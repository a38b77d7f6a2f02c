// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose player needs native code: only the members this project calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A player for a list of videos on the platform VideoView, with a top bar (back button, title) and a
 * full-screen button. It plays the first video of the list.
 */
public class ListGSYVideoPlayer extends FrameLayout {
    private final VideoView mVideoView;
    private final ImageView mBackButton;
    private final TextView mTitleTextView;
    private final ImageView mFullscreenButton;
    private final List<GSYVideoModel> mUrls = new ArrayList<>();
    private VideoAllCallBack mCallBack;
    private boolean mStarted;
    private boolean mPausedWhilePlaying;

    public ListGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mBackButton.setColorFilter(Color.WHITE);
        mBackButton.setVisibility(GONE);
        top.addView(mBackButton, new LinearLayout.LayoutParams(size, size));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setVisibility(GONE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        mVideoView.setOnCompletionListener(mp -> {
            // On completion this stub only reports the first video's URL and stops, while the
            // library's list player goes on to the next video of the list.
            if (mCallBack != null && !mUrls.isEmpty()) mCallBack.onAutoComplete(mUrls.get(0).getUrl());
        });
        GSYVideoManager.register(this);
    }

    /** The videos to play and the title to show; nothing plays until {@link #startPlayLogic()}. */
    public boolean setUp(List<GSYVideoModel> urls, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored here, and the video plays straight from its path, while the
        // library can cache the video as it plays.
        mUrls.clear();
        if (urls != null) mUrls.addAll(urls);
        mTitleTextView.setText(title);
        return !mUrls.isEmpty();
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** true: touching the video shows the seek controls. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        // Here the flag only attaches a platform MediaController, while in the library it turns on
        // swipe gestures over the video for seeking, volume and brightness.
        if (isTouchWiget) {
            MediaController controller = new MediaController(getContext());
            controller.setAnchorView(mVideoView);
            mVideoView.setMediaController(controller);
        } else {
            mVideoView.setMediaController(null);
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public void startPlayLogic() {
        if (mUrls.isEmpty()) return;
        mVideoView.setVideoPath(mUrls.get(0).getUrl());
        mVideoView.start();
        mStarted = true;
    }

    public void onVideoPause() {
        mPausedWhilePlaying = mVideoView.isPlaying();
        if (mPausedWhilePlaying) mVideoView.pause();
    }

    public void onVideoResume() {
        if (mStarted && mPausedWhilePlaying) mVideoView.start();
        mPausedWhilePlaying = false;
    }

    /** Stops playback (see {@link GSYVideoManager#releaseAllVideos()}). */
    public void release() {
        mVideoView.stopPlayback();
        mStarted = false;
    }
}
