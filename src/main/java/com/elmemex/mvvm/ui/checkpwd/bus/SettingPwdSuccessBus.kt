package com.elmemex.mvvm.ui.checkpwd.bus

/**
 * 设置密码成功 bus
 */
class SettingPwdSuccessBus
