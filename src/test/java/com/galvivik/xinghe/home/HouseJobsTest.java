package com.galvivik.xinghe.home;

import static com.galvivik.xinghe.JobTestSupport.*;
import static com.galvivik.xinghe.home.HomeJobsTest.home;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Houses tab jobs I1-I4 (tab 1 of MainActivity, GoodHouseRefFragment). */
@RunWith(RobolectricTestRunner.class)
public class HouseJobsTest {
    private MainActivity main;

    @After
    public void tearDown() { HomeJobsTest.closeHomes(); }

    @Before
    public void setUp() throws Exception {
        servers();
        main = home(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        main.findViewById(R.id.tab_service).performClick();
        idle(300);
    }

    @Test
    public void i1_browseHousesOfTheCityAndOpenOne() throws Exception {
        RecyclerView list = main.findViewById(R.id.ry_good_house_child);
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3, 8000));
        List<Object> models = ((BindingAdapter) list.getAdapter()).getModels();
        GoodHouseRefBean.ContentDTO first = (GoodHouseRefBean.ContentDTO) models.get(0);
        assertEquals("星河丹堤", first.title);

        // The list gets no height under the host's window; give it a screen's worth, as a phone would.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertTrue(texts(list).contains("福田区彩田路 8 号"));
        list.getChildAt(0).findViewById(R.id.item).performClick();
        Intent detail = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").contains("houseId=" + first.houseId));
    }

    @Test
    public void i2_askForHelpFindingAHouse_contactIsRequired() throws Exception {
        until(() -> false, 1500); // the city list arrives
        main.findViewById(R.id.cl_good_house_search_house).performClick();
        Intent started = nextStarted(main);
        assertEquals(HelpFindHouseActivity.class.getName(), started.getComponent().getClassName());
        HelpFindHouseActivity find = Robolectric.buildActivity(HelpFindHouseActivity.class, started).setup().get();
        List<Map<String, String>> sent = HomeRoutes.of(APP).findRequests;
        int before = sent.size();

        ((EditText) find.findViewById(R.id.ed_house_contact_tele)).setText("13912345678");
        find.findViewById(R.id.tv_find_house_submit).performClick();
        assertEquals(find.getString(R.string.good_house_please_input_contact_info), ShadowToast.getTextOfLatestToast());

        ((EditText) find.findViewById(R.id.ed_house_contact)).setText("王先生");
        find.findViewById(R.id.tv_find_house_submit).performClick();
        assertTrue(waitFor(() -> sent.size() == before + 1, 5000));
        Map<String, String> req = sent.get(before);
        assertEquals("440300", req.get("cityId"));
        assertEquals("王先生", req.get("name"));
        assertEquals("13912345678", req.get("phone"));
        assertTrue(waitFor(find::isFinishing, 3000));
    }

    @Test
    public void i3_mortgageCalculatorOpens() throws Exception {
        main.findViewById(R.id.cl_good_house_mortgage_calculation).performClick();
        Intent started = nextStarted(main);
        assertEquals(MortgageCalculationActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(MortgageCalculationActivity.class, started).setup();
    }

    @Test
    public void i4_buyingPolicyPageOfTheCity() throws Exception {
        until(() -> false, 1000);
        main.findViewById(R.id.cl_good_house_buy_policy).performClick();
        Intent started = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("url"), started.getStringExtra("url").contains("houserecommend/index.html#/policyDetail?cityid=440300"));
    }
}
