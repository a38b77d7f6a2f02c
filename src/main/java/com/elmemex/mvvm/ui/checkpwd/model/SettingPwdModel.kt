/*
 * View model that sets the user's password: setUserPassword sends the MD5 hash of pwdData to the
 * repository. A success result and an empty-data result both run setPwdSuccess, which sets the
 * application's check-password flag to true, shows a toast and posts SettingPwdSuccessBus.
 */
package com.elmemex.mvvm.ui.checkpwd.model

import androidx.lifecycle.MutableLiveData

import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.MD5
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.checkpwd.bus.SettingPwdSuccessBus

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * 设置 密码 页
 */
class SettingPwdModel @Inject constructor(private var httpRepository: GalaxyHttpRepository) : CommonViewModel() {
    val pwdData = MutableLiveData<String>() // 密码

    fun setUserPassword() {
        // pwdData must hold a value before this call, because !! throws on null.
        launchAndCollect({ httpRepository.setUserPassword(MD5.md5sumString(pwdData.value!!)) }) {
            onSuccess { setPwdSuccess() }
            onDataEmpty { setPwdSuccess() } // 设置密码 接口data 为空
        }
    }

    /**
     * 设置 密码 成功
     */
    private fun setPwdSuccess() {
        NeighborApplication.getInstance().setCheckPwd(true)
        ToastUtil.showShortToast("设置密码成功")
        EventBus.getDefault().post(SettingPwdSuccessBus())
    }
}
