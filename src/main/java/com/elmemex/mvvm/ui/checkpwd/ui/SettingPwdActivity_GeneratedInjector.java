/*
 * Declares the one method that injects the members of a SettingPwdActivity.
 */
package com.elmemex.mvvm.ui.checkpwd.ui;

public interface SettingPwdActivity_GeneratedInjector {
  void injectSettingPwdActivity(SettingPwdActivity settingPwdActivity);
}
