package com.galvivik.xinghe.services;

import static com.galvivik.xinghe.JobTestSupport.APP;
import static com.galvivik.xinghe.JobTestSupport.texts;
import static com.galvivik.xinghe.services.ServiceTestSupport.waitLaidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.elmemex.mvvm.ui.xll.ui.XllNoticeDetailActivity;
import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.ServiceRoutes;
import com.sytenia.neighborhood.home.notice.AnnouncementInfoActivity;
import com.sytenia.neighborhood.model.notic.PropertyNoticInfosBean;
import com.sytenia.neighborhood.myservice.questionnaire.QuestionnaireFragmentActivity;
import com.sytenia.neighborhood.myservice.questionnaire.QuestionnaireInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** F8-F10: announcements and notices, questionnaires. */
@RunWith(RobolectricTestRunner.class)
public class NoticeSurveyJobsTest {
    private AppServer.Community cmty;
    /**
     * Kept so that addPersonalNotice can target this user, while another number's notice must stay
     * hidden.
     */
    private String phone;

    @After
    public void tearDown() { JobTestSupport.closeScreens(); }

    @Before
    public void setUp() throws Exception {
        JobTestSupport.servers();
        // Four random zero-padded digits make an 11-digit phone, for example "13980000042".
        phone = "1398000" + String.format("%04d", (int) (Math.random() * 10000));
        cmty = APP.addCommunity("公告小区" + phone, "0755-8");
        AppServer.Room r = APP.addRoom(cmty.id, "808", "8栋", "1单元");
        APP.addUser(phone, "pw1234", "住户").defaultCmty = cmty.id;
        APP.addMember(r.id, phone, 0);
        JobTestSupport.loggedIn(phone, "pw1234");
    }

    /** F8: the announcement list of the community; one opened shows its page. */
    @Test
    public void readAnAnnouncement() throws Exception {
        APP.addNotice(cmty.id, "电梯年检通知", "1");
        APP.addNotice(cmty.id, "绿化修剪通知", "1");
        Activity list = JobTestSupport.route("/wuye/property_announce");
        assertTrue(waitLaidOut(() -> texts(list.getWindow().getDecorView()).contains("电梯年检通知"), 5000));
        JobTestSupport.tap(ServiceTestSupport.withText(list, "电梯年检通知"));
        Activity page = JobTestSupport.follow(list);
        assertTrue(page instanceof AnnouncementInfoActivity);
        assertTrue(waitLaidOut(() -> texts(page.findViewById(R.id.announcemen_title)).contains("电梯年检通知"), 5000));
    }

    /** F9: the neighbourhood notice screen: its announcement tab opens the announcement's page, its notice tab the user's own notices. */
    @Test
    public void openAnAnnouncementFromTheNoticeScreen() throws Exception {
        APP.addNotice(cmty.id, "消防演练通知", "1");
        Activity notices = JobTestSupport.route("/xll/activity/notice");
        assertTrue(waitLaidOut(() -> texts(notices.getWindow().getDecorView()).contains("消防演练通知"), 5000));
        JobTestSupport.tap(ServiceTestSupport.withText(notices, "消防演练通知"));
        Activity page = JobTestSupport.follow(notices);
        assertTrue(page instanceof AnnouncementInfoActivity);
        assertTrue(waitLaidOut(() -> texts(page.findViewById(R.id.announcemen_title)).contains("消防演练通知"), 5000));

        ServiceRoutes.addPersonalNotice(APP, phone, "快递到达提醒", "您的快递已放入3号柜");
        // A notice for another number is seeded, so the notice tab must filter by user and show
        // only this user's notice.
        ServiceRoutes.addPersonalNotice(APP, "13900000001", "别人的消息", "不是您的");
        JobTestSupport.tap(notices, R.id.tv_tab_2);
        assertTrue(waitLaidOut(() -> texts(notices.getWindow().getDecorView()).contains("快递到达提醒"), 5000));
        assertFalse(texts(notices.getWindow().getDecorView()).contains("别人的消息"));
        JobTestSupport.tap(ServiceTestSupport.withText(notices, "快递到达提醒"));
        // Unlike the other follows, this one is passed null.
        Activity notice = JobTestSupport.follow(null);
        assertTrue(notice instanceof XllNoticeDetailActivity);
        assertTrue(waitLaidOut(() -> texts(notice.getWindow().getDecorView()).contains("您的快递已放入3号柜"), 5000));
    }

