/*
 * Lets a user add a family member to a property customer record by phone number. The record
 * arrives as a serializable extra from start. The add button rejects empty input, getUserInfo
 * looks up the account by phone, addMember shows a confirmation dialog with the found avatar and
 * the typed number, and commit posts the add request. mHandler takes the reply and, on success,
 * returns the built user to the caller under "User" with RESULT_OK. The user field is set in
 * commit and read in mHandler, so commit must run before its reply is handled.
 */
package com.sytenia.neighborhood.myself.community;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.ICallBack;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserBaseInfo;
import com.sytenia.neighborhood.model.user.UserBaseInfoBean;
import com.sytenia.neighborhood.model.usercommunity.PropertyCustomerInfos;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加家庭成员
 */

public class CommunityAddMemberActivity extends BaseActivity implements View.OnClickListener {

    private TextView mHeadTitle;
    private View mButton_retrun;
    private TextView mButton_add;
    private EditText mEditText;
    private JsonThread mGetUserInfoThread;
    /**
     * Add-member request thread, stopped and replaced on each commit.
     */
    JsonThread mAddThread;
    /**
     * Customer record from the launching intent; commit reads its id, type, org and room, so it
     * must be present by the time the user confirms.
     */
    private PropertyCustomerInfos.PropertyCustomerInfo customerInfo;
    /**
     * Looked-up account as edited by commit; mHandler puts it in the result intent.
     */
    private UserBaseInfo user;

    /**
     * On success the caller gets requestCode back in onActivityResult with the new member under
     * the "User" extra.
     */
    public static void start(Activity context, PropertyCustomerInfos.PropertyCustomerInfo customerInfo, int requestCode) {
        Intent intent = new Intent(context, CommunityAddMemberActivity.class);
        intent.putExtra("PropertyCustomerInfo", customerInfo);
        StaticMethod.startActivityForResult(context, intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_community_addmember);
        customerInfo = (PropertyCustomerInfos.PropertyCustomerInfo) getIntent().getSerializableExtra("PropertyCustomerInfo");
        initHeadView();
        initView();
        setOnClickListener();
    }

    private void setOnClickListener() {
        mButton_retrun.setOnClickListener(this);
        mButton_add.setOnClickListener(this);
    }

    private void initHeadView() {
        mHeadTitle = (TextView) findViewById(R.id.tv_all_action_bar_title);
        mHeadTitle.setText(R.string.personal_add_member);
        mButton_retrun = findViewById(R.id.iv_all_action_bar_back);
        mButton_retrun.setVisibility(View.VISIBLE);
        // The back button's listener is also set in setOnClickListener; it is the same listener,
        // so the second call simply replaces the first.
        mButton_retrun.setOnClickListener(this);
    }

