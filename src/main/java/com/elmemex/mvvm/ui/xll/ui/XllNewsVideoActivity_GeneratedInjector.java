/*
 * Single-method interface that accepts an XllNewsVideoActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllNewsVideoActivity_GeneratedInjector {
  void injectXllNewsVideoActivity(XllNewsVideoActivity xllNewsVideoActivity);
}
