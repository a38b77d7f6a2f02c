/*
 * Single-method interface that accepts an XllActivityDetailWebActivity instance and returns
 * nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllActivityDetailWebActivity_GeneratedInjector {
  void injectXllActivityDetailWebActivity(
      XllActivityDetailWebActivity xllActivityDetailWebActivity);
}
