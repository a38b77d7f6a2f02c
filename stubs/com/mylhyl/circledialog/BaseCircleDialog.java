// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry serves: only the members this project calls.
package com.mylhyl.circledialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** The dialog fragment a {@link CircleDialog.Builder} shows: the builder's body layout. */
public class BaseCircleDialog extends DialogFragment {
    private CircleDialog.Builder mBuilder;

    static BaseCircleDialog newInstance(CircleDialog.Builder builder) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.mBuilder = builder;
        dialog.setCancelable(builder.cancelable);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder (and its callbacks) does not survive re-creation: drop the dialog then.
        if (mBuilder == null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBuilder == null || mBuilder.bodyLayout == 0) return null;
        View body = inflater.inflate(mBuilder.bodyLayout, container, false);
        if (mBuilder.bodyListener != null) mBuilder.bodyListener.onCreateBodyView(body);
        return body;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(mBuilder != null && mBuilder.canceledOnTouchOutside);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void dialogDismiss() {
        dismissAllowingStateLoss();
    }
}
