/*
 * Checks a server for a newer app build, shows an upgrade dialog and downloads the APK with
 * OkDownload. A single shared instance is rebound to whichever activity last called getInstance,
 * and that activity supplies the HTTP queue, the dialog context and the install callback.
 * checkUpdata starts a JSON request, and CheckUpdateHandler receives the reply and compares
 * version codes. showUpgradeDialog then wires a DownloadTask to the dialog's listener through the
 * process-wide GlobalTaskManager. If the dialog is dismissed mid-download, the running task is
 * cancelled and a fresh task resumes under a notification listener. Either path ends by handing
 * the finished file to an activity that implements OnRequestInstall.
 */
package com.sytenia.neighborhood.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.NeighborPreferences;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.neighbor.CheckUpdateInfo;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.FileUtil;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.UnifiedListenerManager;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;

public class UpgradeManager {
    private static final String KEY_LAST_CHECK_TIME = "last_check_time";
    private static final String TAG = "UpgradeManager";

    private Activity mActivity;
    /**
     * Receives the check-update reply on this handler; StaticHandler passes the current instance
     * as the data source for each message.
     */
    private CheckUpdateHandler mHandler = new CheckUpdateHandler(this);
    private JsonThread mCheckUpdateThread;
    private UpgradeDialog mUpgradeDialog;
    private DownloadTask mDownloadTask;
    private NotificationDownloadListener mNotifyListener;
    private DialogDownloadListener mDialogDownloadListener;
    private static UpgradeManager mInstance;
    /**
     * True for background checks. It enables the once-a-day throttle and keeps the "no update
     * needed" toast from showing.
     */
    private boolean isAuto;
    /**
     * Set only when a download ends with EndCause.COMPLETED, from either the dialog path or the
     * notification path.
     */
    private File mLastTargetFile;
    
    /**
     * Implemented by the host activity to install the downloaded APK; activities without it get no
     * callback.
     */
    public interface OnRequestInstall {
        void onInstall(File file);
    }

