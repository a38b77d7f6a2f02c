package com.galvivik.xinghe.community;

import static com.galvivik.xinghe.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elmemex.mvvm.ui.aboutme.ui.MyAboutActivity;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.CommunityRoutes;
import com.galvivik.xinghe.standin.NewsRoutes;
import com.elmemex.mvvm.ui.mycollection.ui.MyCollectionActivity;
import com.elmemex.mvvm.ui.mypost.ui.MyPostActivity;
import com.sytenia.neighborhood.community.MyReplyDetailActivity;
import com.sytenia.neighborhood.community.PostRevisionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {
    private CommunityRoutes forum;

    @After
    public void tearDown() { closeScreens(); }

    @Before
    public void setUp() throws Exception {
        servers();
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        forum = CommunityRoutes.of(APP);
    }

    /** G1: the community tab's forum page lists the community's posts under the banner of its topics; a row opens the
     *  post's detail, a post's topic tag opens the topic's page with its description and only its posts, whose post
     *  button writes in that topic. */
    @Test
    public void browseForumAndOpenPost() throws Exception {
        long n = System.nanoTime();
        int topic = forum.addTopic(APP.user(AppServer.SEED_PHONE).defaultCmty, "晒晒我家阳台" + n, "分享阳台上的花草");
        CommunityRoutes.Post inTopic = forum.addPost(AppServer.SEED_PHONE, 5, "我家的月季开花了" + n, topic);
        CommunityRoutes.Post p = forum.addPost(AppServer.SEED_PHONE, 5, "楼下花园的桂花开了" + n);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabSelect", 3);
        MainActivity a = build(MainActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(p.content), 5000));
        RecyclerView list = root.findViewById(R.id.ry);
        assertTrue(until(() -> find(list, com.sytenia.neighborhood.view.viewpager.InfiniteViewPager.class) != null, 5000));
        reachable(find(list, com.sytenia.neighborhood.view.viewpager.InfiniteViewPager.class));
        View row = null;
        for (int k = 0; k < list.getChildCount(); k++) if (texts(list.getChildAt(k)).contains(p.content)) row = list.getChildAt(k);
        tap(row);
        Intent detail = nextStarted(a);
        assertEquals(MyReplyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(p.id, detail.getStringExtra("neiid"));

        tap(list, "#晒晒我家阳台" + n + "#");
        android.app.Activity topicPage = follow(a);
        View page = topicPage.getWindow().getDecorView();
        assertTrue(texts(page), until(() -> texts(page).contains(inTopic.content) && texts(page).contains("分享阳台上的花草"), 5000));
        assertTrue(texts(page).contains("晒晒我家阳台" + n));
        assertFalse(texts(page).contains(p.content));
        // the topic's post button opens the writing screen in that topic (G2)
        tap(page, R.id.iv_all_action_bar_right);
        Intent write = nextStarted(topicPage);
        assertEquals(PostRevisionActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(topic, write.getIntExtra("topicId", 0));
    }

    /** G2: writing a forum post in a topic picked from the community's topics; too short a text is refused on the
     *  screen, a proper one is saved in the topic. */
    @Test
    public void writePost() throws Exception {
        String topicName = "二手闲置" + System.nanoTime();
        int topic = forum.addTopic(APP.user(AppServer.SEED_PHONE).defaultCmty, topicName, "闲置物品互换");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PostRevisionActivity.class).putExtra("page", 0);
        PostRevisionActivity a = build(PostRevisionActivity.class, i).setup().get();
        idle(500);
        View root = a.getWindow().getDecorView();
        tap(root, R.id.rl_post_topic);
        android.app.Activity choose = follow(a);
        View chooser = choose.getWindow().getDecorView();
        assertTrue(until(() -> texts(chooser).contains(topicName), 5000));
        tap(chooser, "#" + topicName + "#");
        assertTrue(choose.isFinishing());
        assertTrue(waitFor(() -> texts(root).contains(topicName), 3000));
        EditText et = root.findViewById(R.id.et_posted_content);
        et.setText("好");
        tap(root, R.id.tv_submit);
        assertEquals("贴子内容需在4-500个字范围内！", ShadowToast.getTextOfLatestToast());
        String text = "周末一起去河边跑步吗" + System.nanoTime();
        et.setText(text);
        tap(root, R.id.tv_submit);
        assertTrue(waitFor(a::isFinishing, 5000));
        CommunityRoutes.Post saved = forum.posts.get(0);
        assertEquals(text, saved.content);
        assertEquals(5, saved.type);
        assertEquals(topic, saved.topicId);
    }

    /** G3: on a post's detail the user likes, collects and comments; the server keeps all three. */
    @Test
    public void likeCollectAndComment() throws Exception {
        CommunityRoutes.Post p = forum.addPost(AppServer.SEED_PHONE, 5, "谁家的猫咪走丢了");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyReplyDetailActivity.class).putExtra("neiid", p.id);
        MyReplyDetailActivity a = build(MyReplyDetailActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        // The detail's reply asks for the replies' first page, whose (empty) answer empties the reply list when it lands: the
        // user acts once it has, or it would take away the comment made below.
        assertTrue(waitFor(() -> texts(root).contains(p.content) && texts(root).contains("暂无数据"), 5000));
        String me = APP.user(AppServer.SEED_PHONE).id;
        tap(root, R.id.tv_like);
        assertTrue(waitFor(() -> p.praisers.contains(me), 5000));
        tap(root, R.id.tv_collection);
        assertTrue(waitFor(() -> p.collectors.contains(me), 5000));
        tap(root, R.id.tv_add_reply);
        ((EditText) root.findViewById(R.id.et_reply)).setText("我家门口好像看到过");
        tap(root, R.id.btn_reply);
        assertTrue(waitFor(() -> !p.replies.isEmpty(), 5000));
        assertEquals("我家门口好像看到过", p.replies.get(0).content);
        assertTrue(waitFor(() -> texts(root).contains("我家门口好像看到过"), 3000));
    }

    /** G4: my posts list my own post and deleting it (after confirming) removes it; my collections list what I collected. */
    @Test
    public void myPostsAndCollections() throws Exception {
        CommunityRoutes.Post mine = forum.addPost(AppServer.SEED_PHONE, 5, "我的旧自行车要送人" + System.nanoTime());
        MyPostActivity a = build(MyPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPostActivity.class)).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(mine.content), 5000));
        RecyclerView list = root.findViewById(R.id.ry);
        tap(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_del);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickAll(dialog, a.getString(R.string.personal_sure));
        assertTrue(waitFor(() -> forum.post(mine.id) == null, 5000));

        CommunityRoutes.Post other = forum.addPost(AppServer.SEED_PHONE, 5, "收藏的好帖子" + System.nanoTime());
        other.collectors.add(APP.user(AppServer.SEED_PHONE).id);
        MyCollectionActivity c = build(MyCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class)).setup().get();
        assertTrue(waitFor(() -> texts(c.getWindow().getDecorView()).contains(other.content), 5000));
    }

    /** G4: "about me" (no caller in the app: started from its route's activity) lists my replies and the replies to me;
     *  deleting my reply is confirmed first (cancelling keeps it), then the server no longer holds it. */
    @Test
    public void repliesAboutMe() throws Exception {
        String phone = "1390" + (System.nanoTime() % 9000000 + 1000000);
        APP.addUser(phone, "123456", "楼上邻居").defaultCmty = APP.user(AppServer.SEED_PHONE).defaultCmty;
        NewsRoutes replies = NewsRoutes.of(APP);
        CommunityRoutes.Post mine = forum.addPost(AppServer.SEED_PHONE, 5, "求推荐靠谱的家电维修");
        CommunityRoutes.Post theirs = forum.addPost(phone, 5, "小区门口新开了面包店");
        String toMe = "我知道一家，电话发你" + System.nanoTime();
        replies.addReply(mine, phone, toMe);
        CommunityRoutes.Reply myReply = replies.addReply(theirs, AppServer.SEED_PHONE, "明天去尝尝" + System.nanoTime());
        MyAboutActivity a = build(MyAboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAboutActivity.class)).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(myReply.content), 5000));
        View row = null;
        for (View v : root.getTouchables()) if (v.getId() == R.id.tv_del && texts(XllJobsTest.row(v)).contains(myReply.content)) row = v;
        tap(row);
        clickAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertFalse(waitFor(() -> !theirs.replies.contains(myReply), 500));
        tap(row);
        clickAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(waitFor(() -> !theirs.replies.contains(myReply), 5000));
        assertTrue(waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()), 3000));

        tap(((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tab)).getTabAt(1).view);
        assertTrue(waitFor(() -> texts(root).contains(toMe), 5000));
    }
}
