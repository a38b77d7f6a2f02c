/*
 * Declares the one method that injects dependencies into a KanKanListFragment.
 */
package com.elmemex.mvvm.ui.kankan;

public interface KanKanListFragment_GeneratedInjector {
  void injectKanKanListFragment(KanKanListFragment kanKanListFragment);
}
