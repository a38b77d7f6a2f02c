/*
 * Shows the fragment_user_register layout and supplies a fragment-scoped UserLoginMainViewModel
 * through the vm override.
 */
package com.elmemex.mvvm.ui.login

import androidx.fragment.app.viewModels
import com.galvivik.xinghe.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserRegisterFragment : Hilt_UserRegisterFragment(R.layout.fragment_user_register) {


    override val vm: UserLoginMainViewModel by viewModels()

}
