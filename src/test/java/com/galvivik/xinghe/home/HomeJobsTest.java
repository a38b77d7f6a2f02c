/*
 * Runs the home-tab checks against the app's main screen under Robolectric, with each test seeding
 * users, rooms, communities and content through APP before logging in. home() is the shared entry.
 * It logs a user in, builds MainActivity, and returns it only once the home page shows its
 * remote-door icon. For that reason, each community a test adds for a user to land on also gets
 * that function. The tests tap views, read the next started Intent, and build the target activity
 * from it themselves. servers() runs before each test and closeScreens() after it.
 */
package com.galvivik.xinghe.home;

import static com.galvivik.xinghe.JobTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drake.brv.BindingAdapter;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.elmemex.mvvm.ui.mainad.ui.MainAdActivity;
import com.elmemex.mvvm.ui.xll.ui.XllNoticeActivity;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.HomeRoutes;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.home.CommunityInfoActivity;
import com.sytenia.neighborhood.home.bill.BillActivity;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.notic.PropertyNoticInfosBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Home tab jobs B1-B6, from MainActivity started as the splash/login screens start it. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * The first community APP yields, read once when the class loads; the seed user's checks
     * compare shown text and dialled numbers against it.
     */
    private static final AppServer.Community SEED_CMTY = APP.communities().iterator().next();

    @Before
    public void setUp() {
        servers();
    }

    @After
    public void tearDown() { closeScreens(); }

    /** Logs in and opens the main screen; waits until the home tab shows the community's icons. */
    static MainActivity home(String phone, String password) throws Exception {
        // Logs in before the activity is built, so MainActivity starts with a user already in
        // place, as it does after the login screen.
        loggedIn(phone, password);
        ActivityController<MainActivity> c = build(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity a = c.setup().get();
        // Waits up to 8000 ms for the remote-door icon's text anywhere in the window, so callers
        // can tap home icons as soon as this returns; the other job tests import this method for
        // the same start.
        assertTrue(waitFor(() -> texts(a.getWindow().getDecorView()).contains("远程开门"), 8000));
        return a;
    }

    @Test
    public void b1_homeShowsTheCurrentCommunity() throws Exception {
        MainActivity a = home(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        // The result is not asserted here; the asserts below carry the whole shown text as their
        // message, so a missing notice fails there with what was on screen.
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("停水通知"), 5000);
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains(SEED_CMTY.name));
        assertTrue(shown, shown.contains("停水通知：本周六上午检修水管"));
        assertTrue(shown, shown.contains("物业缴费"));
    }

    @Test
    public void b2_homeIconOpensItsFeature_visitorGetsTheBindTip() throws Exception {
        MainActivity a = home(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        tap(a.getWindow().getDecorView(), "物业缴费");
        idle(100);
        // nextStarted reads the Intent the tap started; for the seed owner the fee icon opens the
        // in-app bill screen.
        Intent started = nextStarted(a);
        assertEquals(BillActivity.class.getName(), started.getComponent().getClassName());

        // A visitor of the community is asked to bind a house first.
        AppServer.Room room = APP.addRoom(SEED_CMTY.id, "909", "9栋", "1单元");
        APP.addUser("13900000201", "abc123", "访客");
        // Role 4 is how this visitor is seeded into the new room.
        APP.addMember(room.id, "13900000201", 4);
        MainActivity v = home("13900000201", "abc123");
        // Drains every Intent the main screen started while loading, so the check after the tap
        // sees only what the tap itself started.
        while (nextStarted(v) != null) { }
        tap(v.getWindow().getDecorView(), "物业缴费");
        idle(100);
        Intent none = nextStarted(v);
        // Passes when nothing started or when something other than the bill screen did; the
        // bind-house dialog checked next is the real expectation.
        assertTrue(none == null || !BillActivity.class.getName().equals(none.getComponent().getClassName()));
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("您还未绑定房屋"));

        // Where the community pays its fees in the WeChat mini program, the icon goes there (WeChat is not on this device).
        AppServer.Community mini = APP.addCommunity("星河雅苑", "0755-55550000");
        APP.addFunction(mini.id, "icon_wyjf", "物业缴费", "/wuye/jiaoFei");
        // The remote-door function is added so home() finds the icon it waits for in this
        // community.
        APP.addFunction(mini.id, "icon_kmgl", "远程开门", "/openDoor/main");
        APP.addUser("13900000204", "abc123", "雅苑业主");
        APP.addMember(APP.addRoom(mini.id, "606", "6栋", "1单元").id, "13900000204", 0);
        // Switches the fee route for this community only; the seed community keeps the bill screen
        // of the first check.
        HomeRoutes.of(APP).useMiniProgram(mini.id);
        MainActivity w = home("13900000204", "abc123");
        while (nextStarted(w) != null) { }
        tap(w.getWindow().getDecorView(), "物业缴费");
        idle(100);
        // Nothing starts, and the install-WeChat toast is the only result of the tap.
        assertNull(nextStarted(w));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void b3_switchCommunityFromTheTitle() throws Exception {
        AppServer.Community other = APP.addCommunity("星河湾", "0755-22220000");
        AppServer.Room r1 = APP.addRoom(SEED_CMTY.id, "302", "3栋", "1单元");
        AppServer.Room r2 = APP.addRoom(other.id, "501", "5栋", "2单元");
        APP.addUser("13900000202", "abc123", "两处业主");
        APP.addMember(r1.id, "13900000202", 0);
        APP.addMember(r2.id, "13900000202", 0);
        APP.addNotice(other.id, "星河湾游泳池开放", "1");
        MainActivity a = home("13900000202", "abc123");
        // Both communities must be in the main screen's list before the title is tapped, so the
        // chooser can offer the second one.
        assertTrue(waitFor(() -> a.getMyCommunityInfoList().size() == 2, 5000));

        // Tapping the title opens the community chooser as a dialog, whose rows are then waited
        // for and tapped by text.
        tap(a, R.id.tv_property);
        View dialog = shownDialog().getWindow().getDecorView();
        assertTrue(until(() -> shownText(dialog, "星河湾") != null, 3000));
        tap(dialog, "星河湾");

        // The other community's notice appearing shows the home page reloaded for it.
        assertTrue(waitFor(() -> texts(a.getWindow().getDecorView()).contains("星河湾游泳池开放"), 8000));
        // The switch is kept both on the server, as the user's default community, and in the app's
        // own current user.
        assertEquals(other.id, APP.user("13900000202").defaultCmty);
        assertEquals("星河湾", NeighborApplication.getInstance().getUser().getUserCmtyInfo().getCommunityName());
    }

    @Test
    public void b4_bannerOpensItsPage() throws Exception {
        MainActivity a = home(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        // The banner container's first child is the ViewPager that holds the banner pages.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.property_ad_pager_new)).getChildAt(0);
        // the banner's picture, fetched from the server
        assertTrue(until(() -> pager.getChildCount() > 0
                && ((android.widget.ImageView) pager.getChildAt(0)).getDrawable() != null, 5000));
        // The first page is tapped only after its ImageView has a drawable, meaning the banner
        // entry and its picture have both arrived.
        tap(pager.getChildAt(0));
        idle(100);
        Intent started = nextStarted(a);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.invalid/activity", started.getStringExtra("url"));

        // A community's pop-up ad opens over the home page; tapping it counts a click and opens its page.
        AppServer.Community mall = APP.addCommunity("星河广场", "0755-33330000");
        AppServer.Room room = APP.addRoom(mall.id, "808", "8栋", "1单元");
        APP.addUser("13900000203", "abc123", "广场业主");
        APP.addMember(room.id, "13900000203", 0);
        APP.addAd(mall.id, "开业大促", "https://example.invalid/sale", "8");
        // Remote-door function again, so home() can return for this user.
        APP.addFunction(mall.id, "icon_kmgl", "远程开门", "/openDoor/main");
        MainActivity m = home("13900000203", "abc123");
        Intent popup = null;
        // Polls for up to 5000 ms, pausing 100 ms each pass through a waitFor whose condition
        // never holds, until the main screen starts something; the pop-up ad is not started by
        // login itself.
        for (long end = System.currentTimeMillis() + 5000; popup == null && System.currentTimeMillis() < end; ) {
            waitFor(() -> false, 100);
            popup = nextStarted(m);
        }
        assertEquals(MainAdActivity.class.getName(), popup.getComponent().getClassName());
        // The ad screen is built from the started Intent, as the tests do for every screen they
        // follow.
        MainAdActivity ad = build(MainAdActivity.class, popup).setup().get();
        tap(ad, R.id.iv_img);
        assertEquals("https://example.invalid/sale", nextStarted(ad).getStringExtra("url"));
        String userId = APP.user("13900000203").id;
        // Waits for an ad event whose second field is "2" and whose fourth is this user's id; it
        // is polled rather than read at once.
        assertTrue(waitFor(() -> HomeRoutes.of(APP).adEvents.stream()
                .anyMatch(e -> "2".equals(e[1]) && userId.equals(e[3])), 5000));
    }

    @Test
    public void b5_callThePropertyOfficeAndTheHotline() throws Exception {
        MainActivity a = home(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        // The hotline entry is on the Me tab, so that tab is shown first.
        tap(a, R.id.tab_tab_myself);
        idle(500);
        tap(a, R.id.view_myself_hotline);
        Intent dial = nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the prefix is checked, not the full hotline number.
        assertTrue(dial.getData().toString().startsWith("tel:400"));

        // The community info screen is built directly, without an Intent from the main screen.
        Activity office = build(CommunityInfoActivity.class).setup().get();
        TextView phone = office.findViewById(R.id.community_phone);
        assertEquals(SEED_CMTY.phone, phone.getText().toString());
        tap(phone);
        // Tapping the number opens a confirm dialog, and its call button starts the dial.
        tap(shownDialog().getWindow().getDecorView(), R.id.btn_phone_call);
        dial = nextStarted(office);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI carries the number with its dashes removed, so 0755-55550000 would become
        // tel:075555550000.
        assertEquals("tel:" + SEED_CMTY.phone.replace("-", ""), dial.getData().toString());
    }

    @Test
    public void b6_readAnnouncementsFromTheBell() throws Exception {
        // Added before login, so the list the bell opens already holds it.
        APP.addNotice(SEED_CMTY.id, "电梯年检通知", "1");
        MainActivity a = home(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        tap(a, R.id.icon_main_news);
        idle(100);
        Intent started = nextStarted(a);
        assertEquals(XllNoticeActivity.class.getName(), started.getComponent().getClassName());

        XllNoticeActivity notices = build(XllNoticeActivity.class, started).setup().get();
        RecyclerView list = notices.findViewById(R.id.ry);
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
        // The first model is the notice added last, so the list shows the newest first.
        Object newest = ((BindingAdapter) list.getAdapter()).getModels().get(0);
        assertEquals("电梯年检通知", ((PropertyNoticInfosBean.PropertyNoticInfo) newest).getTitle());
        View dot = notices.findViewById(R.id.tv_tab_point_1);
        // The unread dot shows before the mark-read tap, and its hiding is waited for rather than
        // read at once.
        assertEquals(View.VISIBLE, dot.getVisibility());
        tap(notices, R.id.tv_have_read);
        assertTrue(waitFor(() -> dot.getVisibility() == View.GONE, 5000));
    }
}
