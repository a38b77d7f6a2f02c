/*
 * Shows and edits the signed-in user's profile: avatar, nickname, masked phone, password status
 * and a personalized-recommendation switch, plus logout and account cancellation. Views are bound
 * once in onCreate and refilled from the application's cached user on every onResume. Each network
 * action runs as a JsonThread. The avatar upload reports through its own ICallBack, and the other
 * requests post a Message to mHandler, where msg.what picks the branch. A successful cancellation
 * sets isByCancel and calls userLogout, and the logout reply reads that flag to choose which
 * MyActivityManage routine runs before the session is dropped.
 */
package com.sytenia.neighborhood.myself.user;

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

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.MyActivityManage;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.ICallBack;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyFileUploads;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.model.user.UserBaseBean;
import com.sytenia.neighborhood.selectorimage.SelectPicActivity;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.checkpwd.bus.SettingPwdSuccessBus;
import com.elmemex.mvvm.ui.myhouse.weight.MyHouseCustomDialog;
import com.elmemex.mvvm.util.MMKVUtil;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener, NeighborApplication.OnLoginListener {

    /**
     * Launches this screen from any activity through StaticMethod.startActivity.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        StaticMethod.startActivity(context, intent);
    }

    /**
     * Registered as the login listener in onCreate and unregistered in onDestroy, so the
     * application does not keep calling back into a destroyed screen.
     */
    NeighborApplication appContext;

    private ImageView iv_head_set;
    /**
     * Both are reset before each upload, and image then receives the uploaded avatar URL.
     */
    protected String icon;
    protected String image;
    private EditText et_nick_name;

    private ImageView btn_head_left;
    private TextView tv_title;

    private TextView tv_unsubscribe;

    private JsonThread mUserLogoutThread, unsubscribeThread;
    private TextView et_name;
    private TextView tv_phone;
    private View tv_myself_logout;
    /**
     * Set to false by the logout dialog and to true after a successful cancellation, then read by
     * the logout reply to choose between cancelUser and tokenInvalid.
     */
    private boolean isByCancel;

    /**
     * Holds the nickname-change request, so a new edit can stop the previous one before replacing
     * it.
     */
    JsonThread mSendSmsThread;

    private TextView tvCheckPwd; // 密码已验证：已设置，未验证：未设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.personal_activity_user_info);
        initEventBus();
        appContext = NeighborApplication.getInstance();
        appContext.setOnLoginListener(this);
        // initView must run first because initHeadView uses the fields it assigns.
        initView();
        initHeadView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        btn_head_left = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        iv_head_set = (ImageView) findViewById(R.id.iv_head_set);

        et_name = (TextView) findViewById(R.id.et_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_unsubscribe = findViewById(R.id.tv_unsubscribe);
        tvCheckPwd = findViewById(R.id.tv_setting_pwd);
        tv_myself_logout = findViewById(R.id.tv_myself_logout);

        // Read once at creation and not refreshed in onResume, so after this only helleBus updates
        // the label.
        tvCheckPwd.setText(NeighborApplication.getInstance().isCheckPwd() ? "已设置" : "未设置");
        // The flag is read again at click time, so the route matches the current password state
        // and not the label text.
        tvCheckPwd.setOnClickListener(view -> ARouter.getInstance().build(NeighborApplication.getInstance().isCheckPwd()
                ? "/settingpwd/activity/change"
                : "/settingpwd/activity/main").navigation());
        SwitchButton sbPersonalRecommendation = findViewById(R.id.switch_personalized_recommendation); // 个性化推荐
        // The switch is backed by local MMKV storage only, and each toggle is written back at once
        // without a server call.
        sbPersonalRecommendation.setChecked(MMKVUtil.Companion.getInstance().getPersonalizedRecommendation());
        sbPersonalRecommendation.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    MMKVUtil.Companion.getInstance().setPersonalizedRecommendation(isChecked);
                }
        );
    }


    /**
     * Only RESULT_OK results are handled. The crop screen returns the file in the "path" extra,
     * and a username or password change forces a fresh login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (UPLOAD_IMAGE == requestCode && data != null) {
                imagePath = data.getStringExtra("path");
                if (TextUtils.isEmpty(imagePath)) {
                    return;
                }
                // Stale values are cleared before the new upload starts.
                icon = "";
                image = "";
                uplaodUserImage();
            } else if (CHANGE_PASSWORD == requestCode) {
                // After a password or username change the local session is dropped, and the user
                // is sent to the login screen.
                NeighborApplication.getInstance().logout();
                finish();
                UserLoginActivity.start(this);
            } else if (CHANGE_USER_NAME == requestCode) {
                NeighborApplication.getInstance().logout();
                finish();
                UserLoginActivity.start(this);
            }
        }
    }

    private void initHeadView() {
        tv_title.setText(R.string.personal_user_info);
        btn_head_left.setVisibility(View.VISIBLE);
        btn_head_left.setOnClickListener(this);
        tv_myself_logout.setOnClickListener(this);
        tv_unsubscribe.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so changes made on screens opened from here show up when the
        // user returns.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        appContext.setOnLoginListener(null);
    }

    /**
     * If the user is logged in but the cached user is null, the views keep their current state. If
     * the user is logged out, the logout and cancel entries are hidden.
     */
    private void initData() {
        if (appContext.isLogin()) {
            if (NeighborApplication.getInstance().getUser_2() != null) {
                // The avatar is only loaded when an icon URL exists. Otherwise the image view
                // keeps its layout default.
                if (NeighborApplication.getInstance().getUser_2().getIcon() != null) {
                    Glide.with(UserInfoActivity.this).load(NeighborApplication.getInstance().getUser_2().getIcon()).circleCrop().placeholder(R.drawable.icon_headimg_user60).into(iv_head_set);
                }
                et_name.setText(NeighborApplication.getInstance().getUser_2().getNickname());
                String userName = NeighborApplication.getInstance().getUser_2().getUsername();
                // tv_phone shows the username passed through StringUtil.middleReplaceStar, not the
                // raw value.
                tv_phone.setText(StringUtil.middleReplaceStar(userName));
                tv_myself_logout.setVisibility(View.VISIBLE);
                tv_unsubscribe.setVisibility(View.VISIBLE);
            }
        } else {
            tv_myself_logout.setVisibility(View.GONE);
            tv_unsubscribe.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_set:
            case R.id.ll_content:
                // Passing UPLOAD_IMAGE routes the crop result to the upload branch in
                // onActivityResult.
                SelectPicActivity.startForCorp(this, null, UPLOAD_IMAGE);
                break;
            case R.id.ll_name:
                showEditNickname();
                break;
            case R.id.ll_phone:
                UserChangeUserName.start(this, CHANGE_USER_NAME);
                break;
            case R.id.tv_myself_logout:

                // Confirming clears isByCancel, so the logout reply takes the ordinary-logout
                // path.
                if (appContext.isLogin()) {
                    new MyHouseCustomDialog.Builder(this)
                            .setTitle(R.string.personal_logout_account)
                            .setPositionButton(R.string.personal_sure, (dialog, which) -> {
                                isByCancel = false;
                                userLogout();
                            })
                            .setNegativeButton(R.string.personal_cancel, null).show();
                }
                break;
            case R.id.tv_unsubscribe:
                unsubscribe();
                break;
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before cancelling the account. The reply arrives on mHandler, and only
     * there does a successful cancellation lead on to logout.
     */
    private void unsubscribe() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.personal_unsubscribe_title)
                .titleColor(ContextCompat.getColor(mContext, R.color.login_text_red))
                .content(R.string.personal_unsubscribe_text)
                .contentColor(ContextCompat.getColor(mContext, com.chinaums.pppay.R.color.color_666666))
                .positiveText(R.string.personal_sure)
                .positiveColor(ContextCompat.getColor(mContext, R.color.login_text_red))
                .negativeText(R.string.personal_cancel)
                .negativeColor(ContextCompat.getColor(mContext, com.chinaums.pppay.R.color.color_666666))
                .onPositive((dialog1, which) -> {
                    // Every request here follows the same pattern: stop the previous thread in the
                    // field, then build and start a new one, so that field never holds more than
                    // one request.
                    stopHttpThread(unsubscribeThread);
                    unsubscribeThread = JsonThreadFactory.unsubscribeThread(getRequestQueue(), mHandler);
                    this.startHttpThread(unsubscribeThread);
                }).show();
    }


    /**
     * Set from the crop result, sent as the upload file, and deleted once the upload finishes.
     */
    private String imagePath = "";
    /**
     * The three request codes must differ, because onActivityResult tells the flows apart by them.
     */
    private static final int UPLOAD_IMAGE = 111;//上传头像
    private static final int CHANGE_USER_NAME = 112;
    private static final int CHANGE_PASSWORD = 113;

    private JsonThread mUploadingImage;

    /**
     * 上传头像
     */
    private void uplaodUserImage() {
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.showShortToast(this, R.string.personal_please_select_icon);
            return;
        }
        showProgressDialog();
        stopHttpThread(mUploadingImage);
        // The bean list is empty: the image travels as the "file" part taken from imagePath.
        ArrayList<Bean> beans = new ArrayList<Bean>();
        mUploadingImage = new JsonThread(getRequestQueue(), beans, PropertyParams.getPropertyHeaderParamsList(),
                new ICallBack<PropertyFileUploads>() {
                    @Override
                    public void onSuccess(final PropertyFileUploads obj) {
                        // UI work is posted with runOnUiThread. delCropImage runs outside the
                        // Runnable, so the cropped file is removed whatever the result.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                                if (obj.isResult()) {
                                    // The URL is taken from the first data element and written
                                    // into the cached user. updateUser persists it, so later
                                    // initData calls show the new avatar.
                                    image = ((PropertyImageBean) obj.getData().get(0)).getUrl();
                                    NeighborApplication.getInstance().getUser_2().setIcon(image);
                                    NeighborApplication.getInstance().updateUser();
                                    Glide.with(UserInfoActivity.this).load(image).placeholder(R.drawable.icon_headimg_user60).circleCrop().into(iv_head_set);
                                    ToastUtil.showShortToast(UserInfoActivity.this, R.string.personal_success_uploading_head_icon);
                                } else {
                                    ToastUtil.showShortToast(UserInfoActivity.this, R.string.personal_fail_uploading_head_icon);
                                }
                            }
                        });
                        delCropImage();
                    }

                    @Override
                    public void onFail() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                                ToastUtil.showShortToast(UserInfoActivity.this, R.string.personal_fail_uploading_head_icon);
                            }
                        });
                        delCropImage();
                    }
                }, HttpConstants.HttpInterfaceType.FLAG_HEADIMG, "file", TextUtils.isEmpty(imagePath) ? null : imagePath);
        this.startHttpThread(mUploadingImage);
    }

    /**
     * Does nothing for an empty path. Exceptions are printed rather than thrown, and the result of
     * delete is ignored.
     */
    private void delCropImage() {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        try {
            new File(imagePath).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a dialog prefilled with the cached nickname. The cursor is placed at the end of the
     * text or at position 10, whichever is smaller.
     */
    private void showEditNickname() {
        LayoutInflater inflater = LayoutInflater.from(UserInfoActivity.this);
        View v2 = inflater.inflate(R.layout.personal_edite_nick_name_layout, null);

        et_nick_name = (EditText) v2.findViewById(R.id.et_nick_name);

        String nickName = NeighborApplication.getInstance().getUser_2().getNickname();
        if (!TextUtils.isEmpty(nickName)) {
            et_nick_name.setText(nickName);
            int length = nickName.length();
            // For example, a 14-character nickname puts the cursor at 10, and a 6-character one
            // puts it at 6.
            if (length > 10) {
                et_nick_name.setSelection(10);
            } else {
                et_nick_name.setSelection(length);
            }
        }

        new MyHouseCustomDialog.Builder(this)
                .setContextView(v2)
                .setTitle(R.string.personal_modify_nickname)
                .setPositionButton(R.string.personal_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // All spaces are removed before the check and before submitting, so " a b
                        // " is sent as "ab" and "   " is rejected.
                        if (TextUtils.isEmpty(et_nick_name.getText().toString().replaceAll(" ", ""))) {
                            ToastUtil.showShortToast(UserInfoActivity.this, R.string.useename_not_null);
                        } else {
                            editNickname(et_nick_name.getText().toString().replaceAll(" ", ""));
                        }
                    }
                })
                .setNegativeButton(R.string.personal_cancel, null)
                .show();
    }

    /**
     * Validates the name and skips the request when nothing changed. Otherwise it sends the
     * change, and mHandler applies the result.
     */
    private void editNickname(String nickname) {

        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showShortToast(UserInfoActivity.this, R.string.personal_empty_nickname);
            // Restores the displayed name from the cache, so a rejected edit never stays on
            // screen.
            et_name.setText(NeighborApplication.getInstance().getUser_2().getNickname());
            return;
        }

        // Matching the cached nickname exactly means no request is sent, and the progress dialog
        // never opens.
        if (nickname.equals(NeighborApplication.getInstance().getUser_2().getNickname())) {
            return;
        }
        showProgressDialog();
        stopHttpThread(mSendSmsThread);
        mSendSmsThread = JsonThreadFactory.createChangeNickName(getRequestQueue(), mHandler,
                nickname);

        this.startHttpThread(mSendSmsThread);
    }

    /**
     * Needs a non-null cached user, because its token goes with the logout request.
     */
    private void userLogout() {
        showProgressDialog();
        stopHttpThread(mUserLogoutThread);
        mUserLogoutThread = JsonThreadFactory.createUserLogout(getRequestQueue(), mHandler,
                appContext.getUser_2().getToken());

        this.startHttpThread(mUserLogoutThread);
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity. Every message first hides the progress dialog and then casts msg.obj to
     * HttpReturnData.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            hideProgressDialog();
            HttpReturnData aData = (HttpReturnData) msg.obj;
            switch (msg.what) {
                case 10060010: // 修改昵称
                    // Success needs both the transport flag and the result flag of the body. The
                    // new name is read back from the dialog's field.
                    if (aData.isSuccess() && ((UserBaseBean) aData.getObg()).isResult()) {//修改昵称成功
                        et_name.setText(et_nick_name.getText().toString());
                        NeighborApplication.getInstance().getUser_2().setNickname(et_nick_name.getText().toString());
                        NeighborApplication.getInstance().updateUser();
                        ToastUtil.showShortToast(UserInfoActivity.this, R.string.change_username_success);
                    } else {
                        ToastUtil.showShortToast(UserInfoActivity.this, R.string.change_username_fail);
                    }
                    break;
                case 10060009: // 退出登录
                    // The reply is not checked, so the local logout and finish happen whatever the
                    // server answered.
                    if (isByCancel) {
                        MyActivityManage.cancelUser();
                    } else {
                        MyActivityManage.tokenInvalid(true);
                    }
                    appContext.logout();
                    finish();
                    break;
                case 10060014: // 注销账号
                    // The account only counts as cancelled when both the transport and the body
                    // report success. Then the logout runs with isByCancel set.
                    if (aData.isSuccess()) {
                        PropertyBaseBean bean = (PropertyBaseBean) aData.getObg();
                        if (bean.isResult()) {
                            if (appContext.isLogin()) {
                                isByCancel = true;
                                userLogout();
                            } else {
                                ToastUtil.showShortToast(mContext, R.string.personal_not_login);
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, R.string.personal_unsubscribe_fail);
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, R.string.personal_unsubscribe_fail);
                    }
                    break;

                default:
                    break;
            }
            // Returning false lets Handler go on to its own handleMessage after this callback.
            return false;
        }
    });

    @Override
    public void onLogin(boolean isLogin, User user) {

    }

    // 用户是否已修改密码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helleBus(SettingPwdSuccessBus msg) {
        // Runs on the main thread when a password is set elsewhere, switching the label to the
        // "set" text.
        tvCheckPwd.setText("已设置");
    }

}
