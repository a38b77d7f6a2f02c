/*
 * Single-method interface that accepts an XllNoticeActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllNoticeActivity_GeneratedInjector {
  void injectXllNoticeActivity(XllNoticeActivity xllNoticeActivity);
}
