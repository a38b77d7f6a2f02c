// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this project calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup shown in a full-screen translucent dialog: a dimmed backdrop (a tap on it dismisses) with
 * the content centred. The content is the layout from {@link #getImplLayoutId()}. On the first show
 * {@link #initPopupContent()} and then {@link #onCreate()} run once.
 */
public class BasePopupView extends FrameLayout {
    private Dialog mDialog;
    private View mContent;
    private boolean mCreated;
    private Runnable mAfterDismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
    }

    /** The content layout; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the content exists, before {@link #onCreate()}; find its views here. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    /** A cap on the content's height in pixels; 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** The content view; by default the inflated {@link #getImplLayoutId()} layout. */
    protected View createContentView() {
        int layout = getImplLayoutId();
        return layout == 0 ? null : LayoutInflater.from(getContext()).inflate(layout, this, false);
    }

    /** Where the content sits in the popup. */
    protected LayoutParams contentLayoutParams(View content) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        return new LayoutParams(lp != null ? lp.width : LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public BasePopupView show() {
        if (!mCreated) {
            mCreated = true;
            mContent = createContentView();
            if (mContent != null) {
                mContent.setClickable(true);
                addView(mContent, contentLayoutParams(mContent));
            }
            initPopupContent();
            onCreate();
        }
        if (mDialog == null) {
            mDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.setContentView(this);
            mDialog.setOnDismissListener(d -> {
                Runnable after = mAfterDismiss;
                mAfterDismiss = null;
                if (after != null) after.run();
            });
        }
        if (!mDialog.isShowing()) mDialog.show();
        return this;
    }

    public boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    /** Dismisses, then runs the task. */
    public void dismissWith(Runnable task) {
        if (isShow()) {
            mAfterDismiss = task;
            dismiss();
        } else if (task != null) {
            task.run();
        }
    }

    public void delayDismiss(long delayMillis) {
        postDelayed(this::dismiss, delayMillis);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = getMaxHeight();
        if (max > 0 && mContent != null && mContent.getMeasuredHeight() > max) {
            mContent.measure(MeasureSpec.makeMeasureSpec(mContent.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }
}
