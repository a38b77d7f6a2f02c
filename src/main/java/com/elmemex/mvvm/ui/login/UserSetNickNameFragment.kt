/*
 * Inflates fragment_user_nick_name for entering a nickname and supplies a fragment-scoped
 * UserLoginMainViewModel through the vm override.
 */
package com.elmemex.mvvm.ui.login

import androidx.fragment.app.viewModels
import com.galvivik.xinghe.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 设置用户名
 */
@AndroidEntryPoint
class UserSetNickNameFragment :
    Hilt_UserSetNickNameFragment(R.layout.fragment_user_nick_name) {
    override val vm: UserLoginMainViewModel by viewModels()
}
