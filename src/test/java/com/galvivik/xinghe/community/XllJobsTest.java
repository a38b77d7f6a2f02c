package com.galvivik.xinghe.community;

import static com.galvivik.xinghe.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmemex.mvvm.ui.main.MainActivity;
import com.elmemex.mvvm.ui.xll.ui.XllActivityDetailWebActivity;
import com.elmemex.mvvm.ui.xll.ui.XllActivitySignUpActivity;
import com.elmemex.mvvm.ui.xll.ui.XllJoinGroupActivity;
import com.elmemex.mvvm.ui.xll.ui.XllMainActivity;
import com.elmemex.mvvm.ui.xll.ui.XllNewsVideoActivity;
import com.elmemex.mvvm.ui.xll.ui.PlayVideoActivity;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.CommunityRoutes;
import com.galvivik.xinghe.standin.NewsRoutes;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XllJobsTest {
    private CommunityRoutes xll;
    private String cmty;

    @After
    public void tearDown() { closeScreens(); }

    @Before
    public void setUp() throws Exception {
        servers();
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        xll = CommunityRoutes.of(APP);
        cmty = APP.user(AppServer.SEED_PHONE).defaultCmty;
    }

    /** G0: the main screen's community tab shows its pages: forum, market, activities, groups, sharing space, news. */
    @Test
    public void communityTabShowsItsPages() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabSelect", 3);
        MainActivity a = build(MainActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("邻里论坛"), 3000));
        for (int id : new int[]{R.string.community_market, R.string.xll_activity, R.string.xll_group,
                R.string.xll_sharing_space, R.string.xll_news})
            assertTrue(texts(root).contains(a.getString(id)));
    }

    /** G9: the activities page lists the activity; its detail signs the user up and then cancels the sign-up. */
    @Test
    public void signUpForActivityAndCancel() throws Exception {
        CommunityRoutes.Activity act = xll.addActivity(cmty, "周末亲子烘焙" + System.nanoTime(), "会所二楼", 20);
        XllMainActivity main = build(XllMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XllMainActivity.class).putExtra("showWhichPage", 3)).setup().get();
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(act.name), 5000));
        RecyclerView list = root.findViewById(R.id.ry);
        tap(list.findViewHolderForAdapterPosition(0).itemView, R.id.item);
        Intent toDetail = nextStarted(main);
        assertEquals(XllActivityDetailWebActivity.class.getName(), toDetail.getComponent().getClassName());

        XllActivityDetailWebActivity detail = build(XllActivityDetailWebActivity.class, toDetail).setup().get();
        TextView submit = detail.findViewById(R.id.tv_submit);
        assertTrue(waitFor(() -> "立即报名".contentEquals(submit.getText()), 5000));
        tap(submit);
        Intent toSignUp = nextStarted(detail);
        assertEquals(XllActivitySignUpActivity.class.getName(), toSignUp.getComponent().getClassName());

        XllActivitySignUpActivity signUp = build(XllActivitySignUpActivity.class, toSignUp).setup().get();
        EditText phone = signUp.findViewById(R.id.ed_phone);
        assertTrue(waitFor(() -> signUp.getVm().getActivityDetailData().getValue() != null, 5000));
        phone.setText("1380000");
        tap(signUp, R.id.tv_submit);
        assertEquals("联系电话格式不正确,请重新输入!", ShadowToast.getTextOfLatestToast());
        phone.setText("13900001111");
        tap(signUp, R.id.tv_submit);
        String me = APP.user(AppServer.SEED_PHONE).id;
        // The sign-up's reply (not the server's record alone) closes the sign-up screen, and every detail screen then open:
        // the next detail screen is opened only once it has landed.
        assertTrue(waitFor(() -> act.signUps.containsKey(me) && signUp.isFinishing(), 5000));
        assertEquals("13900001111", act.signUps.get(me)[0]);

        XllActivityDetailWebActivity again = build(XllActivityDetailWebActivity.class, toDetail).setup().get();
        TextView cancel = again.findViewById(R.id.tv_submit);
        assertTrue(waitFor(() -> "取消报名".contentEquals(cancel.getText()), 5000));
        tap(cancel);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        clickAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), again.getString(R.string.personal_sure));
        assertTrue(waitFor(() -> !act.signUps.containsKey(me), 5000));
    }

    /** G7: the groups page lists the community's clubs by kind; joining needs a reason and then makes the user a member, who is listed on the club's members screen (via the kind and club details, which show the introductions the server holds). */
    @Test
    public void browseAndJoinGroup() throws Exception {
        CommunityRoutes.Club club = xll.addClub(cmty, "运动类", "羽毛球俱乐部" + System.nanoTime());
        club.photo = AppServer.PICTURE;
        club.remark = "每周六上午活动" + System.nanoTime();
        xll.kindRemarks.put("运动类", "强身健体的社团");
        XllMainActivity main = build(XllMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XllMainActivity.class).putExtra("showWhichPage", 4)).setup().get();
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(club.name), 5000));
        assertTrue(texts(root).contains("运动类"));
        View join = null;
        for (View v : root.getTouchables()) if (v.getId() == R.id.tv_join && v.isShown()) join = v;
        tap(join);
        Intent toJoin = nextStarted(main);
        assertEquals(XllJoinGroupActivity.class.getName(), toJoin.getComponent().getClassName());

        XllJoinGroupActivity a = build(XllJoinGroupActivity.class, toJoin).setup().get();
        tap(a, R.id.tv_application);
        assertEquals(a.getString(R.string.xll_please_edit_application_result), ShadowToast.getTextOfLatestToast());
        firstEditText(a.getWindow().getDecorView()).setText("周末想一起打球");
        tap(a, R.id.tv_application);
        String me = APP.user(AppServer.SEED_PHONE).id;
        // The join's reply closes the join screen, and the kind and club screens if they are open by then: they are opened
        // only once it has landed.
        assertTrue(waitFor(() -> club.members.containsKey(me) && a.isFinishing(), 5000));
        assertEquals("周末想一起打球", club.members.get(me));

        // The kind's detail, the club's detail, then its members: the new member is listed.
        android.app.Activity kind = openKind(main, club);
        assertTrue(texts(kind.getWindow().getDecorView()).contains("介绍：强身健体的社团"));
        android.app.Activity detail = openClub(kind, club);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("介绍：" + club.remark));
        tap(detail, R.id.tv_member_num);
        android.app.Activity members = build(com.elmemex.mvvm.ui.xll.ui.XllGroupMemberActivity.class, nextStarted(detail)).setup().get();
        String nick = APP.user(AppServer.SEED_PHONE).nickname;
        assertTrue(waitFor(() -> texts(members.getWindow().getDecorView()).contains(nick == null ? AppServer.SEED_PHONE : nick), 5000));
    }

    /** G7: a club with no introduction (remark "") opens its detail from its kind, which reads "介绍：". */
    @Test
    public void clubWithoutIntroductionOpens() throws Exception {
        CommunityRoutes.Club club = xll.addClub(cmty, "读书类" + System.nanoTime(), "读书会" + System.nanoTime());
        club.photo = AppServer.PICTURE;
        XllMainActivity main = build(XllMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XllMainActivity.class).putExtra("showWhichPage", 4)).setup().get();
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(club.name), 5000));
        android.app.Activity kind = openKind(main, club);
        android.app.Activity detail = openClub(kind, club);
        assertEquals("介绍：", ((TextView) detail.findViewById(R.id.tv_group_detail)).getText().toString());
    }

    /** G5: the news page shows the community's news, videos and honours; all videos open from it, and a video's picture opens its player. */
    @Test
    public void newsVideosAndHonours() throws Exception {
        long n = System.nanoTime();
        xll.addNews(cmty, "news", "小区花园改造完成" + n, "物业");
        xll.addNews(cmty, "video", "中秋晚会回顾" + n, "物业", AppServer.PICTURE);
        xll.addHonour(cmty, "最美志愿者" + n, "李阿姨");
        XllMainActivity main = build(XllMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XllMainActivity.class).putExtra("showWhichPage", 6)).setup().get();
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("小区花园改造完成" + n), 5000));
        assertTrue(waitFor(() -> texts(root).contains("中秋晚会回顾" + n) && texts(root).contains("最美志愿者" + n), 3000));
        // all videos, then the video's picture opens its player
        tap(root, R.id.tv_video_title);
        XllNewsVideoActivity videos = build(XllNewsVideoActivity.class, nextStarted(main)).setup().get();
        View all = videos.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(all).contains("中秋晚会回顾" + n), 5000));
        for (View v : all.getTouchables()) if (v.getId() == R.id.iv_top && texts(row(v)).contains("中秋晚会回顾" + n)) {
            assertTrue(until(() -> ((android.widget.ImageView) v).getDrawable() != null, 3000));
            tap(v);
            break;
        }
        Intent play = nextStarted(videos);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("中秋晚会回顾" + n, play.getStringExtra("title"));
        assertTrue(play.getStringExtra("videoUrl").endsWith(".mp4"));
        build(PlayVideoActivity.class, play).setup();
    }

    /** G5: a news row opens its detail; the user likes it and comments in the comment pop-up (an empty comment
     *  cannot be sent: its button is off); the server holds the like and the comment, and the pop-up lists the comment. */
    @Test
    public void newsDetailLikeAndComment() throws Exception {
        String title = "垃圾分类新规下月实施" + System.nanoTime();
        String id = xll.addNews(cmty, "news", title, "物业");
        Intent toDetail = openNewsRow(title);
        assertEquals(id, toDetail.getStringExtra("topicId"));
        assertTrue(toDetail.getStringExtra("url").startsWith(APP.baseUrl()));

        WebViewActivity detail = build(WebViewActivity.class, toDetail).setup().get();
        TextView like = detail.findViewById(R.id.tv_like);
        assertTrue(waitFor(() -> "0".contentEquals(like.getText()), 5000));
        tap(like);
        NewsRoutes news = NewsRoutes.of(APP);
        String me = APP.user(AppServer.SEED_PHONE).id;
        assertTrue(waitFor(() -> news.likes.get(id) != null && news.likes.get(id).contains(me), 5000));
        assertEquals("1", like.getText().toString());

        tap(detail, R.id.tv_add_comment);
        assertTrue(waitFor(() -> popup() != null, 5000));
        View pop = popup();
        tap(pop, R.id.tv_add_comment);
        assertFalse(pop.findViewById(R.id.btn_reply).isEnabled());
        ((EditText) pop.findViewById(R.id.et_reply)).setText("希望多放几个回收点");
        tap(pop, R.id.btn_reply);
        assertTrue(waitFor(() -> !news.comments.isEmpty() && news.comments.get(news.comments.size() - 1).topicId.equals(id), 5000));
        assertEquals("希望多放几个回收点", news.comments.get(news.comments.size() - 1).content);
        assertTrue(waitFor(() -> texts(pop).contains("希望多放几个回收点"), 5000));
    }

    /** G5: a news comment with an emoji after a space is accepted (its sign matches what is sent, emoji removed)
     *  and the server holds the text without the emoji. */
    @Test
    public void newsCommentWithEmoji() throws Exception {
        String title = "小区停水通知" + System.nanoTime();
        String id = xll.addNews(cmty, "news", title, "物业");
        WebViewActivity detail = build(WebViewActivity.class, openNewsRow(title)).setup().get();

        tap(detail, R.id.tv_add_comment);
        assertTrue(waitFor(() -> popup() != null, 5000));
        View pop = popup();
        tap(pop, R.id.tv_add_comment);
        ((EditText) pop.findViewById(R.id.et_reply)).setText("已经来水了 \uD83D\uDC4D");
        tap(pop, R.id.btn_reply);
        NewsRoutes news = NewsRoutes.of(APP);
        assertTrue(waitFor(() -> news.comments.stream().anyMatch(c -> c.topicId.equals(id)), 5000));
        assertEquals("已经来水了", news.comments.get(news.comments.size() - 1).content.trim());
    }

    /** G12: the older community-activities list shows the activity and a row opens its detail; the user applies
     *  (申请) for two people, is listed under "我参与的" (not under "我发起的", which lists what the user made), and
     *  cancels the application from there. */
    @Test
    public void oldActivitiesListAndDetail() throws Exception {
        CommunityRoutes.Activity act = xll.addActivity(cmty, "社区义诊" + System.nanoTime(), "社区服务站", 50);
        CommunityRoutes.Activity made = xll.addActivity(cmty, "旧书交换" + System.nanoTime(), "活动室", 10);
        String me = APP.user(AppServer.SEED_PHONE).id;
        made.createdBy = me;
        com.sytenia.neighborhood.myservice.activitys.CommunityActivitiesActivity a = build(
                com.sytenia.neighborhood.myservice.activitys.CommunityActivitiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sytenia.neighborhood.myservice.activitys.CommunityActivitiesActivity.class)).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(act.name), 5000));
        tap(root, act.name);
        Intent toInfo = nextStarted(a);
        assertEquals(act.id, toInfo.getStringExtra("actid"));
        com.elmemex.mvvm.ui.community.ui.CommunityActivitiesInfoActivity info = build(
                com.elmemex.mvvm.ui.community.ui.CommunityActivitiesInfoActivity.class, toInfo).setup().get();
        View page = info.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(page).contains("社区服务站"), 5000));

        tap(page, info.getString(R.string.activity_detail_submit));
        Intent toApply = nextStarted(info);
        android.app.Activity apply = start(toApply);
        View form = apply.getWindow().getDecorView();
        ((EditText) apply.findViewById(R.id.apply_nu)).setText("2");
        ((EditText) apply.findViewById(R.id.phone)).setText("13900002222");
        tap(form, "申请");
        clickShown(shownDialog().getWindow().getDecorView(), apply.getString(R.string.confirm));
        assertTrue(waitFor(apply::isFinishing, 5000));
        assertArrayEquals(new String[]{"13900002222", "2", "0"}, act.signUps.get(me));
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(apply);
        org.robolectric.Shadows.shadowOf(info).receiveResult(toApply, done.getResultCode(), done.getResultIntent());
        String cancel = info.getString(R.string.activities_cancle_apply);
        assertTrue(waitFor(() -> withText(page, cancel) != null, 5000));

        android.app.Activity mine = build(com.elmemex.mvvm.ui.myactivity.ui.MyActivityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.elmemex.mvvm.ui.myactivity.ui.MyActivityActivity.class)).setup().get();
        View my = mine.getWindow().getDecorView();
        assertTrue(until(() -> texts(my).contains(made.name), 5000));
        assertFalse(texts(my).contains(act.name));
        tap(my, mine.getString(R.string.my_activity_title_partake));
        assertTrue(until(() -> texts(laidOut(my)).contains(act.name), 5000));

        // The joined activity, opened from "我参与的", is cancelled there.
        tap(my, act.name);
        android.app.Activity joined = follow(mine);
        View again = joined.getWindow().getDecorView();
        assertTrue(waitFor(() -> withText(again, cancel) != null, 5000));
        tap(again, cancel);
        clickShown(shownDialog().getWindow().getDecorView(), info.getString(R.string.confirm));
        assertTrue(waitFor(() -> !act.signUps.containsKey(me), 5000));
        assertTrue(waitFor(() -> withText(again, info.getString(R.string.activity_detail_submit)) != null, 5000));
    }

    /** G12: an activity whose quota (number) the server leaves blank: its detail's submit opens the apply screen, with no quota. */
    @Test
    public void oldActivityWithoutQuotaOpensApply() throws Exception {
        CommunityRoutes.Activity act = xll.addActivity(cmty, "广场舞交流" + System.nanoTime(), "中心广场", 30);
        act.number = "";
        com.sytenia.neighborhood.myservice.activitys.CommunityActivitiesActivity a = build(
                com.sytenia.neighborhood.myservice.activitys.CommunityActivitiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sytenia.neighborhood.myservice.activitys.CommunityActivitiesActivity.class)).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(act.name), 5000));
        tap(root, act.name);
        com.elmemex.mvvm.ui.community.ui.CommunityActivitiesInfoActivity info = build(
                com.elmemex.mvvm.ui.community.ui.CommunityActivitiesInfoActivity.class, nextStarted(a)).setup().get();
        View page = info.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(page).contains("中心广场"), 5000));
        tap(page, info.getString(R.string.activity_detail_submit));
        Intent toApply = nextStarted(info);
        assertEquals(com.sytenia.neighborhood.myservice.activitys.ActivitiesApplyPhoneActivity.class.getName(),
                toApply.getComponent().getClassName());
        assertFalse(toApply.hasExtra("residue_nu"));
    }

    /** The content of the pop-up window on show that holds a comment input, or null. */
    static View popup() {
        android.widget.PopupWindow w = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w != null && w.isShowing() && w.getContentView().findViewById(R.id.btn_reply) != null ? w.getContentView() : null;
    }

    /** Opens the news page and taps the row of the news titled title; returns the intent it starts. */
    private static Intent openNewsRow(String title) throws InterruptedException {
        XllMainActivity main = build(XllMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XllMainActivity.class).putExtra("showWhichPage", 6)).setup().get();
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(title), 5000));
        for (View v : root.getTouchables()) if (v.getId() == R.id.item && texts(v).contains(title)) { tap(v); break; }
        return nextStarted(main);
    }

    /** Taps the club's kind on the groups page (once its picture shows) and opens the kind's detail, which lists the club. */
    private static android.app.Activity openKind(XllMainActivity main, CommunityRoutes.Club club) throws InterruptedException {
        return openByPicture(main, v -> v.getId() == R.id.iv_top && v.isShown() && texts(row(v)).contains(club.name),
                com.elmemex.mvvm.ui.xll.ui.XllGroupDetailActivity.class, club.name);
    }

    /** Taps the club's picture (once it shows) on its kind's detail and opens the club's detail. */
    private static android.app.Activity openClub(android.app.Activity kind, CommunityRoutes.Club club) throws InterruptedException {
        return openByPicture(kind, v -> v.getId() == R.id.iv_child,
                com.elmemex.mvvm.ui.xll.ui.XllGroupChildDetailActivity.class, club.name);
    }

    /** Taps the first picture on the screen that the test picks, once it shows, and opens the screen it starts, which shows name. */
    private static android.app.Activity openByPicture(android.app.Activity from, java.util.function.Predicate<View> picture,
            Class<? extends android.app.Activity> next, String name) throws InterruptedException {
        for (View v : from.getWindow().getDecorView().getTouchables())
            if (picture.test(v)) {
                assertTrue(until(() -> ((android.widget.ImageView) v).getDrawable() != null, 3000));
                tap(v);
                break;
            }
        android.app.Activity opened = build(next, nextStarted(from)).setup().get();
        assertTrue(waitFor(() -> texts(opened.getWindow().getDecorView()).contains(name), 5000));
        return opened;
    }

    /** The list row holding the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }
}
