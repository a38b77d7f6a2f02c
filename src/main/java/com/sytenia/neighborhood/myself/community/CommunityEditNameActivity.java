/*
 * Edits the name on a property customer record. start passes the record as the "customerInfo"
 * extra and launches for a result. Tapping the save button runs modify, which posts the id, the
 * type, the new name and a timestamp with property headers, and mHandler handles reply code
 * 100106. On success the name from the edit field goes back to the caller as "name" with RESULT_OK
 * and the screen closes; on failure it stays open with a toast.
 */
package com.sytenia.neighborhood.myself.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.usercommunity.PropertyCustomerInfos;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑姓名
 */

public class CommunityEditNameActivity extends BaseActivity implements View.OnClickListener {

    private TextView mHeadTitle;
    private View mHeadBack;
    private TextView mButton_add;
    private EditText mEditText;
    /**
     * Name-update request thread, stopped and replaced on each tap.
     */
    JsonThread mModifyThread;
    private PropertyCustomerInfos.PropertyCustomerInfo customerInfo;


    /**
     * Launches with the activity's own startActivityForResult; the caller reads the new name from
     * the "name" extra.
     */
    public static void start(Activity activity, PropertyCustomerInfos.PropertyCustomerInfo customerInfo, int requestCode) {
        Intent intent = new Intent(activity, CommunityEditNameActivity.class);
        intent.putExtra("customerInfo", customerInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_community_edit_name);
        customerInfo = (PropertyCustomerInfos.PropertyCustomerInfo) getIntent().getSerializableExtra("customerInfo");
        initHeadView();
        initView();
        setOnClickListener();
    }

    private void initHeadView() {
        mHeadTitle = (TextView) findViewById(R.id.tv_all_action_bar_title);
        mHeadTitle.setText("姓名");
        mHeadBack = findViewById(R.id.iv_all_action_bar_back);
        mHeadBack.setVisibility(View.VISIBLE);
        mHeadBack.setOnClickListener(this);
    }

    private void initView() {
        mButton_add = (TextView) findViewById(R.id.addmember_but_add);
        mEditText = (EditText) findViewById(R.id.addmember_et_account);
    }

    private void setOnClickListener() {
        // Only the save button is registered here; the back button's listener is set in
        // initHeadView.
        mButton_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            case R.id.addmember_but_add:
                modify();
                break;
            default:
                break;
        }

    }

    /**
     * 修改用户姓名
     */
    private void modify() {
        // Without a record the tap does nothing: no toast and no request.
        if (this.customerInfo == null) {
            return;
        }
        stopHttpThread(mModifyThread);
        List<Bean> bodyDataList = new ArrayList<>();
        bodyDataList.add(new Bean("customerid", customerInfo.getCustomerid()));
        // customertype is left out of the body when the record has no type.
        if (customerInfo.getCustomertype() != null) {
            bodyDataList.add(new Bean("customertype", customerInfo.getCustomertype().getVal()));
        }
        // The name is not validated, so an empty string is sent as it is.
        bodyDataList.add(new Bean("name", mEditText.getText().toString()));
        bodyDataList.add(PropertyParams.getTimetstampBean());
        mModifyThread = new JsonThread(getRequestQueue(), bodyDataList, PropertyParams.getPropertyHeaderParamsList(), mHandler, HttpConstants.HttpInterfaceType.FLAG_UPDATENAME);
        startHttpThread(mModifyThread);
        // The progress dialog appears after the request starts and is hidden only when the 100106
        // reply arrives.
        showProgressDialog();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HttpReturnData mHttpReturnData = (HttpReturnData) msg.obj;
            switch (msg.what) {
                case 100106:
                    hideProgressDialog();
                    if (mHttpReturnData.isSuccess() && ((PropertyBaseBean) mHttpReturnData.getObg()).isResult()) {
                        Intent intent = new Intent();
                        // The edit text is read when the reply arrives, so any edits made while
                        // waiting are what the caller receives.
                        intent.putExtra("name", mEditText.getText().toString());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        ToastUtil.showShortToast(CommunityEditNameActivity.this, "修改成功!");
                    } else {
                        ToastUtil.showShortToast(CommunityEditNameActivity.this, "修改失败!");
                    }
                    break;
            }
        }

    };
}
