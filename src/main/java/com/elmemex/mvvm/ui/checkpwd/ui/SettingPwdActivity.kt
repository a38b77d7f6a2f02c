/*
 * Runs the set-password screen, which has a single field. An eye icon switches that field between
 * masked and plain display. The confirm button follows the SettingPwdModel value and is enabled
 * only while it is non-blank and longer than five characters; a tap calls vm.setUserPassword().
 * When a SettingPwdSuccessBus event arrives on the main thread, the activity finishes itself.
 */
package com.elmemex.mvvm.ui.checkpwd.ui

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivitySettingPwdMainBinding
import com.elmemex.mvvm.ui.checkpwd.bus.SettingPwdSuccessBus
import com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SettingPwdActivity : Hilt_SettingPwdActivity(R.layout.activity_setting_pwd_main) {
    override val vm: SettingPwdModel by viewModels()

    private var isShowPwd: Boolean = false
    private lateinit var binding: ActivitySettingPwdMainBinding

    override fun initView() {
        super.initView()
        initEventBus()
        binding = getBinding()
        binding.tvConfirm.setOnClickListener {
            vm.setUserPassword()
        }
        binding.ivEyes.setOnClickListener {
            isShowPwd = !isShowPwd
            binding.ivEyes.setImageResource(if (isShowPwd) R.drawable.login_eye_selected else R.drawable.login_eye_normal)
            binding.edPwd.transformationMethod =
                if (isShowPwd) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            // Moves the cursor back to the end of the entered text after the display mode changes.
            binding.edPwd.setSelection(binding.edPwd.editableText.length)
        }
    }

    override fun initData() {
        super.initData()
        vm.pwdData.observe(this) {
            // Six spaces count as blank and keep the button disabled, while "pass12" enables it.
            binding.tvConfirm.isEnabled = !it.isNullOrBlank()
                    && it.length > 5
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: SettingPwdSuccessBus) {
        AppManager.getAppManager().finishActivity(this)
    }
}
