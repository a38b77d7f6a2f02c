package com.galvivik.xinghe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.ComplaintServer;
import com.galvivik.xinghe.standin.DoorServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sytenia.neighborhood.NeighborApplication;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shared set-up of the job tests. One app server, one door server and one complaints server for the whole run (the app and the door SDK
 * keep their clients, and with them the server address, once made), with the server settings pointed at them.
 * Tests that change data make their own users, rooms and bills through the servers' test API.
 */
public final class JobTestSupport {
    public static final AppServer APP = new AppServer();
    public static final DoorServer DOOR = new DoorServer();
    public static final ComplaintServer TW = new ComplaintServer();

    static {
        try {
            APP.start();
            DOOR.start();
            TW.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JobTestSupport() {}

    /**
     * Call first in every job test class (in @Before): makes sure the servers run and the settings point at them. A test with
     * other graphics (PhoneScreenWalkTest) runs in a sandbox of its own, with its own copy of this class and its own servers, and
     * the settings are the JVM's: so each test points them at its sandbox's servers again.
     */
    public static void servers() {
        System.setProperty("app.server.base", APP.baseUrl());
        System.setProperty("door.server.base", DOOR.baseUrl());
        System.setProperty("tw.server.base", TW.baseUrl());
    }

    /**
     * Logs the user in on the server and hands the reply to the app as its login screen does
     * (NeighborApplication.handleLogin), so the app starts from a saved login.
     */
    public static void loggedIn(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(APP.baseUrl() + "user/newUserLogin").openConnection();
        c.setDoOutput(true);
        byte[] form = ("username=" + URLEncoder.encode(phone, "UTF-8") + "&password="
                + com.sytenia.neighborhood.utils.MD5.md5sumString(password)).getBytes(StandardCharsets.UTF_8);
        try (OutputStream os = c.getOutputStream()) { os.write(form); }
        String reply = URLDecoder.decode(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
        JsonObject json = new Gson().fromJson(reply, JsonObject.class);
        if (!json.get("result").getAsBoolean()) throw new IllegalStateException(reply);
        NeighborApplication.getInstance().handleLogin(json.get("data").toString());
    }

    /** Runs the main looper until cond holds or the time is up (network replies come on other threads). */
    public static boolean waitFor(java.util.function.BooleanSupplier cond, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return cond.getAsBoolean();
    }

    /** The next activity the given one (null: the app) started, or null. */
    public static Intent nextStarted(Activity activity) {
        return activity == null ? Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Waits up to 5 s for the next activity the given one (null: the app) starts, and returns its intent. */
    public static Intent waitStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = nextStarted(from)) != null, 5000))
            throw new AssertionError((from == null ? "the app" : from.getClass().getSimpleName()) + " started nothing");
        return next[0];
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Builds a screen as Robolectric.buildActivity does; closeScreens() ends it when the test is done. */
    public static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        OPEN.add(c);
        return c;
    }

    public static <T extends Activity> ActivityController<T> build(Class<T> type) {
        return build(type, null);
    }

