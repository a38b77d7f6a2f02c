/*
 * Hands a chosen UserCmtyInfo to the view model by storing it as the value of its
 * setDefaultCommunity holder.
 */
package com.elmemex.mvvm.ui.main.viewmodel

import com.sytenia.neighborhood.model.user.UserCmtyInfo

class SetDefaultCommunityAction(private val model: HomeFragmentViewModel) :
    Function1<UserCmtyInfo, Unit> {
    override fun invoke(it: UserCmtyInfo) {
        model.setDefaultCommunity.value = it
    }
}
