/*
 * Single-method interface that accepts an XllSelectTipActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllSelectTipActivity_GeneratedInjector {
  void injectXllSelectTipActivity(XllSelectTipActivity xllSelectTipActivity);
}
