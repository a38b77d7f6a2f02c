/*
 * Tracks the app's open screens in two lists owned by NeighborApplication, one for plain Activity
 * objects and one for AppCompatActivity objects, and closes them in bulk. Each add inserts at
 * index 0, so the newest screen is first and the oldest is last. The password-change,
 * account-cancel and token-invalid methods share one sequence. Each stops if the oldest plain
 * activity is UserLoginActivity, then finishes and clears the plain list. It keeps the oldest
 * AppCompatActivity while finishing the rest, and on that kept screen's UI thread opens the
 * "/user/pwdlogin" route and finishes it.
 */
package com.sytenia.neighborhood.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.myself.user.UserLoginActivity;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理activity的集合类
 *
 */
public class MyActivityManage {

	/**
	 * 将activity放入集合
	 * 
	 */
	public static void addActivity(Activity activity) {
		NeighborApplication.getInstance().getActivityList().add(0, activity);
	}
	
	/**
	 * Java picks the overload by the argument's declared type, so an AppCompatActivity held in an
	 * Activity variable goes into the plain list instead.
	 */
	public static void addActivity(AppCompatActivity activity) {
		NeighborApplication.getInstance().getFragmentActivityList().add(0, activity);
	}
	
	public static void moveActivity(Activity activity){
			NeighborApplication.getInstance().getActivityList().remove(activity);
	}
	
	public static void moveActivity(AppCompatActivity activity){
			NeighborApplication.getInstance().getFragmentActivityList().remove(activity);
	}
	
	/**
	 * 判断栈是否有值
	 * 
	 */
	public static boolean isempty() {
		return NeighborApplication.getInstance().getActivityList().isEmpty() && NeighborApplication.getInstance().getFragmentActivityList().isEmpty();
	}

	/**
	 * 修改密码后清理activity的集合
	 * 
	 */
	public static synchronized void changeUserPwd() {
		List<Activity> activityList=NeighborApplication.getInstance().getActivityList();
		// Because adds go to index 0, the last element is the oldest screen; when that is
		// UserLoginActivity nothing is cleared.
		if(activityList!=null && !activityList.isEmpty() && (activityList.get((activityList.size()-1)) instanceof UserLoginActivity)) {
			return;
		}
		cleanActivity();

		final List<AppCompatActivity> faList = NeighborApplication.getInstance().getFragmentActivityList();
		if (faList.size() - 1 < 0) {
			return;
		}

		// The oldest AppCompatActivity is taken out first so the loop below does not finish it; it
		// later runs the login navigation on its UI thread and is finished only after that starts.
		AppCompatActivity fa = faList.get(faList.size() - 1);
		faList.remove(fa);

		for (FragmentActivity fActivity : faList) {
			if (fActivity != null) {
				fActivity.finish();
			}
		}

		faList.clear();

		final Activity runActivity = fa;
		runActivity.runOnUiThread(() -> {
			ARouter.getInstance().build("/user/pwdlogin").navigation();
			runActivity.finish();
		});

	}

	/**
	 * 注销后清除相关数据和界面
	 */
	public static synchronized void cancelUser() {
		final List<Activity> activityList=NeighborApplication.getInstance().getActivityList();
		if(activityList!=null && !activityList.isEmpty() && (activityList.get((activityList.size()-1)) instanceof UserLoginActivity)) {
			return;
		}
		cleanActivity();

		final List<AppCompatActivity> faList = NeighborApplication.getInstance().getFragmentActivityList();
		if (faList.size() - 1 < 0) {
			return;
		}

		final AppCompatActivity fa = faList.get(faList.size() - 1);
		faList.remove(fa);

		for (FragmentActivity fActivity : faList) {
			if (fActivity != null) {
				fActivity.finish();
			}
		}

		faList.clear();

		fa.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ARouter.getInstance().build("/user/pwdlogin").navigation();
				fa.finish();
				ToastUtil.showLongToast(fa, R.string.personal_cancel_success);
			}
		});

	}

	/**
	 * 清理所有activity
	 * @param isFlag true：退出登录  false：登录失效
	 *
	 */
	public static synchronized void tokenInvalid(final boolean isFlag) {
		List<Activity> activityList=NeighborApplication.getInstance().getActivityList();
		if(activityList!=null && !activityList.isEmpty() && (activityList.get((activityList.size()-1)) instanceof UserLoginActivity)) {
			return;
		}

		cleanActivity();
			
		final List<AppCompatActivity> faList=NeighborApplication.getInstance().getFragmentActivityList();
		if(faList.size()-1<0) {
			return;
		}
		
		AppCompatActivity fa= faList.get((faList.size()-1));
		faList.remove(fa);
		
		for (FragmentActivity aFaList : faList) {
			if (aFaList != null) {
				aFaList.finish();
			}
		}
		
		faList.clear();
		// Unlike the password-change and cancel paths, the kept screen is put back into the list
		// after clearing, so it stays tracked until something removes it.
		faList.add(fa);

		fa.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With isFlag true the logout-success toast is shown; with false
				// NeighborApplication.logout() runs first and the login-expired toast is shown,
				// and both branches open the login route.
				if (isFlag) {
					ARouter.getInstance().build("/user/pwdlogin").navigation();
					fa.finish();
					ToastUtil.showLongToast(fa, R.string.personal_logout_success);
				} else {
					NeighborApplication.getInstance().logout();

					ARouter.getInstance().build("/user/pwdlogin").navigation();
					fa.finish();
					ToastUtil.showLongToast(fa,R.string.user_invalid);
					
				}
			}
		});
		
	}

	/**
	 * 清理普通activity
	 * 
	 */
	public static void cleanActivity() {
		// Finishing and clearing are split so that if iteration or a finish call throws, the
		// exception is printed and the finally block still empties the list.
		try {
			for (Activity activity : NeighborApplication.getInstance().getActivityList()) {
				if (activity != null) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			NeighborApplication.getInstance().getActivityList().clear();
		}
	}

	/**
	 * 清理fragmentactivity
	 * 
	 */
	public static void cleanFragmentActivity() {
		try {
			for (FragmentActivity activity : NeighborApplication.getInstance().getFragmentActivityList()) {
				if (activity != null) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			NeighborApplication.getInstance().getFragmentActivityList().clear();
		}
	}

	/**
	 * finish指定的activity
	 * 
	 */
	public static void finishSomeActivity(Activity act) {
		if (act != null) {
			 // Matching is by simple class name, so the first match in the list is the one
			 // removed. That is the newest instance of that class and may be a different object
			 // than act, which is finished whether or not a match was found.
			 for (Iterator<Activity> it =NeighborApplication.getInstance().getActivityList().iterator(); it.hasNext();) {
				 Activity activity = it.next();
					if (activity != null
							&& act
									.getClass()
									.getSimpleName()
									.equals(activity.getClass().getSimpleName())) {
						it.remove();
						break;
					}
				}
			act.finish();
			}
	}

	public static void finishActivity(Class<?> class1) {

		// Iterates over a copy because finishSomeActivity removes from the live list; class
		// equality is exact, so subclasses of class1 are not matched.
		for (Activity activity : new ArrayList<>(NeighborApplication.getInstance().getActivityList())) {
			if (activity.getClass().equals(class1)) {
				finishSomeActivity(activity);
			}
		}
	}

	/**
	 * 清理所有activity退出程序
	 * 
	 */
	public static void exit() {
		cleanActivity();
		cleanFragmentActivity();
	}
}
