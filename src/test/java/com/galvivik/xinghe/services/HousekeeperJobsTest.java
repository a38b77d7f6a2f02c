package com.galvivik.xinghe.services;

import static com.galvivik.xinghe.JobTestSupport.APP;
import static com.galvivik.xinghe.JobTestSupport.texts;
import static com.galvivik.xinghe.services.ServiceTestSupport.waitLaidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elmemex.mvvm.ui.main.praise.HouseKeeperPraiseActivity;
import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.ServiceRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** F5, F6: rating and calling the housekeeper (route /wuye/hujiaoguanjia). */
@RunWith(RobolectricTestRunner.class)
public class HousekeeperJobsTest {
    private int steward;
    private AppServer.Community cmty;

    @After
    public void tearDown() { JobTestSupport.closeScreens(); }

    @Before
    public void setUp() throws Exception {
        JobTestSupport.servers();
        String phone = "1390500" + String.format("%04d", (int) (Math.random() * 10000));
        AppServer.Community c = cmty = APP.addCommunity("管家小区" + phone, "0755-5");
        AppServer.Room r = APP.addRoom(c.id, "505", "5栋", "2单元");
        APP.addUser(phone, "pw1234", "住户").defaultCmty = c.id;
        APP.addMember(r.id, phone, 0);
        steward = ServiceRoutes.addSteward(APP, c.id, "王管家", "0755-5550");
        JobTestSupport.loggedIn(phone, "pw1234");
    }

    /** F5: pick a rating and a reason (a rating without a reason is refused); the server keeps it and rates the housekeeper by it. */
    @Test
    public void rateTheHousekeeper() throws Exception {
        Activity a = JobTestSupport.route("/wuye/hujiaoguanjia");
        assertTrue(a instanceof HouseKeeperPraiseActivity);
        assertTrue(waitLaidOut(() -> texts(a.getWindow().getDecorView()).contains("王管家"), 5000));

        // A level's tags show only if their list has arrived when the star is checked (nothing re-posts them later),
        // so the star is checked again, as a user would, until they show.
        assertTrue(waitLaidOut(() -> {
            JobTestSupport.tap(a.findViewById(R.id.rb_start4));
            JobTestSupport.tap(a.findViewById(R.id.rb_start5));
            return texts(a.getWindow().getDecorView()).contains("热情耐心");
        }, 5000));
        JobTestSupport.tap(a, R.id.bt_commit);
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        JobTestSupport.tap(ServiceTestSupport.withText(a, "热情耐心"));
        JobTestSupport.tap(a, R.id.bt_commit);
        assertTrue(waitLaidOut(() -> ServiceRoutes.stewardRatings(APP, steward).size() == 1, 5000));
        List<String[]> rated = ServiceRoutes.stewardRatings(APP, steward);
        assertEquals("4", rated.get(0)[1]);
        assertEquals("41", rated.get(0)[2]);

        // Four stars count as satisfied: the housekeeper's satisfaction is now 100%.
        Activity again = JobTestSupport.route("/wuye/hujiaoguanjia");
        assertTrue(waitLaidOut(() -> "100%".contentEquals(((TextView) again.findViewById(R.id.satisfaction_tv)).getText()), 5000));
    }

    /** F5: praise the property office from the same screen (its dialog picks stars and a reason); the office counts it. */
    @Test
    public void praiseThePropertyOffice() throws Exception {
        Activity a = JobTestSupport.route("/wuye/hujiaoguanjia");
        assertTrue(waitLaidOut(() -> texts(a.getWindow().getDecorView()).contains("点个赞"), 5000));
        JobTestSupport.tap(ServiceTestSupport.withText(a, "点个赞"));
        assertTrue(waitLaidOut(() -> JobTestSupport.shownDialog() != null, 5000));
        android.app.Dialog dialog = JobTestSupport.shownDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(cmty.name + "物管处"));
        JobTestSupport.tap(dialog.getWindow().getDecorView(), "热情周到");
        JobTestSupport.tap(dialog.getWindow().getDecorView(), "提交");
        assertTrue(waitLaidOut(() -> ServiceRoutes.officeComments(APP, cmty.id).size() == 1, 5000));
        String[] praise = ServiceRoutes.officeComments(APP, cmty.id).get(0);
        assertEquals("1", praise[1]);
        assertEquals("5", praise[3]);
        assertEquals("热情周到", praise[4]);
        assertTrue(waitLaidOut(() -> texts(a.getWindow().getDecorView()).contains("已赞"), 5000));
    }

    /** F6: the contact sheet dials the housekeeper's phone. */
    @Test
    public void callTheHousekeeper() throws Exception {
        Activity a = JobTestSupport.route("/wuye/hujiaoguanjia");
        assertTrue(waitLaidOut(() -> texts(a.getWindow().getDecorView()).contains("王管家"), 5000));
        JobTestSupport.tap(ServiceTestSupport.withText(a, "联系管家"));
        ServiceTestSupport.clickInDialog("呼叫 0755-5550");
        Intent dial = JobTestSupport.nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:07555550", dial.getData().toString());
    }
}
