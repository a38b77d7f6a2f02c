/*
 * Logs a user in with a phone number and an SMS code. The code button checks the number, starts a
 * countdown and sends the SMS request; the login button checks the number and the code, then sends
 * the login request. Both requests reply to mHandler, which tells them apart by flag, and a
 * separate handler fills the code field when an SMS arrives. On success the user goes to the
 * application and then on to the main page, the community chooser or house binding; a failure
 * shows a toast and stays on this screen.
 */
package com.sytenia.neighborhood.myself.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.bind.BindHouseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.HttpConstants.HttpInterfaceType;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.model.user.UserBaseBean;
import com.sytenia.neighborhood.model.user.UserBean;
import com.sytenia.neighborhood.myself.user.statics.SmsStatic;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.login.SelectCommunityActivity;
import com.elmemex.mvvm.ui.main.MainActivity;

import me.goldze.mvvmhabit.base.AppManager;

/**
 * 验证码登录：手机号 + 短信验证码（V:SEND_SMS，然后 V:NEW_VERIFYCODE_LOGIN）。
 * The "phone" extra (from the password login page) pre-fills the number.
 */
@Route(path = "/user/code_login")
public class VerifycodeLoginActivity extends UserLoginAbstruct implements View.OnClickListener {
    private View mHeadBack;
    private TextView mHeadTitle, btn_login;
    private Button btn_autocode;
    private EditText et_phone, et_autocode;

