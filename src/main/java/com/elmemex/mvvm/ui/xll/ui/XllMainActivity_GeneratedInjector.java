/*
 * Single-method interface that accepts an XllMainActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllMainActivity_GeneratedInjector {
  void injectXllMainActivity(XllMainActivity xllMainActivity);
}
