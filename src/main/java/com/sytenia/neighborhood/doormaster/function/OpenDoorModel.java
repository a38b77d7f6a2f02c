/*
 * Coordinates opening community doors for the hosting activity, either by Bluetooth through
 * OpenDoorUtil or remotely through HTTP requests whose replies arrive as messages on
 * OpenDoorHandler. refreshCachePath must run first: it sets the cache file paths for the door list
 * and for pending Bluetooth records, and requests the door system config that decides whether two
 * door systems are tried in turn. tryOpenDoor either fetches the door list (first load per
 * community and user) and lets the list reply call it again, or reads the cached list and asks
 * DoorOpenHelper to check Bluetooth permission and open. mUnclickable blocks a second attempt
 * until the current one ends. Bluetooth records are reported to the server and written to a local
 * file when a report fails, so uploadBleRecords can send them later.
 */
package com.sytenia.neighborhood.doormaster.function;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.galvivik.xinghe.R;
import com.sytenia.lib_door_duodu.JalnelixSdkHelper;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.NeighborPreferences;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.doormaster.QrCodeActivity;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.doormaster.OpenDoorBean;
import com.sytenia.neighborhood.model.doormaster.OpenDoorBleBack;
import com.sytenia.neighborhood.model.doormaster.OpenDoorBleBackData;
import com.sytenia.neighborhood.model.doormaster.OpenDoorInfo;
import com.sytenia.neighborhood.model.doormaster.OpenDoorRemoteBean;
import com.sytenia.neighborhood.model.doormaster.OpenDoorRemoteInfo;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.DeviceUtils;
import com.sytenia.neighborhood.utils.FileUtil;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.LogUtil;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.NetUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.door.OpenDoorUtil;
import com.elmemex.mvvm.ui.door.bean.OpenDoorV2Bean;
import com.elmemex.mvvm.ui.main.DoorOpenHelper;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpenDoorModel {
    private static final String TAG = "OpenDoorModel";

    /**
     * Brand codes passed to OpenDoorUtil.openBtDoor and openDoorRemote; BRAND_MIX is used whenever
     * the door system config lists more than one system, and BRAND_LEELEN selects a separate
     * remote-open request.
     */
    public static final int BRAND_MIX = 0;
    public static final int BRAND_ZHIGUO = 1;
    public static final int BRAND_LEELEN = 3;
    public static final int BRAND_ANJUBAO = 5;
    public static final int BRAND_DOOR_DU = 6;
    public static final int BRAND_GUANLIN = 7;
    public static final int BRAND_HAIQING = 9;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DOOR_BRAND {
    }

    private DoorOpenHelper openDoorHelper;

    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    private JsonThread mGetDoorList;
    private JsonThread mRemoteOpenDoorThread;
    private JsonThread mUploadRemoteOpenTimeThread;
    private JsonThread mOpenDoorBleBack;
    private JsonThread getDoorSystemByOrgIdV2;

    private OpenDoorBleBack openDoorBleBack;
    private BaseFragmentActivity activity;
    /**
     * True while an open attempt is running; click2OpenDoor and openDoor2Ble only toast while it
     * is set. It is cleared by the remote-open reply, overOpenDoor, a successful sequential
     * attempt and openDoor2Remote.
     */
    private boolean mUnclickable = false;
    private ArrayList<OpenDoorInfo> openDoorLocalList = new ArrayList<>();
    /**
     * Set to 3 by tryOpenDoor when it must fetch the list first; the list reply continues into
     * tryOpenDoor only while this is 3 and the first-load flag is still true.
     */
    private int mContinueOpenDoorType = 0;
    /**
     * Preference key for the first-load flag; tryOpenDoor appends the community id and user id, so
     * the flag is kept per community and user, while replies that arrive before that call read the
     * bare key.
     */
    public String OPEN_DOOR_FIRST_LOAD = "open_door_first_load";

    /**
     * Set when a remote open comes from a picked door (message 1); it chooses which analytics
     * event the remote-open reply records.
     */
    private boolean mClickToOpenDoorRemote = false;

    private long mScanStartTime = 0l;
    private long mOpenStartTime = 0l;
    /**
     * Start time of a remote open; uploadRemoteOpenTime reports the elapsed milliseconds, or "0"
     * when it was never set.
     */
    private long mNetStartTime = 0l;
    private String mDoorName;

    private CompositeDisposable disposables = null;

    private String openDoorListPath;
    private String openDoorBleBackPath;

    public MutableLiveData<ArrayList<MyCommunityInfo>> myCommunityInfoList = new MutableLiveData<>();
    private OpenDoorListFragmentDialog openDoorListFragmentDialog;

    private OpenDoorHandler mHandler;
    private final NeighborPreferences pf;

    /**
     * openDoorMutli is true when the config lists more than one door system; openType 1 selects
     * sequential mode, where the Bluetooth open is tried with openDoorType1 and, on failure, with
     * openDoorType2. Type 2 is the default and the fallback after any failed config reply.
     */
    private boolean openDoorMutli = false;
    private int openDoorMutliType = 2;
    private int openDoorType1;
    private int openDoorType2;
    /**
     * Records and report payloads of each sequential attempt, keyed 1 for the first system and 2
     * for the second, held until that attempt reports its result; both maps are cleared after a
     * success.
     */
    private final HashMap<Integer, OpenDoorBleBack> openDoorBleBackMap = new HashMap<>();
    private final HashMap<Integer, String> openDoorFailContentMap = new HashMap<>();

    public OpenDoorModel(BaseFragmentActivity activity) {
        this.activity = activity;
        // The helper gets this model back so it can call into it after the permission check.
        openDoorHelper = new DoorOpenHelper(activity,this);
        disposables = new CompositeDisposable();
        mHandler = new OpenDoorHandler(activity);
        pf = NeighborApplication.getInstance().getAppConfig();
    }

    /**
     * Must run before tryOpenDoor or openDoor, which read the door list from openDoorListPath.
     */
    public void refreshCachePath(){
        openDoorListPath = FileUtil.getCachePath(1);
        openDoorBleBackPath = FileUtil.getCachePath(2);

        // OpenDoorUtil writes pending Bluetooth records to the same file that uploadBleRecords and
        // saveBleBack2Local use.
        OpenDoorUtil.Companion.getInstance().setOpenDoorBleBackPath(openDoorBleBackPath);

        getDoorSystemByOrgIdV2();

    }

    private void getDoorSystemByOrgIdV2() {
        // Stops any earlier config request so only one is in flight; the reply arrives as message
        // 1008103.
        activity.stopHttpThread(getDoorSystemByOrgIdV2);
        getDoorSystemByOrgIdV2 = JsonThreadFactory.getDoorSystemByOrgIdV2(activity.getRequestQueue(), mHandler,
                NeighborApplication.getInstance().getOrgid());
        activity.startHttpThread(getDoorSystemByOrgIdV2);
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Runs every reply on the activity's handler, so the fields shared with the open flow are only
     * touched there.
     */
    public class OpenDoorHandler extends StaticHandler<Activity> {
        public OpenDoorHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent;
            HttpReturnData httpReturnData;
            switch (msg.what) {
                // A door picked from a list. An empty id is replaced by "unknow", which is not
                // empty, so click2OpenDoor goes on to a remote request instead of failing.
                case 1://点击了远程开门
                    mClickToOpenDoorRemote = true;
                    if (msg.obj instanceof OpenDoorInfo) {
                        OpenDoorInfo openDoorInfo = (OpenDoorInfo) msg.obj;
                        mNetStartTime = System.currentTimeMillis();
                        mDoorName = TextUtils.isEmpty(openDoorInfo.getDoorName()) ? "unknow" : openDoorInfo.getDoorName();
                        String doorId = TextUtils.isEmpty(openDoorInfo.getId()) ? "unknow" : openDoorInfo.getId();
                        click2OpenDoor(openDoorInfo.getDeviceBrand(), doorId, openDoorInfo.getDeviceSn());
                    }
                    break;
                // obj carries the device id string handed to QrCodeActivity.
                case 2://启动二维码 Activity
                    intent = new Intent(activity, QrCodeActivity.class);
                    intent.putExtra("deviceId", (String) msg.obj);
                    StaticMethod.startActivity(activity, intent);
                    break;
                case 1008001://获取开门列表
                    httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        OpenDoorBean jsonBean = (OpenDoorBean) httpReturnData.getObg();
                        if (jsonBean.isResult()) {
                            // Merges the server list with the cached one. Server items whose
                            // deviceSn is in the cache come first, in cache order, then the
                            // remaining server items in server order, and cached items the server
                            // no longer sends drop out. Example: cache [A,B], server [C,B,A] gives
                            // [A,B,C], built from the server's objects.
                            File keepfile = new File(openDoorListPath);
                            if (keepfile.exists()) {
                                if (jsonBean.getData() != null) {
                                    //更新本地列表
                                    ArrayList<OpenDoorInfo> paramList = jsonBean.getData();
                                    @SuppressWarnings("unchecked")
                                    ArrayList<OpenDoorInfo> object = (ArrayList<OpenDoorInfo>) FileUtil.file2Object(openDoorListPath);
                                    ArrayList<OpenDoorInfo> addList0 = new ArrayList<>();//本地已有deviceSn的item，按本地顺序
                                    ArrayList<OpenDoorInfo> addList1 = new ArrayList<>();//本地没有的新item
                                    if (object != null) {
                                        for (OpenDoorInfo doorInfo : object) {
                                            for (OpenDoorInfo param : paramList) {
                                                // Items with a null deviceSn never match here, so
                                                // they end up at the tail with the new items; the
                                                // break takes only the first server item per cached
                                                // one.
                                                if (doorInfo != null && doorInfo.getDeviceSn() != null && param != null && param.getDeviceSn() != null &&
                                                        TextUtils.equals(doorInfo.getDeviceSn(), param.getDeviceSn())) {//按deviceSn一一对应
                                                    addList0.add(param);
                                                    break;
                                                }
                                            }
                                        }
                                        //剩下的就是本地列表中没有的item
                                        for (OpenDoorInfo info : paramList) {
                                            // A server item whose deviceSn is already placed is
                                            // skipped, so a repeated deviceSn from the server
                                            // appears once.
                                            if (!containInfo(info, addList0)) {
                                                addList1.add(info);
                                            }
                                        }
                                        addList0.addAll(addList1);
                                        //至此完成了对数据的区分
                                    } else {//新增
                                        addList0.addAll(paramList);
                                    }
                                    LogUtil.i("keep updateDoorDataAndFunctions====>");
                                    FileUtil.object2File(addList0, openDoorListPath);
                                } else {
                                    // A successful reply without data deletes the cache, and the
                                    // next tryOpenDoor then finds no list.
                                    keepfile.delete();
                                }
                            } else {
                                if (jsonBean.getData() != null) {
                                    FileUtil.object2File(jsonBean.getData(), openDoorListPath);
                                }
                            }
                            // Any successful result clears the first-load flag; the open continues
                            // only if tryOpenDoor started this load.
                            if (pf.getBoolean(OPEN_DOOR_FIRST_LOAD, true) && mContinueOpenDoorType == 3) {
                                pf.putBoolean(OPEN_DOOR_FIRST_LOAD, false);
                                tryOpenDoor();
                            } else {
                                pf.putBoolean(OPEN_DOOR_FIRST_LOAD, false);
                            }
                        } else {
                            // On failure the flag stays true, so the next tryOpenDoor fetches the
                            // list again; the error is shown only when the user is waiting for an
                            // open.
                            if (pf.getBoolean(OPEN_DOOR_FIRST_LOAD, true) && mContinueOpenDoorType == 3) {
                                if (TextUtils.isEmpty(jsonBean.getMessage())) {
                                    activity.showOpenDoorDialogError(R.string.open_door_dialog_fail_msg);
                                } else {
                                    activity.showOpenDoorDialogError(jsonBean.getMessage());
                                }
                            }
                        }
                    } else {
                        if (pf.getBoolean(OPEN_DOOR_FIRST_LOAD, true) && mContinueOpenDoorType == 3) {
                            activity.showOpenDoorDialogError(R.string.open_door_dialog_fail_msg);
                        }
                        Logger.d(TAG, "getDoorList Failure");
                    }
                    activity.hideOpenDoorProgressDialog();
                    break;
                case 1008002://远程开启门禁
                    // The gate is released before the outcome is checked, so any reply lets a new
                    // attempt start.
                    activity.hideOpenDoorProgressDialog();
                    mUnclickable = false;
                    httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        OpenDoorRemoteBean remoteBean = (OpenDoorRemoteBean) httpReturnData.getObg();
                        if (remoteBean.isResult()) {
                            OpenDoorRemoteInfo remoteInfo = remoteBean.getData();
                            if (remoteInfo != null) {
                                // Reports the open with the server's record id and the time since
                                // the click.
                                uploadRemoteOpenTime(remoteInfo.getOpenRecordId());
                            }
                            if (openDoorListFragmentDialog != null) {
                                if (openDoorListFragmentDialog.getDialog() != null && openDoorListFragmentDialog.getDialog().isShowing()) {
                                    openDoorListFragmentDialog.dismissAllowingStateLoss();
                                }
                            }
                            activity.showOpenDoorDialog(true, R.string.open_door_dialog_success);
                            if (mClickToOpenDoorRemote) {
                                UBC.trackUserEvent(activity, "door_manage_remote_open_door", "device_name", mDoorName, "result", "success");
                            } else {
                                UBC.trackUserEvent(activity, "onekey_opendoor_result", "type", "remote", "result", "success");
                            }
                            // Success leaves the case here, so the failure events below are
                            // tracked only for a failed result or a failed request.
                            break;
                        } else {
                            activity.showOpenDoorDialog(false, R.string.open_door_dialog_fail, R.string.onekey_open_door_tip_msg);
                        }
                    } else {
                        // The failure message for a failed request depends on whether the device
                        // is connected right now.
                        if (NetUtil.isConnected(activity)) {
                            activity.showOpenDoorDialog(false, R.string.open_door_dialog_fail, R.string.onekey_open_door_tip_msg);
                        } else {
                            activity.showOpenDoorDialog(false, R.string.open_door_dialog_fail, R.string.open_door_network_fail_msg);
                        }
                    }
                    if (mClickToOpenDoorRemote) {
                        UBC.trackUserEvent(activity, "door_manage_remote_open_door", "device_name", mDoorName, "result", "failure");
                    } else {
                        UBC.trackUserEvent(activity, "onekey_opendoor_result", "type", "remote", "result", "failure");
                    }
                    mClickToOpenDoorRemote = false;
                    break;
                // Reply to a record upload; when it fails, the current openDoorBleBack data is
                // added to the local file for a later retry.
                case 1008003:
                    httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        PropertyBaseBean baseBean = (PropertyBaseBean) httpReturnData.getObg();
                        if (!baseBean.isResult()) {
                            //上报失败将数据写入本地文件
                            saveBleBack2Local();
                        }
                    } else {
                        //上报失败将数据写入本地文件
                        saveBleBack2Local();
                    }
                    break;
                case 1008103:
                    httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        OpenDoorV2Bean openDoorV2Bean = (OpenDoorV2Bean) httpReturnData.getObg();
                        if (openDoorV2Bean.isResult() && openDoorV2Bean.getData() != null) {
                            // The door system ids of the first two systems are later passed to
                            // openBtDoor in place of a brand. Example: two systems with openType 1
                            // give openDoorType1 = first id, openDoorType2 = second id.
                            openDoorMutli = openDoorV2Bean.getData().getDorSystems()!=null && openDoorV2Bean.getData().getDorSystems().size()>1;
                            openDoorMutliType = openDoorV2Bean.getData().getOpenType();
                            if (openDoorMutli && openDoorMutliType == 1) {
                                openDoorType1 = openDoorV2Bean.getData().getDorSystems().get(0).getDoorSystemId();
                                openDoorType2 = openDoorV2Bean.getData().getDorSystems().get(1).getDoorSystemId();
                            }
                            // Returning skips the reset below, which runs for a failed request, a
                            // false result or missing data.
                            return;
                        }
                    }
                    openDoorMutli = false;
                    openDoorMutliType = 2;
                    break;
            }
        }

        private boolean containInfo(OpenDoorInfo param, List<OpenDoorInfo> list) {
            // Matches by deviceSn only; a null param or an empty list gives false.
            if (param != null && list != null && list.size() > 0) {
                for (OpenDoorInfo info : list) {
                    if (TextUtils.equals(param.getDeviceSn(), info.getDeviceSn())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }


    /**
     * While an attempt runs, a second click only toasts. A null or empty door id fails at once and
     * releases the gate; otherwise the remote request runs, and its reply (1008002) releases the
     * gate.
     */
    public void click2OpenDoor(int type, String doorId, String deviceSn) {
        activity.showOpenDoorProgressDialog();
        if (mUnclickable) {
            ToastUtil.showShortToast(activity, R.string.open_door_operator);
            return;
        }
        mUnclickable = true;
        if (doorId == null || "".equals(doorId)) {
            mUnclickable = false;
            activity.hideOpenDoorProgressDialog();
            activity.showOpenDoorDialog(false, R.string.open_door_dialog_fail, R.string.open_door_dialog_fail_msg2);
        } else {
            openDoorRemote(type, doorId, deviceSn);
        }
    }

    /**
     * The gate is set here and released by the OpenDoorUtil callbacks; a copy of the list is
     * passed so the brand lookup reads a stable list.
     */
    public void openDoor2Ble() {
        activity.showOpenDoorProgressDialog();
        if (mUnclickable) {
            ToastUtil.showShortToast(activity, R.string.open_door_operator);
            return;
        }

        // An empty list fails at once; this check also keeps analyseDoorBrand from reading item 0
        // of an empty list.
        if (ListUtils.isEmpty(openDoorLocalList)) {
            mUnclickable = false;
            activity.hideOpenDoorProgressDialog();
            activity.showOpenDoorDialog(false, R.string.open_door_dialog_fail, R.string.open_door_dialog_fail_msg2);
        } else {
            mUnclickable = true;
            analyseDoorBrand(new ArrayList<>(openDoorLocalList));
        }
    }

    /**
     * Disposes pending brand lookups so no open starts after the screen is gone, and stops any
     * Jalnelix Bluetooth send still running.
     */
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        JalnelixSdkHelper.getInstance().stopSendBluetoothOpenDoor();
    }

    /**
     * True only in sequential two-system mode.
     */
    private boolean isOpenDoorMutliType() {
        return openDoorMutli && openDoorMutliType==1;
    }

    private void analyseDoorBrand(List<OpenDoorInfo> list) {
        disposables.add(Observable
                .create((ObservableOnSubscribe<Integer>) emitter -> {
                    // With more than one system the brand is BRAND_MIX; otherwise it is the first
                    // door's brand. In sequential mode the result is replaced by openDoorType1 on
                    // the main thread.
                    emitter.onNext(openDoorMutli ? BRAND_MIX : list.get(0).getDeviceBrand());
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBrand -> doOpenDoor(isOpenDoorMutliType()?openDoorType1:resultBrand)));
    }

    /**
     * In sequential mode this runs twice, first with openDoorType1 and, after a failure, with
     * openDoorType2; each callback compares resultBrand with openDoorType2 to tell which attempt
     * it belongs to. Remote fallback, gate release and hiding the progress dialog happen only in
     * single mode or on the second attempt.
     */
    private void doOpenDoor(int resultBrand){
        LogUtil.d(TAG,"doOpenBtDoor 开始开门  openDoorMutliType: "+openDoorMutliType+"    openDoorMutli: "+openDoorMutli+"    resultBrand: "+ resultBrand+"  openDoorType2: "+openDoorType2);
        OpenDoorUtil.Companion.getInstance().openBtDoor(resultBrand,activity,openDoorLocalList,new OpenDoorUtil.OpenDoorUtilCallBack() {
            @Override
            public void openDoor2Remote() {
                LogUtil.d(TAG,"doOpenBtDoor 调用远程 openDoor2Remote:  isOpenDoorMutliType: "+isOpenDoorMutliType()+"    resultBrand: "+ resultBrand+"  openDoorType2: "+openDoorType2);
                if(!isOpenDoorMutliType() || resultBrand==openDoorType2){
                    // The remote screen gets the current community id, BRAND_MIX when several
                    // systems exist, and the community list from myCommunityInfoList.
                    ARouter.getInstance().build("/openDoor/main")
                            .withString("orgId", NeighborApplication.getInstance().getUser().getUserCmtyInfo().getCommunityId())
                            .withInt("resultBrand",openDoorMutli?BRAND_MIX:resultBrand)
                            .withParcelableArrayList("myCommunityInfoList", myCommunityInfoList.getValue())
                            .navigation();
                }
            }

            @Override
            public void syncBleOpenDoorResult(String data,OpenDoorBleBack back) {
                LogUtil.d(TAG,"doOpenBtDoor 上报蓝牙开门记录 syncBleOpenDoorResult resultBrand:"+resultBrand + "   content: "+data);
                // Kept as the current record so a failed upload can be written locally; in
                // sequential mode the payload is held per attempt until doOpenDoorUpload sends it.
                openDoorBleBack = back;
                if(!isOpenDoorMutliType()){
                    OpenDoorModel.this.syncBleOpenDoorResult(data);
                }else {
                    if(resultBrand == openDoorType2){
                        openDoorBleBackMap.put(2,back);
                        openDoorFailContentMap.put(2,data);
                    }else {
                        openDoorBleBackMap.put(1,back);
                        openDoorFailContentMap.put(1,data);
                    }
                }
            }

            @Override
            public void showOpenDoorDialogError(int message) {
                LogUtil.d(TAG,"doOpenBtDoor 开门错误 showOpenDoorDialogError resultBrand:"+resultBrand + "   message: "+message);
                // In sequential mode an error counts as a failure, so a first-attempt error moves
                // on to the second system.
                if(isOpenDoorMutliType()){
                    doOpenDoorMutliType(resultBrand == openDoorType2 ? 2:1,false);
                }
            }

            @Override
            public void overOpenDoor() {
                LogUtil.d(TAG,"doOpenBtDoor 结束开门 overOpenDoor resultBrand:"+resultBrand );
                if(!isOpenDoorMutliType() || resultBrand==openDoorType2){
                    mUnclickable=false;
                }
            }

            @Override
            public void hideOpenDoorProgressDialog() {
                LogUtil.d(TAG,"doOpenBtDoor 隐藏加载对话框 hideOpenDoorProgressDialog resultBrand:"+resultBrand);
                if(!isOpenDoorMutliType() || resultBrand==openDoorType2) activity.hideOpenDoorProgressDialog();
            }

            @Override
            public void showOpenDoorDialog(boolean success, int resId) {
                LogUtil.d(TAG,"doOpenBtDoor 开门结果1 showOpenDoorDialog resultBrand:"+resultBrand  + "   success: "+success );
                doOpenDoorUpload(resultBrand,success);
            }

            @Override
            public void showOpenDoorDialog(boolean success, int resId, int resIdTwo) {
                LogUtil.d(TAG,"doOpenBtDoor 开门结果2 showOpenDoorDialog resultBrand:"+resultBrand + "   success: "+success + "   message: "+resIdTwo);
                doOpenDoorUpload(resultBrand,success);
            }
        });
    }

    private void doOpenDoorUpload(int resultBrand,boolean success){
        // In single mode only a success shows a dialog here. In sequential mode the stored record
        // of this attempt becomes current and is sent, then the result either ends the open or
        // starts the second attempt; a failed second attempt does nothing more here.
        if(!isOpenDoorMutliType()){
            if(success) {
                activity.showOpenDoorDialog(true, 0);
            }
        }else {
            if(resultBrand==openDoorType2){
                if(openDoorBleBackMap.containsKey(2) && openDoorBleBackMap.get(2)!=null) openDoorBleBack = openDoorBleBackMap.get(2);
                if(openDoorFailContentMap.containsKey(2) && openDoorFailContentMap.get(2)!=null) syncBleOpenDoorResult(openDoorFailContentMap.get(2));
            }else {
                if(openDoorBleBackMap.containsKey(1) && openDoorBleBackMap.get(1)!=null) openDoorBleBack = openDoorBleBackMap.get(1);
                if(openDoorFailContentMap.containsKey(1) && openDoorFailContentMap.get(1)!=null) syncBleOpenDoorResult(openDoorFailContentMap.get(1));
            }
            doOpenDoorMutliType(resultBrand==openDoorType2 ? 2:1,success);
        }
    }

    private void doOpenDoorMutliType(int doorType ,boolean result){
        // Success releases the gate, hides the progress dialog and clears the stored records so
        // they are not sent again.
        if(result){
            mUnclickable=false;
            activity.hideOpenDoorProgressDialog();
            activity.showOpenDoorDialog(true, 0);
            openDoorBleBackMap.clear();
            openDoorFailContentMap.clear();
        }else {
            // Only a failed first attempt moves on; doorType 2 has no further system to try.
            if(doorType==1){
                doOpenDoor(openDoorType2);
            }
        }
    }

    public void openDoor2Remote() {
        // Releases the gate before handing the remote open over to OpenDoorUtil.
        mUnclickable = false;
        OpenDoorUtil.Companion.getInstance().openDoor2Remote();
    }

    //开始尝试开门
    public void tryOpenDoor() {
        // Only community residents may open doors; others get a toast and nothing starts.
        if (!NeighborApplication.getInstance().isCommunityResident()) {
            ToastUtil.showLongToast(activity, R.string.visitor_no_permission1);
            return;
        }
        // The key is rebuilt before every check, so switching community or user starts a fresh
        // first load.
        OPEN_DOOR_FIRST_LOAD = "open_door_first_load" + NeighborApplication.getInstance().getUser().getUserCmtyInfo().getCommunityId() + "_" + NeighborApplication.getInstance().getUserId();
        if (pf.getBoolean(OPEN_DOOR_FIRST_LOAD, true)) {
            mContinueOpenDoorType = 3;//记录继续开启门禁
            activity.showOpenDoorProgressDialog();
            // Progress stays visible while the list loads; the 1008001 reply calls tryOpenDoor
            // again once the list is cached.
            getDoorList();
        } else {
            if (openDoorLocalList != null && openDoorLocalList.size() != 0) {
                openDoorLocalList.clear();
            }
            // Reloads the list from the cache file on every try; a missing file gives null and
            // shows the no-list error.
            openDoorLocalList = (ArrayList<OpenDoorInfo>) FileUtil.file2Object(openDoorListPath);
            if (openDoorLocalList == null || openDoorLocalList.size() == 0) {
                if (activity != null) {
                    activity.showOpenDoorDialogError(R.string.open_door_not_list);
                }
                return;
            }
            openDoorHelper.checkBlePermissionAndOpen();
        }
    }

    /**
     * Type 1 opens by Bluetooth and type 2 remotely; other values only reload the list. Nothing
     * starts when the cache is empty.
     */
    public void openDoor(int type) {
        if (openDoorLocalList != null && openDoorLocalList.size() != 0) {
            openDoorLocalList.clear();
        }
        openDoorLocalList = (ArrayList<OpenDoorInfo>) FileUtil.file2Object(openDoorListPath);
        Gson gson = new Gson();
        gson.toJson(openDoorLocalList);
        if (openDoorLocalList == null || openDoorLocalList.size() == 0) {
            return;
        }
        if (type == 1) {
            //蓝牙开门
            openDoor2Ble();
        } else if (type == 2) {
            //远程开门
            openDoor2Remote();
        }
    }

    public void getDoorList() {
        activity.stopHttpThread(mGetDoorList);
        mGetDoorList = JsonThreadFactory.getOpenDoorListThread(activity.getRequestQueue(), mHandler,
                NeighborApplication.getInstance().getUserId(), NeighborApplication.getInstance().getUser().getUserCmtyInfo().getCommunityId());
        activity.startHttpThread(mGetDoorList);
    }

    /**
     * deviceSn from click2OpenDoor arrives as cameraNo. Leelen doors use their own request without
     * the user id; both send phone info plus the app version.
     */
    public void openDoorRemote(int type, String doorId, String cameraNo) {
        activity.stopHttpThread(mRemoteOpenDoorThread);
        String deviceInfo = DeviceUtils.cellectPhoneInfo() + " app: " + AppUtils.getAppVersionName(activity);
        if (type == BRAND_LEELEN) {
            mRemoteOpenDoorThread = JsonThreadFactory.leelenRemoteOpenDoor(activity.getRequestQueue(), mHandler, doorId, cameraNo, deviceInfo);
        } else {
            mRemoteOpenDoorThread = JsonThreadFactory.openDoorRemote(activity.getRequestQueue(), mHandler, NeighborApplication.getInstance().getUserId(),
                    doorId, cameraNo, deviceInfo);
        }
        activity.startHttpThread(mRemoteOpenDoorThread);
    }

    /************  数据上报部分请求   **************/
    //上传远程开门信息
    public void uploadRemoteOpenTime(String recordId) {
        // Builds a one-entry record with openType "3" and the elapsed time. Example: a click at
        // 1000 ms and a call at 1850 ms send "850".
        OpenDoorBleBack remoteBack = new OpenDoorBleBack();
        ArrayList<OpenDoorBleBackData> dataList = new ArrayList<>();
        OpenDoorBleBackData back = new OpenDoorBleBackData();
        back.setOpenType("3");
        back.setOpenRecordId(recordId);
        if (mNetStartTime == 0) {
            back.setTimeSpend("0");
        } else {
            back.setTimeSpend(System.currentTimeMillis() - mNetStartTime + "");
        }
        dataList.add(back);
        remoteBack.setData(dataList);
        String jsonBackData = JSON.toJSONString(remoteBack);
        activity.stopHttpThread(mUploadRemoteOpenTimeThread);
        mUploadRemoteOpenTimeThread = JsonThreadFactory.uploadRemoteOpenTime(activity.getRequestQueue(), mHandler, jsonBackData);
        activity.startHttpThread(mUploadRemoteOpenTimeThread);
    }

    public void syncBleOpenDoorResult(String data) {
        // Cancels an earlier report still in flight, so only the latest payload is sent.
        activity.stopHttpThread(mOpenDoorBleBack);
        mOpenDoorBleBack = JsonThreadFactory.openDoorBleBack(activity.getRequestQueue(), mHandler, data);
        activity.startHttpThread(mOpenDoorBleBack);
    }

    //上报蓝牙记录，这里需要自己判断本地是否有文件
    public void uploadBleRecords() {
        // The file is deleted before sending, and openDoorBleBack is set from it, so a failed
        // upload writes these records back through saveBleBack2Local.
        String json = (String) FileUtil.file2Object(openDoorBleBackPath);
        if (json != null && !"".equals(json)) {
            openDoorBleBack = JSON.parseObject(json, OpenDoorBleBack.class);
            File file = new File(openDoorBleBackPath);
            file.delete();

            syncBleOpenDoorResult(json);
        }
    }

    //上报失败 将数据写入本地文件   存入的此记载开门数据的文件中
    private void saveBleBack2Local() {
        // Adds the current openDoorBleBack data to what the file holds, or starts a new record.
        // Example: a file with 2 entries plus 1 current entry is saved with 3.
        String json = (String) FileUtil.file2Object(openDoorBleBackPath);
        OpenDoorBleBack back;
        if (json != null && !"".equals(json)) {
            back = JSON.parseObject(json, OpenDoorBleBack.class);
            back.getData().addAll(openDoorBleBack.getData());
        } else {
            back = new OpenDoorBleBack();
            List<OpenDoorBleBackData> backDataList = new ArrayList<>();
            backDataList.addAll(openDoorBleBack.getData());
            back.setData(backDataList);
        }
        String tempJson = JSON.toJSONString(back);
        FileUtil.object2File(tempJson, openDoorBleBackPath);
    }


    public ArrayList<OpenDoorInfo> getOpenDoorLocalList() {
        // Returns a copy, or an empty list when none is loaded, so callers cannot change the
        // model's list.
        if(openDoorLocalList==null) return new ArrayList<>();
        return new ArrayList<>(openDoorLocalList);
    }
}
