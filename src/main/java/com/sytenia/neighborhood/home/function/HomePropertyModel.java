/*
 * Manages the home screen's function-icon grid and the actions behind each icon. At construction
 * it fills the grid from a cached list, then getHomeFunctions replaces that list with the server's
 * list. Unread counts and coupon data from startGetAllNotice and startFindOrgCoupons are passed to
 * the same adapter as badges. Requests go through the MainActivity's queue, and their replies come
 * back to the static handler, which calls into this model. updateFunctionsView keeps the bill and
 * parking entries, and their URLs later decide whether a tap opens a web page or a native screen.
 * Every icon action first checks that the user is logged in and has a community id.
 */
package com.sytenia.neighborhood.home.function;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.android.volley.RequestQueue;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.doormaster.DoorMasterActivity;
import com.sytenia.neighborhood.home.HomeFragment;
import com.sytenia.neighborhood.home.adapter.HomeIconsAdapter;
import com.sytenia.neighborhood.home.bill.BillActivity;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.mainactivity.MainActivity;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.BaseResponse;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.doormaster.OpenDoorInfo;
import com.sytenia.neighborhood.model.estate.EstateCouponOrg;
import com.sytenia.neighborhood.model.home.HomeFunctionBean;
import com.sytenia.neighborhood.model.home.HomeFunctionInfo;
import com.sytenia.neighborhood.model.notic.HomeAllNoticeBean;
import com.sytenia.neighborhood.model.notic.HomeNoticeData;
import com.sytenia.neighborhood.parking.ParkingCarNumPayActivity;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.DialogUtils;
import com.sytenia.neighborhood.utils.FileUtil;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.complain.ComplainMainActivity;

import java.util.ArrayList;
import java.util.List;

public class HomePropertyModel {
    /**
     * Key name for the parking function value.
     */
    public static final String PARK_FUNC = "park_func";
    private JsonThread mGetAllNoticeCountThread;
    private JsonThread mFindCouponsThread;
    /**
     * The host fragment's activity, cast to MainActivity at construction, so the fragment must be
     * attached to a MainActivity by then.
     */
    private MainActivity mActivity;
    private HomeIconsAdapter homeIconsAdapter;
    private RecyclerView lv_icons;
    private int mRepairCount;
    private HomePropertyHandler mHandler;
    private List<HomeFunctionInfo> mFunctionList;
    private HomeFragment homeFragment;
    /**
     * Bill and parking entries from the last function list; a non-empty URL on one of them sends
     * its tap to a web page instead of the native screen.
     */
    private HomeFunctionInfo billItem;
    private HomeFunctionInfo parkItem;
    /**
     * Latest function payload from the server; onClickEdu reads the education entry from it.
     */
    private HomeFunctionBean.HomeFunctionWrap mHomeFunctionBean;
    /**
     * Parking sub-function ids, converted to a string from the parking entry and passed to the
     * native parking screen.
     */
    private String func;


    public HomePropertyModel(HomeFragment fragment, View view) {
        homeFragment = fragment;
        mActivity = (MainActivity) fragment.getActivity();
        mHandler = new HomePropertyHandler(HomePropertyModel.this);
        initView(view);
    }

    /**
     * The education page opens only when the latest payload grants access as 1; a null payload or
     * any other value shows a not-available toast.
     */
    public void onClickEdu() {
        if (mHomeFunctionBean != null) {
            HomeFunctionBean.EduFunction eduFunction = mHomeFunctionBean.getEdu();
            if (eduFunction != null && eduFunction.getAccess() == 1) {
                WebViewActivity.start(homeFragment.getActivity(), HttpConstants.getBaseUrl() + "html/education/index.html#/","",
                        "0",
                        "社区教育",
                        false);
                return;
            }
        }
        ToastUtil.showShortToast(mActivity, "当前小区暂无开通");
    }

    private static class HomePropertyHandler extends StaticHandler<HomePropertyModel> {
        public HomePropertyHandler(HomePropertyModel homepropertymodel) {
            super(homepropertymodel);
        }

