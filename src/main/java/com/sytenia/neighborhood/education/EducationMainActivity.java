/*
 * Entry screen for the monitoring feature. Tapping the monitor tile shows a progress dialog and
 * requests the organisation's monitoring devices. The reply arrives on MyHandler, which hides the
 * progress dialog and either shows a network error toast or hands the parsed list to perforimJump.
 * That method opens MonitorListActivity when the server reports success with at least one device,
 * and otherwise shows the server's message in a dialog.
 */
package com.sytenia.neighborhood.education;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.education.model.MonitorDeviceListBean;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 云管控入口
 * <p>
 */
public class EducationMainActivity extends BaseActivity implements
        View.OnClickListener{
    private MyHandler mHandler;
    private TextView titleTv;
    private View backBtn;
    private View monitorLayout;
    private JsonThread mGetDeviceThread;
    /**
     * Error dialog held in a field so its OK button can dismiss it and drop the reference.
     */
    private CustomDialog ad;

    /**
     * There are three outcomes. Success with devices opens the list screen, success with an empty
     * list opens nothing and shows nothing, and failure shows getMessage in a dialog.
     */
    private void perforimJump(MonitorDeviceListBean monitorDeviceBean1){
        if(monitorDeviceBean1.isResult()){
            if(monitorDeviceBean1.getData().size()>0){
                Intent intent = new Intent(this,MonitorListActivity.class);
                // Copied into an ArrayList so the list travels as the serializable "devices"
                // extra, which MonitorListActivity reads back with getSerializableExtra.
                intent.putExtra("devices",new ArrayList<>(monitorDeviceBean1.getData()));
                StaticMethod.startActivity(EducationMainActivity.this, intent);
            }
        }else{
            ad = new CustomDialog.Builder(this).setMessage(monitorDeviceBean1.getMessage()).setTitle("操作提示").setPositionButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ad.dismiss();
                    ad = null;
                }
            }).create();
            // Touching outside does not close the dialog, so the user has to press its button.
            ad.setCanceledOnTouchOutside(false);
            ad.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
        mHandler = new MyHandler(this);
        initViews();
    }

    private void initViews(){
        titleTv = (TextView) findViewById(R.id.tv_title);
        backBtn = findViewById(R.id.rl_back);
        // 设置标题文字
        titleTv.setText(R.string.education);
        backBtn.setOnClickListener(this);
        monitorLayout = findViewById(R.id.education_monitor);
        monitorLayout.setOnClickListener(this);
    }

    private void getDeviceThread() {
        // Any previous request thread, which is null on the first tap, goes to stopHttpThread
        // before a new one is built.
        stopHttpThread(mGetDeviceThread);
        final List<Bean> params = new ArrayList<Bean>();
        // The only request parameter is the current organisation id from the application object.
        params.add(new Bean("orgId", NeighborApplication.getInstance().getOrgid()));
        mGetDeviceThread = new JsonThread(getRequestQueue(), params,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_GETMONITORDEVICE);
        startHttpThread(mGetDeviceThread);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.education_monitor:
                showProgressDialog();
                getDeviceThread();
                break;
        }
    }

    private static class MyHandler extends StaticHandler<EducationMainActivity> {

        MyHandler(EducationMainActivity activity) {
            super(activity);
        }
        @Override
        protected void handleMessage(Message msg, EducationMainActivity target) {
            // msg.obj is cast before the switch on what, so each message this handler receives is
            // expected to carry an HttpReturnData.
            HttpReturnData returnData = (HttpReturnData)msg.obj;
            switch (msg.what) {
                // Reply code for the device-list request. The progress dialog shown in onClick is
                // hidden here whether or not the call succeeded.
                case 1080001:
                    target.hideProgressDialog();
                    if(returnData.isSuccess()){
                        MonitorDeviceListBean monitorDeviceBean = (MonitorDeviceListBean) returnData.getObg();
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
