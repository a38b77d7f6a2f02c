/*
 * Shows a consent dialog whose text holds two underlined, tappable titles and whose two buttons
 * report the user's choice to a PrivacyClickListener. onCreateDialog inflates the layout, builds
 * the styled text, wires the buttons and returns an AlertDialog. Button taps dismiss the dialog
 * before calling the listener, while title taps call it and leave the dialog open. Every callback
 * is skipped while no listener is set.
 */
package com.elmemex.mvvm.ui.kankan;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.dialog.base.BaseDialogFragment;
import com.sytenia.neighborhood.utils.SpanUtils;

public class FreeAgreeDialog extends BaseDialogFragment {

    /**
     * Read by the click handlers at tap time, so setting it after the dialog is built still takes
     * effect.
     */
    private PrivacyClickListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.app_dialog_style);

        LayoutInflater inflater = LayoutInflater.from(context);
        // A null parent is fine because the dialog hosts the view; the annotation silences the
        // lint warning about it.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_privacy_policy, null, false);

        builder.setCancelable(false);

        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView btnNegative = view.findViewById(R.id.btn_negative);
        TextView btnPositive = view.findViewById(R.id.btn_positive);

        // Without LinkMovementMethod, taps never reach the ClickableSpans, so neither title would
        // respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a pressed title from being shaded.
        tvContent.setHighlightColor(ContextCompat.getColor(context, com.chinaums.pppay.R.color.transparent));

        // Appends a string resource, the title tied to onServiceClick, a joining character, the
        // title tied to onPrivacyClick and a second string resource; plain pieces get
        // color_333333, and each title gets a click span and an underline span.
        SpannableStringBuilder builder2 = new SpanUtils()
                .append(getString(R.string.text_privacy1))
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                .append("《服务协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (null != listener) {
                            listener.onServiceClick();
                        }
                    }
                })
                .setSpans(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Runs after the base styling, so the title is drawn in xinghe_text_blue
                        // and keeps its underline.
                        ds.setColor(ContextCompat.getColor(context, R.color.xinghe_text_blue));
                        ds.setUnderlineText(true);
                    }
                })
                .append("和")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (null != listener) {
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
        btnNegative.setOnClickListener(v -> {
            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            dismissAllowingStateLoss();
            if (null != listener) {
                listener.onExitClick();
            }
        });
        btnPositive.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (null != listener) {
                listener.onAgreeClick();
            }
        });
        builder.setView(view);
        tvContent.setText(builder2);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off, but the buttons still
     * dismiss the dialog.
     */
    public void setPrivacyClickListener(PrivacyClickListener listener) {
        this.listener = listener;
    }

    public interface PrivacyClickListener {

        void onAgreeClick();

        void onExitClick();

        void onServiceClick();

        void onPrivacyClick();
    }
}
