/*
 * Shows either a paged yellow-page list for one service type or a district introduction, chosen by
 * the "isIntroduce" extra read before the layout is set. In list mode, initData binds mList to the
 * adapter and requests the first page, and pull-down reloads while pull-up asks for items after
 * the last one held. In introduction mode, each onResume requests district information and
 * loadDistrictInfoData fills the labels and images. Both requests run as a JsonThread that reports
 * back through mHandler, and each request first stops the previous thread of its own kind.
 */
package com.sytenia.neighborhood.myservice.information;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyDistricInfors;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.property.PropertyYellowPages;
import com.sytenia.neighborhood.myservice.adapter.InformationDetailAdapter;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息详情：黄页列表或小区介绍
 */
public class InformationDetailActivity extends BaseActivity implements View.OnClickListener {
	private ImageView iv_back;
	private TextView tv_title;
	private CustomPullRefreshListView customXListView;
	/**
	 * Backs both the adapter and the pull-refresh view; the pull-up request reads its last element
	 * for "lastid".
	 */
	private List<PropertyYellowPages.PropertyYellowPage> mList = new ArrayList<PropertyYellowPages.PropertyYellowPage>();
	private InformationDetailAdapter mAdapter;
	/**
	 * Current list request, stopped before a new one starts so only one list request runs at a
	 * time.
	 */
	private JsonThread mGetInfTypeinfoListForPage;
	private boolean isIntroduce = false;	
	
	//地区简介界面相关命名
	private TextView tv_address;
	private TextView tv_floor_area;
	private TextView tv_built_area;
	private TextView tv_households;
	private LinearLayout layout_images;
	private JsonThread mQueryInftypeinfoById;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be read before setContentView, because it decides which of the two layouts is
		// inflated.
		isIntroduce = getIntent().getBooleanExtra("isIntroduce", false);
		if(!isIntroduce){
			setContentView(R.layout.activity_information_detail);
		}else{//小区介绍
			setContentView(R.layout.activity_introduce_detail);
		}
		
