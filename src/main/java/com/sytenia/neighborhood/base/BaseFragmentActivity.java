/*
 * Provides a base activity that registers itself with MyActivityManage on create and unregisters
 * on destroy. It pins the font scale to the fontScale field (1 unless a subclass changes it) in
 * both attachBaseContext and getResources, and it styles the status bar. It keeps one reusable
 * instance each of an alert dialog, a time picker, a progress dialog and the door-opening dialogs;
 * callers show and hide these through paired methods, and each hide method nulls its field. HTTP
 * work runs as JsonThread objects that are started here and tracked in a list or in a URL-keyed
 * map. onDestroy cancels the returned data of each tracked thread, so results stop being delivered
 * once the activity is gone.
 */
package com.sytenia.neighborhood.base;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomAlertDialog;
import com.sytenia.neighborhood.dialog.CustomProgressDialog;
import com.sytenia.neighborhood.dialog.OpenDoorDialog;
import com.sytenia.neighborhood.dialog.OpenDoorDialogV2;
import com.sytenia.neighborhood.dialog.OpenDoorProgressDialog;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.NetUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.elmemex.mvvm.ui.myactivity.ui.MyActivityActivity;
import com.systembartint.SystemBarTintManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BaseFragmentActivity extends AppCompatActivity {
    private static final String TAG = "BaseFragmentActivity";
    protected Context mContext;

    /**
     * Reset to true in onCreate; otherwise it is only read and written through isAllowFullScreen
     * and setAllowFullScreen.
     */
    private boolean allowFullScreen = true;
    /**
     * Consulted by onKeyDown only when a view has been registered through setAllowDestroy(boolean,
     * View); false then stops the back key from reaching the default handling.
     */
    private boolean allowDestroy = true;
    /**
     * Both sizes are captured once in onCreate from the display metrics and are not refreshed
     * afterwards.
     */
    public int mScreenW = 0;// 屏幕宽度
    public int mScreenH = 0;// 屏幕高度
    public boolean isRight_out = true;
    /**
     * Forced onto the configuration by attachBaseContext and getResources. attachBaseContext runs
     * before onCreate, so a value changed later only affects getResources calls made after the
     * change.
     */
    protected float fontScale = 1;
    public SystemBarTintManager tintManager;

    private CustomAlertDialog ad;
    private TimePickerDialog mTimePickerDialog;
    CustomProgressDialog mCustomProgressDialog;
    private OpenDoorProgressDialog mOpenDoorProgressDialog;
    private OpenDoorDialog openDoorDialog;
    private OpenDoorDialogV2 openDoorDialogV2;
    /**
     * Threads started by startHttpThread(JsonThread); the list is created lazily, and onDestroy
     * cancels every entry, clears the list and nulls it.
     */
    private List<JsonThread> threadList;
    // 以Map方式保存的线程
    private Map<String, JsonThread> mMap;
    /**
     * View registered by setAllowDestroy(boolean, View); it receives back-key events before the
     * activity handles them.
     */
    private View view;

    private boolean isMoveDownViewStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with moveActivity in onDestroy, so MyActivityManage holds this instance only
        // while it is alive.
        MyActivityManage.addActivity(this);
        mContext = this;
        allowFullScreen = true;// 默认全屏
        mScreenW = getResources().getDisplayMetrics().widthPixels;
        mScreenH = getResources().getDisplayMetrics().heightPixels;
        tintManager = new SystemBarTintManager(this);
        // Default status bar is white with dark icons; below API 23 this call changes nothing.
        setStatusBarColor(R.color.white_color, true);
    }

    /**
     * Returns resources whose configuration fontScale equals the fontScale field. Both values go
     * through String into BigDecimal, so they compare by decimal text. For example, a system
     * setting of 1.15 against a field of 1.0 differs and builds a new configuration context, while
     * matching values return the original resources without creating a context.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        BigDecimal fontScaleDecimal = new BigDecimal(String.valueOf(config.fontScale));
        BigDecimal currentFontScaleDecimal = new BigDecimal(String.valueOf(fontScale));

        if (fontScaleDecimal.compareTo(currentFontScaleDecimal) != 0) {
            // This writes into the configuration object obtained from super; the context built
            // from it supplies the returned resources.
            config.fontScale = fontScale;
            Context newContext = this.createConfigurationContext(config);
            res = newContext.getResources();
        }

        return res;
    }

    /**
     * Applies the fontScale field before the base context is attached, so resources used during
     * creation already carry that scale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration config = newBase.getResources().getConfiguration();
        config.fontScale = fontScale;
        Context newContext = newBase.createConfigurationContext(config);
        super.attachBaseContext(newContext);
    }

    /**
     * On API 23 and later, this clears the translucent status flag and draws the bar background in
     * the given color. It also lays content out behind the status bar with stable insets.
     * isDarkText should be true for light colors so the icons stay visible.
     */
    protected void setStatusBarColor(@ColorRes int color, boolean isDarkText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, color));
            // This call replaces the whole system UI visibility value, so setDarkStatusIcon must
            // run after it to add the light-status-bar bit back.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // set text black or white
            setDarkStatusIcon(isDarkText);
        }
    }

    /**
     * Toggles only the light-status-bar bit and keeps the other visibility flags. For example,
     * when vis holds LAYOUT_FULLSCREEN and LAYOUT_STABLE, true adds the light bit to both, and
     * false clears just that bit.
     */
    protected void setDarkStatusIcon(boolean isDarkText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isDarkText) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    /**
     * Switches to a translucent status bar tinted through SystemBarTintManager with the given
     * color resource, instead of the window status bar color that setStatusBarColor sets.
     */
    protected void initSystemBar(@ColorRes int colorId) {
        isMoveDownViewStatusBar = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(colorId);
    }

    /**
     * Hides the status bar by adding the fullscreen flag to the current window layout params.
     */
    private void hidStatusBar() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(params);
        isMoveDownViewStatusBar = false;
    }

    /**
     * 添加透明状态栏
     *
     * @param on 是否透明statu bar
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the translucent-status bit changes; the other window flags survive because the
        // params are read, masked and written back.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public RequestQueue getRequestQueue() {
        return NeighborApplication.getInstance().getRequestQueue();
    }

    /**
     * Returns false and shows a short no-network toast when NetUtil reports no connection, so
     * callers can stop before issuing a request.
     */
    public boolean checkNetwork() {
        if (!NetUtil.isConnected(this)) {
            ToastUtil.showShortToast(this, R.string.round_no_network);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyActivityManage.moveActivity(this);
        mCustomProgressDialog = null;
        // Null entries are skipped, and the list is cleared only after the loop, so iteration does
        // not run over a list that is being modified.
        if (threadList != null) {
            for (JsonThread thread : threadList) {
                if (thread != null) {
                    thread.cancleReturnData();
                }
            }
            threadList.clear();
            threadList = null;
        }
        // URL-keyed threads get the same cancellation. Both collections end up null, so a later
        // startHttpThread call would recreate them.
        if (mMap != null) {
            Iterator<String> iterator = mMap.keySet().iterator();
            while (iterator.hasNext()) {
                JsonThread mapThread = mMap.get(iterator.next());
                if (mapThread != null) {
                    mapThread.cancleReturnData();
                }
            }
            mMap.clear();
            mMap = null;
        }
    }

    public boolean isAllowFullScreen() {
        return allowFullScreen;
    }

    public void setAllowFullScreen(boolean allowFullScreen) {
        this.allowFullScreen = allowFullScreen;
    }

    public void setAllowDestroy(boolean allowDestroy) {
        this.allowDestroy = allowDestroy;
    }

    public void setAllowDestroy(boolean allowDestroy, View v) {
        this.allowDestroy = allowDestroy;
        this.view = v;
    }

    /**
     * For the back key, a view registered by setAllowDestroy(boolean, View) gets the event first.
     * If allowDestroy is false, returning false stops the key here; otherwise handling falls
     * through to super. With no registered view, allowDestroy has no effect.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (view != null) {
                view.onKeyDown(keyCode, event);
                if (!allowDestroy) {
                    return false;
                }
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth() {
        return mScreenW;
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        return mScreenH;
    }

    @Override
    protected void onStart() {
        Logger.d(TAG, getClass().getSimpleName() + " onStart() invoked!!");
        super.onStart();
    }

    @Override
    protected void onRestart() {
        Logger.d(TAG, getClass().getSimpleName() + " onRestart() invoked!!");
        super.onRestart();
    }

    private boolean isFirstCreate = true;
    /**
     * Value applied to the root content view on the first resume; a subclass can change it before
     * then.
     */
    protected boolean isFitsSystemWindows = true;

    @Override
    protected void onResume() {
        Logger.d(TAG, getClass().getSimpleName() + " onResume() invoked!!");

        // Runs only on the first resume of each instance, after the subclass has set its content
        // view. MainActivity and MyActivityActivity keep whatever fitsSystemWindows their own
        // layouts declare.
        if (isFirstCreate) {
            // 不影响MainActivity和MyActivityActivity
            if (!(this instanceof MainActivity) && !(this instanceof MyActivityActivity)) {
                setFitsSystemWindows(isFitsSystemWindows);
            }

            isFirstCreate = false;
        }

        super.onResume();
    }

    /**
     * Applies the flag to the first child of android.R.id.content, which is the root of the layout
     * given to setContentView. If no content is set, the child is null and nothing happens.
     */
    protected void setFitsSystemWindows(boolean fitsSystemWindows) {
        ViewGroup viewGroup = (ViewGroup) this.findViewById(android.R.id.content);
        View view = viewGroup.getChildAt(0);
        if (view != null) {
            view.setFitsSystemWindows(fitsSystemWindows);
        }
    }

    @Override
    protected void onPause() {
        Logger.d(TAG, getClass().getSimpleName() + " onPause() invoked!!");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Logger.d(TAG, getClass().getSimpleName() + " onStop() invoked!!");
        super.onStop();
    }

    /**
     * Opens the system share chooser with plain text made of id, three spaces and the URL; for
     * example, id "A1" and strUrl "u" give "A1   u".
     */
    public void recommandToYourFriend(String strUrl, String id) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, id + "   " + strUrl);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * 隐藏软件盘
     */
    protected void hideKeyboard(View mSearchEditText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS keeps a keyboard that was opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Opens the general system settings screen through StaticMethod.startActivity.
     */
    public void showNetWorkSettings() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        StaticMethod.startActivity(this, intent);
    }

    /**
     * Sets up the shared alert with a confirm button only, because the negative text is null; it
     * has no handler and can be cancelled.
     */
    public void showDevelopingDialog() {
        showAlertDialog(null, "", getString(R.string.developing), getString(com.chinaums.pppay.R.string.confirm), null, true);
    }

    /**
     * Uses the confirm and cancel labels and makes the dialog non-cancelable.
     */
    public void showAlertDialog(final Handler handler, String title, String message) {
        showAlertDialog(handler, title, message, getString(com.chinaums.pppay.R.string.confirm),
                getString(com.chinaums.pppay.R.string.cancel), false);
    }

    public void showAlertDialog(final Handler handler, String title, String message, String positiveText,
                                String negativeText) {
        showAlertDialog(handler, title, message, positiveText, negativeText, false);
    }

    /**
     * Reuses the single CustomAlertDialog; a call made while it is showing returns without
     * changing it. Buttons are set only for non-empty texts. A positive click sends message 105 to
     * the handler and a negative click sends 106, each only when a handler is given, and then the
     * dialog is dismissed and discarded. isHide decides whether the dialog can be cancelled, and
     * cancelling also discards it.
     */
    public void showAlertDialog(final Handler handler, String title, String message, String positiveText,
                                String negativeText, boolean isHide) {
        if (ad == null) {
            ad = new CustomAlertDialog(this);
        } else {
            if (ad.isShowing()) {
                return;
            }
        }

        if (!TextUtils.isEmpty(positiveText)) {
            ad.setPositiveButton(positiveText, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        handler.sendEmptyMessage(105);
                    }
                    hideAlertDialog();
                }
            });
        }

        if (!TextUtils.isEmpty(negativeText)) {
            ad.setNegativeButton(negativeText, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        handler.sendEmptyMessage(106);
                    }
                    hideAlertDialog();
                }
            });
        }

        ad.setCancelable(isHide);
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                hideAlertDialog();
            }
        });
        ad.setTitle(title);// message标题
        ad.setMessage(message);// 内容
    }

    /**
     * Nulling the field makes the next showAlertDialog call build a new dialog, so earlier button
     * listeners are not carried over.
     */
    public void hideAlertDialog() {
        if (ad != null) {
            ad.dismiss();
            ad = null;
        }
    }

    /**
     * Any exception is swallowed, including the NullPointerException thrown when no view has
     * focus, so the call does nothing when nothing is focused.
     */
    public void closeInputMethod() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    public void openInputMethod(final EditText et) {
        // Shows the keyboard 200 ms later on a java.util.Timer thread, giving the EditText time to
        // be attached and focused; each call creates a new Timer.
        Timer timer = new Timer();// 设置定时器
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, 0);
            }

        }, 200);// 设置弹出(这个于显示)软键盘的时间
    }

    /**
     * 时间弹框
     */
    public void showTimePickerDialog(TimePickerDialog.OnTimeSetListener odtsl, int hour, int min) {
        // Dismisses any earlier picker first so only one is open; the final true selects 24-hour
        // mode.
        hideTimePickerDialog();
        mTimePickerDialog = new TimePickerDialog(this, odtsl, hour, min, true);
        mTimePickerDialog.show();
    }

    /**
     * 隐藏弹窗
     */
    public void hideTimePickerDialog() {
        if (mTimePickerDialog != null) {
            mTimePickerDialog.dismiss();
            mTimePickerDialog = null;
        }
    }

    public void showProgressDialog() {
        // Skipped while finishing, so no dialog is attached to a window that is going away;
        // otherwise any existing progress dialog is replaced.
        if (!isFinishing()) {
            hideProgressDialog();
            mCustomProgressDialog = new CustomProgressDialog(this);
            mCustomProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mCustomProgressDialog != null) {
            mCustomProgressDialog.dismiss();
            mCustomProgressDialog = null;
        }
    }

    /**
     * Starts the thread and records it so onDestroy can cancel its returned data; stopHttpThread
     * untracks it earlier. Duplicates are not checked.
     */
    public void startHttpThread(JsonThread thread) {
        if (threadList == null) {
            threadList = new ArrayList<>();
        }
        thread.start();
        threadList.add(thread);
    }

    // 创建可覆写的线程
    public void startHttpThread(String url, JsonThread thread) {
        if (mMap == null) {
            mMap = new HashMap<String, JsonThread>();
        }

        // Keeps at most one thread per URL. A newer request to the same URL cancels the older
        // thread's returned data and takes its slot, so after two quick refreshes of one URL only
        // the second can deliver.
        if (mMap.get(url) != null) {
            mMap.get(url).cancleReturnData();
            mMap.remove(url);
        }

        thread.start();
        mMap.put(url, thread);
    }

    /**
     * Cancels and untracks a list-tracked thread; threads started under a URL key are not looked
     * up here.
     */
    public void stopHttpThread(JsonThread thread) {
        if (thread != null) {
            thread.cancleReturnData();
            if (threadList != null) {
                threadList.remove(thread);
            }
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread. With isNewCardSdk, a showing V2
     * dialog is dismissed and a new one is shown each time, and status is not used. Otherwise the
     * shared OpenDoorDialog is reused, a call while it is showing is ignored, and it is shown with
     * the status image flag false and the given status.
     */
    public void showOpenDoorDialog(final boolean isNewCardSdk, final int status) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                if (isNewCardSdk) {
                    // sdk v2
                    if (openDoorDialogV2 != null && openDoorDialogV2.isShowing()) {
                        openDoorDialogV2.dismiss();
                    }
                    openDoorDialogV2 = new OpenDoorDialogV2(this);
                    openDoorDialogV2.show();
                } else {
                    // sdk v1
                    if (openDoorDialog == null) {
                        openDoorDialog = new OpenDoorDialog(this);
                    } else {
                        if (openDoorDialog.isShowing()) {
                            return;
                        }
                    }
                    openDoorDialog.setStatusImage(false);
                    openDoorDialog.setStatus(status);
                    openDoorDialog.show();
                }
            }
        });
    }


    /**
     * Same reuse rule as the V1 branch above, but the caller chooses the status image flag and
     * also sets a message string resource.
     */
    public void showOpenDoorDialog(final boolean isStatus, final int status, @StringRes final int message) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                if (openDoorDialog == null) {
                    openDoorDialog = new OpenDoorDialog(this);
                } else {
                    if (openDoorDialog.isShowing()) {
                        return;
                    }
                }
                openDoorDialog.setStatusImage(isStatus);
                openDoorDialog.setStatus(status);
                openDoorDialog.setMessage(message);
                openDoorDialog.show();
            }
        });
    }

    /**
     * Shows the shared dialog in its error state with the given text; the call is ignored while
     * the dialog is already showing.
     */
    public void showOpenDoorDialogError(final String errorMessage) {
        runOnUiThread(() -> {
            if (openDoorDialog == null) {
                openDoorDialog = new OpenDoorDialog(this);
            } else {
                if (openDoorDialog.isShowing()) {
                    return;
                }
            }

            openDoorDialog.setErrorStatusMessageAndImage(errorMessage);
            openDoorDialog.show();
        });
    }

    /**
     * Resource-id form of the error dialog, with the same reuse rule.
     */
    public void showOpenDoorDialogError(@StringRes final int errorMessage) {
        runOnUiThread(() -> {
            if (openDoorDialog == null) {
                openDoorDialog = new OpenDoorDialog(this);
            } else {
                if (openDoorDialog.isShowing()) {
                    return;
                }
            }
            openDoorDialog.setErrorStatusMessageAndImage(errorMessage);
            openDoorDialog.show();
        });
    }

    /**
     * Dismisses on the UI thread and drops the instance, so the next show call builds a new
     * dialog.
     */
    public void hideOpenDoorDialog() {
        runOnUiThread(() -> {
            if (openDoorDialog != null) {
                openDoorDialog.dismiss();
                openDoorDialog = null;
            }
        });
    }

    /**
     * The lambda already runs on the UI thread, so the nested hide call runs at once instead of
     * being queued. The old dialog is therefore cleared before the field is reassigned.
     */
    public void showOpenDoorProgressDialog() {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                hideOpenDoorProgressDialog();
                mOpenDoorProgressDialog = new OpenDoorProgressDialog(this);
            }
        });
    }

    /**
     * Acts only when the dialog is currently showing.
     */
    public void hideOpenDoorProgressDialog() {
        runOnUiThread(() -> {
            if (mOpenDoorProgressDialog != null && mOpenDoorProgressDialog.isShowing()) {
                mOpenDoorProgressDialog.dismiss();
                mOpenDoorProgressDialog = null;
            }
        });
    }
}
