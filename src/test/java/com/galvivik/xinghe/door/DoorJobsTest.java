package com.galvivik.xinghe.door;

import static com.galvivik.xinghe.JobTestSupport.APP;
import static com.galvivik.xinghe.JobTestSupport.DOOR;
import static com.galvivik.xinghe.JobTestSupport.build;
import static com.galvivik.xinghe.JobTestSupport.shownDialog;
import static com.galvivik.xinghe.JobTestSupport.tap;
import static com.galvivik.xinghe.JobTestSupport.texts;
import static com.galvivik.xinghe.JobTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.DoorRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/** The door jobs, each from the screen the app starts it from, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class DoorJobsTest {
    private static int nextPhone = 0;
    private static final java.util.List<org.robolectric.android.controller.ServiceController<?>> services = new java.util.ArrayList<>();

    /** The app's start has logged the user in to the door SDK. */
    private static boolean doorSdkLoggedIn() {
        return com.sytenia.neighborhood.NeighborApplication.getInstance().getAppConfig().getBoolean("IS_DOOR_DU_INIT", false);
    }

    /** Closes the screens and stops the services this test started, as leaving the app would (the next test logs in anew). */
    @org.junit.After
    public void closeScreens() {
        JobTestSupport.closeScreens();
        if (doorSdkLoggedIn()) {   // the user leaves as the app's logout does, so the next test's login starts clean
            com.sytenia.neighborhood.NeighborApplication.getInstance().jalneLixSdkLogout();
            // The logout's reply resets the SDK's session (its stored SIP login among it): waited for, so that it cannot land
            // in the next test, after that test's own door login.
            try {
                JobTestSupport.waitFor(() -> !com.jalnelix.sdk.LoginInfoStore.getInstance().hasSipCredentials(), 5000);
            } catch (InterruptedException ignored) { }
        }
        for (org.robolectric.android.controller.ServiceController<?> c : services) {
            try { c.destroy(); } catch (RuntimeException ignored) { }
        }
        services.clear();
    }

    @Before
    public void servers() throws Exception {
        JobTestSupport.servers();
        // Each test has a new Application, as a new app process would; the door SDK keeps the process's
        // application and call runtime in statics, so they are pointed at this one.
        java.lang.reflect.Field app = com.jalnelix.sdk.core.JalnelixSDKManager.class.getDeclaredField("appContext");
        app.setAccessible(true);
        if (app.get(null) != null) app.set(null, RuntimeEnvironment.getApplication());
        java.lang.reflect.Field runtime = Class.forName("com.jalnelix.sdk.SipRuntime").getDeclaredField("instance");
        runtime.setAccessible(true);
        runtime.set(null, null);
    }

    /** A2 (door side): a saved login logs in to the door SDK, which loads the rooms and connects to the MQTT broker its login names. */
    @Test
    public void savedLoginStartsTheDoorSdkAndMqtt() throws Exception {
        String phone = newPhone();
        resident(phone);
        String room = DOOR.addRoom("6栋601", "6栋");
        DOOR.addAccount(phone, room);
        JobTestSupport.loggedIn(phone, "abc123");
        // logged in to the door SDK, its rooms loaded, and the push channel subscribed to the room's topic
        assertTrue(until(() -> DOOR.broker().subscribed("room/" + room)));
        assertTrue(DOOR.broker().clientIds().contains(DOOR.sipNo(phone)));
    }

    /** C3: the home page's door icon (its params name the community) opens the door list; a remote door opens and the dialog says so. */
    @Test
    public void remoteOpenFromTheDoorList() throws Exception {
        String phone = newPhone();
        AppServer.Community c = resident(phone);
        DoorRoutes.Door gate = DoorRoutes.of(APP).addDoor(c.id, "东门", 2, 2);
        APP.addFunction(c.id, "icon_kmgl", "远程开门", "/openDoor/main", "orgId", c.id);
        JobTestSupport.loggedIn(phone, "abc123");
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), com.elmemex.mvvm.ui.main.MainActivity.class));
        assertTrue(until(() -> JobTestSupport.shownText(main.getWindow().getDecorView(), "远程开门") != null));

        tap(main.getWindow().getDecorView(), "远程开门");
        Intent[] open = new Intent[1];
        assertTrue(until(() -> {
            for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (com.elmemex.mvvm.ui.door.OpenDoorActivity.class.getName().equals(i.getComponent().getClassName())) open[0] = i;
            return open[0] != null;
        }));
        Activity list = start(open[0]);
        assertTrue(until(() -> texts(list.getWindow().getDecorView()).contains("东门")));

        tap(list.getWindow().getDecorView(), "东门");
        assertTrue(until(() -> gate.opened == 1 && shownDialog() != null));
        String shown = texts(shownDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains(RuntimeEnvironment.getApplication().getString(com.galvivik.xinghe.R.string.text_open_door_success_name_normal)));
    }

    /** C2: a Bluetooth door in the list is opened by its brand's lock SDK (AnJuBao here) and the open is reported. */
    @Test
    public void bluetoothDoorOpensThroughItsBrandSdk() throws Exception {
        AppServer.Community c = resident();
        DoorRoutes.Door door = DoorRoutes.of(APP).addDoor(c.id, "车库门", 5, 1);
        bluetoothReady();
        com.ajb.opendoor.UnlockHelper.addDevice(door.eKey);
        Activity list = route(ARouter.getInstance().build("/openDoor/main")
                .withString("orgId", c.id).withInt("resultBrand", 5));
        assertTrue(until(() -> texts(list.getWindow().getDecorView()).contains("车库门")));

        tap(list.getWindow().getDecorView(), "车库门");
        assertTrue(until(() -> door.bleOpened == 1));
        assertEquals(0, door.opened);
    }

    /** C1 (GuanLin): the centre button finds the community's GuanLin lock in range and writes the unlock frame to it. */
    @Test
    public void oneKeyWritesTheUnlockFrameToTheGuanLinLock() throws Exception {
        String phone = newPhone();
        AppServer.Community c = resident(phone);
        DoorRoutes.Door door = DoorRoutes.of(APP).addDoor(c.id, "侧门", 7, 1);
        bluetoothReady();
        com.mt.sdk.ble.a_2.addDevice(door.mac, "BLE_OPEN_" + door.id, -60);
        com.mt.sdk.ble.MTBLEDevice lock = com.mt.sdk.ble.a_2.findDevice(door.mac);
        JobTestSupport.loggedIn(phone, "abc123");
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), com.elmemex.mvvm.ui.main.MainActivity.class));
        assertTrue(until(() -> ((com.elmemex.mvvm.ui.main.MainActivity) main).isInitOpenDoorPath()));

        tap(main, com.galvivik.xinghe.R.id.tv_open_room);
        assertTrue(until(() -> door.bleOpened == 1 && shownDialog() != null));
        assertEquals(1, lock.received().size());
        assertEquals(0x01, lock.received().get(0)[1]);   // the unlock command
    }

    /** C1: the centre button finds the community's Bluetooth lock in range (XiMo) and opens it. */
    @Test
    public void oneKeyOpensTheLockInRange() throws Exception {
        String phone = newPhone();
        AppServer.Community c = resident(phone);
        DoorRoutes.Door door = DoorRoutes.of(APP).addDoor(c.id, "单元门", 1, 1);
        bluetoothReady();
        com.intelligoo.sdk.LibDevModel.addDevice(door.sn, -60);
        JobTestSupport.loggedIn(phone, "abc123");
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), com.elmemex.mvvm.ui.main.MainActivity.class));
        assertTrue(until(() -> ((com.elmemex.mvvm.ui.main.MainActivity) main).isInitOpenDoorPath()));

        tap(main, com.galvivik.xinghe.R.id.tv_open_room);
        assertTrue(until(() -> door.bleOpened == 1 && shownDialog() != null));
    }

    /**
     * C5 + C6: the door hub lists what the community offers; the user picks one of the door-SDK rooms by name, and a visitor's
     * password for it opens at its door.
     */
    @Test
    public void doorHubIssuesAVisitorPassword() throws Exception {
        String phone = newPhone();
        AppServer.Community c = resident(phone);
        DoorRoutes.of(APP).addDoor(c.id, "大门", 6, 1);
        DOOR.addAccount(phone, DOOR.addRoom("2栋202", "2栋"), DOOR.addRoom("2栋203", "2栋"));
        JobTestSupport.loggedIn(phone, "abc123");
        assertTrue(until(DoorJobsTest::doorSdkLoggedIn));
        Activity hub = route(ARouter.getInstance().build("/wuye/menjinguanli"));
        assertTrue(until(() -> texts(hub.getWindow().getDecorView()).contains("二维码开门")));
        String shown = texts(hub.getWindow().getDecorView());
        assertTrue(shown, shown.contains("访客邀请") && shown.contains("远程开门") && shown.contains("人脸开门"));

        tap(hub.getWindow().getDecorView(), "访客邀请");
        Intent[] choose = new Intent[1];
        assertTrue(until(() -> (choose[0] = JobTestSupport.nextStarted(hub)) != null));
        Activity rooms = start(choose[0]);
        assertTrue(until(() -> JobTestSupport.shownText(rooms.getWindow().getDecorView(), "2栋203") != null));
        assertTrue(texts(rooms.getWindow().getDecorView()).contains("2栋202"));
        tap(rooms.getWindow().getDecorView(), "2栋203");
        assertTrue(rooms.isFinishing());
        Shadows.shadowOf(hub).receiveResult(choose[0], Shadows.shadowOf(rooms).getResultCode(), Shadows.shadowOf(rooms).getResultIntent());
        Intent[] invite = new Intent[1];
        assertTrue(until(() -> (invite[0] = JobTestSupport.nextStarted(hub)) != null));
        Activity visitor = start(invite[0]);
        tap(visitor, com.galvivik.xinghe.R.id.btn_generate_key);
        TextView key = visitor.findViewById(com.galvivik.xinghe.R.id.open_key_value);
        assertTrue(until(() -> key.getText().length() == 6));
        assertTrue(DOOR.passwordValid(key.getText().toString()));
    }

    /** C7: the door hub's QR code entry lists the cached doors; a door's QR code encodes its device id. */
    @Test
    public void qrCodeOpensTheChosenDoor() throws Exception {
        String phone = newPhone();
        AppServer.Community c = resident(phone);
        DoorRoutes.Door door = DoorRoutes.of(APP).addDoor(c.id, "西门", 2, 2);
        JobTestSupport.loggedIn(phone, "abc123");
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), com.elmemex.mvvm.ui.main.MainActivity.class));
        assertTrue(until(() -> new java.io.File(com.sytenia.neighborhood.utils.FileUtil.getCachePath(1)).exists()));
        Activity hub = route(ARouter.getInstance().build("/wuye/menjinguanli"));
        assertTrue(until(() -> texts(hub.getWindow().getDecorView()).contains("二维码开门")));

        tap(hub.getWindow().getDecorView(), "二维码开门");
        Activity doors = start(JobTestSupport.nextStarted(hub));
        assertTrue(texts(doors.getWindow().getDecorView()).contains("西门"));
        tap(((View) withText(doors.getWindow().getDecorView(), "西门").getParent()), com.galvivik.xinghe.R.id.item_remote_door_icon);
        JobTestSupport.idle(100);
        Activity qr = start(JobTestSupport.nextStarted(doors));
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView)
                qr.findViewById(com.galvivik.xinghe.R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        com.google.zxing.Result read = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, true));
        assertEquals(String.format("%16s", door.id).replace(' ', '0'), read.getText());
    }

    /** C4: in the tabbed door list a door is pinned to the favourites page, renamed there, then unpinned. */
    @Test
    public void favouriteDoorsArePinnedRenamedAndUnpinned() throws Exception {
        String phone = newPhone();
        AppServer.Community c = resident(phone);
        DoorRoutes.Door door = DoorRoutes.of(APP).addDoor(c.id, "北门", 2, 2);
        DoorRoutes.of(APP).addDoor(c.id, "地库门", 1, 1);
        JobTestSupport.loggedIn(phone, "abc123");
        com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo info = new com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo();
        info.setCmtyid(c.id);
        info.setCmtyname(c.name);
        Activity list = route(ARouter.getInstance().build("/openDoor/main").withString("orgId", c.id)
                .withParcelableArrayList("myCommunityInfoList", new java.util.ArrayList<>(java.util.List.of(info))));
        assertTrue(until(() -> withText(list.getWindow().getDecorView(), c.name) != null));
        tap(list.getWindow().getDecorView(), c.name);   // the community's tab
        assertTrue(until(() -> withText(list.getWindow().getDecorView(), "北门") != null));

        menu(list, "北门", "添加常用门禁");
        assertTrue(until(() -> DoorRoutes.of(APP).isPinned(phone, door.id)));
        menu(list, "北门", "重命名");
        View rename = window("提交");
        ((TextView) rename.findViewById(com.galvivik.xinghe.R.id.ed_rename)).setText("我家北门");
        tap(rename, "提交");
        assertTrue(until(() -> "我家北门".equals(DoorRoutes.of(APP).nameFor(phone, door.id))));
        assertTrue(until(() -> withText(list.getWindow().getDecorView(), "我家北门") != null));
        menu(list, "我家北门", "移除常用门禁");
        assertTrue(until(() -> !DoorRoutes.of(APP).isPinned(phone, door.id)));
    }

    /** C8: from the door hub through the two notice screens (Compose) to the form: SMS code, photo, upload; the server then holds the face. */
    @Test
    public void faceIsEnrolledFromTheDoorHub() throws Exception {
        String phone = newPhone();
        AppServer.Community c = resident(phone);
        DoorRoutes.of(APP).addDoor(c.id, "人脸门", 2, 2);
        JobTestSupport.loggedIn(phone, "abc123");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity hub = route(ARouter.getInstance().build("/wuye/menjinguanli"));
        assertTrue(until(() -> texts(hub.getWindow().getDecorView()).contains("人脸开门")));
        tap(hub.getWindow().getDecorView(), "人脸开门");
        Intent[] next = new Intent[1];
        assertTrue(until(() -> (next[0] = JobTestSupport.nextStarted(hub)) != null));

        Activity know = start(next[0]);
        assertTrue(until(() -> composeClick(know, "我知道了")));   // enabled once its countdown ends
        Activity example = start(JobTestSupport.nextStarted(know));
        assertTrue(until(() -> composeClick(example, "我知道了")));
        Activity form = start(JobTestSupport.nextStarted(example));
        // The form loads the user's room at its start, and refuses the upload without it ("房间为空"); the stand-in's rooms have
        // no detail name, so the form shows nothing of it: the room the form holds is the sign its load came.
        assertTrue(until(() -> JobTestSupport.field(form.getClass(), form, "room") != null));

        tap(form, com.galvivik.xinghe.R.id.tv_send_code);
        assertTrue(until(() -> APP.smsCode(phone) != null));
        ((TextView) form.findViewById(com.galvivik.xinghe.R.id.et_code)).setText(APP.smsCode(phone));
        ((TextView) form.findViewById(com.galvivik.xinghe.R.id.et_name)).setText("住户本人");
        tap(form, com.galvivik.xinghe.R.id.btn_collect_face_info);
        Intent camera = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        // the camera screen (采集) opens; its photo needs a device, so its result (a photo file) is handed back as Android would
        Activity collect = start(camera);
        assertNotNull(collect.findViewById(com.galvivik.xinghe.R.id.surface_view));
        java.io.File photo = new java.io.File(form.getCacheDir(), "face.jpg");
        android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new java.io.FileOutputStream(photo));
        Shadows.shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        tap(form, com.galvivik.xinghe.R.id.btn_commit_face_info);

        assertTrue(until(() -> Integer.valueOf(0).equals(DoorRoutes.of(APP).faceStatus(phone))));
        assertTrue(until(() -> form.isFinishing()));
    }

    /**
     * C9: a door station's call, pushed over MQTT by the door server, opens the ringing call screen; answering calls the
     * station back over SIP (the engine stand-in, registered with the user's SIP number), the talk view shows; hang up ends it.
     */
    @Test
    public void doorStationCallIsAnsweredAndHungUp() throws Exception {
        String phone = newPhone();
        resident(phone);
        String room = DOOR.addRoom("5栋501", "5栋");
        DOOR.addAccount(phone, room);
        com.galvivik.xinghe.standin.DoorServer.Door station = DOOR.addDoor(room, "5栋门口机");
        JobTestSupport.loggedIn(phone, "abc123");
        assertTrue(until(() -> DOOR.broker().subscribed("room/" + room)));
        // the door SDK's foreground monitor (made once per process) watches this test's new Application
        com.jalnelix.sdk.ActivityLifecycleMonitor monitor = com.jalnelix.sdk.core.JalnelixSDKManager.getActivityCallbacks();
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(monitor);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(monitor);

        DOOR.placeCall(station);
        Intent[] call = new Intent[1];
        assertTrue(until(() -> {
            for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (com.sytenia.lib_door_duodu.CallActivity.class.getName().equals(i.getComponent().getClassName())) call[0] = i;
            return call[0] != null;
        }));
        androidx.fragment.app.FragmentActivity ringing = (androidx.fragment.app.FragmentActivity) start(call[0]);
        JobTestSupport.idle(500);   // the call screen switches to its ringing view after 300 ms
        assertTrue(ringing.getSupportFragmentManager().findFragmentById(com.galvivik.xinghe.R.id.demo_call_fragment)
                instanceof com.sytenia.lib_door_duodu.ui.IncomingWaitFragment);
        assertEquals("5栋门口机", com.jalnelix.sdk.JalneLixPhoneCallInfo.getInstance().getDoorCallInfo().getJalnelixName());

        assertTrue(until(() -> com.jalnelix.sdk.SipRuntime.getDelegate().isRegistered()));

        tap(ringing, com.galvivik.xinghe.R.id.huhu_accept_call);
        assertTrue(until(() -> ringing.getSupportFragmentManager().findFragmentById(com.galvivik.xinghe.R.id.demo_call_fragment)
                instanceof com.sytenia.lib_door_duodu.ui.DoorIncomingVideoFragment));
        assertEquals(DOOR.sipNo(phone), station.talkingTo);
        assertTrue(com.jalnelix.sdk.core.IJalnelixMediaApi.Factory.create().inCalling());
        TextView time = ringing.findViewById(com.galvivik.xinghe.R.id.callTimeTv);
        assertTrue(until(() -> time.getText().toString().matches("00:0[1-9]")));

        tap(ringing, com.galvivik.xinghe.R.id.video_hangup_call);
        assertTrue(until(ringing::isFinishing));
        assertEquals(null, station.talkingTo);
        assertTrue(!com.jalnelix.sdk.core.IJalnelixMediaApi.Factory.create().inCalling());
    }

    // ---- helpers ----

    /** Clicks the Compose node that shows this text (its clickable ancestor), as a tap would; false if not (yet) enabled. */
    private static boolean composeClick(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        androidx.compose.ui.platform.ViewRootForTest owner = composeRoot(root);
        if (owner == null) return false;
        for (androidx.compose.ui.semantics.SemanticsNode n
                : androidx.compose.ui.semantics.SemanticsOwnerKt.getAllSemanticsNodes(owner.getSemanticsOwner(), false)) {
            androidx.compose.ui.semantics.SemanticsConfiguration cfg = n.getConfig();
            java.util.List<?> shown = cfg.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null);
            if (shown == null || !shown.toString().contains(text)) continue;
            for (androidx.compose.ui.semantics.SemanticsNode p = n; p != null; p = p.getParent()) {
                androidx.compose.ui.semantics.SemanticsConfiguration pc = p.getConfig();
                if (!pc.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) continue;
                if (pc.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled())) return false;
                androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
                        pc.get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick());
                return click.getAction() != null && click.getAction().invoke();
            }
        }
        return false;
    }

    private static androidx.compose.ui.platform.ViewRootForTest composeRoot(View v) {
        if (v instanceof androidx.compose.ui.platform.ViewRootForTest) return (androidx.compose.ui.platform.ViewRootForTest) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.compose.ui.platform.ViewRootForTest r = composeRoot(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    /** Opens the row's menu (the icon at its end) and picks the item. */
    private static void menu(Activity a, String row, String item) throws Exception {
        View name = withText(a.getWindow().getDecorView(), row);
        View r = name;
        while (r.getId() != com.galvivik.xinghe.R.id.item) r = (View) r.getParent();
        JobTestSupport.idle(1000);   // the list ignores taps within a second of the last one
        tap(r, com.galvivik.xinghe.R.id.iv_simple_remote_door_end);
        JobTestSupport.idle(500);
        tap(window(item), item);
        JobTestSupport.idle(100);
    }

    /** The root of the newest window (dialog, popup) that shows this text. */
    private static View window(String text) throws Exception {
        Object wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        String[] names = (String[]) wmg.getClass().getMethod("getViewRootNames").invoke(wmg);
        for (int i = names.length - 1; i >= 0; i--) {
            View root = (View) wmg.getClass().getMethod("getRootView", String.class).invoke(wmg, names[i]);
            if (root != null && withText(root, text) != null) return root;
        }
        throw new AssertionError("no window shows " + text);
    }

    private static String newPhone() {
        return String.format("1370000%04d", 500 + nextPhone++);
    }

    /** A new community with one room where a new user (password abc123) is the owner; logged in. */
    private static AppServer.Community resident() throws Exception {
        String phone = newPhone();
        AppServer.Community c = resident(phone);
        JobTestSupport.loggedIn(phone, "abc123");
        return c;
    }

    private static AppServer.Community resident(String phone) {
        AppServer.Community c = APP.addCommunity("门禁小区" + phone.substring(7), "0755-00000000");
        AppServer.Room r = APP.addRoom(c.id, "301", "3栋", "1单元");
        AppServer.User u = APP.addUser(phone, "abc123", "住户" + phone.substring(7));
        APP.addMember(r.id, phone, 0);
        u.defaultCmty = c.id;
        return c;
    }

    /** Bluetooth on, BLE and location present, the Bluetooth and location permissions granted. */
    private static void bluetoothReady() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    }

    /** Navigates like the app and builds the activity the route started. */
    private Activity route(com.alibaba.android.arouter.facade.Postcard postcard) throws Exception {
        postcard.navigation();
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(i);
        return start(i);
    }

    private Activity start(Intent i) throws ClassNotFoundException {
        org.robolectric.android.controller.ActivityController<? extends Activity> c = build(
                Activity.class.getClassLoader().loadClass(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        return c.setup().get();
    }

    /** Waits with the clock running (delayed posts fall due) and services the app started running, as Android does. */
    private static boolean until(BooleanSupplier cond) throws InterruptedException {
        return JobTestSupport.waitFor(() -> { runStartedServices(); JobTestSupport.idle(100); return cond.getAsBoolean(); }, 10000);
    }

    private static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent i;
        while ((i = Shadows.shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> c = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
                services.add(Robolectric.buildService(c, i).create().startCommand(0, 1));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