        /**
         * Replies arrive here with the owning model passed in, and fields are reached through
         * mModel rather than an outer reference.
         */
        @Override
        public void handleMessage(Message msg, HomePropertyModel mModel) {
            switch (msg.what) {
                // unread notice counts
                case 100115:
                    // The flag is set and refreshing is reset whether or not the request
                    // succeeded.
                    mModel.homeFragment.isGetOrder = true;
                    HttpReturnData AllNoticeCount = (HttpReturnData) msg.obj;
                    if (AllNoticeCount.isSuccess()) {
                        HomeAllNoticeBean allNoticeCountInfo = (HomeAllNoticeBean) AllNoticeCount.getObg();
                        if (allNoticeCountInfo.isResult()) {
                            mModel.updateUnreadTags(allNoticeCountInfo.getData());
                        }
                    }
                    mModel.homeFragment.resetRefreshing();
                    break;
                // home functions
                case 100116:
                    HttpReturnData functionData = (HttpReturnData) msg.obj;
                    if (functionData.isSuccess()) {
                        HomeFunctionBean bean = (HomeFunctionBean) functionData.getObg();
                        if (bean.isResult()) {
                            // On success the payload is stored, shown and then written to the
                            // cache that initFunctionsFromCache reads, so the next launch starts
                            // with this list.
                            mModel.mHomeFunctionBean = bean.getData();
                            List<HomeFunctionInfo> list = bean.getData().getPowers();
                            mModel.updateFunctionsView(list);
                            mModel.saveCommunityFunctions(list);
                        }
                    }
                    break;
                // community coupons
                case 1070028:
                    HttpReturnData couponsData = (HttpReturnData) msg.obj;
                    if (couponsData.isSuccess()) {
                        // The coupon payload is used only when it is a BaseResponse; otherwise the
                        // badges stay unchanged.
                        if (couponsData.getObg() instanceof BaseResponse) {
                            mModel.updateCouponTags(((BaseResponse) couponsData.getObg()).getObjData(EstateCouponOrg.class));
                        }
                    }
                    break;
            }
        }
    }

    public void startGetAllNotice() {
        //获取各个模块中有未读消息
        stopHttpThread(mGetAllNoticeCountThread);
        mGetAllNoticeCountThread = JsonThreadFactory.getAllNoticeCount(getRequestQueue(), mHandler, NeighborApplication.getInstance().getOrgid());
        startHttpThread(mGetAllNoticeCountThread);
    }

    public void startFindOrgCoupons() {
        stopHttpThread(mFindCouponsThread);
        mFindCouponsThread = JsonThreadFactory.findEstateCouponByOrg(getRequestQueue(), mHandler, NeighborApplication.getInstance().getOrgid());
        startHttpThread(mFindCouponsThread);
    }

    private void updateUnreadTags(HomeNoticeData noticeData) {
        if (homeIconsAdapter != null) {
            homeIconsAdapter.setUnreadBean(noticeData);
        }
        // The service total is taken only when both the data and its service part are present, so
        // a partial reply keeps the old count.
        if (noticeData != null && noticeData.getService() != null) {
            mRepairCount = noticeData.getService().getTotal();
        }

    }

    private void updateCouponTags(EstateCouponOrg estateCouponOrg) {
        if (homeIconsAdapter != null) {
            homeIconsAdapter.setCouponOrgBean(estateCouponOrg);
        }
    }

    private void initFunctionsFromCache(){
        // Reads the list saved by saveCommunityFunctions under the same cache slot; a missing or
        // unreadable cache gives an empty list.
        mFunctionList = (List<HomeFunctionInfo>) FileUtil.file2Object(FileUtil.getCachePath(3));
        if (mFunctionList == null) {
            mFunctionList = new ArrayList<>();
        }
    }
    private void initView(View view) {
        initFunctionsFromCache();
        lv_icons = view.findViewById(R.id.lv_icons);
        // The adapter routes each icon tap to onIconFunClick, and it must exist before
        // updateFunctionsView so the cached icons are drawn.
        lv_icons.setAdapter(homeIconsAdapter = new HomeIconsAdapter(mActivity,this::onIconFunClick));
        //首页功能默认设置
        updateFunctionsView(mFunctionList);
    }

    public void updateFunctionsView(List<HomeFunctionInfo> list) {
        // The list reference replaces the current one, and the adapter receives the same list.
        mFunctionList = list;
        if (homeIconsAdapter != null) {
            homeIconsAdapter.addIcons(mFunctionList);
        }
        if (ListUtils.isNotEmpty(mFunctionList)) {
            for (HomeFunctionInfo function : mFunctionList) {
                // Only the bill and parking codes store anything here; a bill or parking entry
                // from an earlier list stays in place if the new list lacks that code.
                if ("TSBX".equals(function.getCode())){
                }else if ("WYZD".equals(function.getCode())){
                    billItem = function;
                }else if ("TCJF".equals(function.getCode())){
                    parkItem = function;
                    func = StringUtil.intList2String(function.getFuncs());
                }else if ("MJGL".equals(function.getCode())){

                }
            }
        }
    }