    /**
     * Each request keeps its own thread reference, so a new send or login can stop the earlier one
     * of the same kind first.
     */
    JsonThread mSendSmsThread, mLoginThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_verifycode_login);
        mHeadTitle = (TextView) findViewById(R.id.tv_all_action_bar_title);
        mHeadBack = findViewById(R.id.iv_all_action_bar_back);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_autocode = (EditText) findViewById(R.id.et_autocode);
        btn_autocode = (Button) findViewById(R.id.btn_autocode);
        btn_login = (TextView) findViewById(R.id.btn_login);

        mHeadTitle.setText(getString(R.string.personal_verifycode_login));
        mHeadBack.setVisibility(View.VISIBLE);
        mHeadBack.setOnClickListener(this);
        btn_autocode.setOnClickListener(this);
        btn_login.setOnClickListener(this);

        // Spaces are stripped from the passed number, so "123 4567" pre-fills as "1234567".
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            et_phone.setText(phone.replace(" ", ""));
        }
        // Registered after et_autocode and btn_autocode are bound, because smsReceiverHandler
        // writes to both when a code arrives.
        registerSmsReceiver(smsReceiverHandler);
    }

    private Handler smsReceiverHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only SMS_RECEIVED messages are used; the code fills the field and the countdown
            // stops, so the button does not keep counting after the code is in.
            if (msg.what == SmsStatic.SMS_RECEIVED) {
                et_autocode.setText((String) msg.obj);
                cancelCountDown(btn_autocode);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_all_action_bar_back:
            onBackPressed();
            break;
        case R.id.btn_autocode:
            // Spaces are removed here as in verifycodeLogin, so both requests see the number in
            // the same form.
            sendSms(et_phone.getText().toString().replace(" ", ""));
            break;
        case R.id.btn_login:
            verifycodeLogin();
            break;
        default:
            break;
        }
    }

    private void sendSms(String phone) {
        // Nothing is sent and no countdown starts when the network or phone check fails.
        if (!netWorkCheck() || !phoneCheck(phone)) {
            return;
        }
        // Any earlier send thread is stopped before the reference is replaced by the new one.
        stopHttpThread(mSendSmsThread);
        // The countdown starts before the request; mHandler cancels it if the send fails.
        startCountDown(btn_autocode);
        mSendSmsThread = JsonThreadFactory.createSendSms(getRequestQueue(), mHandler, phone);
        startHttpThread(mSendSmsThread);
    }

    private void verifycodeLogin() {
        String phone = et_phone.getText().toString().replace(" ", "");
        // The code is only trimmed, while the phone has every space removed, so "12 34" passes as
        // a code with its inner space.
        String autocode = et_autocode.getText().toString().trim();
        if (!netWorkCheck() || !phoneCheck(phone) || !autoCodeCheck(autocode)) {
            return;
        }
        // mHandler hides this dialog on every reply, whichever request it answers.
        showProgressDialog();
        stopHttpThread(mLoginThread);
        mLoginThread = JsonThreadFactory.createVerifycodeLogin(getRequestQueue(), mHandler, phone, autocode);
        startHttpThread(mLoginThread);
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs first for every message, including SMS replies that never showed a dialog, so
            // every path out of the handler leaves the dialog hidden.
            hideProgressDialog();
            HttpReturnData data = (HttpReturnData) msg.obj;
            if (msg.what == HttpInterfaceType.FLAG_SEND_SMS.getFlag()) {
                // A failed call and a body whose result is false count the same: the countdown is
                // cancelled so the user can ask again, and a long toast appears.
                UserBaseBean baseBean = data.isSuccess() ? (UserBaseBean) data.getObg() : null;
                if (baseBean == null || !baseBean.isResult()) {
                    cancelCountDown(btn_autocode);
                    ToastUtil.showLongToast(VerifycodeLoginActivity.this, R.string.personal_fail_send_sms);
                }
            } else if (msg.what == HttpInterfaceType.FLAG_NEW_VERIFYCODE_LOGIN.getFlag()) {
                // A transport failure shows the generic failure text and routes nowhere.
                if (!data.isSuccess()) {
                    ToastUtil.showShortToast(VerifycodeLoginActivity.this, R.string.personal_login_fail);
                    return false;
                }
                UserBean user = (UserBean) data.getObg();
                // When a body exists but its result is false, the server's own message is shown
                // instead of the generic text.
                if (user == null || !user.isResult()) {
                    ToastUtil.showShortToast(VerifycodeLoginActivity.this,
                            user == null ? getString(R.string.personal_login_fail) : user.getMessage());
                    return false;
                }
                User u = user.getData();
                // handleLogin receives the user serialized as JSON before any routing happens.
                NeighborApplication.getInstance().handleLogin(JSON.toJSONString(u));
                // Same routing as the password login: main page, community choice, or house binding.
                if (u.getUserCmtyInfo() != null && !TextUtils.isEmpty(u.getUserCmtyInfo().getCommunityId())) {
                    // An isdefault of 1 goes straight to the main page; any other value, such as
                    // 0, opens the community chooser.
                    if (u.getUserCmtyInfo().getIsdefault() == 1) {
                        toMainActivity(u);
                    } else {
                        startClearTask(new Intent(VerifycodeLoginActivity.this, SelectCommunityActivity.class));
                    }
                    ToastUtil.showShortToast(VerifycodeLoginActivity.this, R.string.personal_login_success);
                } else {
                    // Without a community id the binding screen opens, passed NICKNAME_PAGE, and
                    // no success toast is shown.
                    BindHouseActivity.goToBindHouseActivity(VerifycodeLoginActivity.this, "NICKNAME_PAGE");
                }
            }
            // Returning false passes the message on to the Handler's own handleMessage, which a
            // plain Handler leaves empty.
            return false;
        }
    });

    /**
     * Application state is set and saved before the task is cleared, so it is in place by the time
     * MainActivity is created.
     */
    private void toMainActivity(User u) {
        NeighborApplication.getInstance().setUser(u);
        NeighborApplication.getInstance().updateUser();
        NeighborApplication.getInstance().updateGuidePage(1);
        startClearTask(new Intent(this, MainActivity.class));
    }

    private void startClearTask(Intent intent) {
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing Back
        // on the new screen does not return to this login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        StaticMethod.startActivity(this, intent);
        AppManager.getAppManager().finishActivity(this);
    }
}
