/*
 * Shows a loading spinner, a failure message or an empty-data message in one overlay. A
 * ViewFlipper switches between them: child 0 holds the spinning image, and child 1 holds the
 * failure image and texts. Callers start it with loading or showLoadingNoCallBack and end it with
 * stopLoading or one of the complete overloads. The field state keeps a second start from
 * restarting the spinner until a complete call sets it back to 0. Every complete overload first
 * runs complete(boolean), which hides the view on success or shows child 1 with the default
 * failure text, and then replaces text, image or style.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galvivik.xinghe.R;

public class LoadingView extends RelativeLayout {
	private ImageView iv_loading;
	private LinearLayout ll_loading;

	private ViewFlipper mViewFlipper;
	private ImageView iv_loaded_fail;
	private TextView tv_loaded_fail;
	private TextView tv_loaded_increment;

	private LinearLayout ll_loading_fail;
	private Animation animation;

	private AnimationDrawable rocketAnimation;// 基层动画

	/**
	 * 加载状态记录
	 */
	private int state = 0;

	public LoadingView(Context context) {
		super(context);
		initView();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.widget_loading_view_new, this);
		// Giving the flipper a click listener makes it clickable, so taps on the overlay are
		// consumed here and do not reach views underneath; the handler itself does nothing.
		this.findViewById(R.id.loading_view_flipper).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		mViewFlipper = (ViewFlipper) findViewById(R.id.loading_view_flipper);
		iv_loaded_fail = (ImageView) findViewById(R.id.iv_loaded_fail);
		tv_loaded_increment = (TextView) findViewById(R.id.tv_loaded_increment);
		// The retry tells the listener before the spinner shows. Every complete call resets state
		// to 0, so after a failure the spinner does restart here. setReloadEnable(false) stops
		// this image from reacting.
		iv_loaded_fail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onLoadingListener != null) {
					onLoadingListener.onLoading();
				}
				showLoadingNoCallBack();
			}
		});
		ll_loading_fail = (LinearLayout) findViewById(R.id.ll_loading_fail);
		ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
		tv_loaded_fail = (TextView) findViewById(R.id.tv_loaded_fail);

		iv_loading = (ImageView) findViewById(R.id.iv_loading);

		// 初始化旋转动画
		animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// The rotation is one full turn around the image centre per second, repeated without end
		// at constant speed. initView starts it at once, and showLoadingNoCallBack restarts this
		// same object after complete cancels it.
		animation.setDuration(1000);// 设置动画时间
		animation.setRepeatCount(Animation.INFINITE);// 设置动画循坏次数
		animation.setFillAfter(true);// 动画是否执行完成、静止在执行完成的位置
		// 设置匀速旋转，一直旋转
		LinearInterpolator li = new LinearInterpolator();
		animation.setInterpolator(li);
		// 启动动画
		iv_loading.startAnimation(animation);
	}

	/**
	 * 设置加载框居中显示
	 */
	public void setLayoutViewCenter() {
		// 设置布局属性
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The same params object, wrap content with zero margins, is given to both the spinner and
		// the failure image, replacing whatever the layout gave them.
		layoutParams.setMargins(0, 0, 0, 0);// 指定布局上下左右的宽度值

		// 设置布局内的控件的对齐方式
		ll_loading.setGravity(Gravity.CENTER);
		iv_loading.setLayoutParams(layoutParams);

		ll_loading_fail.setGravity(Gravity.CENTER);
		iv_loaded_fail.setLayoutParams(layoutParams);
	}

	/**
	 * 失败图片是否可点击
	 */
	public void setReloadEnable(boolean isEnable) {
		iv_loaded_fail.setClickable(isEnable);
	}

	/**
	 * 显示加载中视图, ViewFlipper动画
	 */
	public void showLoadingNoCallBack() {
		// state 1 means a load is already showing, so a second call returns without touching the
		// flipper or the animation.
		if (state > 0) {
			// 正在加载哦
			return;
		}
		state = 1;
		this.setVisibility(View.VISIBLE);
		// Child 0 is the spinner page; the animation is started again because every complete call
		// cancels it.
		mViewFlipper.setDisplayedChild(0);
		iv_loading.startAnimation(animation);
	}

	/**
	 * 显示加载中视图, ViewFlipper动画 并进行回调
	 */
	public void loading() {
		// The listener fires even when showLoadingNoCallBack returned early. Calling loading twice
		// while state is 1 therefore triggers onLoading twice but leaves the view unchanged.
		showLoadingNoCallBack();
		if (onLoadingListener != null) {
			onLoadingListener.onLoading();
		}
	}

	/**
	 * 隐藏视图
	 * 
	 * @param success
	 *            是否取得数据
	 */
	public void stopLoading(boolean success) {
		state = 0;
		this.complete(success);
	}

	/**
	 * 完成读取, 成功隐藏视图, 失败显示失败文字
	 * 
	 * @param success
	 *            是否取得数据
	 * @param failed_reason
	 *            显示失败文字id
	 */
	public void complete(boolean success, int failed_reason) {
		// failed_reason must be a string resource id; getString throws Resources.NotFoundException
		// for an id that is not one.
		this.complete(success, getContext().getString(failed_reason));
	}

	/**
	 * 完成读取, 成功隐藏视图, 失败显示失败文字
	 * 
	 * @param success
	 *            是否取得数据
	 * @param failedReason
	 *            显示失败文字
	 */
	public void complete(boolean success, String failedReason) {
		this.complete(success);
		// The text is applied after complete(boolean), so it replaces the default failure text,
		// and null keeps the default. On success it is still written, but to the now hidden view.
		if (failedReason != null)
			this.tv_loaded_fail.setText(failedReason);
	}

	public void complete(boolean success, int failed_reason, int background) {
		this.complete(success, getContext().getString(failed_reason), background);
	}

	public void complete(boolean success, String failedReason, int background) {
		this.complete(success);
		// Unlike the two-argument form, text and image change only on failure; background is a
		// drawable resource set as the failure image's background.
		if (!success) {
			if (failedReason != null)
				this.tv_loaded_fail.setText(failedReason);
			this.iv_loaded_fail.setBackgroundResource(background);
		}
	}

	/**
	 * 表示没有数据
	 */
	public void completeNoData() {
		// complete(false) already shows child 1 with the default text, and the lines below switch
		// it to the empty-data look. The size, color, margin and visible extra line set here stay
		// in place after later complete calls.
		this.complete(false);
		this.setVisibility(View.VISIBLE);
		mViewFlipper.setDisplayedChild(1);
		tv_loaded_increment.setVisibility(View.VISIBLE);
		tv_loaded_fail.setTextSize(12);
		tv_loaded_fail.setTextColor(getResources().getColor(R.color.color_999999));
		tv_loaded_fail.setText(getContext().getString(R.string.no_data));
		tv_loaded_increment.setText("");
		// The cast requires the failure text to sit directly inside a LinearLayout in the inflated
		// layout; the top margin comes from a dimen resource.
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) tv_loaded_fail.getLayoutParams();
		llp.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dimen_size_10), 0, 0);
		tv_loaded_fail.setLayoutParams(llp);
		this.iv_loaded_fail.setBackgroundResource(R.drawable.common_no_date);
	}

	public void complete(boolean success, String failedReason, String failed_incrementReason, int background) {
		this.complete(success);
		if (!success) {
			if (failedReason != null) {
				// The empty-data styling is applied only when failedReason is non-null; with null,
				// only the image background changes.
				this.tv_loaded_increment.setVisibility(View.VISIBLE);
				tv_loaded_fail.setTextSize(12);
				tv_loaded_fail.setTextColor(getResources().getColor(R.color.color_999999));
				this.tv_loaded_fail.setText(failedReason);
				this.tv_loaded_increment.setText(failed_incrementReason);
				LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) tv_loaded_fail.getLayoutParams();
				llp.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dimen_size_10), 0, 0);
				tv_loaded_fail.setLayoutParams(llp);
			}
			this.iv_loaded_fail.setBackgroundResource(background);
		}
	}

	/**
	 * 隐藏加载视图, 显示完成视图
	 * 
	 * @param success
	 *            是否取得数据
	 */
	public void complete(boolean success) {
		// Clearing state on every path lets the next showLoadingNoCallBack run.
		state = 0;
		if (success) {
			this.setVisibility(View.GONE);
		} else {
			this.setVisibility(View.VISIBLE);
			mViewFlipper.setDisplayedChild(1);
			this.tv_loaded_fail.setText(getContext().getString(R.string.request_loading_fail));
		}

		// The rotation stops on both paths; showLoadingNoCallBack starts it again.
		animation.cancel();
	}

	/**
	 * There is a single listener: setting a new one replaces the old one, and null silences both
	 * the retry and the loading callbacks.
	 */
	private OnLoadingListener onLoadingListener;

	public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
		this.onLoadingListener = onLoadingListener;
	}

	public interface OnLoadingListener {
		void onLoading();
	}
}
