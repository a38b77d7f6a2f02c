/*
 * Shows a paged list of cards for the community passed in the launching Intent, with a drop-down
 * category menu opened from the title bar. onCreate reads the community, wires the header, list
 * and loading view, fills both adapters, then starts a refresh. Pull-down, pull-up, the loading
 * view's retry and a menu pick all end in loadData, which replaces the previous request thread and
 * sends a page request. The reply reaches mHandler, which uses the shared offset field to choose
 * between clearing and appending rows, and turns load-more on or off. onActivityResult swaps in an
 * edited card returned by another screen.
 */
package com.sytenia.neighborhood.myservice.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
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
import com.sytenia.neighborhood.model.user.UserCardInfo;
import com.sytenia.neighborhood.model.user.UserCardInfosBean;
import com.sytenia.neighborhood.model.user.UserCommunity;
import com.sytenia.neighborhood.myservice.adapter.CardListAdapter;
import com.sytenia.neighborhood.myservice.adapter.CategoriesListAdapter;
import com.sytenia.neighborhood.myservice.card.category.Category;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.sytenia.neighborhood.view.ExtendMuneListView;
import com.sytenia.neighborhood.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区名片
 * 
 */

public class CommunityCardActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ExtendMuneListView.OnExtendMuneListener {

	private View mHeadBack;
	private TextView mHeadTitle, mHeadEdit;
	private UserCommunity intro;
	private CategoriesListAdapter adapter1;
	private CardListAdapter cardAdapter;
	private JsonThread mGetCardListThread;
	private ExtendMuneListView extendMuneListView;
	private CustomPullRefreshListView xlist;
	private LoadingView loading_frame;
	/**
	 * Page length sent with every request; loadData also divides the row offset by it to get the
	 * page index.
	 */
	private int pageSize = 10;
	/**
	 * Request code that onActivityResult compares against before replacing a card.
	 */
	private static int CARD_INFO;

