/*
 * Lists paid property orders in a paged pull-to-refresh list and opens a detail screen for a
 * tapped row. payList sends a page request through JsonThread. The response comes back to
 * mHandler, which replaces or appends rows depending on mIsLoadMore, turns load-more on only for
 * full pages, and moves page back one step when a load-more request fails. A DataSetObserver on
 * the adapter switches the loading view between content and the "no data" state. After the first
 * successful load, onResume reloads from page 1.
 */
package com.sytenia.neighborhood.home.bill;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.home.bill.adapter.PayListAdapter;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.bill.PayRecordBean;
import com.sytenia.neighborhood.model.bill.PayRecordItem;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.sytenia.neighborhood.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecordActivity extends BaseActivity implements View.OnClickListener {
	private View btn_back;
	private TextView title;
	private CustomPullRefreshListView payment_record_list;
	private LoadingView loading;

	private PayListAdapter mPayListAdapter;
	/**
	 * Mode of the latest request, set in payList and read when the response arrives: true appends,
	 * false replaces.
	 */
	private boolean mIsLoadMore = false;
	/**
	 * Stays true until the first successful response, so the history result is tracked once on
	 * success and on every failure before it. onResume also uses it to skip reloading before that
	 * first success.
	 */
	private boolean mIsFirstLoad = true;

	private int mPageSize = 10;
	/**
	 * 1-based page index sent as pageIndex; pull-down resets it to 1 and pull-up increments it
	 * before the request.
	 */
	private int page = 1;

	JsonThread mPayedListThread;
	/**
	 * Created on the main thread during activity construction, so responses are handled on the UI
	 * thread, where the adapter and views may be touched.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			hideProgressDialog();
			HttpReturnData httpRet = (HttpReturnData) msg.obj;
			// response of the payed order list request
			if (msg.what == 10004103) {
				if (httpRet.isSuccess()) {
					PayRecordBean responseData = (PayRecordBean) httpRet.getObg();
					// A response only counts as data when both the HTTP result and the bean's own
					// result flag are successful; anything else falls through to the failure
					// handling below.
					if (responseData.isResult()) {
						List<PayRecordItem> list = responseData.getData();
						if (!mIsLoadMore) {
							mPayListAdapter.setList(list);
							payment_record_list.setAdapter(mPayListAdapter, mPayListAdapter.getList());
							if (mIsFirstLoad){
								UBC.trackUserEvent(PaymentRecordActivity.this, "property_bill_app_payment_history", "result", "success");
							}
						} else {
							mPayListAdapter.addList(list);
						}
						mPayListAdapter.notifyDataSetChanged();
						payment_record_list.upData(true, false, null);
						// A full page suggests there may be more. With mPageSize 10, 10 rows
						// enable load-more and 7 rows disable it.
						payment_record_list.setPullLoadEnable(list != null && list.size() >= mPageSize);
						mIsFirstLoad = false;
						return;
					}
				}
				// Undoes the increment from onPullUpToRefresh: a failed request for page 2 sets
				// page back to 1, so the next pull-up asks for page 2 again.
				if (mIsLoadMore && page > 1) {
					page--;
				}
				// When rows are already shown, a failure keeps the list and only ends the refresh;
				// with no rows, the loading view shows the failure text.
				if (mPayListAdapter.getCount() > 0) {
					payment_record_list.upData(false, false, null);
				} else {
					loading.complete(false, R.string.property_fail_loading);
				}

				if (mIsFirstLoad){
					UBC.trackUserEvent(PaymentRecordActivity.this, "property_bill_app_payment_history", "result", "failure");
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_activity_bill_payment_record);

		initView();
		setListener();
		loading.loading();
	}

	private void initView() {
		btn_back = findViewById(R.id.btn_back);
		title = (TextView) findViewById(R.id.tv_title);
		payment_record_list = (CustomPullRefreshListView) findViewById(R.id.payment_record_list);

		loading = (LoadingView) findViewById(R.id.loading);

		title.setText(R.string.property_payment_record);
		payment_record_list.setPullLoadEnable(true);
		payment_record_list.cancleMarginTop();
		payment_record_list.setDividerHeight(0);
		payment_record_list.setListViewBGColor(getResources().getColor(com.chinaums.pppay.R.color.transparent));
		payment_record_list.setGetDataFailHintText(R.string.round_fail_loading);
		mPayListAdapter = new PayListAdapter(this);
		// The adapter starts with an empty list until the first response arrives.
		payment_record_list.setAdapter(mPayListAdapter, getList());
		payment_record_list.upData(true, false, null);
	}

	private List<PayRecordItem> getList() {
		List<PayRecordItem> list = new ArrayList<>();
		return list;
	}

	private void setListener() {

		btn_back.setOnClickListener(this);
		// Runs after each notifyDataSetChanged, so an empty result shows property_no_data and a
		// non-empty one shows the list.
		mPayListAdapter.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				if (mPayListAdapter.getCount() > 0) {
					loading.complete(true);
				} else {
					loading.complete(false, R.string.property_no_data);
				}

			}
		});

		payment_record_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Shifts the position down by one, so list position 1 maps to adapter item 0.
				PayRecordItem item = (PayRecordItem) mPayListAdapter.getItem(position - 1);
				PaymentRecordDetailActivity.start(PaymentRecordActivity.this, item);
			}
		});

		payment_record_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<View>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<View> refreshView) {
				page = 1;
				payList(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<View> refreshView) {
				// The page is raised before the request; the handler lowers it again if the
				// request fails.
				page++;
				payList(true);
			}
		});

		loading.setOnLoadingListener(new LoadingView.OnLoadingListener() {
			@Override
			public void onLoading() {
				payList(false);
			}
		});
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.btn_back) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skipped until the first successful load; after that, each return to this screen reloads
		// page 1.
		if (!mIsFirstLoad) {
			page = 1;
			payList(false);
		}
	}

	private void payList(boolean isLoadMore) {
		mIsLoadMore = isLoadMore;
		// Any earlier request thread goes to stopHttpThread before the field is replaced with the
		// new one.
		stopHttpThread(mPayedListThread);
		List<Bean> beans = new ArrayList<Bean>();
		beans.add(new Bean("pageIndex", String.valueOf(page)));
		beans.add(new Bean("pageSize", String.valueOf(mPageSize)));
		mPayedListThread = new JsonThread(
				getRequestQueue(),
				beans, PropertyParams.getPropertyHeaderParamsList(),
				mHandler,
				HttpConstants.HttpInterfaceType.FLAG_ORDER_PAYED_LIST);
		startHttpThread(mPayedListThread);

	}

}
