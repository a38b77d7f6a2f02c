/*
 * Covers the incident system, in which both the app server and the complaints server take part.
 * setUp registers the user's room on both: on the app server through the membership, and on the
 * complaints server through TW, keyed by the app room's id. reportARepair submits a report and
 * reads the saved incident back from TW. trackAndRateAnIncident seeds incidents and a quote, then
 * searches, opens the detail, accepts the quote and rates the work, checking the incident's state
 * on TW after each step.
 */
package com.galvivik.xinghe.services;

import static com.galvivik.xinghe.JobTestSupport.APP;
import static com.galvivik.xinghe.JobTestSupport.texts;
import static com.galvivik.xinghe.JobTestSupport.waitFor;
import static com.galvivik.xinghe.services.ServiceTestSupport.TW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elmemex.mvvm.ui.complain.ComplainDetailActivity;
import com.elmemex.mvvm.ui.complain.ComplainMainActivity;
import com.elmemex.mvvm.ui.complain.ComplainRecordActivity;
import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.ComplaintServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;

/** F1, F2: the incident (repair/complaint) system on the complaints server. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobsTest {
    /**
     * The complaints-server room; its custId is the key under which TW lists this user's
     * incidents, and its incidents are added through it.
     */
    private ComplaintServer.Room room;

    @After
    public void tearDown() { JobTestSupport.closeScreens(); }

    @Before
    public void setUp() throws Exception {
        JobTestSupport.servers();
        // Four random zero-padded digits complete an 11-digit phone, for example "13910000042".
        String phone = "1391000" + String.format("%04d", (int) (Math.random() * 10000));
        AppServer.Community c = APP.addCommunity("报事小区" + phone, "0755-1");
        AppServer.Room r = APP.addRoom(c.id, "802", "8栋", "1单元");
        APP.addUser(phone, "pw1234", "报事人").defaultCmty = c.id;
        APP.addMember(r.id, phone, 0);
        // The complaints-server room carries the app room's id r.id, which ties the two servers'
        // rooms together; the home screen then shows "802".
        room = TW.addRoom(phone, "王五", c.name, "8栋1单元802", r.id);
        JobTestSupport.loggedIn(phone, "pw1234");
    }

    /** F1: home icon route, the room comes from both servers, an empty text is refused, then the report is saved. */
    @Test
    public void reportARepair() throws Exception {
        Activity a = JobTestSupport.route("/wuye/touShuBaoXiu");
        assertTrue(a instanceof ComplainMainActivity);
        assertTrue(waitFor(() -> texts(a.getWindow().getDecorView()).contains("802"), 5000));

        JobTestSupport.tap(a, R.id.bt_commit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The refused commit must also leave TW without any incident for this customer, not only
        // show the toast.
        assertTrue(TW.incidents(room.custId).isEmpty());

        ((EditText) a.findViewById(R.id.et_content)).setText("厨房水管漏水");
        JobTestSupport.tap(a, R.id.bt_commit);
        // Saving is asynchronous, so the test waits until TW has an incident before reading the
        // list.
        assertTrue(waitFor(() -> !TW.incidents(room.custId).isEmpty(), 5000));
        List<ComplaintServer.Incident> saved = TW.incidents(room.custId);
        assertEquals("厨房水管漏水", saved.get(0).content);
        // No type was picked on the screen, yet the saved incident carries this type code.
        assertEquals("100000359", saved.get(0).type);

        Activity records = JobTestSupport.follow(a);
        assertTrue(records instanceof ComplainRecordActivity);
        assertTrue(waitFor(() -> texts(records.getWindow().getDecorView()).contains("厨房水管漏水"), 5000));
    }

    /** F2: the list with its quote, search, detail with its dated progress, accepting the quote, then rating the finished work. */
    @Test
    public void trackAndRateAnIncident() throws Exception {
        ComplaintServer.Incident lamp = TW.addIncident(room, "100000360", "楼道灯坏了");
        TW.addIncident(room, "100000359", "门锁松动");
        // Only the lamp incident gets a quote; 30 shows in the list as "¥30.00", with two
        // decimals.
        TW.quote(lamp.id, "更换灯泡", 30);
        Activity home = JobTestSupport.route("/wuye/touShuBaoXiu");
        assertTrue(waitFor(() -> texts(home.getWindow().getDecorView()).contains("802"), 5000));
        JobTestSupport.tap(((ActionBarCommon) home.findViewById(R.id.v_title_bar)).getRightTextView());
        Activity list = JobTestSupport.follow(home);
        // The list shows the pending quote with its amount, which confirms that the quote reached
        // the list.
        assertTrue(waitFor(() -> texts(list.getWindow().getDecorView()).contains("报价待确认:¥30.00"), 5000));

        JobTestSupport.tap(((ActionBarCommon) list.findViewById(R.id.v_title_bar)).getRightTextView());
        Activity search = JobTestSupport.follow(list);
        EditText input = search.findViewById(R.id.et_input);
        input.setText("灯");
        // Sending IME_ACTION_SEARCH starts the search the way the keyboard's search key would; "灯"
        // matches only the lamp incident.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.lv_list);
        assertTrue(waitFor(() -> texts(found).contains("楼道灯坏了"), 5000));
        assertFalse(texts(found).contains("门锁松动"));

        // The search leaves one row, the lamp, so the first child is the lamp incident.
        JobTestSupport.tap(found.getChildAt(0));
        Activity detail = JobTestSupport.follow(search);
        assertTrue(detail instanceof ComplainDetailActivity);
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("更换灯泡"), 5000));
        // The progress shows each step's time as the app formats the server's date (day, then hour and minute).
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
        // The trailing newline checks that the date is followed by a line break rather than by the
        // time on the same line.
        assertTrue(texts(detail.getWindow().getDecorView()).contains(day + "\n"));
        JobTestSupport.tap(ServiceTestSupport.withText(detail, "已知晓，同意该报价"));
        // Accepting the quote moves the incident on TW to 处理中; the state is read through onTw.
        assertTrue(waitFor(() -> "处理中".equals(ServiceTestSupport.onTw(() -> lamp.stateName)), 5000));

        TW.finish(lamp.id);
        // The detail is started again with the same intent, so it reloads the incident after
        // TW.finish and shows 待评价.
        Activity again = JobTestSupport.start(detail.getIntent());
        assertTrue(waitFor(() -> texts(again.getWindow().getDecorView()).contains("待评价"), 5000));
        JobTestSupport.tap(ServiceTestSupport.withText(again, "去评价"));
        Activity rate = JobTestSupport.follow(again);
        JobTestSupport.tap(rate, R.id.bt_commit);
        // Committing before choosing whether the issue was handled is refused with this toast.
        assertEquals("请选择是否处理~", ShadowToast.getTextOfLatestToast());
        JobTestSupport.tap(rate.findViewById(R.id.rb_deal));
        JobTestSupport.tap(rate.findViewById(R.id.rb_start5));
        ServiceTestSupport.input(rate).setText("很及时");
        JobTestSupport.tap(rate, R.id.bt_commit);
        // The server sets the comment before the state, in one answer: read both as that answer leaves them.
        assertTrue(waitFor(() -> "很及时".equals(ServiceTestSupport.onTw(() -> lamp.comment)), 5000));
        assertEquals("已评价", ServiceTestSupport.onTw(() -> lamp.stateName));
    }
}
