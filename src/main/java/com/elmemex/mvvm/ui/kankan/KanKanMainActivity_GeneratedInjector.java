/*
 * Declares the one method that injects dependencies into a KanKanMainActivity.
 */
package com.elmemex.mvvm.ui.kankan;

public interface KanKanMainActivity_GeneratedInjector {
  void injectKanKanMainActivity(KanKanMainActivity kanKanMainActivity);
}
