package com.galvivik.xinghe.services;

import static com.galvivik.xinghe.JobTestSupport.APP;
import static com.galvivik.xinghe.JobTestSupport.texts;
import static com.galvivik.xinghe.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elmemex.mvvm.ui.myself.ui.ComplaintDetailActivity;
import com.elmemex.mvvm.ui.myself.ui.ComplaintListActivity;
import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import per.goweii.actionbarex.common.ActionBarCommon;

/** F4: complaints about the property company (Me menu). */
@RunWith(RobolectricTestRunner.class)
public class CompanyComplaintJobsTest {
    /**
     * ROOT locale keeps the digits and separators fixed, so the string can be compared with the
     * date the list row shows for today.
     */
    private static final java.text.SimpleDateFormat APP_DAY = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT);

    @After
    public void tearDown() { JobTestSupport.closeScreens(); }

    @Before
    public void setUp() throws Exception {
        JobTestSupport.servers();
        // Four random zero-padded digits give an 11-digit phone, for example "13930000042", which
        // also goes into the community name.
        String phone = "1393000" + String.format("%04d", (int) (Math.random() * 10000));
        AppServer.Community c = APP.addCommunity("投诉小区" + phone, "0755-3");
        AppServer.Room r = APP.addRoom(c.id, "505", "5栋", "1单元");
        APP.addUser(phone, "pw1234", "投诉人").defaultCmty = c.id;
        APP.addMember(r.id, phone, 0);
        JobTestSupport.loggedIn(phone, "pw1234");
    }

    /** F4: a kind must be chosen; the complaint is saved, listed (its kind, text and time) and opened. */
    @Test
    public void complainAboutTheProperty() throws Exception {
        Activity form = JobTestSupport.route("/complaint/activity");
        ViewGroup kinds = form.findViewById(R.id.tf_complaint);
        // The kinds come from the server, so the form is usable only once one known kind has been
        // laid out.
        assertTrue(waitFor(() -> texts(kinds).contains("维修质量"), 5000));

        ((EditText) form.findViewById(R.id.ed_content)).setText("维修师傅迟到两小时");
        JobTestSupport.tap(form, R.id.tv_confirm);
        // Content is set first, so only the missing kind can cause this refusal.
        assertEquals("请最少选择一项投诉类型!", ShadowToast.getTextOfLatestToast());

        JobTestSupport.tap(ServiceTestSupport.withText(form, "维修质量"));
        JobTestSupport.tap(form, R.id.tv_confirm);
        // After a valid submit the form finishes itself, and that is the sign that the save went
        // through.
        assertTrue(waitFor(form::isFinishing, 5000));

        JobTestSupport.tap(((ActionBarCommon) form.findViewById(R.id.v_title_bar)).getRightTextView());
        // The right text of the title bar opens the list; startNext(null) takes the next screen
        // started, and the instanceof check confirms it is the list.
        Activity list = JobTestSupport.startNext(null);
        assertTrue(list instanceof ComplaintListActivity);
        RecyclerView rows = ServiceTestSupport.find(list, RecyclerView.class);
        // The user and community are new in this setUp, so exactly one row means just this
        // complaint was saved.
        assertTrue(ServiceTestSupport.waitLaidOut(() -> rows.getChildCount() == 1, 5000));
        String row = texts(rows.getChildAt(0));
        // The row text is the assertion message, so a failure shows what the row held.
        assertTrue(row, row.contains("维修质量") && row.contains("维修师傅迟到两小时") && row.contains(APP_DAY.format(new java.util.Date())));
        JobTestSupport.tap(rows.getChildAt(0).findViewById(R.id.item));
        Activity detail = JobTestSupport.startNext(null);
        assertTrue(detail instanceof ComplaintDetailActivity);
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("维修师傅迟到两小时"), 5000));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("维修质量"));
    }
}
