package com.galvivik.xinghe.services;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.standin.ComplaintServer;

import org.robolectric.shadows.ShadowLooper;

/** Finding and tapping what the service screens show. */
final class ServiceTestSupport {
    /** The complaints server of the whole run (JobTestSupport starts it). */
    static final ComplaintServer TW = com.galvivik.xinghe.JobTestSupport.TW;

    private ServiceTestSupport() {}

    /** The visible text view (button, input) under the screen whose text is exactly the given one. */
    static TextView withText(Activity a, String text) {
        TextView t = JobTestSupport.shownText(a.getWindow().getDecorView(), text);
        if (t == null) throw new AssertionError("no view with text '" + text + "' on " + a.getClass().getSimpleName());
        return t;
    }

    /** The first visible text input on the screen. */
    static EditText input(Activity a) {
        return (EditText) JobTestSupport.shownText(a.getWindow().getDecorView(), null);
    }

    /** Taps the row of a list (ListView, or a view holding one) that shows the given text. */
    static void clickRow(View listOrHolder, String text) {
        AbsListView list = JobTestSupport.find(listOrHolder, AbsListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!JobTestSupport.texts(row).contains(text)) continue;
            JobTestSupport.tap(row);
            return;
        }
        throw new AssertionError("no row showing '" + text + "'");
    }

    /** Taps the view with the given text in the dialog on top. */
    static void clickInDialog(String text) {
        android.app.Dialog d = JobTestSupport.shownDialog();
        if (d == null) throw new AssertionError("no dialog showing");
        JobTestSupport.tap(d.getWindow().getDecorView(), text);
        ShadowLooper.idleMainLooper();
    }

    /** Whether the dialog on top shows the given text. */
    static boolean dialogShows(String text) {
        android.app.Dialog d = JobTestSupport.shownDialog();
        return d != null && JobTestSupport.texts(d.getWindow().getDecorView()).contains(text);
    }

    /**
     * Reads what the complaints server keeps under the lock its answers change it under: an answer writes an incident's fields one
     * after another, so a field read while it runs may already be new while the next one is not.
     */
    static <T> T onTw(java.util.function.Supplier<T> read) {
        synchronized (TW) {
            return read.get();
        }
    }

    /** The first view of the given class on the screen. */
    static <T extends View> T find(Activity a, Class<T> type) {
        T v = JobTestSupport.find(a.getWindow().getDecorView(), type);
        if (v == null) throw new AssertionError("no " + type.getSimpleName() + " on " + a.getClass().getSimpleName());
        return v;
    }

    /** Like JobTestSupport.waitFor, but also lets the screen's clock run, so layout passes (list rows) happen. */
    static boolean waitLaidOut(java.util.function.BooleanSupplier cond, long millis) throws InterruptedException {
        return JobTestSupport.waitFor(() -> {
            JobTestSupport.idle(50);
            return cond.getAsBoolean();
        }, millis);
    }
}