    /** F9: more than a page of announcements: scrolling to the end of the first page loads the rest after it. */
    @Test
    public void scrollPastTheFirstPageOfAnnouncements() throws Exception {
        for (int i = 1; i <= 12; i++) APP.addNotice(cmty.id, "第" + i + "号公告", "1");
        Activity notices = JobTestSupport.route("/xll/activity/notice");
        RecyclerView list = notices.findViewById(R.id.ry);
        assertTrue(waitLaidOut(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10, 5000));
        // the user drags the list up past its end
        View refresh = notices.findViewById(R.id.refresh);
        // The drag starts mid-width at 80% of the height; with a height of 1000, y starts at 800.
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 16 ms and 60 px apart, carry the finger up 600 px; with y at 800, the last
        // move is at 200.
        for (int i = 1; i <= 10; i++)
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
        // The release at t + 176, 16 ms after the last move, at y - 600, ends the drag where the
        // last move left it.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y - 600, 0));
        // The 2 remaining announcements load after the first 10, so the count reaches 12.
        assertTrue(waitLaidOut(() -> list.getAdapter().getItemCount() == 12, 5000));
        Object oldest = ((BindingAdapter) list.getAdapter()).getModels().get(11);
        // The last of the 12 models is the first announcement added, so the loaded page goes after
        // the first one.
        assertEquals("第1号公告", ((PropertyNoticInfosBean.PropertyNoticInfo) oldest).getTitle());
    }

    /** F10: the questionnaire list, one answered (a vote without a choice is refused); the vote is kept once, and the home icon's list shows it answered. */
    @Test
    public void answerAQuestionnaire() throws Exception {
        // The returned id is the key used to read the survey's votes back from the server.
        String survey = ServiceRoutes.addSurvey(APP, cmty.id, "快递柜满意度调查", "您对快递柜位置满意吗？", "满意", "不满意");
        Activity list = JobTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), QuestionnaireFragmentActivity.class));
        assertTrue(waitLaidOut(() -> texts(list.getWindow().getDecorView()).contains("快递柜满意度调查"), 5000));
        ServiceTestSupport.clickRow(list.getWindow().getDecorView(), "快递柜满意度调查");
        Activity page = JobTestSupport.follow(list);
        assertTrue(page instanceof QuestionnaireInfoActivity);
        assertTrue(waitLaidOut(() -> texts(page.getWindow().getDecorView()).contains("不满意"), 5000));

        JobTestSupport.tap(page, R.id.vote_bt);
        // Voting before picking an option is refused with this toast.
        assertEquals("你还有选项未填!", ShadowToast.getTextOfLatestToast());
        JobTestSupport.tap(ServiceTestSupport.withText(page, "不满意"));
        JobTestSupport.tap(page, R.id.vote_bt);
        // A map size of 1 shows that the vote was kept once.
        assertTrue(waitLaidOut(() -> ServiceRoutes.surveyVotes(APP, survey).size() == 1, 5000));
        assertEquals(Integer.valueOf(1), ServiceRoutes.surveyVotes(APP, survey).values().iterator().next());

        // The questionnaire screen of the home icon lists it as answered.
        Activity surveys = JobTestSupport.route("/wuye/wenjuan");
        assertTrue(waitLaidOut(() -> texts(surveys.getWindow().getDecorView()).contains("快递柜满意度调查"), 5000));
        // The home-icon list must mark the survey as answered after the vote.
        assertTrue(texts(surveys.getWindow().getDecorView()).contains("已答题"));
    }

    /** F10: the questionnaire screen rotated shows its list again. */
    @Test
    public void questionnairesAfterRotation() throws Exception {
        ServiceRoutes.addSurvey(APP, cmty.id, "垃圾分类调查", "您家是否已经分类投放？", "是", "否");
        // setup() takes the controller through creation to a resumed screen, so the list loads as
        // it would on first open.
        ActivityController<QuestionnaireFragmentActivity> screen = JobTestSupport.build(QuestionnaireFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionnaireFragmentActivity.class)).setup();
        assertTrue(waitLaidOut(() -> texts(screen.get().getWindow().getDecorView()).contains("垃圾分类调查"), 5000));
        // recreate() destroys and rebuilds the activity as a rotation does; the list must load
        // again in the new instance.
        screen.recreate();
        assertTrue(waitLaidOut(() -> texts(screen.get().getWindow().getDecorView()).contains("垃圾分类调查"), 5000));
    }
}
