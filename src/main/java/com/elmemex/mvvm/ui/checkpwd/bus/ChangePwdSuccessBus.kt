package com.elmemex.mvvm.ui.checkpwd.bus

/**
 *  修改密码页 成功 bus
 */
class ChangePwdSuccessBus
