package com.galvivik.xinghe.services;

import static com.galvivik.xinghe.JobTestSupport.APP;
import static com.galvivik.xinghe.JobTestSupport.texts;
import static com.galvivik.xinghe.services.ServiceTestSupport.waitLaidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.CommunityRoutes;
import com.galvivik.xinghe.standin.ServiceRoutes;
import com.sytenia.neighborhood.model.user.UserCommunity;
import com.sytenia.neighborhood.myservice.card.CommunityCardActivity;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.sytenia.neighborhood.myservice.information.InformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F11, F12: community information (introduction, yellow pages) and the community card. */
@RunWith(RobolectricTestRunner.class)
public class CommunityInfoJobsTest {
    /**
     * Set in setUp and read by the tests: the community id keys the introduction and yellow pages,
     * and the room takes the second member in browseTheCommunityCard.
     */
    private AppServer.Community cmty;
    private AppServer.Room room;

    @After
    public void tearDown() { JobTestSupport.closeScreens(); }

    @Before
    public void setUp() throws Exception {
        JobTestSupport.servers();
        // Math.random() * 10000 truncated and zero-padded to four digits gives an 11-digit number;
        // for example 42.7 becomes "0042" and the phone "13911000042". The community name embeds
        // it too, so the name and phone vary together between setups.
        String phone = "1391100" + String.format("%04d", (int) (Math.random() * 10000));
        cmty = APP.addCommunity("信息小区" + phone, "0755-11");
        AppServer.Room r = room = APP.addRoom(cmty.id, "111", "1栋", "1单元");
        // The default community points at the seeded one, so screens that read the user's default
        // community load this community's data.
        APP.addUser(phone, "pw1234", "张三").defaultCmty = cmty.id;
        APP.addMember(r.id, phone, 0);
        // Login comes last because the user and the membership must already exist on the server.
        JobTestSupport.loggedIn(phone, "pw1234");
    }

    /** F11: the introduction page and a yellow-pages category of the user's community, also from the yellow-pages icon; 邻家有你's goods. */
    @Test
    public void readCommunityInformation() throws Exception {
        ServiceRoutes.setIntroduction(APP, cmty.id, "星河路88号", "52000", "130000");
        ServiceRoutes.addYellowPage(APP, cmty.id, "0", "社区诊所", "0755-120", "南门旁");
        ServiceRoutes.addYellowPage(APP, cmty.id, "3", "面馆", "0755-001", "北门");
        Activity info = JobTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class));

        JobTestSupport.tap(info, R.id.tv_district_introduct);
        Activity intro = JobTestSupport.follow(info);
        // The introduction arrives from the server after the page opens, so the check waits until
        // the address text appears.
        assertTrue(waitLaidOut(() -> texts(intro.getWindow().getDecorView()).contains("星河路88号"), 5000));

        JobTestSupport.tap(info, R.id.tv_medical);
        Activity medical = JobTestSupport.follow(info);
        assertTrue(waitLaidOut(() -> texts(medical.getWindow().getDecorView()).contains("社区诊所"), 5000));
        // The negative check is made only after the positive wait, when the list has loaded; the
        // two entries were seeded in different categories, so the medical screen must not show the
        // noodle shop.
        assertFalse(texts(medical.getWindow().getDecorView()).contains("面馆"));

        // The yellow pages of the home icon: the same categories.
        Activity yellow = JobTestSupport.route("/wuye/huangye");
        JobTestSupport.tap(yellow, R.id.tv_food);
        Activity food = JobTestSupport.follow(yellow);
        assertTrue(waitLaidOut(() -> texts(food.getWindow().getDecorView()).contains("面馆"), 5000));
        assertFalse(texts(food.getWindow().getDecorView()).contains("社区诊所"));

        // 邻家有你 (community service): the community's group-buy goods.
        CommunityRoutes.of(APP).addGoods("五常大米", 59.9, 69.9, 100, "5kg");
        Activity service = JobTestSupport.route("/wuye/shequfuwu");
        assertTrue(waitLaidOut(() -> texts(service.getWindow().getDecorView()).contains("五常大米"), 5000));
    }

    /** F12: the community card lists the residents of the community. */
    @Test
    public void browseTheCommunityCard() throws Exception {
        String renter = "1391200" + String.format("%04d", (int) (Math.random() * 10000));
        APP.addUser(renter, "pw", "李四");
        APP.addMember(room.id, renter, 1);
        UserCommunity community = new UserCommunity();
        community.setId(cmty.id);
        community.setName(cmty.name);
        Activity card = JobTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), CommunityCardActivity.class)
                .putExtra("Community", community));
        // The ListView sits inside the custom pull-refresh view, so the test reaches it through
        // getmXListView().getRefreshableView().
        android.widget.ListView rows = ((CustomPullRefreshListView) card.findViewById(R.id.search_list)).getmXListView().getRefreshableView();
        assertTrue(waitLaidOut(() -> texts(rows).contains("张三"), 5000));
        // Header and footer views are counted by the adapter, so they are subtracted. For example,
        // 4 items with one header and one footer leave 2 rows: the setUp member and the renter
        // added here.
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }
}
