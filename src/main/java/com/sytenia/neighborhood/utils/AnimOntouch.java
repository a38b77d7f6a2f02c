/*
 * Touch listener that scales the view to 90% on press and back to full size on release or cancel,
 * over 100 ms each.
 */
package com.sytenia.neighborhood.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Shrinks a touched view slightly while pressed; the click still goes through. */
public class AnimOntouch implements View.OnTouchListener {

    public AnimOntouch(Context context) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
                break;
            case MotionEvent.ACTION_UP:
            // Cancel also restores the size, for example when a scrolling parent takes the
            // gesture.
            case MotionEvent.ACTION_CANCEL:
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                break;
        }
        // Returning false leaves the event to the view's own handling, so clicks still fire.
        return false;
    }
}
