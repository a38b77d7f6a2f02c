/*
 * Checks the houses tab of the main screen: browsing one city's houses and opening one, the
 * help-finding request and its required contact, the mortgage calculator, and the city's
 * buying-policy page. setUp logs in as the seed user and calls houses() for the seed city, so each
 * test starts on a tab already showing it. houses() is reused for a second user in another city.
 * The requests the app sends are read back from HomeRoutes on APP.
 */
package com.galvivik.xinghe.home;

import static com.galvivik.xinghe.JobTestSupport.*;
import static com.galvivik.xinghe.home.HomeJobsTest.home;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean;
import com.elmemex.mvvm.ui.goodhouse.ui.HelpFindHouseActivity;
import com.elmemex.mvvm.ui.goodhouse.ui.MortgageCalculationActivity;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.HomeRoutes;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Houses tab jobs I1-I4 (tab 1 of MainActivity, GoodHouseRefFragment). */
@RunWith(RobolectricTestRunner.class)
public class HouseJobsTest {
    /**
     * The seed user's main screen, opened fresh by setUp before each test.
     */
    private MainActivity main;

    @After
    public void tearDown() { closeScreens(); }

    @Before
    public void setUp() throws Exception {
        servers();
        main = home(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        // Every test expects the tab to have settled on this city before its first step.
        houses(main, "深圳市");
    }

    /**
     * Opens the houses tab once the home page has its community list (whose reply names the community's city to the tab, so the
     * tab asks for that city's houses only, not first for the city an earlier screen named), and waits until the tab shows the
     * city: its city list has come and the city is this community's.
     */
    static void houses(MainActivity main, String city) throws InterruptedException {
        assertTrue(waitFor(() -> !main.getMyCommunityInfoList().isEmpty(), 8000));
        tap(main, R.id.tab_service);
        // The label may not exist until the tab's view is built, hence the null check;
        // contentEquals compares the CharSequence it holds with the expected city.
        assertTrue(until(() -> main.findViewById(R.id.tv_arrow_address) != null
                && city.contentEquals(((TextView) main.findViewById(R.id.tv_arrow_address)).getText()), 8000));
    }

    @Test
    public void i1_browseHousesOfTheCityAndOpenOne() throws Exception {
        RecyclerView list = main.findViewById(R.id.ry_good_house_child);
        // At least three houses must be bound before the models are read, and model 0 is the
        // list's first house.
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3, 8000));
        List<Object> models = ((BindingAdapter) list.getAdapter()).getModels();
        GoodHouseRefBean.ContentDTO first = (GoodHouseRefBean.ContentDTO) models.get(0);
        assertEquals("星河丹堤", first.title);

        // Waits for an address to show in the laid-out rows, not just in the models, before
        // tapping row 0.
        assertTrue(until(() -> texts(list).contains("福田区彩田路 8 号"), 3000));
        tap(list.getChildAt(0), R.id.item);
        Intent detail = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page url names the tapped house through its houseId.
        assertTrue(detail.getStringExtra("url").contains("houseId=" + first.houseId));

        // A resident of a community in another city sees that city's houses.
        AppServer.Community gz = APP.addCommunity("星河天汇", "020-66660000");
        // Places the new community in another city by that city's id and name, and the next line
        // adds a house under the same id.
        HomeRoutes.of(APP).placeCommunity(gz.id, "440100", "广州市");
        HomeRoutes.of(APP).addHouse("440100", "珠江新城公寓", "天河区珠江新城 1 号", "020-66660001", 2);
        // Remote-door function, so home() can return for this resident.
        APP.addFunction(gz.id, "icon_kmgl", "远程开门", "/openDoor/main");
        APP.addUser("13900000101", "abc123", "广州业主");
        APP.addMember(APP.addRoom(gz.id, "101", "1栋", "1单元").id, "13900000101", 0);
        MainActivity other = home("13900000101", "abc123");
        houses(other, "广州市");
        assertTrue(until(() -> other.findViewById(R.id.ry_good_house_child) != null
                && texts(other.findViewById(R.id.ry_good_house_child)).contains("珠江新城公寓"), 8000));
        // The seed city's first house is absent, so the tab asked for the new city's houses only.
        assertFalse(texts(other.findViewById(R.id.ry_good_house_child)).contains("星河丹堤"));
    }

    @Test
    public void i2_askForHelpFindingAHouse_contactIsRequired() throws Exception {
        tap(main, R.id.cl_good_house_search_house);
        Intent started = nextStarted(main);
        assertEquals(HelpFindHouseActivity.class.getName(), started.getComponent().getClassName());
        HelpFindHouseActivity find = build(HelpFindHouseActivity.class, started).setup().get();
        List<Map<String, String>> sent = HomeRoutes.of(APP).findRequests;
        // Counts the requests already recorded, so the new one is found at index before.
        int before = sent.size();

        ((EditText) find.findViewById(R.id.ed_house_contact_tele)).setText("13912345678");
        // With only the phone filled, submitting shows the contact-needed toast.
        tap(find, R.id.tv_find_house_submit);
        assertEquals(find.getString(R.string.good_house_please_input_contact_info), ShadowToast.getTextOfLatestToast());

        ((EditText) find.findViewById(R.id.ed_house_contact)).setText("王先生");
        tap(find, R.id.tv_find_house_submit);
        // Exactly one new request must arrive, and it is then read field by field.
        assertTrue(waitFor(() -> sent.size() == before + 1, 5000));
        Map<String, String> req = sent.get(before);
        // The seed city's id, the same one the policy link in i4 carries.
        assertEquals("440300", req.get("cityId"));
        assertEquals("王先生", req.get("name"));
        assertEquals("13912345678", req.get("phone"));
        assertEquals("0万以上", req.get("budget"));   // the whole 0..750 range, its top open-ended
        // The screen closes itself once the request is sent.
        assertTrue(waitFor(find::isFinishing, 3000));
    }

    @Test
    public void i3_mortgageCalculatorOpens() throws Exception {
        tap(main, R.id.cl_good_house_mortgage_calculation);
        Intent started = nextStarted(main);
        assertEquals(MortgageCalculationActivity.class.getName(), started.getComponent().getClassName());
        // Only checks that the calculator screen builds and sets up without throwing.
        build(MortgageCalculationActivity.class, started).setup();
    }

    @Test
    public void i4_buyingPolicyPageOfTheCity() throws Exception {
        tap(main, R.id.cl_good_house_buy_policy);
        Intent started = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The url is the assertion message, so a failure shows the whole link.
        assertTrue(started.getStringExtra("url"), started.getStringExtra("url").contains("houserecommend/index.html#/policyDetail?cityid=440300"));
    }
}
