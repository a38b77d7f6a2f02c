/*
 * Declares the one method that injects dependencies into a UserSetPasswordFragment.
 */
package com.elmemex.mvvm.ui.login;

public interface UserSetPasswordFragment_GeneratedInjector {
  void injectUserSetPasswordFragment(UserSetPasswordFragment userSetPasswordFragment);
}