		initView();
		initData();
		setListener();
	}

	private void initView() {
		iv_back = (ImageView) this.findViewById(R.id.iv_all_action_bar_back);
		tv_title = (TextView) this.findViewById(R.id.tv_all_action_bar_title);
		customXListView = (CustomPullRefreshListView) this.findViewById(R.id.customXListView);
		this.tv_address= (TextView) this.findViewById(R.id.tv_address);
		this.tv_floor_area= (TextView) this.findViewById(R.id.tv_floor_area);
		this.tv_built_area= (TextView) this.findViewById(R.id.tv_built_area);
		this.tv_households= (TextView) this.findViewById(R.id.tv_households);
		this.layout_images= (LinearLayout) this.findViewById(R.id.layout_images);
	}

	private void initData() {
		iv_back.setVisibility(View.VISIBLE);
		tv_title.setText(this.getIntent().getStringExtra("title"));
		// Introduction mode skips all list setup; its data is loaded from onResume instead.
		if(!isIntroduce){
			mAdapter = new InformationDetailAdapter(this, mList);
			customXListView.setAdapter(mAdapter, mList);
			// Issues the first-page request directly, without a "lastid".
			getInfTypeInfoListForPage(true);
			customXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					getInfTypeInfoListForPage(true);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					// Passing false adds "lastid", so the server continues after the last loaded
					// item.
					getInfTypeInfoListForPage(false);
				}
			});
			customXListView.startRefresh();
		}
		
	}

	private void setListener() {
		iv_back.setOnClickListener(this);
	}

	/**
	 * 查询信息
	 */
	private void getInfTypeInfoById() {
		// Cancels any pending district request; since onResume calls this on each resume,
		// returning to the screen refetches the data.
		stopHttpThread(mQueryInftypeinfoById);
		// The handler hides this dialog on every message it receives.
		showProgressDialog();
		List<Bean> beans = new ArrayList<Bean>();
		beans.add(new Bean("orgid", NeighborApplication.getInstance().getOrgid()));
		beans.add(PropertyParams.getTimetstampBean());
		beans.add(new Bean("type", "1"));
		mQueryInftypeinfoById = new JsonThread(getRequestQueue(), beans, PropertyParams.getPropertyHeaderParamsList(), mHandler,
				HttpConstants.HttpInterfaceType.FLAG_QUERYINFTYPEINFOBYID);
		startHttpThread(mQueryInftypeinfoById);
	}
	/**
	 * 分页加载信息列表
	 * 
	 * @param isRefresh
	 *            标示下拉还是上拉
	 */
	private void getInfTypeInfoListForPage(boolean isRefresh) {
		stopHttpThread(mGetInfTypeinfoListForPage);
		List<Bean> beans = new ArrayList<Bean>();
		if (!isRefresh) {
			// Requires a non-empty mList; pull-up loading is only enabled after a response
			// carrying at least 10 items.
			beans.add(new Bean("lastid", mList.get(mList.size() - 1).getId()));
		}
		beans.add(new Bean("orgid", NeighborApplication.getInstance().getOrgid()));
		// Service type from the tag that InformationActivity set on the tapped section.
		beans.add(new Bean("servicetype", this.getIntent().getStringExtra("servicetype")));
		beans.add(PropertyParams.getTimetstampBean());
		mGetInfTypeinfoListForPage = new JsonThread(getRequestQueue(), beans, PropertyParams.getPropertyHeaderParamsList(), mHandler,
				HttpConstants.HttpInterfaceType.FLAG_GETINFTYPEINFOLISTFORPAGE);
		startHttpThread(mGetInfTypeinfoListForPage);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_all_action_bar_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// The cast runs before the switch, so every message delivered here is expected to
			// carry HttpReturnData.
			HttpReturnData httpData = (HttpReturnData) msg.obj;
			hideProgressDialog();
			switch (msg.what) {
			case 10002019: // 分页信息列表
				if (httpData.isSuccess()) {
					PropertyYellowPages xItems = (PropertyYellowPages) httpData.getObg();
					if (xItems.isResult()) {
						List<PropertyYellowPages.PropertyYellowPage> lists = xItems.getData();
						customXListView.upData(true, lists);
						// A page of 10 or more items keeps pull-up enabled; a page of 7, or a null
						// list, disables it, since a short page is taken as the end.
						customXListView.setPullLoadEnable(lists != null && lists.size() >= 10);
					} else {
						customXListView.upData(false);
					}
				} else {
					customXListView.upData(false);
				}
				break;
			case 10002020: // 小区简介
				if (httpData.isSuccess()) {					
					PropertyDistricInfors xItems = (PropertyDistricInfors) httpData.getObg();
					if (xItems.isResult()) {
						// Only the first entry is shown; null or empty data leaves the labels
						// unchanged and shows no message.
						if(xItems.getData()!=null&&xItems.getData().size()>0){
							loadDistrictInfoData((PropertyDistricInfors.PropertyDistricInfo) xItems.getData().get(0));
						}
					} else {
						ToastUtil.showShortToast(NeighborApplication.getInstance(), xItems.getMessage());
					}
				} else {
					ToastUtil.showShortToast(NeighborApplication.getInstance(), "获取数据失败");
				}
				break;
			default:
				break;
			}
			// Returning false lets the Handler also run its own handleMessage, which does nothing
			// for a plain Handler.
			return false;
		}
	});

	
	/**
	 * 加载小区信息
	 */
	private void loadDistrictInfoData(PropertyDistricInfors.PropertyDistricInfo propertyDistricInfo) {
		// Each format string takes one argument; the household count is an int and is converted to
		// a string first.
		tv_address.setText(String.format(this.getString(R.string.community_address),propertyDistricInfo.getAddress()));
		tv_floor_area.setText(String.format(this.getString(R.string.floor_area),propertyDistricInfo.getFloorarea()));
		tv_built_area.setText(String.format(this.getString(R.string.building_area),propertyDistricInfo.getBuildingarea()));
		tv_households.setText(String.format(this.getString(R.string.hu_shu),String.valueOf(propertyDistricInfo.getNum())));
		List<PropertyImageBean> fileInfoList=propertyDistricInfo.getFileInfoList();
		// Images are added only when the list exists; a null list leaves layout_images as the
		// layout defines it.
		if(fileInfoList!=null){
			StaticMethod.setImageToView(this,layout_images,fileInfoList);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate, which is how introduction mode gets its first load.
		if(isIntroduce){
			getInfTypeInfoById();
		}
	}

}
