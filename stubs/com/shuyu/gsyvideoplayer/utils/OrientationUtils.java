// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose player needs native code: only the members this project calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

/** Switches a player's activity between portrait and landscape (full screen). */
public class OrientationUtils {
    private final Activity mActivity;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, View videoPlayer) {
        mActivity = activity;
    }

    /** The full-screen button: landscape from portrait and back. */
    public void resolveByClick() {
        mScreenType = mScreenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        mActivity.setRequestedOrientation(mScreenType);
    }

    /** The orientation chosen last (an ActivityInfo.SCREEN_ORIENTATION_ value). */
    public int getScreenType() {
        return mScreenType;
    }

    /** Nothing listens to the sensor here, so there is nothing to release. */
    public void releaseListener() {
    }
}
