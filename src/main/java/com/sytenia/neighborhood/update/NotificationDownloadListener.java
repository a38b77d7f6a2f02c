/*
 * Shows an OkDownload task's progress and outcome as a system notification keyed by the task id.
 * initNotification must run first. It creates the manager, the low-importance channel on Android O
 * and later, and the one builder that every callback edits and re-posts. Progress callbacks switch
 * the bar from indeterminate to a byte count, with a percentage and speed in the text. taskEnd
 * makes the notification dismissible and reports completion or error. It then posts the attached
 * TaskEndRunnable to the main thread with the resulting cause.
 */
package com.sytenia.neighborhood.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.galvivik.xinghe.R;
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
 * notification 中显示进度
 */
public class NotificationDownloadListener extends DownloadListener4WithSpeed {
    /**
     * Used both to create the channel and to build notifications. On Android O and later the two
     * must match for posts to appear.
     */
    private static final String CHANNEL_ID = "update_download";
    private Context context;
    private NotificationManager manager;
    /**
     * A single builder is reused for every update, so text, ticker and progress set by one
     * callback carry into later posts until overwritten.
     */
    private NotificationCompat.Builder builder;
    private CheckUpdateInfo mVersionInfo;
    private NotificationCompat.Action action;
    /**
     * Run on the main thread after a completed or failed download. It may be null, in which case
     * the end only updates the notification.
     */
    private TaskEndRunnable taskEndRunnable;

    public NotificationDownloadListener(Context context, CheckUpdateInfo versionInfo) {
        this.context = context.getApplicationContext();
        this.mVersionInfo = versionInfo;
    }

    public void attachTaskEndRunnable(TaskEndRunnable taskEndRunnable) {
        this.taskEndRunnable = taskEndRunnable;
    }

    public void releaseTaskEndRunnable() {
        this.taskEndRunnable = null;
    }

    /**
     * Takes effect only if called before initNotification, which is where the action is added to
     * the builder.
     */
    public void setAction(NotificationCompat.Action action) {
        this.action = action;
    }

    /**
     * Must be called before the task starts, since taskStart and later callbacks use manager and
     * builder, which are assigned only here.
     */
    public void initNotification() {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        this.builder = notificationBuilder;
        // Ongoing keeps the user from swiping it away during the download. Only-alert-once stops
        // each progress re-post from alerting again.
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentTitle("星河world app").setContentText("最新版本下载中~")
                .setSmallIcon(R.drawable.ic_launcher);
        if (action != null) {
            builder.addAction(action);
        }
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        this.builder.setTicker("左邻右家最新版下载");
        this.builder.setOngoing(true);
        this.builder.setAutoCancel(false);
        this.builder.setContentText(mVersionInfo.getVersionName() + "版本下载中");
        // Indeterminate bar until the length is known.
        this.builder.setProgress(0, 0, true);
        manager.notify(task.getId(), builder.build());
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        Log.d("NotificationActivity", "infoReady " + info + " " + fromBreakpoint);
        // A zero length leaves the indeterminate bar from taskStart in place.
        totalLength = (int) info.getTotalLength();
        if (totalLength != 0) {
            // Passes the size and saved offset, but the indeterminate flag is still true, so the
            // bar keeps animating until the first progress call.
            this.builder.setProgress((int) info.getTotalLength(), (int) info.getTotalOffset(), true);
            manager.notify(task.getId(), builder.build());
        }
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

    }

    /**
     * Byte size of the download. Zero means unknown and suppresses progress updates.
     */
    private long totalLength;

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
        Log.d("NotificationActivity", "progress " + currentOffset);
        // Falls back to the task's current breakpoint info when infoReady saw no length.
        if (totalLength == 0L) {
            BreakpointInfo info = task.getInfo();
            if (info != null) {
                totalLength = info.getTotalLength();
            }
        }

        if (totalLength != 0) {
            // Multiplies before dividing: 7,000,000 of 14,000,000 bytes gives 50. Values above 100
            // are capped, so the text never shows more than 100%.
            long per = 100 * currentOffset / totalLength;
            if (100 * currentOffset / totalLength > 100) {
                per = 100;
            }
            this.builder.setContentText("下载 " + per + "%" + "    " + taskSpeed.speed());
            // The bar uses the raw byte counts, while the text shows the rounded-down percentage
            // and the current speed.
            this.builder.setProgress((int) totalLength, (int) currentOffset, false);
            manager.notify(task.getId(), builder.build());
        }
    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull final EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        Log.d("NotificationActivity", "taskEnd " + cause + " " + realCause);
        // Whatever the cause, the builder stops being ongoing and will clear itself when tapped on
        // its next post.
        builder.setOngoing(false);
        this.builder.setAutoCancel(true);
        // Only COMPLETED and ERROR re-post the notification or run the callback. Any other cause,
        // such as a cancel, returns without either.
        if (cause == EndCause.COMPLETED) {
            //下载成功
            if (task.getFile() != null && (FileUtils.getFileLength(task.getFile()) >= (0.20 * 1024 * 1024))) {
                this.builder.setTicker("下载完成");
                this.builder.setContentText("下载完成，平均网速:" + taskSpeed.averageSpeed());
                this.builder.setProgress(1, 1, false);
                // The finished state is posted and then cancelled straight away, so on success the
                // notification is removed.
                manager.notify(task.getId(), builder.build());
                manager.cancel(task.getId());
                // A new main-looper Handler is made for each end, so the callback runs on the UI
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (taskEndRunnable != null) {
                            taskEndRunnable.setCause(cause);
                            taskEndRunnable.run();
                        }
                    }
                });
            } else {
                this.builder.setTicker("下载出错");
                this.builder.setContentText("下载出错，请检查网络后重试");
                manager.notify(task.getId(), builder.build());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (taskEndRunnable != null) {
                            taskEndRunnable.setCause(EndCause.ERROR);
                            taskEndRunnable.run();
                        }
                    }
                });
            }
        } else if (cause == EndCause.ERROR) {
            this.builder.setTicker("下载出错");
            this.builder.setContentText("下载出错，请检查网络后重试");
            manager.notify(task.getId(), builder.build());
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (taskEndRunnable != null) {
                        taskEndRunnable.setCause(cause);
                        taskEndRunnable.run();
                    }
                }
            });
        }
    }
}
