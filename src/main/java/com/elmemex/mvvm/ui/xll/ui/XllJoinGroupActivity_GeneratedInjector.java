/*
 * Single-method interface that accepts an XllJoinGroupActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllJoinGroupActivity_GeneratedInjector {
  void injectXllJoinGroupActivity(XllJoinGroupActivity xllJoinGroupActivity);
}
