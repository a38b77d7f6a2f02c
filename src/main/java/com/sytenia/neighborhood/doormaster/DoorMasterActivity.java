/*
 * Lists door-opening operations loaded from the server and dispatches each tapped item by its
 * action string. onCreate creates DoorMasterHandler before initViews starts the list request, and
 * replies arrive as messages that either fill the RecyclerView or mark the LoadingView failed.
 * Face opening first queries face status, then routes to an upload-status screen or an
 * authentication intro. Visitor invites branch on device brand, and for the Jalnelix brand the SDK
 * room list decides whether to pick a room first. A REQUEST_ROOM_ID result carrying a room_id
 * extra continues that invite.
 */
package com.sytenia.neighborhood.doormaster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.Room;
import com.galvivik.xinghe.R;
import com.sytenia.lib_door_duodu.JalnelixSdkHelper;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.doormaster.adapter.OpenDoorOperationAdapter;
import com.sytenia.neighborhood.face.FacePicUploadSuccessActivity;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.doormaster.FaceInfo;
import com.sytenia.neighborhood.model.doormaster.FaceInfoBean;
import com.sytenia.neighborhood.model.doormaster.OperationListBean;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;
import com.elmemex.mvvm.ui.face.FaceAuthenticateKnowActivity;

import java.util.List;

