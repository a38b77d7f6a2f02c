/*
 * Shows one community post with its replies, and a bottom bar for replying, liking and collecting.
 * onCreate reads the post id ("neiid") from the intent, builds the header and the list, and starts
 * the list refresh; the pull-down callback requests the post detail. When the detail arrives on
 * MyReplyDetailHandler, loadDataView fills the header and requests the first page of replies. Each
 * request method builds a JsonThread that posts its result to mHandler; image upload goes through
 * UploadPictureManager with the same handler. A reply with images takes two passes: the upload
 * runs first, and its success message calls doReply again to send the text with the image ids.
 */
package com.sytenia.neighborhood.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean;
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager;
import com.sytenia.neighborhood.community.adapter.ImageListAdapter;
import com.sytenia.neighborhood.community.adapter.NearbyHelpReviewAdapter;
import com.sytenia.neighborhood.community.emotion.EmotionPagerAdapter;
import com.sytenia.neighborhood.community.model.Sticker;
import com.sytenia.neighborhood.home.function.PhraiseOrCollectHelper;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.neighbor.NearbyHelpChildReply;
import com.sytenia.neighborhood.model.neighbor.NearbyhelpReply;
import com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo;
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhelpDetailReplys;
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhelpDetails;
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhepDetailChildReplyRootPost;
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhepDetailReplyRootPost;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.elmemex.mvvm.ui.community.ui.TopicListsActivity;
import com.elmemex.mvvm.ui.forum.adapter.ForumImageAdapter;
import com.elmemex.mvvm.ui.forum.ui.ShowImageFragment;
import com.elmemex.mvvm.ui.forum.util.EndSpaceDecoration;
import com.elmemex.mvvm.util.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * desc : 回复详情
 */
