// Stand-in for the project's copy of SystemBarTint (com.systembartint), which is not in the tree: only the members this project calls.
package com.systembartint;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar of a translucent-status-bar activity: a view of the status bar's height at
 * the top of the window's decor view, added when first enabled.
 */
public class SystemBarTintManager {
    private final Activity mActivity;
    private View mTintView;

    public SystemBarTintManager(Activity activity) {
        mActivity = activity;
    }

    private View tintView() {
        if (mTintView == null) {
            int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
            mTintView = new View(mActivity);
            mTintView.setVisibility(View.GONE);
            ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mTintView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        return mTintView;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView().setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int colorRes) {
        tintView().setBackgroundColor(mActivity.getColor(colorRes));
    }
}
