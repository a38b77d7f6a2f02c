/*
 * Single-method interface that accepts an XllCreateActivityActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllCreateActivityActivity_GeneratedInjector {
  void injectXllCreateActivityActivity(XllCreateActivityActivity xllCreateActivityActivity);
}
