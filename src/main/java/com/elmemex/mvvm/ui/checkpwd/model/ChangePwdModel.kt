/*
 * View model that changes the user's password: the view fills the LiveData fields, then calls
 * changePwd, which MD5-hashes the old and new passwords and sends them to the repository. A
 * success result and an empty-data result both end in changePwdSuccess, which shows a toast and
 * posts ChangePwdSuccessBus.
 */
package com.elmemex.mvvm.ui.checkpwd.model

import androidx.lifecycle.MutableLiveData

import com.sytenia.neighborhood.utils.MD5
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.checkpwd.bus.ChangePwdSuccessBus

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * 修改密码页
 */
class ChangePwdModel @Inject constructor(private var httpRepository: GalaxyHttpRepository) : CommonViewModel() {
    val oldPwdData = MutableLiveData<String>()  // 旧密码
    val newPwdData = MutableLiveData<String>() //新密码
    val new2PwdData = MutableLiveData<String>() //确定新密码

    /**
     *  修改密码
     */
    fun changePwd() {
        // Both fields must hold values before this call, because !! throws on null.
        launchAndCollect({ httpRepository.changePwd(MD5.md5sumString(oldPwdData.value!!),MD5.md5sumString(newPwdData.value!!)) }) {
            onSuccess { changePwdSuccess() }
            onDataEmpty { changePwdSuccess() } // 修改密码 接口data 为空
        }
    }

    /**
     * 修改密码 成功调用
     */
    private fun changePwdSuccess() {
        ToastUtil.showShortToast("修改密码成功")
        EventBus.getDefault().post(ChangePwdSuccessBus())
    }
}
