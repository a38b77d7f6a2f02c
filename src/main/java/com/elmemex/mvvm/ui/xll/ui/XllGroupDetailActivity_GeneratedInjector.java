/*
 * Single-method interface that accepts an XllGroupDetailActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllGroupDetailActivity_GeneratedInjector {
  void injectXllGroupDetailActivity(XllGroupDetailActivity xllGroupDetailActivity);
}
