/*
 * Runnable holding an EndCause that the download listeners set just before calling run; run itself
 * does nothing.
 */
package com.sytenia.neighborhood.update;

import com.liulishuo.okdownload.core.cause.EndCause;

public class TaskEndRunnable implements Runnable {
    private EndCause mCause;

    public EndCause getCause() {
        return mCause;
    }

    public void setCause(EndCause cause) {
        this.mCause = cause;
    }

    @Override
    public void run() {

    }
}
