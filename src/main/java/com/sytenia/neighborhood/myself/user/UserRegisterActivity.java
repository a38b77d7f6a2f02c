/*
 * Runs phone-number sign-up over two pages of a ViewFlipper: the first page takes the phone
 * number, which is checked with the server before the second page for SMS code, password, repeated
 * password and nickname is shown. Each request runs on its own JsonThread, and every reply comes
 * back to the single mHandler, which picks the branch by msg.what. A successful check moves to
 * page two and requests an SMS code at once. A successful registration logs in with the same phone
 * and password, and the login reply chooses the next screen. A separate handler fills the code
 * field when an SMS is read.
 */
package com.sytenia.neighborhood.myself.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSON;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.bind.BindHouseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.model.user.UserBaseBean;
import com.sytenia.neighborhood.model.user.UserBean;
import com.sytenia.neighborhood.myself.user.statics.SmsStatic;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.login.SelectCommunityActivity;
import com.elmemex.mvvm.ui.main.MainActivity;

import me.goldze.mvvmhabit.base.AppManager;

/**
 * 用户注册
 */
public class UserRegisterActivity extends UserLoginAbstruct implements View.OnClickListener {
    private View mHeadBack;
    private TextView mHeadTitle, btn_next, mHeadJump, btn_register;
    private Button btn_autocode;
    private ViewFlipper viewflipper;
    private EditText et_phone, et_autocode, et_password, et_repeatPw, et_nickname;
    private TextView tv_tip_message;

    /**
     * One field per request kind. Each is passed to stopHttpThread before being replaced, so a
     * repeated tap restarts that request instead of leaving two of the same kind running.
     */
    JsonThread mCheckPhoneThread, mSendSmsThread, mUserRegisterThread, mUserLoginThread;

