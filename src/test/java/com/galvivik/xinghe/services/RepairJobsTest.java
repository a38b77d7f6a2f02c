package com.galvivik.xinghe.services;

import static com.galvivik.xinghe.JobTestSupport.APP;
import static com.galvivik.xinghe.JobTestSupport.texts;
import static com.galvivik.xinghe.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.sytenia.neighborhood.home.repair.AddAdviceRepairActivity;
import com.sytenia.neighborhood.home.repair.AdviceRepairActivity;
import com.sytenia.neighborhood.home.repair.AdviceRepairInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F3: the OLD repair work orders. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {
    @After
    public void tearDown() { JobTestSupport.closeScreens(); }

    @Before
    public void setUp() throws Exception {
        JobTestSupport.servers();
        // Four random zero-padded digits make an 11-digit phone, for example "13920000042".
        String phone = "1392000" + String.format("%04d", (int) (Math.random() * 10000));
        AppServer.Community c = APP.addCommunity("报修小区" + phone, "0755-2");
        AppServer.Room r = APP.addRoom(c.id, "303", "3栋", "2单元");
        APP.addUser(phone, "pw1234", "报修人").defaultCmty = c.id;
        APP.addMember(r.id, phone, 0);
        JobTestSupport.loggedIn(phone, "pw1234");
    }

    /** F3: create an order (type and text are required), see it in the list, open it and cancel it. */
    @Test
    public void createAndCancelARepairOrder() throws Exception {
        Activity list = JobTestSupport.route("/wuye/oldTouShuBaoXiu");
        assertTrue(list instanceof AdviceRepairActivity);
        JobTestSupport.tap(list, R.id.create_order);
        Activity form = JobTestSupport.follow(list);
        assertTrue(form instanceof AddAdviceRepairActivity);
        // The form fills the address from the user's room, so it waits for "303" before anything
        // is pressed.
        assertTrue(waitFor(() -> texts(form.findViewById(R.id.address)).contains("303"), 5000));

        JobTestSupport.tap(form, R.id.sure_issue);
        // The type is validated before the description, so with both empty the type message comes
        // first.
        assertEquals("工单类型不能为空", ShadowToast.getTextOfLatestToast());
        JobTestSupport.tap(form, R.id.choose_layout);
        // Tapping the type row opens an AlertDialog that lists the order types.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 3000));
        JobTestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "公共报修");
        JobTestSupport.tap(form, R.id.sure_issue);
        assertEquals("故障描述不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.context)).setText("电梯按钮失灵");
        JobTestSupport.tap(form, R.id.sure_issue);
        // A list opened before the server has the order would not show it, and the reply opens a list itself: wait for the reply.
        // By day the form then opens the order list and closes; from 18:00 to 8:00 it first says so in a dialog whose 确定 does that.
        assertTrue(waitFor(() -> form.isFinishing() || ServiceTestSupport.dialogShows("提交成功"), 5000));
        // Only the evening path leaves the form open; in that case its 确定 button opens the list
        // and closes the form.
        if (!form.isFinishing()) ServiceTestSupport.clickInDialog("确定");

        // Whichever path was taken, the list opened after the reply is the screen followed here.
        Activity again = JobTestSupport.follow(form);
        assertTrue(again instanceof AdviceRepairActivity);
        assertTrue(waitFor(() -> texts(again.getWindow().getDecorView()).contains("电梯按钮失灵"), 5000));
        assertTrue(texts(again.getWindow().getDecorView()).contains("公共报修"));
        // The row is clicked by its description inside the custom list view.
        ServiceTestSupport.clickRow(again.findViewById(R.id.customXListView), "电梯按钮失灵");
        Activity detail = JobTestSupport.follow(again);
        assertTrue(detail instanceof AdviceRepairInfoActivity);
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("待处理"), 5000));

        // The right header button asks for confirmation; after 确定 the detail screen reloads and
        // shows 已取消.
        JobTestSupport.tap(detail, R.id.tv_head_right_one);
        ServiceTestSupport.clickInDialog("确定");
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("已取消"), 5000));
    }
}
