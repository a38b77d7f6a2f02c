package com.galvivik.xinghe.community;

import static com.galvivik.xinghe.JobTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity;
import com.elmemex.mvvm.ui.kankan.KanKanLiveKnowActivity;
import com.elmemex.mvvm.ui.kankan.KanKanMainActivity;
import com.elmemex.mvvm.ui.xll.ui.XllCreateActivityActivity;
import com.elmemex.mvvm.ui.xll.ui.XllCreateGroupActivity;
import com.elmemex.mvvm.ui.xll.ui.XllCreateNewsActivity;
import com.elmemex.mvvm.ui.xll.ui.XllSelectCommunityActivity;
import com.elmemex.mvvm.ui.xll.ui.XllSharingSpaceActivity;
import com.elmemex.mvvm.ui.xll.ui.XllMainActivity;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.CommunityRoutes;
import com.galvivik.xinghe.standin.MediaRoutes;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytenia.neighborhood.groupon.chooseadress.ChooseAdressActivity;
import com.sytenia.neighborhood.groupon.chooseadress.NewAdressActivity;
import com.sytenia.neighborhood.groupon.cityseletor.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XllCreateJobsTest {
    private CommunityRoutes xll;
    private String cmty;

    @After
    public void tearDown() { closeScreens(); }

    @Before
    public void setUp() throws Exception {
        servers();
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        xll = CommunityRoutes.of(APP);
        cmty = APP.user(AppServer.SEED_PHONE).defaultCmty;
    }

    /**
     * G11: the sharing-space page lists the community's spaces; a row opens its detail with the rules; booking the free session
     * for today (details and calendar pop-ups) shows the result and the server holds the booking; the booking is then cancelled,
     * though the space also has a charged session (the app then asks for a refund).
     */
    @Test
    public void sharingSpace() throws Exception {
        String name = "共享会议室" + System.nanoTime();
        String spaceId = xll.addSpace(cmty, name, "可容纳20人", "请爱护公物");
        xll.addSession(spaceId, "09:00", "12:00", "0", 2);
        xll.addSession(spaceId, "19:00", "21:00", "20", 2);
        XllMainActivity main = build(XllMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XllMainActivity.class).putExtra("showWhichPage", 5)).setup().get();
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(name), 5000));
        RecyclerView list = findList(root, name);
        tap(list.getChildAt(0), R.id.item);
        Intent toDetail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        XllSharingSpaceActivity detail = build(XllSharingSpaceActivity.class, toDetail).setup().get();
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("请爱护公物"), 5000));
        assertTrue(texts(detail.getWindow().getDecorView()).contains(name));

        View info = book(detail, "3", 0);
        assertTrue(texts(info).contains("09:00-12:00"));
        tap(info, R.id.tv_confirm);
        Intent toResult = waitStarted(null);
        assertTrue(waitFor(() -> xll.booking(spaceId, AppServer.SEED_PHONE) != null, 5000));
        assertEquals(3, xll.booking(spaceId, AppServer.SEED_PHONE).num);
        View result = build(com.elmemex.mvvm.ui.xll.ui.XllShareSpaceSignUpResultActivity.class, toResult)
                .setup().get().getWindow().getDecorView();
        assertTrue(texts(result).contains("预约成功"));
        assertTrue(texts(result).contains(name));

        // Cancelling the free booking from the space's page.
        CommunityRoutes.Booking b = xll.booking(spaceId, AppServer.SEED_PHONE);
        XllSharingSpaceActivity again = build(XllSharingSpaceActivity.class, toDetail).setup().get();
        assertTrue(waitFor(() -> shownText(again.getWindow().getDecorView(), "取消预定") != null, 5000));
        tap(again, R.id.tv_submit);
        clickShown(shownDialog().getWindow().getDecorView(), "确定");
        assertTrue(waitFor(() -> "已取消".equals(b.state) && again.isFinishing(), 5000));
        assertEquals("取消预定成功", ShadowToast.getTextOfLatestToast());
        assertNull(xll.booking(spaceId, AppServer.SEED_PHONE));
    }

    /**
     * G11, a charged session: the price per person is counted, booking goes through the checkout (Alipay), the booking holds
     * once the payment is notified, and cancelling it asks for a refund.
     */
    @Test
    public void sharingSpacePaidAndRefunded() throws Exception {
        String name = "共享厨房" + System.nanoTime();
        String spaceId = xll.addSpace(cmty, name, "可容纳8人", "用后请清洁");
        xll.addSession(spaceId, "14:00", "17:00", "15", 1);
        ARouter.getInstance().build("/xll/activity/sharespacedetail").withString("id", spaceId).navigation(RuntimeEnvironment.getApplication());
        Intent toDetail = nextStarted(null);
        XllSharingSpaceActivity detail = build(XllSharingSpaceActivity.class, toDetail).setup().get();
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("用后请清洁"), 5000));
        View info = book(detail, "2", 0);
        assertTrue(texts(info).contains("30"));   // 15 yuan a person, two people
        tap(info, R.id.tv_confirm);
        Intent toCheckout = waitStarted(null);
        assertEquals(CheckOutActivity.class.getName(), toCheckout.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<CheckOutActivity> c =
                build(CheckOutActivity.class, toCheckout).setup();
        CheckOutActivity pay = c.get();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("30元"));
        RecyclerView ways = pay.findViewById(R.id.ry);
        assertTrue(until(() -> ways.getAdapter() != null && ways.getAdapter().getItemCount() == 2, 5000));
        laidOut(pay);
        tap(ways.getChildAt(1), R.id.item);   // 支付宝支付
        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        com.chinaums.pppay.unify.UnifyPayPlugin.setAnswerPaid(true);
        try {
            tap(pay, R.id.tv_checkout_confirm_payment);
            assertTrue(waitFor(() -> shownDialog() != null && shownText(shownDialog().getWindow().getDecorView(), "同意") != null, 5000));
            clickShown(shownDialog().getWindow().getDecorView(), "同意");
            c.newIntent(nextStarted(pay));   // the pay app's answer
        } finally {
            com.chinaums.pppay.unify.UnifyPayPlugin.setAnswerPaid(false);
        }
        Intent toResult = waitStarted(null);
        assertEquals(com.elmemex.mvvm.ui.xll.ui.XllShareSpaceSignUpResultActivity.class.getName(), toResult.getComponent().getClassName());
        CommunityRoutes.Booking b = xll.booking(spaceId, AppServer.SEED_PHONE);
        assertEquals("待支付", b.state);
        com.galvivik.xinghe.standin.BillRoutes.paid(APP, b.orderNo);   // the provider's notice
        assertEquals("已预定", b.state);

        XllSharingSpaceActivity again = build(XllSharingSpaceActivity.class, toDetail).setup().get();
        assertTrue(waitFor(() -> shownText(again.getWindow().getDecorView(), "取消预定") != null, 5000));
        tap(again, R.id.tv_submit);
        View ask = shownDialog().getWindow().getDecorView();
        assertTrue(texts(ask).contains("取消预定后，24小时内完成退款"));
        clickShown(ask, "确定");
        assertTrue(waitFor(() -> "退款中".equals(b.state) && again.isFinishing(), 5000));
    }

    /** Fills the booking pop-up of the space's page for today and the session at row: returns the pop-up's root. */
    static View book(XllSharingSpaceActivity detail, String people, int row) throws Exception {
        tap(detail, R.id.tv_submit);
        assertTrue(waitFor(() -> popRoot(R.id.ed_person_num) != null, 5000));
        View info = popRoot(R.id.ed_person_num);
        ((EditText) info.findViewById(R.id.ed_person_num)).setText(people);
        tap(info, R.id.tv_confirm);
        assertEquals("请选择预约日期", ShadowToast.getTextOfLatestToast());
        tap(info, R.id.tv_date);
        assertTrue(waitFor(() -> popRoot(R.id.ry_charge) != null, 5000));
        View cal = popRoot(R.id.ry_charge);
        String today = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        RecyclerView days = cal.findViewById(R.id.ry);
        assertTrue(waitFor(() -> days.getChildCount() > 0, 5000));
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView d = days.getChildAt(i).findViewById(R.id.tv);
            if (d.getText().toString().equals(today)) { tap(d); break; }
        }
        tap(((RecyclerView) cal.findViewById(R.id.ry_charge)).getChildAt(row), R.id.tv);
        tap(cal, R.id.tv_submit);
        idle(100);
        return info;
    }

    /** The root of the shown pop-up window holding the view id, or null. */
    static View popRoot(int id) {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object wm = g.getMethod("getInstance").invoke(null);
            java.util.List<?> views = (java.util.List<?>) field(g, wm, "mViews");
            for (int i = views.size() - 1; i >= 0; i--) {
                View v = holder((View) views.get(i), id);
                if (v != null && v.isShown()) return v;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The pop-up's own window root sits inside BasePopup's proxy, where findViewById does not look. */
    private static View holder(View v, int id) {
        if (v.findViewById(id) != null) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View h = holder(((android.view.ViewGroup) v).getChildAt(i), id);
                if (h != null) return h;
            }
        return null;
    }

    /**
     * G13: the live list shows the broadcast; the first tap asks to accept the terms, after that it opens the H5 live page.
     * The home page's live card lists the same broadcasts.
     */
    @Test
    public void liveBroadcasts() throws Exception {
        CommunityRoutes.Live live = xll.addLive(2, "业主大会直播" + System.nanoTime(), "https://live.example/room/1");
        KanKanMainActivity main = build(KanKanMainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        ((androidx.viewpager2.widget.ViewPager2) ((android.view.ViewGroup) main.findViewById(R.id.tab_layout).getParent()).getChildAt(2))
                .setCurrentItem(1, false); // the H5 tab
        idle(1000); // the lists load 800 ms after their loading view shows
        assertTrue(waitFor(() -> texts(root).contains(live.title), 5000));
        RecyclerView list = findList(root, live.title);
        View row = list.getChildAt(0);
        tap(row);
        Intent toTerms = nextStarted(main);
        assertEquals(KanKanLiveKnowActivity.class.getName(), toTerms.getComponent().getClassName());
        assertTrue(waitFor(() -> live.clicks == 1, 5000));

        KanKanLiveKnowActivity terms = build(KanKanLiveKnowActivity.class, toTerms).setup().get();
        TextView agree = terms.findViewById(R.id.tv_confirm);
        assertFalse(agree.isEnabled());
        idle(6000);
        assertTrue(agree.isEnabled());
        tap(agree);
        assertTrue(terms.isFinishing());

        tap(row);
        Intent toLive = nextStarted(main);
        if (toLive == null) toLive = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), toLive.getComponent().getClassName());
        assertEquals(live.url, toLive.getStringExtra("url"));

        // The home page's live card takes the broadcasts too (icon/getLiveList): once it is on air, its viewers.
        live.liveStatus = 2;
        org.robolectric.android.controller.ActivityController<com.elmemex.mvvm.ui.main.MainActivity> home = build(
                com.elmemex.mvvm.ui.main.MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), com.elmemex.mvvm.ui.main.MainActivity.class));
        try {
            View homeRoot = home.setup().get().getWindow().getDecorView();
            assertTrue(waitFor(() -> withText(homeRoot, live.clicks + "人观看") != null, 8000));
        } finally {
            home.pause().stop().destroy();
        }
    }

    /**
     * G8: creating a group asks for every field in turn; with the project, the kind, a name, the cover photo (the picker's
     * result handed back) and an introduction it uploads the photo and the server holds the new group, which the screen's
     * creation record then lists.
     */
    @Test
    public void createGroup() throws Exception {
        xll.addClub(cmty, "文艺类", "合唱团" + System.nanoTime());
        XllCreateGroupActivity a = build(XllCreateGroupActivity.class).setup().get();
        tap(a, R.id.tv_confirm);
        assertEquals("请选择所属项目", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.tv_select_community);
        pickInPop(0);
        tap(a, R.id.tv_select_group);
        pickInPop(texts(popList()).split("\n").length - 1);
        tap(a, R.id.tv_confirm);
        assertEquals("请输入分支社团名称", ShadowToast.getTextOfLatestToast());
        String name = "文艺类·广场舞队" + System.nanoTime();
        ((EditText) a.findViewById(R.id.ed_group_name)).setText(name);
        ((EditText) a.findViewById(R.id.ed_create_group_detail)).setText("每晚七点中心广场");
        tap(a, R.id.tv_confirm);
        assertEquals("请选择社团主图", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.iv_create_group);
        pickPhoto(a);
        tap(a, R.id.tv_confirm);
        assertTrue(waitFor(() -> !xll.newClubs.isEmpty() && name.equals(xll.newClubs.get(0).form.get("clubName")), 5000));
        java.util.Map<String, String> form = xll.newClubs.get(0).form;
        assertEquals(cmty, form.get("orgId"));
        assertEquals(AppServer.SEED_PHONE, form.get("adminPhone"));
        assertTrue(xll.uploads.containsKey(form.get("photoId")));
        assertTrue(waitFor(a::isFinishing, 3000));

        // The create screen's 创建记录 lists my created groups with their kinds.
        XllCreateGroupActivity again = build(XllCreateGroupActivity.class).setup().get();
        tap(again.getWindow().getDecorView(), "创建记录");
        Activity history = follow(null);
        assertTrue(texts(history.getWindow().getDecorView()), until(() -> texts(history.getWindow().getDecorView()).contains(name), 5000));
        String kind = null;
        for (CommunityRoutes.Club k : xll.clubs) if (String.valueOf(k.groupName.hashCode()).equals(form.get("clubGroupId"))) kind = k.groupName;
        assertTrue(texts(history.getWindow().getDecorView()).contains("所属社团组织：" + kind));
    }

    /**
     * G10: a club member creates an activity: title, times on the picker (a time already past is refused), the communities
     * chosen on their own screen, the club, the place and an introduction; it then appears among the community's activities.
     */
    @Test
    public void createActivity() throws Exception {
        CommunityRoutes.Club club = xll.addClub(cmty, "亲子类", "亲子阅读会" + System.nanoTime());
        club.members.put(APP.user(AppServer.SEED_PHONE).id, "发起人");
        XllCreateActivityActivity a = build(XllCreateActivityActivity.class).setup().get();
        tap(a, R.id.tv_confirm);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        String name = "绘本共读" + System.nanoTime();
        ((EditText) a.findViewById(R.id.ed_create_activity_title)).setText(name);
        ((EditText) a.findViewById(R.id.ed_create_activity_address)).setText("二号楼活动室");
        ((EditText) ((android.view.ViewGroup) a.findViewById(R.id.tv_confirm).getParent())
                .getChildAt(((android.view.ViewGroup) a.findViewById(R.id.tv_confirm).getParent()).indexOfChild(a.findViewById(R.id.tv_confirm)) - 1))
                .setText("周六上午一起读绘本，欢迎带孩子参加。");
        tap(a, R.id.tv_activity_time_start);
        pickTime(a, 0);   // now: already past when confirmed
        assertEquals(a.getString(R.string.create_activity_start_time_now_time), ShadowToast.getTextOfLatestToast());
        pickTime(a, 1);
        tap(a, R.id.tv_activity_time_end);
        pickTime(a, 2);
        tap(a, R.id.tv_create_activity_sign_up_time);
        pickTime(a, 1);

        tap(a, R.id.tv_create_news_community);
        Intent toSelect = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        XllSelectCommunityActivity select = build(XllSelectCommunityActivity.class, toSelect).setup().get();
        RecyclerView rows = select.findViewById(R.id.ry);
        assertTrue(waitFor(() -> rows.getChildCount() > 0, 5000));
        tap(rows.getChildAt(0), R.id.item);
        idle(100);
        clickAll(select.getWindow().getDecorView(), "确定");
        assertTrue(select.isFinishing());
        idle(100);

        tap(a, R.id.tv_select_group);
        pickInPop(0);
        tap(a, R.id.tv_confirm);
        assertTrue(waitFor(() -> { for (CommunityRoutes.Activity x : xll.activities) if (x.name.equals(name)) return true; return false; }, 5000));
        CommunityRoutes.Activity made = null;
        for (CommunityRoutes.Activity x : xll.activities) if (x.name.equals(name)) made = x;
        assertEquals(cmty, made.cmtyId);
        assertEquals(club.id, made.clubId);
        assertEquals("二号楼活动室", made.address);
    }

    /**
     * G6: publishing news needs a title, a cover (the picker's result handed back), the communities, a publish time and
     * a text of at least ten characters; it uploads the cover and the news then shows on the community's news page.
     */
    @Test
    public void publishNews() throws Exception {
        XllCreateNewsActivity a = build(XllCreateNewsActivity.class).setup().get();
        String title = "电梯维保通知" + System.nanoTime();
        ((EditText) a.findViewById(R.id.ed_create_news_title)).setText(title);
        tap(a, R.id.tv_confirm);
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.iv_create_news);
        pickPhoto(a);
        tap(a, R.id.tv_create_news_community);
        XllSelectCommunityActivity select = build(XllSelectCommunityActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView rows = select.findViewById(R.id.ry);
        assertTrue(waitFor(() -> rows.getChildCount() > 0, 5000));
        tap(rows.getChildAt(0), R.id.item);
        idle(100);
        clickAll(select.getWindow().getDecorView(), "确定");
        idle(100);
        // The picker offers the current hour up to HH:59:59: it is opened and confirmed before the hour turns.
        assertTrue(waitFor(() -> java.time.LocalTime.now().getMinute() < 59, 70000));
        tap(a, R.id.tv_create_news_select_time);
        pickTime(a, 0);   // the current hour
        View star = a.findViewById(R.id.ed_create_news_init_star);
        EditText content = (EditText) ((android.view.ViewGroup) star.getParent()).getChildAt(((android.view.ViewGroup) star.getParent()).indexOfChild(star) + 1);
        content.setText("太短");
        tap(a, R.id.tv_confirm);
        assertEquals("请正确填写咨询内容", ShadowToast.getTextOfLatestToast());
        content.setText("本周六上午九点至十二点二号楼电梯例行维保，请住户合理安排出行。");
        tap(a, R.id.tv_confirm);
        assertTrue(waitFor(() -> { for (String[] x : xll.newsItems) if (x[3].equals(title)) return x[1].equals(cmty); return false; }, 5000));

        XllMainActivity main = build(XllMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XllMainActivity.class).putExtra("showWhichPage", 6)).setup().get();
        assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains(title), 5000));
    }

    /**
     * G6: publishing a video needs its activity (from the server's list), a title, a cover and the video (none picked is
     * refused); the picker hands the video back, both files are uploaded and the server holds the video under the activity.
     */
    @Test
    public void publishVideo() throws Exception {
        CommunityRoutes.Activity act = xll.addActivity(cmty, "端午包粽子" + System.nanoTime(), "社区活动室", 30);
        XllCreateNewsActivity a = build(XllCreateNewsActivity.class).setup().get();
        tap(a, R.id.rb_create_news_type_video);
        tap(a, R.id.tv_confirm);
        assertEquals("请选择所属活动", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.tv_select_from_activity);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(popList()).contains(act.name), 5000));
        pickInPop(java.util.Arrays.asList(texts(popList()).split("\n")).indexOf(act.name));
        String title = "包粽子现场" + System.nanoTime();
        ((EditText) a.findViewById(R.id.ed_create_news_title)).setText(title);
        tap(a, R.id.iv_create_news);
        pickPhoto(a);
        tap(a, R.id.tv_confirm);
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        // The user has allowed the camera and all-files access before; the picker hands back the chosen video.
        android.app.Application app = RuntimeEnvironment.getApplication();
        int uid = android.os.Process.myUid();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        Shadows.shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode("android:manage_external_storage", uid, app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        nextStarted(a); // the cover picker's
        idle(1000); // the picker ignores a tap within 600 ms of the last (of the clock's start, here) as a double tap
        tap(a, R.id.iv_create_news_video);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        java.io.File file = new java.io.File(a.getCacheDir(), "clip" + System.nanoTime() + ".mp4");
        java.nio.file.Files.write(file.toPath(), new byte[2048]);
        LocalMedia video = new LocalMedia();
        video.setPath(file.getPath());
        video.setRealPath(file.getPath());
        video.setMimeType("video/mp4");
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new java.util.ArrayList<>(java.util.List.of(video)));
        idle(100);
        tap(a, R.id.tv_confirm);
        MediaRoutes media = MediaRoutes.of(APP);
        assertTrue(waitFor(() -> !media.videos.isEmpty() && media.videos.get(0).title.equals(title), 5000));
        MediaRoutes.Video v = media.videos.get(0);
        assertEquals(act.id, v.activityId);
        assertTrue(media.videoFiles.get(v.videoId) > 2048);   // the multipart body holds the whole file
        assertTrue(xll.uploads.containsKey(v.photoId));
        assertTrue(waitFor(a::isFinishing, 3000));
    }

    /**
     * H4: a new address (the address list's add button) takes its region from the picker: with the wheels turned to
     * 广东省, 深圳市, 南山区 the form shows the region (none picked is refused) and the server's address holds its ids.
     */
    @Test
    public void newAddressPicksRegion() throws Exception {
        String phone = "136" + String.format("%08d", System.nanoTime() % 100000000);
        APP.addUser(phone, "abc123", "收货人");
        loggedIn(phone, "abc123");
        ChooseAdressActivity list = build(ChooseAdressActivity.class).setup().get();
        tap(list, R.id.tv_head_right_one);
        NewAdressActivity a = build(NewAdressActivity.class, nextStarted(list)).setup().get();
        ((EditText) a.findViewById(R.id.new_adress_name)).setText("赵六");
        ((EditText) a.findViewById(R.id.new_adress_number)).setText("13733334444");
        ((EditText) a.findViewById(R.id.new_adress_info)).setText("科苑路15号");
        tap(a, R.id.use_save);
        assertEquals(a.getString(R.string.please_choose_address), ShadowToast.getTextOfLatestToast());

        // The region file is read off the main thread: a picker opened before that is empty and closed again.
        assertTrue(waitFor(() -> {
            tap(a, R.id.new_adress_pro);
            if (wheels().get(2).getItemsCount() > 0) return true;
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        }, 5000));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<WheelView> wheels = wheels();
        turn(wheels.get(0), 1);
        assertEquals(3, wheels.get(1).getItemsCount()); // 广东省's cities
        turn(wheels.get(1), 1);
        turn(wheels.get(2), 2);
        clickAll(picker, "确定");
        assertEquals("广东省深圳市南山区", ((TextView) a.findViewById(R.id.new_adress_pro)).getText().toString());
        tap(a, R.id.use_save);
        assertTrue(waitFor(() -> xll.addresses(phone).size() == 1, 5000));
        CommunityRoutes.Address made = xll.addresses(phone).get(0);
        assertEquals("科苑路15号", made.postfix);
        assertEquals(440000, made.provinceId);
        assertEquals(440300, made.cityId);
        assertEquals(440305, made.areaId);
    }

    /**
     * Turns the picker wheel to the row and lets it come to rest there (it reports the row to its listener), as a user
     * scrolls it; the legacy graphics here measure no text height, so the wheel cannot be dragged.
     */
    static void turn(WheelView wheel, int row) throws Exception {
        wheel.setCurrentItem(row);
        java.lang.reflect.Field f = WheelView.class.getDeclaredField("onItemSelectedListener");
        f.setAccessible(true);
        com.sytenia.neighborhood.groupon.cityseletor.OnItemSelectedListener l =
                (com.sytenia.neighborhood.groupon.cityseletor.OnItemSelectedListener) f.get(wheel);
        if (l != null) l.onItemSelected(wheel.getCurrentItem()); // the lowest wheel has none
        idle(100);
    }

    /** The wheels of the open region picker, top level first. */
    static java.util.List<WheelView> wheels() {
        java.util.List<WheelView> out = new java.util.ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, java.util.List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** Turns the open time picker's year wheel years ahead (as a user scrolls it) and confirms. */
    static void pickTime(android.app.Activity a, int years) throws Exception {
        android.view.ViewGroup content = a.findViewById(android.R.id.content);
        android.widget.NumberPicker year = find(content, android.widget.NumberPicker.class);
        if (years > 0) {
            int old = year.getValue();
            year.setValue(old + years);
            java.lang.reflect.Field f = android.widget.NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            f.setAccessible(true);
            ((android.widget.NumberPicker.OnValueChangeListener) f.get(year)).onValueChange(year, old, old + years);
        }
        clickAll(content, "确定");
        idle(100);
    }

    static RecyclerView popList() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.ry);
    }

    /** Picks the row of the open selection pop-up. */
    static void pickInPop(int row) throws Exception {
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && popList().getChildCount() > row, 5000));
        View v = popList().getChildAt(row);
        while (!v.hasOnClickListeners()) v = ((android.view.ViewGroup) v).getChildAt(0);
        tap(v);
        idle(100);
    }

    /** The picker needs a device: its result (a photo file) is handed back as Android would. */
    static void pickPhoto(android.app.Activity form) throws Exception {
        Intent picker = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(form.getCacheDir(), "pick" + System.nanoTime() + ".jpg");
        android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new java.io.FileOutputStream(photo));
        Shadows.shadowOf(form).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        idle(100);
    }

    /** The innermost list showing the text. */
    static RecyclerView findList(View v, String text) {
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return v instanceof RecyclerView && texts(v).contains(text) ? (RecyclerView) v : null;
    }
}
