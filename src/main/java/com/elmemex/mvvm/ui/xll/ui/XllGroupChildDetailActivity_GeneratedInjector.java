/*
 * Single-method interface that accepts an XllGroupChildDetailActivity instance and returns
 * nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllGroupChildDetailActivity_GeneratedInjector {
  void injectXllGroupChildDetailActivity(XllGroupChildDetailActivity xllGroupChildDetailActivity);
}
