/*
 * Tracks how many activities are started, to tell whether the app is in the foreground and to
 * drive the SIP runtime timer. Each activity start starts the timer. When the last started
 * activity stops, the timer is stopped unless a call is in progress. Timer changes happen only
 * when the phone service is ready and the SDK's auto run loop is on.
 */
package com.jalnelix.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.jalnelix.sdk.core.JalnelixSDKManager;

public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    private int startedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The timer start below runs on every activity start, not only the first one.
        startedCount++;

        updateCallTimers(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;

        // check for invalid count
        if (startedCount < 0) {
            // Clamps the count so an unmatched stop cannot push it below zero and wrongly report
            // background after later starts.
            startedCount = 0;
        }
        if (startedCount == 0) {
            updateCallTimers(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    private void updateCallTimers(boolean startCallTimer) {
        if (JalneLixPhoneService.isReady() && JalnelixSDKManager.isAutoRunLoop()) {
            SipRuntimeApi delegate = SipRuntime.getDelegate();
            if (startCallTimer) {
                delegate.startTimer();
            } else {
                Log.d("JalneLix", "running background");
                // The timer keeps running during a call, so an ongoing call still works after the
                // app goes to the background.
                boolean inCall = delegate.isInCall();
                if (!inCall) {
                    delegate.stopTimer();
                } else {
                    Log.e("JalneLix", "running background inCalling");
                }
            }
        }
    }

}
