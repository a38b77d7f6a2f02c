/*
 * Checks the community's service-provider screens end to end. setUp gives each test a fresh
 * community with one room and a resident who belongs to it and is logged in. The test adds two
 * service entries on the server, opens the main list by its route, likes one row and searches from
 * the title bar. Rows are laid out and server counts change asynchronously, so each check polls
 * through waitLaidOut for up to 5 seconds instead of asserting at once.
 */
package com.galvivik.xinghe.services;

import static com.galvivik.xinghe.JobTestSupport.APP;
import static com.galvivik.xinghe.JobTestSupport.texts;
import static com.galvivik.xinghe.services.ServiceTestSupport.waitLaidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elmemex.mvvm.ui.service.ServiceMainListActivity;
import com.elmemex.mvvm.ui.service.ServiceSearchListActivity;
import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.ServiceRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import per.goweii.actionbarex.common.ActionBarCommon;

/** F13: service providers of the community. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProviderJobsTest {
    private AppServer.Community cmty;

    @After
    public void tearDown() { JobTestSupport.closeScreens(); }

    @Before
    public void setUp() throws Exception {
        JobTestSupport.servers();
        // A random four-digit, zero-padded suffix: Math.random() giving 0.0421 makes 421, then
        // "0421", so the phone is "13913000421". The community name reuses it, so each run's
        // community differs.
        String phone = "1391300" + String.format("%04d", (int) (Math.random() * 10000));
        cmty = APP.addCommunity("服务小区" + phone, "0755-13");
        AppServer.Room r = APP.addRoom(cmty.id, "131", "1栋", "3单元");
        // The resident's default community is the new one, the same community the test's entries
        // are added to.
        APP.addUser(phone, "pw1234", "住户").defaultCmty = cmty.id;
        APP.addMember(r.id, phone, 0);
        JobTestSupport.loggedIn(phone, "pw1234");
    }

    /** F13: browse the list (each row with its provider's name), like a post (and the server counts it), search by a word. */
    @Test
    public void browseLikeAndSearchProviders() throws Exception {
        // The returned id is kept so the server's like count for this entry can be read later.
        int movers = ServiceRoutes.addServiceEntrust(APP, cmty.id, "快捷搬家", "专业搬家 当天上门");
        ServiceRoutes.addServiceEntrust(APP, cmty.id, "家电清洗", "空调油烟机清洗");
        Activity list = JobTestSupport.route("/galaxy/service/main");
        assertTrue(list instanceof ServiceMainListActivity);
        RecyclerView rows = list.findViewById(R.id.lv_list);
        assertTrue(waitLaidOut(() -> texts(rows).contains("专业搬家 当天上门") && texts(rows).contains("空调油烟机清洗"), 5000));

        // The row is picked by its content text; it must also show the provider name given when
        // the entry was added.
        View row = rowShowing(rows, "专业搬家 当天上门");
        assertTrue(texts(row).contains("快捷搬家"));
        JobTestSupport.tap(row, R.id.tv_star);
        // First the server must count the like, then the row's own star text must read "1".
        assertTrue(waitLaidOut(() -> ServiceRoutes.likes(APP, movers) == 1, 5000));
        assertTrue(waitLaidOut(() -> "1".contentEquals(((android.widget.TextView) row.findViewById(R.id.tv_star)).getText()), 5000));

        JobTestSupport.tap(((ActionBarCommon) list.findViewById(R.id.v_title_bar)).getRightTextView());
        // The title bar's right text opens the search screen, which is taken as the next started
        // activity.
        Activity search = JobTestSupport.startNext(null);
        assertTrue(search instanceof ServiceSearchListActivity);
        EditText input = search.findViewById(R.id.et_input);
        input.setText("清洗");
        // Simulates the keyboard's search key, which is what starts the search, not the text
        // change.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.lv_list);
        assertTrue(waitLaidOut(() -> texts(found).contains("空调油烟机清洗"), 5000));
        // "专业搬家" appears only in the other entry's content, so its absence shows the list was
        // filtered by the word.
        assertFalse(texts(found).contains("专业搬家"));
    }

    /**
     * Only the rows the RecyclerView has attached are scanned, so a row scrolled out of view is
     * not found. A missing row fails the test with an AssertionError.
     */
    private static View rowShowing(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        throw new AssertionError("no row showing " + text);
    }
}
