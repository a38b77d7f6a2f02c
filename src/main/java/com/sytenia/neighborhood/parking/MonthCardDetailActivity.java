/*
 * Shows one parking month card, with its action buttons and its paged payment history, and
 * refreshes both after a payment. The card arrives as the "monthinfo" extra; its status decides
 * which bottom buttons appear and what they open. Each history page comes from a JsonThread
 * request whose reply reaches MonthCardDetailHandler, which fills mPayHistoryList behind a blank
 * first row and then calls updateViews. When the payment screen, started with request code 160,
 * returns RESULT_OK, onActivityResult fetches the card again and reloads history from page 1.
 */
package com.sytenia.neighborhood.parking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.parking.MonthCardInfo;
import com.sytenia.neighborhood.model.parking.MonthCardInfoBean;
import com.sytenia.neighborhood.model.parking.PayHistoryInfo;
import com.sytenia.neighborhood.model.parking.PayHistoryPageBean;
import com.sytenia.neighborhood.model.parking.PayOrderHistoryListBean;
import com.sytenia.neighborhood.parking.adapter.PayHistoryAdapter;
import com.sytenia.neighborhood.utils.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 月卡详情界面
 *
 */
public class MonthCardDetailActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleTv;
	private View backBtn;

	/**
	 * Receives the replies of both JsonThread requests; the message's what value tells card-info
	 * replies from history pages.
	 */
	private MonthCardDetailHandler mHandler;

	/**
	 * 要查看的月卡基本信息
	 */
	private MonthCardInfo monthCardInfo;
	/**
	 * 第一个底部操作按钮： 续费/充值
	 */
	private Button operationBtn1;
	/**
	 * 第二个底部操作按钮： 预约退卡
	 */
	private Button operationBtn2;

	private PullToRefreshListView mHistoryListView;
	private PayHistoryAdapter mAdapter;
	private PayHistoryPageBean mHistoryPageInfo;
	/**
	 * Backing list shared with mAdapter, so changes here show after notifyDataSetChanged; element
	 * 0 is always the blank row from initHeadData.
	 */
	private List<PayHistoryInfo> mPayHistoryList;

	private JsonThread getPayHistoryThread;

	/**
	 * mPageIndex is the page being requested and is then overwritten with the server's page index;
	 * mEndPageIndex is the server's last page, and updateViews compares the two.
	 */
	private int mPageIndex;
	private int mEndPageIndex;

	/**
	 * True only while a pull-up request is in flight, so the reply is appended rather than
	 * replacing the list.
	 */
	private boolean isLoadMore;

	private JsonThread getCardInfoByPlateNumberThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monthcard_detail);
		// Must be read before initViews, since the button setup and the adapter both use the card.
		monthCardInfo = (MonthCardInfo) getIntent()
				.getSerializableExtra("monthinfo");

		initActionBar();
		initViews();

		mPageIndex = 1;
		initData();
	}

	private void initActionBar() {
		titleTv = (TextView) findViewById(R.id.tv_title);
		backBtn = findViewById(R.id.rl_back);
		titleTv.setText(R.string.parking_monthcard_detail);
		backBtn.setOnClickListener(this);
	}

	private void initViews() {
		mHandler = new MonthCardDetailHandler(this);
		operationBtn1 = (Button) findViewById(R.id.card_detail_button1);
		operationBtn2 = (Button) findViewById(R.id.card_detail_button2);
		handleOperationButtonsByCardState();

		mHistoryListView = (PullToRefreshListView) findViewById(R.id.pay_history_list);
		mHistoryListView.setDividerHeight(1);

		// Only pulling from the end is enabled, so onPullDownToRefresh below is never needed and
		// stays empty.
		mHistoryListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mHistoryListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// For example, after page 1 this requests page 2; the handler then appends its
				// orders after the rows already shown.
				isLoadMore = true;
				mPageIndex++;
				initData();
			}

		});
		initHeaderViews();
	}

	private void initHeaderViews() {
		mPayHistoryList = new ArrayList<PayHistoryInfo>();
		initHeadData();

		mAdapter = new PayHistoryAdapter(this);
		mAdapter.setMonthCardInfo(monthCardInfo);
		mAdapter.setPayHistoryData(mPayHistoryList);

		mHistoryListView.setAdapter(mAdapter);
	}

	/**
	 * Adds an empty PayHistoryInfo so the adapter's first row has no order data; the handler
	 * re-adds it on every fresh load.
	 */
	private void initHeadData() {
		PayHistoryInfo payHistoryInfo = new PayHistoryInfo();
		mPayHistoryList.add(payHistoryInfo);
	}

	private void handleOperationButtonsByCardState() {
		// Status 6 shows both buttons, 2 shows only the first, 4 hides both; any other status
		// leaves the buttons as the layout defines them.
		switch (monthCardInfo.getCardStatus()) {
		case 6:// 已过期
			operationBtn1.setText(R.string.parking_charge);
			operationBtn2.setText(R.string.parking_return_card);
			operationBtn1.setOnClickListener(payClickListener); // 充值跳至续费页
			operationBtn2.setOnClickListener(returnCardClickListener);
			break;
		case 2:// 有效
			operationBtn1.setText(R.string.parking_renewals);
			operationBtn2.setVisibility(View.INVISIBLE);
			operationBtn1.setOnClickListener(payClickListener); // 续费按钮
			break;
		case 4:// 停用
			operationBtn1.setVisibility(View.GONE);
			operationBtn2.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * 续费按钮点击监听
	 */
	private View.OnClickListener payClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext,
					MonthCardPayActivity.class);
			intent.putExtra("monthinfo", monthCardInfo);
			// Request code 160 is the one onActivityResult checks before reloading the card and
			// its history.
			StaticMethod.startActivityForResult(
					MonthCardDetailActivity.this, intent,
					160);
		}
	};

	/**
	 * 预约退卡按钮点击监听
	 */
	private View.OnClickListener returnCardClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			showAlertDialog(null, null,
					getString(R.string.monthcard_message_return));

		}
	};

	private void initData() {
		// Hands the previous history request to stopHttpThread before replacing it, so only the
		// newest request is kept in the field.
		stopHttpThread(getPayHistoryThread);
		getPayHistoryThread = JsonThreadFactory
				.createMonthCardPayHistoryThread(getRequestQueue(), mHandler,
						NeighborApplication.getInstance().getUserId_2(), "0",
						monthCardInfo.getCarid(), monthCardInfo.getId(),
						mPageIndex);
		startHttpThread(getPayHistoryThread);
	}

	/**
	 * 从服务器获取车辆的完整信息
	 */
	private void getCardInfoByPlateNumber() {
		stopHttpThread(getCardInfoByPlateNumberThread);
		getCardInfoByPlateNumberThread = JsonThreadFactory
				.createMonthCardInfoByPlateThread(getRequestQueue(), mHandler,
						NeighborApplication.getInstance().getUserId_2(),
						monthCardInfo.getCarid());
		startHttpThread(getCardInfoByPlateNumberThread);
	}

	private void updateViews() {

		// Fills the adapter's header text with the total order count and the total amount
		// formatted as yuan, both taken from the latest page reply.
		mAdapter.setPayTimesAndTotalFee(
				getString(R.string.monthcard_pay_times,
						mHistoryPageInfo.getPage().getTotalSize()),
				getString(
						R.string.money_string_with_flag,
						StringUtil.formatYuan(mHistoryPageInfo
								.getTotalAmount())));
		mAdapter.notifyDataSetChanged();

		// This is the same as mPageIndex >= mEndPageIndex. For example, page 3 of 3 disables
		// pulling until a reload after payment turns it back on.
		if ((mPageIndex == mEndPageIndex) || (mPageIndex > mEndPageIndex)) {
			mHistoryListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}


	/** 修改车辆信息时入口,跳转到申请车辆月卡停车界面 **/
	private void startModifyCardInformationActivity() {
		Intent intent = new Intent(MonthCardDetailActivity.this,
				ParkingAddApplyActivity.class);
		intent.putExtra("monthinfo", monthCardInfo);
		StaticMethod.startActivity(MonthCardDetailActivity.this, intent);
	}

	/**
	 * 自定义 handler
	 * 
	 */
	private class MonthCardDetailHandler extends
			StaticHandler<MonthCardDetailActivity> {

		public MonthCardDetailHandler(MonthCardDetailActivity activity) {
			super(activity);
		}

		@Override
		protected void handleMessage(Message msg, MonthCardDetailActivity tActivity) {
			// A message without an HttpReturnData is ignored in every case.
			HttpReturnData httpData = (HttpReturnData) msg.obj;
			if (httpData == null) {
				return;
			}
			switch (msg.what) {
			// Card-info reply: the response lists cards for the plate number, and one of them
			// replaces the current card.
			case 10070001:
				MonthCardInfoBean monthCardInfoBean = (MonthCardInfoBean) httpData
						.getObg();
				if (monthCardInfoBean.isResult()) {
					List<MonthCardInfo> monthCardInfoList = monthCardInfoBean.getData();
					if (monthCardInfoList != null) {
						for (MonthCardInfo monthCardInfo : monthCardInfoList) {
							// Takes the first card whose orgid equals the current card's; if none
							// matches, the old card stays but the views are still refreshed.
							if (monthCardInfo.getOrgid().equals(
									MonthCardDetailActivity.this.monthCardInfo.getOrgid())) {
								// 更新车辆完整信息
								MonthCardDetailActivity.this.monthCardInfo = monthCardInfo;
								break;
							}
						}
						// 重新初始化几个界面显示数据
						handleOperationButtonsByCardState();
						mAdapter.setMonthCardInfo(
								MonthCardDetailActivity.this.monthCardInfo);
						// updateViews reads mHistoryPageInfo, so it runs only once a history page
						// has arrived.
						if (mHistoryPageInfo != null) {
							updateViews();
						}

					}
				}
				break;
			case 10070002:
				PayOrderHistoryListBean payHistoryListBean = (PayOrderHistoryListBean) httpData
						.getObg();
				if (payHistoryListBean == null) {
					return;
				}
				if (payHistoryListBean.isResult()) {
					mHistoryPageInfo = payHistoryListBean.getData();
					if (null != mHistoryPageInfo) {
						mPageIndex = mHistoryPageInfo.getPage().getPageIndex();
						mEndPageIndex = mHistoryPageInfo.getPage().getEndPageIndex();
						// A fresh load (first page or reload after payment) clears the list and
						// restores the blank first row; a load-more ends the pull animation
						// instead.
						if (!isLoadMore) {
							mPayHistoryList.clear();
							initHeadData();
						} else {
							isLoadMore = false;
							mHistoryListView.onRefreshComplete(true);
						}
						mPayHistoryList.addAll(mHistoryPageInfo.getOrderList());
						updateViews();
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.card_detail_button1:
			showAlertDialog(mHandler, null,
					getString(R.string.monthcard_message_return));
			break;
		case R.id.card_detail_button2:
			showAlertDialog(mHandler,
					getString(R.string.monthcard_title_modify),
					getString(R.string.monthcard_message_modify));
			break;
		case R.id.rl_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 在线充值完成
		if (requestCode == 160
				&& resultCode == RESULT_OK) {
			// Reloads the card and restarts history at page 1; the mode is restored because
			// updateViews may have disabled pulling on the last page.
			getCardInfoByPlateNumber();
			mPageIndex = 1;
			mHistoryListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			initData();
		}
	}

}