public class DoorMasterActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleTv;
	private View backBtn;
	private RecyclerView lvList;
	private LoadingView loadingView;
	private JsonThread getOperationListThread;
	private DoorMasterHandler mHandler;

	/**
	 * Builds a new adapter for each successful reply. The click listener checks the item type
	 * before casting, so items that are not OperationBean are ignored.
	 */
	private void updateOperationList(OperationListBean operationListBean) {
		loadingView.complete(true);
		OpenDoorOperationAdapter adapter = new OpenDoorOperationAdapter(operationListBean.getData());
		adapter.setOnItemClickListener((adapter1, view, position) -> {
			Object o = adapter1.getData().get(position);
			if (o instanceof OperationListBean.OperationBean) {
				OperationListBean.OperationBean operationBean = (OperationListBean.OperationBean) o;
				onOpItemClick(operationBean.getAction(), operationBean.getDeviceBrand());
			}
		});
		lvList.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_door_master);
		// The handler must exist before initViews, because getDoorOperationList passes it into the
		// request.
		mHandler = new DoorMasterHandler(this);
		initActionBar();
		initViews();
	}
	
	private void initActionBar() {
		titleTv = (TextView) findViewById(R.id.tv_title);
		backBtn = findViewById(R.id.rl_back);

		titleTv.setText(R.string.service_door_master);
		backBtn.setOnClickListener(this);
	}
	
	private void initViews() {
		lvList = (RecyclerView) findViewById(R.id.lv_list);
		loadingView = (LoadingView) findViewById(R.id.loading);

		getDoorOperationList();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void getFaceStatus() {
		showProgressDialog();
		startHttpThread(JsonThreadFactory.getFaceStatus(getRequestQueue(), mHandler));
	}
	
	private void getDoorOperationList() {
		loadingView.loading();
		// Stops the previous list request, if any, before starting the new one and keeping it in
		// getOperationListThread.
		stopHttpThread(getOperationListThread);
		startHttpThread(getOperationListThread = JsonThreadFactory.getDoorOperationList(getRequestQueue(), mHandler));
	}
	
	/**
	 * A null info or status -2 means face recognition is not open for the community. Status 0 or
	 * above, for example 1, opens the upload-result screen with status and any content. Other
	 * negative values, such as -1, open the authentication intro.
	 */
	private void updateFaceInfoLayout(FaceInfo info) {
		hideProgressDialog();
		if(info == null || info.getStatus() == -2){
			ToastUtil.showShortToast(DoorMasterActivity.this, "小区未开通人脸识别");
		}else{
			Intent intent;
			if(info.getStatus()>=0) {
				intent = new Intent(DoorMasterActivity.this, FacePicUploadSuccessActivity.class);
				intent.putExtra("status",info.getStatus());
				if(info.getContent() != null){
					intent.putExtra("content",info.getContent());
				}
			}else{
				intent= new Intent(DoorMasterActivity.this, FaceAuthenticateKnowActivity.class);
			}
			StaticMethod.startActivity(DoorMasterActivity.this, intent);
		}
	}

	/**
	 * Actions are matched case-insensitively, and an unknown action does nothing. Remote and
	 * QR-code opening both open OpenDoorRemoteActivity and differ only by the isQrCodeOpen extra.
	 * The face and QR branches log no event.
	 */
	private void onOpItemClick(String action, int deviceBrand) {
		if("inviteOpenDoor".equalsIgnoreCase(action)) {
			analyseDoorBrand(deviceBrand);
			UBC.trackUserEvent(this, "door_manage_visitor_entrance_click");
		} else if("remoteOpenDoor".equalsIgnoreCase(action)) {
			StaticMethod.startActivity(DoorMasterActivity.this,
					new Intent(DoorMasterActivity.this, OpenDoorRemoteActivity.class));
			UBC.trackUserEvent(this, "door_manage_remote_entrance_click");
		} else if("faceOpenDoor".equalsIgnoreCase(action)) {
			getFaceStatus();
		} else if("qrCodeOpenDoor".equalsIgnoreCase(action)) {
			Intent intent = new Intent(DoorMasterActivity.this, OpenDoorRemoteActivity.class);
			intent.putExtra("isQrCodeOpen",true);
			StaticMethod.startActivity(DoorMasterActivity.this, intent);
		}
		
	}

	/**
	 * The room_id extra switches InviteVisitorActivity to its Jalnelix password path.
	 */
	private void startJalneLixSecret(String roomId) {
		Intent intent = new Intent(DoorMasterActivity.this, InviteVisitorActivity.class);
		intent.putExtra("room_id", roomId);
		StaticMethod.startActivity(DoorMasterActivity.this, intent);
	}

	/**
	 * Brand 6 goes through the Jalnelix SDK room list. No rooms shows a toast, exactly one room
	 * opens the invite screen with its id, and several rooms open room selection. Other brands
	 * open the invite screen without a room id.
	 */
	private void analyseDoorBrand(int deviceBrand) {
		// 6: Jalnelix device brand
		if(deviceBrand == 6) {
			showProgressDialog();
			JalnelixSdkHelper.getInstance().getRoomList(new JalnelixAPICallBack<List<Room>>() {
				@Override
				public void onResponse(List<Room> result) {
					// Each callback hides the progress dialog shown above before acting on the
					// result.
					hideProgressDialog();
					if(ListUtils.isEmpty(result)) {
						ToastUtil.showShortToast(DoorMasterActivity.this, "暂无房间信息");
					} else {
						if(ListUtils.getSize(result) == 1) {
							startJalneLixSecret(result.get(0).getRoom_number_id());
						} else {
							SelectJalneLixRoomActivity.start(DoorMasterActivity.this);
						}
					}
				}

				@Override
				public void onFailure(CustomerThrowable ct) {
					hideProgressDialog();
					ToastUtil.showShortToast(DoorMasterActivity.this, ct.getMessage());
				}
			});
		} else {
			StaticMethod.startActivity(DoorMasterActivity.this, 
					new Intent(DoorMasterActivity.this, InviteVisitorActivity.class));
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A room_id extra continues the Jalnelix invite for the chosen room.
		if(requestCode == SelectJalneLixRoomActivity.REQUEST_ROOM_ID && resultCode == RESULT_OK && data != null) {
			String roomId = data.getStringExtra("room_id");
			startJalneLixSecret(roomId);
		}
	}
	

	@Override
	public void onClick(View v) {
		// Only the back button is registered here, and it closes the screen.
		int vid = v.getId();
		if(vid == R.id.rl_back) {
			finish();
		}
		
	}
	
	/**
	 * Receives HTTP replies for the activity; StaticHandler hands the activity to handleMessage as
	 * target.
	 */
	private static class DoorMasterHandler extends StaticHandler<DoorMasterActivity> {


		DoorMasterHandler(DoorMasterActivity target) {
			super(target);
		}

		@Override
		protected void handleMessage(Message msg, DoorMasterActivity target) {
			HttpReturnData data;
			// 2000000 is the operation-list reply and 1008013 is the face-status reply. A failed
			// face-status reply only hides the progress dialog.
			switch(msg.what) {
			case 2000000: // operation list
				data = (HttpReturnData) msg.obj;
				// A failed reply marks the loading view as failed instead of building an adapter.
				if(data.isSuccess()) {
					OperationListBean bean = (OperationListBean) data.getObg();
					target.updateOperationList(bean);
				} else {
					target.loadingView.complete(false);
				}
				
				break;
			case 1008013: // face status
				target.hideProgressDialog();
				data = (HttpReturnData) msg.obj;
				if(data.isSuccess()) {
					FaceInfoBean bean = (FaceInfoBean) data.getObg();
					// A successful reply whose bean result is false only hides the dialog, the
					// same as a failure.
					if(bean.isResult()){
						target.updateFaceInfoLayout(bean.getData());
					}
				}
				break;
			}
			
		}
	}

}
