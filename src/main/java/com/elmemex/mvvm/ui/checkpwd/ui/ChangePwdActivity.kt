/*
 * Runs the change-password screen. Three password fields each have an eye icon that switches the
 * field between masked and plain text. The confirm button is enabled only while all three
 * ChangePwdModel values are non-blank and at least six characters long. A tap on confirm compares
 * the two new-password values and either calls vm.changePwd() or shows a toast. A
 * ChangePwdSuccessBus event, delivered on the main thread, runs MyActivityManage.changeUserPwd(),
 * logs out and finishes this activity.
 */
package com.elmemex.mvvm.ui.checkpwd.ui

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivitySettingPwdChangeBinding
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.MyActivityManage
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.checkpwd.bus.ChangePwdSuccessBus
import com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ChangePwdActivity : Hilt_ChangePwdActivity(R.layout.activity_setting_pwd_change) {
    override val vm: ChangePwdModel by viewModels()

    /**
     * Visibility flags for the old, new and repeated new password fields; each starts false, so
     * every field opens masked, and only its own eye listener flips it.
     */
    private var isShowOldPwd: Boolean = false
    private var isShowNewPwd: Boolean = false
    private var isShowNew2Pwd: Boolean = false

    /**
     * checkPwdConfirm reads this binding, so it must be assigned before any observer registered in
     * initData delivers a value.
     */
    private lateinit var binding: ActivitySettingPwdChangeBinding

    override fun initView() {
        initEventBus()
        super.initView()
        binding = getBinding()
        binding.tvName.text = NeighborApplication.getInstance().user_2.username
        binding.ivEyesOld.setOnClickListener {
            isShowOldPwd = !isShowOldPwd
            binding.ivEyesOld.setImageResource(if (isShowOldPwd) R.drawable.login_eye_selected else R.drawable.login_eye_normal)
            // Shows plain text while the flag is true and masked text otherwise; the setSelection
            // call after it puts the cursor back at the end of the typed text.
            binding.edOldPwd.transformationMethod =
                if (isShowOldPwd) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            binding.edOldPwd.setSelection(binding.edOldPwd.editableText.length)
        }
        binding.ivEyesNew.setOnClickListener {
            isShowNewPwd = !isShowNewPwd
            binding.ivEyesNew.setImageResource(if (isShowNewPwd) R.drawable.login_eye_selected else R.drawable.login_eye_normal)
            binding.edNewPwd.transformationMethod =
                if (isShowNewPwd) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            binding.edNewPwd.setSelection(binding.edNewPwd.editableText.length)
        }
        binding.ivEyesNew2.setOnClickListener {
            isShowNew2Pwd = !isShowNew2Pwd
            binding.ivEyesNew2.setImageResource(if (isShowNew2Pwd) R.drawable.login_eye_selected else R.drawable.login_eye_normal)
            binding.edPwdNew2.transformationMethod =
                if (isShowNew2Pwd) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            binding.edPwdNew2.setSelection(binding.edPwdNew2.editableText.length)
        }
        binding.tvConfirm.setOnClickListener {
            // Compares the two strings by content; for example "abc123" against "abc124" shows the
            // mismatch toast instead of calling changePwd.
            if (vm.newPwdData.value == vm.new2PwdData.value) {
                vm.changePwd()
            } else {
                ToastUtil.showShortToast("新登录密码两次输入不一致")
            }
        }
    }

    override fun initData() {
        super.initData()
        vm.oldPwdData.observe(this) {
            checkPwdConfirm()
        }
        vm.newPwdData.observe(this) {
            checkPwdConfirm()
        }
        vm.new2PwdData.observe(this) {
            checkPwdConfirm()
        }
    }

    private fun checkPwdConfirm() {
        // Runs again on every change to any of the three values; each must be non-null, not only
        // whitespace, and longer than five characters, so "abc12" keeps the button disabled while
        // "abc123" enables it once the other two also qualify.
        binding.tvConfirm.isEnabled = !vm.oldPwdData.value.isNullOrBlank()
                && vm.oldPwdData.value!!.length > 5
                && !vm.newPwdData.value.isNullOrBlank()
                && vm.newPwdData.value!!.length > 5
                && !vm.new2PwdData.value.isNullOrBlank()
                && vm.new2PwdData.value!!.length > 5
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: ChangePwdSuccessBus) {
        MyActivityManage.changeUserPwd()
        NeighborApplication.getInstance().logout()
        AppManager.getAppManager().finishActivity(this)
    }
}
