/*
 * Declares the one method that injects dependencies into a UserSetNickNameFragment.
 */
package com.elmemex.mvvm.ui.login;

public interface UserSetNickNameFragment_GeneratedInjector {
  void injectUserSetNickNameFragment(UserSetNickNameFragment userSetNickNameFragment);
}