    /**
     * Call in every job test class's @After: destroys the screens the test built, last first, so that none of their loads still
     * under way lays a screen out after the test (in the next test's set-up, before it has an application).
     */
    public static void closeScreens() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try { OPEN.get(i).close(); } catch (RuntimeException ignored) { }
        }
        OPEN.clear();
    }

    /** Builds and shows the activity an intent names. */
    public static Activity start(Intent intent) {
        try {
            return build(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one (or the app, if null) asked for, without waiting. */
    public static Activity startNext(Activity from) {
        Intent next = nextStarted(from);
        Assert.assertNotNull("no screen started", next);
        return start(next);
    }

    /** Opens the screen the given one started last (waits for it). */
    public static Activity follow(Activity from) throws InterruptedException {
        return start(waitStarted(from));
    }

    /** Opens an ARouter path from the application, as a home icon does, and starts the screen it reaches. */
    public static Activity route(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return startNext(null);
    }

    /** Like waitFor, but lets the clock run, so frames (RecyclerView layouts) fall due too. */
    public static boolean until(java.util.function.BooleanSupplier cond, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle(16);
            if (cond.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return cond.getAsBoolean();
    }

    /** The value of a field an object keeps and shows nowhere (read where a load's reply is the only sign it came). */
    public static Object field(Class<?> c, Object o, String name) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The latest dialog if it still shows, else null. */
    public static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The view measured and laid out at the screen's size, 720x1280 unless a test's qualifiers say else (lists and grids make their rows). */
    public static <T extends View> T laidOut(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height(), View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width(), height());
        return v;
    }

    /** The screen's width and height in pixels (robolectric.properties, or the test's own qualifiers). */
    private static int width() { return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels; }

    private static int height() { return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels; }

    /** The activity's screen laid out at phone size. */
    public static View laidOut(Activity a) {
        return laidOut(a.getWindow().getDecorView());
    }

    /** The first view of the given class under root (hidden ones too), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** The first view under root (hidden ones too) whose text is exactly text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The first visible text view under root whose text is exactly text (text null: the first visible EditText), or null. */
    public static TextView shownText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && (text == null ? v instanceof EditText : ((TextView) v).getText().toString().equals(text)))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = shownText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /**
     * Fails unless a user could see and reach the view on the screen (720x1280 unless the test says else): shown, not zero-sized, inside the window or inside a
     * scrolling parent that is, and, where it is clickable, showing a word (or, while empty, a hint) or an image.
     */
    public static View reachable(View v) {
        View root = v.getRootView();
        if (root.isLayoutRequested() || root.getWidth() == 0) idle(16);
        if (root.isLayoutRequested() || root.getWidth() == 0) laidOut(root);
        String name = describe(v);
        Assert.assertTrue(name + " is not shown", v.isShown());
        Assert.assertTrue(name + " has no size (" + v.getWidth() + "x" + v.getHeight() + ")", v.getWidth() > 0 && v.getHeight() > 0);
        boolean inWindow = false;
        for (View p = v; p != null && !inWindow; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p != v && !scrolls(p)) continue;
            int[] at = onScreen(p);
            inWindow = at[0] < Math.min(width(), root.getWidth()) && at[1] < Math.min(height(), root.getHeight())
                    && at[0] + p.getWidth() > 0 && at[1] + p.getHeight() > 0;
        }
        Assert.assertTrue(name + " lies outside the " + width() + "x" + height() + " window at " + java.util.Arrays.toString(onScreen(v)), inWindow);
        if (v.isClickable()) Assert.assertTrue(name + " shows neither a word nor an image", wordOrImage(v));
        return v;
    }

    private static String describe(View v) {
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : " @id/" + id) + " \"" + texts(v).trim() + "\"";
    }

    private static boolean scrolls(View p) {
        return p instanceof android.widget.ScrollView || p instanceof android.widget.HorizontalScrollView
                || p instanceof androidx.core.widget.NestedScrollView || p instanceof android.widget.AbsListView
                || p instanceof androidx.recyclerview.widget.RecyclerView || p instanceof androidx.viewpager.widget.ViewPager
                || p instanceof androidx.viewpager2.widget.ViewPager2;
    }

    /** The view's top-left corner in its window's root. */
    private static int[] onScreen(View v) {
        int x = 0, y = 0;
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            x += p.getLeft() + (int) p.getTranslationX() - (p == v ? 0 : p.getScrollX());
            y += p.getTop() + (int) p.getTranslationY() - (p == v ? 0 : p.getScrollY());
            if (!(p.getParent() instanceof View)) { x -= p.getLeft(); y -= p.getTop(); }
        }
        return new int[] {x, y};
    }

    private static boolean wordOrImage(View v) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && (((TextView) v).getText().toString().trim().length() > 0
                || ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0)) return true;
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) return true;
        if (v instanceof TextView)
            for (android.graphics.drawable.Drawable d : ((TextView) v).getCompoundDrawablesRelative()) if (d != null) return true;
        if (v instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) v).getButtonDrawable() != null) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (wordOrImage(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /**
     * A user's tap on the view, once reachable() lets it: the click goes to the view or, when it is not clickable, to its nearest
     * clickable parent; a row of a ListView or GridView is clicked as that list's item.
     */
    public static void tap(View v) {
        reachable(v);
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int pos = list.getPositionForView(target);
                list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
                return;
            }
            target = parent;
        }
        if (target != v) reachable(target);
        target.performClick();
    }

    /** Taps (see tap(View)) the view under root whose text is exactly text; fails if there is none. */
    public static void tap(View root, String text) {
        if (!clickText(root, text)) Assert.fail("no \"" + text + "\" on screen:\n" + texts(root));
    }

    /** Taps the view with the given id under root (the first one, if there are several). */
    public static void tap(View root, int id) {
        View v = root.findViewById(id);
        Assert.assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        tap(v);
    }

    /** Taps the view with the given id on the activity's screen. */
    public static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    /** Taps the shown view under root whose text is exactly text (see tap(View)); fails if there is none. */
    public static void clickShown(View root, String text) {
        tap(root, text);
    }

    /** Taps the first shown view under root whose text is exactly text (see tap(View)); false if none. */
    public static boolean clickText(View root, String text) {
        View v = shownText(root, text);
        if (v == null) return false;
        tap(v);
        return true;
    }

    /** Taps (see tap(View)) every shown view under root whose text is exactly text. */
    public static void clickAll(View root, String text) {
        if (!root.isShown()) return;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            tap(root);
            return;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickAll(((ViewGroup) root).getChildAt(i), text);
    }

    /** Every visible text under the view, joined by newlines (what the screen shows). */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    /** Idles the main looper for the given time (delayed posts fall due). */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
