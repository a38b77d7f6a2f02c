/*
 * Shows a paged list of community activities of the kind given by flag, which is sent as
 * queryType. The host must be a BaseFragmentActivity, since its request queue, HTTP thread helpers
 * and progress dialog are reached by casting getActivity(). onResume starts a refresh, pulling
 * down reloads from the top, and pulling up sends the id of the last loaded item as lastid. The
 * reply arrives as what 1000201 and is handed to CustomPullRefreshListView.upData. Loading more is
 * enabled only when a full page came back. Tapping an item opens its details, unless its check
 * status is 3 or 4.
 */
package com.sytenia.neighborhood.myservice.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyActivitiesIntro;
import com.sytenia.neighborhood.model.property.PropertyActivitiesIntros;
import com.sytenia.neighborhood.myservice.adapter.CommunityActivitiesListAdapter;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.elmemex.mvvm.ui.community.ui.CommunityActivitiesInfoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesListFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	private CustomPullRefreshListView customXListView;
	/**
	 * This list is passed to the adapter and the list view in initData. This fragment never adds
	 * to it, so it only reads the list to size requests, find lastid and handle taps.
	 */
	private List<PropertyActivitiesIntro> mList = new ArrayList<PropertyActivitiesIntro>();
	private CommunityActivitiesListAdapter mAdapter;
	private JsonThread mGetActivitiesThread;
	private int pageSize = 10;
	private int flag = 0;

	public ActivitiesListFragment() {
		super();
	}

	/**
	 * The flag given here is also saved in onSaveInstanceState. A fragment rebuilt through the
	 * no-arg constructor gets it back in onCreate.
	 */
	public ActivitiesListFragment(int flag) {
		super();
		this.flag = flag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			flag = savedInstanceState.getInt("flag", flag);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("flag", flag);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_property_xlist, null);
		initView(view);
		setListener();
		initData();
		return view;
	}

	private void initView(View view) {
		customXListView = (CustomPullRefreshListView) view
				.findViewById(R.id.customXListView);
		customXListView.setDivider(null);
	}

	private void initData() {
		mAdapter = new CommunityActivitiesListAdapter(getActivity(), mList);
		customXListView.setAdapter(mAdapter, mList);
	}

	private void setListener() {
		customXListView.setOnItemClickListener(this);
		customXListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Reloads as many rows as are loaded, with at least 10. With 23 loaded it
						// asks for 23, and with 4 loaded it asks for 10.
						startGetActivitiesListThread(
								true,
								mList.size() != 0 && mList.size() >= 10 ? mList
										.size() : pageSize);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						startGetActivitiesListThread(false);
					}
				});
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			((BaseFragmentActivity) getActivity()).hideProgressDialog();
			switch (msg.what) {
			case 1000201: // 活动列表返回
				HttpReturnData mData = ((HttpReturnData) msg.obj);
				if (mData.isSuccess()) {
					PropertyActivitiesIntros mItems = (PropertyActivitiesIntros) mData
							.getObg();
					if (mItems.isResult()) {
						List<PropertyActivitiesIntro> data = mItems.getData();
						// Failure, a false result and any other path all fall through to
						// upData(false).
						customXListView.upData(true, data);
						// Compares with the field pageSize of 10, not the size just requested. For
						// example, 7 rows disable loading more, and 10 enable it.
						customXListView.setPullLoadEnable((data != null && data
								.size() >= pageSize) ? true : false);
						return;
					}
				}
				customXListView.upData(false);
				break;
			}
		}
	};

	/**
	 * @Description: 【获取活动列表】
	 * @param downrefresh 是否是下拉刷新
	 **/
	private void startGetActivitiesListThread(boolean downrefresh) {
		// Pull-up always asks for a page of 10.
		startGetActivitiesListThread(downrefresh, 10);
	}

	/**
	 * @Description: 【获取活动列表】
	 * @param downrefresh 是否是下拉刷新
	 **/
	private void startGetActivitiesListThread(boolean downrefresh, int pageSize) {
		((BaseFragmentActivity) getActivity()).stopHttpThread(mGetActivitiesThread);
		List<Bean> paramsList = new ArrayList<Bean>();
		// Paging on from the last row needs at least one loaded item, because get(size - 1) on an
		// empty list throws.
		if (!downrefresh) {
			paramsList.add(new Bean("lastid", mList.get(mList.size() - 1)
					.getId()));
		}
		paramsList.add(new Bean("orgid", NeighborApplication.getInstance()
				.getOrgid()));
		paramsList.add(new Bean("pageSize", pageSize + ""));
		paramsList.add(new Bean("queryType", String.valueOf(flag)));
		paramsList.add(PropertyParams.getTimetstampBean());
		mGetActivitiesThread = new JsonThread(((BaseFragmentActivity) getActivity())
				.getRequestQueue(), paramsList,
				PropertyParams.getPropertyHeaderParamsList(), mHandler,
				HttpConstants.HttpInterfaceType.FLAG_GETACTIVITYLISTFORPAGE);
		((BaseFragmentActivity) getActivity()).startHttpThread(mGetActivitiesThread);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = null;
		// The row id is used as the index into mList. Status 3 or 4 shows the info_del toast
		// instead of opening details.
		if (mList.get((int) id).getCheckstatus().getVal().equals("3")
				|| mList.get((int) id).getCheckstatus().getVal().equals("4")) {
			ToastUtil.showShortToast(getActivity(), R.string.info_del);
		} else {
			intent = new Intent(getActivity(),
					CommunityActivitiesInfoActivity.class);
			intent.putExtra("actid", mList.get((int) id).getId());
		}
		if (intent != null)
			StaticMethod.startActivity(getActivity(), intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes each time the fragment resumes, so returning from the detail screen reloads
		// the list.
		customXListView.startRefresh();
	}

}
