/*
 * Builds and drives the update prompt dialog. Builder.create inflates the upgrade layout and fills
 * in the version name and a numbered list of update comments. From the force-update flag it
 * decides whether the user may close the dialog with the close icon or the back key. The download
 * listener then calls updateProgress and retryForError, which forward to the DownloadView found in
 * that layout. Those methods therefore work only on dialogs made by the Builder.
 */
package com.sytenia.neighborhood.update;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.neighbor.CheckUpdateInfo;
import com.sytenia.neighborhood.model.neighbor.UpdateComment;

/**
 * 更新提示dialog
 */
public class UpgradeDialog extends Dialog {

    private DownloadView mDownloadView;
    /**
     * True only when the update is not forced. Then the back key dismisses the dialog; otherwise
     * back is ignored.
     */
    private boolean mCanBack;


    public UpgradeDialog(Context context) {
        super(context);
    }

    public UpgradeDialog(Context context, int theme) {
        super(context, theme);
    }

    public void updateProgress(int progress) {
        mDownloadView.setProgress(progress);
    }

    public void retryForError() {
        mDownloadView.retryForError();
    }

    public void setOnLoadingStartListener(DownloadView.OnLoadingStartListener listener) {
        mDownloadView.setOnLoadingStartListener(listener);
    }

    @Override
    public void onBackPressed() {
        if (mCanBack)
            super.onBackPressed();
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建dailog
         *
         * @param versionInfo 升级详细信息
         */
        public UpgradeDialog create(CheckUpdateInfo versionInfo) {
            View layout;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final UpgradeDialog dialog = new UpgradeDialog(context, R.style.dialog);
            // Requested before any content is set, which Android requires for window features.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            // A force-update value of "0" means optional. Any other value, including null, makes
            // back do nothing.
            dialog.mCanBack = TextUtils.equals(versionInfo.getForceUpdate(), "0");

            layout = inflater.inflate(R.layout.dialog_upgrade, null);
            dialog.setContentView(layout);
            dialog.mDownloadView = (DownloadView) layout.findViewById(R.id.btn_download);
            ImageView ivClose = (ImageView) layout.findViewById(R.id.iv_close);

            // Taps outside never close it, in either mode.
            dialog.setCanceledOnTouchOutside(false);
            if (TextUtils.equals(versionInfo.getForceUpdate(), "0")) {
                ivClose.setVisibility(View.VISIBLE);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                ivClose.setVisibility(View.GONE);
            }

            TextView tvVersion = (TextView) layout.findViewById(R.id.tv_version);
            TextView tvUpdateinfo = (TextView) layout.findViewById(R.id.tv_updateinfo);

            tvVersion.setText(versionInfo.getVersionName());
            // Comments are numbered from 1, trimmed, and joined with newlines, with none after the
            // last. Two comments " Fix login " and "Faster" give the header, then "1. Fix login",
            // then "2. Faster". With a null list only the header shows.
            String updateInfo = "更新内容：\n";
            if (versionInfo.getUpdateComment() != null) {
                for (int i = 0; i < versionInfo.getUpdateComment().size(); i++) {
                    updateInfo += (i + 1) + ". " + ((UpdateComment) versionInfo.getUpdateComment().get(i)).getContent().trim();
                    if (i != versionInfo.getUpdateComment().size() - 1) {
                        updateInfo += "\n";
                    }
                }
            }
            tvUpdateinfo.setText(updateInfo);

            dialog.setContentView(layout);
            return dialog;
        }

    }
}
