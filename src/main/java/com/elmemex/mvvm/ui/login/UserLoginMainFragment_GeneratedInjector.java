/*
 * Declares the one method that injects dependencies into a UserLoginMainFragment.
 */
package com.elmemex.mvvm.ui.login;

public interface UserLoginMainFragment_GeneratedInjector {
  void injectUserLoginMainFragment(UserLoginMainFragment userLoginMainFragment);
}
