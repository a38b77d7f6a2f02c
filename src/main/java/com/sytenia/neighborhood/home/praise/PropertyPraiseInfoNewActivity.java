/*
 * Shows the praise details for one evaluated person or organisation: a list header with avatar,
 * name, group, praise count, average score, star rating and top tags, above a pull-to-refresh list
 * of evaluations. onCreate copies the intent extras into fields, builds the views and starts a
 * refresh, and every refresh goes through getPropertyPraiseDetail. Each response arrives in the
 * static handler, which refills the header and passes the entries to the list view. Pulling down
 * requests with an empty id, and pulling up requests with the id of the last loaded entry. The
 * praise button opens an evaluation dialog, and a PropertyPraiseInfoDetailZanUpdateEvent then
 * disables the button, bumps the shown count and reloads.
 */
package com.sytenia.neighborhood.home.praise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.event.PropertyPraiseInfoDetailZanUpdateEvent;
import com.sytenia.neighborhood.home.adapter.PropertyPraiseInfoAdapter;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseEvaluationList;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseInfo;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseInfoData;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.sytenia.neighborhood.view.RatingBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the dialog's CloseKeybordInterface, so it can be passed straight to the evaluation
 * dialog's constructor in onClick.
 */
public class PropertyPraiseInfoNewActivity extends BaseFragmentActivity implements View.OnClickListener, PropertyPraiseEvaluationFragmentDialog.CloseKeybordInterface {

    private RelativeLayout mRlBack;

    private TextView mTvTitle;

    private CustomPullRefreshListView mPullToRefreshListView;

    private PropertyPraiseInfoAdapter mAdapter;

    private Button mBtZan;

    /**
     * The same instance is handed to the adapter and to the list view, and onPullUpToRefresh reads
     * its last entry's id as the paging cursor.
     */
    private List<PropertyPraiseEvaluationList> mList = new ArrayList<>();

    /**
     * 列表头view里的控件
     */
    private ImageView mHeadViewImg;

    private TextView mHeadViewName;
    private TextView mHeadViewType;
    private RatingBar mHeadViewRatingBar;

    private TextView mHeadViewZan;
    private TextView mHeadViewScore;
    private TagFlowLayout mHeadViewTagFlowlayout;


    /**
     * 打开类型，33、44 时加载对应占位图的头像
     */
    private int mOpenType;

    /**
     * 被评价的组织 id
     */
    private int mGroupId;

    /**
     * 被评价的人 id
     */
    private String mUserId;

    /**
     * 被评价的组织id
     */
    private String mOid;

    /**
     * 被评价的头像url
     */
    private String mHeadImageUrl;

    /**
     * 被评价的人名字
     */
    private String mUserName;

    /**
     * 被评价的组织名字
     */
    private String mGroupName;

    /**
     * 业主是否可以进行评级
     */
    private boolean mIsComment;

    /**
     * 赞量
     */
    private int mCommentCount;

    /**
     * Only the most recent detail request is kept here; getPropertyPraiseDetail stops the old one
     * before replacing it.
     */
    private JsonThread getPropertyPraiseDetailThread;

    /**
     * Created in initData before the first refresh, because every detail request is given this
     * handler for its reply.
     */
    private PropertyPraiseInfoHandler propertyPraiseInfoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without that, the bus would keep calling
        // updateZanEvent on a destroyed activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_property_praise_info);

        Intent intent = this.getIntent();
        // Missing extras fall back to defaults: openType 0 matches neither 33 nor 44, so no avatar
        // is loaded; praiseCount 0 shows "0 赞"; isComment false leaves the button disabled.
        this.mOpenType = intent.getIntExtra("openType", 0);
        this.mGroupId = intent.getIntExtra("groupId", 0);
        this.mUserId = intent.getStringExtra("userId");
        this.mOid = intent.getStringExtra("oid");
        this.mHeadImageUrl = intent.getStringExtra("headImage");
        this.mUserName = intent.getStringExtra("userName");
        this.mGroupName = intent.getStringExtra("groupName");
        this.mCommentCount = intent.getIntExtra("praiseCount", 0);
        this.mIsComment = intent.getBooleanExtra("isComment", false);

        // Extras must be read first, since initView uses mIsComment and initData uses the names,
        // URL and count; initData also needs the views from initView.
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mPullToRefreshListView = (CustomPullRefreshListView) findViewById(R.id.pullToRefreshListView);
        mBtZan = (Button) findViewById(R.id.bt_zan);
        mBtZan.setOnClickListener(this);

