/*
 * Declares the one method that injects dependencies into a UserRegisterFragment.
 */
package com.elmemex.mvvm.ui.login;

public interface UserRegisterFragment_GeneratedInjector {
  void injectUserRegisterFragment(UserRegisterFragment userRegisterFragment);
}
