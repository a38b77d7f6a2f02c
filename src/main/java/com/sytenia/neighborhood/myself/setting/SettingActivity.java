/*
 * Settings screen that shows the installed version name and opens web pages for the agreements,
 * policies and app sharing. It also opens the about screen and starts an update check through the
 * shared upgrade manager. As that manager's install callback, it hands the downloaded file to the
 * app installer helper. When installing needs permission, the permission-result and
 * settings-result callbacks retry with the manager's last target file, or ask the user to allow
 * installs from unknown sources.
 */
package com.sytenia.neighborhood.myself.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.update.UpgradeManager;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.io.File;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, UpgradeManager.OnRequestInstall {

    private ImageView back;
    private TextView title;
    private TextView version;
    private TextView about;
    private TextView checkUpdate;
    private TextView shareApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // initView must run first, because setListener and initData use the views it looks up.
        initView();
        setListener();
        initData();
    }

    private void initData() {
        // Fallback shown when the package manager is missing or the package lookup fails.
        String versionName = "1.0.1";
        PackageManager manager = getPackageManager();
        if (null != manager) {
            try {
                PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The version name is inserted into the localized format string, so the string resource
        // supplies the surrounding label.
        version.setText(String.format(getString(R.string.personal_version), versionName));
    }

    private void setListener() {
        back.setOnClickListener(this);
        about.setOnClickListener(this);
        checkUpdate.setOnClickListener(this);
        shareApp.setOnClickListener(this);
    }

    private void initView() {
        back = findViewById(R.id.iv_all_action_bar_back);
        title = findViewById(R.id.tv_all_action_bar_title);
        version = findViewById(R.id.tv_version);
        about = findViewById(R.id.tv_about);
        checkUpdate = findViewById(R.id.tv_check_update);
        shareApp = findViewById(R.id.tv_share_app);

        title.setText(R.string.personal_set);
        back.setVisibility(View.VISIBLE);

        // Each legal page opens in the web view with the same empty and zero arguments and a false
        // final flag; the share entry below passes true instead.
        findViewById(R.id.tv_user_service).setOnClickListener(v -> WebViewActivity.start(this, "http://community-portal.example/dl/user_service.html", "", "0", "服务协议", false));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> WebViewActivity.start(this, "http://community-portal.example/dl/privacy_policy.html", "", "0", "隐私政策", false));
        findViewById(R.id.tv_user_info).setOnClickListener(v -> WebViewActivity.start(this, "https://community-portal.example/dl/userInfo.html", "", "0", "个人信息收集清单", false));
        findViewById(R.id.tv_sdk).setOnClickListener(v -> WebViewActivity.start(this, "https://community-portal.example/dl/sdk.html", "", "0", "SDK共享清单", false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            case R.id.tv_about:
                AboutMeActivity.start(this);
                break;
            case R.id.tv_check_update:
                // 检查升级
                UpgradeManager.getInstance(this).checkUpdata(false);
                break;
            case R.id.tv_share_app:
                // The share page reuses the button's own label as its title.
                WebViewActivity.start(this, "http://community-portal.example/dl/dl", "", "0", shareApp.getText().toString(), true);
                break;

        }
    }

    @Override
    public void onInstall(File file) {
        checkIsAndroidO(file);
    }

    private void checkIsAndroidO(File file) {
        AppUtils.installApp(this, file);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 10001 is handled here; any other code is ignored.
        if (requestCode == 10001) {
            // An empty result array, which a cancelled request can produce, counts as denied and
            // goes to the settings branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.installApp(this, UpgradeManager.getInstance(this).getLastTargetFile());
            } else {
                ToastUtil.showShortToast(SettingActivity.this, "APP升级，请打开应用安装权限");
                // 无未知来源安装权限，跳转未知来源安装权限页面
                Uri packageURI = Uri.parse("package:" + getPackageName());
                // Opens the system page for this app's unknown-source install permission under
                // code 10002, so onActivityResult can retry the install on return.
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 10002);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The API level check guards canRequestPackageInstalls, which exists only from Android O;
        // below that level the result is ignored.
        if (requestCode == 10002 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                AppUtils.installApp(this, UpgradeManager.getInstance(this).getLastTargetFile());
            } else {
                ToastUtil.showShortToast(SettingActivity.this, "无法安装新版app，请先打开应用安装权限");
            }
        }
    }
}
