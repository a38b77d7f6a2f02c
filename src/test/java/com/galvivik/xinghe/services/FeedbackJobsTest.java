package com.galvivik.xinghe.services;

import static com.galvivik.xinghe.JobTestSupport.APP;
import static com.galvivik.xinghe.JobTestSupport.texts;
import static com.galvivik.xinghe.services.ServiceTestSupport.waitLaidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.sytenia.neighborhood.myself.advicefeedback.AdviceFeedbackActvity;
import com.sytenia.neighborhood.myself.advicefeedback.AdviceFeedbackListActivity;
import com.sytenia.neighborhood.myself.advicefeedback.MyAdviceFeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** F7: suggestions and feedback (Me menu). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {
    @After
    public void tearDown() { JobTestSupport.closeScreens(); }

    @Before
    public void setUp() throws Exception {
        JobTestSupport.servers();
        // Four random zero-padded digits make an 11-digit phone, for example "13970000042", which
        // also goes into the community name.
        String phone = "1397000" + String.format("%04d", (int) (Math.random() * 10000));
        AppServer.Community c = APP.addCommunity("反馈小区" + phone, "0755-7");
        AppServer.Room r = APP.addRoom(c.id, "707", "7栋", "1单元");
        APP.addUser(phone, "pw1234", "反馈人").defaultCmty = c.id;
        APP.addMember(r.id, phone, 0);
        JobTestSupport.loggedIn(phone, "pw1234");
    }

    /** F7: pick a topic, an empty text is refused, the sent feedback shows under "my feedback". */
    @Test
    public void sendFeedback() throws Exception {
        Activity topics = JobTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), AdviceFeedbackListActivity.class));
        // The topics come from the server, so the list is clicked only after the wanted topic is
        // laid out.
        assertTrue(waitLaidOut(() -> texts(topics.findViewById(R.id.lv)).contains("功能建议"), 5000));
        // clickRow picks the row by its text, not by its position.
        ServiceTestSupport.clickRow(topics.findViewById(R.id.lv), "功能建议");
        Activity form = JobTestSupport.follow(topics);
        assertTrue(form instanceof AdviceFeedbackActvity);

        JobTestSupport.tap(form, R.id.btn_submit);
        // Submitting with no text must be refused before anything is sent.
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_advice_content)).setText("希望增加夜间照明");
        JobTestSupport.tap(form, R.id.btn_submit);
        // A successful submit opens the "my feedback" screen, which then loads and shows the new
        // entry.
        Activity mine = JobTestSupport.follow(form);
        assertTrue(mine instanceof MyAdviceFeedbackActivity);
        assertTrue(waitLaidOut(() -> texts(mine.getWindow().getDecorView()).contains("希望增加夜间照明"), 5000));
    }
}
