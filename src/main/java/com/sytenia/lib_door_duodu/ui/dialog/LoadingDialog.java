package com.sytenia.lib_door_duodu.ui.dialog;

import android.content.Context;

import com.sytenia.neighborhood.dialog.CustomProgressDialog;

/** Wait spinner of the door call screens: the app's loading dialog, not cancellable. */
public class LoadingDialog extends CustomProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
