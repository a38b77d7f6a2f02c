/*
 * Declares the one method that injects dependencies into a UserLoginMainActivity.
 */
package com.elmemex.mvvm.ui.login;

public interface UserLoginMainActivity_GeneratedInjector {
  void injectUserLoginMainActivity(UserLoginMainActivity userLoginMainActivity);
}
