package com.galvivik.xinghe.account;

import static com.galvivik.xinghe.JobTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.sytenia.neighborhood.NeighborApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start: first run, a start with a saved login, the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @After
    public void tearDown() { closeScreens(); }

    @Before
    public void setUp() { servers(); }

    /** The launcher intent from the manifest, started as the system does. */
    static Activity launch() throws Exception {
        return launcher().get();
    }

    static ActivityController<? extends Activity> launcher() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return build(type, launch).setup();
    }

    /** A1: privacy dialog, agree, guide pages, skip to the password login; the next start skips the guide. */
    @Test
    public void firstRunAgreesAndSkipsToLoginThenNextStartGoesPastGuide() throws Exception {
        Activity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("《隐私政策》"));
        tap(privacy.getWindow().getDecorView(), R.id.btn_positive);
        idle(100);
        assertFalse(privacy.isShowing());

        ViewPager pages = splash.findViewById(R.id.viewpager);
        assertEquals(4, pages.getAdapter().getCount());
        tap(pages, R.id.tv_skip_1);
        Intent next = nextStarted(splash);
        assertEquals("com.sytenia.neighborhood.myself.user.UserLoginActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(NeighborApplication.getInstance().getAppConfig().getBoolean("isFirstIn", true));

        ShadowDialog.reset();
        Activity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        idle(1600);
        assertEquals("com.sytenia.neighborhood.myself.user.UserLoginActivity",
                nextStarted(again).getComponent().getClassName());
    }

    /**
     * A1: on first run the user leaves the privacy dialog (for the terms page its links open, or another app) and comes back, to
     * the launcher and to the guide a crash restarts into: the one privacy dialog still shows, not a second over it.
     */
    @Test
    public void comingBackToTheFirstRunShowsOnePrivacyDialog() throws Exception {
        for (int i = 0; i < 2; i++) {
            ShadowDialog.reset();
            ActivityController<? extends Activity> start = i == 0 ? launcher()
                    : build(com.sytenia.neighborhood.mainactivity.GuidePageActivity.class).setup();
            idle(100);
            start.pause().stop().restart().resume();
            idle(100);
            assertEquals(start.get().getClass().getSimpleName(), 1,
                    ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).distinct().count());
        }
    }

    /** A2 (app side) and the start with a saved login: the launcher reaches MainActivity, whose tabs show their fragments. */
    @Test
    public void savedLoginStartsIntoMainAndEachTabShowsItsFragment() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        NeighborApplication app = NeighborApplication.getInstance();
        assertTrue(app.isLogin());
        assertTrue(app.getAppConfig().getString("UserLoginStr", "").contains(AppServer.SEED_PHONE));
        app.getAppConfig().putBoolean("isFirstIn", false);
        app.updateGuidePage(1);

        Activity splash = launch();
        idle(1600);
        Intent next = nextStarted(splash);
        assertEquals("com.elmemex.mvvm.ui.main.MainActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<? extends Activity> screen = build(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        FragmentActivity main = (FragmentActivity) screen.get();
        idle(100);
        assertEquals("HomeFragment", shown(main));
        // The tab bar is the bottom row of the screen, a word on each tab.
        View bar = main.findViewById(R.id.tab_widget);
        String[] tabs = {"房屋", "社区", "我的", "首页"};
        String[] names = {"GoodHouseRefFragment", "CommunityRevisionFragment", "MySelfFragment", "HomeFragment"};
        for (int i = 0; i < tabs.length; i++) {
            tap(bar, tabs[i]);
            idle(100);
            assertEquals(names[i], shown(main));
        }
        assertEquals(main.findViewById(android.R.id.content).getHeight(), bar.getBottom());
        reachable(main.findViewById(R.id.tv_open_room));

        // Rotated with the Me tab selected: the Me tab comes back, over one home fragment (the restored one).
        tap(bar, "我的");
        idle(100);
        screen.recreate();
        idle(100);
        FragmentActivity again = (FragmentActivity) screen.get();
        assertEquals("MySelfFragment", shown(again));
        long homes = again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("HomeFragment")).count();
        assertEquals(1, homes);
    }

    private static String shown(FragmentActivity activity) {
        String name = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.center_layout && !f.isHidden()) {
                assertNull("one tab at a time", name);
                name = f.getClass().getSimpleName();
            }
        }
        return name;
    }
}
