/*
 * Shows the feedback categories fetched from the server and routes a tap to the matching screen.
 * onCreate creates the handler, initEvent registers the listeners, and initData then calls
 * loading.loading(). The LoadingView listener runs getAdviceFeedbackList, whose reply arrives in
 * MyHandler. MyHandler either fills the list through updateView or puts the LoadingView into a
 * failed or no-data state. Tapping the category with id 9 sends residents to the repair screen;
 * any other category opens AdviceFeedbackActvity with its id and title, and the header's right
 * text opens the user's own feedback.
 */
package com.sytenia.neighborhood.myself.advicefeedback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.home.repair.AdviceRepairActivity;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.advicefeedback.AdviceFeedback;
import com.sytenia.neighborhood.model.advicefeedback.AdviceFeedbackBean;
import com.sytenia.neighborhood.myself.adapter.AdviceFeedbackListAdapter;
import com.sytenia.neighborhood.utils.DialogUtils;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/* 意见反馈页面
 */
public class AdviceFeedbackListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView rl_back;
    private TextView tv_title;
    private TextView tvRight;
    private ListView lv;
    private LoadingView loading;

    private AdviceFeedbackListAdapter mAdapter;
    /**
     * This list instance is never replaced: updateView refills it in place, so the adapter and
     * onItemClick always index the same data.
     */
    private List<AdviceFeedback> adviceFeedbackList = new ArrayList<>();
    /**
     * Kept so that getAdviceFeedbackList can stop the previous request before it starts a new one.
     */
    JsonThread mGetAdviceFeedbackListThread;
    private MyHandler mHandler;

    /**
     * Two overloads, one per caller type; both build the same explicit Intent and start it through
     * StaticMethod.
     */
    public static void start(FragmentActivity context) {
        Intent intent = new Intent(context, AdviceFeedbackListActivity.class);
        StaticMethod.startActivity(context, intent);
    }

    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, AdviceFeedbackListActivity.class);
        StaticMethod.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_feedback_list);
        // The handler is created before initEvent and initData, because replies to the request
        // started from the loading listener are posted to it.
        mHandler = new MyHandler(this);
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        rl_back.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.advice_feedback_title);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.advice_feedback_my);
        tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_F9482A));

        // This runs after initEvent, so the OnLoadingListener that issues the request is already
        // registered.
        loading.loading();
    }

    private void initEvent() {
        rl_back.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        tvRight.setOnClickListener(this);
        loading.setOnLoadingListener(new LoadingView.OnLoadingListener() {
            @Override
            public void onLoading() {
                getAdviceFeedbackList();
            }
        });
    }

    private void initView() {
        rl_back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        tv_title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        tvRight = findViewById(R.id.iv_all_action_bar_right_text);
        lv = (ListView) findViewById(R.id.lv);
        loading = (LoadingView) findViewById(R.id.loading);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            case R.id.iv_all_action_bar_right_text://我的反馈
                MyAdviceFeedbackActivity.start(AdviceFeedbackListActivity.this);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes adviceFeedbackList directly; this is valid because the adapter displays
        // that same list object.
        if (adviceFeedbackList.get(position).getId() == 9) {
            //小区投诉/报修
            if (NeighborApplication.getInstance().isCommunityResident()) {
                Intent intent = new Intent(this, AdviceRepairActivity.class);
                intent.putExtra("isUpDialog", 1);
                StaticMethod.startActivity(this, intent);
            } else {
                DialogUtils.showBindTip(this);
            }

        } else {//其它
            Intent intent = new Intent(this, AdviceFeedbackActvity.class);
            // The "typeId" and "title" extras use the same keys that
            // AdviceFeedbackActvity.onCreate reads.
            intent.putExtra("typeId", adviceFeedbackList.get(position).getId());
            intent.putExtra("title", adviceFeedbackList.get(position).getTitle());
            StaticMethod.startActivity(this, intent);
        }
    }

    /*
     * 获取意见反馈列表
     */
    public void getAdviceFeedbackList() {
        // Stopping the previous thread first means a retry from the LoadingView does not leave two
        // list requests running.
        stopHttpThread(mGetAdviceFeedbackListThread);
        mGetAdviceFeedbackListThread = JsonThreadFactory.getAdviceFeedbackList(getRequestQueue(), mHandler);
        startHttpThread(mGetAdviceFeedbackListThread);
    }

    private void updateView(List<AdviceFeedback> list) {
        // Clearing and refilling the list, rather than assigning a new one, keeps the adapter's
        // reference valid. The adapter is created on the first data load; later loads only notify
        // it of the change.
        adviceFeedbackList.clear();
        adviceFeedbackList.addAll(list);
        if (mAdapter == null) {
            mAdapter = new AdviceFeedbackListAdapter(this, adviceFeedbackList);
            lv.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Completes the LoadingView as successful only after the list has been populated.
        loading.complete(true);
    }

    private static class MyHandler extends StaticHandler<AdviceFeedbackListActivity> {

        public MyHandler(AdviceFeedbackListActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, AdviceFeedbackListActivity activity) {
            // Returns early when no activity is passed, so none of the view updates below run.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1011001:
                    HttpReturnData mHttpReturnDataUserServiceOrder = (HttpReturnData) msg.obj;
                    if (mHttpReturnDataUserServiceOrder.isSuccess()) {
                        AdviceFeedbackBean adviceFeedbackBean = (AdviceFeedbackBean) mHttpReturnDataUserServiceOrder.getObg();
                        if (adviceFeedbackBean.isResult()) {
                            // A successful reply with null or empty data is shown as a no-data
                            // state carrying the personal_no_data message, not as a failure.
                            if (adviceFeedbackBean.getData() != null && !adviceFeedbackBean.getData().isEmpty()) {
                                activity.updateView(adviceFeedbackBean.getData());
                            } else {
                                activity.loading.complete(false, activity.getString(R.string.personal_no_data));
                            }
                        } else {
                            // Both a bean-level failure and a transport failure end in the same
                            // plain failed state with no custom message.
                            activity.loading.complete(false);
                        }
                    } else {
                        activity.loading.complete(false);
                    }
                    break;
            }
        }
    }

}
