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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Pair;

/** M1 the H5 container and its bridge, M3 education cameras, M4 push clicks, M6 photos, M7 deep links, the welfare shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MiscJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        servers();
    }

    /** M1 + M3: the education page's bridge call opens the cameras; the list comes from the server and plays. */
    @Test
    public void h5BridgeOpensEducationCameras() throws Exception {
        AppServer.Community c = APP.addCommunity("书香苑", "0755-2");
        AppServer.Room room = APP.addRoom(c.id, "301", "3栋", "1单元");
        APP.addUser("13900000501", "pw0501", "书友");
        APP.addMember(room.id, "13900000501", 0);
        MeRoutes.of(APP).grantPower(c.id, "edu");
        MeRoutes.of(APP).addCamera(c.id, "幼儿园大班", "3楼");
        loggedIn("13900000501", "pw0501");

        ARouterPagePath.INSTANCE.navToPage("/h5/webpage", new Pair<>("url", "https://h5.example.invalid/html/education"));
        Intent h5 = shadowOf(app).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, h5).setup().get();
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals("https://h5.example.invalid/html/education", shadowOf(view).getLastLoadedUrl());

        // The page asks for the user, then routes to the native cameras screen.
        Object bridge = shadowOf(view).getJavascriptInterface("htnbridge");
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, "{\"htnEN\":\"User.getUserInfo\",\"cbid\":\"cb1\"}");
        waitFor(() -> false, 200);
        assertTrue(shadowOf(view).getLastEvaluatedJavascript(), shadowOf(view).getLastEvaluatedJavascript()
                .contains("responseJs(\"cb1\"") && shadowOf(view).getLastEvaluatedJavascript().contains("13900000501"));
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, "{\"htnEN\":\"App.router\",\"params\":"
                + "\"{\\\"targetClass\\\":\\\"" + EducationMainActivity.class.getName() + "\\\"}\"}");
        waitFor(() -> false, 200);
        Intent edu = nextStarted(web);
        assertEquals(EducationMainActivity.class.getName(), edu.getComponent().getClassName());

        EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class, edu).setup().get();
        main.findViewById(R.id.education_monitor).performClick();
        Intent[] list = new Intent[1];
        assertTrue(waitFor(() -> (list[0] = nextStarted(main)) != null, 5000));
        MonitorListActivity cams = Robolectric.buildActivity(MonitorListActivity.class, list[0]).setup().get();
        View root = cams.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("幼儿园大班") && texts(root).contains("书香苑"));
        root.findViewById(R.id.item_location_icon).performClick();
        Intent[] play = new Intent[1];
        assertTrue(waitFor(() -> (play[0] = nextStarted(cams)) != null, 5000));
        assertEquals(MonitorPlayerActivity.class.getName(), play[0].getComponent().getClassName());
        assertTrue(play[0].getStringExtra("playerUrl").startsWith("rtmp://"));
    }

    /** M3 refused: a community without the education service shows the server's reason. */
    @Test
    public void educationNotOpenedShowsReason() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        EducationMainActivity main = Robolectric.setupActivity(EducationMainActivity.class);
        main.findViewById(R.id.education_monitor).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("暂未开通"), 5000));
        assertNull(nextStarted(main));
    }

    /** M4: a push click opens its page and is reported to the server; a malformed one does neither. */
    @Test
    public void pushClickOpensPageAndIsReported() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        int before = MeRoutes.of(APP).clicks.size();
        Intent push = new Intent(app, MainActivity.class).putExtra("from", 1)
                .putExtra("id", "msg-77").putExtra("type", "1").putExtra("urlType", "10")
                .putExtra("url", "https://news.example.invalid/a%3Fb");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Intent web = nextStarted(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example.invalid/a?b", web.getStringExtra("url"));
        assertTrue(waitFor(() -> MeRoutes.of(APP).clicks.size() == before + 1, 5000));
        assertEquals("msg-77", MeRoutes.of(APP).clicks.get(before)[1]);

        Intent bad = new Intent(app, MainActivity.class).putExtra("from", 1)
                .putExtra("id", "msg-78").putExtra("type", "x").putExtra("urlType", "10");
        MainActivity b = Robolectric.buildActivity(MainActivity.class, bad).setup().get();
        waitFor(() -> false, 500);
        assertNull(nextStarted(b));
        assertEquals(before + 1, MeRoutes.of(APP).clicks.size());
    }

    /** M7: a chngalaxyzlyj:// link resolves to RouteActivity, which opens the page it names. */
    @Test
    public void deepLinkOpensPage() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("chngalaxyzlyj://app/webview?url=https%3A%2F%2Fshop.example.invalid%2Fx&allowShare=1"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(RouteActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        link.setClassName(app, RouteActivity.class.getName());
        RouteActivity r = Robolectric.buildActivity(RouteActivity.class, link).setup().get();
        Intent web = nextStarted(r);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://shop.example.invalid/x", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("isShare", false));
        assertTrue(r.isFinishing());

        // The mini-program path goes to WeChat, which this host does not have: the user is told so.
        WebViewActivity host = Robolectric.setupActivity(WebViewActivity.class);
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
        Activity page = Robolectric.setupActivity(Class.forName("com.sytenia.neighborhood.myservice.ServiceFragment").asSubclass(Activity.class));
        page.findViewById(R.id.tv_service_lishe).performClick();
        assertEquals("请先安装微信", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** M6: the photo picker's camera choice starts the camera and hands the photo it took back to the caller. */
    @Test
    public void photoPickerReturnsCameraPhoto() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE",
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The user has also allowed "all files access" in the system settings.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        int uid = android.os.Process.myUid();
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode("android:manage_external_storage", uid, app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        Intent pick = new Intent(app, SelectPicActivity.class).putExtra("img_nu", 1).putExtra("single", true);
        SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class, pick).setup().get();
        picker.findViewById(R.id.image_take_photo).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The camera app writes the photo where it was asked to.
        java.nio.file.Files.write(CameraUtil.cameraFile.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        java.util.List<?> images = (java.util.List<?>) shadowOf(picker).getResultIntent().getSerializableExtra(SelectPicActivity.IMAGE_LIST);
        assertEquals(1, images.size());
        assertEquals(CameraUtil.cameraFile.getAbsolutePath(), ((com.sytenia.neighborhood.model.user.UserImage) images.get(0)).getPath());
        assertTrue(picker.isFinishing());
    }
}
