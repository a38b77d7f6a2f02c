/*
 * Shows a list of community topics fetched from the server, and returns the tapped one to other
 * screens by posting a ChooseTopicBean on EventBus before closing. Fetching is started through the
 * LoadingView's listener, and the reply reaches TopicHandler, which fills the shared data list and
 * reports the outcome back to the LoadingView. The adapter is attached to the ListView only once a
 * non-empty reply arrives.
 */
package com.sytenia.neighborhood.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.community.adapter.CommSelectionAdapter;
import com.sytenia.neighborhood.community.model.ChooseTopicBean;
import com.sytenia.neighborhood.community.model.TopicBean;
import com.sytenia.neighborhood.community.model.TopicListBean;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicSeleActivity extends BaseActivity implements View.OnClickListener{
	private RelativeLayout mBackRl;
	private TextView mTitleTv;
	private ListView mListview;
	private LoadingView mLoadview;
	/**
	 * Handler for the topic-list reply, holding the activity through StaticHandler.
	 */
	private TopicHandler mHandler;
	
	private CommSelectionAdapter mAdapter;
	private JsonThread mTopicThread;
	/**
	 * Backing list for mAdapter, also read by the item click listener to build the chosen topic.
	 */
	private List<TopicListBean> data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comm_selection);
		initView();
		// initEvent must come before initData, so the loading listener is registered before
		// loading() is called.
		initEvent();
		initData();
	}
	/**
	 * 初始化布局文件
	 */
	private void initView() {
		mBackRl = (RelativeLayout) findViewById(R.id.rl_back);
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mListview = (ListView) findViewById(R.id.listview);
		mLoadview = (LoadingView) findViewById(R.id.loadingview);
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		mTitleTv.setText("选择话题");
		mHandler = new TopicHandler(this);
		data=new ArrayList<>();
		mAdapter=new CommSelectionAdapter(this, data);
		mLoadview.loading();
	}
	/**
	 * 初始化事件
	 */
	private void initEvent() {
		mBackRl.setOnClickListener(this);
		mLoadview.setOnLoadingListener(new LoadingView.OnLoadingListener() {
			@Override
			public void onLoading() {
				// Each call asks the loading view's listener path for a fresh topic list.
				getTopicList();
			}
		});
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				UBC.trackUserEvent(TopicSeleActivity.this,"community_post_topic");
				ChooseTopicBean chooseTopicBean=new ChooseTopicBean();
				// data and the adapter share one list, so the clicked position indexes the same
				// entries the list shows.
				chooseTopicBean.setId(data.get(position).getId());
				chooseTopicBean.setName(data.get(position).getName());
				// Other screens get the choice as an EventBus event, not as an activity result.
				EventBus.getDefault().post(chooseTopicBean);
				finish();
			}
		});
	}
	
	/**
	 * 打开界面
	 */
	public static void startActivity(Activity activity) {
		Intent intent = new Intent(activity, TopicSeleActivity.class);
		StaticMethod.startActivity(activity, intent);
	}
	/**
	 * Handles only code 1000700; every failure path calls complete(false) so the loading view
	 * leaves its loading state.
	 */
	private static class TopicHandler extends StaticHandler<TopicSeleActivity> {
		public TopicHandler(TopicSeleActivity activity) {
			super(activity);
		}
		@Override
		protected void handleMessage(Message msg, TopicSeleActivity activity) {
			switch (msg.what) {
				case 1000700:
					TopicBean bean ;
					HttpReturnData input = (HttpReturnData) msg.obj;
					if(input.isSuccess()){
						bean = (TopicBean) input.getObg();
						if(bean.isResult()){
							// Marks loading complete before checking for data, so an empty result
							// then overrides it with the "暂无数据" state.
							activity.mLoadview.complete(true);
							List<TopicListBean> data = bean.getData();
							if(data != null && data.size() > 0){
								activity.mListview.setVisibility(View.VISIBLE);
								activity.data.addAll(data);
								// Appends rather than replaces, so a second successful load adds
								// its topics after the existing ones.
								activity.mListview.setAdapter(activity.mAdapter);
								activity.mAdapter.notifyDataSetChanged();
							}else{
								activity.mLoadview.complete(false,"暂无数据");
							}
						}else{
							activity.mLoadview.complete(false);
						}
					}else{
						activity.mLoadview.complete(false);
					}
					break;
				default:
					break;
			}
		}
	}
	/**
	 * 获取话题列表
	 */
	private void getTopicList(){
		// Hands any previous topic request to stopHttpThread before starting a new one for the
		// current organization id.
		stopHttpThread(mTopicThread);
		mTopicThread = JsonThreadFactory.getTopicList(getRequestQueue(),mHandler, NeighborApplication.getInstance().getOrgid());
		startHttpThread(mTopicThread);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_back:
				finish();
				break;

			default:
				break;
		}
	}
}
