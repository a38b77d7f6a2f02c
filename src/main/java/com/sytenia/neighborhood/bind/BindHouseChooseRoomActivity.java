/*
 * Lets the user pick a room within a unit and check whether that room can be applied for before
 * opening the next step. The loading view's listener calls getRoom, whose reply reaches MyHandler
 * and fills the list through updateView. Tapping a row stores roomId and address, shows a progress
 * dialog and starts checkCanApply. A successful reply opens BindHouseChooseInfoActivity with both
 * values, and a BindHouseFinishBus event closes this screen.
 */
package com.sytenia.neighborhood.bind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.bind.adapter.BindHouseRoomAdapter;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.bind.BindRoom;
import com.sytenia.neighborhood.model.bind.BindRoomBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;
import com.elmemex.mvvm.ui.myhouse.bus.BindHouseFinishBus;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindHouseChooseRoomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private RelativeLayout rl_back;
	private TextView tv_title;
	private LoadingView loading;
	private ListView lv;
	private BindHouseRoomAdapter mAdapter;

	/**
	 * Display copies built by updateView, so rows carry the unit-prefixed name rather than the raw
	 * room name.
	 */
	private List<BindRoom> list;

	private MyHandler mHandler;
	private JsonThread mGetRoomThread;
	private JsonThread mCheckCanApplyThread;
	private String id;
	private String roomId;// 选中的房间id
	private String unitName;
	private String address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_house_choose);
		// Bus
		EventBus.getDefault().register(this);
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		unitName = intent.getStringExtra("unitName");
		mHandler = new MyHandler(this);
		initView();
		// initEvent runs before initData so the listener that calls getRoom is already set when
		// loading.loading() is called.
		initEvent();
		initData();
	}

	@Override
	protected void onDestroy() { // 解绑
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void initData() {
		tv_title.setText(R.string.bind_house_choose_room);
		loading.loading();
	}

	private void initEvent() {
		rl_back.setOnClickListener(this);
		tv_title.setOnClickListener(this);
		lv.setOnItemClickListener(this);
		loading.setOnLoadingListener(new LoadingView.OnLoadingListener() {

			@Override
			public void onLoading() {
				getRoom();
			}
		});
	}

	private void initView() {
		rl_back = (RelativeLayout) findViewById(R.id.rl_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		lv = (ListView) findViewById(R.id.lv);
		loading = (LoadingView) findViewById(R.id.loading);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// roomId and address are kept in fields because toNextPage reads them only later, when the
		// check reply arrives.
		roomId = list.get(position).getI();
		address = list.get(position).getN();
		showProgressDialog();
		checkCanApply();
	}

	private void getRoom() {
		// The previous room request is passed to stopHttpThread before the field is replaced, so
		// only the newest request is kept.
		stopHttpThread(mGetRoomThread);
		mGetRoomThread = JsonThreadFactory.getRoom(getRequestQueue(), mHandler, id);
		startHttpThread(mGetRoomThread);
	}

	private void checkCanApply() {
		// Repeated taps each replace the pending check in the same way, so the reply that opens
		// the next page uses the latest roomId.
		stopHttpThread(mCheckCanApplyThread);
		mCheckCanApplyThread = JsonThreadFactory.checkCanApply(getRequestQueue(), mHandler, roomId);
		startHttpThread(mCheckCanApplyThread);
	}

	private void toNextPage() {
		Intent intent = new Intent(this, BindHouseChooseInfoActivity.class);
		intent.putExtra("address", address);
		intent.putExtra("roomId", roomId);
		StaticMethod.startActivity(this, intent);
	}

	/**
	 * Rebuilds the rows from the server data: each copy keeps the room id and names itself
	 * unitName plus "-" and the room name. For example, unit "B2" with room "301" shows "B2-301",
	 * and an empty room name shows just "B2".
	 */
	private void updateView(List<BindRoom> list) {
		this.list = new ArrayList<BindRoom>();
		for (BindRoom room : list) {
			BindRoom bindRoom = new BindRoom();
			bindRoom.setI(room.getI());
			String spaceName = TextUtils.isEmpty(room.getN()) ? "" : "-" + room.getN();
			bindRoom.setN(unitName + spaceName);
			this.list.add(bindRoom);
		}
		mAdapter = new BindHouseRoomAdapter(this, this.list);
		lv.setAdapter(mAdapter);
	}

	private static class MyHandler extends StaticHandler<BindHouseChooseRoomActivity> {

		public MyHandler(BindHouseChooseRoomActivity activity) {
			super(activity);
		}

		@Override
		protected void handleMessage(Message msg, BindHouseChooseRoomActivity activity) {
			// Returns early when no activity is passed in, so the branches below never dereference
			// it.
			if (activity == null) {
				return;
			}
			switch (msg.what) {
			// Room-list reply: an empty or null list shows the no-data text, and a failed request
			// or a false result shows a plain failure.
			case 1009013:
				HttpReturnData result = (HttpReturnData) msg.obj;
				if (result.isSuccess()) {
					BindRoomBean bean = (BindRoomBean) result.getObg();
					if (bean.isResult()) {
						List<BindRoom> list = bean.getData();
						if (list == null || list.size() == 0) {
							activity.loading.complete(false, activity.getString(R.string.personal_no_data));
						} else {
							activity.updateView(list);
							activity.loading.complete(true);
						}
					} else {
						activity.loading.complete(false);
					}
				} else {
					activity.loading.complete(false);
				}
				break;
			case 1009015:
				// The dialog opened in onItemClick is hidden first so that it closes on every
				// outcome below.
				activity.hideProgressDialog();
				HttpReturnData result2 = (HttpReturnData) msg.obj;
				if (result2.isSuccess()) {
					PropertyBaseBean bean = (PropertyBaseBean) result2.getObg();
					if (bean.isResult()) {
						activity.toNextPage();
					} else {
						ToastUtil.showShortToast(activity, bean.getMessage());
					}
				} else {
					ToastUtil.showShortToast(activity, R.string.open_door_dialog_fail_msg);
				}
				break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void helloBus(BindHouseFinishBus bus) {
		if (bus != null) {
			AppManager.getAppManager().finishActivity(this);
		}
	}

}
