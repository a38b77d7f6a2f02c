/*
 * Listens for incoming SMS, joins the bodies of all message parts, and looks for the first run of
 * 4 to 6 digits that does not touch other digits. When one is found, it posts that digit string as
 * the obj of an SMS_RECEIVED message to the handler given at construction. When none is found,
 * nothing is sent.
 */
package com.sytenia.neighborhood.myself.user.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.sytenia.neighborhood.myself.user.statics.SmsStatic;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信广播：从收到的短信里取出验证码，交给登录页的 Handler 自动填写。
 */
public class SmsReceiver extends BroadcastReceiver {
    /** A verification code is the first run of 4 to 6 digits in the message. */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    /**
     * Replies go through this handler's looper, so they are handled on the handler's thread rather
     * than inside onReceive.
     */
    private final Handler mHandler;

    public SmsReceiver(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A long SMS arrives as several parts in one array, hence the loop below; a null array
        // ends the broadcast silently.
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        // Parts are concatenated in array order before matching, so a code split across parts is
        // still found, e.g. "code 123" + "456 valid" gives 123456.
        StringBuilder body = new StringBuilder();
        for (SmsMessage sms : messages) {
            if (sms != null && sms.getMessageBody() != null) {
                body.append(sms.getMessageBody());
            }
        }
        // The lookarounds reject runs that touch more digits: "1234567" yields no match, while
        // "code 8821, valid" yields "8821".
        Matcher m = CODE.matcher(body);
        if (m.find()) {
            Message msg = mHandler.obtainMessage(SmsStatic.SMS_RECEIVED, m.group());
            mHandler.sendMessage(msg);
        }
    }
}
