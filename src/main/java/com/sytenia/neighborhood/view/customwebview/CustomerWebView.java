/*
 * Adds a thin horizontal progress bar as a child of the page and moves it with the scroll so it
 * stays at the top. A long press on an image in the page passes the image's hit-test extra to
 * CustomerWebViewUtils, which handles the image and QR dialog. That only happens once setContext
 * has given a BaseActivity; otherwise the press is not consumed.
 */
package com.sytenia.neighborhood.view.customwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.sytenia.neighborhood.base.BaseActivity;

/**
 * 自定义 WebView：顶部一条加载进度条（setProgress，100 时隐藏）；长按网页中的图片弹出
 * 保存图片 / 识别图中二维码的菜单（需先 setContext 传入所在的 BaseActivity）。
 */
public class CustomerWebView extends WebView {
    private final ProgressBar mProgressBar;
    /**
     * Kept apart from the view's own context, which may not be the hosting activity.
     */
    private Context mContext;

    public CustomerWebView(Context context) {
        this(context, null);
    }

    public CustomerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // 3dp converted to pixels, truncated.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // WebView layout params place the bar at x 0, y 0 of the page content.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HitTestResult result = getHitTestResult();
                // Returning false leaves the press to the WebView's default behaviour.
                if (result == null || !(mContext instanceof BaseActivity)) return false;
                int type = result.getType();
                if (type == HitTestResult.IMAGE_TYPE || type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // For these two hit types the extra is the image source URL.
                    CustomerWebViewUtils.checkQRAndShowDialog(mContext, result.getExtra());
                    return true;
                }
                return false;
            }
        });
    }

    /** The screen that hosts the long-press image menu. */
    public void setContext(Context context) {
        mContext = context;
    }

    /** Page load progress, 0 to 100. */
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
        // Any value below 100 shows the bar again, so a new page load brings it back.
        mProgressBar.setVisibility(progress >= 100 ? GONE : VISIBLE);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bar is a child of the scrolling page, so it follows the scroll to stay at the top.
        mProgressBar.setTranslationY(t);
        // Translation is set before the page scrolls so the bar is already positioned for the new
        // offset.
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
