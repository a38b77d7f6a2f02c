/*
 * Single-method interface that accepts an XllNoticeDetailActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllNoticeDetailActivity_GeneratedInjector {
  void injectXllNoticeDetailActivity(XllNoticeDetailActivity xllNoticeDetailActivity);
}
