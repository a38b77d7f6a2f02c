/*
 * Shows a list dialog that always offers saving the image and can gain a second entry through
 * addData. An entry added before onCreateDialog is held in mPending and put into the adapter when
 * the dialog is built; one added later goes straight into the live adapter. A tap on the save
 * label saves to the gallery and any other entry calls goIntent. On dismissal it asks
 * CustomerWebViewUtils to delete the temporary picture, passing whether a QR entry was ever added.
 */
package com.sytenia.neighborhood.view.customwebview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

/**
 * 长按网页图片的菜单：保存图片；识别出二维码后再加入“识别图中二维码”（addData）。
 */
public class CustomerWebViewDialogFragment extends DialogFragment {
    private static final String SAVE = "保存图片";
    private ArrayAdapter<String> mAdapter;
    /**
     * Only one early entry is kept; a second addData before the dialog exists replaces it.
     */
    private String mPending;
    private boolean mHasQr;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        mAdapter.add(SAVE);
        if (mPending != null) mAdapter.add(mPending);
        return new AlertDialog.Builder(getActivity())
                .setAdapter(mAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Entries are told apart by their label, so every entry other than save
                        // leads to goIntent.
                        if (SAVE.equals(mAdapter.getItem(which))) {
                            CustomerWebViewUtils.saveImageToGallery(getActivity());
                        } else {
                            CustomerWebViewUtils.goIntent(getActivity());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /** Adds an entry (the QR code one) to the menu, also while it is showing. */
    public void addData(String item) {
        // Set on every call, whether or not the dialog exists yet, so onDismiss always sees it.
        mHasQr = true;
        if (mAdapter == null) {
            mPending = item;
        } else {
            mAdapter.add(item);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is passed on dismissal, whichever entry was tapped or if none was.
        CustomerWebViewUtils.deletTempPic(mHasQr);
    }
}
