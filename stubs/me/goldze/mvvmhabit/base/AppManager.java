// Stand-in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: only the members this project calls.
package me.goldze.mvvmhabit.base;

import android.app.Activity;

import java.util.Stack;

/** The stack of live activities (filled by BaseApplication's lifecycle callbacks). */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Removes the activity from the stack and finishes it (null and finishing activities are ignored). */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
