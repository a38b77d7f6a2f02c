/*
 * Single-method interface that accepts an XllCreateNewsActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllCreateNewsActivity_GeneratedInjector {
  void injectXllCreateNewsActivity(XllCreateNewsActivity xllCreateNewsActivity);
}
