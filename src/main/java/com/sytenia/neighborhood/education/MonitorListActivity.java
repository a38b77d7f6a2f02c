/*
 * Lists the monitoring devices passed in the "devices" extra and, when one is tapped, fetches that
 * device's status before opening the player. onCreate runs initActionBar, initData and initViews
 * in that order, because initViews reads the list that initData prepares. A tap goes from
 * MonitorRecyclerAdapter to onDeviceClick, which shows progress and starts the status request.
 * MyHandler then hides progress and either toasts a network error or passes the result to
 * perforimJump. perforimJump starts MonitorPlayerActivity with the device name, stream URL and
 * allowed viewing time, or shows the server's message.
 */
package com.sytenia.neighborhood.education;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.education.model.MonitorDeviceBean;
import com.sytenia.neighborhood.education.model.MonitorDeviceInfo;
import com.sytenia.neighborhood.groupon.widget.RecycleViewDivider;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 云管控监控设备列表界面
 * <p>
 */
public class MonitorListActivity extends BaseFragmentActivity implements
        View.OnClickListener, MonitorRecyclerAdapter.DeviceClickListner {
    private MyHandler mHandler;
    private TextView titleTv, orgNameTv;
    private View backBtn;
    private RecyclerView mRecyclerView;
    private MonitorRecyclerAdapter mAdapter;
    private CustomDialog ad;
    /**
     * Never null after initData, because a missing extra becomes an empty list.
     */
    private ArrayList<MonitorDeviceInfo> mDeviceList;
    private JsonThread mGetDeviceStatusThread;
    private MonitorDeviceInfo lastClickInfo;

    @Override
    public void onDeviceClick(MonitorDeviceInfo monitorDeviceInfo) {
        lastClickInfo = monitorDeviceInfo;
        // The progress dialog stays up until MyHandler receives the reply.
        showProgressDialog();
        getDeviceStatus(monitorDeviceInfo);
    }

    /**
     * On success the three extras use the keys MonitorPlayerActivity reads: deviceName for its
     * title, playerUrl for the WebView and continuousTime for the rest reminder.
     */
    private void perforimJump(MonitorDeviceBean monitorDeviceBean1){
        if(monitorDeviceBean1.isResult()){
            Intent intent = new Intent(this, MonitorPlayerActivity.class);
            intent.putExtra("deviceName", monitorDeviceBean1.getData().getName());
            intent.putExtra("playerUrl", monitorDeviceBean1.getData().getUrl());
            intent.putExtra("continuousTime", monitorDeviceBean1.getData().getContinuousTime());
            MonitorListActivity.this.startActivity(intent);
        }else{
            // The dialog is stored in ad so its button can dismiss it and clear the field.
            ad = new CustomDialog.Builder(this).setMessage(monitorDeviceBean1.getMessage()).setTitle("操作提示").setPositionButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ad.dismiss();
                    ad = null;
                }
            }).create();
            ad.setCanceledOnTouchOutside(false);
            ad.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_device_list);
        mHandler = new MyHandler(this);
        initActionBar();
        initData();
        initViews();
    }

    private void initActionBar() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        backBtn = findViewById(R.id.rl_back);
        orgNameTv = (TextView)findViewById(R.id.tv_org_name);
        NeighborApplication application = NeighborApplication.getInstance();
        // Needs the application to already hold a user with community info; the community name is
        // shown beside the title.
        orgNameTv.setText(application.getUser_2().getUserCmtyInfo().getCommunityName());
        // 设置标题文字
        titleTv.setText(R.string.children_monitoring);
        backBtn.setOnClickListener(this);
    }

    private void initData(){
        // Reads the list put there by EducationMainActivity. The unchecked cast relies on that
        // sender passing an ArrayList.
        ArrayList<MonitorDeviceInfo> deviceList = (ArrayList<MonitorDeviceInfo>)getIntent().getSerializableExtra("devices");
        if(deviceList == null){
            mDeviceList = new ArrayList<>() ;
        }else{
            mDeviceList = deviceList;
        }
    }

    private void initViews(){
        mRecyclerView = (RecyclerView) findViewById(R.id.door_list_view);
        // With no devices the list is hidden and no adapter or click listener is attached, so
        // onDeviceClick cannot fire.
        if(mDeviceList.size()==0){
            mRecyclerView.setVisibility(View.GONE);
        }else{
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 28, getResources().getColor(R.color.color_f6f6f6));
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.addItemDecoration(divider);
            // The adapter gets the same list object and reports taps back to onDeviceClick through
            // setDeviceClickListner.
            mAdapter = new MonitorRecyclerAdapter(this, mDeviceList);
            mAdapter.setDeviceClickListner(this);
            mRecyclerView.setAdapter(mAdapter);
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getDeviceStatus(MonitorDeviceInfo info) {
        // Any earlier status request thread goes to stopHttpThread first, so on rapid taps each
        // older thread is handed to it before a new one starts.
        stopHttpThread(mGetDeviceStatusThread);
        final List<Bean> params = new ArrayList<Bean>();
        // equipmentId is turned into a string by concatenation, so 42 becomes "42".
        params.add(new Bean("equipmentId", info.getEquipmentId()+""));
        mGetDeviceStatusThread = new JsonThread(getRequestQueue(), params,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_GETMONITORDEVICE_STATUS);
        startHttpThread(mGetDeviceStatusThread);
    }

    private static class MyHandler extends StaticHandler<MonitorListActivity> {

        MyHandler(MonitorListActivity activity) {
            super(activity);
        }
        @Override
        protected void handleMessage(Message msg, MonitorListActivity target) {
            HttpReturnData returnData = (HttpReturnData)msg.obj;
            switch (msg.what) {
                // The entry screen uses the same reply code, but this handler is only given to the
                // status request in this class.
                case 1080001:
                    target.hideProgressDialog();
                    if(returnData.isSuccess()){
                        MonitorDeviceBean monitorDeviceBean = (MonitorDeviceBean) returnData.getObg();
                        target.perforimJump(monitorDeviceBean);
                    }else{
                        ToastUtil.showShortToast(target, R.string.network_error);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