    /**
     * Launches through StaticMethod.startActivity, the same helper every navigation in this class
     * uses.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, UserRegisterActivity.class);
        StaticMethod.startActivity(activity, i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_user_register);
        initView();
        initHeadView();
        setListener();
        // smsReceiverHandler is a field initializer, so it already exists here. It is handed over
        // after the views are bound because its SMS case writes into et_autocode and btn_autocode.
        registerSmsReceiver(smsReceiverHandler);
    }

    private void initView() {
        mHeadTitle = (TextView) findViewById(R.id.tv_all_action_bar_title);
        mHeadJump = (TextView) findViewById(R.id.iv_all_action_bar_right_text);
        mHeadBack = findViewById(R.id.iv_all_action_bar_back);

        et_phone = (EditText) findViewById(R.id.et_phone);
        btn_autocode = (Button) findViewById(R.id.btn_autocode);
        et_autocode = (EditText) findViewById(R.id.et_autocode);
        viewflipper = (ViewFlipper) findViewById(R.id.viewflipper);
        btn_next = (TextView) findViewById(R.id.btn_next);
        et_password = (EditText) findViewById(R.id.et_password);
        et_repeatPw = (EditText) findViewById(R.id.et_repeatPw);
        btn_register = (TextView) findViewById(R.id.btn_register);
        et_nickname = (EditText) findViewById(R.id.et_reg_nickname);
        tv_tip_message = (TextView) findViewById(R.id.tv_tip_message);
    }

    @Override
    public void onBackPressed() {
        // Child 1 is the code and password page. Pressing back there returns to the phone page
        // with the right-slide animations instead of closing the activity.
        if (viewflipper.getDisplayedChild() == 1) {
            displayedChild(0);
        } else {
            super.onBackPressed();
        }
    }

    private void initHeadView() {
        mHeadTitle.setText(getString(R.string.personal_user_register));
        mHeadJump.setVisibility(View.VISIBLE);
        mHeadJump.setOnClickListener(this);
        mHeadBack.setVisibility(View.VISIBLE);
        mHeadBack.setOnClickListener(this);
    }

    private void setListener() {
        btn_next.setOnClickListener(this);
        btn_autocode.setOnClickListener(this);
        btn_register.setOnClickListener(this);
    }

    /**
     * Animations are set before setDisplayedChild so the switch uses them: left-slide going
     * forward to page 1, right-slide going back to page 0. Page 1 also gets its tip text, built
     * from the label followed by the digits currently in the phone field. Any other index does
     * nothing.
     */
    private void displayedChild(int which) {
        switch (which) {
        case 0:
            viewflipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_right_in));
            viewflipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_right_out));
            viewflipper.setDisplayedChild(0);
            break;
        case 1:
            tv_tip_message.setText(getString(R.string.personal_autocode_had_sendto_colon)
                    + et_phone.getText().toString());
            viewflipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_left_in));
            viewflipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_left_out));
            viewflipper.setDisplayedChild(1);
            break;
        default:
            break;
        }

    }

    /**
     * 接收短信异步
     */
    private Handler smsReceiverHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            // SMS_RECEIVED carries the received SMS text. It fills the code field and stops the
            // countdown on the resend button.
            case SmsStatic.SMS_RECEIVED:
                String sms = (String) msg.obj;
                et_autocode.setText(sms);
                cancelCountDown(btn_autocode);
                break;

            default:
                break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_all_action_bar_back:
            onBackPressed();
            break;
        case R.id.btn_next:
            // Next only checks the phone. The SMS is sent by the 10060007 reply, not here.
            checkPhone(et_phone.getText().toString());
            break;
        case R.id.btn_autocode:
            sendSms(et_phone.getText().toString());
            break;
        case R.id.btn_register:
            userRegister();
            break;
        default:
            break;
        }
    }

    private void checkPhone(String phone) {
        // A false phoneCheck ends here, with no dialog shown and no request started.
        if (!phoneCheck(phone)) {
            return;
        }
        // The dialog shown here is hidden by mHandler on whichever reply arrives.
        showProgressDialog();
        stopHttpThread(mCheckPhoneThread);
        mCheckPhoneThread = JsonThreadFactory.createCheckPhone(getRequestQueue(), mHandler, phone);
        startHttpThread(mCheckPhoneThread);
    }

    private void sendSms(String phone) {
        if (!phoneCheck(phone)) {
            return;
        }
        stopHttpThread(mSendSmsThread);
        // The countdown on the code button starts before the request goes out. The failure
        // branches of the 10060007 and 10060008 replies cancel it, so the button can be used
        // again.
        startCountDown(btn_autocode);
        mSendSmsThread = JsonThreadFactory.createSendSms(getRequestQueue(), mHandler, phone);
        startHttpThread(mSendSmsThread);
    }

    private void userRegister() {
        String phone = et_phone.getText().toString();
        String autocode = et_autocode.getText().toString();
        String password = et_password.getText().toString();
        String repeatPw = et_repeatPw.getText().toString();
        String nickname = et_nickname.getText().toString();

        // Checks run in the order password, repeat, code, nickname and stop at the first that
        // fails. The phone is not checked again here because it passed on the first page.
        if (!passwordCheck(password)) {
            return;
        }
        if (!repeatPwCheck(password, repeatPw)) {
            return;
        }
        if (!autoCodeCheck(autocode)) {
            return;
        }
        if (!nickNameCheck(nickname)) {
            return;
        }
        showProgressDialog();
        stopHttpThread(mUserRegisterThread);
        mUserRegisterThread = JsonThreadFactory.createRegister(getRequestQueue(), mHandler, phone, autocode, password,
                nickname);
        startHttpThread(mUserRegisterThread);
    }

    /**
     * Called only after a successful registration, with the phone and password just registered. It
     * shows no progress dialog of its own.
     */
    private void userLogin(String phone, String password) {
        stopHttpThread(mUserLoginThread);
        mUserLoginThread = JsonThreadFactory.createUserLogin(getRequestQueue(), mHandler, phone, password);
        startHttpThread(mUserLoginThread);
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every reply hides the progress dialog first, including SMS replies for which none
            // was shown.
            hideProgressDialog();
            // All four threads post an HttpReturnData as obj. The outer isSuccess and the inner
            // bean's isResult are checked separately, and each has its own message.
            HttpReturnData data = (HttpReturnData) msg.obj;
            switch (msg.what) {

            case 10060002:// 用户登录
                if (data.isSuccess()) {
                    UserBean user = (UserBean) data.getObg();
                    if (user != null && user.isResult()) {
                        User u = user.getData();
                        String jsonString = JSON.toJSONString(u);

                        // The user is serialized with fastjson and passed to handleLogin before
                        // any routing happens.
                        NeighborApplication.getInstance().handleLogin(jsonString);

                        // Routing works in three cases. A non-empty communityId with isdefault 1
                        // opens the main screen. A community that is not the default opens the
                        // community selector. No community info at all opens house binding at its
                        // NICKNAME_PAGE entry.
                        if (u.getUserCmtyInfo() != null && !TextUtils.isEmpty(u.getUserCmtyInfo().getCommunityId())) {
                            if (u.getUserCmtyInfo().getIsdefault() == 1) {
                                toMainActivity(u);
                            } else {
                                toSelectDefaultCommuntiy();
                            }
                        } else {
                            BindHouseActivity.goToBindHouseActivity(UserRegisterActivity.this, "NICKNAME_PAGE");
                        }

                    } else {
                        // When the bean is null, the generic login-failure string is shown instead
                        // of a server message. Either way, the user is sent to the code login
                        // page.
                        ToastUtil.showShortToast(UserRegisterActivity.this,
                                user != null ? user.getMessage() : getString(R.string.personal_login_fail));
                        toLoginPage();
                    }
                } else {
                    ToastUtil.showShortToast(UserRegisterActivity.this, R.string.personal_login_fail);
                    toLoginPage();
                }
                break;
            case 10060007:// 检测手机号码
                if (data.isSuccess()) {
                    UserBaseBean baseBean = (UserBaseBean) data.getObg();
                    // A true result lets sign-up continue. False shows the already-registered
                    // message and stays on page one.
                    if (baseBean.isResult()) {
                        displayedChild(1);
                        sendSms(et_phone.getText().toString());
                    } else {
                        cancelCountDown(btn_autocode);
                        ToastUtil.showLongToast(UserRegisterActivity.this, getString(R.string.personal_had_registed));
                    }
                } else {
                    cancelCountDown(btn_autocode);
                    ToastUtil.showLongToast(UserRegisterActivity.this, getString(R.string.personal_fail_get));
                }
                break;
            case 10060008: {// 短信验证码
                if (data.isSuccess()) {
                    UserBaseBean baseBean = (UserBaseBean) data.getObg();
                    // Only a failure is reported here. A true result leaves the countdown running.
                    if (!baseBean.isResult()) {
                        cancelCountDown(btn_autocode);
                        ToastUtil.showLongToast(UserRegisterActivity.this, R.string.personal_fail_send_sms);
                    }
                } else {
                    cancelCountDown(btn_autocode);
                    ToastUtil.showLongToast(UserRegisterActivity.this, R.string.personal_fail_send_sms);
                }
                break;
            }
            case 10060001:// 用户注册
                if (data.isSuccess()) {
                    UserBaseBean baseBean = (UserBaseBean) data.getObg();
                    if (baseBean.isResult()) {
                        // RESULT_OK is set before login, so a caller that started this screen for
                        // a result sees success even if the login that follows fails.
                        setResult(RESULT_OK);
                        String phone = et_phone.getText().toString();
                        String password = et_password.getText().toString();
                        UBC.trackRegisterStatus(UserRegisterActivity.this, phone, "success");
                        ToastUtil.showLongToast(UserRegisterActivity.this, R.string.personal_success_register);
                        userLogin(phone, password);
                    } else {
                        // Only error code 20000 shows a message, the verification-code one.
                        if (20000 == baseBean.getErrorcode()) {
                            ToastUtil.showLongToast(UserRegisterActivity.this,
                                    R.string.personal_cerification_code_failure);
                        }
                    }
                } else {
                    String phone = et_phone.getText().toString();
                    UBC.trackRegisterStatus(UserRegisterActivity.this, phone, "failure");
                    ToastUtil.showLongToast(UserRegisterActivity.this, R.string.personal_fail_register);
                }
                break;
            default:
                break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards as well.
            return false;
        }
    });

    /**
     * Stores the user, refreshes it and sets guide page 1 in the application before MainActivity
     * starts, then finishes this screen through AppManager.
     */
    private void toMainActivity(User u) {
        NeighborApplication.getInstance().setUser(u);
        NeighborApplication.getInstance().updateUser();
        NeighborApplication.getInstance().updateGuidePage(1);
        Intent intent = new Intent(this, MainActivity.class);
        StaticMethod.startActivity(this, intent);
        AppManager.getAppManager().finishActivity(this);
    }

    private void toSelectDefaultCommuntiy() {
        Intent intent = new Intent(this,SelectCommunityActivity.class);
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so pressing back from the
        // selector cannot return to sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        StaticMethod.startActivity(this,intent);
        AppManager.getAppManager().finishActivity(this);
    }

    private void toLoginPage() {
        // Uses the same task clearing as the selector, so the code login page becomes the root of
        // a fresh task.
        Intent intent = new Intent(this, VerifycodeLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        StaticMethod.startActivity(this,intent);
        AppManager.getAppManager().finishActivity(this);
    }
}