    public void onIconFunClick(HomeFunctionInfo model) {
        // Login and a bound community id are checked in that order before any function opens, each
        // with its own toast.
        if (!NeighborApplication.getInstance().isLogin()) {
            ToastUtil.showLongToast(mActivity, "请先登陆!");
            return;
        }
        if (TextUtils.isEmpty(NeighborApplication.getInstance().getOrgid())) {
            ToastUtil.showLongToast(mActivity, "请先绑定小区!");
            return;
        }
        // Codes not listed fall to default and do nothing.
        switch (model.getCode()) {
            case "TSBX":
                if (NeighborApplication.getInstance().isCommunityResident()) {
                    // Complaints require community residency; other users see the bind prompt, but
                    // the click is tracked either way.
                    ComplainMainActivity.Companion.start(mActivity);
                } else {
                    DialogUtils.showBindTip(mActivity);
                }
                UBC.trackUserEvent(mActivity, "complaint_repairs_entrance_click");
                break;
            case "WYZD":
                startBillActivity();
                UBC.trackUserEvent(mActivity, "property_bill_entrance_click");
                break;
            case "TCJF":
                startParkActivity();
                UBC.trackUserEvent(mActivity, "parking_payment_entrance_click");
                break;
            case "MJGL":
                //开门
                UBC.trackUserEvent(mActivity, "door_manage_entrance_click");
                startDoorMasterActivity();
                break;
            case "MJGN":
                //美居
                startDecorateActivity(model);
                UBC.trackUserEvent(mActivity, "event_parking_meiju_click");
                break;
            default:
                break;

        }
    }

    private void startDecorateActivity(HomeFunctionInfo item){
        // A decoration entry without a URL is silently ignored.
        if (!TextUtils.isEmpty(item.getUrl())){
            WebViewActivity.start(homeFragment.getActivity(),item.getUrl(),"",
                    "0",
                    "美居管理",
                    false);
        }
    }

    //打开账单
    public void startBillActivity() {
        // Room customers go straight through; renters need a fee-payment grant; every other user
        // sees the bind prompt.
        if (NeighborApplication.getInstance().isRoomCustomer()) {
            checkToBillH5();
        } else if (NeighborApplication.getInstance().isRenter()) {
            if(NeighborApplication.getInstance().isRenterGrantedToPayFee()){
                checkToBillH5();
            }else{
                ToastUtil.showShortToast(mActivity,R.string.renter_no_permission);
            }
        } else {
            DialogUtils.showBindTip(mActivity);
        }
    }
    private void checkToBillH5(){
        // The bill opens as a web page when the function list supplied a URL, and otherwise as the
        // native bill screen.
        if (billItem != null && !TextUtils.isEmpty(billItem.getUrl())){
            WebViewActivity.start(homeFragment.getActivity(),billItem.getUrl(),"",
                    "0",
                    "物业账单",
                    false);
        }else {
            BillActivity.start(mActivity);
        }
    }
    private void startDoorMasterActivity() {
        if (NeighborApplication.getInstance().isCommunityResident()) {
            // The door list comes from the local cache, so door management opens only after a list
            // has been saved there; an empty list shows an error dialog.
            if (!getDoorList().isEmpty()) {
                Intent intent = new Intent(mActivity, DoorMasterActivity.class);
                StaticMethod.startActivity(mActivity, intent);
            } else {
                mActivity.showOpenDoorDialogError(R.string.open_door_not_list);
            }

        } else {
            DialogUtils.showBindTip(mActivity);
        }
    }

    private List<OpenDoorInfo> getDoorList() {
        // An absent or unreadable cache file yields an empty list rather than null.
        List<OpenDoorInfo> doorList = (ArrayList<OpenDoorInfo>) FileUtil.file2Object(FileUtil.getCachePath(1));
        if (doorList == null)
            doorList = new ArrayList<>();
        return doorList;
    }


    //打开停车缴费

    public void startParkActivity() {
        // Residents only; the web page is preferred when the parking entry has a URL, and
        // otherwise the native screen receives the sub-function string.
        if (NeighborApplication.getInstance().isCommunityResident()) {
            if (parkItem != null && !TextUtils.isEmpty(parkItem.getUrl())){
                WebViewActivity.start(homeFragment.getActivity(),parkItem.getUrl(),"",
                        "0",
                        "停车缴费",
                        false);
            }else {
                ParkingCarNumPayActivity.startActivity(mActivity, func);
            }
        } else {
            DialogUtils.showBindTip(mActivity);
        }
    }

    private RequestQueue getRequestQueue() {
        return mActivity.getRequestQueue();
    }

    private void stopHttpThread(JsonThread jsonThread) {
        mActivity.stopHttpThread(jsonThread);
    }

    private void startHttpThread(JsonThread jsonThread) {
        mActivity.startHttpThread(jsonThread);
    }

    private void saveCommunityFunctions( List<HomeFunctionInfo> functions) {
        // Writes to the same cache slot that initFunctionsFromCache reads, keeping the two in
        // step.
        FileUtil.object2File(functions, FileUtil.getCachePath(3));

    }

    public void getHomeFunctions() {
        // Unlike the other requests, this one is started without keeping a thread reference or
        // stopping an earlier one.
        startHttpThread(JsonThreadFactory.getHomeFunctions(getRequestQueue(), mHandler,NeighborApplication.getInstance().getOrgid()));
    }

}