    private void initView() {
        mButton_add = (TextView) findViewById(R.id.addmember_but_add);
        mEditText = (EditText) findViewById(R.id.addmember_et_account);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            case R.id.addmember_but_add:
                // Empty input shows a toast and sends nothing; whitespace-only text passes,
                // because isEmpty only checks the length.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    ToastUtil.showShortToast(this, R.string.personal_id_null);
                    return;
                }
                getUserInfo(mEditText.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 根据手机号获取用户信息
     */
    private void getUserInfo(String phone) {
        // The progress dialog is hidden in both onSuccess and onFail.
        showProgressDialog();
        stopHttpThread(mGetUserInfoThread);
        List<Bean> list = new ArrayList<>();
        list.add(new Bean("phone", phone));
        list.add(PropertyParams.getTimetstampBean());
        mGetUserInfoThread = new JsonThread(getRequestQueue(), list, new ICallBack<UserBaseInfoBean>() {
            @Override
            public void onSuccess(final UserBaseInfoBean obj) {
                hideProgressDialog();
                // A false result or missing data is reported as an unknown user, and no dialog is
                // shown.
                if (!obj.isResult() || obj.getData() == null) {
                    ToastUtil.showShortToast(CommunityAddMemberActivity.this, "该用户不存在");
                    return;
                }
                // The dialog is built through runOnUiThread, so it is created on the main thread
                // whichever thread delivers onSuccess.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addMember(obj.getData());
                    }
                });
            }

            @Override
            public void onFail() {
                hideProgressDialog();
                ToastUtil.showShortToast(CommunityAddMemberActivity.this, "获取用户信息失败!");

            }
        }, HttpConstants.HttpInterfaceType.FLAG_USERINFOBYPHONE);
        startHttpThread(mGetUserInfoThread);
    }

    /**
     * 添加成员对话框
     */
    private void addMember(final UserBaseInfo userInfo) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_member, null);
        ImageView userImg = (ImageView) contentView.findViewById(R.id.civ_user_img);
        TextView numberText = (TextView) contentView.findViewById(R.id.tv_number);
        // The avatar is loaded only when a URL is present; otherwise the image view keeps what the
        // layout gives it.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadimgurl())) {
            Glide.with(this).load(userInfo.getHeadimgurl())
                    .placeholder(R.drawable.icon_headimg_user60)
                    .circleCrop()
                    .into(userImg);
        }
        // The number shown is the current edit text, not a field taken from the looked-up account.
        numberText.setText(mEditText.getText().toString());
        new CustomDialog.Builder(this)
                .setContextView(contentView)
                .setNegativeButton(getString(com.chinaums.pppay.R.string.cancel), null)
                .setPositionButton(getString(com.chinaums.pppay.R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button leads to commit; the cancel button has no
                        // listener.
                        commit(userInfo);
                    }
                })
                .show();
    }

    /**
     * 提交
     */
    private void commit(UserBaseInfo user) {
        // The same account object is edited below and later returned, so the caller receives these
        // local changes.
        this.user = user;
        showProgressDialog();
        stopHttpThread(mAddThread);

        List<Bean> bodyDataList = new ArrayList<>();
        bodyDataList.add(new Bean("customerid", customerInfo.getCustomerid()));
        // Display label is the customer's type text followed by the member string, e.g. type text
        // X becomes X plus the member suffix.
        this.user.setCustomertype_text(customerInfo.getCustomertype().getText() + getString(R.string.personal_member));
        // Owner type "0" maps to member type "2" and "1" maps to "3"; any other value leaves the
        // user's type unchanged and omits customertype from the body.
        if ("0".equals(customerInfo.getCustomertype().getVal())) {
            this.user.setCustomertype("2");
            bodyDataList.add(new Bean("customertype", "2"));
        } else if ("1".equals(customerInfo.getCustomertype().getVal())) {
            this.user.setCustomertype("3");
            bodyDataList.add(new Bean("customertype", "3"));
        }
        this.user.setUsername(user.getUsername());
        // Both the user's phone and the "phone" body value below come from the account's username.
        this.user.setPhone(user.getUsername());

        bodyDataList.add(new Bean("name", user.getUsername()));
        bodyDataList.add(new Bean("orgid", customerInfo.getOrgid()));
        bodyDataList.add(new Bean("phone", user.getUsername()));
        bodyDataList.add(new Bean("roomid", customerInfo.getRoomid()));
        bodyDataList.add(PropertyParams.getTimetstampBean());
        bodyDataList.add(new Bean("userid", user.getId()));

        // Unlike the lookup, this request carries property header params and replies through
        // mHandler with code 1000102.
        mAddThread = new JsonThread(getRequestQueue(), bodyDataList, PropertyParams.getPropertyHeaderParamsList(), mHandler, HttpConstants.HttpInterfaceType.FLAG_ADDMEMBER);
        startHttpThread(mAddThread);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast runs before the switch, so every message reaching this handler must carry
            // an HttpReturnData.
            HttpReturnData mHttpReturnData = (HttpReturnData) msg.obj;
            switch (msg.what) {
                case 1000102:
                    hideProgressDialog();
                    // Success needs both transport success and a true result on the
                    // PropertyBaseBean; otherwise the screen stays open with a failure toast.
                    if (mHttpReturnData.isSuccess() && ((PropertyBaseBean) mHttpReturnData.getObg()).isResult()) {
                        Intent intent = new Intent();
                        intent.putExtra("User", user);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        ToastUtil.showShortToast(CommunityAddMemberActivity.this, R.string.personal_add_success);
                    } else {
                        ToastUtil.showShortToast(CommunityAddMemberActivity.this, R.string.personal_add_fail);
                    }
                    break;
            }
        }

    };
}
