/*
 * Declares the one method that injects the members of a ChangePwdActivity.
 */
package com.elmemex.mvvm.ui.checkpwd.ui;

public interface ChangePwdActivity_GeneratedInjector {
  void injectChangePwdActivity(ChangePwdActivity changePwdActivity);
}
