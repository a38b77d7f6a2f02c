/*
 * Rules dialog as a DialogFragment: setInfo puts a RulesInfo into the fragment arguments, which
 * the framework keeps across recreation, and onCreateDialog reads it back to build an AlertDialog
 * with a scrolling text body.
 */
package com.sytenia.neighborhood.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.sytenia.neighborhood.community.model.RulesInfo;

/** 发帖规则弹出框: the rules' title and text, closed with one button. */
public class PostRulesDialog extends DialogFragment {
    private static final String KEY_INFO = "info";

    /**
     * Replaces the whole arguments Bundle; call it before the fragment is shown, because
     * onCreateDialog reads the arguments when it builds the dialog.
     */
    public void setInfo(RulesInfo info) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_INFO, info);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or a missing info give an empty body and the default title.
        RulesInfo info = getArguments() == null ? null : (RulesInfo) getArguments().getSerializable(KEY_INFO);
        TextView content = new TextView(requireContext());
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        // The sides get the full 20dp and the top and bottom half of it, e.g. 40px and 20px at
        // density 2.
        content.setPadding(pad, pad / 2, pad, pad / 2);
        content.setTextColor(0xff333333);
        content.setLineSpacing(0, 1.3f);
        content.setText(info == null ? "" : info.getContent());
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(content);
        return new AlertDialog.Builder(requireContext())
                .setTitle(info == null || info.getTitle() == null ? "发帖规则" : info.getTitle())
                .setView(scroll)
                .setPositiveButton("我知道了", null)
                .create();
    }
}