        // When evaluating is allowed, the button is enabled with white text. Otherwise it shows
        // the already-praised text in the accent colour and is disabled, so onClick never sees
        // bt_zan.
        if (mIsComment) {
            mBtZan.setTextColor(this.getResources().getColor(com.just.agentweb.R.color.white));
            mBtZan.setText(R.string.property_praise_zan_to_him);
            mBtZan.setEnabled(true);
        } else {
            mBtZan.setTextColor(this.getResources().getColor(R.color.color_fe9880));
            mBtZan.setText(R.string.property_praise_zaned_you);
            mBtZan.setEnabled(false);
        }
    }

    private void initEvent() {
        mRlBack.setOnClickListener(this);

        mPullToRefreshListView.setDividerHeight(0);

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // An empty lastId requests the first page.
                getPropertyPraiseDetail("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

                // With nothing loaded there is no last id to page from, so no request is sent.
                if (mList.isEmpty()) {
                    return;
                }
                // 滑动到底部获取更多数据，需要最后一项的id
                getPropertyPraiseDetail(mList.get(mList.size() - 1).getId());
            }
        });
    }

    private void initData() {
        propertyPraiseInfoHandler = new PropertyPraiseInfoHandler(this);
        mTvTitle.setText(R.string.property_praise_zan_detail);
        //添加ListView头view
        View headView = LayoutInflater.from(this).inflate(R.layout.item_property_praise_info_head, null);
        // Must run before the setText calls below and before any response, since it assigns all
        // the header fields they use.
        initHeadView(headView);

        // The header is added before the adapter is set, because ListView on older Android
        // versions rejects addHeaderView after setAdapter.
        mPullToRefreshListView.getmXListView().getRefreshableView().addHeaderView(headView);
        mAdapter = new PropertyPraiseInfoAdapter(this);
        mAdapter.setPropertyPraiseEvaluationList(mList);
        mPullToRefreshListView.setAdapter(mAdapter, mList);

        // Only types 33 and 44 load the avatar, each with its own placeholder; any other type
        // leaves the image as the layout defines it.
        if (mOpenType == 33) {
            Glide.with(this).load(mHeadImageUrl).placeholder(R.drawable.zssh_logo).circleCrop().into(mHeadViewImg);
        } else if (mOpenType == 44) {
            Glide.with(this).load(mHeadImageUrl).placeholder(R.drawable.icon_headimg_yuangong60).circleCrop().into(mHeadViewImg);
        }

        mHeadViewName.setText(mUserName);
        mHeadViewType.setText(mGroupName);
        // The count comes from the intent, not the server; for example praiseCount 7 shows "7 赞".
        mHeadViewZan.setText(mCommentCount + " 赞");

        //请求数据
        mPullToRefreshListView.startRefresh();
    }

    /**
     * 初始化列表中的头view
     * 物业评分\名字\评论的组织\赞量\评论内容标签
     */
    private void initHeadView(View head) {
        mHeadViewImg = (ImageView) head.findViewById(R.id.iv_head_head);
        mHeadViewName = (TextView) head.findViewById(R.id.tv_head_name);
        mHeadViewType = (TextView) head.findViewById(R.id.tv_head_type);
        mHeadViewRatingBar = (RatingBar) head.findViewById(R.id.rb_head_ratingBar);
        mHeadViewZan = (TextView) head.findViewById(R.id.tv_head_zan);
        mHeadViewScore = (TextView) head.findViewById(R.id.tv_head_score);
        mHeadViewTagFlowlayout = (TagFlowLayout) head.findViewById(R.id.tf_head_tag_flowlayout);
        // The stars only display the average and do not take input.
        mHeadViewRatingBar.setClickable(false);
    }

    /**
     * 由网络请求到的数据初始化页面头view
     */
    private void initHeadViewData(PropertyPraiseInfoData data) {
        // When the server sends no average, the score text and stars keep whatever they showed
        // before. With 3.8, the text is formatted by DataUtil and the stars are set to 3, because
        // the cast truncates.
        if (data.getAvg() != null) {
            double levelavg = data.getAvg().getLevelavg();
            mHeadViewScore.setText(DataUtil.doubleFormat1(levelavg));
            mHeadViewRatingBar.setStar((int) levelavg);
        }

        List<String> keys = new ArrayList<>();
        List<PropertyPraiseInfoData.Ranking> rankings = data.getRankingMap();
        // Keeps the first four keys, plus the fifth only when its value equals the fourth's. For
        // example, values 9,7,5,3,3,2 give five tags and 9,7,5,3,2 give four. Lists of four or
        // fewer are shown whole.
        if (rankings != null && rankings.size() != 0) {
            if (rankings.size() > 4) {
                keys.add(rankings.get(0).getKey());
                keys.add(rankings.get(1).getKey());
                keys.add(rankings.get(2).getKey());
                keys.add(rankings.get(3).getKey());
                if (rankings.get(3).getValue() == rankings.get(4).getValue()) {
                    keys.add(rankings.get(4).getKey());
                }
            } else {
                for (PropertyPraiseInfoData.Ranking ranking : rankings) {
                    keys.add(ranking.getKey());
                }
            }
        }

        mHeadViewTagFlowlayout.setClickable(false);
        // A fresh adapter replaces the previous tags on every response; an empty key list leaves
        // the layout empty.
        mHeadViewTagFlowlayout.setAdapter(new TagAdapter<String>(keys) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated from its own layout and made non-clickable, matching the
                // non-clickable layout.
                TextView tv = (TextView) View.inflate(PropertyPraiseInfoNewActivity.this,
                        R.layout.property_praise_tag_tv, null);
                tv.setClickable(false);
                tv.setText(s);
                return tv;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bt_zan:
                // Visitors get a toast and no dialog.
                if (NeighborApplication.getInstance().isVisitor()) {
                    ToastUtil.showLongToast(this, R.string.visitor_no_permission);
                    return;
                }
                PropertyPraiseEvaluationFragmentDialog evaluationDialog = new PropertyPraiseEvaluationFragmentDialog(this);
                // Passes the same identity extras this activity received, without praiseCount and
                // isComment.
                Bundle args = new Bundle();
                args.putInt("openType", mOpenType);
                args.putInt("groupId", mGroupId);
                args.putString("userId", mUserId);
                args.putString("oid", mOid);
                args.putString("headImage", mHeadImageUrl);
                args.putString("userName", mUserName);
                args.putString("groupName", mGroupName);
                evaluationDialog.setArguments(args);
                evaluationDialog.show(getSupportFragmentManager(), "infoDialog");
        }
    }

    private void getPropertyPraiseDetail(String lastId) {
        // Any earlier detail request is stopped first, so a pull-down and a pull-up never both
        // stay tracked.
        stopHttpThread(getPropertyPraiseDetailThread);
        // lastId is the paging cursor, mOid and mOpenType select whose evaluations are loaded, and
        // the reply is posted to propertyPraiseInfoHandler.
        getPropertyPraiseDetailThread = JsonThreadFactory.getPropertyPraiseDetail(getRequestQueue(),
                propertyPraiseInfoHandler, lastId, mOid, mOpenType);
        startHttpThread(getPropertyPraiseDetailThread);
    }

    /**
     * 延迟隐藏软键盘
     */
    @Override
    public void closeKeybord() {
        // Hides the keyboard 100 ms later on this thread's looper. If the window has no decor view
        // yet, nothing happens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 隐藏软键盘
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 100);

    }

    /**
     * 事件回调：更新评论成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateZanEvent(PropertyPraiseInfoDetailZanUpdateEvent updateEvent) {
        // Puts the button into the same disabled, already-praised state as initView's else branch.
        mBtZan.setTextColor(this.getResources().getColor(R.color.color_fe9880));
        mBtZan.setText(R.string.property_praise_zaned_you);
        mBtZan.setEnabled(false);

        // mCommentCount itself is not changed, so the text is always the intent value plus one; 7
        // becomes "8 赞".
        mHeadViewZan.setText(mCommentCount + 1 + " 赞");
        // Reloads from the first page so the new evaluation appears.
        mPullToRefreshListView.startRefresh();
    }

    /**
     * 静态内部Handler
     */
    private static class PropertyPraiseInfoHandler extends StaticHandler<PropertyPraiseInfoNewActivity> {

        public PropertyPraiseInfoHandler(PropertyPraiseInfoNewActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, PropertyPraiseInfoNewActivity activity) {

            switch (msg.what) {
                // The header is refilled on every successful page, including pull-up pages.
                case 10004008:
                    HttpReturnData infoReturnData = (HttpReturnData) msg.obj;
                    if (infoReturnData.isSuccess()) {
                        PropertyPraiseInfo propertyPraiseInfo = (PropertyPraiseInfo) infoReturnData.getObg();

                        if (propertyPraiseInfo.isResult() && propertyPraiseInfo.getData() != null) {

                            //设置列表头部数据
                            activity.initHeadViewData(propertyPraiseInfo.getData());

                            List<PropertyPraiseEvaluationList> praiseEvaluationLists = propertyPraiseInfo.getData().getReplyList();
                            // A null or empty reply list shows the list view's no-data header
                            // instead of passing entries.
                            if (praiseEvaluationLists == null || praiseEvaluationLists.size() == 0) {
                                activity.mPullToRefreshListView.showHeadViewForNoData();
                            } else {
                                activity.mPullToRefreshListView.upData(true, praiseEvaluationLists);
                            }
                            // 是否可以加载更多，true为可以，false为不可以
                            boolean isCanLoadMore = (praiseEvaluationLists != null)
                                    && (praiseEvaluationLists.size() >= 10);
                            activity.mPullToRefreshListView.setPullLoadEnable(isCanLoadMore);

                        } else {
                            // A false result or missing data is reported to the list view as a
                            // failed load, the same as a failed request below.
                            activity.mPullToRefreshListView.upData(false);
                        }
                    } else {
                        activity.mPullToRefreshListView.upData(false);
                    }
                default:
                    break;
            }

        }
    }

}
