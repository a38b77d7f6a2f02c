/*
 * Single-method interface that accepts an XllGroupMemberActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllGroupMemberActivity_GeneratedInjector {
  void injectXllGroupMemberActivity(XllGroupMemberActivity xllGroupMemberActivity);
}
