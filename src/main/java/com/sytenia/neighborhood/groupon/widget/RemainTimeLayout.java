/*
 * Displays a countdown as day, hour, minute and second fields and ticks it down once a second. A
 * single static Timer, shared by all instances, fires every 1000 ms. It then calls onTimeAction on
 * every layout currently attached to a window, running on the UI thread of the first registered
 * layout's Activity. Each layout decrements its own remaining seconds and redraws. When the count
 * runs out, it posts a RemainTimeOverEvent on the default EventBus instead.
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

/**
 * 倒计时控件
 */

public class RemainTimeLayout extends LinearLayout implements
		OnTimeActionListener {

	private static final String TAG = "RemainTimeLayout";
	private static Timer mTimer = new Timer();
	/**
	 * Uses the first listener's context to reach the UI thread, so every registered layout must
	 * live in an Activity; with no attached layouts a tick does nothing.
	 */
	private static TimerTask mTask = new TimerTask() {
		@Override
		public void run() {
			synchronized (mTimeActionList) {
				if (mTimeActionList.size() > 0) {
					Activity activity = (Activity) (((RemainTimeLayout) mTimeActionList.get(0))
							.getContext());
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							for (OnTimeActionListener listener : mTimeActionList) {
								listener.onTimeAction();
							}
						}
					});
				}
			}
		}
	};

	static {
		mTimer.scheduleAtFixedRate(mTask, 0, 1000);
	}
	
	private static final ArrayList<OnTimeActionListener> mTimeActionList = new ArrayList<OnTimeActionListener>();
	
	/**
	 * Remaining seconds; -1 means updateTime has not yet accepted a value, and ticks are then
	 * ignored.
	 */
	private long mRemainTime = -1;

	private TextView mTvRemainDay;

	private TextView mTvRemainHour;

	private TextView mTvRemainMinute;

	private TextView mTvRemainSecond;

	public RemainTimeLayout(Context context) {
		super(context);
	}

	public RemainTimeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		// Registering on attach and removing on detach means only layouts in a window are ticked,
		// e.g. pager pages removed by destroyItem stop counting.
		synchronized (mTimeActionList) {
			mTimeActionList.add(this);
		}
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		synchronized (mTimeActionList) {
			mTimeActionList.remove(this);
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mTvRemainDay = (TextView) findViewById(R.id.tv_remain_day);
		mTvRemainHour = (TextView) findViewById(R.id.tv_remain_hour);
		mTvRemainMinute = (TextView) findViewById(R.id.tv_remain_minute);
		mTvRemainSecond = (TextView) findViewById(R.id.tv_remain_second);
	}

	/**
	 * Takes seconds, not milliseconds; zero or negative values are ignored and leave any earlier
	 * countdown running.
	 */
	public void updateTime(long ra) {
		if (ra <= 0){
			Logger.w(TAG, "updateTime remainTime needs > 0");
			return;
		}
		mRemainTime = ra;
		inflateTime(ra);
	}

	private void inflateTime(long ra) {
		// Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
		long day = ra / (24 * 3600);
		long hour = ra % (24 * 3600) / 3600;
		long min = ra % 3600 / 60;
		long second = ra % 60;

		mTvRemainDay.setText(getContext().getString(R.string.remain_time_day,
				day + ""));
		mTvRemainHour.setText(getContext().getString(
				R.string.remain_time_hour, hour + ""));
		mTvRemainMinute.setText(getContext().getString(
				R.string.remain_time_minute, min + ""));
		mTvRemainSecond.setText(getContext().getString(
				R.string.remain_time_second, second + ""));
	}

	@Override
	public void onTimeAction() {
		if(mRemainTime == -1){
			return;
		}
		mRemainTime = mRemainTime - 1;
		// 剩余时间大于0，正在倒数
		if (mRemainTime > 0) {
			// 刷新时间
			inflateTime(mRemainTime);
		} else {
			// 时间结束，发送时间结束事件
			EventBus.getDefault().post(new RemainTimeOverEvent());
		}
	}
}
