/*
 * Single-method interface that accepts an XllCreateGroupHistoryActivity instance and returns
 * nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllCreateGroupHistoryActivity_GeneratedInjector {
  void injectXllCreateGroupHistoryActivity(
      XllCreateGroupHistoryActivity xllCreateGroupHistoryActivity);
}
