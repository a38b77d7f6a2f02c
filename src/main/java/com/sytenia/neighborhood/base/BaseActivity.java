/*
 * Supplies the shared setup that screens extend. On creation it hands itself to MyActivityManage,
 * records the screen size and switches to dark status-bar icons. On destruction it unregisters
 * from EventBus and MyActivityManage and calls cancleReturnData on every JsonThread it tracked.
 * getResources and attachBaseContext replace the system font scale with the fontScale field. It
 * holds at most one progress dialog and one alert dialog, each in a field that is cleared on
 * dismissal, plus two registries of started JsonThreads: one plain list and one map keyed by
 * string.
 */
package com.sytenia.neighborhood.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.dialog.CustomAlertDialog;
import com.sytenia.neighborhood.dialog.CustomProgressDialog;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.utils.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
	private static final String TAG = "BaseActivity";

	public Context mContext;
	/**
	 * The display size in pixels is read once in onCreate and not updated afterwards.
	 */
	public int mScreenW;
	public int mScreenH;
	
	// 是否从右侧滑出，默认为true
	public boolean isRight_out = true;
	// 是否第一次创建该页面
	public boolean isFirstCreate = true;

	// 对话框
	private CustomAlertDialog ad;
	/**
	 * Holds threads started through startHttpThread(JsonThread). Both registries are created
	 * lazily on first use and dropped in onDestroy.
	 */
	private List<JsonThread> threadList;
	/**
	 * Holds at most one thread per key; starting a new thread under a key cancels the old one.
	 */
	private Map<String, JsonThread> mMap;

	//自定义的网络层加载框
	private CustomProgressDialog mCustomProgressDialog;



	/**
	 * 表示手机显示字体尺寸
	 */
	protected float fontScale = 1.0f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyActivityManage.addActivity(this);
		this.mContext = this;
		mScreenW = getResources().getDisplayMetrics().widthPixels;
		mScreenH = getResources().getDisplayMetrics().heightPixels;

		// 状态栏使用深色图标
		setStatusBarColor(R.color.white_color, true);
	}

	/**
	 * 设置状态栏图标样式
	 * @param colorResId 状态栏颜色资源ID（此处不使用）
	 * @param isDarkIcon 是否使用深色图标（用于浅色背景）
	 */
	protected void setStatusBarColor(int colorResId, boolean isDarkIcon) {
		// 不设置状态栏颜色，只设置图标颜色
		setDarkStatusIcon(isDarkIcon);
	}

	/**
	 * 设置状态栏颜色和图标样式
	 * @param colorResId 状态栏颜色资源ID
	 * @param isDarkIcon 是否使用深色图标（用于浅色背景）
	 * @param useTranslucent 是否让内容延伸到状态栏并设置状态栏颜色
	 */
	protected void setStatusBarColor(int colorResId, boolean isDarkIcon, boolean useTranslucent) {
		// The layout flags and color apply only on API 23+ when useTranslucent is set; otherwise
		// only the icon style changes. LAYOUT_FULLSCREEN lets content draw under the status bar,
		// so layouts must leave room for it themselves.
		if(useTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 内容延伸到状态栏下方
			Window window = getWindow();
			window.getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// 设置状态栏颜色
			window.setStatusBarColor(ContextCompat.getColor(this, colorResId));
		}
		setDarkStatusIcon(isDarkIcon);
	}

	/**
	 * 设置状态栏图标颜色
	 * @param isDarkIcon true为深色图标，false为浅色图标
	 */
	protected void setDarkStatusIcon(boolean isDarkIcon) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			View decorView = getWindow().getDecorView();
			if (decorView != null) {
				// Reads the current flags and toggles only LIGHT_STATUS_BAR, so flags set earlier,
				// such as the layout flags above, are kept.
				int vis = decorView.getSystemUiVisibility();
				if (isDarkIcon) {
					vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				} else {
					vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				}
				decorView.setSystemUiVisibility(vis);
			}
		}
	}
	
	public RequestQueue getRequestQueue() {
        // Every activity uses the queue held by the NeighborApplication instance rather than
        // creating its own.
        return NeighborApplication.getInstance().getRequestQueue();
    }

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		Logger.d(TAG,getClass().getSimpleName()+" onResume() invoked!!");
		super.onResume();
	}

	@Override
	protected void onPause() {
		Logger.d(TAG,getClass().getSimpleName()+" onPause() invoked!!");
		super.onPause();
	}

	@Override
	protected void onStop() {
		Logger.d(TAG,getClass().getSimpleName()+" onStop() invoked!!");
		super.onStop();
	}

	@Override
	protected void onDestroy() {

		//销毁EventBus
		destroyEventBus();
		Logger.d(TAG,getClass().getSimpleName()+" onDestroy() invoked!!");
		super.onDestroy();
		MyActivityManage.moveActivity(this);

		if(mCustomProgressDialog!=null){
			mCustomProgressDialog=null;
		}
		
		// Every thread in both registries gets cancleReturnData before the registries are cleared
		// and nulled; the threads are not otherwise stopped here.
		if(threadList != null) {
			for (JsonThread thread : threadList) {
				thread.cancleReturnData();
			}
			threadList.clear();
			threadList = null;
		}
		
		if(mMap != null) {
			for (String key : mMap.keySet()) {
				mMap.get(key).cancleReturnData();
			}
			mMap.clear();
			mMap = null;
		}

	}

	@Override
	public Resources getResources() {

		Resources resources = super.getResources();
		Configuration configuration = resources.getConfiguration();
		// Both floats pass through their string form into BigDecimal, so they compare by their
		// printed decimals. If they differ, say system 1.15 against fontScale 1.0, the Resources
		// come from a context built with 1.0. If they are equal, the original Resources object is
		// returned.
		BigDecimal deviceFontScaleSize = new BigDecimal(configuration.fontScale + "");// deviceFontScale是系统字体缩放系数
		BigDecimal targetFontScaleSize = new BigDecimal(fontScale + "");
		if (deviceFontScaleSize.compareTo(targetFontScaleSize) != 0){
			configuration.fontScale = fontScale;
			Context configurationContext = createConfigurationContext(configuration);// 在这里创建一个能够更新的资源
			return configurationContext.getResources();
		}
		return resources;
	}

	@Override
	protected void attachBaseContext(Context newBase) {

		// Runs before onCreate and before getResources is first used, so the base context itself
		// already carries fontScale.
		Configuration configuration = newBase.getResources().getConfiguration();
		configuration.fontScale = fontScale;
		super.attachBaseContext(newBase.createConfigurationContext(configuration));
	}
	
	/**
	 * 隐藏软键盘
	 *
	 */
	protected void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

	}


    /**
     * 显示加载框
   */public void showProgressDialog(){
        // Creates a dialog only when none is held and the activity is not finishing, so repeated
        // calls while one is up do nothing.
        if(mCustomProgressDialog== null&&!isFinishing()){
            //隐藏已有加载框
            hideProgressDialog();
            //显示加载框
            mCustomProgressDialog = new CustomProgressDialog(this);
            mCustomProgressDialog.show();
        }
   }


    /**
   * 	隐藏加载框
   * */
	public void hideProgressDialog(){
        // Dismisses the dialog and drops the reference only while the dialog is showing.
        if(mCustomProgressDialog!=null&&mCustomProgressDialog.isShowing()){
            mCustomProgressDialog.dismiss();
            mCustomProgressDialog = null;
        }
    }

	/**
	 * 开发中的提示
	 */
	public void showDevelopingDialog() {
		// Passes an empty title, no cancel title and isCancelAble true, so only the confirm button
		// appears and the dialog can also be cancelled by the system.
		showAlertDialog(null, "", getString(R.string.developing),
				getString(com.chinaums.pppay.R.string.confirm), null, true);
	}

	/** 带确认和取消两个按钮，不可被系统取消 */
	public void showAlertDialog(Handler handler, String title, String msg) {
		showAlertDialog(handler, title, msg, getString(com.chinaums.pppay.R.string.confirm),
				getString(com.chinaums.pppay.R.string.cancel), false);
	}

	public void showAlertDialog(Handler handler, String title, String msg,
			String okTitle, String cancleTitle) {
		showAlertDialog(handler, title, msg, okTitle, cancleTitle, false);
	}

	/**
	 * 公用对话框
	 *
	 */
	public void showAlertDialog(final Handler handler, String title, String msg,
			String okTitle, String cancleTitle, boolean isCancelAble) {

		// One dialog instance is reused. If it is already showing, the new request is dropped
		// entirely rather than replacing its text.
		if (null == ad) {
			ad = new CustomAlertDialog(this);
		}
		else {
			if (ad.isShowing()) {
				return;
			}
		}

		// Buttons are added only for non-empty titles, so passing null for cancleTitle yields a
		// single-button dialog.
		if (!TextUtils.isEmpty(okTitle)) {
			ad.setPositiveButton(okTitle, new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (handler != null) {
						// A positive click posts what = 105 to the caller's handler and a negative
						// click posts 106; both then dismiss. With a null handler the click only
						// dismisses.
						handler.sendEmptyMessage(105);
					}
					hideAlertDialog();
				}
			});
		}
		if (!TextUtils.isEmpty(cancleTitle)) {
			ad.setNegativeButton(cancleTitle, new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (handler != null) {
						handler.sendEmptyMessage(106);
					}
					hideAlertDialog();
				}
			});

		}
		ad.setCancelable(isCancelAble);
		// System cancellation also goes through hideAlertDialog, so the field is cleared and the
		// next call builds a fresh dialog.
		ad.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				hideAlertDialog();
			}
		});
		ad.setTitle(title);
		ad.setCenterContent();
		ad.setMessage(msg);
	}

	public void hideAlertDialog() {
		// Nulling ad makes the next showAlertDialog create a new dialog, so button listeners from
		// an earlier call do not carry over.
		if (null != ad) {
			ad.dismiss();
			ad = null;
		}
	}

	public void startHttpThread(JsonThread thread) {
		if (threadList == null) {
			threadList = new ArrayList<JsonThread>();
		}
		// A null thread is ignored, though the list is still created.
		if (thread != null) {
			thread.start();
			threadList.add(thread);
		}
	}
	
	public void startHttpThread(String key,JsonThread thread) {
		
		if(mMap == null) {
			mMap = new HashMap<String, JsonThread>();
		}
		
		// An existing thread under the same key gets cancleReturnData and is replaced, so only the
		// latest thread per key stays tracked. The thread must be non-null, or start() throws.
		if (mMap.get(key) != null) {
			mMap.get(key).cancleReturnData();
			mMap.remove(key);
		}
	
		thread.start();
		mMap.put(key, thread);
	}
	
	
	public void stopHttpThread(JsonThread thread) {
		if(thread != null) {
			thread.cancleReturnData();
			if(threadList != null) {
				// Only the unkeyed list is searched; threads started with a key stay in mMap until
				// they are replaced or onDestroy runs.
				threadList.remove(thread);
			}
		}
	}

	/**
	 * 关闭软键盘
	 */
	public void closeSoftKeyBoard() {

		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 软键盘是否打开
	 */
	public boolean isSoftkeyBoardOpen() {

		// Without a focused view this reports false; otherwise it returns
		// InputMethodManager.isActive().
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return imm.isActive();
		}
		return false;
	}

	/**
	 * 初始化EventBus
	 */
	protected void initEventBus() {
		// EventBus throws when an already registered subscriber registers again, so these
		// isRegistered checks make repeated calls harmless. onDestroy calls destroyEventBus, so
		// subclasses only need to call initEventBus. A subclass also needs at least one @Subscribe
		// method, or register throws.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	/**
	 * 销毁EventBus
	 */
	protected void destroyEventBus() {
		if (EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}


}