	/**
	 * Receives JsonThread results; the Handler is built without an explicit Looper, so it uses the
	 * looper of the thread that creates the activity.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			HttpReturnData result = (HttpReturnData)msg.obj;
			// The progress dialog is hidden for every message, before the message code is checked.
			hideProgressDialog();
			// card list response
			if (msg.what == 10070003) {
				if (result.isSuccess()) {
					UserCardInfosBean.UserCardInfos bean = ((UserCardInfosBean)result.getObg()).getData();
					// A null payload or a total of zero falls through to the else branch, so an
					// empty page never clears rows already shown.
					if (bean != null && bean.getTotalSize() > 0) {
						// offset is the value loadData stored for the request being answered; 0
						// means a refresh, so the old rows are dropped before the new page is
						// added.
						if (offset == 0) {
							cardAdapter.clear();
						}
						cardAdapter.addList(bean.getResult());
						xlist.upData(true, false, null);
						cardAdapter.notifyDataSetChanged();
						// Load-more is switched off once the rows match the server total: with a
						// total of 23 and pages of 10, the count is 20 after two pages and
						// load-more stays on, then 23 after three pages and it is switched off.
						if (cardAdapter.getCount() == bean.getTotalSize()) {
							xlist.setPullLoadEnable(false);
						} else {
							xlist.setPullLoadEnable(true);
						}
						loading_frame.complete(true);
					} else {
						// "No data" is shown only when the list is empty; otherwise the existing
						// rows stay visible.
						if (cardAdapter.getCount() == 0) {
							loading_frame.complete(false, getString(R.string.sorry_no_data));
						} else {
							loading_frame.complete(true);
						}
					}

				} else {
					// On failure the list's refresh state is ended and the loading view shows its
					// failure state.
					xlist.upData(false);
					loading_frame.complete(false);
				}
			}
			return false;
		}
	});

	public static void start(Activity activity, UserCommunity bean) {
		Intent mIntent = new Intent(activity, CommunityCardActivity.class);
		mIntent.putExtra("Community", bean);
		StaticMethod.startActivity(activity, mIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_community_card);
		// intro must not be null, because loadData reads intro.getId() for every request; start()
		// supplies it under the same "Community" key.
		intro = (UserCommunity)getIntent().getSerializableExtra("Community");
		initSearchParams();
		initHeadView();
		initMiddle();
		initDate();
		// Runs last, after initDate, so cardAdapter and the list adapter exist before any load or
		// reply reaches them.
		xlist.startRefresh();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on RESULT_OK with the matching code; "position" falls back to 0 when the extra
		// is missing.
		if(resultCode==RESULT_OK){
			if(requestCode==CARD_INFO){
				int position = data.getIntExtra("position", 0);
				// Replaces the edited row in place, so the list is updated without reloading
				// pages.
				cardAdapter.replace(position, (UserCardInfo)data.getSerializableExtra("Card"));
			}
		}
	}

	private void initHeadView() {
		mHeadBack = findViewById(R.id.iv_all_action_bar_back);
		mHeadBack.setVisibility(View.VISIBLE);
		mHeadBack.setOnClickListener(this);
		mHeadTitle = (TextView)findViewById(R.id.tv_all_action_bar_title);
		mHeadTitle.setText("小区名片");
		mHeadEdit = (TextView)findViewById(R.id.iv_all_action_bar_right_text);
		mHeadEdit.setVisibility(View.VISIBLE);
		// The down arrow marks the menu as closed; onMuneShowListener and onMuneHideListener
		// switch between the up and down arrows.
		mHeadEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_down_white), null);
		mHeadEdit.setOnClickListener(this);
		mHeadEdit.setText("全部");
	}

	private void initMiddle() {
		extendMuneListView = (ExtendMuneListView)findViewById(R.id.extendMuneListView);
		extendMuneListView.setOnExtendMuneListener(this);
		xlist = (CustomPullRefreshListView)findViewById(R.id.search_list);
		xlist.setPullLoadEnable(true);
		xlist.cancleMarginTop();
		xlist.setDividerHeight(1);
		xlist.setGetDataFailHintText(R.string.round_fail_loading);
		xlist.setListViewBGColor(getResources().getColor(com.chinaums.pppay.R.color.transparent));
		xlist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<View>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<View> refreshView) {
				// Offset 0 maps to page 1, and the handler clears the existing rows before adding
				// the new ones.
				loadData(0);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<View> refreshView) {
				// Uses the current row count as the offset: with 20 rows loaded, loadData asks for
				// page 3.
				loadData(cardAdapter.getCount());
			}
		});
		loading_frame = (LoadingView)findViewById(R.id.loading_frame);
		loading_frame.setOnLoadingListener(new LoadingView.OnLoadingListener() {
			@Override
			public void onLoading() {
				// Retry resumes from the current row count, so on an empty list it requests page
				// 1, the same as a refresh.
				loadData(cardAdapter.getCount());
			}
		});
	}

	private void initDate() {
		adapter1 = new CategoriesListAdapter(this);
		// Menu entries come from the occupations string array; "全部" is preselected to match the
		// header text set in initHeadView.
		adapter1.setList(getResources().getStringArray(R.array.occupations));
		adapter1.setSelectedKey("全部");
		extendMuneListView.setAdapter(adapter1);

		cardAdapter = new CardListAdapter(this);
		// The card list starts empty; rows arrive only through mHandler or onActivityResult.
		cardAdapter.setList(new ArrayList<UserCardInfo>());
		xlist.setAdapter(cardAdapter, cardAdapter.getList());
		xlist.upData(false, cardAdapter.getList());

	}

	@Override
	public void onClick(final View clickView) {
		switch (clickView.getId()) {
		case R.id.iv_all_action_bar_back:
			onBackPressed();
			break;
		case R.id.iv_all_action_bar_right_text:
			// The header's right text works as a toggle for the category menu.
			if (extendMuneListView.isShown()) {
				extendMuneListView.hide();
			} else {
				extendMuneListView.show();
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onMuneItemSelectListener(AdapterView<?> parent, View view, int position, long id, int groupPosition, int childPosition) {
		// Only position is used; groupPosition and childPosition are ignored.
		Category cate = (Category)adapter1.getItem(position);
		adapter1.setSelectedKey(cate.getCategoryName());
		mHeadEdit.setText(cate.getCategoryName());
		extendMuneListView.hide();
		// Shows the loading state, then reloads from the first page, so the handler clears the old
		// rows.
		loading_frame.showLoadingNoCallBack();
		loadData(0);
	}

	@Override
	public void onMuneShowListener(ExtendMuneListView extendMuneListView) {
		mHeadEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_up_white), null);
	}

	@Override
	public void onMuneHideListener(ExtendMuneListView extendMuneListView) {
		mHeadEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_down_white), null);
	}
	
	/**
	 * Shared with mHandler: it holds the offset of the latest request, and the handler reads it
	 * when the reply arrives.
	 */
	private int offset = 0;
	private void loadData(int offset) {
		this.offset = offset;
		// The previous thread is passed to stopHttpThread before mGetCardListThread is overwritten
		// with the new one.
		stopHttpThread(mGetCardListThread);
		List<Bean> list = new ArrayList<Bean>();
		list.add(new Bean("token", NeighborApplication.getInstance().getUserToken()));
		list.add(new Bean("appkey", "YOUR_APP_KEY"));
		list.add(new Bean("communityid", intro.getId()));
		list.add(new Bean("pageSize", pageSize +""));
		// Pages are numbered from 1 using integer division: offset 0 gives page 1 and offset 10
		// gives page 2; offset 15 also gives page 2, so an incomplete last page is requested
		// again.
		list.add(new Bean("pageIndex", ((offset / pageSize) + 1) +""));
		list.add(PropertyParams.getTimetstampBean());
		// The reply is delivered to mHandler, which handles only message code 10070003.
		mGetCardListThread = new JsonThread(getRequestQueue(), list, PropertyParams.getPropertyHeaderParamsList(), mHandler, HttpConstants.HttpInterfaceType.FLAG_CARDLIST);
		startHttpThread(mGetCardListThread);
	}

	private void initSearchParams() {
	}
}
