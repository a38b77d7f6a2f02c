/*
 * Login fragment whose ViewModel comes from Hilt and whose layout is bound to an inner click
 * handler. The handler's methods navigate inside the nav_container graph to the set-password,
 * set-nickname or register destination.
 */
package com.elmemex.mvvm.ui.login

import android.util.SparseArray
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.galvivik.xinghe.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserLoginMainFragment: Hilt_UserLoginMainFragment(R.layout.fragment_user_login) {

    override val vm: UserLoginMainViewModel by viewModels()

    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        // data binding variable id of the click handler
        bindings.put(5, UserLoginMainInnerClick(this))
    }

    /**
     * Each method finds the navigation controller through the host activity, so the fragment must
     * be attached; requireActivity throws otherwise.
     */
    open inner class UserLoginMainInnerClick(var fragment: UserLoginMainFragment) {
        fun navToSetPwdPage(){
            Navigation.findNavController(fragment.requireActivity(),R.id.nav_container).navigate(R.id.userSetPasswordFragment)
        }

        fun navToSetNickPage(){
            Navigation.findNavController(fragment.requireActivity(),R.id.nav_container).navigate(R.id.userSetNickNameFragment)
        }

        fun navToRegisterPage(){
            Navigation.findNavController(fragment.requireActivity(),R.id.nav_container).navigate(R.id.userRegisterFragment)
        }
    }
}
