/*
 * Declares the one method that injects dependencies into a XingHeZuShouActivity.
 */
package com.elmemex.mvvm.ui.kankan;

public interface XingHeZuShouActivity_GeneratedInjector {
  void injectXingHeZuShouActivity(XingHeZuShouActivity xingHeZuShouActivity);
}
