/*
 * Hosts the login screen: it sets the layout and uses ImmersionBar to fit system windows with dark
 * status-bar icons, while Hilt injects through the generated base class.
 */
package com.elmemex.mvvm.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.galvivik.xinghe.R
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录主页面
 */
@AndroidEntryPoint
class UserLoginMainActivity : Hilt_UserLoginMainActivity() {
    companion object {
        /**
         * Finishes the calling activity after launching, so the caller is not left below the login
         * screen.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, UserLoginMainActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_user_login_main)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init()
    }
}
