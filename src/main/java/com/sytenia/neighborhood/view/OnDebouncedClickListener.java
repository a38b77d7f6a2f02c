package com.sytenia.neighborhood.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on only when the previous one it passed on is at least {@link #INTERVAL_MS}
 * old, so a double tap does not start the same action twice.
 */
public class OnDebouncedClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 500;

    private final View.OnClickListener listener;
    private long lastClickTime;

    private OnDebouncedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public static View.OnClickListener wrap(View.OnClickListener listener) {
        return new OnDebouncedClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        listener.onClick(v);
    }
}
