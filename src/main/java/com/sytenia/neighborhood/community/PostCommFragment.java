/*
 * Screen for writing a community post: text, up to six photos or stickers from the picker, and an
 * optional topic. On submit, checkParams checks the text, splits stickers out of the picked list
 * into mEmotionList, and either uploads the photos through UploadPictureManager or posts at once.
 * CommHandler carries the chain on: 125 (all photos uploaded) calls postComm, 126 reports upload
 * failure, 10002004 is the post result and 1070010 the rules result. A layout listener shows the
 * emotion bar with the keyboard, and the panel toggle hides the keyboard while setting
 * emotionWasOpened so the bar stays. Topic choices arrive through EventBus, registered while the
 * fragment lives.
 */
package com.sytenia.neighborhood.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragment;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean;
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager;
import com.sytenia.neighborhood.community.emotion.EmotionPagerAdapter;
import com.sytenia.neighborhood.community.model.ChooseTopicBean;
import com.sytenia.neighborhood.community.model.RefreshCommListBean;
import com.sytenia.neighborhood.community.model.RulesBean;
import com.sytenia.neighborhood.community.model.RulesInfo;
import com.sytenia.neighborhood.community.model.Sticker;
import com.sytenia.neighborhood.dialog.PostRulesDialog;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.StatUtil;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.PropertyUpLoadImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostCommFragment extends BaseFragment implements View.OnClickListener {
    private EditText mPostEt;
    private PropertyUpLoadImageView mPropertyUpLoadImageView;
    private TextView mTopicTv;
    private TextView mInputCountTv;
    /**
     * Host activity; it supplies the request queue, runs and stops requests, and shows or hides
     * the progress dialog.
     */
    private PostRevisionActivity activity;
    private ImageView mTopicIv;
    private TextView mRulesTv;
    private RelativeLayout mTopicRl;
    /**
     * True while a topic is set, so the topic icon acts as a remove button instead of an arrow.
     */
    private boolean isCanDelete = false;
    /**
     * 0 means no topic; set from arguments, from a chosen topic, or reset to 0 on remove.
     */
    private int topicId;
    /**
     * Trimmed text saved by checkParams and sent later by postComm, after any uploads finish.
     */
    private String content;
    private String topicTitle;
    private CommHandler mHandler;
    private JsonThread mPostCommThread;
    /**
     * Stays null until the rules request succeeds with data; the rules dialog refuses to open
     * until then.
     */
    private RulesInfo mRulesInfo;
    private boolean isTopicCome;// 带话题进入发帖

    // 表情选择layout
    private View mChooseEmotionLayout;
    private ImageView mEmotionBtn;
    private View mGifEmotionLayout;
    /**
     * 表情viewpager
     */
    private ViewPager emotion_viewpager;
    /**
     * 两个点image
     */
    private ImageView indicator1, indicator2;
    /**
     * 表情面板是否已打开
     */
    private boolean emotionWasOpened = false;
    /**
     * Converted to pixels for the current density before it is compared with the hidden window
     * height.
     */
    private static final int KEYBOARD_VISIBLE_THRESHOLD_DP = 100;

    /**
     * Rebuilt on each filterUserImage call from the stickers in the picked list, then sent as JSON
     * with the post.
     */
    private List<Sticker> mEmotionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_comm, container, false);
        // The cast requires the host to be a PostRevisionActivity; any other host throws
        // ClassCastException.
        activity = (PostRevisionActivity) super.getActivity();
        // EventBus throws if the same subscriber registers twice, so a recreated view must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }

        // Order matters: initData sets text on views found in initView and creates mHandler before
        // getPostRules hands it to the request.
        initView(view);
        initEvent();
        initData();
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        mTopicRl = (RelativeLayout) view.findViewById(R.id.rl_post_topic);
        mPostEt = (EditText) view.findViewById(R.id.et_posted_content);
        mPropertyUpLoadImageView = (PropertyUpLoadImageView) view.findViewById(R.id.gv_uploadimage);
        // processEmotionSelect enforces the same cap of 6 items when adding stickers.
        mPropertyUpLoadImageView.setImg_nu(6);

        mTopicTv = (TextView) view.findViewById(R.id.tv_post_topic);
        mInputCountTv = (TextView) view.findViewById(R.id.tv_input_count);
        StatUtil.addTextChangeWatcher(activity, mPostEt, mInputCountTv);

        mTopicIv = (ImageView) view.findViewById(R.id.iv_topic_arrow);
        mRulesTv = (TextView) view.findViewById(R.id.iv_post_rules);

        // 表情
        mChooseEmotionLayout = view.findViewById(R.id.layout_choose_emotion);
        mEmotionBtn = (ImageView) view.findViewById(R.id.btn_emotion);
        mGifEmotionLayout = view.findViewById(R.id.layout_gif);
        emotion_viewpager = (ViewPager) view.findViewById(R.id.vp_emotion);
        indicator1 = (ImageView) view.findViewById(R.id.iv_indicator1);
        indicator2 = (ImageView) view.findViewById(R.id.iv_indicator2);

        mEmotionBtn.setOnClickListener(this);


        EmotionPagerAdapter adapter = new EmotionPagerAdapter(activity);
        adapter.setEmotionSelectListener(new EmotionPagerAdapter.OnEmotionSelectListener() {
            @Override
            public void onEmotionSelected(int resourceId) {
                processEmotionSelect(resourceId);
            }
        });
        emotion_viewpager.setAdapter(adapter);
        emotion_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // There are two indicator dots: page 0 highlights the first, and any other page
                // highlights the second.
                if (position == 0) {
                    indicator1.setImageResource(R.drawable.icon_point_focused);
                    indicator2.setImageResource(R.drawable.icon_point_normal);
                } else {
                    indicator1.setImageResource(R.drawable.icon_point_normal);
                    indicator2.setImageResource(R.drawable.icon_point_focused);
                }
            }
        });

    }

    private void initData() {
        // Requires arguments; a missing "topicTitle" gives null, which the isEmpty checks below
        // handle.
        topicTitle = super.getArguments().getString("topicTitle");
        topicId = getArguments().getInt("topicId", 0);
        // Only a non-zero incoming topic marks the post as started from a topic, which decides
        // whether result events are tracked.
        if (topicId != 0) {
            isTopicCome = true;
        }
        mHandler = new CommHandler(this);
        if (!TextUtils.isEmpty(topicTitle)) {
            mTopicTv.setText(topicTitle);
        }

        if (!TextUtils.isEmpty(topicTitle)) {
            // 传入话题时显示可移除图标
            mTopicIv.setImageResource(R.drawable.ic_close);
            isCanDelete = true;
        }

        getPostRules();

    }

    private void initEvent() {
        mTopicRl.setOnClickListener(this);
        mTopicIv.setOnClickListener(this);
        mRulesTv.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // Any missing activity or window leaves the root null, and then no keyboard listener
            // is added.
            final View activityRoot = getActivity() != null ? (getActivity().getWindow() != null ? getActivity().getWindow().getDecorView() : null) : null;
            if (activityRoot != null) {
                final Activity activity = getActivity();

                ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    private final Rect  r                = new Rect();
                    // For example, at density 3 the 100 dp threshold is 300 px.
                    private final int   visibleThreshold = Math.round(DensityUtil.dip2px(activity, KEYBOARD_VISIBLE_THRESHOLD_DP));

                    @Override
                    public void onGlobalLayout() {
                        activityRoot.getWindowVisibleDisplayFrame(r);
                        // Height hidden below the visible frame: a 2400 px root with a 1500 px
                        // visible frame gives 900, over a 300 px threshold, so the keyboard counts
                        // as shown.
                        int heightDiff = activityRoot.getRootView().getHeight() - r.height();
                        boolean isKeyboardVisible = heightDiff > visibleThreshold;

                        if (isKeyboardVisible) {
                            mChooseEmotionLayout.setVisibility(View.VISIBLE);
                        } else if (!emotionWasOpened){
                            mChooseEmotionLayout.setVisibility(View.GONE);
                        }
                    }
                };

                activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postComm() {
        String ids = "";
        // Filtering again rebuilds mEmotionList; the copy holds the same UserImage objects the
        // upload filled with ids.
        List<UserImage> imagelist = filterUserImage(mPropertyUpLoadImageView.getImagelist());
        String emotionAssets = null;
        if (imagelist != null) {
            // Joins photo ids with commas and no trailing comma, e.g. ids 12 and 15 give "12,15";
            // with no photos ids stays empty.
            for (int i = 0; i < imagelist.size(); i++) {
                UserImage userImage = imagelist.get(i);
                if (i == imagelist.size() - 1) {
                    ids += userImage.getId();
                } else {
                    ids += userImage.getId() + ",";
                }
            }
        }

        // With no stickers emotionAssets stays null.
        if (!mEmotionList.isEmpty()) {
            emotionAssets = JSON.toJSONString(mEmotionList);
        }

        // Stops any earlier post request first, so a repeated submit leaves only one running.
        activity.stopHttpThread(mPostCommThread);
        mPostCommThread = JsonThreadFactory.postComm(activity.getRequestQueue(), mHandler, 5, content, ids, topicId, emotionAssets);
        activity.startHttpThread(mPostCommThread);
    }

    // 获取发帖规则
    private void getPostRules() {
        // The result returns to mHandler as message 1070010.
        JsonThread getPostRulesThread = JsonThreadFactory.getPostRules(activity.getRequestQueue(), mHandler, 5);
        activity.startHttpThread(getPostRulesThread);
    }

    public void checkParams() {
        if (mPostEt == null) {
            return;
        }
        // Length limits apply to the trimmed text, so leading and trailing spaces don't count
        // toward 4–500.
        content = mPostEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(activity, "请输入贴子内容！");
            return;
        }
        if (content.length() < 4 || content.length() > 500) {
            ToastUtil.showShortToast(activity, "贴子内容需在4-500个字范围内！");
            return;
        }
        List<UserImage> imagelist = mPropertyUpLoadImageView.getImagelist();

        // Stickers are taken out of a copy of the list here and kept in mEmotionList, so only real
        // photos are uploaded.
        imagelist = filterUserImage(imagelist);

        // The dialog is hidden by handler message 126 or 10002004; an upload batch always leads to
        // one of those before posting ends.
        activity.showProgressDialog();
        // A list holding only stickers filters to empty and skips the upload, posting directly.
        if (imagelist != null && imagelist.size() > 0) {
            BatchUploadImagesBean uploadBean = new BatchUploadImagesBean(imagelist, false);
            UploadPictureManager.uploadingImages(activity.getRequestQueue(), mHandler, uploadBean);
        } else {
            postComm();
        }
    }

    // 过滤掉表情数据
    private List<UserImage> filterUserImage(List<UserImage> imagelist) {

        // 过滤掉表情
        if (imagelist == null || imagelist.isEmpty()) {
            // Null or empty input returns null without touching mEmotionList.
            return null;
        }
        imagelist = new ArrayList<>(imagelist);
        mEmotionList.clear();
        // index counts every item, photos included, so each sticker keeps its position in the
        // mixed list: for [photo, sticker, photo] the sticker gets index 1.
        int index = 0;
        for (Iterator<UserImage> iterator = imagelist.iterator(); iterator.hasNext(); ) {
            UserImage userImage = iterator.next();
            if (userImage.isGif()) {
                Sticker sticker = new Sticker();
                sticker.setIndex(index);
                sticker.setName(StringUtil.getEmotionStringById(userImage.getResourceId()));
                mEmotionList.add(sticker);
                // Removing through the iterator avoids ConcurrentModificationException and changes
                // the copy in place, leaving the picker's list intact.
                iterator.remove();
            }
            index += 1;
        }
        return imagelist;
    }

    /**
     * Runs on the main thread because it updates views; sets the chosen topic and makes it
     * removable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTopicData(ChooseTopicBean bean) {
        // 获取话题并刷新页面
        topicId = bean.getId();
        mTopicTv.setText(bean.getName());
        mTopicIv.setImageResource(R.drawable.ic_close);
        isCanDelete = true;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 将结果交给上传控件处理
        if (mPropertyUpLoadImageView != null) {
            // Forwards results to the picker, which handles picked images.
            mPropertyUpLoadImageView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_emotion: {
                // 打开或关闭
                toggleEmotionLayout();
                break;
            }

            case R.id.tv_submit:
                checkParams();
                break;

            case R.id.rl_post_topic:
                TopicSeleActivity.startActivity(activity);
                break;

            case R.id.iv_topic_arrow:
                // Without a removable topic the tap does nothing.
                if (isCanDelete) {
                    mTopicTv.setText("");
                    topicId = 0;
                    mTopicIv.setImageResource(R.drawable.arrow_right);
                    isCanDelete = false;
                }
                break;

            case R.id.iv_post_rules:
                showPostRulesDialog();
                break;
        }
    }

    // 发帖规则弹出框
    private void showPostRulesDialog() {
        // Null until the rules request succeeds.
        if (mRulesInfo == null) {
            ToastUtil.showShortToast(activity, "获取发帖规则失败，请稍后重试");
            return;
        }
        PostRulesDialog postRulesDialog = new PostRulesDialog();
        postRulesDialog.setInfo(mRulesInfo);
        // Null when the fragment isn't attached; the dialog is then not shown.
        if (getFragmentManager() != null) {
            postRulesDialog.show(getFragmentManager(), "rules");
        }


    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    /**
     * Receives all request results for the fragment; handleMessage is given the fragment instance
     * to act on.
     */
    private static class CommHandler extends StaticHandler<PostCommFragment> {
        public CommHandler(PostCommFragment mFragment) {
            super(mFragment);
        }

        @Override
        protected void handleMessage(Message msg, PostCommFragment mFragment) {
            switch (msg.what) {
                // Posting begins only after every photo has an id.
                case 125:// 图片全部上传完毕
                    mFragment.postComm();
                    break;
                case 126:
                    mFragment.activity.hideProgressDialog();
                    ToastUtil.showShortToast(NeighborApplication.getInstance(), "图片上传失败!");
                    break;
                // 发帖的返回
                case 10002004:
                    mFragment.activity.hideProgressDialog();
                    HttpReturnData hrr = (HttpReturnData) msg.obj;
                    // A failed request and a result flagged false both count as failure; the
                    // server's message is shown only in the second case.
                    if (hrr.isSuccess()) {
                        PropertyBaseBean result = (PropertyBaseBean) hrr.getObg();
                        if (result.isResult()) {
                            // 发送给帖子列表的刷新
                            EventBus.getDefault().post(new RefreshCommListBean());
                            if (mFragment.isTopicCome) {
                                UBC.trackUserEvent(mFragment.activity,"community_topic_detail_post","result","success");

                            }
                            mFragment.activity.finish();

                        } else {
                            if (mFragment.isTopicCome) {
                                UBC.trackUserEvent(mFragment.activity,"community_topic_detail_post","result","failure");

                            }
                            ToastUtil.showShortToast(mFragment.activity, result.getMessage());
                        }
                    } else {
                        if (mFragment.isTopicCome) {
                            UBC.trackUserEvent(mFragment.activity,"community_topic_detail_post","result","failure");

                        }
                        ToastUtil.showShortToast(mFragment.activity, "发帖失败");
                    }
                    break;


                case 1070010://获取发帖规则的返回
                    HttpReturnData hrRules = (HttpReturnData) msg.obj;
                    // Any failure or missing data hides the rules link, so the dialog can't be
                    // opened empty.
                    if (hrRules.isSuccess()) {
                        RulesBean result = (RulesBean) hrRules.getObg();
                        if (result.isResult()) {
                            mFragment.mRulesInfo = result.getData();
                            if (mFragment.mRulesInfo == null) {
                                mFragment.mRulesTv.setVisibility(View.GONE);
                            }
                        } else {
                            mFragment.mRulesTv.setVisibility(View.GONE);
                        }
                    } else {
                        mFragment.mRulesTv.setVisibility(View.GONE);
                    }
                    break;


            }
        }
    }

    private void toggleEmotionLayout() {
        // Opening sets emotionWasOpened before the keyboard hides, so the layout listener keeps
        // the bar visible; the panel appears in hideSoftInput.
        if (mGifEmotionLayout.getVisibility() == View.GONE) {
            emotionWasOpened = true;
            // 隐藏键盘并打开
            hideSoftInput();
            mEmotionBtn.setImageResource(R.drawable.keyboard);
        } else {

            // Closing clears the flag, so the bar hides with the keyboard again.
            emotionWasOpened = false;
            mGifEmotionLayout.setVisibility(View.GONE);

            mEmotionBtn.setImageResource(R.drawable.biaoqing);
            // 打开键盘
            showSoftInput();

        }
    }


    private void processEmotionSelect(int resourceId) {
        // A sticker travels through the picker as a UserImage flagged as a gif with a resource id;
        // filterUserImage later turns it into a Sticker.
        UserImage userImage = new UserImage();
        userImage.setGif(true);
        userImage.setResourceId(resourceId);
        // Added only while the picker holds fewer than 6 items; otherwise the choice is dropped,
        // but the panel still closes.
        if (mPropertyUpLoadImageView != null && mPropertyUpLoadImageView.size() < 6) {
            mPropertyUpLoadImageView.addSingle(userImage);
        }

        // Clearing the flag and hiding the bar keeps the layout listener from showing it again
        // while no keyboard is up.
        emotionWasOpened = false;
        mGifEmotionLayout.setVisibility(View.GONE);
        mChooseEmotionLayout.setVisibility(View.GONE);

        mEmotionBtn.setImageResource(R.drawable.biaoqing);
    }

    private void showSoftInput() {
        // The field must have focus for the input method to show on it.
        mPostEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mPostEt, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideSoftInput() {
        // Posted 100 ms later through mHandler; the panel is made visible and then the keyboard is
        // hidden.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGifEmotionLayout.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mPostEt.getWindowToken(), 0);
            }
        }, 100);
    }
}
