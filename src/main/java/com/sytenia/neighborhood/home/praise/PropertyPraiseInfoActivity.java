/*
 * Activity showing the comment list for one organization or one staff member. It has a header with
 * comment and praise counts, pull-to-refresh paging, posting of comments, and a one-time praise.
 * onCreate reads the type and the serialized entity from the intent, then runs initView,
 * setListener and initData in that order. Each network call stops its previous thread and starts a
 * new one through JsonThreadFactory. Replies come back to mHandler keyed by message code, which
 * updates the list, clears the comment box or updates the praise counter.
 */
package com.sytenia.neighborhood.home.praise;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.home.adapter.PropertyPraiseCommentListAdapter;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.propertyPraise.OrgOrUserCommentListBean;
import com.sytenia.neighborhood.model.propertyPraise.Organization;
import com.sytenia.neighborhood.model.propertyPraise.SysUser;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：物业评价详情-评论列表
 */
public class PropertyPraiseInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private ImageView back;
    private View org_info;

    private TextView tv_tag;
    private ImageView user_icon;
    private TextView tv_username;
    private TextView tv_comment_count;
    private TextView tv_praise_count;
    private CustomPullRefreshListView customXListView;
    private View comment_layout;
    private EditText et_comment;
    private TextView tv_release;

    private CheckBox cb_isanonymity;

    private int type;//类型：1 office；其他 user
    private Organization organization;//机构
    private SysUser sysUser;//用户
    /**
     * The entity's id, sent with every list, comment and praise request together with type.
     */
    private String id = "";

    private JsonThread getCommentListThread;
    private JsonThread releaseCommentThread;
    private JsonThread praiseThread;

    private PropertyPraiseCommentListAdapter mAdapter;
    /**
     * The same list instance is shared by the adapter and the pull-refresh list view.
     */
    private List<OrgOrUserCommentListBean.OrgOrUserComment> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_praise_comment_list);
        isFirstCreate = false;
        // Defaults to 1 when absent. With type 1 the extra must be an Organization, and with any
        // other type a SysUser; otherwise the cast or getId() fails.
        type = getIntent().getIntExtra("type", 1);
        if(type == 1){
            organization = (Organization) getIntent().getSerializableExtra("OrgOrSysUser");
            id = organization.getId();
        }else{
            sysUser = (SysUser) getIntent().getSerializableExtra("OrgOrSysUser");
            id = sysUser.getId();
        }
        initView();
        setListener();
        initData();
    }

    private void initView() {
        title = findViewById(R.id.tv_all_action_bar_title);
        back = findViewById(R.id.iv_all_action_bar_back);
        org_info = findViewById(R.id.org_info);

        tv_tag = findViewById(R.id.tv_tag);
        user_icon = findViewById(R.id.user_icon);
        tv_username = findViewById(R.id.tv_username);
        tv_comment_count = findViewById(R.id.tv_comment_count);
        tv_praise_count = findViewById(R.id.tv_praise_count);
        customXListView = findViewById(R.id.customXListView);
        comment_layout = findViewById(R.id.comment_layout);
        // Users without a room in the current community cannot comment, so the input row is
        // hidden.
        if (!NeighborApplication.getInstance().isHaveRoomInCurrentCommunity()) {
            comment_layout.setVisibility(View.GONE);
        }
        et_comment = findViewById(R.id.et_comment);
        tv_release = findViewById(R.id.tv_release);
        cb_isanonymity = findViewById(R.id.cb_isanonymity);

    }

    private void setListener() {
        back.setOnClickListener(this);
        tv_praise_count.setOnClickListener(this);
        // Pull-down requests the first page with an empty lastid. Pull-up pages by passing the id
        // of the last loaded comment as the cursor. For example, with ten comments loaded, the
        // tenth's id is sent. With nothing loaded, pull-up sends no request.
        customXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getOrgorusercommentListThread("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (mList.isEmpty()) {
                    return;
                }

                getOrgorusercommentListThread(mList.get(mList.size() - 1).getId());
            }
        });
        tv_release.setOnClickListener(this);
        // The release button tracks whether the box has any text on every change, including the
        // clear done after a successful post.
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtReleaseStatus(!TextUtils.isEmpty(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void setBtReleaseStatus(boolean isWrite) {
        tv_release.setBackgroundResource(isWrite ? R.drawable.bg_btn_red : R.drawable.textview_corner_unable_gray);
        // Clearing clickable stops the release click from reaching onClick while the box is empty.
        tv_release.setClickable(isWrite);
    }

    private void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.property_praise_comment_title);
        setBtReleaseStatus(false);

        org_info.setVisibility(View.VISIBLE);
        // For type 1 the counts are concatenated to "" before formatting. The staff branch passes
        // its getters straight to the format strings. Either way, the praise view's selected state
        // mirrors ispraise, and onClick uses it to block a second praise.
        if (type == 1) {
            tv_tag.setVisibility(View.VISIBLE);
            user_icon.setImageResource(R.drawable.icon_headimg_wuye);
            tv_username.setText(organization.getName());
            tv_comment_count.setText(String.format(mContext.getString(R.string.property_praise_comment_count_hint), "" + organization.getCommentcount()));
            tv_praise_count.setText(String.format(mContext.getString(R.string.property_praise_count_hint), "" + organization.getPraisecount()));
            tv_praise_count.setSelected(organization.ispraise());
        } else {
            tv_username.setText(String.format(mContext.getString(R.string.property_praise_user_hint), sysUser.getEmployeename(), sysUser.getPostname()));
            tv_comment_count.setText(String.format(mContext.getString(R.string.property_praise_comment_count_hint), sysUser.getCommentcount()));
            tv_praise_count.setText(String.format(mContext.getString(R.string.property_praise_count_hint), sysUser.getPraisecount()));
            tv_praise_count.setSelected(sysUser.ispraise());
        }

        // The adapter must be attached before startRefresh so the first page has a list to fill.
        initListData();
        customXListView.startRefresh();
    }


    private void getOrgorusercommentListThread(String lastid) {
        stopHttpThread(getCommentListThread);
        getCommentListThread = JsonThreadFactory.getOrgorusercommentlist(getRequestQueue(), mHandler, id, lastid, type);
        startHttpThread(getCommentListThread);
    }

    private void releaseComment(String namefrom, String content, boolean isanonymity) {
        showProgressDialog();
        stopHttpThread(releaseCommentThread);
        releaseCommentThread = JsonThreadFactory.releaseComment(getRequestQueue(), mHandler, id, type, namefrom, content, isanonymity);
        startHttpThread(releaseCommentThread);
    }

    /**
     * Visitors get a permission toast and no request is made. Otherwise a progress dialog is shown
     * until the reply is handled.
     */
    private void praiseThread() {
        if (NeighborApplication.getInstance().isVisitor()) {
            ToastUtil.showLongToast(this, R.string.visitor_no_permission);
            return;
        }
        showProgressDialog();
        stopHttpThread(praiseThread);
        praiseThread = JsonThreadFactory.praise(getRequestQueue(), mHandler, id, type);
        startHttpThread(praiseThread);
    }


    private void initListData() {
        mAdapter = new PropertyPraiseCommentListAdapter(this, mList);
        customXListView.setAdapter(mAdapter, mList);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10004002:
                    hideProgressDialog();
                    HttpReturnData response12 = (HttpReturnData) msg.obj;
                    boolean fail12 = true;
                    // fail12 stays true unless the transport succeeded and the bean's result flag
                    // is set.
                    if (response12.isSuccess()) {
                        OrgOrUserCommentListBean orgOrUserCommentListBean = (OrgOrUserCommentListBean) response12.getObg();
                        if (orgOrUserCommentListBean.isResult()) {
                            fail12 = false;
                            List<OrgOrUserCommentListBean.OrgOrUserComment> comments = orgOrUserCommentListBean.getData();
                            customXListView.upData(true, comments);
                            // Pull-up is enabled only when the page returned at least 10 items.
                            // For example, a page of 7 comments turns further loading off.
                            customXListView.setPullLoadEnable(comments != null && comments.size() >= 10);
                        }
                    }
                    if (fail12) {
                        customXListView.upData(false);
                    }
                    break;
                case 10004003:
                    hideProgressDialog();
                    HttpReturnData response = (HttpReturnData) msg.obj;
                    boolean fail = true;
                    if (response.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean) response.getObg();
                        if (propertyBaseBean.isResult()) {
                            fail = false;
                            // Clearing the text also resets the release button through the text
                            // watcher. The list is then refreshed from its first page so the new
                            // comment appears.
                            et_comment.setText("");
                            customXListView.startRefresh();
                            ToastUtil.showShortToast(PropertyPraiseInfoActivity.this, R.string.property_praise_release_comment_success);
                        }
                    }
                    if (fail) {
                        ToastUtil.showShortToast(PropertyPraiseInfoActivity.this, R.string.property_praise_release_comment_fail);
                    }
                    break;
                case 10004004:
                    hideProgressDialog();
                    HttpReturnData response2 = (HttpReturnData) msg.obj;
                    boolean fail2 = true;
                    if (response2.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean) response2.getObg();
                        if (propertyBaseBean.isResult()) {
                            fail2 = false;
                            try {
                                int praisecount;
                                // The new count is the stored model count plus one, parsed from
                                // its string form; for example "12" shows 13. The model is not
                                // updated, but the selected state then prevents another praise. A
                                // parse error is only logged, leaving the text and selection
                                // unchanged without a toast.
                                if (type == 1) {
                                    praisecount = Integer.valueOf(organization.getPraisecount()) + 1;
                                } else {
                                    praisecount = Integer.valueOf(sysUser.getPraisecount()) + 1;
                                }
                                tv_praise_count.setText(String.format(mContext.getString(R.string.property_praise_count_hint), praisecount + ""));
                                tv_praise_count.setSelected(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    if (fail2) {
                        ToastUtil.showShortToast(PropertyPraiseInfoActivity.this, R.string.property_praise_fail);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Runs for every click, so the keyboard is dismissed before navigating, praising or
        // posting.
        hideKeyboard(tv_release);
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                this.finish();
                break;
            case R.id.tv_praise_count:
                // A selected praise view means this user already praised, so no request is sent.
                if (!tv_praise_count.isSelected()) {
                    praiseThread();
                }
                break;
            case R.id.tv_release:
                if (!checkComment()) {
                    return;
                }
                // The comment is posted under the current user's nickname, with the anonymity
                // checkbox state passed alongside.
                releaseComment(NeighborApplication.getInstance().getUser_2().getNickname(), et_comment.getText().toString(), cb_isanonymity.isChecked());
                break;
        }
    }

    private boolean checkComment() {
        // An empty box shows a toast and blocks the post.
        if (TextUtils.isEmpty(et_comment.getText().toString())) {
            ToastUtil.showShortToast(this, R.string.property_praise_release_comment_null);
            return false;
        } else {
            return true;
        }
    }

}
