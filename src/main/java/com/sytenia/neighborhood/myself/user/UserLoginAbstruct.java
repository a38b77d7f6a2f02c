/*
 * Base activity for the login-related screens. It supplies input checks that each show a specific
 * toast and return false on the first failed rule. It also wraps the shared SmsCountDown and
 * manages at most one SMS broadcast receiver, which onDestroy always unregisters.
 */
package com.sytenia.neighborhood.myself.user;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.myself.user.receiver.SmsReceiver;
import com.sytenia.neighborhood.myself.user.utils.SmsCountDown;
import com.sytenia.neighborhood.utils.NetUtil;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;

public class UserLoginAbstruct extends BaseActivity {

    private SmsReceiver mSmsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected boolean netWorkCheck() {
        if (!NetUtil.isConnected(mContext)) {
            ToastUtil.showShortToast(this, R.string.round_no_network);
            return false;
        }
        return true;
    }

    /**
     * Callers must pass a non-null string. Emptiness is tested after trimming, and the number is
     * validated with all spaces removed, so "138 0000 0000" is checked as one run of digits.
     */
    public boolean phoneCheck(String phone) {
        if (StringUtil.isEmpty(phone.trim())) {
            ToastUtil.showShortToast(this, R.string.round_empty_phone);
            return false;
        }
        if (!StringUtil.isMobileNO(phone.replace(" ", ""))) {
            ToastUtil.showShortToast(this, R.string.round_illegal_phone);
            return false;
        }
        return true;
    }

    public boolean nickNameCheck(String nickname) {
        if (StringUtil.isEmpty(nickname.trim())) {
            ToastUtil.showShortToast(this, R.string.round_empty_nickname);
            return false;
        }
        if (nickname.length() < 2) {
            ToastUtil.showShortToast(this, R.string.round_nickname_too_short);
            return false;
        }
        if (StringUtil.containsEmoji(nickname)) {
            ToastUtil.showShortToast(this, R.string.round_nickname_has_emoji);
            return false;
        }
        return true;
    }

    public boolean loginNameCheck(String username) {
        if (StringUtil.isEmpty(username.trim())) {
            ToastUtil.showShortToast(this, R.string.round_empty_username);
            return false;
        }
        return true;
    }

    public boolean loginPwCheck(String password) {
        if (StringUtil.isEmpty(password.trim())) {
            ToastUtil.showShortToast(this, R.string.round_empty_password);
            return false;
        }
        return true;
    }

    public boolean passwordCheck(String password) {
        if (StringUtil.isEmpty(password.trim())) {
            ToastUtil.showShortToast(this, R.string.round_empty_password);
            return false;
        }
        // Passes 6 and 20 as the bounds to StringUtil.checkPassword after the empty check.
        if (!StringUtil.checkPassword(password, 6, 20)) {
            ToastUtil.showShortToast(this, R.string.round_limit_password);
            return false;
        }
        return true;
    }

    public boolean repeatPwCheck(String password, String repeatPassword) {
        // This is an exact, case-sensitive comparison with no trimming. The first argument must
        // not be null.
        if (!password.equals(repeatPassword)) {
            ToastUtil.showShortToast(this, R.string.round_different_password);
            return false;
        }
        return true;
    }

    public boolean autoCodeCheck(String authoCode) {
        // TextUtils.isEmpty also accepts null here, unlike the trim-based checks above.
        if (TextUtils.isEmpty(authoCode)) {
            ToastUtil.showShortToast(this, R.string.round_empty_autocode);
            return false;
        }
        return true;
    }

    /**
     * Both methods delegate to the SmsCountDown singleton, so the countdown state belongs to that
     * object and not to this activity.
     */
    public void startCountDown(Button btn) {
        SmsCountDown.getInstance().startCountDown(this, btn);
    }

    public void cancelCountDown(Button btn) {
        SmsCountDown.getInstance().cancelCountDown(this, btn);
    }

    /**
     * Registering twice does nothing. The filter listens for incoming-SMS broadcasts at priority
     * 1000, and the receiver reports through the given Handler.
     */
    public void registerSmsReceiver(Handler autoCode) {
        if (mSmsReceiver != null) {
            return;
        }
        mSmsReceiver = new SmsReceiver(autoCode);
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        intentFilter.setPriority(1000);
        registerReceiver(mSmsReceiver, intentFilter);
    }

    /**
     * Does nothing when no receiver is registered. Clearing the field lets a later register call
     * create a new receiver.
     */
    public void unregisterSmsReceiver() {
        if (mSmsReceiver == null) {
            return;
        }
        unregisterReceiver(mSmsReceiver);
        mSmsReceiver = null;
    }

    /**
     * Unregistering here keeps a registered receiver from outliving the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterSmsReceiver();
    }
}
