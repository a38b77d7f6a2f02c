package com.galvivik.xinghe.services;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.standin.ComplaintServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Opening screens the way the app does: by route, or by following the intent a screen started. */
final class ServiceTestSupport {
    /** The complaints server of the whole run (JobTestSupport starts it). */
    static final ComplaintServer TW = com.galvivik.xinghe.JobTestSupport.TW;

    private ServiceTestSupport() {}

    /** Opens an ARouter path from the application, as a home icon does, and returns the started screen. */
    static Activity route(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("route " + path + " started nothing");
        return start(next);
    }

    /** Builds and shows the activity an intent names. */
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen the given one started last (waits for it). */
    static Activity follow(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        if (!JobTestSupport.waitFor(() -> (next[0] = JobTestSupport.nextStarted(from)) != null, 5000))
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        return start(next[0]);
    }

    /** The visible text view (button, input) under the screen whose text is exactly the given one. */
    static TextView withText(Activity a, String text) {
        TextView t = find(a.getWindow().getDecorView(), text);
        if (t == null) throw new AssertionError("no view with text '" + text + "' on " + a.getClass().getSimpleName());
        return t;
    }

    /** The first visible text input on the screen. */
    static EditText input(Activity a) {
        return (EditText) find(a.getWindow().getDecorView(), null);
    }

    /** text null: the first EditText. */
    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && (text == null ? v instanceof EditText : ((TextView) v).getText().toString().equals(text)))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Clicks the row of a list (ListView, or a view holding one) that shows the given text, as a tap does. */
    static void clickRow(View listOrHolder, String text) {
        AbsListView list = listOrHolder instanceof AbsListView ? (AbsListView) listOrHolder : findList(listOrHolder);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!JobTestSupport.texts(row).contains(text)) continue;
            int pos = list.getFirstVisiblePosition() + i;
            list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
            return;
        }
        throw new AssertionError("no row showing '" + text + "'");
    }

    private static AbsListView findList(View v) {
        if (v instanceof AbsListView) return (AbsListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AbsListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** Clicks the view with the given text in the dialog on top. */
    static void clickInDialog(String text) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog showing");
        TextView t = find(d.getWindow().getDecorView(), text);
        if (t == null) throw new AssertionError("no '" + text + "' in the dialog");
        t.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first view of the given class on the screen. */
    static <T extends View> T find(Activity a, Class<T> type) {
        T v = first(a.getWindow().getDecorView(), type);
        if (v == null) throw new AssertionError("no " + type.getSimpleName() + " on " + a.getClass().getSimpleName());
        return v;
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** A tap on the view: the click goes to it or, when it is not clickable, to its nearest clickable parent. */
    static void tap(View v) {
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }

    /** Like JobTestSupport.waitFor, but also lets the screen's clock run, so layout passes (list rows) happen. */
    static boolean waitLaidOut(java.util.function.BooleanSupplier cond, long millis) throws InterruptedException {
        return JobTestSupport.waitFor(() -> {
            JobTestSupport.idle(50);
            return cond.getAsBoolean();
        }, millis);
    }
}
