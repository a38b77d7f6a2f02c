/*
 * Inflates fragment_user_set_pwd for setting a password and supplies a fragment-scoped
 * UserLoginMainViewModel through the vm override.
 */
package com.elmemex.mvvm.ui.login

import androidx.fragment.app.viewModels
import com.galvivik.xinghe.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 设置密码
 */
@AndroidEntryPoint
class UserSetPasswordFragment :
    Hilt_UserSetPasswordFragment(R.layout.fragment_user_set_pwd) {
    override val vm: UserLoginMainViewModel by viewModels()

}
