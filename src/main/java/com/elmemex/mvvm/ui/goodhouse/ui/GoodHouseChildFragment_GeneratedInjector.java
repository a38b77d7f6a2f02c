package com.elmemex.mvvm.ui.goodhouse.ui;

/**
 * Members-injection entry point: an implementation fills the injected fields of the given
 * GoodHouseChildFragment.
 */
public interface GoodHouseChildFragment_GeneratedInjector {
  void injectGoodHouseChildFragment(GoodHouseChildFragment goodHouseChildFragment);
}
