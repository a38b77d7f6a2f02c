/*
 * Screen for changing the account password. It validates the old, new and repeated passwords with
 * checks inherited from UserLoginAbstruct, confirms the network, then sends the change as a JSON
 * request thread. The reply arrives on mHandler, which closes the progress dialog. On success it
 * finishes with RESULT_OK; otherwise it shows either a wrong-old-password message or a generic
 * failure message.
 */
package com.sytenia.neighborhood.myself.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.user.UserBaseBean;
import com.sytenia.neighborhood.utils.ToastUtil;

public class UserChangePassword extends UserLoginAbstruct implements View.OnClickListener {
    private EditText et_oldPw;
    private EditText et_newPw;
    private EditText et_repeatNewPw;
    private TextView btn_changePw;
    private TextView mHeadTitle;
    private View mHeadBack;
    JsonThread mChangePasswordThread;

    /**
     * Started for result so the caller can tell from RESULT_OK that the password changed.
     */
    public static void start(Activity activity, int requestCode) {
        StaticMethod.startActivityForResult(activity, new Intent(activity, UserChangePassword.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_user_change_password);
        initView();
        initHeadView();
        // Order matters: initHeadView and setListener use views that initView finds.
        setListener();
    }

    private void initView() {
        mHeadTitle = (TextView) findViewById(R.id.tv_all_action_bar_title);
        mHeadBack = findViewById(R.id.iv_all_action_bar_back);
        et_oldPw = (EditText) findViewById(R.id.et_oldPw);
        et_newPw = (EditText) findViewById(R.id.et_newPw);
        et_repeatNewPw = (EditText) findViewById(R.id.et_repeatNewPw);
        btn_changePw = (TextView) findViewById(R.id.btn_changePw);
    }

    private void initHeadView() {
        mHeadTitle.setText(getString(R.string.personal_change_password));
        mHeadBack.setVisibility(View.VISIBLE);
    }


    private void setListener() {
        mHeadBack.setOnClickListener(this);
        btn_changePw.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            case R.id.btn_changePw:
                changePassword();
                break;

        }
    }

    /**
     * Each check returns false to stop at the first failing field; the checks come from the parent
     * class, so their rules are defined there.
     */
    private void changePassword() {
        String oldPw = et_oldPw.getText().toString();
        String newPw = et_newPw.getText().toString();
        String repeatNewPw = et_repeatNewPw.getText().toString();

        // 校验原密码
        boolean checkResult = passwordCheck(oldPw);
        if (!checkResult) {
            return;
        }

        // 校验新密码
        checkResult = passwordCheck(newPw);
        if (!checkResult) {
            return;
        }

        // 校验重复密码
        checkResult = repeatPwCheck(newPw, repeatNewPw);
        if (!checkResult) {
            return;
        }

        // The network is checked only after every field passes, so field errors take precedence.
        checkResult = netWorkCheck();
        if (!checkResult) {
            return;
        }
        showProgressDialog();
        // Any earlier change request is stopped before the field is replaced.
        stopHttpThread(mChangePasswordThread);
        mChangePasswordThread = JsonThreadFactory.createChangePassword(
                getRequestQueue(), mHandler,oldPw, newPw);
        startHttpThread(mChangePasswordThread);
    }

    /**
     * Created with a callback in a field initializer, so it exists before onCreate and is bound to
     * the looper of the thread that constructs the activity.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            hideProgressDialog();

            HttpReturnData returnData = (HttpReturnData) msg.obj;

            // Only this message code is handled; others just close the dialog.
            if (msg.what == 10060003) {
                if (returnData.isSuccess()) {
                    UserBaseBean userBaseBean = (UserBaseBean) returnData.getObg();

                    if (userBaseBean.isResult()) {
                        // RESULT_OK is set before finish so the caller receives it; the toast
                        // still uses this activity as its context after finish is called.
                        setResult(RESULT_OK);
                        finish();
                        ToastUtil.showShortToast(
                                UserChangePassword.this,R.string.personal_change_password_success);
                        return false;
                    } else {
                        // Error code 10010 gets the wrong-old-password message; any other
                        // unsuccessful result, or a failed request, falls through to the generic
                        // failure toast below.
                        if (10010 == userBaseBean.getErrorcode()) {
                            ToastUtil.showShortToast(UserChangePassword.this
                                    ,R.string.personal_error_old_password);
                            return false;
                        }
                    }
                }
                ToastUtil.showShortToast(UserChangePassword.this,R.string.personal_change_password_fail);
            }

            return false;
        }
    });
}