    private UpgradeManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * Creates the instance only once, but every call rebinds it to the given activity, so later
     * callbacks use the most recent caller.
     */
    public static synchronized UpgradeManager getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new UpgradeManager(activity);
        }
        mInstance.setContext(activity);
        return mInstance;
    }

    private void setContext(Activity activity) {
        mActivity = activity;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public File getLastTargetFile() {
        return mLastTargetFile;
    }

    /**
     * Starts a check-update request through the host activity's HTTP thread support. Automatic
     * checks are skipped if less than a day has passed since the last one, while manual checks
     * always run.
     */
    public void checkUpdata(boolean isAuto) {
        this.isAuto = isAuto;
        NeighborPreferences preferences = new NeighborPreferences();
        if (isAuto) {
            int lastCheckTime = preferences.getInt(KEY_LAST_CHECK_TIME, 0);
            // Time is counted in whole minutes since the epoch. With a stored value of 0, the
            // first automatic check always passes, and a check 1439 minutes after the last one
            // returns early.
            int now = (int) (System.currentTimeMillis() / 1000 / 60);
            if (now - lastCheckTime < 24 * 60) return;
        }

        // Any activity that is not a BaseActivity is treated as a BaseFragmentActivity. The old
        // check thread is passed to stopHttpThread before it is replaced.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).stopHttpThread(mCheckUpdateThread);
            mCheckUpdateThread = new JsonThread(((BaseActivity) mActivity)
                    .getRequestQueue(), null, PropertyParams
                    .getPropertyHeaderParamsList(), mHandler,
                    HttpConstants.HttpInterfaceType.FLAG_CHECK_UPDATE);
            ((BaseActivity) mActivity).startHttpThread(mCheckUpdateThread);
        } else {
            ((BaseFragmentActivity) mActivity).stopHttpThread(mCheckUpdateThread);
            mCheckUpdateThread = new JsonThread(((BaseFragmentActivity) mActivity)
                    .getRequestQueue(), null, PropertyParams
                    .getPropertyHeaderParamsList(), mHandler,
                    HttpConstants.HttpInterfaceType.FLAG_CHECK_UPDATE);
            ((BaseFragmentActivity) mActivity).startHttpThread(mCheckUpdateThread);
        }
        // Only automatic checks record the timestamp, so manual checks never delay the next
        // automatic one.
        if (isAuto) {
            preferences.putInt(KEY_LAST_CHECK_TIME, (int) (System.currentTimeMillis() / 60 / 1000));
        }
    }
    
    private static class CheckUpdateHandler extends
            StaticHandler<UpgradeManager> {

        public CheckUpdateHandler(UpgradeManager d) {
            super(d);
        }

        protected void handleMessage(Message msg, UpgradeManager dataSource) {
            switch (msg.what) {
                // Only this result code is handled; any other message is ignored.
                case 10006001:
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        CheckUpdateInfo checkUpdateInfo = (CheckUpdateInfo) data
                                .getObg();
                        // A missing info object or an empty version code leaves the remote code at
                        // 0, which never exceeds the installed code.
                        int remoteVersionCode = 0;
                        if (checkUpdateInfo != null && !TextUtils.isEmpty(checkUpdateInfo.getVersioncode())) {
                            remoteVersionCode = Integer
                                    .parseInt(checkUpdateInfo.getVersioncode());
                        }
                        Logger.i(TAG, "new version code is: " + remoteVersionCode);
                        // For example, installed code 5 and remote code 6 goes on to checkVersion,
                        // while a remote code of 5 shows the toast only on a manual check.
                        if (AppUtils.getAppVersionCode(NeighborApplication.getInstance()) < remoteVersionCode) {
                            dataSource.checkVersion(checkUpdateInfo);
                        } else if (!dataSource.isAuto) {
                            Toast.makeText(dataSource.mActivity,
                                    R.string.update_no_need_update,
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Logger.e(TAG, "失败，请检查网络是否正常");
                    }
                    break;
            }
        }
    }

    private void checkVersion(CheckUpdateInfo checkUpdateInfo) {
        // A finishing activity cannot host the dialog, so the reference is dropped to avoid
        // holding it.
        if (mActivity == null || mActivity.isFinishing()) {
            mActivity = null;
            return;
        }
        // Activity.isDestroyed exists from API 17; this guard only runs on levels above that.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed()) {
            mActivity = null;
            return;
        }
        if (checkUpdateInfo == null) {
            return;
        }
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(NeighborApplication
                .getInstance());
        // The comparison is repeated against AppUtils.getAppInfo; an equal or lower code shows a
        // toast instead of the dialog.
        if (Integer.parseInt(checkUpdateInfo
                .getVersioncode()) > appInfo.getVersionCode()) {
            showUpgradeDialog(checkUpdateInfo);
        } else {
            ToastUtil.showShortToast(mActivity,
                    "当前已经是最新版本!");
        }
    }

    /**
     * Builds the dialog, its download listener and the task, then registers three callbacks before
     * showing it. These are the start button, the end of the task and the dialog's dismissal.
     */
    public void showUpgradeDialog(final CheckUpdateInfo info) {
        mUpgradeDialog = new UpgradeDialog.Builder(mActivity).create(info);
        mDialogDownloadListener = new DialogDownloadListener(mActivity, info, mUpgradeDialog);
        initDownloadTask(info);
        mUpgradeDialog.setOnLoadingStartListener(new DownloadView.OnLoadingStartListener() {
            @Override
            public void onLoadingStart() {
                // The listener is attached before enqueueing, so the dialog receives progress from
                // the start of the download.
                GlobalTaskManager.getImpl().attachListener(mDownloadTask, mDialogDownloadListener);
                GlobalTaskManager.getImpl().enqueueTask(mDownloadTask, mDialogDownloadListener);
            }
        });
        mDialogDownloadListener.attachTaskEndRunnable(new TaskEndRunnable() {
            @Override
            public void run() {
                // getCause comes from TaskEndRunnable and holds the EndCause reported when the
                // task ended.
                if (getCause() == EndCause.COMPLETED) {
                    mLastTargetFile = mDownloadTask.getFile();
                    if (mActivity instanceof OnRequestInstall) {
                        ((OnRequestInstall) mActivity).onInstall(mLastTargetFile);
                    }
                } else if (getCause() == EndCause.ERROR) {
                    // Lets the dialog offer another attempt after a failed download.
                    mUpgradeDialog.retryForError();
                } else if (getCause() == EndCause.CANCELED) {
                    // A cancel comes from the dismiss handler below, which also nulls the dialog.
                    // The download then continues under a notification unless the activity is
                    // finishing.
                    GlobalTaskManager.getImpl().detachListener(mDownloadTask, mDialogDownloadListener);
                    if (!mActivity.isFinishing() && (mUpgradeDialog == null || !mUpgradeDialog.isShowing())) {
                        initNotifyAction(info);
                    }
                }
            }
        });
        mUpgradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing while the task runs cancels it, which triggers the CANCELED branch
                // above. Otherwise the dialog listener is detached so it stops receiving
                // callbacks.
                if (mDownloadTask != null && StatusUtil.getStatus(mDownloadTask) == StatusUtil.Status.RUNNING) {
                    mDownloadTask.cancel();
                    mUpgradeDialog = null;
                } else {
                    GlobalTaskManager.getImpl().detachListener(mDownloadTask, mDialogDownloadListener);
                }
            }
        });
        mUpgradeDialog.show();
    }

    private void initDownloadTask(CheckUpdateInfo info) {
        // For example, version name "2.1.0" gives the file name neighboor2.1.0.apk in the download
        // directory.
        String filename = "neighboor"
                + info.getVersionName() + ".apk";
        // Uses one connection and a fixed file name. Progress callbacks arrive at most every 300
        // ms and are not posted to the UI thread, and passIfAlreadyCompleted(false) means an
        // already completed file is not skipped.
        mDownloadTask = new DownloadTask.Builder(info.getDownloadUrl(), getParentFile(mActivity))
                .setConnectionCount(1)
                .setFilenameFromResponse(false)
                .setFilename(filename)
                .setPassIfAlreadyCompleted(false)
                .setMinIntervalMillisCallbackProcess(300)
                .setAutoCallbackToUIThread(false)
                .build();
    }

    /**
     * Builds a new task for the same URL and file, because the previous one was cancelled, then
     * runs it under the notification listener.
     */
    private void initNotifyAction(CheckUpdateInfo info) {
        initDownloadTask(info);
        initNotifyListener(info);
        GlobalTaskManager.getImpl().attachListener(mDownloadTask, mNotifyListener);
        GlobalTaskManager.getImpl().enqueueTask(mDownloadTask, mNotifyListener);

    }

    private void initNotifyListener(CheckUpdateInfo info) {
        mNotifyListener = new NotificationDownloadListener(mActivity, info);
        mNotifyListener.attachTaskEndRunnable(new TaskEndRunnable() {
            @Override
            public void run() {
                // Detaches first for every end cause; only a completed download is passed on to
                // install.
                GlobalTaskManager.getImpl().detachListener(mDownloadTask, mNotifyListener);
                if (getCause() == EndCause.COMPLETED) {
                    mLastTargetFile = mDownloadTask.getFile();
                    if (mActivity instanceof OnRequestInstall) {
                        ((OnRequestInstall) mActivity).onInstall(mLastTargetFile);
                    }
                }
            }
        });
        mNotifyListener.initNotification();
    }

    /**
     * Returns the download subdirectory of the app's external files directory, creating it if
     * needed, and falls back to the internal cache directory if it cannot be created.
     */
    public static File getParentFile(Context context) {
        File avalidOuterDir = context.getExternalFilesDir(null);
        File file = new File(avalidOuterDir.getPath() + "/download");
        if (FileUtil.createOrExistsDir(file)) {
            return file;
        }
        return context.getCacheDir();
    }

    /**
     * A lazily created process-wide wrapper around one UnifiedListenerManager, so attach, enqueue
     * and detach from any instance act on the same listener registry.
     */
    static class GlobalTaskManager {
        private UnifiedListenerManager manager;

        private GlobalTaskManager() {
            manager = new UnifiedListenerManager();
        }

        static GlobalTaskManager getImpl() {
            return ClassHolder.INSTANCE;
        }

        void attachListener(DownloadTask task, DownloadListener listener) {
            manager.attachListener(task, listener);
        }

        void enqueueTask(DownloadTask task, DownloadListener listener) {
            manager.enqueueTaskWithUnifiedListener(task, listener);
        }

        void detachListener(DownloadTask task, DownloadListener listener) {
            manager.detachListener(task, listener);
        }

        private static class ClassHolder {
            private static final GlobalTaskManager INSTANCE = new GlobalTaskManager();
        }
    }
}
