/*
 * Mirrors an OkDownload task's progress and outcome in an UpgradeDialog. Callbacks turn the byte
 * total into a 0–100 percentage for the dialog. That total comes from infoReady, or later from
 * progress. Every dialog call is posted through a main-looper Handler, so the dialog is touched
 * only on the main thread. When the task ends, the dialog either switches to its retry state or is
 * dismissed. On dismissal the attached TaskEndRunnable, if any, runs with the end cause. The
 * runnable is held only between attachTaskEndRunnable and releaseTaskEndRunnable.
 */
package com.sytenia.neighborhood.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.sytenia.neighborhood.model.neighbor.CheckUpdateInfo;
import com.sytenia.neighborhood.utils.FileUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

/**
 * dialog 内更新进度
 */
public class DialogDownloadListener extends DownloadListener4WithSpeed {
    private Context context;
    private CheckUpdateInfo mVersionInfo;
    private NotificationCompat.Action action;
    private UpgradeDialog mDialog;
    /**
     * Download size in bytes. Zero means not yet known, and no progress is posted until infoReady
     * or progress fills it in.
     */
    private long totalLength;
    /**
     * Bound to the main looper, so posted dialog updates run on the UI thread whichever thread
     * delivers the callback.
     */
    private Handler mHandler;
    /**
     * Completion callback, run only after a successful end. It may be null, in which case a
     * success just dismisses the dialog.
     */
    private TaskEndRunnable taskComletedRunnable;

    public DialogDownloadListener(Context context, CheckUpdateInfo versionInfo, UpgradeDialog dialog) {
        // Keeps the application context, so the listener does not hold a reference to the caller's
        // Activity.
        this.context = context.getApplicationContext();
        this.mVersionInfo = versionInfo;
        this.mDialog = dialog;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void attachTaskEndRunnable(TaskEndRunnable taskComletedRunnable) {
        this.taskComletedRunnable = taskComletedRunnable;
    }

    public void releaseTaskEndRunnable() {
        this.taskComletedRunnable = null;
    }

    public void setAction(NotificationCompat.Action action) {
        this.action = action;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        Log.d("download", "taskStart " + " info: " + task.getInfo());
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
        Log.d("download", "connectStart " + " responseHeaderFields: " + requestHeaderFields);
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
        Log.d("download", "connectEnd " + " responseHeaderFields: " + responseHeaderFields);
    }

    @Override
    public void infoReady(@NonNull final DownloadTask task, @NonNull final BreakpointInfo info, boolean
            fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        Log.d("download", "infoReady " + info + " " + fromBreakpoint + "   totalLength = " + info.getTotalLength());
        // Records the size from the breakpoint info. If no length is known it stays zero and no
        // percentage is posted here.
        totalLength = (int) info.getTotalLength();
        if (totalLength != 0) {
            mHandler.post(new Runnable() {
                public void run() {
                    // A resumed download starts from its saved offset: 3,000,000 of 12,000,000
                    // bytes shows 25. The totalLength field is read when the runnable runs, not
                    // when it is posted.
                    mDialog.updateProgress((int) (info.getTotalOffset() * 100 / totalLength));

                }
            });

        }
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset,
                              @NonNull SpeedCalculator blockSpeed) {
        Log.d("download", "progressBlock " + " currentBlockOffset: " + currentBlockOffset);
    }

    @Override
    public void progress(@NonNull final DownloadTask task, final long currentOffset, @NonNull SpeedCalculator
            taskSpeed) {

        Log.d("download", "progress " + currentOffset);
        // Falls back to the task's current breakpoint info when infoReady saw no length.
        if (totalLength == 0L) {
            BreakpointInfo info = task.getInfo();
            if (info != null) {
                totalLength = info.getTotalLength();
            }
        }

        if (totalLength != 0) {
            mHandler.post(new Runnable() {
                public void run() {
                    // Multiplying before dividing keeps integer precision: 4,500,000 × 100 /
                    // 18,000,000 = 25.
                    mDialog.updateProgress((int) (currentOffset * 100 / totalLength));
                }
            });

        }
    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
        Log.d("download", "blockEnd " + " info: " + info);
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull final EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        Log.d("download", "taskEnd " + cause + " " + realCause);
        // ERROR goes straight to the dialog's retry state, whatever file was written.
        if (cause == EndCause.ERROR) {
            mHandler.post(new Runnable() {
                public void run() {
                    mDialog.retryForError();
                }
            });

        } else {
            // Any other cause, cancellation included, counts as success only if the file exists
            // and is at least 0.20 × 1024 × 1024 = 209,715.2 bytes. A 150,000-byte file takes the
            // retry branch instead.
            if (task.getFile() != null && (FileUtils.getFileLength(task.getFile()) >= (0.20 * 1024 * 1024))) {
                mHandler.post(new Runnable() {
                    public void run() {
                        //下载成功
                        mDialog.dismiss();

                        // The cause is set just before run, so the runnable can read it through
                        // getCause.
                        if (taskComletedRunnable != null) {
                            taskComletedRunnable.setCause(cause);
                            taskComletedRunnable.run();
                        }
                    }
                });
            } else {
                mHandler.post(new Runnable() {
                    public void run() {
                        mDialog.retryForError();
                    }
                });
            }
        }

    }
}
