/*
 * Runs a countdown on a verification-code button. While it runs, each tick keeps the button
 * disabled and grey and shows the remaining seconds. On finish the button gets back its normal
 * color, its retry text and its enabled state. One shared instance is created lazily. The tick and
 * finish callbacks read the context and button stored by startCountDown, so that call supplies
 * them before start().
 */
package com.sytenia.neighborhood.myself.user.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.galvivik.xinghe.R;

/**
 * 获取验证码倒计时
 */

public class SmsCountDown extends CountDownTimer {
    private static SmsCountDown mInstance;
    private Context context;
    private Button btn_autocode;

    public static SmsCountDown getInstance() {
        if (mInstance == null) {
            mInstance = new SmsCountDown(60 * 1000, 1000);
        }
        return mInstance;
    }

    /**
     * The durations only apply when no instance exists yet. Later calls return the existing timer
     * whatever values they pass.
     */
    public static SmsCountDown getInstance(long millisInFuture, long countDownInterval) {
        if (mInstance == null) {
            mInstance = new SmsCountDown(millisInFuture, countDownInterval);
        }
        return mInstance;
    }

    public SmsCountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn_autocode.setEnabled(false);
        btn_autocode.setTextColor(context.getResources().getColor(R.color.color_999999));
        // Integer division gives whole seconds, for example 45,300 ms left shows 45.
        btn_autocode.setText(String.format(context.getString(R.string.authcode_repeat_time), millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        btn_autocode.setTextColor(context.getResources().getColorStateList(R.color.get_verifycode_text_selector));
        btn_autocode.setText(context.getString(R.string.authcode_repeat));
        btn_autocode.setEnabled(true);
    }

    public void startCountDown(Context context, Button btn_autocode) {
        this.context = context;
        this.btn_autocode = btn_autocode;
        btn_autocode.setEnabled(false);
        start();
    }

    /**
     * CountDownTimer.cancel() does not call onFinish, so the button is restored here by hand,
     * using the views passed in rather than the stored ones.
     */
    public void cancelCountDown(Context context, Button btn_autocode) {
        cancel();
        btn_autocode.setEnabled(true);
        btn_autocode.setTextColor(context.getResources().getColorStateList(R.color.get_verifycode_text_selector));
        btn_autocode.setText(R.string.authcode);
    }
}
