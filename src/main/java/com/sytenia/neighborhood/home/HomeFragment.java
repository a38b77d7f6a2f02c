/*
 * Home tab fragment that builds three helper models (announcements and user info, banner ads,
 * property functions) on its inflated layout and keeps them in step with the user's current
 * community. On each resume, initCommunityData compares the cached community with the
 * application's org id and reloads the models when they differ; updateHomeInfo, driven by EventBus
 * events, starts the network loads. The three public isGet flags act as a pending-request latch:
 * loaders set them false, and resetRefreshing stops the pull-to-refresh spinner only once all
 * three are true again. The host must be a MainActivity, and registration on the event bus spans
 * onCreate to onDestroy.
 */
package com.sytenia.neighborhood.home;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.SingleSelectDialog;
import com.sytenia.neighborhood.event.CancelParkRemindEvent;
import com.sytenia.neighborhood.event.HomeMyCommunityEvent;
import com.sytenia.neighborhood.event.HouseKeeperEvaluateFinishEvent;
import com.sytenia.neighborhood.event.NoticeUpdateEvent;
import com.sytenia.neighborhood.event.UpdateOpenDoorEvent;
import com.sytenia.neighborhood.event.UpdateUserInfoEvent;
import com.sytenia.neighborhood.home.adapter.HomeCommunitySelectAdapter;
import com.sytenia.neighborhood.home.function.HomeADModel;
import com.sytenia.neighborhood.home.function.HomeInfoModel;
import com.sytenia.neighborhood.home.function.HomePropertyModel;
import com.sytenia.neighborhood.mainactivity.MainActivity;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.model.user.UserCmtyInfo;
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment implements View.OnClickListener{
	/**
	 * True means that part of the page has no load outstanding; resetRefreshing checks all three
	 * together.
	 */
	public boolean isGetAD=true;
	public boolean isGetNotice=true;
	public boolean isGetOrder =true;

	/**
	 * Time of the last detect-service start, used to throttle starts to at most one per 4000 ms.
	 */
	private long mRefreshTime;
	private TextView community_name;
	private MainActivity mActivity;
	private UserCmtyInfo mUserCmtyInfo;
	private String mUserId;
	private String mUserName;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private HomeInfoModel homeInfoModel;
	private HomeADModel homeADModel;
	private HomePropertyModel homePropertyModel;
	/**
	 * Stays null until setCmtyInfoList is called; showCmtySelectDialog then falls back to a
	 * one-entry list built from the current community.
	 */
	private List<MyCommunityInfo> myCommunityInfoList;
	private SingleSelectDialog mSelectCmtyDialog;

	/**
	 * For example, after a resident refresh sets all three flags false, a call made when only the
	 * banner flag is back to true leaves the spinner running; the call after the last flag turns
	 * true stops it.
	 */
	public void resetRefreshing(){
		if (isGetAD && isGetNotice && isGetOrder) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}
	public void setCmtyInfoList(List<MyCommunityInfo> cmtyInfoList) {
		myCommunityInfoList = cmtyInfoList;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host is not a MainActivity; the reference is cleared
		// again in onDetach.
		mActivity = (MainActivity) context;
	}


	@Override
	public void onDetach() {
		super.onDetach();
		mActivity = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.property_fragment, container, false);
		// initData must run first, because collectUserMobileInfo and commitDeviceToken both use
		// the homeInfoModel it creates.
		initData(mainView);
		collectUserMobileInfo();
		commitDeviceToken();
		return mainView;
	}

	private void initData(View mainView){
		mSwipeRefreshLayout = mainView.findViewById(R.id.home_refresh_layout);
		community_name = mainView.findViewById(R.id.community_name);
		community_name.setOnClickListener(this);

		//banner
		homeADModel =new HomeADModel(this,mainView);
		homePropertyModel=new HomePropertyModel(this,mainView);

		// The lambda reads homeInfoModel and mUserCmtyInfo when the user pulls, not now, so
		// assigning the model on the next line is enough; mUserCmtyInfo is filled in by
		// initCommunityData on resume.
		mSwipeRefreshLayout.setOnRefreshListener(() ->{
			homeInfoModel.updateUserInfo(mUserId, mUserName,mUserCmtyInfo.getCommunityId());
		});
		homeInfoModel = new HomeInfoModel(this, mainView, mActivity);

		NeighborApplication app = ((NeighborApplication)getActivity().getApplication());
		//加载云卡信息
		app.startJalneLixInit();
	}

	public HomeInfoModel getHomeInfoMode(){
		return homeInfoModel;
	}

	/**
	 * Shows an empty name when there is no community info, and clears the announcements and the
	 * banner so that data from the previous community does not stay on screen while new data
	 * loads.
	 */
	public void update(boolean force) {
		community_name.setText(mUserCmtyInfo == null ? "" : mUserCmtyInfo.getCommunityName());
		homeInfoModel.clearData();//清理公告信息
		homeADModel.clearADView();//清理广告信息
	}

	private void loadbannerInfo() {
		isGetAD = false;
		//加载首页广告信息
		homeADModel.getData( mUserCmtyInfo.getCommunityId());
	}

	/**
	 * 首页社区公告信息以及社区响应信息
	 */
	private void loadConfoundingInfo() {
		isGetNotice = false;
		isGetOrder = false;
		homeInfoModel.getData();
	}
	/**
	 * Does nothing without a community id. Residents get the banner, notices, orders and
	 * red-packet activities, while non-residents get only the banner and the announcement, leaving
	 * isGetNotice and isGetOrder unchanged. With the throttle, two calls 3 s apart start the
	 * detect service once, and two calls 5 s apart start it twice.
	 */
	public void updateHomeInfo() {
		if (null != mUserCmtyInfo && null != mUserCmtyInfo.getCommunityId()) {
			if(NeighborApplication.getInstance().isCommunityResident()){
				loadbannerInfo();
				loadConfoundingInfo();
				homeInfoModel.getRedPacketActivities();
				if (System.currentTimeMillis() - mRefreshTime > 4000){
					mRefreshTime = System.currentTimeMillis();
					StaticMethod.startDetectRPService(mActivity,true,"");
				}
			} else {
				loadbannerInfo();
				homeInfoModel.getHomeAnnouncement();
			}
			homeInfoModel.getApplyList();
			//更新云卡信息
			EventBus.getDefault().post(new UpdateOpenDoorEvent());
			homeInfoModel.getMyCommunityList();

			homeInfoModel.checkUserStatusIsSameWithJiZhi();
		}
	}
	public void updateCommunityFunctions(){
		homePropertyModel.getHomeFunctions();
		homePropertyModel.startGetAllNotice();
		homePropertyModel.startFindOrgCoupons();
	}

	@Override
	public void onResume() {
		super.onResume();
		initCommunityData();
	}
	/**
	 * Reload happens when there is no cached info, org id or user, or when the cached community id
	 * differs from the org id: cached "A" with org id "B" reloads. A cached info whose community
	 * id is null, with user and org id present, does not reload.
	 */
	public void initCommunityData(){
		boolean refresh = false;
		User u = NeighborApplication.getInstance().getUser_2();
		String orgid = NeighborApplication.getInstance().getOrgid();

		UserCmtyInfo userCmtyInfo = this.mUserCmtyInfo;
		if (userCmtyInfo == null || orgid == null || u == null){
			refresh = true;
		} else if (userCmtyInfo.getCommunityId() != null && !orgid.equals(userCmtyInfo.getCommunityId())) {
			refresh = true;
		}
		if (refresh){
			// With no user, all three fields become null, update shows an empty name, and no
			// user-info request is made.
			mUserCmtyInfo = u == null ? null : u.getUserCmtyInfo();
			mUserId = u == null ? null : u.getUser_id();
			mUserName = u == null ? null : u.getUsername();
			update(true);
			//刷新work
			if (mUserCmtyInfo != null) {
				homeInfoModel.updateUserInfo(mUserId, mUserName, mUserCmtyInfo.getCommunityId());
				homeInfoModel.getMonthCardOverRemind(mUserCmtyInfo.getCommunityId());
			}
		}
	}

	/**
	 * 上传应用版本与设备信息
	 */
	public void collectUserMobileInfo() {

		// Runs off the main thread; any exception, including a missing user or package info, is
		// caught and only printed.
		new Thread(() -> {
			try {
				PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(
						mActivity.getPackageName(), 0);
				String userId = NeighborApplication.getInstance().getUserId_2();
				String username = NeighborApplication.getInstance().getUser_2().getUsername();
				homeInfoModel.uploadPhoneInfo(userId, username, packageInfo.versionName,
					"android", Build.VERSION.RELEASE, Build.MODEL, "none", DateUtil.getTimestamp());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();

	}

	private void commitDeviceToken() {
		homeInfoModel.commitDeviceToken();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The models are released before unregistering, so no further event can reach a released
		// model through this fragment.
		homeADModel.release();
		homeInfoModel.release();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * The MAIN thread mode lets handlers touch views even when the event is posted from a
	 * background thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateUserInfo(UpdateUserInfoEvent event) {
		updateHomeInfo();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNoticeReadCountChanged(NoticeUpdateEvent event) {
		homeInfoModel.getUnreadNoticeCount();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPostChanged(HomeMyCommunityEvent event) {
		homeInfoModel.getMyCommunityList();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onParkRemindPointCancelled(CancelParkRemindEvent event) {
		homeInfoModel.cancelParkRemindPoint();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHouseKeeperEvaluateFinish(HouseKeeperEvaluateFinishEvent event) {
		homeInfoModel.hideHouseKeeperEvaluateLayout();
		homeInfoModel.getHouseKeeperList();
	}
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.community_name) {
			//切换社区
			UBC.trackUserEvent(mActivity, "home_tab_Community_click");
			showCmtySelectDialog();
		}
	}

	public void showCmtySelectDialog() {
		if (myCommunityInfoList == null){
			myCommunityInfoList = new ArrayList<>();
			MyCommunityInfo info = new MyCommunityInfo();
			UserCmtyInfo u = NeighborApplication.getInstance().getUser_2().getUserCmtyInfo();
			info.setCmtyid(u.getCommunityId());
			info.setCmtyname(u.getCommunityName());
			myCommunityInfoList.add(info);
		}
		final HomeCommunitySelectAdapter adapter = new HomeCommunitySelectAdapter(mActivity, myCommunityInfoList);
		adapter.setCurrentCmtyId(NeighborApplication.getInstance().getUser_2().getUserCmtyInfo().getCommunityId());

		if (mSelectCmtyDialog == null) {
			mSelectCmtyDialog = new SingleSelectDialog(mActivity);
			mSelectCmtyDialog.setAdapter(adapter);
		} else {
			mSelectCmtyDialog.setAdapter(adapter);
		}
		mSelectCmtyDialog.setOnItemClickListener((parent, view, position, id) -> {
			// With a single entry there is nothing to switch to, so a tap only closes the dialog.
			if (myCommunityInfoList.size() > 1){
				MyCommunityInfo cmtyInfo = myCommunityInfoList.get(position);
				homeInfoModel.setDefaultCommunity(cmtyInfo.getCmtyid());
				adapter.setCurrentCmtyId(cmtyInfo.getCmtyid());
				adapter.notifyDataSetChanged();
				// The activity is told about the switch after the new default is sent and the
				// adapter shows the new selection.
				mActivity.handleCmtyChanged();
			}
			mSelectCmtyDialog.dismiss();
		});
		mSelectCmtyDialog.show();
	}

	public void bannerToParking() {
		// Guards against calls that arrive before onCreateView has created the property model.
		if (null != homePropertyModel)
			homePropertyModel.startParkActivity();
	}

	public void startBillActivity() {
		if (null != homePropertyModel)
			homePropertyModel.startBillActivity();
	}

	public void onClickEdu() {
		if (null != homePropertyModel){
			homePropertyModel.onClickEdu();
		}
	}
}
