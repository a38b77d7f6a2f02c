/*
 * Single-method interface that accepts an XllCreateGroupActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllCreateGroupActivity_GeneratedInjector {
  void injectXllCreateGroupActivity(XllCreateGroupActivity xllCreateGroupActivity);
}
