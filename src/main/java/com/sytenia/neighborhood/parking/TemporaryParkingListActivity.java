/*
 * Shows the user's parking payment history as a pull-to-refresh list, with a row for any current
 * temporary-parking order placed in front of the history on the first page. A pull-down or pull-up
 * asks for one history page, and the reply comes back to the inner handler. For page one, the
 * handler then looks up temporary-parking info for the first one or two plate names in the
 * history. Each lookup reply may add a row to temp_list, and the list is filled only after the
 * last lookup. Later pages go straight into the list view.
 */
package com.sytenia.neighborhood.parking;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.parking.PayHistoryInfo;
import com.sytenia.neighborhood.model.parking.PayOrderHistoryListBean;
import com.sytenia.neighborhood.model.parking.TemParkInfo;
import com.sytenia.neighborhood.model.parking.TemParkPkorder;
import com.sytenia.neighborhood.parking.adapter.TemporaryParkingListAdapter;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class TemporaryParkingListActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout rl_back;
	private TextView tv_title;
	
	private TemporaryParkingListAdapter adapter;
	private CustomPullRefreshListView customXListView;
	
	JsonThread mGetMonthCardPayHistoryThread;
	
	/**
	 * Page asked for next: 1 on pull-down, one more on each pull-up, and one back after a failed
	 * page load.
	 */
	private int pageIndex = 1;
	/**
	 * Last page number the server reported; pull-up loading turns off once pageIndex reaches it.
	 */
	private int endPageIndex = 1;
	/**
	 * Backing list handed to both the adapter and the list view in initData.
	 */
	private List<PayHistoryInfo> lists = new ArrayList<PayHistoryInfo>();
	/**
	 * Rows for page one: temporary-parking rows first, then the history orders; pull-down clears
	 * it.
	 */
	private List<PayHistoryInfo> temp_list = new ArrayList<PayHistoryInfo>();
	
	JsonThread mTemporaryParkingInfoThread;
	/**
	 * True while a second plate's lookup is still due after the current one.
	 */
	private boolean getTemParkingContinue = true;
	
	private TemporaryParkingListHandler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_temporary_parking_list);
		// initView must run first, because setListener and initData use customXListView and every
		// request needs mHandler.
		initView();
		setListener();
		initData();
	}
	
	private void setListener() {
		customXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// Clearing here stops a new page one from being appended to the last refresh's
				// rows.
				if (temp_list != null){
					temp_list.clear();
				}
				pageIndex = 1;
				getmGetMonthCardPayHistoryThread();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// Stepped back in the handler if the request fails, so the next pull-up asks for
				// the same page again.
				pageIndex++;
				getmGetMonthCardPayHistoryThread();
			}
			
		});
		
	}
	
	private void initData() {
		adapter = new TemporaryParkingListAdapter(this);
		adapter.setData(lists);
		customXListView.setAdapter(adapter,lists);
		// Starts the first load when the screen opens.
		customXListView.startRefresh();
	}
	
	
	private void initView() {
		this.mHandler = new TemporaryParkingListHandler(this);
		
		rl_back = (RelativeLayout) findViewById(R.id.rl_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		
		customXListView = (CustomPullRefreshListView) findViewById(R.id.customXListView);
        customXListView.setDividerHeight(20);
        
		tv_title.setText(R.string.parking_look);
		
		rl_back.setOnClickListener(this);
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
	
	private void getmGetMonthCardPayHistoryThread() {
		// The old thread goes to stopHttpThread before the field is replaced, so a quick second
		// pull leaves only one tracked history request.
		stopHttpThread(mGetMonthCardPayHistoryThread);
		mGetMonthCardPayHistoryThread = JsonThreadFactory.createMonthCardPayHistoryThread(getRequestQueue(), mHandler, NeighborApplication.getInstance().getUserId_2(), "1", null, 0, pageIndex);
		startHttpThread(mGetMonthCardPayHistoryThread);
	}
	
	/**
	 * Called only from the handler to chain lookups; each call replaces the tracked lookup thread,
	 * as the history request does.
	 */
	public void getTemParkingInfo(String plateNumber){
		stopHttpThread(mTemporaryParkingInfoThread);
		mTemporaryParkingInfoThread = JsonThreadFactory.getTempporaryParkingInfo(getRequestQueue(), mHandler, plateNumber, AppUtils.getAppVersionCode(this));
		startHttpThread(mTemporaryParkingInfoThread);
	}
	
	/**
	 * Receives both request replies: message 10070002 for a history page and 1007013 for one
	 * plate's temporary-parking info. Its fields link the history reply to the lookups that follow
	 * it.
	 */
	private class TemporaryParkingListHandler extends StaticHandler<TemporaryParkingListActivity>{

		private PayOrderHistoryListBean payOrderHistoryListBean;
		private PayHistoryInfo temp_history;
		/**
		 * Page-one orders kept from the history reply, added after the temporary rows once the
		 * lookups end.
		 */
		private List<PayHistoryInfo> temp_history_list = new ArrayList<PayHistoryInfo>();
		/**
		 * Plate name of the second history order, used for the follow-up lookup.
		 */
		private String str_chepai_second;
		
		public TemporaryParkingListHandler(TemporaryParkingListActivity parent) {
			super(parent);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs for every message, success or failure.
			hideProgressDialog();
			HttpReturnData data = (HttpReturnData) msg.obj;
			switch (msg.what) {
			//历史支付记录接口
			case 10070002:
				if(data.isSuccess()){
					payOrderHistoryListBean = (PayOrderHistoryListBean) data.getObg();
					if(payOrderHistoryListBean.isResult() && payOrderHistoryListBean.getData() != null && payOrderHistoryListBean.getData().getOrderList() != null){
						// Read before the page check, so pull-load on page one uses this reply's
						// page count.
						endPageIndex = payOrderHistoryListBean.getData().getPage().getEndPageIndex();
						if(pageIndex == 1){
							if (temp_history_list != null && temp_history_list.size() != 0)
								temp_history_list.clear();
							temp_history_list.addAll(payOrderHistoryListBean.getData().getOrderList());
							if (temp_history_list != null && temp_history_list.size() != 0){
								// With a single order, only that plate is looked up and the chain
								// stops after its reply.
								if(temp_history_list.size() == 1){
									//只有一条记录，只查询这一辆车的临时停车信息
									getTemParkingContinue = false;
									getTemParkingInfo(temp_history_list.get(0).getOrderName());
								}else{
									str_chepai_second = temp_history_list.get(1).getOrderName();
									// Two orders for the same plate also need only one lookup. For
									// plates A and B, A is looked up first and the flag set on the
									// next line asks for B afterwards.
									if(temp_history_list.get(0).getOrderName().equals(str_chepai_second)){
										getTemParkingContinue = false;
										getTemParkingInfo(temp_history_list.get(0).getOrderName());
									}else{
										//两辆车不同，查询完第一辆后继续查询第二辆
										getTemParkingContinue = true;
										getTemParkingInfo(temp_history_list.get(0).getOrderName());
									}
								}
								
							}else{
								//历史支付记录为空
								customXListView.upData(true,null);
							}
						}else{
							customXListView.upData(true,payOrderHistoryListBean.getData().getOrderList());
							// Further loading stays enabled only while the current page is before
							// endPageIndex.
							customXListView.setPullLoadEnable(payOrderHistoryListBean.getData().getOrderList() == null || pageIndex >= endPageIndex ? false : true);
						}
					}else{
						// A reply with a false result or no order list shows the server's message
						// and ends the refresh with no rows.
						ToastUtil.showShortToast(TemporaryParkingListActivity.this, payOrderHistoryListBean.getMessage());
						customXListView.upData(true,null);
					}
				}else{
					// Page one stays at 1; a later page steps back so it can be asked for again.
					if(pageIndex > 1){
						pageIndex--;
					}
					ToastUtil.showShortToast(TemporaryParkingListActivity.this, getString(R.string.parking_temp_pull_push_fail));
					customXListView.upData(false);
				}
				break;
			case 1007013:
				if(data.isSuccess()){
					TemParkInfo temParkInfo = (TemParkInfo) data.getObg();
					// A row is built only when the first data entry has a pkorder.
					if(temParkInfo.isResult() && temParkInfo.getData() != null && !temParkInfo.getData().isEmpty() && temParkInfo.getData().get(0).getPkorder() != null){
						//临时停车缴费有数据，将temPkorder转换为temp_history
						 temp_history = new PayHistoryInfo();
						 TemParkPkorder temPkorder = temParkInfo.getData().get(0).getPkorder();
						 // A paid amount other than zero with nothing outstanding becomes status
						 // 6.
						 if(temPkorder.getPayAmount() != 0 && (temPkorder.getOutstandingAmount()) == 0){
								//如果已支付不等于0，欠费等于0，那么它就是线下缴费状态
								temp_history.setOrderName(temParkInfo.getData().get(0).getPlateNumber());
								temp_history.setPayStatus(6);
								// Exit time comes from the pay date and out time through
								// DateUtil.addMinutes, turned from yyyyMMddHHmmss into yyyy-MM-dd
								// HH:mm:ss like the other times.
								String endExitTime = DateUtil.addMinutes("yyyyMMddHHmmss", temParkInfo.getData().get(0).getPayDate(),temParkInfo.getData().get(0).getOutTime(),"yyyy-MM-dd HH:mm:ss");
								temp_history.setEndExitTime(endExitTime);
								// The cast comes before the division, so a whole-number amount of
								// 1250 gives 12.5, not 12.
								double payAmount = (double)temPkorder.getPayAmount()/100;
								temp_history.setPayAmount(payAmount);
								String payCreateTime = DateUtil.fromat("yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss",temParkInfo.getData().get(0).getEntranceDate());
								temp_history.setPayCreateTime(payCreateTime);
								String payTime = DateUtil.fromat("yyyy-MM-dd HH:mm:ss","yyyyMMddHHmmss",temParkInfo.getData().get(0).getPayDate());
								temp_history.setPayTime(payTime);
						 }else if(temPkorder.getPayAmount() != 0 && (temPkorder.getOutstandingAmount()) != 0){
							//如果已支付不0 ，欠费不等于0，那么它就是用户未完成缴费
							 	temp_history.setOrderName(temParkInfo.getData().get(0).getPlateNumber());
								// Both amounts other than zero give status 7, which also keeps the
								// amount still owed.
								temp_history.setPayStatus(7);//用户未完成缴费
								double outstandingAmount = (double)temPkorder.getOutstandingAmount()/100;
								temp_history.setOutstandingAmount(outstandingAmount);
								double payAmount = (double)temPkorder.getPayAmount()/100;
								temp_history.setPayAmount(payAmount);
								String payCreateTime = DateUtil.fromat("yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss",temParkInfo.getData().get(0).getEntranceDate());
								temp_history.setPayCreateTime(payCreateTime);
								String payTime = DateUtil.fromat("yyyy-MM-dd HH:mm:ss","yyyyMMddHHmmss",temParkInfo.getData().get(0).getPayDate());
								temp_history.setPayTime(payTime);
						 }else{
							 // A paid amount of zero gives no row at all.
							 temp_history = null;
						 }
						
						if(temp_history != null){
							// Each row goes in at the front, so with plates A then B the list
							// becomes B, A, then the history.
							temp_list.add(0, temp_history);
						}
					
						if(getTemParkingContinue){
							// The flag is cleared before the second lookup, so the chain stops
							// after two lookups.
							getTemParkingContinue = false;
							getTemParkingInfo(str_chepai_second);
						}else{
							// The last lookup ends here: history orders go after the temporary
							// rows and the whole page is shown.
							temp_list.addAll(temp_history_list);
							customXListView.upData(true,temp_list);
							customXListView.setPullLoadEnable(payOrderHistoryListBean.getData().getOrderList() == null || pageIndex >= endPageIndex ? false : true);
						}
					}else{
						//临时停车缴费没数据，不特殊处理
						if(getTemParkingContinue){
							// A plate with no temporary data still passes the chain on to the
							// second plate.
							getTemParkingContinue = false;
							getTemParkingInfo(str_chepai_second);
						}else{
							temp_list.addAll(temp_history_list);
							customXListView.upData(true,temp_list);
							customXListView.setPullLoadEnable(payOrderHistoryListBean.getData().getOrderList() == null || pageIndex >= endPageIndex ? false : true);
						}
					}
				}else{
					// A failed lookup ends the chain here, and the list is updated with the
					// history rows.
					ToastUtil.showShortToast(TemporaryParkingListActivity.this,getString(R.string.parking_temp_pull_push_fail));
					// Clearing the flag means a second plate is not looked up after a failure.
					getTemParkingContinue = false;
					temp_list.addAll(temp_history_list);
					customXListView.upData(true,temp_list);
					customXListView.setPullLoadEnable(payOrderHistoryListBean.getData().getOrderList() == null || pageIndex >= endPageIndex ? false : true);
				}
				break;
			default:
				break;
			}
		}
	}
	
	
}
