package com.galvivik.xinghe.me;

import static com.galvivik.xinghe.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.HomeRoutes;
import com.galvivik.xinghe.standin.MeRoutes;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.sytenia.neighborhood.myself.setting.AboutMeActivity;
import com.sytenia.neighborhood.myself.setting.SettingActivity;

import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.redpacket.DetectRedPacketService;
import com.sytenia.neighborhood.redpacket.MyRedPacketActivity;
import com.sytenia.neighborhood.redpacket.RedPacketActivity;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.update.UpgradeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** K1 the Me tab, K2 settings and the update check, M2 red packets. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    @After
    public void tearDown() { closeScreens(); }

    @Before
    public void setUp() throws Exception {
        servers();
    }

    /** K1: the Me tab shows the user's name, role, community and pending reviews; the parking entry follows the community's powers. */
    @Test
    public void meTabShowsUserAndMenu() throws Exception {
        AppServer.Community c = APP.addCommunity("月亮湾", "0755-1");
        AppServer.Room room = APP.addRoom(c.id, "202", "2栋", "1单元");
        APP.addUser("13900000401", "pw0401", "小月");
        APP.addMember(room.id, "13900000401", 0);
        MeRoutes.of(APP).grantPower(c.id, "vipMonth");
        APP.addUser("13900000403", "pw0403", "阿租");
        HomeRoutes.of(APP).addApplication(room.id, "13900000403", 1, "阿租"); // waits for the owner's review
        loggedIn("13900000401", "pw0401");

        MainActivity a = build(MainActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // The Me tab opens before the home page's community list lands, and counts the houses once it does.
        tap(root, R.id.tab_tab_myself);
        // The user (name, role, community), the parking entry (home functions) and the review count: three replies.
        assertTrue(waitFor(() -> texts(root).contains("小月") && texts(root).contains("车位申请")
                && a.getMyCommunityInfoList().size() == 1
                && root.findViewById(R.id.tv_myself_process_num) != null
                && root.findViewById(R.id.tv_myself_process_num).getVisibility() == View.VISIBLE, 5000));
        String shown = texts(root);
        assertTrue(shown, shown.contains("业主") && shown.contains("月亮湾") && shown.contains("1套房屋"));
        assertEquals("1", ((android.widget.TextView) root.findViewById(R.id.tv_myself_process_num)).getText().toString());

        RecyclerView menu = root.findViewById(R.id.ry_myself);
        View settings = null;
        for (int i = 0; i < menu.getChildCount(); i++)
            if (texts(menu.getChildAt(i)).contains("设置")) settings = menu.getChildAt(i);
        tap(settings);
        assertEquals(SettingActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /** K2: settings shows the version; a check finds nothing newer, then a published release downloads and installs. */
    @Test
    public void settingsCheckUpdateDownloadsAndInstalls() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        // okdownload's own manifest declares this provider (merged into the app's manifest by the Android build).
        String okAuthority = "com.galvivik.xinghe.com.liulishuo.okdownload";
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveContentProvider(okAuthority, 0) == null)
            Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class, okAuthority);
        // FileProvider keeps its roots in a static cache; an earlier test of this run built them with its own temp dirs.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        SettingActivity a = build(SettingActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        org.robolectric.shadows.ShadowStatFs.registerStats(UpgradeManager.getParentFile(a), 100000, 50000, 50000); // free disk space
        assertTrue(texts(root), texts(root).contains("版本号：4.5.8"));
        tap(root, R.id.tv_about);
        assertEquals(AboutMeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        tap(root, R.id.tv_share_app);
        Intent share = nextStarted(a);
        assertTrue(share.getStringExtra("url").endsWith("/dl/dl") && share.getBooleanExtra("isShare", false));

        tap(root, R.id.tv_check_update);
        assertTrue(waitFor(() -> "已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));

        try {
            checkUpdateDownloadsAndInstalls(a, root);
        } finally {
            MeRoutes.of(APP).withdrawRelease(); // a release stays published for every later test of the run otherwise
        }
    }

    private void checkUpdateDownloadsAndInstalls(SettingActivity a, View root) throws Exception {
        // A truncated APK (below the 200 KB the app accepts) is offered for a retry, not installed.
        MeRoutes.of(APP).publishRelease(460, "4.6.0", "修复若干问题", new byte[1024]);
        View dialog = checkAndDownload(root);
        assertTrue(texts(dialog), texts(dialog).contains("4.6.0") && texts(dialog).contains("修复若干问题"));
        assertTrue(waitFor(() -> texts(dialog).contains(a.getString(R.string.download_download_fail)), 10000));
        assertNull(nextStarted(a));
        ShadowDialog.getLatestDialog().dismiss();

        byte[] apk = new byte[256 * 1024];
        new java.util.Random(7).nextBytes(apk);
        MeRoutes.of(APP).publishRelease(461, "4.6.1", "新版本", apk);
        checkAndDownload(root);
        Intent[] install = new Intent[1];
        assertTrue(waitFor(() -> (install[0] = nextStarted(a)) != null, 10000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File file = UpgradeManager.getInstance(a).getLastTargetFile();
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    /**
     * M2: my red packets come from the server; detection offers a new one, and abandoning it cancels it there; receiving the next
     * opens its page, whose Alipay authorisation the server issues (the Alipay stand-in answers "cancelled").
     */
    @Test
    public void redPacketsListedDetectedAndAbandoned() throws Exception {
        APP.addUser("13900000402", "pw0402", "红包用户");
        APP.addMember(APP.addRoom(APP.user(AppServer.SEED_PHONE).defaultCmty, "102", "1栋", "1单元").id, "13900000402", 0);
        MeRoutes.of(APP).addRedPacket("13900000402", "1", "新人红包", "5.00", true);
        MeRoutes.RedPacket pending = MeRoutes.of(APP).addRedPacket("13900000402", "1", "节日红包", "8.88", false);
        loggedIn("13900000402", "pw0402");

        MyRedPacketActivity mine = build(MyRedPacketActivity.class).setup().get();
        View root = mine.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("新人红包") && texts(root).contains("5.00"), 5000));
        assertFalse(texts(root).contains("节日红包"));

        RedPacketActivity offer = detect(mine);
        tap(offer.getWindow().getDecorView(), "放弃");
        assertTrue(waitFor(() -> pending.cancelled, 5000));
        assertTrue(offer.isFinishing());

        MeRoutes.RedPacket next = MeRoutes.of(APP).addRedPacket("13900000402", "1", "周年红包", "6.66", false);
        RedPacketActivity second = detect(mine);
        tap(second.getWindow().getDecorView(), "拆开");
        Intent page = nextStarted(second);
        assertTrue(page.getStringExtra("url").contains("id=" + next.id));
        WebViewActivity web = build(WebViewActivity.class, page).setup().get();
        Object bridge = shadowOf(find(web.getWindow().getDecorView(), android.webkit.WebView.class)).getJavascriptInterface("app");
        bridge.getClass().getMethod("getZfbOpenAuth", String.class).invoke(bridge, "2088102146225135");
        assertTrue(waitFor(() -> "授权失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        String[] auth = MeRoutes.of(APP).zfbAuths.get(MeRoutes.of(APP).zfbAuths.size() - 1);
        assertEquals(APP.user("13900000402").id, auth[0]);
        assertTrue(auth[2].contains("target_id=" + auth[0]));
    }

    /** Runs the red-packet detection as the app starts it and opens the offer it shows. */
    private static RedPacketActivity detect(android.app.Activity from) throws InterruptedException {
        StaticMethod.startDetectRPService(from, false, null);
        Intent detect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(DetectRedPacketService.class, detect).create().handleIntent();
        return build(RedPacketActivity.class, waitStarted(null)).setup().get();
    }

    private static View checkAndDownload(View settings) throws InterruptedException {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        tap(settings, R.id.tv_check_update);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 5000));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog, R.id.btn_download);
        return dialog;
    }
}
