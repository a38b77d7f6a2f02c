/*
 * Runs the password login screen: it checks a phone number and password, requires the service
 * terms to be accepted, sends the login request and then routes the user onward based on the
 * reply. onCreate calls initView and then setOnClickListener; text watchers format the phone field
 * as you type and turn the login button on or off. userLogin starts the network request, and its
 * reply comes back through UserLoginHandler on the main thread. That handler stores the user and
 * opens the main screen, the community picker or the house binding screen.
 */
package com.sytenia.neighborhood.myself.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.bind.BindHouseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.mainactivity.PrivacyDialog;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.model.user.UserBean;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.login.SelectCommunityActivity;
import com.elmemex.mvvm.ui.main.MainActivity;

import me.goldze.mvvmhabit.base.AppManager;

public class UserLoginActivity extends BaseActivity implements View.OnClickListener {
    private static final int USER_REGISTER = 0;

    public static final int LOGIN = 1111;

    private EditText etUserName;
    private EditText etPassword;
    private TextView btLogin;
    // 注册
    private TextView mHeadEdit, mTv_retrievePassword;
    // 返回按钮
    private View mBackLayout;
    //是否显示密码
    private boolean isShowPassword = false;

    private UserLoginHandler mHandler;

    private ImageView ivShowPassword;

    private CheckBox cbLoginTip;

    // 用户登录用的方法
    JsonThread mUserLoginThread;

