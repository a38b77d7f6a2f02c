/*
 * Robolectric tests that drive the app's screens against the test server `APP`, using the shared
 * helpers from JobTestSupport. Each test seeds data through `APP` and its route objects, logs in,
 * then builds each next activity from the intent the previous screen started. It then checks shown
 * text, toasts, dialogs, started intents, and the calls the server recorded. `setUp` runs
 * `servers()` before every test and `tearDown` runs `closeScreens()` after it. Between them, tests
 * share the application object, the toast and dialog shadows, and the static picture list that
 * `MediaStoreStandIn` serves to the album.
 */
package com.galvivik.xinghe.me;

import static com.galvivik.xinghe.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.elmemex.mvvm.ui.ARouterPagePath;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.MeRoutes;
import com.sytenia.neighborhood.base.RouteActivity;
import com.sytenia.neighborhood.education.EducationMainActivity;
import com.sytenia.neighborhood.education.MonitorListActivity;
import com.sytenia.neighborhood.education.MonitorPlayerActivity;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.selectorimage.SelectPicActivity;
import com.sytenia.neighborhood.utils.CameraUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Pair;

/** M1 the H5 container and its bridge, M3 education cameras, M4 push clicks, M6 photos, M7 deep links, the welfare shop. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {
    /**
     * Application object used to start intents, grant permissions, look up the package manager and
     * read the started-activity queue when no activity exists yet.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() { closeScreens(); }

    @Before
    public void setUp() {
        servers();
    }

    /** M1 + M3: the education page's bridge call opens the cameras; the list comes from the server and plays. */
    @Test
    public void h5BridgeOpensEducationCameras() throws Exception {
        // The member's community needs the "edu" power and one camera, so the monitor list has an
        // entry to show and a stream to play.
        AppServer.Community c = APP.addCommunity("书香苑", "0755-2");
        AppServer.Room room = APP.addRoom(c.id, "301", "3栋", "1单元");
        APP.addUser("13900000501", "pw0501", "书友");
        APP.addMember(room.id, "13900000501", 0);
        MeRoutes.of(APP).grantPower(c.id, "edu");
        MeRoutes.of(APP).addCamera(c.id, "幼儿园大班", "3楼");
        loggedIn("13900000501", "pw0501");

        // No activity is running yet, so the intent the navigation starts is taken from the
        // application's started-activity queue, not an activity's.
        ARouterPagePath.INSTANCE.navToPage("/h5/webpage", new Pair<>("url", "https://h5.example.invalid/html/education"));
        Intent h5 = shadowOf(app).getNextStartedActivity();
        WebViewActivity web = build(WebViewActivity.class, h5).setup().get();
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals("https://h5.example.invalid/html/education", shadowOf(view).getLastLoadedUrl());

        // The page asks for the user, then routes to the native cameras screen.
        Object bridge = shadowOf(view).getJavascriptInterface("htnbridge");
        // `htnEN` names the bridge call and `cbid` names the callback, so the answer is expected
        // as a `responseJs("cb1", ...)` evaluation carrying the user's phone.
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, "{\"htnEN\":\"User.getUserInfo\",\"cbid\":\"cb1\"}");
        // The condition is never true, so this call only lets up to 200 ms pass while the bridge's
        // work posts its answer; the result is ignored.
        waitFor(() -> false, 200);
        assertTrue(shadowOf(view).getLastEvaluatedJavascript(), shadowOf(view).getLastEvaluatedJavascript()
                .contains("responseJs(\"cb1\"") && shadowOf(view).getLastEvaluatedJavascript().contains("13900000501"));
        // `params` is itself a JSON string inside the message, which is why its quotes are escaped
        // twice; `targetClass` carries the full class name to route to.
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, "{\"htnEN\":\"App.router\",\"params\":"
                + "\"{\\\"targetClass\\\":\\\"" + EducationMainActivity.class.getName() + "\\\"}\"}");
        waitFor(() -> false, 200);
        Intent edu = nextStarted(web);
        assertEquals(EducationMainActivity.class.getName(), edu.getComponent().getClassName());

        // Tapping the monitor entry waits on the server before the list screen starts, so the
        // started intent is polled for up to 5 s.
        EducationMainActivity main = build(EducationMainActivity.class, edu).setup().get();
        tap(main, R.id.education_monitor);
        // One-element array so the lambda can hand back the intent it found.
        Intent[] list = new Intent[1];
        assertTrue(waitFor(() -> (list[0] = nextStarted(main)) != null, 5000));
        MonitorListActivity cams = build(MonitorListActivity.class, list[0]).setup().get();
        View root = cams.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("幼儿园大班") && texts(root).contains("书香苑"));
        // Tapping the location icon of the listed camera starts the player with the stream address
        // in `playerUrl`.
        tap(root, R.id.item_location_icon);
        Intent[] play = new Intent[1];
        assertTrue(waitFor(() -> (play[0] = nextStarted(cams)) != null, 5000));
        assertEquals(MonitorPlayerActivity.class.getName(), play[0].getComponent().getClassName());
        assertTrue(play[0].getStringExtra("playerUrl").startsWith("rtmp://"));
    }

    /** M3 refused: a community without the education service shows the server's reason. */
    @Test
    public void educationNotOpenedShowsReason() throws Exception {
        // The seed user's community is never granted "edu", so the server refuses and its reason
        // appears in a dialog instead of a new screen.
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        EducationMainActivity main = build(EducationMainActivity.class).setup().get();
        tap(main, R.id.education_monitor);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("暂未开通"), 5000));
        assertNull(nextStarted(main));
    }

    /**
     * M4: the app, started and agreed to, registers its push handlers; an ad push delivered and tapped opens MainActivity, whose
     * routing opens the ad's page from the server's detail; a link push opens its page and is reported; a malformed one does neither.
     */
    @Test
    public void pushClickOpensPageAndIsReported() throws Exception {
        // The ad is added to the seed user's default community; its id is read back from the
        // server so the push can name it in `oId`.
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        String cmty = APP.user(AppServer.SEED_PHONE).defaultCmty;
        APP.addAd(cmty, "中秋游园会", "https://ad.example.invalid/mid-autumn", "3");
        String adId = MeRoutes.of(APP).adId(cmty, "中秋游园会");
        // Pushes are shown only after the app has started, been agreed to and had camera and
        // microphone allowed.
        startAgreedForPushes();
        String push = adPush("msg-79", "中秋游园会", "欢迎参加", adId);
        // Delivering posts a notification; the first one posted must carry the push title.
        com.umeng.message.PushAgent.getInstance(app).deliver(push);
        assertEquals("中秋游园会", shadowOf(shadowOf((android.app.NotificationManager) app.getSystemService(
                android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0)).getContentTitle());
        // The click opens MainActivity with `from` = 1, and MainActivity then looks up the ad
        // detail to open its page.
        com.umeng.message.PushAgent.getInstance(app).click(push);
        Intent opened = waitStarted(null);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("from", 0));
        MainActivity pushed = build(MainActivity.class, opened).setup().get();
        Intent ad = waitStarted(pushed);
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://ad.example.invalid/mid-autumn", ad.getStringExtra("url"));
        assertEquals("中秋游园会", ad.getStringExtra("title"));
        // The server stores each reported click as an array whose second element is the message
        // id.
        assertTrue(waitFor(() -> MeRoutes.of(APP).clicks.stream().anyMatch(c -> "msg-79".equals(c[1])), 5000));

        // Click count before the link push, so exactly one new report can be checked for it.
        int before = MeRoutes.of(APP).clicks.size();
        // Same extras a tapped push carries, with `urlType` 10 and a percent-encoded url; the page
        // must receive it decoded, "%3F" becoming "?".
        Intent link = new Intent(app, MainActivity.class).putExtra("from", 1)
                .putExtra("id", "msg-77").putExtra("type", "1").putExtra("urlType", "10")
                .putExtra("url", "https://news.example.invalid/a%3Fb");
        MainActivity a = build(MainActivity.class, link).setup().get();
        Intent web = nextStarted(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example.invalid/a?b", web.getStringExtra("url"));
        assertTrue(waitFor(() -> MeRoutes.of(APP).clicks.size() == before + 1, 5000));
        assertEquals("msg-77", MeRoutes.of(APP).clicks.get(before)[1]);

        // Type "x" and no url: nothing may start and no click may be reported, so the test waits
        // 500 ms before checking both absences.
        Intent bad = new Intent(app, MainActivity.class).putExtra("from", 1)
                .putExtra("id", "msg-78").putExtra("type", "x").putExtra("urlType", "10");
        MainActivity b = build(MainActivity.class, bad).setup().get();
        waitFor(() -> false, 500);
        assertNull(nextStarted(b));
        assertEquals(before + 1, MeRoutes.of(APP).clicks.size());
    }

    /** M4: a tapped push of an ad made without images (its detail lists no files) opens the ad's page all the same. */
    @Test
    public void adPushWithoutImagesOpensPage() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        String cmty = APP.user(AppServer.SEED_PHONE).defaultCmty;
        APP.addAd(cmty, "业主大会", "https://ad.example.invalid/owners-meeting", "3");
        String adId = MeRoutes.of(APP).adId(cmty, "业主大会");
        // Makes the server's detail for this ad list no files; the page intent then carries an
        // empty `imgUrl` rather than none.
        MeRoutes.of(APP).adWithoutImages(adId);
        startAgreedForPushes();
        String push = adPush("msg-80", "业主大会", "本周六召开", adId);
        com.umeng.message.PushAgent.getInstance(app).deliver(push);
        com.umeng.message.PushAgent.getInstance(app).click(push);
        MainActivity pushed = build(MainActivity.class, waitStarted(null)).setup().get();
        Intent ad = waitStarted(pushed);
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://ad.example.invalid/owners-meeting", ad.getStringExtra("url"));
        assertEquals("", ad.getStringExtra("imgUrl"));
        WebViewActivity page = build(WebViewActivity.class, ad).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("业主大会"));
    }

    /** M7: a chngalaxyzlyj:// link resolves to RouteActivity, which opens the page it names. */
    @Test
    public void deepLinkOpensPage() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        // The url query value is percent-encoded and `allowShare=1` must turn into the `isShare`
        // extra.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("chngalaxyzlyj://app/webview?url=https%3A%2F%2Fshop.example.invalid%2Fx&allowShare=1"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving with the BROWSABLE category checks that the manifest's filter routes this
        // scheme to RouteActivity before the activity is built explicitly.
        assertEquals(RouteActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        link.setClassName(app, RouteActivity.class.getName());
        RouteActivity r = build(RouteActivity.class, link).setup().get();
        Intent web = nextStarted(r);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://shop.example.invalid/x", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("isShare", false));
        // RouteActivity finishes once it has handed the link on.
        assertTrue(r.isFinishing());

        // The mini-program path goes to WeChat, which this host does not have: the user is told so.
        WebViewActivity host = build(WebViewActivity.class).setup().get();
        // The "url" value joins the mini-program id and its page path with "&"; the route then
        // needs WeChat, which is absent, so only the toast follows.
        com.google.gson.JsonObject p = new com.google.gson.JsonObject();
        p.addProperty("url", "gh_123&pages/index");
        ARouterPagePath.INSTANCE.navToPage("minPraogram", p, host);
        assertEquals("请先安装微信", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The services page's 礼舍 entry hands off to the welfare-shop mini program: WeChat is absent here, so the user is told. */
    @Test
    public void welfareShopHandsOffToWeChat() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        // By name: ServiceFragment is out of the build until pom.xml drops its exclude line.
        Activity page = build(Class.forName("com.sytenia.neighborhood.myservice.ServiceFragment").asSubclass(Activity.class)).setup().get();
        // The 礼舍 entry takes the same WeChat path as the mini-program route above, ending in the
        // same toast.
        tap(page, R.id.tv_service_lishe);
        assertEquals("请先安装微信", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The phone's media store as the album reads it: the pictures a test put there (path, album). */
    public static class MediaStoreStandIn extends android.content.ContentProvider {
        /**
         * Shared between a test and the provider: each entry is {file path, album name}; a test
         * clears it before adding its pictures.
         */
        static final java.util.List<String[]> PICTURES = new java.util.ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Rows are always added as {path, album}, so the caller's `columns` must name those two in
         * that order. No selection args returns every picture; otherwise only pictures whose album
         * equals `args[0]`. Three pictures in "相机" give 3 rows for {"相机"} and 0 for any other
         * album.
         */
        @Override public android.database.Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(columns);
            for (String[] p : PICTURES) if (args == null || args[0].equals(p[1])) c.addRow(new Object[]{p[0], p[1]});
            return c;
        }
        /**
         * Type lookups and writes are not served: they return null or zero and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** M6: from the picker's album choice two photos are ticked, previewed, and viewed in the /showimage/frg viewer. */
    @Test
    public void albumPhotosTickedPreviewedAndViewed() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        allowStorage();
        MediaStoreStandIn.PICTURES.clear();
        // Three real 8×8 JPEG files in the cache dir, all in album "相机", so the album grid has
        // three decodable entries.
        for (int i = 0; i < 3; i++) {
            java.io.File f = new java.io.File(app.getCacheDir(), "photo" + i + ".jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            MediaStoreStandIn.PICTURES.add(new String[]{f.getPath(), "相机"});
        }
        // Registered under the "media" authority, the one MediaStore URIs use, so the album's
        // queries are answered from `PICTURES`.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");

        // `img_nu` 3 caps the selection at three, which the album shows as the denominator in
        // "确定(2/3)".
        SelectPicActivity picker = build(SelectPicActivity.class,
                new Intent(app, SelectPicActivity.class).putExtra("img_nu", 3)).setup().get();
        tap(picker.getWindow().getDecorView(), "从相册选择");
        Activity album = start(shadowOf(picker).getNextStartedActivityForResult().intent);
        android.widget.GridView grid = album.findViewById(R.id.myGrid);
        assertTrue(until(() -> grid.getChildCount() == 3, 5000));
        tap(grid.getChildAt(0).findViewById(R.id.view));
        // Runs pending main-thread work between taps so each tick is applied before the next one.
        idle(16);
        tap(grid.getChildAt(2).findViewById(R.id.view));
        idle(16);
        assertEquals("确定(2/3)", ((android.widget.TextView) album.findViewById(R.id.iv_all_action_bar_right_text)).getText().toString());

        tap(album.getWindow().getDecorView(), "预览");
        // Preview of the two ticked photos: two pages and one indicator view each.
        Activity preview = start(nextStarted(album));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) preview.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(2, ((android.view.ViewGroup) preview.findViewById(R.id.viewGroup)).getChildCount());

        // The viewer, as the forum opens it on a tapped photo: the second of the two.
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> shown = new java.util.ArrayList<>();
        // The first and third pictures, the same two ticked in the album.
        for (String[] p : new String[][]{MediaStoreStandIn.PICTURES.get(0), MediaStoreStandIn.PICTURES.get(2)}) {
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setPath(p[0]);
            m.setRealPath(p[0]);
            shown.add(m);
        }
        // `count` 1 is the zero-based index of the photo to open on, so the pager must start at
        // item 1 and the title read "2/2".
        androidx.fragment.app.Fragment viewer = (androidx.fragment.app.Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/showimage/frg").withInt("count", 1).withParcelableArrayList("data", shown).navigation();
        // Hosted where the forum's post detail adds it (no stored reply carries photos to tap there).
        com.galvivik.xinghe.standin.CommunityRoutes.Post post = com.galvivik.xinghe.standin.CommunityRoutes.of(APP)
                .addPost(AppServer.SEED_PHONE, 5, "晒晒小区的花");
        // The host is opened on the post just added, through its `neiid`, and the fragment
        // container is made visible before the viewer goes in.
        androidx.fragment.app.FragmentActivity host = build(com.sytenia.neighborhood.community.MyReplyDetailActivity.class,
                new Intent(app, com.sytenia.neighborhood.community.MyReplyDetailActivity.class).putExtra("neiid", post.id)).setup().get();
        host.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
        // `commitNow` attaches the fragment synchronously, so `requireView()` works on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, viewer).commitNow();
        androidx.viewpager2.widget.ViewPager2 pages = viewer.requireView().findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(1, pages.getCurrentItem());
        android.widget.TextView title = viewer.requireView().findViewById(R.id.ps_tv_title);
        assertTrue(until(() -> "2/2".contentEquals(title.getText()), 2000));
    }

    /**
     * Starts the app from its launcher and agrees (the app then starts Umeng), then allows the camera and microphone: the app
     * shows a push only with them allowed (NotificationChannelUtils), as for a door call.
     */
    private void startAgreedForPushes() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher activity is found through the launch intent and loaded by name, then agreed
        // to on the dialog it shows.
        build(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_positive);
        // Clears what the launcher started, so later waits for the next started activity see only
        // what the push opens.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
    }

    /** The Umeng message of an ad push (type 1, urlType 7) naming the ad, as the push server sends it. */
    private static String adPush(String messageId, String title, String text, String adId) {
        // The extra block carries the message id, type "1", urlType "7" and the ad id in `oId`;
        // title and text are placed into the JSON as given.
        return "{\"display_type\":\"notification\",\"body\":{\"title\":\"" + title + "\",\"text\":\"" + text + "\","
                + "\"after_open\":\"go_activity\"},\"extra\":{\"id\":\"" + messageId + "\",\"type\":\"1\",\"urlType\":\"7\",\"oId\":\"" + adId + "\"}}";
    }

    private void allowStorage() {
        // `MANAGE_EXTERNAL_STORAGE` is passed as a string here, while the other permissions use
        // their constants.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE",
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The user has also allowed "all files access" in the system settings.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        int uid = android.os.Process.myUid();
        // The uid must map to this package, or the app-ops mode set below would not match the
        // app's own permission check.
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode("android:manage_external_storage", uid, app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    }

    /** M6: the photo picker's camera choice starts the camera and hands the photo it took back to the caller. */
    @Test
    public void photoPickerReturnsCameraPhoto() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        allowStorage();
        // `single` with `img_nu` 1: one photo returns straight to the caller.
        Intent pick = new Intent(app, SelectPicActivity.class).putExtra("img_nu", 1).putExtra("single", true);
        SelectPicActivity picker = build(SelectPicActivity.class, pick).setup().get();
        tap(picker, R.id.image_take_photo);
        // The camera is started for a result, so the picker's own result handler can be fed below.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The camera app writes the photo where it was asked to.
        java.nio.file.Files.write(CameraUtil.cameraFile.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The result carries no data intent, so the picker must take the photo from the file it
        // named for the camera.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker returns a serializable list of UserImage under IMAGE_LIST; its one entry must
        // point at the camera file, and the picker must be finishing.
        java.util.List<?> images = (java.util.List<?>) shadowOf(picker).getResultIntent().getSerializableExtra(SelectPicActivity.IMAGE_LIST);
        assertEquals(1, images.size());
        assertEquals(CameraUtil.cameraFile.getAbsolutePath(), ((com.sytenia.neighborhood.model.user.UserImage) images.get(0)).getPath());
        assertTrue(picker.isFinishing());
    }
}
