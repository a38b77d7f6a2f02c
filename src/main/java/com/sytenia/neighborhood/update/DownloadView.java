package com.sytenia.neighborhood.update;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.galvivik.xinghe.R;

/**
 * The download button of the upgrade dialog: shows "update now"; a tap starts the download once
 * (OnLoadingStartListener), then the button shows the progress and ignores taps until the download
 * fails (retryForError), when a tap starts it again.
 */
public class DownloadView extends AppCompatTextView implements View.OnClickListener {

    public interface OnLoadingStartListener {
        void onLoadingStart();
    }

    private OnLoadingStartListener mListener;
    private boolean mLoading;

    public DownloadView(Context context) {
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.update_now);
        setOnClickListener(this);
    }

    public void setOnLoadingStartListener(OnLoadingStartListener listener) {
        mListener = listener;
    }

    /** progress in percent, 0..100 */
    public void setProgress(int progress) {
        mLoading = true;
        setText(getContext().getString(R.string.download_current_downloading_progress) + " " + progress + "%");
    }

    /** The download failed: show it and let a tap start it again. */
    public void retryForError() {
        mLoading = false;
        setText(R.string.download_download_fail);
    }

    @Override
    public void onClick(View v) {
        if (mLoading) return;
        mLoading = true;
        setText(R.string.download_coming_soon_download);
        if (mListener != null) mListener.onLoadingStart();
    }
}