    /**
     * Opens the login screen and leaves the calling activity on the back stack.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        StaticMethod.startActivity(activity, intent);
    }

    /**
     * Starts the login screen for a result with the given request code and then finishes the
     * calling activity.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        StaticMethod.startActivityForResult(activity, intent, requestCode);
        activity.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_login_new);
        // The handler must exist before any request starts, because userLogin passes it to the
        // login thread as the place where the reply is delivered.
        mHandler = new UserLoginHandler(this);

        initView();

        setOnClickListener();
    }

    private void initView() {
        this.mHeadEdit = (TextView) this.findViewById(R.id.mycenter_register);
        this.etUserName = (EditText) this.findViewById(R.id.mycenter_login_usename);
        this.etPassword = (EditText) this.findViewById(R.id.mycenter_login_password);
        this.btLogin = (TextView) this.findViewById(R.id.btn_login);
        this.mTv_retrievePassword = (TextView) this.findViewById(R.id.mycenter_find_password);
        this.ivShowPassword = this.findViewById(R.id.mycenter_show_password);
        this.cbLoginTip = this.findViewById(R.id.cb_login_tip);

        // A caller may pass a phone number as the "phone" extra to fill in the field beforehand;
        // the cursor then moves to the end of it.
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            this.etUserName.setText(phone);
            this.etUserName.setSelection( this.etUserName.getText().toString().length());
        }

        NeighborApplication.getInstance().jalneLixSdkLogout();//退出都尉SDK登录

        String loginTipStr = mContext.getString(R.string.login_tip);
        SpannableStringBuilder style = new SpannableStringBuilder(loginTipStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goUserService();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_FA6B54));
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goPrivacyService();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_FA6B54));

            }
        };

        // The offsets are fixed character positions inside the login_tip string: characters 7 to
        // 12 open the service terms and characters 14 to the end open the privacy policy. If that
        // string's text changes, these ranges must change too.
        style.setSpan(clickableSpan, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan1, 14, style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        cbLoginTip.setText(style);
        // Without LinkMovementMethod the clickable spans would not receive taps, and tapping the
        // text would only toggle the checkbox.
        cbLoginTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void goUserService() {
        WebViewActivity.start(UserLoginActivity.this,
                "http://app.example/dl/user_service.html", "", "0", "服务协议", false);
    }

    private void goPrivacyService() {
        WebViewActivity.start(UserLoginActivity.this,
                "http://app.example/dl/privacy_policy.html", "", "0", "隐私政策", false);
    }

    /**
     * Shown when the terms box is unchecked at login time. Agreeing ticks the box and calls
     * userLogin again, so the attempt carries on without a second tap.
     */
    private void showPrivacyPolicy() {
        PrivacyDialog dialog = new PrivacyDialog();
        dialog.setPrivacyClickListener(new PrivacyDialog.PrivacyClickListener() {
            @Override
            public void onServiceClick() {
                goUserService();
            }

            @Override
            public void onPrivacyClick() {
                goPrivacyService();
            }

            @Override
            public void onExitClick() {
                dialog.dismiss();
            }

            @Override
            public void onAgreeClick() {
                cbLoginTip.setChecked(true);
                userLogin();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * The login button is enabled only while both the phone and password fields contain text; both
     * text watchers call this on every change.
     */
    private void checkBtnEnable() {
        if (this.etUserName.getText() != null && this.etPassword.getText() != null) {
            if (!TextUtils.isEmpty(this.etUserName.getText().toString())
                    && !TextUtils.isEmpty(this.etPassword.getText().toString())) {
                this.btLogin.setEnabled(true);
            } else {
                this.btLogin.setEnabled(false);
            }
        } else {
            this.btLogin.setEnabled(false);
        }
    }

    private void setOnClickListener() {
        this.findViewById(R.id.tv_login_code).setOnClickListener(this);
        this.btLogin.setOnClickListener(this);
        this.mHeadEdit.setOnClickListener(this);
        this.ivShowPassword.setOnClickListener(this);
        this.mTv_retrievePassword.setOnClickListener(this);
        this.findViewById(R.id.rl_back_layout).setOnClickListener(this);

        this.etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkBtnEnable();

                // length counts the spaces already inserted, so 4 and 9 are the positions right
                // after the first group of 3 digits and after the next group of 4.
                final int length = s.toString().length();
                // 删除键事件
                if (count == 0) {
                    // 删除掉多余的空格
                    if (length == 4) {
                        // A deletion that leaves a trailing space removes it too; for example "138
                        // 1" with its last digit deleted becomes "138 " of length 4, which is cut
                        // to "138".
                        etUserName.setText(s.subSequence(0, 3));
                    }
                    if (length == 9) {
                        etUserName.setText(s.subSequence(0, 8));
                    }
                }
                // 插入键事件
                if (count == 1) {
                    // 按3-4-4格式补加空格分隔开
                    if (length == 4) {
                        // Typing a fourth digit, as in "1381", gives length 4, and the text is
                        // rewritten as "138 1"; the ninth character likewise gets a space before
                        // it, as in "138 1234 5". The setText call fires this watcher again with
                        // count equal to the whole new length, so no branch matches and the
                        // rewrite does not repeat.
                        final String s1 = s.subSequence(0, 3).toString(), s2 = s.subSequence(3, length).toString();
                        etUserName.setText(s1 + " " + s2);
                    }
                    if (length == 9) {
                        final String s1 = s.subSequence(0, 8).toString(), s2 = s.subSequence(8, length).toString();
                        etUserName.setText(s1 + " " + s2);
                    }
                    // Length 13 is 11 digits plus two spaces, which is a full number, so focus
                    // moves to the password.
                    if (length >= 13) {
                        etPassword.requestFocus();
                    }
                } else if (count > 1 && length == 11) {
                    final String s1 = s.subSequence(0, 3).toString(), s2 = s.subSequence(3, 7).toString(), s3 = s.subSequence(7, 11).toString();
                    etUserName.setText(s1 + " " + s2 + " " + s3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText puts the cursor at the start, so each change moves it back to the end.
                etUserName.setSelection(etUserName.getText().toString().length());
            }
        });
        this.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mycenter_find_password://找回密码
                UserFindPasswordActivity.start(this);
                break;
            case R.id.mycenter_register: //新用户注册
                UserRegisterActivity.start(this);
                break;
            case R.id.btn_login:
                this.userLogin();
                break;
            case R.id.mycenter_show_password:
                //改变密码状态
                isShowPassword = !isShowPassword;

                if (isShowPassword) {
                    // Toggling the transformation method shows or masks the text, and the eye icon
                    // follows the same flag. Resetting the selection afterwards keeps the cursor
                    // at the end.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivShowPassword.setImageResource(R.drawable.login_eye_selected);
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShowPassword.setImageResource(R.drawable.login_eye_normal);
                }
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.rl_back_layout: //返回
                onBackPressed();
                break;
            case R.id.tv_login_code: //跳转验证码登录
                // Opens code login with whatever is in the phone field, spaces included, as the
                // "phone" extra.
                ARouter.getInstance().build("/user/code_login")
                        .withString("phone", etUserName.getEditableText().toString())
                        .navigation();
            default:
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast: empty name, empty password,
     * invalid phone, and then the unaccepted terms, which open the dialog instead. The spaces
     * added by the formatter are removed before the phone is checked and sent.
     */
    private void userLogin() {
        String userName = this.etUserName.getText().toString();
        String password = this.etPassword.getText().toString();
        if (TextUtils.isEmpty(userName.trim())) {
            ToastUtil.showShortToast(this, R.string.personal_empty_username);
            return;
        }
        if (TextUtils.isEmpty(password.trim())) {
            ToastUtil.showShortToast(this, R.string.personal_empty_password);
            return;
        }
        String phone = userName.replace(" ", "");

        if (!phoneCheck(phone)) {
            return;
        }
        //判断服务协议是否选中
        if (!cbLoginTip.isChecked()) {
            showPrivacyPolicy();
            return;
        }
        this.showProgressDialog();
        // Any earlier login thread is stopped before a new one is created, so at most one request
        // from this screen is in flight at a time.
        this.stopHttpThread(mUserLoginThread);
        mUserLoginThread = JsonThreadFactory.createUserLogin(this.getRequestQueue(), mHandler, phone, password);
        this.startHttpThread(mUserLoginThread);
    }

    /**
     * Returns false and shows a toast when the phone is blank or fails StringUtil.isMobileNO. It
     * expects the number with its spaces already removed.
     */
    public boolean phoneCheck(String phone) {
        if (StringUtil.isEmpty(phone.trim())) {
            ToastUtil.showShortToast(this, R.string.round_empty_phone);
            return false;
        }
        if (!StringUtil.isMobileNO(phone)) {
            ToastUtil.showShortToast(this, R.string.round_illegal_phone);
            return false;
        }

        return true;
    }

    /**
     * Delivers replies from the login thread to the activity. The progress dialog is hidden for
     * every message before its type is checked.
     */
    private static class UserLoginHandler extends StaticHandler<UserLoginActivity> {

        public UserLoginHandler(UserLoginActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, UserLoginActivity activity) {
            activity.hideProgressDialog();
            HttpReturnData result = (HttpReturnData) msg.obj;
            switch (msg.what) {
                case 10060002: {
                    // Success needs both the transport result and userBean.isResult(). Otherwise
                    // the server message is shown when a bean is present, and the generic failure
                    // text is shown when it is not.
                    if (result.isSuccess()) {
                        UserBean userBean = (UserBean) result.getObg();
                        if (userBean != null && userBean.isResult()) {
                            User user = userBean.getData();
                            String result2Str = JSON.toJSONString(user);
                            // The user is passed to the application as JSON text before the next
                            // screen is chosen.
                            NeighborApplication.getInstance().handleLogin(result2Str);

                            // A user with a community id goes to the main screen if that community
                            // is the default (isdefault 1), or to the community picker otherwise.
                            // A user without one goes to house binding and stays on this screen
                            // beneath it.
                            if (user.getUserCmtyInfo() != null && !TextUtils.isEmpty(user.getUserCmtyInfo().getCommunityId())) {
                                if (user.getUserCmtyInfo().getIsdefault() == 1) {
                                    activity.toMainActivity(user);
                                } else {
                                    activity.toSelectDefaultCommuntiy();
                                }
                                ToastUtil.showShortToast(activity, R.string.personal_login_success);
                                activity.onBackPressed();
                            } else {
                                BindHouseActivity.goToBindHouseActivity(activity, "NICKNAME_PAGE");
                            }
                        } else {
                            ToastUtil.showShortToast(activity, userBean != null ? userBean.getMessage() : activity.getString(R.string.personal_login_fail));
                        }

                    } else {
                        ToastUtil.showShortToast(activity, R.string.personal_login_fail);
                    }
                }
                break;
            }
        }

    }

    /**
     * Saves the user in the application before opening the main screen. The new-task and
     * clear-task flags remove every earlier screen, so back cannot return to login.
     */
    private void toMainActivity(User user) {
        NeighborApplication.getInstance().setUser(user);
        NeighborApplication.getInstance().updateUser();
        NeighborApplication.getInstance().updateGuidePage(1);

        Intent mIntent = new Intent(this, MainActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        StaticMethod.startActivity(this, mIntent);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Uses the same task-clearing start as toMainActivity, so choosing a default community starts
     * from a fresh task.
     */
    private void toSelectDefaultCommuntiy() {
        Intent mIntent = new Intent(this, SelectCommunityActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        StaticMethod.startActivity(this, mIntent);
        AppManager.getAppManager().finishActivity(this);
    }

}