public class MyReplyDetailActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private TextView tv_title;
    /**
     * Reply list wrapper; it supplies the refresh and load-more callbacks, the load-more switch
     * and the failure and no-data hint states used below.
     */
    private CustomPullRefreshListView mPullToRefreshListView;

    /**
     * Whole bottom reply area; dispatchTouchEvent treats a touch outside its bounds as a cue to
     * hide the keyboard.
     */
    private View layout_bot_reply;
    /**
     * Expanded editor; it is shown in turn with clInputShow, switched by changeToInput,
     * changeToInputShow and the keyboard visibility listener.
     */
    private View clInput;
    /**
     * Collapsed prompt bar, shown while the user is not composing.
     */
    private View clInputShow;
    private EditText et_reply;
    private TextView btn_reply;
    /**
     * Its selected state is set to the inverse of the collected flag by setCollectionText.
     */
    private TextView tvCollection;
    /**
     * Its selected state is set to the inverse of the praised flag by setPhraiseText.
     */
    private TextView tvLike;
    /**
     * Post category; it starts as the intent extra (default -1) and is overwritten from the detail
     * response; the value 3 selects the market title, the location tip and the market tracking
     * events.
     */
    private int type;

    /**
     * Emoji picker panel holding emotion_viewpager.
     */
    private LinearLayout emotion_layout;
    private ImageView emotion_btn;
    private ViewPager emotion_viewpager;
    /**
     * Preview of the one sticker chosen for the reply; tapping selected_emotion_iv hides it.
     */
    private View selected_emotion_layout;
    private ImageView selected_emotion_iv;
    /**
     * Two page dots, so the pager is treated as two pages: position 0 against any other position.
     */
    private ImageView indicator1;
    private ImageView indicator2;

    /**
     * Image area in the header; hidden when the post has no images.
     */
    private View layout_images;
    /**
     * Horizontal strip of images picked for the reply; its visibility is one of the checks that
     * decide whether the editor may collapse.
     */
    private RecyclerView ryImage;
    private GridView imagesGridView;
    private ImageView singleImageView;

    /**
     * Adapter over mList; the handler inserts into and appends to mList directly and then calls
     * notifyDataSetChanged.
     */
    private NearbyHelpReviewAdapter mAdapter;
    private List<NearbyhelpReply> mList = new ArrayList<>();
    /**
     * Each request kind keeps its own thread field, so a new call stops the previous request of
     * the same kind before starting.
     */
    private JsonThread mAddReply; //活码回复接口
    private JsonThread mThumbUpNeighbor; //点赞接口
    private JsonThread mUnThumbUpNeighbor; //取消点赞接口
    private JsonThread mDetailJsonThread; //活码详情接口
    private JsonThread mGetNeighborDetailsReply; //活码详情下评论列表
    /**
     * Request for a reply to a specific comment instead of the post.
     */
    private JsonThread mReplySomebodyThread;
    private JsonThread neighborCollectionThread;
    private JsonThread unNeighborCollectionThread;

    private TextView mPriceTv,tv_time;
    private TextView mPriceRMBTv,tv_name,tv_content;
    private TextView tvTips,tvComment;
    private ImageView ivPhone,iv_head;

    /**
     * Receives the results of every request, the image upload results and the adapter's reply-to
     * message (case 3); it also runs the delayed keyboard hide. It is created in initData, before
     * any request is sent.
     */
    private MyReplyDetailHandler mHandler;
    /**
     * Post id from the intent; sent with every post-level request and used as the reply page key.
     */
    private String neiid;
    /**
     * Comment currently targeted by a reply; set by replyToSomebody. initReply reads it to keep
     * that comment's expand state across a reload, and the child reply success case reads its
     * position and ids.
     */
    private NearbyhelpReply mReplyInfo;
    /**
     * Requested reply page size; a returned page shorter than this turns load-more off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Post model from the last detail response; like, collect and comment successes change it in
     * place instead of fetching it again.
     */
    private PropertyNearHelpInfo mPropertyNearbyhelpDetail;

    private int colorGray, colorRed;
    /**
     * Chooses between a child reply and a top-level reply in doReply; it is cleared only in the
     * child reply success branch of the handler.
     */
    private boolean isReplyToSomeone = false;
    /**
     * Intent flag; when true, initData opens the editor at once.
     */
    private boolean isShowComment; //显示评论，用于帖子的详情刷新
    /**
     * Mirrors the keyboard state reported by KeyboardVisibilityEvent; changeToInputShow will not
     * collapse the editor while this is true.
     */
    private boolean isKeyBoardOpen = false;

    /**
     * Set in loadDataView; picks between topic and plain post tracking event names.
     */
    private boolean isHasTopic; //是否有话题
    /**
     * Hosts the ShowImageFragment preview of picked images; it is also handed to the reply
     * adapter.
     */
    private FrameLayout fragmentContainer;

    /**
     * Shows a page of replies. It first copies the expand flag from mReplyInfo onto the reply with
     * the same id, so the comment being replied to keeps its expanded state after a reload. The
     * size check below then decides whether load-more stays on.
     */
    private void initReply(List<NearbyhelpReply> data){
        //刷新之前的暂存数据
        if (mReplyInfo != null){
            for (NearbyhelpReply reply : data){
                // Ids are compared with equals, so each reply in the page needs a non-null id
                // here.
                if (reply.getId().equals(mReplyInfo.getId())){
                    reply.setExpand(mReplyInfo.isExpand());
                }
            }
        }
        mPullToRefreshListView.upData(true,data);
        boolean isShowFooterView = false;
        // With PAGE_SIZE 10, a page of 7 replies turns load-more off and shows the footer; a full
        // page of 10 leaves it on.
        if (data == null || data.size() < PAGE_SIZE) {
            isShowFooterView = true;
        }
        if (isShowFooterView) { //无更多数据
            mPullToRefreshListView.setPullLoadEnable(false);
        } else {
            mPullToRefreshListView.setPullLoadEnable(true);
        }
    }

    /**
     * Called from handler case 3 with the reply the adapter posted. It switches the editor into
     * reply-to-comment mode: it clears the text, puts the target's nickname in the hint, opens the
     * editor and closes the emoji panel, because toggleEmotionLayout refuses emoji in this mode.
     */
    private void replyToSomebody(NearbyhelpReply reply) {
        isReplyToSomeone = true;
        mReplyInfo = reply;
        et_reply.setText(null);
        et_reply.setHint("回复" + reply.getNickname() + "：");
        changeToInput();
        emotion_layout.setVisibility(View.GONE);
        emotion_btn.setImageResource(R.drawable.ic_send_emoji);
    }

    private void showSoftInput() {
        // Focus must be on et_reply before showSoftInput so the input method attaches to that
        // field.
        et_reply.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_reply, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Runs 100 ms later on mHandler. It hides the keyboard from whichever view has focus, clears
     * text and hint only when clearText is true (after a successful send), and always drops focus
     * from et_reply.
     */
    private void hideSoftInput(boolean clearText) {
        mHandler.postDelayed(() -> {
            InputMethodManager inputMgr = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Guards against no active input method or no focused window, where
            // hideSoftInputFromWindow has nothing to act on.
            if (inputMgr != null && inputMgr.isActive()
                    && getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                inputMgr.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (clearText){
                et_reply.setText("");
                et_reply.setHint("");
            }
            et_reply.clearFocus();
        }, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before the extras are read, listeners are attached next,
        // and initData runs last because it creates mHandler and starts the refresh that sends the
        // first request.
        super.onCreate(savedInstanceState);
        showWhiteBar(true);
        setContentView(R.layout.activity_myreply_detail_new);
        initView();
        isFirstCreate = false;
        Intent intent = getIntent();
        neiid = intent.getStringExtra("neiid");
        isShowComment = intent.getBooleanExtra("showComment",false);
        // -1 stands until the detail response sets the real category in loadDataView.
        type = intent.getIntExtra("type",-1);
        setListener();
        initData();
    }

    /**
     * Restores the white status bar after back, which also covers popping the image preview
     * fragment that turned the bar grey.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showWhiteBar(true);
    }

    /**
     * true gives a white bar in light mode; false gives a grey bar in dark mode, used while the
     * full-screen image preview is showing.
     */
    public void showWhiteBar(boolean isWhite){
        if (isWhite){
            getWindow().setStatusBarColor(ContextCompat.getColor(mContext, com.just.agentweb.R.color.white));
            StatusBarUtils.setStatusBarLightMode(this);
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.ps_color_grey));
            StatusBarUtils.setStatusBarDarkMode(this);
        }
    }

    /**
     * Binds the activity's own views; the remaining listeners are attached in setListener.
     */
    private void initView() {
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        mPullToRefreshListView = findViewById(R.id.pullToRefreshListView);
        layout_bot_reply = findViewById(R.id.layout_add_reply);
        clInput = findViewById(R.id.cl_input);
        clInputShow = findViewById(R.id.cl_add_reply);
        et_reply = findViewById(R.id.et_reply);
        btn_reply = findViewById(R.id.btn_reply);
        tvCollection = findViewById(R.id.tv_collection);
        tvLike = findViewById(R.id.tv_like);
        findViewById(R.id.tv_add_reply).setOnClickListener(this);
        tvCollection.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        emotion_layout = findViewById(R.id.layout_emotion);
        emotion_btn = findViewById(R.id.btn_emotion);
        findViewById(R.id.btn_image).setOnClickListener(this);
        emotion_viewpager = findViewById(R.id.vp_emotion);
        selected_emotion_layout = findViewById(R.id.layout_selected_emotion);
        selected_emotion_iv = findViewById(R.id.iv_selected_emotion);
        indicator1 = findViewById(R.id.iv_indicator1);
        indicator2 = findViewById(R.id.iv_indicator2);
        ryImage = findViewById(R.id.ry_image);
        mPullToRefreshListView.setDividerHeight(0);
        // Starts with the editor unfocused so the keyboard does not appear until the user asks for
        // it.
        et_reply.clearFocus();
        fragmentContainer = findViewById(R.id.fragment_container);
    }

    private void initData() {
        // Created first because the adapter and every request below post to it.
        mHandler = new MyReplyDetailHandler(this);
        colorGray = ContextCompat.getColor(this,R.color.color_999999);
        colorRed = ContextCompat.getColor(this,R.color.color_ec5532);
        // Opened from a "show comment" entry, so the editor expands at once.
        if (isShowComment){
            changeToInput();
        }
        // Header is inflated without a parent and added before the adapter is set, which older
        // ListView versions require.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_myreply_detail_new_head,null);
        initHeadView(headView);
        mPullToRefreshListView.getmXListView().getRefreshableView().addHeaderView(headView);
        // The adapter gets mHandler so a tapped comment can post case 3 with its NearbyhelpReply.
        mAdapter = new NearbyHelpReviewAdapter(this, mList,mHandler,fragmentContainer);
        mAdapter.setNearbyHelpReviewLists(mList);
        mPullToRefreshListView.setAdapter(mAdapter,mList);

        // Reply stays disabled until there is text or a picked image; changeBtReplyStatus
        // re-evaluates this.
        setBtReplyStatus(false);

        EmotionPagerAdapter emotionAdapter = new EmotionPagerAdapter(this);
        emotionAdapter.setEmotionSelectListener(new EmotionPagerAdapter.OnEmotionSelectListener() {
            @Override
            public void onEmotionSelected(int resourceId) {
                processEmotionSelect(resourceId);
            }
        });
        // A tapped emoji goes to processEmotionSelect, which swaps the panel for the sticker
        // preview.
        emotion_viewpager.setAdapter(emotionAdapter);

        // Starts the list refresh; the detail and reply requests come from the pull-down listener
        // set in setListener.
        mPullToRefreshListView.startRefresh();
    }

    /**
     * Binds the header views that loadDataView fills from the post detail.
     */
    private void initHeadView(View headView) {
        iv_head = headView.findViewById(R.id.iv_head);
        tv_name = headView.findViewById(R.id.tv_username);
        tv_time = headView.findViewById(R.id.tv_time);
        tv_content = headView.findViewById(R.id.tv_content);
        // Asks the parent not to intercept touches, so the content text handles its own touch
        // events inside the list.
        tv_content.getParent().requestDisallowInterceptTouchEvent(true);
        layout_images = headView.findViewById(R.id.layout_images);
        imagesGridView = headView.findViewById(R.id.grid_images);
        singleImageView = headView.findViewById(R.id.detail_single_img);
        mPriceTv = headView.findViewById(R.id.price_tv);
        mPriceRMBTv = headView.findViewById(R.id.price_rmb_tv);
        ivPhone = headView.findViewById(R.id.iv_phone);
        tvTips = headView.findViewById(R.id.tv_tips);
        tvComment = headView.findViewById(R.id.tv_comment);
    }

    private void setListener() {
        rl_back.setOnClickListener(this);
        emotion_btn.setOnClickListener(this);
        selected_emotion_iv.setOnClickListener(this);
        emotion_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the first dot; any other position highlights the second.
                if (position == 0) {
                    indicator1.setImageResource(R.drawable.icon_point_focused);
                    indicator2.setImageResource(R.drawable.icon_point_normal);
                } else {
                    indicator1.setImageResource(R.drawable.icon_point_normal);
                    indicator2.setImageResource(R.drawable.icon_point_focused);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        btn_reply.setOnClickListener(this);

        et_reply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit, so clearing the text can disable the button again.
                changeBtReplyStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_reply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On any focus change of et_reply, gain or loss, closes the keyboard if
                // isSoftkeyBoardOpen reports it open.
                if (isSoftkeyBoardOpen()) closeSoftKeyBoard();
            }
        });
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) { //下拉刷新
                // Pull-down reloads the detail; loadDataView then reloads the replies from the
                // first page.
                getNeighborDetailsById();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) { //上拉加载更多
                // Pull-up asks for the page after the last loaded reply.
                getNeighborDetailsReply(false);
            }
        });

        mPullToRefreshListView.getmXListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Both idle and touch-scroll close an open keyboard; fling needs no case.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: //SCROLL_STATE_IDLE是当屏幕停止滚动时
                        if (isSoftkeyBoardOpen())
                            closeSoftKeyBoard();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: //拖动
                        if (isSoftkeyBoardOpen())
                            closeSoftKeyBoard();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        // Records the keyboard state. When the keyboard closes with the sticker preview, emoji
        // panel and image strip all hidden, it collapses to the prompt bar; unlike
        // changeToInputShow, it does this even if text has been typed.
        KeyboardVisibilityEvent.setEventListener(this,isOpen -> {
            isKeyBoardOpen = isOpen;
            if (selected_emotion_layout.getVisibility() == View.GONE
                    && emotion_layout.getVisibility() == View.GONE
                    && ryImage.getVisibility() == View.GONE
                    && !isOpen){
                clInputShow.setVisibility(View.VISIBLE);
                clInput.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Enabled when there is text, or when the text is empty but images are picked. Empty text with
     * two picked images gives enabled; empty text with selectMedia null gives disabled. uploadList
     * is not considered here.
     */
    private void changeBtReplyStatus(){
        boolean isBtReplyEnabled;
        if (TextUtils.isEmpty(et_reply.getEditableText().toString())){
            isBtReplyEnabled = selectMedia != null && !selectMedia.isEmpty();
        }else {
            isBtReplyEnabled = true;
        }
        setBtReplyStatus(isBtReplyEnabled);
    }

    private void setBtReplyStatus(boolean isEnable){
        // Both flags are set so the button neither reacts to clicks nor looks active when
        // disabled.
        btn_reply.setClickable(isEnable);
        btn_reply.setEnabled(isEnable);
    }

    /**
     * Fills the header from the detail and then requests the first reply page. A check status of
     * "3" or "4" shows the deleted-post hint, puts the list in its failure state and returns
     * before anything else, so no replies are loaded.
     */
    private void loadDataView(PropertyNearHelpInfo data){
        mPropertyNearbyhelpDetail = data;
        String reviewStatus = data.getCheckstatus().getVal();
        if (reviewStatus.equals("3") || reviewStatus.equals("4")){
            mPullToRefreshListView.setGetDataFailHintText(R.string.sorry_this_post_deleted);
            mPullToRefreshListView.upData(false);
            return;
        }
        // The category from the response replaces the intent value and drives the title, tips and
        // tracking below.
        type = Integer.parseInt(data.getType().getVal());
        tv_title.setText(mContext.getString(type == 3 ? R.string.my_reply_detail__market : R.string.my_reply_detail_forum));
        Glide.with(this).load(data.getHeadimgurl()).placeholder(R.drawable.icon_headimg_user60).circleCrop().into(iv_head);
        // Accounts with usertype 0 get a background and padding around the avatar.
        if (data.getUsertype() == 0) {
            iv_head.setBackgroundResource(R.drawable.head_bg);
            iv_head.setPadding(8, 2, 8, 7);
        }
        tv_name.setText(data.getNickname());
        tv_time.setText(DateUtil.convertTimeToFormat(data.getCreatetime().getTime()));

        String content = data.getContent();
        tv_content.setText(content);
        // Price and currency label are shown only when a market price is present.
        if (TextUtils.isEmpty(data.getMarketGoodsMoney())) {
            mPriceTv.setVisibility(View.GONE);
            mPriceRMBTv.setVisibility(View.GONE);
        } else {
            mPriceRMBTv.setVisibility(View.VISIBLE);
            mPriceTv.setVisibility(View.VISIBLE);
            mPriceTv.setText(data.getMarketGoodsMoney());
        }
        // Category 3 always shows the organisation name with a location icon. Other posts show the
        // topic chip only when a topic name exists; tapping it opens that topic's list. isHasTopic
        // is set only in the two non-market branches.
        if (type == 3){
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(data.getOrgname());
            tvTips.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.ic_community_location),null,null,null);
        }else if (TextUtils.isEmpty(data.getTopicName())) {
            tvTips.setVisibility(View.GONE);
            isHasTopic = false;
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(mContext.getString(R.string.community_tips,data.getTopicName()));
            tvTips.setOnClickListener(v->{ //话题点击
                TopicListsActivity.startActivity(this,data.getTopicId());
            });
            isHasTopic = true;
        }
        // The phone icon shows only when the flag is exactly "0"; a null or "1" flag hides it.
        if (TextUtils.isEmpty(data.getMarketPhoneFlag()) || !TextUtils.equals("0",data.getMarketPhoneFlag())) {
            ivPhone.setVisibility(View.GONE);
        }else {
            ivPhone.setVisibility(View.VISIBLE);
        }
        // The listener is attached whether or not the icon is visible; it dials only when a phone
        // number is present.
        ivPhone.setOnClickListener(v->{
            if (type == 3){
                UBC.trackUserEvent(mContext,"community_market_tel");
            }
            if (!TextUtils.isEmpty(data.getMarketPhone())){
                StaticMethod.dialPhone(this,data.getMarketPhone());
            }
        });
        // The combined tips and phone row is hidden only when both of its parts are hidden.
        if (tvTips.getVisibility() == View.GONE && ivPhone.getVisibility() == View.GONE){
            findViewById(R.id.cl_tips_phone).setVisibility(View.GONE);
        }
        setCollectionText(data);
        // A zero or negative count hides the comment label.
        if (data.getCommentcount() <= 0){
            tvComment.setVisibility(View.GONE);
        }else {
            tvComment.setText(mContext.getString(R.string.my_reply_comm_num,data.getCommentcount()));
        }

        setPhraiseText(data);
        initInfoDetailImageList(imagesGridView, singleImageView, data);
        // The detail is shown, so the progress dialog goes before the reply request, which runs
        // with isInit true and empties mList.
        hideProgressDialog();
        getNeighborDetailsReply(true);
    }

    /**
     * A count of 0 shows empty text; 5 shows "5".
     */
    private void setCollectionText(PropertyNearHelpInfo item){
        tvCollection.setSelected(!item.getIscollection());
        tvCollection.setText(item.getCollectioncount()>0?String.valueOf(item.getCollectioncount()): "");
    }

    /**
     * A count of 0 shows empty text; 3 shows "3".
     */
    private void setPhraiseText(PropertyNearHelpInfo item){
        tvLike.setSelected(!item.getIspraise());
        tvLike.setText(item.getPraisecount()>0?String.valueOf(item.getPraisecount()): "");
    }

    /**
     * Chooses how the post's images are shown: none hides the area, one uses the single ImageView,
     * and two or more use the grid. The post is stored as a view tag so the click handlers can
     * rebuild the full list.
     */
    private void initInfoDetailImageList(GridView gridView, ImageView singleImage, PropertyNearHelpInfo item) {
        List<PropertyImageBean> picList = item.getThemeFileAndEmotion();
        if (picList == null || picList.isEmpty()) {
            layout_images.setVisibility(View.GONE);
        } else {
            layout_images.setVisibility(View.VISIBLE);
            ImageListAdapter mImageListAdatper = new ImageListAdapter(mContext, picList);
            // The adapter is still created for one image, because it renders that single image
            // into the ImageView.
            if (picList.size() == 1){
                gridView.setVisibility(View.GONE); //为什么设置了singleImage空间的大小，gridview仍会占位置
                singleImage.setVisibility(View.VISIBLE);
                mImageListAdatper.displaySingleImage(singleImage);
                singleImage.setTag(R.id.my_sigle_image,item);
                singleImage.setOnClickListener(mSingleImageClickListener);
            }else {
                gridView.setVisibility(View.VISIBLE);
                singleImage.setVisibility(View.GONE);
                gridView.setAdapter(mImageListAdatper);
                gridView.setTag(R.id.my_grid_image, item);
                gridView.setOnItemClickListener(mImageListOnItemClickListener);
            }
        }
    }

    /**
     * The grid item id is passed on as the index the viewer opens at.
     */
    private AdapterView.OnItemClickListener mImageListOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            performImageClick(parent, id, R.id.my_grid_image);
            if (isHasTopic) {
                UBC.trackUserEvent(mContext,"community_topic_detail_photo");
            }else {
                UBC.trackUserEvent(mContext,"post_detail_photo_click");
            }
        }
    };

    /**
     * A single image always opens at index 0.
     */
    private View.OnClickListener mSingleImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            performImageClick(v, 0, R.id.my_sigle_image);
            if (isHasTopic) {
                UBC.trackUserEvent(mContext,"community_topic_detail_photo");
            }else {
                UBC.trackUserEvent(mContext,"post_detail_photo_click");
            }
        }
    };

    /**
     * Reads the post back from the view tag under tagId, converts each image into a UserImage (url
     * as path, gif flag, resource id), and opens EditPicListActivity at index id. A missing or
     * wrong-typed tag does nothing.
     */
    private void performImageClick(View parent, long id, int tagId) {
        if (parent.getTag(tagId) != null && parent.getTag(tagId) instanceof PropertyNearHelpInfo) {
            PropertyNearHelpInfo item = (PropertyNearHelpInfo) parent.getTag(tagId);
            List<PropertyImageBean> imageList = item.getThemeFileAndEmotion();
            List<UserImage> tempList = new ArrayList<>();
            for (PropertyImageBean bean : imageList) {
                UserImage aImage = new UserImage();
                aImage.setPath(bean.getUrl());
                aImage.setGif(bean.isGif());
                aImage.setResourceId(bean.getResourceId());
                tempList.add(aImage);
            }
            EditPicListActivity.start(this, (int) id, tempList, false);
        }
    }

    /**
     * 活码详情
     */
    private void getNeighborDetailsById() {
        // Stops any earlier detail request so only the latest response updates the page.
        stopHttpThread(mDetailJsonThread);
        List<Bean> requestparams = new ArrayList<>();
        requestparams.add(new Bean("neiid", neiid));
        requestparams.add(PropertyParams.getTimetstampBean());
        mDetailJsonThread = new JsonThread(getRequestQueue(), requestparams,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_GETNEIGHBORDETAILSBYID);
        startHttpThread(mDetailJsonThread);
    }

    /**
     * 活码详情（获取回复评论）
     */
    private void getNeighborDetailsReply(boolean isInit) {
        // Cursor paging: when isInit is true or the list is empty, it clears mList and asks for
        // the first page without lastid; otherwise lastid is the id of the last loaded reply. With
        // 10 replies loaded, lastid is mList.get(9).getId().
        stopHttpThread(mGetNeighborDetailsReply);
        List<Bean> requestparams = new ArrayList<>();
        if (isInit || mList.size() <= 0) {
            // mList is emptied now, before the response arrives.
            mList.clear();
        } else {
            requestparams.add(new Bean("lastid", mList.get(mList.size() - 1).getId()));
        }
        requestparams.add(new Bean("neiid", neiid));
        requestparams.add(new Bean("pageSize", String.valueOf(PAGE_SIZE)));
        requestparams.add(PropertyParams.getTimetstampBean());
        mGetNeighborDetailsReply = new JsonThread(getRequestQueue(), requestparams,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_GETNEIGHBORDETAILSREPLY);
        startHttpThread(mGetNeighborDetailsReply);
    }

    /**
     * 点赞
     */
    private void thumbUpNeighbor() {
        // Shows the progress dialog; the handler hides it whatever the outcome.
        showProgressDialog();
        stopHttpThread(mThumbUpNeighbor);
        List<Bean> requestparams = new ArrayList<>();
        requestparams.add(new Bean("neiid", neiid));
        requestparams.add(PropertyParams.getTimetstampBean());
        mThumbUpNeighbor = new JsonThread(getRequestQueue(), requestparams,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_THUMBUPNEIGHBOR);
        startHttpThread(mThumbUpNeighbor);
    }

    /**
     * 取消点赞
     */
    private void unThumbUpNeighbor() {
        showProgressDialog();
        stopHttpThread(mUnThumbUpNeighbor);
        List<Bean> requestparams = new ArrayList<>();
        requestparams.add(new Bean("neiid", neiid));
        requestparams.add(PropertyParams.getTimetstampBean());
        mUnThumbUpNeighbor = new JsonThread(getRequestQueue(), requestparams,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_UNTHUMBUPNEIGHBOR);
        startHttpThread(mUnThumbUpNeighbor);
    }

    /**
     * Posts a top-level reply to the post. stickerStr and photoIdList are sent only when
     * non-empty; doReply passes an empty pid for this kind of reply.
     */
    private void addReply(String neiId, String pId, String content, String title, String phone, String stickerStr, String photos) {
        showProgressDialog();
        stopHttpThread(mAddReply);
        List<Bean> requestparams = new ArrayList<>();
        requestparams.add(new Bean("content", content));
        requestparams.add(new Bean("neiid", neiId));
        requestparams.add(new Bean("phone", phone));
        requestparams.add(new Bean("pid", pId));
        requestparams.add(new Bean("title", title));
        if (!TextUtils.isEmpty(stickerStr)){
            requestparams.add(new Bean("stickerStr",stickerStr));
        }
        if (!TextUtils.isEmpty(photos)){
            requestparams.add(new Bean("photoIdList", photos));
        }
        requestparams.add(PropertyParams.getTimetstampBean());
        mAddReply = new JsonThread(getRequestQueue(), requestparams,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_ADDREPLY);
        startHttpThread(mAddReply);
    }

    /**
     * Posts a reply under a comment: pId is the parent comment id, fromId is the current user,
     * toId is the target user and is left out when null, and the text travels as "matter".
     */
    private void startHttpReplySomebody(String pid, String fromId, String toId, String content, String photos) {
        showProgressDialog();
        stopHttpThread(mReplySomebodyThread);
        List<Bean> requestparams = new ArrayList<>();
        requestparams.add(new Bean("pId", String.valueOf(pid)));
        if (toId != null) {
            requestparams.add(new Bean("toId", toId));
        }
        requestparams.add(new Bean("fromId", fromId));
        requestparams.add(new Bean("matter", content));
        if (!TextUtils.isEmpty(photos)){
            requestparams.add(new Bean("photoIdList", photos));
        }
        requestparams.add(PropertyParams.getTimetstampBean());
        mReplySomebodyThread = new JsonThread(getRequestQueue(), requestparams,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_REPLYSOMEBODY);
        startHttpThread(mReplySomebodyThread);
    }

    /**
     * 邻里互动收藏接口
     */
    private void neighborCollection(){
        showProgressDialog();
        stopHttpThread(neighborCollectionThread);
        List<Bean> requestparams = new ArrayList<>();
        requestparams.add(new Bean("neiid", neiid));
        requestparams.add(PropertyParams.getTimetstampBean());
        neighborCollectionThread = new JsonThread(getRequestQueue(), requestparams,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_NEIGHBORCOLLECTION);
        startHttpThread(neighborCollectionThread);
    }

    /**
     * 邻里互动取消收藏接口
     */
    private void unNeighborCollection(){
        showProgressDialog();
        stopHttpThread(unNeighborCollectionThread);
        List<Bean> requestparams = new ArrayList<>();
        requestparams.add(new Bean("neiid", neiid));
        requestparams.add(PropertyParams.getTimetstampBean());
        unNeighborCollectionThread = new JsonThread(getRequestQueue(), requestparams,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_UNNEIGHBORCOLLECTION);
        startHttpThread(unNeighborCollectionThread);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                closeSoftKeyBoard();
                onBackPressed();
                break;
            case R.id.btn_emotion: //表情Btn
                toggleEmotionLayout();
                break;
            case R.id.btn_reply: //回复
                doReply();
                break;
            case R.id.iv_selected_emotion: //删除选中的表情
                deleteSelectedEmotion();
                break;
            case R.id.btn_image: //选择图片
                doSelectImage();
                break;
            case R.id.tv_add_reply://回复主活码
                changeToInput();
                break;
            case R.id.tv_collection:
                // Ignored until the detail has loaded; otherwise it toggles according to the
                // current collected flag.
                if (mPropertyNearbyhelpDetail == null) break;
                if (mPropertyNearbyhelpDetail.getIscollection()){ //取消收藏
                    unNeighborCollection();
                }else { //添加收藏
                    neighborCollection();
                }
                break;
            case R.id.tv_like:
                // Ignored until the detail has loaded; tracking events are sent only when adding a
                // like.
                if (mPropertyNearbyhelpDetail == null) break;
                if (mPropertyNearbyhelpDetail.getIspraise()){ //已经点赞
                    unThumbUpNeighbor();
                }else { //没有点赞
                    if (isHasTopic){ //有话题入口
                        UBC.trackUserEvent(mContext,"community_topic_detail_like");
                    }
                    if (type == 3){
                        UBC.trackUserEvent(mContext,"community_market_like");
                    }
                    thumbUpNeighbor();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Expands the editor and raises the keyboard.
     */
    private void changeToInput(){
        clInputShow.setVisibility(View.GONE);
        clInput.setVisibility(View.VISIBLE);
        showSoftInput();
    }

    /**
     * Collapses to the prompt only when the keyboard is closed, every side panel is hidden and the
     * text is empty, so a draft keeps the editor open.
     */
    private void changeToInputShow(){
        if (!isKeyBoardOpen && selected_emotion_layout.getVisibility() == View.GONE && emotion_layout.getVisibility() == View.GONE
                && ryImage.getVisibility() == View.GONE && TextUtils.isEmpty(et_reply.getEditableText().toString())){
            clInputShow.setVisibility(View.VISIBLE);
            clInput.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //按下时，点击位置在底部回复区域之外则隐藏键盘
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Uses the focused view when the bottom area is absent; the event is always passed on
            // to super below, so taps still reach their views.
            hideKeyboard(event, layout_bot_reply == null ? this.getCurrentFocus() : layout_bot_reply, MyReplyDetailActivity.this);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 根据输入区域所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击输入区域时没必要隐藏
     */
    private void hideKeyboard(MotionEvent event, View view, Activity activity) {

        // Nothing to do while the keyboard is hidden.
        if (!KeyboardVisibilityEvent.INSTANCE.isKeyboardVisible(activity)) return;
        try {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            //点击的是输入框区域之外时隐藏键盘
            if (event.getRawX() < left || event.getRawX() > right
                    || event.getY() < top || event.getRawY() > bottom) {
                hideSoftInput(false);
            }
        } catch (Exception e) {
            // A failure in measuring is logged and the touch goes on normally.
            e.printStackTrace();
        }
    }

    /**
     * Validates and sends a reply in up to two passes. With picked images it uploads them and
     * returns; the upload success case clears the picks and calls this again. On that pass
     * selectMedia is empty, so the code joins the uploadList ids and sends. The empty check also
     * looks at uploadList so an image-only reply passes the second time.
     */
    private void doReply() {
        String reply = et_reply.getText().toString();
        if (TextUtils.isEmpty(reply) && ( selectMedia == null || selectMedia.isEmpty() ) && uploadList.isEmpty()) {
            ToastUtil.showShortToast(this, getString(R.string.post_reply_release_comment_null));
            return;
        }
        // More than 1000 characters is refused before anything is sent.
        if (reply.length() > 1000) {
            ToastUtil.showShortToast(this, getString(R.string.post_reply_release_comment_surpass));
            return;
        }
        String stickerStr = null;
        // Turns a chosen sticker into a one-element JSON list at index 0; 0 means no sticker.
        if (selectedEmotionId != 0) {
            List<Sticker> stickers = new ArrayList<>();
            Sticker sticker = new Sticker();
            sticker.setIndex(0);
            sticker.setName(StringUtil.getEmotionStringById(selectedEmotionId));
            stickers.add(sticker);
            stickerStr = JSON.toJSONString(stickers);
        }
        showProgressDialog();

        // Real file paths are copied into uploadList, which replaces any earlier contents, and the
        // batch upload reports back to mHandler.
        if (selectMedia != null && !selectMedia.isEmpty()){
            //需要上传
            uploadList.clear();
            for (LocalMedia media : selectMedia) {
                UserImage userImage = new UserImage();
                userImage.setPath(media.getRealPath());
                uploadList.add(userImage);
            }
            BatchUploadImagesBean bean = new BatchUploadImagesBean(uploadList, false);
            UploadPictureManager.uploadingImages(getRequestQueue(), mHandler, bean);
            return;
        }
        String photos = "";
        if (!uploadList.isEmpty()){
            StringBuilder builder = new StringBuilder();
            for (UserImage image : uploadList){
                // Joins the ids of the uploaded images with commas and drops the trailing one: ids
                // 7 and 9 give "7,9". uploadList is then cleared so the ids are not sent twice.
                builder.append(image.getId());
                builder.append(",");
            }
            if (builder.length() > 0){
                builder.deleteCharAt(builder.length() - 1);
            }
            photos = builder.toString();
            uploadList.clear();
        }

        // Only the top-level path sends stickerStr; the child-reply path sends text and photos.
        if (isReplyToSomeone) { //回复某个人
            startHttpReplySomebody(mReplyInfo.getId(),
                    NeighborApplication.getInstance().getUserId_2(),
                    mReplyInfo.getUserid(), reply,photos);
        } else { //回复活码
            // The post title and the current user's username go along as title and phone.
            addReply(neiid, "", reply,
                    mPropertyNearbyhelpDetail.getTitle(), NeighborApplication.getInstance().getUser_2().getUsername(),
                    stickerStr,photos);
        }
    }

    /**
     * Both permissions are checked and requested together.
     */
    private final String[] permissions = {
            "android.permission.CAMERA",
            "android.permission.MANAGE_EXTERNAL_STORAGE"};
    /**
     * Opens the picker if both permissions are granted. Otherwise it explains in a dialog;
     * agreeing requests them. The picker opens only when all are granted, and a permanent denial
     * sends the user to the settings page with a toast. A partial grant does nothing.
     */
    private void doSelectImage() {
        boolean isAllGranted = XXPermissions.isGranted(this, permissions);
        if (isAllGranted){
            doGetPic();
        }else {
            new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .title(R.string.text_splash_permission_title)
                    .content(R.string.text_permission_content_complain)
                    .positiveText(R.string.parking_agreed)
                    .positiveColor(ContextCompat.getColor(this, R.color.custom_color_main_theme))
                    .neutralText(R.string.text_splash_permission_disagree)
                    .neutralColor(ContextCompat.getColor(this, R.color.color_999999))
                    .onPositive((dialog, which) -> XXPermissions.with(this).permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                doGetPic();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(MyReplyDetailActivity.this);
                                ToastUtil.showShortToast(MyReplyDetailActivity.this,R.string.text_permission_content_complain);
                            }
                        }
                    }))
                    .show();
        }
    }

    private void doGetPic(){
        // Created lazily so the picker can preselect the current picks.
        if (selectMedia == null){
            selectMedia = new ArrayList<>();
        }

        Utils.getPictureSelector(this)
                .setSelectedData(selectMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The picker result replaces the whole selection, so removals made in the
                        // picker carry over.
                        selectMedia = result;
                        toggleImageLayout(result != null && !result.isEmpty());
                        changeBtReplyStatus(); //需要刷新按钮状态，因为删除了图片使得输入框为空，所以得刷新保证回复按钮的状态
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Hides the sticker preview and collapses the editor if nothing else keeps it open.
     */
    private void deleteSelectedEmotion() {
        selected_emotion_layout.setVisibility(View.GONE);
        changeToInputShow();
    }

    private void toggleEmotionLayout() {
        // In reply-to-comment mode emoji are refused with a toast.
        if (isReplyToSomeone) { //子评论不需要表情
            ToastUtil.showShortToast(this,"子评论不支持表情");
            return;
        }
        toggleEmotionLayout(emotion_layout.getVisibility() == View.GONE);
    }

    /**
     * Opening hides the image strip, which clears selectMedia, so picked images are dropped; it
     * also hides the sticker preview, switches the icon to a keyboard and hides the keyboard while
     * keeping the text. Closing only hides the panel and restores the emoji icon.
     */
    private void toggleEmotionLayout(boolean visible) {
        if (visible) {
            toggleImageLayout(false);
            emotion_layout.setVisibility(View.VISIBLE);
            selected_emotion_layout.setVisibility(View.GONE);
            emotion_btn.setImageResource(R.drawable.ic_keyboard);
            hideSoftInput(false);
        } else {
            emotion_layout.setVisibility(View.GONE);
            emotion_btn.setImageResource(R.drawable.ic_send_emoji);
        }
    }

    /**
     * Images picked for the reply; null until the first pick and cleared in place when the strip
     * is hidden.
     */
    private ArrayList<LocalMedia> selectMedia;
    /**
     * Created once on first use, so the decoration and layout manager are added only once.
     */
    private ForumImageAdapter forumImageAdapter;
    /**
     * Showing the strip closes the emoji panel and sticker preview and resets selectedEmotionId,
     * so a reply never carries both images and a sticker. Hiding it clears selectMedia in place.
     * Both paths then refresh the reply button and may collapse the editor.
     */
    private void toggleImageLayout(boolean visible) {
        if (visible) {
            toggleEmotionLayout(false);
            selected_emotion_layout.setVisibility(View.GONE);
            selectedEmotionId = 0;
            if (forumImageAdapter == null){
                forumImageAdapter = new ForumImageAdapter();
                forumImageAdapter.setOnImageClick(new ForumImageAdapter.OnImageClick() {
                    @Override
                    public void onDelete(int position) {
                        // Removing the last picked image hides the whole strip instead of showing
                        // an empty list.
                        selectMedia.remove(position);
                        if (selectMedia.isEmpty()){
                            toggleImageLayout(false);
                        }else {
                            forumImageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onClick(int position) {
                        // Opens the preview only when it is not already showing: the fragment is
                        // built through ARouter with the start position and the picked list, added
                        // to the back stack so back closes it, and committed allowing state loss.
                        if (ActivityCompatHelper.checkFragmentNonExits(MyReplyDetailActivity.this,
                                ShowImageFragment.getTAG())){
                            fragmentContainer.setVisibility(View.VISIBLE);
                            ShowImageFragment fragment = (ShowImageFragment) ARouter
                                    .getInstance()
                                    .build("/showimage/frg")
                                    .withInt("count",position)
                                    .withParcelableArrayList("data",selectMedia)
                                    .navigation();
                            fragment.setOnCallBack(new ShowImageFragment.OnCallBack() {
                                @Override
                                public void onBackClick() {
                                    onBackPressed();
                                }

                                @Override
                                public void doAnim(boolean isClosing) {
                                    // The bar turns white as the preview closes and grey as it
                                    // opens.
                                    showWhiteBar(!isClosing);
                                }
                            });
                            showWhiteBar(false);
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fragment_container,fragment,ShowImageFragment.getTAG())
                                    .addToBackStack(ShowImageFragment.getTAG())
                                    .commitAllowingStateLoss();
                        }
                    }
                });

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ryImage.addItemDecoration(new EndSpaceDecoration(5));
                ryImage.setLayoutManager(linearLayoutManager);
                ryImage.setAdapter(forumImageAdapter);
            }
            forumImageAdapter.setMediaList(selectMedia);
        }else {
            if (selectMedia != null){
                selectMedia.clear();
            }
        }
        ryImage.setVisibility(visible ? View.VISIBLE:View.GONE);
        changeBtReplyStatus();
        changeToInputShow();
    }

    /**
     * Drawable resource of the chosen sticker; 0 means none.
     */
    private int selectedEmotionId;
    /**
     * Loads the sticker as a GIF into the preview, remembers its id for doReply, and swaps the
     * panel for the preview.
     */
    private void processEmotionSelect(int emotionId) {
        Glide.with(this).asGif().load(emotionId).into(selected_emotion_iv);
        selectedEmotionId = emotionId;
        emotion_layout.setVisibility(View.GONE);
        selected_emotion_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the picked images while they upload and afterwards their ids; emptied once the ids are
     * joined.
     */
    private LinkedList<UserImage> uploadList = new LinkedList<>();

    /**
     * Inner class, so it reaches the activity's fields directly; it dispatches on msg.what, and
     * every response case except case 3 casts msg.obj to HttpReturnData.
     */
    private class MyReplyDetailHandler extends StaticHandler<BaseActivity> {

        public MyReplyDetailHandler(BaseActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A successful result shows the first detail item and returns; any failure falls
                // through to put the list in its failure state.
                case 1002002://活码详情
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        PropertyNearbyhelpDetails details = (PropertyNearbyhelpDetails) httpReturnData.getObg();
                        if (details.isResult()) {
                            loadDataView(details.getData().get(0));
                            UBC.trackUserEvent(MyReplyDetailActivity.this,"community_forum_detail_click","result","success");
                            return;
                        } else {
                            UBC.trackUserEvent(MyReplyDetailActivity.this,"community_forum_detail_click","result","failure");
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), details.getMessage());
                        }
                    }else {
                        UBC.trackUserEvent(MyReplyDetailActivity.this,"community_forum_detail_click","result","failure");
                    }

                    mPullToRefreshListView.upData(false);
                    break;
                // A non-empty page goes to initReply; an empty or failed page, including a later
                // one, shows the no-data header.
                case 10002013://活码回复[一级回复]列表
                    httpReturnData = (HttpReturnData) msg.obj;
                    hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        PropertyNearbyhelpDetailReplys replys = (PropertyNearbyhelpDetailReplys) httpReturnData.getObg();
                        if (replys.isResult() && replys.getData() != null && replys.getData().size() != 0) {
                            List<NearbyhelpReply> list = replys.getData();
                            initReply(list);
                        } else {
                            mPullToRefreshListView.showHeadViewForNoData();
                        }
                    } else {
                        mPullToRefreshListView.showHeadViewForNoData();
                    }
                    break;
                // On success the praise flag and count are updated locally, redrawn and passed to
                // PhraiseOrCollectHelper.sendPostDetailChangeEvent.
                case 10002009://点赞
                    httpReturnData = (HttpReturnData) msg.obj;
                    hideProgressDialog();
                    String success = "success";
                    if (httpReturnData.isSuccess()) {
                        PropertyBaseBean sucreview = (PropertyBaseBean) httpReturnData.getObg();
                        if (sucreview.isResult()) {
                            mPropertyNearbyhelpDetail.setIspraise(true);
                            mPropertyNearbyhelpDetail.setPraisecount(mPropertyNearbyhelpDetail.getPraisecount() + 1);
                            setPhraiseText(mPropertyNearbyhelpDetail);
                            PhraiseOrCollectHelper.sendPostDetailChangeEvent(mPropertyNearbyhelpDetail);
                            UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_post_like","result",success);
                        } else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), sucreview.getMessage());
                            UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_post_like","result","failure");
                        }
                    } else {
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), R.string.property_praise_fail);
                        UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_post_like","result","failure");
                    }
                    break;
                // Mirrors the like case: clears the flag and lowers the count by one.
                case 10002015://取消点赞
                    httpReturnData = (HttpReturnData) msg.obj;
                    hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        PropertyBaseBean api = (PropertyBaseBean) httpReturnData.getObg();
                        if (api.isResult()) {
                            mPropertyNearbyhelpDetail.setIspraise(false);
                            mPropertyNearbyhelpDetail.setPraisecount(mPropertyNearbyhelpDetail.getPraisecount() - 1);
                            setPhraiseText(mPropertyNearbyhelpDetail);
                            PhraiseOrCollectHelper.sendPostDetailChangeEvent(mPropertyNearbyhelpDetail);
                        } else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), api.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), R.string.property_cancle_praise_fail);
                    }
                    break;
                // On success it raises the comment count and shows its label, hides the keyboard
                // clearing the text, fills the new reply's author from the current user, attaches
                // any chosen sticker locally and resets the emoji state, then puts the reply at
                // the top of the list.
                case 10002010: //评论活码
                    httpReturnData = (HttpReturnData) msg.obj;
                    hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        PropertyNearbyhepDetailReplyRootPost replyRootPost = (PropertyNearbyhepDetailReplyRootPost) httpReturnData.getObg();
                        if (replyRootPost.isResult()) {
                            mPropertyNearbyhelpDetail.setCommentcount(mPropertyNearbyhelpDetail.getCommentcount() + 1);
                            tvComment.setText(mContext.getString(R.string.my_reply_comm_num,mPropertyNearbyhelpDetail.getCommentcount()));
                            if (tvComment.getVisibility() != View.VISIBLE){
                                tvComment.setVisibility(View.VISIBLE);
                            }
                            hideSoftInput(true);
                            NearbyhelpReply mNearbyhelpReply = replyRootPost.getData();
                            mNearbyhelpReply.setNickname(NeighborApplication.getInstance().getUser_2().getNickname());
                            mNearbyhelpReply.setHeadimgurl(NeighborApplication.getInstance().getUser_2().getIcon());
                            if (selectedEmotionId != 0){
                                List<Sticker> stickers = new ArrayList<>();
                                Sticker sticker = new Sticker();
                                sticker.setIndex(0);
                                sticker.setName(StringUtil.getEmotionStringById(selectedEmotionId));
                                stickers.add(sticker);
                                mNearbyhelpReply.setStickers(stickers);
                                selectedEmotionId = 0;
                                emotion_btn.setImageResource(R.drawable.ic_send_emoji);
                                selected_emotion_layout.setVisibility(View.GONE);
                            }
                            // Inserted at index 0 so the user's own reply appears first without a
                            // reload.
                            mList.add(0, mNearbyhelpReply);
                            mAdapter.notifyDataSetChanged();
                            //最新发布的也要刷新
                            PhraiseOrCollectHelper.sendPostDetailChangeEvent(mPropertyNearbyhelpDetail);
                            if (isHasTopic){ //有话题入口
                                UBC.trackUserEvent(MyReplyDetailActivity.this,"community_topic_comment","result","success");
                            }else {
                                UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_post_comment","result","success");
                            }
                        } else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), replyRootPost.getMessage());
                            if (isHasTopic){ //有话题入口
                                UBC.trackUserEvent(MyReplyDetailActivity.this,"community_topic_comment","result","failure");
                            }else {
                                UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_post_comment","result","failure");
                            }
                        }
                    } else {
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), R.string.neighborhood_reply_fail);
                        if (isHasTopic){ //有话题入口
                            UBC.trackUserEvent(MyReplyDetailActivity.this,"community_topic_comment","result","failure");
                        }else {
                            UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_post_comment","result","failure");
                        }
                    }
                    break;
                // Adds one to the collection count and sets the flag, then redraws and notifies as
                // the like case does.
                case 10002016: //添加收藏
                    httpReturnData = (HttpReturnData) msg.obj;
                    hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        PropertyBaseBean responseDetails = (PropertyBaseBean) httpReturnData.getObg();
                        if (responseDetails.isResult()) {
                            mPropertyNearbyhelpDetail.setCollectioncount(mPropertyNearbyhelpDetail.getCollectioncount() + 1);
                            mPropertyNearbyhelpDetail.setIscollection(true);
                            setCollectionText(mPropertyNearbyhelpDetail);
                            PhraiseOrCollectHelper.sendPostDetailChangeEvent(mPropertyNearbyhelpDetail);
                            UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_post_collection","result","success");
                        }else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), responseDetails.getMessage());
                            UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_post_collection","result","failure");
                        }
                    }else {
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), R.string.neighborhood_detail_get_fail);
                        UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_post_collection","result","failure");
                    }
                    break;
                // Removes one from the collection count and clears the flag.
                case 10002017: //取消收藏
                    httpReturnData = (HttpReturnData) msg.obj;
                    hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        PropertyBaseBean responseDetails = (PropertyBaseBean) httpReturnData.getObg();
                        if (responseDetails.isResult()) {
                            mPropertyNearbyhelpDetail.setCollectioncount(mPropertyNearbyhelpDetail.getCollectioncount() - 1);
                            mPropertyNearbyhelpDetail.setIscollection(false);
                            setCollectionText(mPropertyNearbyhelpDetail);
                            PhraiseOrCollectHelper.sendPostDetailChangeEvent(mPropertyNearbyhelpDetail);
                        }else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), responseDetails.getMessage());
                        }
                    }else {
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), R.string.neighborhood_detail_get_fail);
                    }
                    break;
                case 125: //图片上传成功
                    // The picks are cleared first so doReply's second pass finds selectMedia empty
                    // and sends the reply instead of uploading again.
                    toggleImageLayout(false);
                    doReply();
                    break;
                case 126: //图片上传失败
                    // The picked images stay selected, so tapping reply again retries the upload.
                    hideProgressDialog();
                    ToastUtil.showShortToast(NeighborApplication.getInstance(), "图片上传失败!");
                    break;
                // On success it leaves reply-to-comment mode and builds the child reply with the
                // current user as sender and the target comment as parent. When that comment is
                // third-level it adds the recipient too, then appends to the child list of the
                // top-level reply at mReplyInfo's position, creating the list when absent.
                case 10002018://两级回复
                    httpReturnData = (HttpReturnData) msg.obj;
                    hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        PropertyNearbyhepDetailChildReplyRootPost aReview = (PropertyNearbyhepDetailChildReplyRootPost) httpReturnData.getObg();
                        if (aReview.isResult()) {
                            isReplyToSomeone = false;
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), R.string.neighborhood_reply_success);
                            //回复某评论成功
                            int position = mReplyInfo.getPoisiton();
                            NearbyHelpChildReply reply = aReview.getData();
                            reply.setMatter(reply.getMatter());
                            reply.setFromId(Integer.valueOf(NeighborApplication.getInstance().getUserId_2()));
                            reply.setFromName(NeighborApplication.getInstance().getUser_2().getNickname());
                            reply.setpId(Integer.valueOf(mReplyInfo.getId()));

                            if (mReplyInfo.isThreeComment()){
                                reply.setToId(Integer.valueOf(mReplyInfo.getUserid()));
                                reply.setToName(mReplyInfo.getNickname());
                            }
                            if (mList.get(position).getChildcom() != null) {
                                mList.get(position).getChildcom().add(reply);
                            } else {
                                List<NearbyHelpChildReply> list = new ArrayList<>();
                                list.add(reply);
                                mList.get(position).setChildcom(list);
                            }
                            mAdapter.notifyDataSetChanged();
                            hideSoftInput(true);
                            UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_human_comment","result","success");
                            changeToInputShow();
                        } else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), aReview.getMessage());
                            UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_human_comment","result","failure");
                        }
                    } else {
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), R.string.neighborhood_reply_fail);
                        UBC.trackUserEvent(MyReplyDetailActivity.this,"post_detail_human_comment","result","failure");
                    }
                    break;
                // Posted by the reply adapter when a comment is tapped for a reply.
                case 3:
                    replyToSomebody((NearbyhelpReply) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
