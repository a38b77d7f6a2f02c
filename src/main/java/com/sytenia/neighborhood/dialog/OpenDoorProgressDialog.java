package com.sytenia.neighborhood.dialog;

import android.content.Context;

/** Shown (on construction) while a door is being opened. */
public class OpenDoorProgressDialog extends CustomProgressDialog {

    public OpenDoorProgressDialog(Context context) {
        super(context);
        text.setText("正在开门...");
        show();
    }
}
