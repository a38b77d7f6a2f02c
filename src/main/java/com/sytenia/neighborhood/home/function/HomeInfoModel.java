package com.sytenia.neighborhood.home.function;

import android.os.Message;
import android.view.View;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.event.UpdateUserInfoEvent;
import com.sytenia.neighborhood.home.HomeFragment;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.mainactivity.MainActivity;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserDefaultCmtyInfoBean;
import com.sytenia.neighborhood.model.usercommunity.MyCommunityBean;
import com.sytenia.neighborhood.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs the home tab's account and community requests: the user refresh that starts every home
 * reload, the notice and order loads that gate the refresh spinner, the community list and the
 * default community, and the reports (phone info, push token, park reminder) the server keeps.
 * The fragment must be attached to its MainActivity when this model is built.
 */
public class HomeInfoModel {
    private final HomeFragment homeFragment;
    private final MainActivity mActivity;
    private final HomeInfoHandler mHandler;

    private JsonThread mUpdateUserThread;
    private JsonThread mAnnounceThread;
    private JsonThread mNoticeCountThread;
    private JsonThread mCommunityListThread;
    private JsonThread mSetDefaultThread;

    public HomeInfoModel(HomeFragment fragment, View view, MainActivity activity) {
        homeFragment = fragment;
        mActivity = activity;
        mHandler = new HomeInfoHandler(this);
    }

    private void start(JsonThread old, JsonThread thread) {
        mActivity.stopHttpThread(old);
        mActivity.startHttpThread(thread);
    }

    /**
     * Refreshes the user on the server; the reply posts UpdateUserInfoEvent, on which the fragment
     * reloads the whole home tab.
     */
    public void updateUserInfo(String userId, String userName, String communityId) {
        JsonThread old = mUpdateUserThread;
        mUpdateUserThread = JsonThreadFactory.createUpdateUser(mActivity.getRequestQueue(), mHandler, userId, userName, communityId);
        start(old, mUpdateUserThread);
    }

    /** Drops the notice loads still running for the previous community. */
    public void clearData() {
        mActivity.stopHttpThread(mAnnounceThread);
        mActivity.stopHttpThread(mNoticeCountThread);
        homeFragment.isGetNotice = true;
        homeFragment.isGetOrder = true;
    }

    /** The announcements and the order (notice count) loads; each clears its fragment flag. */
    public void getData() {
        getHomeAnnouncement();
        getUnreadNoticeCount();
    }

    public void getHomeAnnouncement() {
        JsonThread old = mAnnounceThread;
        mAnnounceThread = JsonThreadFactory.getHomeAnnounce(mActivity.getRequestQueue(), mHandler);
        start(old, mAnnounceThread);
    }

    public void getUnreadNoticeCount() {
        JsonThread old = mNoticeCountThread;
        mNoticeCountThread = JsonThreadFactory.getAllNoticeCount(mActivity.getRequestQueue(), mHandler,
                NeighborApplication.getInstance().getOrgid());
        start(old, mNoticeCountThread);
    }

    /*
     * The red-packet activities, pending binding applications, user-status check, month-card
     * reminder and house-keeper list/evaluation have no view in the home layout (property_fragment)
     * and their replies parse to a bare PropertyBaseBean, so there is nothing to show yet: these
     * calls do nothing until the home layout gets those parts.
     */
    public void getRedPacketActivities() {
    }

    public void getApplyList() {
    }

    public void checkUserStatusIsSameWithJiZhi() {
    }

    public void getMonthCardOverRemind(String communityId) {
    }

    public void hideHouseKeeperEvaluateLayout() {
    }

    public void getHouseKeeperList() {
    }

    /** The user's communities, for the fragment's community switcher. */
    public void getMyCommunityList() {
        JsonThread old = mCommunityListThread;
        mCommunityListThread = JsonThreadFactory.createSimpleCommunityList(mActivity.getRequestQueue(), mHandler);
        start(old, mCommunityListThread);
    }

    public void setDefaultCommunity(String communityId) {
        JsonThread old = mSetDefaultThread;
        mSetDefaultThread = JsonThreadFactory.setDefaultCommunity(mActivity.getRequestQueue(), mHandler, communityId);
        start(old, mSetDefaultThread);
    }

    /** Called off the main thread, so the request is started from the main thread; the reply is not needed. */
    public void uploadPhoneInfo(String userId, String phone, String appVersion, String osName, String osVersion,
                                String phoneModel, String imei, String mobileTime) {
        mHandler.post(() -> mActivity.startHttpThread(JsonThreadFactory.createUploadPhoneInfo(mActivity.getRequestQueue(), null,
                userId, phone, appVersion, osName, osVersion, phoneModel, imei, mobileTime)));
    }

    /** Registers this device's push token with the server. */
    public void commitDeviceToken() {
        mActivity.startHttpThread(JsonThreadFactory.submitPushDeviceToken(mActivity.getRequestQueue(), null));
    }

    /** The user has seen the parking reminder: the server stops showing its red point. */
    public void cancelParkRemindPoint() {
        mActivity.startHttpThread(JsonThreadFactory.cancelParkRemindPoint(mActivity.getRequestQueue(), null,
                NeighborApplication.getInstance().getOrgid()));
    }

    /** Stops every request still running and drops their replies. */
    public void release() {
        for (JsonThread thread : new JsonThread[]{mUpdateUserThread, mAnnounceThread, mNoticeCountThread,
                mCommunityListThread, mSetDefaultThread}) {
            mActivity.stopHttpThread(thread);
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    private static boolean isResult(HttpReturnData data) {
        return data.isSuccess() && data.getObg() instanceof PropertyBaseBean && ((PropertyBaseBean) data.getObg()).isResult();
    }

    private static class HomeInfoHandler extends StaticHandler<HomeInfoModel> {
        HomeInfoHandler(HomeInfoModel model) {
            super(model);
        }

        @Override
        protected void handleMessage(Message msg, HomeInfoModel model) {
            if (!(msg.obj instanceof HttpReturnData)) {
                return;
            }
            HttpReturnData data = (HttpReturnData) msg.obj;
            HomeFragment fragment = model.homeFragment;
            switch (msg.what) {
                // user refreshed: the fragment reloads on this event, success or not
                case 3000032:
                    UpdateUserInfoEvent event = new UpdateUserInfoEvent();
                    event.success = isResult(data);
                    EventBus.getDefault().post(event);
                    fragment.resetRefreshing();
                    break;
                // announcements
                case 3000011:
                    fragment.isGetNotice = true;
                    fragment.resetRefreshing();
                    break;
                // notice and order counts
                case 100115:
                    fragment.isGetOrder = true;
                    fragment.resetRefreshing();
                    break;
                // my communities
                case 3000022:
                    if (isResult(data) && data.getObg() instanceof MyCommunityBean) {
                        fragment.setCmtyInfoList(((MyCommunityBean) data.getObg()).getData());
                    }
                    break;
                // default community set: store it, then the fragment reloads for the new community
                case 2000101:
                    if (isResult(data)) {
                        NeighborApplication.getInstance().getUser_2()
                                .setUserCmtyInfo(((UserDefaultCmtyInfoBean) data.getObg()).getData());
                        NeighborApplication.getInstance().updateUser();
                        fragment.initCommunityData();
                    } else {
                        ToastUtil.showShortToast(model.mActivity, R.string.personal_set_default_community_fail);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
