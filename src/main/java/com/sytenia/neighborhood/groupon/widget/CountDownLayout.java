/*
 * Shows a countdown as a day count plus HH:MM:SS text. Every attached instance shares one static
 * Timer that fires once a second. On each tick it copies the listener list under its lock and
 * calls onTimeAction on every entry. Attaching a view registers it and starts the timer if none
 * exists, and detaching unregisters it and cancels the timer once the list is empty, so the next
 * attach builds a new one. updateTime sets the seconds left; each tick then counts down on the UI
 * thread and posts RemainTimeOverEvent when the time runs out.
 */
package com.sytenia.neighborhood.groupon.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.event.RemainTimeOverEvent;
import com.sytenia.neighborhood.utils.Logger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CountDownLayout extends LinearLayout implements OnTimeActionListener {
    private static final String TAG = "RemainTimeLayout";

    private TextView mTvRemainDay;
    private TextView mTvRemainTime;

    /**
     * Static, so every instance shares a single timer and task; both are created lazily on first
     * attach.
     */
    private static Timer mTimer;
    private static TimerTask mTask;

    /**
     * Registry of the views that receive ticks; every change and every copy synchronizes on the
     * list itself.
     */
    private static final ArrayList<OnTimeActionListener> mTimeActionList = new ArrayList<>();
    private static TimerTask createTastk() {
        return new TimerTask() {
            @Override
            public void run() {
                ArrayList<OnTimeActionListener> listeners;
                synchronized (mTimeActionList) {
                    // The snapshot lets views attach or detach while listeners are being called;
                    // those calls run on the timer thread, not the UI thread.
                    listeners = new ArrayList<>(mTimeActionList);
                }
                for (OnTimeActionListener listener : listeners) {
                    listener.onTimeAction();
                }
            }
        };
    }

    // 剩余时间 单位/秒
    private long mRemainTime = -1;

    public CountDownLayout(Context context) {
        super(context);
    }

    public CountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        synchronized (mTimeActionList) {
            mTimeActionList.add(this);
        }
        // First tick at once, then every 1000 ms.
        if (mTimer == null) {
            mTimer = new Timer();
            mTask = createTastk();
            mTimer.scheduleAtFixedRate(mTask, 0, 1000);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        synchronized (mTimeActionList) {
            mTimeActionList.remove(this);
        }
        // When the last view detaches, the timer is cancelled and cleared so that a later attach
        // starts a fresh Timer.
        if (mTimeActionList.size() == 0) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvRemainDay = (TextView) findViewById(R.id.tv_remain_day);
        mTvRemainTime = (TextView) findViewById(R.id.tv_remain_time);
    }

    /**
     * 更新剩余时间
     *
     * @param remainTime 剩余时间，单位/秒
     */
    public void updateTime(long remainTime) {
        // Zero or negative input is ignored, leaving the earlier value, which is -1 if the time
        // was never set.
        if (remainTime <= 0) {
            Logger.w(TAG, "updateTime remainTime needs > 0");
            return;
        }
        mRemainTime = remainTime;
        inflateTime(mRemainTime);
    }

    private void inflateTime(long remainTime) {
        // Worked example for 90061 seconds: days = 90061 / 86400 = 1, the remainder is 3661, hours
        // = 1, minutes = 61 / 60 = 1, seconds = 3661 - 3600 - 60 = 1, giving "01:01:01" and a day
        // count of 1.
        StringBuilder timeBuilder = new StringBuilder();
        // 取得天数
        long days = remainTime / (60 * 60 * 24);
        // 取得剩余的小时数
        long millisecond = remainTime % (60 * 60 * 24);
        // 取得小时数
        long hours = millisecond / (60 * 60);
        // Values below 10 are padded with a leading zero so each field is two digits; hours are
        // below 24 here because whole days are split off first.
        if (hours >= 10) {
            timeBuilder.append(String.valueOf(hours));
        } else {
            timeBuilder.append("0" + hours);
        }
        timeBuilder.append(":");

        // 取得分钟数
        long minutes = millisecond % (60 * 60) / 60;

        if (minutes >= 10) {
            timeBuilder.append(String.valueOf(minutes));
        } else {
            timeBuilder.append("0" + minutes);
        }
        timeBuilder.append(":");

        // 取得剩余的秒
        millisecond = millisecond - hours * 60 * 60 - minutes * 60;
        // 取得秒
        long seconds = millisecond;
        if (seconds >= 10) {
            timeBuilder.append(String.valueOf(seconds));
        } else {
            timeBuilder.append("0" + seconds);
        }

        String time = timeBuilder.toString();

        mTvRemainDay.setText(getContext().getString(R.string.remain_time_day, days + ""));
        mTvRemainTime.setText(time);
    }

    @Override
    public void onTimeAction() {
        // -1 marks a countdown that has not been started, so ticks do nothing until updateTime is
        // called; the cast below requires the context to be an Activity.
        if (mRemainTime == -1) {
            return;
        }
        // 将更新UI的代码放到UI线程
        ((Activity) getContext()).runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // The decrement runs on the UI thread; the tick after 0 is shown takes the
                        // value to -1 and posts the event, and from then on the -1 guard stops
                        // ticks, so the event is posted once per countdown.
                        mRemainTime--;
                        if (mRemainTime >= 0) {
                            inflateTime(mRemainTime);
                        } else {
                            EventBus.getDefault().post(new RemainTimeOverEvent());
                        }
                    }
                }
        );
    }
}
