/*
 * Screen where the user enters a new nickname and submits it to the server through a JSON request
 * thread. The user passed in the launch intent is read first. The text watcher enables the finish
 * button while the field is non-empty and disables it otherwise. onClick on the finish button
 * sends the request after a second emptiness check. MyHandler receives the reply, updates the
 * nickname on the stored users and then routes the user by community state: the main screen,
 * community selection or house binding.
 */
package com.sytenia.neighborhood.myself.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.bind.BindHouseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.model.user.UserBaseBean;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.login.SelectCommunityActivity;
import com.elmemex.mvvm.ui.main.MainActivity;

import java.lang.ref.WeakReference;

import me.goldze.mvvmhabit.base.AppManager;

public class NicknameActivity extends BaseActivity implements View.OnClickListener {

    EditText mEtNickname;
    TextView mTvFinish;
    private JsonThread mSetNicknameThread;
    private User mUser;
    private Handler mHandler;
    /**
     * Both start variants pass the application's current user as the user extra, which
     * handleIntent reads back.
     */
    public static void start(Activity activity) {
        StaticMethod.startActivity(activity, new Intent(activity, NicknameActivity.class)
                .putExtra("user", NeighborApplication.getInstance().getUser()));
    }

    public static void start(Activity activity, int requestCode) {
        StaticMethod.startActivityForResult(activity, new Intent(activity, NicknameActivity.class)
                .putExtra("user", NeighborApplication.getInstance().getUser()), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_nickname);
        handleIntent();
        initView();
        // A static handler holding only a weak reference keeps pending replies from pinning a
        // finished activity.
        mHandler = new MyHandler(this);
    }

    private void handleIntent() {
        mUser = (User) getIntent().getSerializableExtra("user");
    }

    private void initView() {
        mEtNickname = (EditText) findViewById(R.id.et_nick_name);
        mTvFinish = (TextView) findViewById(R.id.btn_finsh);
        mEtNickname.addTextChangedListener(new TextWatcher() {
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

    private void applyNickname(String nickname) {
        showProgressDialog();
        // Stops the previous nickname request, if any, before the field is replaced with a new
        // one.
        stopHttpThread(mSetNicknameThread);

        mSetNicknameThread = JsonThreadFactory.createChangeNickName(getRequestQueue(), mHandler, nickname);

        startHttpThread(mSetNicknameThread);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_finsh) {
            setNickname();
        }
    }

    /**
     * Enables the finish button only for non-empty text; a null Editable is treated like empty
     * text.
     */
    private void checkBtnEnable() {
        if (mEtNickname.getText() != null) {
            if (!TextUtils.isEmpty(mEtNickname.getText().toString())) {
                mTvFinish.setEnabled(true);
            } else {
                mTvFinish.setEnabled(false);
            }
        } else {
            mTvFinish.setEnabled(false);
        }
    }

    private void setNickname() {
        String nickname = mEtNickname.getText().toString();
        // Empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(this, R.string.round_empty_nickname, Toast.LENGTH_SHORT).show();
        } else {
            applyNickname(nickname);
        }
    }

    private static class MyHandler extends Handler {
        WeakReference<NicknameActivity> activityWeakReference = null;

        public MyHandler(NicknameActivity activity) {
            this.activityWeakReference = new WeakReference<NicknameActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // If the activity was collected before the reply arrived, the reply is dropped without
            // touching any views.
            NicknameActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            // The progress dialog is hidden for every message that reaches a live activity,
            // whatever its code.
            activity.hideProgressDialog();
            HttpReturnData returnData = (HttpReturnData) msg.obj;

            // Only this message code is handled; replies with other codes only close the dialog.
            if (msg.what == 10060010) {
                if (returnData.isSuccess()) {
                    UserBaseBean userBaseBean = (UserBaseBean) returnData.getObg();

                    if (userBaseBean != null && userBaseBean.isResult()) {
                        User user = activity.mUser;

                        // Takes the nickname from the input field, copies it into the
                        // application's second user object and then persists it with updateUser.
                        user.setNickname(activity.mEtNickname.getText().toString());

                        NeighborApplication.getInstance().getUser_2().setNickname(user.getNickname());
                        NeighborApplication.getInstance().updateUser();

                        // A user with community info and a non-empty community id goes to the main
                        // screen when isdefault is 1, or to community selection otherwise; a user
                        // without one is sent to bind a house.
                        if (null != user.getUserCmtyInfo() && !TextUtils.isEmpty(user.getUserCmtyInfo().getCommunityId())) {
                            if (user.getUserCmtyInfo().getIsdefault() == 1) {
                                activity.toMainActivity(user);
                            } else {
                                activity.toSelectDefaultCommuntiy();
                            }
                            activity.onBackPressed();
                        } else {
                            BindHouseActivity.goToBindHouseActivity(activity, "NICKNAME_PAGE");
                        }
                        return;
                    } else {
                        // A failed result shows the server's message when a bean came back, or the
                        // generic failure text when none did.
                        if (userBaseBean != null) {
                            ToastUtil.showShortToast(activity, userBaseBean.getMessage());
                        } else {
                            ToastUtil.showShortToast(activity, R.string.change_username_fail);
                        }

                        return;
                    }
                } else {
                    ToastUtil.showShortToast(activity, R.string.change_username_fail);
                }
            }
        }
    }

    /**
     * Stores the user, persists it and calls updateGuidePage with 1. Then it starts the main
     * screen in a cleared task and removes this activity through the app manager.
     */
    private void toMainActivity(User user) {
        NeighborApplication.getInstance().setUser(user);
        NeighborApplication.getInstance().updateUser();
        NeighborApplication.getInstance().updateGuidePage(1);

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        StaticMethod.startActivity(this, intent);

        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Opens community selection in a new cleared task and removes this activity, like
     * toMainActivity but without updating the stored user.
     */
    private void toSelectDefaultCommuntiy() {
        Intent intent = new Intent(this, SelectCommunityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        StaticMethod.startActivity(this, intent);

        AppManager.getAppManager().finishActivity(this);
    }

}
