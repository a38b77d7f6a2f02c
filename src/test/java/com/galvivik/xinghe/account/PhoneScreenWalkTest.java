package com.galvivik.xinghe.account;

import static com.galvivik.xinghe.JobTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The way in from the first start on a phone of 360x740 dp (720x1480 px), drawn with native graphics: the privacy dialog, the
 * guide, the password login and the four tabs of the main screen. On each screen every control a user can tap must be
 * reachable (shown, not 0 px, on the screen or in a scrolling parent, with a word or an image) and the first thing under
 * its centre, so that a touch there reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreenWalkTest {

    @Before
    public void setUp() { servers(); }

    @After
    public void tearDown() { closeScreens(); }

    @Test
    public void firstStartToEachTabEveryControlIsReachedByATouch() throws Exception {
        Activity splash = StartJobsTest.launch();
        Dialog privacy = shownDialog();
        assertNotNull("the privacy dialog", privacy);
        everyControlTouchable(privacy.getWindow().getDecorView());
        tap(privacy.getWindow().getDecorView(), R.id.btn_positive);
        idle(100);
        everyControlTouchable(splash.getWindow().getDecorView());
        tap(splash, R.id.tv_skip_1);

        Activity login = startNext(splash);
        everyControlTouchable(login.getWindow().getDecorView());
        tap(login, R.id.cb_login_tip);
        type(login, R.id.mycenter_login_usename, AppServer.SEED_PHONE);
        type(login, R.id.mycenter_login_password, AppServer.SEED_PASSWORD);
        tap(login, R.id.btn_login);
        Intent next = waitStarted(login);
        assertEquals("com.elmemex.mvvm.ui.main.MainActivity", next.getComponent().getClassName());

        Activity main = start(next);
        View bar = main.findViewById(R.id.tab_widget);
        for (String tab : new String[] {"首页", "房屋", "社区", "我的"}) {
            tap(bar, tab);
            until(() -> false, 600);
            everyControlTouchable(main.getWindow().getDecorView());
        }
    }

    private static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        touchable(field);
        field.setText(text);
    }

    /** Checks each shown clickable view under root (see touchable). */
    private static void everyControlTouchable(View root) {
        List<View> controls = new ArrayList<>();
        clickable(root, controls);
        assertFalse("no control on " + texts(root), controls.isEmpty());
        for (View v : controls) touchable(v);
    }

    private static void clickable(View v, List<View> out) {
        if (!v.isShown()) return;
        if (v.isClickable()) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickable(((ViewGroup) v).getChildAt(i), out);
    }

    /** reachable(v), and the topmost view under v's centre is v, inside v, or v inside it (nothing else covers it there). */
    private static void touchable(View v) {
        reachable(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        if (x >= root.getWidth() || y >= root.getHeight()) return; // in a scrolling parent, below the fold
        View top = topAt(root, x, y);
        assertTrue(v + " is covered at its centre by " + top, top == null || within(top, v) || within(v, top));
    }

    /** The last-drawn shown view that holds (x, y) and draws something or takes touches, or null. */
    private static View topAt(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View t = topAt(((ViewGroup) v).getChildAt(i), x, y);
                if (t != null) return t;
            }
        return v.isClickable() || v.getBackground() != null || !(v instanceof ViewGroup) ? v : null;
    }

    private static boolean within(View inner, View outer) {
        for (View p = inner; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == outer) return true;
        return false;
    }
}
