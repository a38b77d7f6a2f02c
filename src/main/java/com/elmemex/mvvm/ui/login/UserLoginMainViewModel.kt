/*
 * ViewModel for the login fragment that holds the injected GalaxyHttpRepository and declares no
 * members of its own.
 */
package com.elmemex.mvvm.ui.login

import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import javax.inject.Inject

class UserLoginMainViewModel @Inject constructor(var repository: GalaxyHttpRepository) : CommonViewModel() {
}
