/*
 * Builds a consent dialog whose text is two string resources wrapped around two underlined, blue,
 * clickable titles. Taps on either title and on the two buttons all go to one PrivacyClickListener
 * given through setPrivacyClickListener. Each button dismisses the dialog first and only then
 * calls the listener, and every callback is skipped when no listener is set.
 */
package com.sytenia.neighborhood.mainactivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.dialog.base.BaseDialogFragment;
import com.sytenia.neighborhood.utils.SpanUtils;

public class PrivacyDialog extends BaseDialogFragment {

    /**
     * Kept only in this field and not saved, so a dialog the fragment manager rebuilds after
     * recreation has no listener and its buttons only dismiss.
     */
    private PrivacyClickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.app_dialog_style);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.dialog_privacy_policy, null, false);
        builder.setCancelable(false);

        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView btnCancel = view.findViewById(R.id.btn_negative);
        TextView btnAgree = view.findViewById(R.id.btn_positive);

        // ClickableSpan taps are only delivered through a link movement method; without it the
        // titles would draw but not react.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可以点击
        // A transparent highlight keeps a tapped title from flashing a background color.
        tvContent.setHighlightColor(ContextCompat.getColor(context, com.chinaums.pppay.R.color.transparent));//设置点击时的高亮色

        // Text is built in order: text_privacy1, 《服务协议》, 和, 《隐私政策》, text_privacy2, with each
        // styling call applying to the segment appended just before it.
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append(getString(R.string.text_privacy1))
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                .append("《服务协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onServiceClick();
                        }
                    }
                })
                .setSpans(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The base UnderlineSpan draw state is applied first; this title is then
                        // painted blue and underlined.
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.xinghe_text_blue));
                        ds.setUnderlineText(true);
                    }
                })
                .append("和")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onPrivacyClick();
                        }
                    }
                })
                .setSpans(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.xinghe_text_blue));
                        ds.setUnderlineText(true);
                    }
                })
                .append(getString(R.string.text_privacy2))
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                .create();

        btnCancel.setOnClickListener(v -> {
            // Dismissal runs before the callback because onExitClick may end the process; allowing
            // state loss avoids an exception if state was already saved.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onExitClick();
            }
        });

        btnAgree.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onAgreeClick();
            }
        });

        builder.setView(view);
        // The spanned text is set after the movement method, so its click spans are live from the
        // first draw.
        tvContent.setText(stringBuilder);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The listener is read at each click, so it can be set at any point before the user taps.
     */
    public void setPrivacyClickListener(PrivacyClickListener listener) {
        this.listener = listener;
    }

    public interface PrivacyClickListener {
        /**
         * @describe 点击【同意】
         */
        void onAgreeClick();

        /**
         * @describe 点击服务协议
         */
        void onServiceClick();

        /**
         * @describe 点击隐私政策
         */
        void onPrivacyClick();

        /**
         * @describe 不同意使用并退出
         */
        void onExitClick();
    }
}
